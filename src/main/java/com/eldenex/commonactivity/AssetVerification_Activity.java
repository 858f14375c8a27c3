/*
 * Looks up a scanned asset and records its verification against a lot number. On creation the
 * screen starts a barcode scan right away. A CODE_128 result is sent to AssetVerification_Task as
 * an "SV" lookup. The lot number is picked through HelpMasterActivity, and the Verify button then
 * sends an "I" submit. FN_ReadJsonData decides how to read a JSON reply from the shared V_Action
 * field, so that field must be set before each request is sent.
 */
package com.eldenex.commonactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.AsynkTask.AssetVerification_Task;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetVerification_Activity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GeneralScreenMode generalScreenMode;
    AssetVerification_Task assetVerification_task;
    Internet_Connection connection;
    GlobalVariable globalVariable;
    String V_Title = "Asset Verifcation";
    String V_TAG = "";
    String V_UserId = "", V_Company = "", V_Action = "";

    EditText txt_AssetId, txt_UnitShrtDescr, txt_AsesttDescr, txt_SubCategory, txt_SerialNumber, txt_AssetValue,
            txt_InstallationDt, txt_Qty, txt_remarks, txt_lotno;
    ImageButton help_lotno;
    Button btnAssetVerify;

    View viewforsnackbar;
    /**
     * Request code for the lot-number picker; onActivityResult needs this code together with
     * result code 1 to tell a picker reply apart from a scan reply.
     */
    public final int Dialog_RequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetverification);
        // Root content view, passed to ShowErrorMesg as the anchor for every on-screen message.
        viewforsnackbar = findViewById(android.R.id.content);
        globalVariable = ((GlobalVariable) getApplicationContext());
        connection = new Internet_Connection(this);
        generalScreenMode = new GeneralScreenMode(this);
        V_UserId = globalVariable.Get_UserId().toString();
        V_Company = globalVariable.Get_Company();
        Fn_setSupportActionBar();
        FN_Control();

        // Starts in lookup mode so that the first reply is read as asset details.
        V_Action = "SV";
        assetVerification_task = new AssetVerification_Task(this, getApplicationContext());
        // The scan starts as soon as the screen opens, with no beep; its outcome arrives in
        // onActivityResult through IntentIntegrator.parseActivityResult.
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.setBeepEnabled(false);
        scanIntegrator.setPrompt("SCAN");
        scanIntegrator.initiateScan();

    }

    public void FN_Control() {
        txt_AssetId = (EditText) findViewById(R.id.txt_AssetId);
        txt_UnitShrtDescr = (EditText) findViewById(R.id.txt_UnitShrtDescr);
        txt_AsesttDescr = (EditText) findViewById(R.id.txt_AsesttDescr);
        txt_SubCategory = (EditText) findViewById(R.id.txt_SubCategory);
        txt_SerialNumber = (EditText) findViewById(R.id.txt_SerialNumber);
        txt_AssetValue = (EditText) findViewById(R.id.txt_AssetValue);
        txt_InstallationDt = (EditText) findViewById(R.id.txt_InstallationDt);
        txt_Qty = (EditText) findViewById(R.id.txt_Qty);
        txt_remarks = (EditText) findViewById(R.id.txt_remarks);
        txt_lotno = (EditText) findViewById(R.id.txt_lotno);
        help_lotno = (ImageButton) findViewById(R.id.help_lotno);
        help_lotno.setOnClickListener(this);

        btnAssetVerify = (Button) findViewById(R.id.btnAssetVerify);
        btnAssetVerify.setOnClickListener(this);
        // The fields filled by the lookup are locked, while lot number and remarks stay editable
        // because they are the user's only inputs.
        DisableFields();

    }

    public void DisableFields() {
        txt_AssetId.setEnabled(false);
        txt_UnitShrtDescr.setEnabled(false);
        txt_AsesttDescr.setEnabled(false);
        txt_SubCategory.setEnabled(false);
        txt_SerialNumber.setEnabled(false);
        txt_AssetValue.setEnabled(false);
        txt_InstallationDt.setEnabled(false);
        txt_Qty.setEnabled(false);

    }

    /**
     * Runs after a successful submit and also empties lot number and remarks, ready for the next
     * asset.
     */
    public  void ClearFields(){
        txt_AssetId.setText("");
        txt_UnitShrtDescr.setText("");
        txt_AsesttDescr.setText("");
        txt_SubCategory.setText("");
        txt_SerialNumber.setText("");
        txt_AssetValue.setText("");
        txt_InstallationDt.setText("");
        txt_Qty.setText("");

        txt_lotno.setText("");
        txt_remarks.setText("");

    }

    public void Fn_setSupportActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(AssetVerification_Activity.this, actionBar, V_UserId, V_Title, V_TAG);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.help_lotno:
                // The picker gets the company and the unit short description of the loaded asset,
                // with "%" as the search value; the "FAMS_LotNo1" target comes back in the result
                // and is matched in lower case in onActivityResult.
                Intent help = new Intent(AssetVerification_Activity.this, HelpMasterActivity.class);
                help.putExtra("Target", "FAMS_LotNo1");
                help.putExtra("ColumnName", "FAMS_LotNo1");
                help.putExtra("pValue", "%");
                help.putExtra("ParamStr1", V_Company.toString());
                help.putExtra("ParamStr2", txt_UnitShrtDescr.getText().toString());
                help.putExtra("ParamStr3", "ADD");
                help.putExtra("FltrColumn", "ALL");
                help.putExtra("ParamStr4", "");
                help.putExtra("ParamStr5", "");
                help.putExtra("ParamStr6", "");
                help.putExtra("OnlineOffline", "Online");
                startActivityForResult(help, Dialog_RequestCode);
                break;

            case R.id.btnAssetVerify:
                FN_Assetverification();
                break;
        }

    }

    /**
     * Reads only the first row of "TABLE0"; an empty object or an empty array leaves the screen
     * unchanged.
     */
    public void FN_ReadJsonData(JSONObject object) {
        try {
            if (object.length()>0) {
                final JSONArray jsonArray = object.getJSONArray("TABLE0");
                if (jsonArray.length() > 0) {
                    final JSONObject jsonObjArr = jsonArray.getJSONObject(0);
                    // A row with a RESULT key is a status row: only "1002" shows its MESSAGE, and
                    // any other code returns without touching the fields.
                    if (jsonObjArr.has("RESULT")) {
                        if (jsonObjArr.getString("RESULT").equals("1002")) {
                            FN_ErrorMesg(jsonObjArr.getString("MESSAGE"));
                        }
                        return;
                    }else {
                        // In "SV" mode the row fills the eight asset fields. In any other mode the
                        // row is a submit reply, so COLUMN1 "success" (any case) shows COLUMN2 and
                        // clears the form, and other values are ignored.
                        if (V_Action.toUpperCase().equals("SV")) {
                            txt_AssetId.setText(jsonObjArr.getString("ASSETID").toString());
                            txt_UnitShrtDescr.setText(jsonObjArr.getString("UNITSHRTDESCR").toString());
                            txt_AsesttDescr.setText(jsonObjArr.getString("ASSETDESCR").toString());
                            txt_SubCategory.setText(jsonObjArr.getString("SUBCATEGORYSHRTDESCR").toString());
                            txt_SerialNumber.setText(jsonObjArr.getString("SERIALNUMBER").toString());
                            txt_AssetValue.setText(jsonObjArr.getString("ASSETVALUE").toString());
                            txt_InstallationDt.setText(jsonObjArr.getString("INSTALLATIONDT").toString());
                            txt_Qty.setText(jsonObjArr.getString("QTY").toString());
                        }else{
                            if(jsonObjArr.getString("COLUMN1").toUpperCase().equals("SUCCESS")){
                                FN_ErrorMesg(jsonObjArr.getString("COLUMN2"));
                                ClearFields();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FN_ErrorMesg(ex.toString());
        }
    }

    public void FN_ErrorMesg(String v_message) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, v_message);
    }

    public void FN_Assetverification() {
        boolean validation = true;
        // The submit goes ahead only when generalScreenMode.isEmptytxt returns true for the
        // lot-number field; otherwise the user is asked to select one.
        if (!generalScreenMode.isEmptytxt(txt_lotno)) {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Select Lot No...");
            validation = false;
        }
        if (validation) {
            if (connection.isConnectingToInternet()) {
                // Switching to "I" makes FN_ReadJsonData treat the reply as a save result. The
                // request carries the asset id, company, unit, lot number, system date, the fixed
                // flag "YES", remarks and user id.
                V_Action = "I";
                assetVerification_task = new AssetVerification_Task(this, getApplicationContext());
                assetVerification_task.FN_SendEncodedData(V_Action, txt_AssetId.getText().toString(), V_Company,
                     txt_UnitShrtDescr.getText().toString(), txt_lotno.getText().toString(), globalVariable.getV_SysDate(),
                        "YES", txt_remarks.getText().toString(), V_UserId);
            } else {
                generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only result code 1 from the picker counts as a selection; every other result, including
        // a cancelled picker, falls through to barcode parsing.
        if (requestCode == Dialog_RequestCode && resultCode == 1) {

            String val = data.getStringExtra("Target");
            HelpmasterData p = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
            switch (val.toLowerCase().toString()) {
                case "fams_lotno1":
                    // The first column of the chosen picker row becomes the lot number.
                    txt_lotno.setText(p.getV_Col1().toString());
                    break;

            }

        } else {
            // Barcode scan result
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {

                // A scan with no contents means the user cancelled, and the screen closes because
                // there is no asset to verify.
                if (result.getContents() == null) {
                    DisableFields();
                    Log.d("QRCodeFinal", "cancelled scan");
                    Toast.makeText(this, "cancelled", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Log.d("QRCodeFinal", "Scanned");
                    try {

                            // The format is checked by searching the result's text for "CODE_128";
                            // other symbologies get a rescan prompt and send no lookup.
                            if (result.toString().contains("CODE_128")) {
                                V_Action = "SV";
                                assetVerification_task = new AssetVerification_Task(this, getApplicationContext());
                                // The lookup sends only the scanned code and the user id, with
                                // every other parameter empty.
                                assetVerification_task.FN_SendEncodedData(V_Action, result.getContents().toString(), "",
                                        "", "", "", "",
                                        "", V_UserId);
                            }else {
                                FN_ErrorMesg("Scanning is not proper, Kindly Rescan !");
                            }


                    } catch (Exception e) {
                        Log.e("JSONObject", e.toString());
                    }
                }
            } else {
                // Results that are neither the picker nor a scan go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);

            }
        }
    }

}
