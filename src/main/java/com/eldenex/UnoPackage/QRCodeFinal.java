/*
 * Reads an e-invoice QR code with the ZXing scanner and shows the invoice fields taken from it.
 * When a scan returns, onActivityResult clears the form and passes the raw contents to
 * QRcodeFinal_Task with action "V". FN_DisplayReturnedData fills the ten fields from a JSON string
 * and is the only place that shows Submit. Submit sends the same raw contents and the held fields
 * under action "QRFromMobile", and FN_Success clears the form again.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.AsynkTask.QRcodeFinal_Task;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.library.GeneralScreenMode;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONObject;

// Scans a signed e-invoice QR code, shows what it holds and stores it on the server
public class QRCodeFinal extends AppCompatActivity implements View.OnClickListener {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    QRcodeFinal_Task qRcodeFinal_task;
    View viewforsnackbar;
    EditText txtSellerGst, txtBuyerGst, txtDocNo, txtDocTyp, txtDocDt, txtTotalInvVal, txtItemCnt, txtMainHSNCode, txtIrn, txtIrnDt;
    TextView lblError;
    Button btnScan, btnSubmit;

    /**
     * V_EncodedData holds the raw scan contents; the other V_ fields mirror the ten text boxes and
     * are what Submit sends.
     */
    String V_UserId = "", V_Title = "E-Invoice QR Code", V_EncodedData = "", V_SellerGst = "", V_BuyerGst = "", V_DocNo = "",
            V_DocTyp = "", V_DocDt = "", V_TotalInvVal = "", V_ItemCnt = "", V_MainHSNCode = "", V_Irn = "", V_IrnDt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_final);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        V_UserId = globalVariable.Get_UserId();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, V_Title, "");

        viewforsnackbar = findViewById(android.R.id.content);
        txtSellerGst = (EditText) findViewById(R.id.txtSellerGst);
        txtBuyerGst = (EditText) findViewById(R.id.txtBuyerGst);
        txtDocNo = (EditText) findViewById(R.id.txtDocNo);
        txtDocTyp = (EditText) findViewById(R.id.txtDocTyp);
        txtDocDt = (EditText) findViewById(R.id.txtDocDt);
        txtTotalInvVal = (EditText) findViewById(R.id.txtTotalInvVal);
        txtItemCnt = (EditText) findViewById(R.id.txtItemCnt);
        txtMainHSNCode = (EditText) findViewById(R.id.txtMainHSNCode);
        txtIrn = (EditText) findViewById(R.id.txtIrn);
        txtIrnDt = (EditText) findViewById(R.id.txtIrnDt);
        lblError = (TextView) findViewById(R.id.lblError);
        btnScan = (Button) findViewById(R.id.btnScan);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnScan.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Submit stays hidden until a decoded invoice has been shown.
        btnSubmit.setVisibility(View.GONE);

        // The scanner opens as soon as the screen starts, without waiting for the Scan button.
        FN_QR();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnScan:
                FN_QR();
                break;
            case R.id.btnSubmit:
                qRcodeFinal_task = new QRcodeFinal_Task(this);
                // The fields are sent from the V_ variables, not from the text boxes, so edits
                // typed into the boxes are not sent.
                qRcodeFinal_task.FN_SendEncodedData("QRFromMobile", V_UserId, V_EncodedData, V_SellerGst, V_BuyerGst, V_DocNo,
                        V_DocTyp, V_DocDt, V_TotalInvVal, V_ItemCnt, V_MainHSNCode, V_Irn, V_IrnDt);
                break;
        }
    }

    public void FN_QR() {
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        // Every barcode format is accepted, not only QR; camera 0 is used, and the scanner neither
        // beeps nor keeps the barcode image.
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanIntegrator.setBeepEnabled(false);
        scanIntegrator.setCameraId(0);
        scanIntegrator.setPrompt("SCAN");
        scanIntegrator.setBarcodeImageEnabled(false);
        scanIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This returns null for results that did not come from the scanner, and those results are
        // ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // The form is cleared and Submit hidden before anything else, so the fields of an
            // earlier scan never stay beside a new or cancelled one.
            FN_ClearFields();
            // No contents means the user backed out of the scanner.
            if (result.getContents() == null) {
                Log.d("QRCodeFinal", "cancelled scan");
                Toast.makeText(this, "cancelled", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("QRCodeFinal", "Scanned");
                V_EncodedData = result.getContents();
                qRcodeFinal_task = new QRcodeFinal_Task(this);
                qRcodeFinal_task.FN_SendEncodedData("V", V_UserId, V_EncodedData, "", "", "'", "", "", "", "", "", "", "");
            }
        }
    }

    public void FN_ClearFields() {
        // V_EncodedData is not cleared here; it is replaced by the next successful scan.
        V_SellerGst = V_BuyerGst = V_DocNo = V_DocTyp = V_DocDt = V_TotalInvVal = V_ItemCnt = V_MainHSNCode = V_Irn = V_IrnDt = "";
        FN_ShowData();
        lblError.setText("");
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * This copies the V_ fields into the text boxes, so after FN_ClearFields it empties them.
     */
    public void FN_ShowData() {
        txtSellerGst.setText(V_SellerGst);
        txtBuyerGst.setText(V_BuyerGst);
        txtDocNo.setText(V_DocNo);
        txtDocTyp.setText(V_DocTyp);
        txtDocDt.setText(V_DocDt);
        txtTotalInvVal.setText(V_TotalInvVal);
        txtItemCnt.setText(V_ItemCnt);
        txtMainHSNCode.setText(V_MainHSNCode);
        txtIrn.setText(V_Irn);
        txtIrnDt.setText(V_IrnDt);
    }

    public void FN_DisplayReturnedData(String strJson) {
        try {
            // All ten keys must be present. A missing key, or a string that is not JSON such as an
            // error message, shows the whole string in lblError and leaves Submit as it was.
            // Fields read before the failure keep their new values but are not displayed.
            JSONObject myJson = new JSONObject(strJson);
            V_SellerGst = myJson.get("SellerGstin").toString();
            V_BuyerGst = myJson.get("BuyerGstin").toString();
            V_DocNo = myJson.get("DocNo").toString();
            V_DocTyp = myJson.get("DocTyp").toString();
            V_DocDt = myJson.get("DocDt").toString();
            V_TotalInvVal = myJson.get("TotInvVal").toString();
            V_ItemCnt = myJson.get("ItemCnt").toString();
            V_MainHSNCode = myJson.get("MainHsnCode").toString();
            V_Irn = myJson.get("Irn").toString();
            V_IrnDt = myJson.get("IrnDt").toString();
            FN_ShowData();
            lblError.setText("");
            // Only a fully parsed reply makes Submit visible.
            btnSubmit.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("MYAPP", "unexpected JSON exception", e);
            FN_lblError(strJson);
        }
    }

    public void FN_Success(String message) {
        // Clearing the form hides Submit, so the same invoice cannot be sent again without a new
        // scan.
        FN_ClearFields();
        generalScreenMode.ShowMesg(viewforsnackbar, message);
    }

    public void FN_lblError(String message) {
        lblError.setText(message);
    }

    public void FN_ErrorMesg(String message) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, message);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The idle countdown restarts on each user interaction.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timer object is built for this activity on each resume, before the shared timer is
        // restarted.
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
