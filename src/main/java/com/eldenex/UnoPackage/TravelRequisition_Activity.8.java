package com.eldenex.UnoPackage;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.database.InterimScanTable;
import com.eldenex.dialog.AdvanceDetails;
import com.eldenex.dialog.ExpensesDetails;
import com.eldenex.dialog.RecoveryDetails;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {

    String V_Mode = "",V_VoucherType = "",V_Advrequired = "",m_action,V_TAG,V_UserId="";
    EditText txtstartdate,txtenddate;
    View view_snackbar;
    Button btnconfirm;
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<>();
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();
    GeneralScreenMode generalScreenMode;
    public static boolean _broadcastcalling;
    private ScanDetailsAdapter scanDetailsAdapter;

    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> DeletescanFileDataArrayList = new ArrayList<>();
    InterimScanTable interimScanTable;

    String V_RevisedFlag = "N";
    String P_trNo="";
    String P_trDate="";
    String P_action;
    String V_PendingForDoc;
    String m_savetype;

    Internet_Connection internet_connection;
    ProgressDialog progressDialog;
    TravelReq_Task travelReq_task;

    ArrayList<String> For_broadcastresult;

    @Override
    public void callExpensesDet(int index) {
        if (V_Mode.toLowerCase().equals("add")) {
            V_Mode="modify";
        } else if (V_Mode.toLowerCase().equals("modify")) {
            V_Mode="modify";
        }
        try {
            ExpensesData expensesData;
            System.out.println("V_mode test1 ::"+V_Mode);
            if (V_VoucherType.toUpperCase().equals("EMPAD")|| V_VoucherType.toUpperCase().equals("EMPTR")) {

                if (!generalScreenMode.isEmptytxt(txtstartdate)) {

                    txtstartdate.setError("Select Tour StartDate");
                    txtstartdate.requestFocus();
                } else if (!generalScreenMode.isEmptytxt(txtenddate)) {
                    txtenddate.setError("Select Tour EndDate");
                    txtenddate.requestFocus();
                } else {
                    txtstartdate.setError(null);
                    txtenddate.setError(null);

                    expensesData = (ExpensesData) expensesDataArrayList.get(index);
                    Intent i = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                    if(V_PendingForDoc!="" && V_PendingForDoc!=null) {
                        if (V_PendingForDoc.equals("P")) {
                            V_Mode="VIEW";
                            i.putExtra("Mode", "VIEW");
                        } else {
                            i.putExtra("Mode", V_Mode);
                        }
                    }else {
                        i.putExtra("Mode", V_Mode);
                    }
                    i.putExtra("Mode", V_Mode);
                    i.putExtra("VoucherType", V_VoucherType);
                    i.putExtra("Action", V_Mode);
                    i.putExtra("Index", index);
                    i.putExtra("data", "Exist");
                    i.putExtra("expensesData", expensesData);
                    i.putExtra("SysDate",P_trDate);
                    i.putExtra("StartDate", txtstartdate.getText().toString());
                    i.putExtra("EndDate", txtenddate.getText().toString());
                    i.putExtra("expensesDataArrayList", expensesDataArrayList);
                    i.putExtra("AdvRequired", V_Advrequired);
                    i.putExtra("Tag",V_TAG);
                    i.putExtra("PAction",P_action);
                    startActivityForResult(i, 1002);
                    generalScreenMode.Animation(3);
                }
            } else {
                expensesData = (ExpensesData) expensesDataArrayList.get(index);
                Intent i = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                i.putExtra("Mode", V_Mode);
                i.putExtra("VoucherType", V_VoucherType);
                i.putExtra("Action", V_Mode);
                i.putExtra("Index", index);
                i.putExtra("data", "Exist");
                i.putExtra("expensesData", expensesData);
                i.putExtra("SysDate",P_trDate);
                i.putExtra("StartDate", txtstartdate.getText().toString());
                i.putExtra("EndDate", txtenddate.getText().toString());
                i.putExtra("expensesDataArrayList", expensesDataArrayList);
                i.putExtra("AdvRequired", V_Advrequired);
                i.putExtra("Tag",V_TAG);
                i.putExtra("PAction",P_action);
                startActivityForResult(i, 1002);
                generalScreenMode.Animation(3);
            }
        } catch (Exception ex) {
            Log.e("callExpensesDet", ex.toString());
        }
    }

    @Override
    public void callRecoveryDet(int index) {
        try {
            RecoveryData recoveryData;
            recoveryData = (RecoveryData) recoveryDataArrayList.get(index);
            Intent i = new Intent(TravelRequisition_Activity.this, RecoveryDetails.class);
            i.putExtra("Mode",V_Mode);
            i.putExtra("VoucherType",V_VoucherType);
            i.putExtra("Action", V_Mode);
            i.putExtra("Index", index);
            i.putExtra("data", "Exist");
            i.putExtra("recoveryData", recoveryData);
            i.putExtra("RevisedFlag",V_RevisedFlag);
            startActivityForResult(i, 1003);
            generalScreenMode.Animation(3);
        } catch (Exception exp){
            Log.e("callRecoveryDet",exp.toString());
        }
    }

    @Override
    public void callAdvanceDet(int index) {
        try {
            AdvanceData advanceData;
            advanceData = (AdvanceData) advanceDataArrayList.get(index);
            Intent i = new Intent(TravelRequisition_Activity.this, AdvanceDetails.class);
            i.putExtra("Mode", V_Mode);
            i.putExtra("VoucherType", V_VoucherType);
            i.putExtra("Action", V_Mode);
            i.putExtra("Index", index);
            i.putExtra("data", "Exist");
            i.putExtra("Tag",V_TAG.toString());
            i.putExtra("advanceData", advanceData);
            startActivityForResult(i, 1004);
            generalScreenMode.Animation(3);
        } catch (Exception exp) {
            Log.e("callAdvanceDet", exp.toString());
        }
    }

    @Override
    public void callRemoveScanFile(int index, ScanFileData scanFileData) {
        try {
            scanFileDataArrayList.remove(index);
            scanDetailsAdapter.notifyDataSetChanged();

            if(scanFileData.getV_PKId()>0){
                DeletescanFileDataArrayList.add(scanFileData);

            }

            Log.e("scanFileData",scanFileData.getV_Mode());
            if(!scanFileData.getV_Mode().toLowerCase().equals("temp")){
                interimScanTable = interimScanTable.openToWrite();
                long ival = interimScanTable.FN_DeleteScan(scanFileData.getV_PKId(),scanFileData.getV_VoucherId());
                if(ival>0){
                    generalScreenMode.ShowMesg(view_snackbar,"Successfully Delete");
                }
            }
            hideAttachDocLayoutIfNoData(scanFileDataArrayList);

            if(scanFileDataArrayList.size()==0){
                btnconfirm.setVisibility(View.VISIBLE);
            }else {
                btnconfirm.setVisibility(View.VISIBLE);
                for (int i = 0; i < scanFileDataArrayList.size(); i++) {
                    Log.e("Scan Mode",scanFileDataArrayList.get(i).getV_Mode().toString());
                    Log.e("Scan PkId",String.valueOf(scanFileDataArrayList.get(i).getV_PKId()));
                    if (scanFileDataArrayList.get(i).getV_Mode().toLowerCase().equals("temp")||(scanFileDataArrayList.get(i).getV_PKId())==0) {
                        btnconfirm.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e){
            Log.e("callRemoveScanFile",e.toString());
        }
    }

    public void FN_RemoveVoucherScanData(){
        long ival;
        interimScanTable = interimScanTable.openToWrite();
        ival=interimScanTable.FN_DeleteVoucherScan(P_trNo);
        Log.e("Interim Scan Count ",""+ival);


    }

    public void ConfirmAlert(String amesg, String Q_savetype) {

        try {

            if (Q_savetype.toUpperCase().toString().equals("")) {


                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("Alert");
                builder1.setMessage(amesg);
                builder1.setCancelable(false);

                builder1.setPositiveButton("Done",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                AlertDialog.Builder builder6 = new AlertDialog.Builder(
                                        TravelRequisition_Activity.this);
                                builder6.setMessage("Do You Want To .. ?");


                                builder6.setPositiveButton("Confirm & Approve",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                // "CONTINUE"
                                                m_savetype = "CONTINUE";
                                                m_action = "I";
                                                Execution(m_action);

                                            }
                                        });

                                builder6.setNegativeButton("Confirm ",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                m_action = P_action;
                                                // "SAVE"
                                                m_savetype = "SAVE";
                                                Execution(m_action);
                                            }
                                        });
                                builder6.create().show();
                            }
                        });


                builder1.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }

                        });

                builder1.show();
            } else {
                SaveAlert(Q_savetype);
            }
        } catch (Exception e) {
            Log.e("callRemoveScanFile",e.toString());
        }
    }

    public void SaveAlert(String type) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        if (type.toUpperCase().equals("SAVE")) {

            builder1.setMessage("Do You Want To .. ?");

            if(!V_TAG.equals("commonapprovalActivity")) {
                builder1.setPositiveButton("Confirm & Approve",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // "CONTINUE"
                                m_savetype = "CONTINUE";
                                m_action = P_action;
                                        Execution(m_action);

                            }
                        });
            }


            builder1.setNegativeButton("Confirm ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // "SAVE"
                            m_savetype = "SAVE";
                            m_action = P_action;
                                    Execution(m_action);

                        }
                    });
        }

        else {
            builder1.setMessage(type);

            builder1.setPositiveButton("CANCEL",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                builder1.setNegativeButton("OK ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if(V_Mode.toUpperCase().equals("CANCEL")){
                                    m_savetype="CANCEL";
                                } else {
                                    m_savetype = "SAVE";
                                }
                                m_action = P_action;
                                Execution(m_action);



                            }
                        });

        }
        builder1.create().show();
    }


    public void Execution(String paction) {

        if (internet_connection.isConnectingToInternet()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Processing...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            progressDialog.show();
            travelReq_task = new TravelReq_Task(TravelRequisition_Activity.this);
            travelReq_task.execute();
        } else {
            Log.e("Internet", "==================");
            generalScreenMode.ShowErrorMesg(view_snackbar,"Internet Connection UnAvailable...");
        }
    }


    private void onTaskCompleted(ArrayList<String> result) {
        Log.e("onTaskCompleted",result.get(0).toString());
        For_broadcastresult = result;
        if (!travelReq_task.isCancelled()) {
            Log.e("Error 2",result.toString());
            if (result.size() > 0) {
                if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                    progressDialog.dismiss();
                    Log.e("Message", "" + result.get(0).toString());
                    generalScreenMode.ShowErrorMesg(view_snackbar,"Request Time Out.Try Again...");
                } else if (result.get(0).toString().equals("1001")) {
                    if (m_savetype.toUpperCase().equals("CONTINUE")) {
                        switch (P_action.toUpperCase()) {
                            case "I":
                            case "E":
                            case "EA":
                            case "IA":
                                FN_UploadingFile_BroadcastIntent();
                                _broadcastcalling = false;
                                for(int i=0;i<scanFileDataArrayList.size();i++) {
                                    if (scanFileDataArrayList.get(i).getV_Mode().toString().equals("temp")) {
                                        _broadcastcalling = true;
                                        break;
                                    }
                                }
                                if(_broadcastcalling){
                                    FN_DocscanRecieveMesg();
                                }
                                break;
                            case "C":
                                FN_RemoveVoucherScanData();
                                break;
                        }

                        if(P_action.toUpperCase().equals("S")) {
                            ShowResultAlert(result.get(1).toString(), "", P_action);
                        } else {
                            if(_broadcastcalling==false) {
                                ShowResultAlert(result.get(1).toString(), result.get(2).toString(), P_action);
                            }
                        }
                    } else {
                        progressDialog.dismiss();
                        Log.e("Message", "" + result.get(1).toString());

                        switch (P_action.toUpperCase()) {
                            case "I":
                            case "E":
                            case "IA":
                            case "EA":
                                _broadcastcalling = false;
                                FN_UploadingFile_BroadcastIntent();
                                break;
                            case "C":
                                FN_RemoveVoucherScanData();
                                break;
                        }
                        if(P_action.toUpperCase().equals("S")) {
                            ShowResultAlert(result.get(1).toString(), "", P_action);
                        } else {
                            ShowResultAlert(result.get(1).toString(), result.get(2).toString(), P_action);
                        }
                    }
                } else if (result.get(0).toString().equals("1002")) {
                    progressDialog.dismiss();
                    Log.e("Message", "" + result.get(1).toString());
                    generalScreenMode.ShowErrorMesg(view_snackbar,result.get(1).toString());
                } else {
                    progressDialog.dismiss();
                    Log.e("Message", "" + result.get(0).toString());
                    generalScreenMode.ShowErrorMesg(view_snackbar,result.get(0).toString());
                }
            }
        }

        else {
            progressDialog.dismiss();
            Log.e("Message", "" + result.get(0).toString());
            generalScreenMode.ShowErrorMesg(view_snackbar,result.get(0).toString());
        }
    }


    public void FN_UploadingFile_BroadcastIntent(){
        try {
            Intent intent1 = new Intent();
            intent1.putExtra("mode", "call");
            intent1.putExtra("userid",V_UserId);
            intent1.setAction("com.unopackage.UPLOAD_INTENT");
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    IntentFilter filter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    UploadFile_Receiver m = new UploadFile_Receiver();
                    this.registerReceiver(m, filter);
                }
            }catch (Exception ex){

            }
            sendBroadcast(intent1);
        }catch (Exception ex){

        }
    }



}
