package com.eldenex.UnoPackage;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.PathUtil;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.adapter.AdvanceDetailsAdapter;
import com.eldenex.adapter.ExpensesDetailsAdapter;
import com.eldenex.adapter.PaymnetDetailsAdapter;
import com.eldenex.adapter.RecoveryDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {
    public static Uri pdfUri;
    View view_snackbar;
    Button btnconfirm;
    String V_TAG;
    EditText txtdate, txtstartdate, txtenddate, txt_totamt, txt_crdcardadjamt, txt_advadjamt, txt_gstamount, txt_netpayamt, txtCreditCardAdjAmt, txtpaidbycompany,
            txtexistTRNo;
    CardView liner_payment;
    ImageButton imgPaymentDetails;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    DateValidator dateValidator;
    RecyclerView recycler_expdet, recycler_advancedet, recycler_recoverydet;
    private PaymnetDetailsAdapter paymnetDetailsAdapter;
    private ExpensesDetailsAdapter expensesDetailsAdapter;
    private AdvanceDetailsAdapter advanceDetailsAdapter;
    private RecoveryDetailsAdapter recoveryDetailsAdapter;
    private ScanDetailsAdapter scanDetailsAdapter;
    PaymentData paymentData;
    ArrayList<PaymentData> paymentDatasList = new ArrayList<>();
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<>();
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    String V_VoucherType = "", V_creditCardAdjDataXMl = "", P_trDate = "", V_DocCategory = "", V_DocName = "", V_Existuserid = "";
    boolean igonreSaveAlert;
    Uri cameraUri;
    String V_CameraFileName;
    double V_AdvAdjAmt;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", String.valueOf(requestCode));
        Log.e("resultCode", String.valueOf(resultCode));

        try {


            if (requestCode == 2 && resultCode == 1) {

                Log.e("onActivityResult1", "====================");
                String Target = data.getStringExtra("Target");
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                Target.toLowerCase();
            } else if (requestCode == 3 && resultCode == 1) {
                PaymentData paymentData = (PaymentData) data.getSerializableExtra("paymentData");
                int Pos = data.getIntExtra("Index", 0);
                switch (data.getStringExtra("Mode")) {
                    case "Add":

                        Log.e("getBankName", paymentData.getBankName());
                        Log.e("getPaymentMode", paymentData.getPaymentMode());
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            paymentDatasList.set(Pos, paymentData);
                            paymnetDetailsAdapter.notifyDataSetChanged();
                        } else {
                            paymentDatasList.add(paymentData);
                            paymnetDetailsAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Delete":
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            paymentDatasList.remove(Pos);
                            paymnetDetailsAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            } else if (requestCode == 1002 && resultCode == 1) {
                ExpensesData expensesData = (ExpensesData) data.getSerializableExtra("expensesData");
                int Pos = data.getIntExtra("Index", 0);
                switch (data.getStringExtra("Mode")) {
                    case "Add":
                        Log.e("getV_ExpSubCate", "===================");
                        Log.e("getV_ExpSubCate", expensesData.getV_ExpSubCate());
                        Log.e("getV_Amount", String.valueOf(expensesData.getV_Amount()));
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            expensesDataArrayList.set(Pos, expensesData);
                            expensesDetailsAdapter.notifyDataSetChanged();
                            recycler_expdet.setVisibility(View.VISIBLE);
                            imgPaymentDetails.setVisibility(View.VISIBLE);
                            liner_payment.setClickable(true);
                        } else {
                            expensesDataArrayList.add(expensesData);
                            expensesDetailsAdapter.notifyDataSetChanged();
                            recycler_expdet.setVisibility(View.VISIBLE);
                            imgPaymentDetails.setVisibility(View.VISIBLE);
                            liner_payment.setClickable(true);
                        }
                        break;
                    case "Delete":
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            // category of the removed expense, used to delete its files
                            String cat = expensesDataArrayList.get(Pos).getV_ExpSubCate().toString();

                            expensesDataArrayList.remove(Pos);
                            expensesDetailsAdapter.notifyDataSetChanged();
                            if (expensesDataArrayList.size() > 0) {
                                recycler_expdet.setVisibility(View.VISIBLE);
                                imgPaymentDetails.setVisibility(View.VISIBLE);
                                liner_payment.setClickable(true);
                            } else {
                                recycler_expdet.setVisibility(View.GONE);
                                imgPaymentDetails.setVisibility(View.INVISIBLE);
                                liner_payment.setClickable(false);
                            }

                            FN_DeleteExpCategoryFile(cat);

                        }
                        break;
                }

                double totalExpAmt = 0;
                double netpayAmt = 0;
                double advAdjAmt = 0;
                double crdCardAmt = 0;
                double PaidbyCompanyAmt = 0;
                double GST = 0;

                for (int i = 0; i < expensesDataArrayList.size(); i++) {

                    ExpensesData e = expensesDataArrayList.get(i);

                    switch (V_VoucherType.toUpperCase().toString()) {

                        case "EMP":
                            totalExpAmt = totalExpAmt + e.getV_Amount();
                            advAdjAmt = Double.parseDouble(txt_advadjamt.getText().toString());
                            crdCardAmt = Double.parseDouble(txt_crdcardadjamt.getText().toString());
                            netpayAmt = (totalExpAmt - advAdjAmt) - crdCardAmt;
                            txt_totamt.setText(generalScreenMode.FN_DoubleToString(totalExpAmt));
                            txt_crdcardadjamt.setText(generalScreenMode.FN_DoubleToString(crdCardAmt));
                            txt_netpayamt.setText(generalScreenMode.FN_DoubleToString(netpayAmt));
                            break;
                        case "EMPAD":
                            Log.e("getV_Amount", String.valueOf(e.getV_Amount()));
                            totalExpAmt = totalExpAmt + e.getV_Amount();
                            netpayAmt = totalExpAmt;
                            txt_totamt.setText(generalScreenMode.FN_DoubleToString(totalExpAmt));
                            txt_netpayamt.setText(generalScreenMode.FN_DoubleToString(netpayAmt));
                            break;
                        case "EMPIF":
                            Log.e("getV_Amount", String.valueOf(e.getV_Amount()));
                            totalExpAmt = totalExpAmt + e.getV_Amount();
                            netpayAmt = totalExpAmt;
                            txt_totamt.setText(generalScreenMode.FN_DoubleToString(totalExpAmt));
                            txt_netpayamt.setText(generalScreenMode.FN_DoubleToString(netpayAmt));
                            break;
                        case "EMPTR":
                            totalExpAmt = totalExpAmt + e.getV_Amount();
                            advAdjAmt = Double.parseDouble(txt_advadjamt.getText().toString());
                            crdCardAmt = Double.parseDouble(txt_crdcardadjamt.getText().toString());
                            GST = GST + Double.parseDouble(e.getV_GSTAmt());
                            // paid by company
                            if (e.getV_PaidbyCompany().equalsIgnoreCase("Y"))
                                PaidbyCompanyAmt = PaidbyCompanyAmt+e.getV_Amount();
                            netpayAmt = (totalExpAmt - advAdjAmt) - crdCardAmt - PaidbyCompanyAmt + GST;
                            txtpaidbycompany.setText(generalScreenMode.FN_DoubleToString(PaidbyCompanyAmt));
                            txt_totamt.setText(generalScreenMode.FN_DoubleToString(totalExpAmt));
                            txt_crdcardadjamt.setText(generalScreenMode.FN_DoubleToString(crdCardAmt));
                            //----------GST----------
                            txt_gstamount.setText(generalScreenMode.FN_DoubleToString(GST));
                            txt_netpayamt.setText(generalScreenMode.FN_DoubleToString(netpayAmt));
                            break;

                    }

                }
                if (expensesDataArrayList.size() > 0) {
                    if (paymentDatasList.size() == 1) {
                        paymentData = paymentDatasList.get(0);
                        paymentData.setAmount(netpayAmt);
                    } else {
                        if (globalVariable.Get_UserId().toUpperCase().equals("STFUSER")) {
                            paymentData = new PaymentData(0, netpayAmt, "CASH", globalVariable.getAccountNo(), globalVariable.getIFSCCode(), globalVariable.getBankName(),
                                    globalVariable.getV_PayToID(), globalVariable.getV_FavouringName(), "CASH");
                        } else {
                            paymentData = new PaymentData(0, netpayAmt, "NEFT", globalVariable.getAccountNo(), globalVariable.getIFSCCode(), globalVariable.getBankName(),
                                    globalVariable.getV_PayToID(), globalVariable.getV_FavouringName(), "NEFT");
                        }

                        paymentDatasList.add(paymentData);
                    }

                    paymnetDetailsAdapter.notifyDataSetChanged();
                } else {
                    if (paymentDatasList.size() > 0) {
                        paymentDatasList.remove(0);
                        paymnetDetailsAdapter.notifyDataSetChanged();
                    }

                    txt_totamt.setText("0.00");
                    txt_advadjamt.setText("0.00");
                    txt_crdcardadjamt.setText("0.00");
                    txtpaidbycompany.setText("0.00");
                    txt_gstamount.setText("0.00");
                    txt_netpayamt.setText("0.00");
                    V_creditCardAdjDataXMl="";
                }

                // save the tour requisition when expense data is added
                if (V_VoucherType.toUpperCase().toString().equals("EMPTR") && data.getStringExtra("Mode").toUpperCase().equals("ADD") && !V_TAG.equalsIgnoreCase("commonapprovalActivity")) {
                    igonreSaveAlert = true;
                    OnConfirm_click(null, "SAVE");
                }
            } else if (requestCode == 1003 && resultCode == 1) {
                RecoveryData recoveryData = (RecoveryData) data.getSerializableExtra("recoveryData");
                int Pos = data.getIntExtra("Index", 0);
                switch (data.getStringExtra("Mode")) {
                    case "Add":

                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            recoveryDataArrayList.set(Pos, recoveryData);
                            recoveryDetailsAdapter.notifyDataSetChanged();
                            recycler_recoverydet.setVisibility(View.VISIBLE);
                        } else {
                            recoveryDataArrayList.add(recoveryData);
                            recoveryDetailsAdapter.notifyDataSetChanged();
                            recycler_recoverydet.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "Delete":
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            recoveryDataArrayList.remove(Pos);
                            recoveryDetailsAdapter.notifyDataSetChanged();
                            if (recoveryDataArrayList.size() > 0) {
                                recycler_recoverydet.setVisibility(View.VISIBLE);
                            } else {
                                recycler_recoverydet.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            } else if (requestCode == 1004 && resultCode == 1) {
                AdvanceData advanceData = (AdvanceData) data.getSerializableExtra("advanceData");
                int Pos = data.getIntExtra("Index", 0);
                switch (data.getStringExtra("Mode")) {
                    case "Add":
                        Log.e("getV_BalAdvance", String.valueOf(advanceData.getV_BalAdvance()));
                        Log.e("getV_CurAdjAmount", String.valueOf(advanceData.getV_CurAdjAmount()));
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            advanceDataArrayList.set(Pos, advanceData);
                            advanceDetailsAdapter.notifyDataSetChanged();
                            recycler_advancedet.setVisibility(View.VISIBLE);
                        } else {
                            advanceDataArrayList.add(advanceData);
                            advanceDetailsAdapter.notifyDataSetChanged();
                            recycler_advancedet.setVisibility(View.VISIBLE);
                        }

                        double totalAdvAdj = 0;
                        for (int i = 0; i < advanceDataArrayList.size(); i++) {

                            if (advanceDataArrayList.get(i).getV_CurAdjAmount() > 0)
                                totalAdvAdj = totalAdvAdj + advanceDataArrayList.get(i).getV_CurAdjAmount();
                        }

                        double totalExpAmt = Double.parseDouble(txt_totamt.getText().toString());
                        double netpayAmt = (totalExpAmt - totalAdvAdj) - Double.parseDouble(txt_crdcardadjamt.getText().toString())-Double.parseDouble(txtpaidbycompany.getText().toString())
                                +(txt_gstamount.getText().toString().equalsIgnoreCase("")?0.0:Double.parseDouble(txt_gstamount.getText().toString())+0.0);
                        txt_advadjamt.setText(generalScreenMode.FN_DoubleToString(totalAdvAdj));
                        txt_netpayamt.setText(generalScreenMode.FN_DoubleToString(netpayAmt));
                        if (paymentDatasList.size() == 1) {
                            paymentData = paymentDatasList.get(0);
                            paymentData.setAmount(Double.parseDouble(txt_netpayamt.getText().toString()));
                            paymnetDetailsAdapter.notifyDataSetChanged();
                        }
                        break;

                }
            } else if (requestCode == 4 && resultCode == 1) {
                String date = data.getStringExtra("date").toString();
                switch (data.getIntExtra("dateMode", 0)) {
                    case 1:
                        txtdate.setText(date.toString());
                        break;
                    case 2:
                        txtstartdate.setError(null);
                        txtstartdate.setText(date.toString());
                        // clear the tour end date
                        txtenddate.setText("");
                        txtenddate.setError(null);
                        if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                            Log.e("StartDate", "");
                            if (dateValidator.IscompareDate(P_trDate, txtstartdate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                                txtstartdate.setError("StartDate cannot be greater than CurrentDate...");
                                txtstartdate.requestFocus();
                            }
                        } else if (V_VoucherType.toUpperCase().toString().equals("EMPAD")) {
                            Log.e("StartDate", "");
                            if (dateValidator.IscompareDate(P_trDate, txtstartdate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                                txtstartdate.setError("StartDate cannot be less than CurrentDate...");
                                txtstartdate.requestFocus();
                            }
                        }
                        break;
                    case 3:
                        txtenddate.setText(date.toString());
                        if (V_VoucherType.toUpperCase().toString().equals("EMPAD")) {

                            if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                                txtenddate.setError("Tour Endate cannot less than CurrentDate...");
                                txtenddate.requestFocus();
                            } else if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(),
                                    "Date", "dd/MM/yyyy") == -1) {
                                txtenddate.setError("Tour Endate cannot less than Tour StartDate...");
                                txtenddate.requestFocus();
                            } else {
                                txtenddate.setError(null);
                            }

                        } else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                            if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                                txtenddate.setError("TourEnd Date cannot be greater than CurrentDate...");
                                txtenddate.requestFocus();
                            } else if (dateValidator.IscompareDate(txtstartdate.getText().toString(),
                                    txtenddate.getText().toString(), "DateTime", "dd/MM/yyyy") == -1) {
                                txtenddate.setError("TourEnd Date cannot be less than Tour StartDate...");
                                txtenddate.requestFocus();
                            } else {
                                txtenddate.setError(null);
                            }
                        }
                        break;
                }
            } else if (requestCode == 1005 && resultCode == RESULT_OK) {
                Log.e("Step 1", "===============");
                Log.e("resultCode", String.valueOf(resultCode));
                Log.e("FileName6666", String.valueOf(cameraUri.toString()));
                String FileName;
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), cameraUri);
                } catch (IOException e) {

                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                FileName = V_CameraFileName;
                String ImagePathTAmp = generalScreenMode.FN_GetRealpathForCamera(this, FileName, cameraUri);
                // Getting the FileName
                ScanFileData scanFileData = new ScanFileData("temp", 0, 0, "", "" + generalScreenMode.FN_GetFileName(ImagePathTAmp)
                        , ImagePathTAmp, generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(ImagePathTAmp)), "img", "camera", V_DocCategory
                        , V_DocName, globalVariable.Get_UserId().toString(), "", null);
                scanFileDataArrayList.add(scanFileData);
                btnconfirm.setVisibility(View.GONE);
                scanDetailsAdapter.notifyDataSetChanged();
                Log.e("Step 4", "===============");

            } else if (requestCode == 1006 && resultCode == 1) {
                if (data != null) {
                    try {
                        ArrayList<String> ImagePathList = (ArrayList<String>) data.getSerializableExtra("FilePathList");
                        String ImagePathTAmp;
                        Log.e("FilePathList", String.valueOf(ImagePathList.size()));
                        for (int a = 0; a < ImagePathList.size(); a++) {
                            ImagePathTAmp = ImagePathList.get(a);
                            Log.e("imagePathT", ImagePathTAmp);
                            String fileExt = generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(ImagePathTAmp));
                            ScanFileData scanFileData = new ScanFileData("temp", 0, 0, "", "" + generalScreenMode.FN_GetFileName(ImagePathTAmp)
                                    , ImagePathTAmp, fileExt, "img", "gallery", V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(), "", null);
                            if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                                // this line hide the btnconfirm
                                btnconfirm.setVisibility(View.GONE);
                            }

                            // Add Directory Data
                            if (scanFileDataArrayList.size() == 0) {
                                scanFileDataArrayList.add(scanFileData);
                                btnconfirm.setVisibility(View.GONE);
                            } else {
                                boolean FnCheck = false;
                                for (int i = 0; i < scanFileDataArrayList.size(); i++) {
                                    // Check whether the file is already added
                                    if (scanFileDataArrayList.get(i).getV_FilePath().equals(ImagePathTAmp)) {
                                        generalScreenMode.ShowMesg(view_snackbar, "Data exist ");
                                        btnconfirm.setVisibility(View.GONE);
                                        FnCheck = true;
                                    }
                                }
                                if (!FnCheck) {
                                    scanFileDataArrayList.add(scanFileData);
                                    scanDetailsAdapter.notifyDataSetChanged();
                                    btnconfirm.setVisibility(View.GONE);
                                }

                            }

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("exec", ex.toString());
                    }
                }
            } else if (requestCode == 1007 && resultCode == -1) {
                pdfUri = data.getData();
                String u = pdfUri.toString();
                String name = PathUtil.getname(pdfUri, getApplicationContext());
                String path = PathUtil.getPathFromUri(this, pdfUri);
                String PdfFilePathTamp = path;
                Log.e("V_DocCategory", V_DocCategory);
                Log.e("V_DocName", V_DocName);
                ScanFileData scanFileData = new ScanFileData("temp", 0, 0, "", name, PdfFilePathTamp
                        , ".pdf", "file", "system", V_DocCategory
                        , V_DocName, globalVariable.Get_UserId().toString(), u, pdfUri);
                if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                    // this line hide the btnconfirm
                    btnconfirm.setVisibility(View.GONE);
                }

                // Add Directory Data
                if (scanFileDataArrayList.size() == 0) {
                    scanFileDataArrayList.add(scanFileData);
                    btnconfirm.setVisibility(View.GONE);
                } else {
                    boolean FnCheck = false;
                    for (int i = 0; i < scanFileDataArrayList.size(); i++) {
                        // Check whether the file is already added
                        if (scanFileDataArrayList.get(i).getV_FilePath().equals(PdfFilePathTamp)) {
                            generalScreenMode.ShowMesg(view_snackbar, "Data exist ");
                            btnconfirm.setVisibility(View.GONE);
                            FnCheck = true;
                        }
                    }
                    if (!FnCheck) {
                        scanFileDataArrayList.add(scanFileData);
                        scanDetailsAdapter.notifyDataSetChanged();
                        btnconfirm.setVisibility(View.GONE);
                    }

                }
            } else if (requestCode == 1008 && resultCode == 1) {
                V_creditCardAdjDataXMl = data.getStringExtra("creditCardAdjDataXMl");
                V_Existuserid = data.getStringExtra("Existuserid");
                double TotAmount = Double.parseDouble(txt_totamt.getText().toString());
                V_AdvAdjAmt = Double.parseDouble(txt_advadjamt.getText().toString());
                double CreditCardAdjAmt = data.getDoubleExtra("CalCurAdjustedAmt", 0);
                double PaidbyCompanyAmt = Double.parseDouble(txtpaidbycompany.getText().toString());
                double GSTAmt=Double.parseDouble(txt_gstamount.getText().toString())+0.00;

                Log.e("Step 1", "=============================");
                double NetPayAmt = TotAmount - V_AdvAdjAmt - CreditCardAdjAmt - PaidbyCompanyAmt + GSTAmt;
                txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(CreditCardAdjAmt));
                txt_netpayamt.setText(generalScreenMode.FN_DoubleToString(NetPayAmt));
                Log.e("Step 2", "=============================");
                if (paymentDatasList.size() == 1) {
                    paymentData = paymentDatasList.get(0);
                    paymentData.setAmount(Double.parseDouble(txt_netpayamt.getText().toString()));
                    paymnetDetailsAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == 1009 && resultCode == 1) {

                txtexistTRNo.setError(null);
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                txtexistTRNo.setText(helpmasterData.getV_Col1().toString());
                Log.e("Step 222", "=============================");
            }
            hideAttachDocLayoutIfNoData(scanFileDataArrayList);
            hidePayDetLayoutIfNoData(paymentDatasList, V_VoucherType);
            hideCalAmtLayoutIfNoData(expensesDataArrayList, V_VoucherType);
        } catch (Exception r) {
            r.getMessage();
            Log.e("OnExceptionAct", r.getMessage().toString());
        }
    }


}
