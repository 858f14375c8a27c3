package com.eldenex.UnoPackage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldenex.AsynkTask.DownloadFile_Task;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.System.Internet_Connection;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.io.File;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface
{
    /*Progress Screen*/
    ProgressDialog progressDialog;
    public static boolean _broadcastcalling;

    /*General Function */
    ArrayList<String> For_broadcastresult;
    DateValidator dateValidator;
    Internet_Connection internet_connection;
    ScanFileData scanFileData1;
    String FullPath;

    /**Global Variable**/
    GlobalVariable globalVariable;

    /*Value Declaratios*/
    String P_UserId, P_company, P_unit, P_trNo = "", P_trDate = "";
    String V_Mode = "", V_VoucherType = "", V_PendingForDoc;
    int P_dateMode;
    String P_action;
    String m_action, m_savetype;
    View view_snackbar;
    GeneralScreenMode generalScreenMode;
    VoucherViewDetails voucherViewDetails;
    EditText txttrno, txtdate, txtstarttime, txtendtime, txtstartdate, txtenddate;
    String m_messagetype, V_TAG, V_FromScreen = "";
    Button btnconfirm;
    CardView cardView_approvescan;
    LinearLayout liner_calAmt;
    CardView liner_scan, liner_payment;
    boolean igonreSaveAlert;


    public void ShowResultAlert(String P_VNo, String mesgtype, String action)
    {
        // The field keeps the voucher number; the alert text is built separately
        m_messagetype = P_VNo;
        String message = P_VNo;
        try
        {
            switch (action.toUpperCase())
            {
                case "I"://Add
                    if (igonreSaveAlert)
                    {
                        message = "Entry Added Successfully.";
                    }
                    else
                    {
                        message = "Voucher No " + P_VNo + " Added.\n" + mesgtype;
                    }
                    break;
                case "A": //Approve
                    message = "Voucher No " + P_VNo + " Approved.\n" + mesgtype;
                    break;
                case "E"://Edit & Save
                    if (igonreSaveAlert)
                    {
                        message = "Entry Added Successfully.";
                    }
                    else {
                        message = "Voucher No " + P_VNo + " Modified.\n" + mesgtype;
                    }
                    break;
                case "EA"://Edit & Approve
                    message = "Voucher No " + P_VNo + " Modify & Approved.\n" + mesgtype;
                    break;
                case "IA"://Add& Approve
                    message = "Voucher No " + P_VNo + " Add & Approved.\n" + mesgtype;
                    break;
                case "C"://Cancel
                    message = "Voucher No " + txttrno.getText().toString() + " Cancelled";
                    break;
                case "S"://Save
                    message = "Voucher No " + txttrno.getText().toString() + "  Saved";
                    break;
                case "IC":
                    message = "Voucher No " + P_VNo + " Save & Continue.\n" + mesgtype;
                    break;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Success");
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Done", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {

                    if (m_savetype.toUpperCase().equals("CONTINUE"))
                    {
                        if (internet_connection.isConnectingToInternet())
                        {
                            m_action = "SE";
                            if (V_Mode.toLowerCase().equals("add"))
                            {
                                P_trNo = m_messagetype;
                                voucherViewDetails = new VoucherViewDetails(TravelRequisition_Activity.this);
                                voucherViewDetails.FN_CallScreenViewDetails("RELOADEXPENSESDET", P_company, P_unit, P_trNo, P_UserId, P_trDate, V_VoucherType, globalVariable.getV_PayToID());
                            }
                            else
                            {
                                voucherViewDetails = new VoucherViewDetails(TravelRequisition_Activity.this);
                                voucherViewDetails.FN_CallScreenViewDetails("RELOADEXPENSESDET", P_company, P_unit, P_trNo, P_UserId, P_trDate, V_VoucherType, globalVariable.getV_PayToID());
                            }
                        }
                        else {
                            InternetConnectionAlert();
                        }
                    }
                    else {

                        if (V_Mode.toUpperCase().equals("ADD")) {
                            finish();
                            generalScreenMode.Animation(2);
                        } else {

                            Intent intent = new Intent(TravelRequisition_Activity.this, TravelRequisitionDetActivity.class);
                            intent.putExtra("Mode", V_Mode);
                            setResult(1, intent);
                            finish();
                            generalScreenMode.Animation(2);
                        }
                    }

                    if(V_TAG.toUpperCase().equals("EXPENSEBUCKET"))
                    {
                        ExpenseBucket.V_CreditCardChanges =true;
                    }
                }
            });
            builder.show();
        }
        catch (Exception e)
        {
            Log.e("callRemoveScanFile", e.toString());
        }
    }

    public void InternetConnectionAlert()
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage("Internet Connection Not Availbale...");
            builder.setCancelable(false);
            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (V_Mode.toUpperCase().equals("ADD"))
                    {
                        finish();
                        generalScreenMode.Animation(2);
                    } else
                    {
                        Intent intent = new Intent(TravelRequisition_Activity.this, TravelRequisitionDetActivity.class);
                        intent.putExtra("Mode", V_Mode);
                        setResult(1, intent);
                        finish();
                        generalScreenMode.Animation(2);
                    }
                }
            });
            builder.show();
        }
        catch (Exception e)
        {
            Log.e("InternetConnectionAlert", e.toString());
        }
    }

    public void goToViewFileMode(String FilePath, String FileName, String FileUrl, ScanFileData scanFileData)
    {
        try
        {
            this.scanFileData1 = scanFileData;
            generalScreenMode.FN_CreateFolder();
            FullPath = FilePath;
            Log.e("listener",FilePath);
            File myFile = new File(FullPath);

            System.out.println("Document Travel File PDF 0"+FullPath+FileName.toString());
            System.out.println("Document Travel File PDF 00"+FileUrl.toString());

            Log.e("FileUrl", FileUrl);

            Log.e("myFile", myFile.getAbsolutePath().toString());

            String m_extension = "";
            if (myFile.exists())
            {
                m_extension = generalScreenMode.FN_GetFileExtension(FileName).toUpperCase();
                switch (m_extension) {
                    case ".JPG":
                    case ".JPEG":
                    case ".PNG":
                        this.scanFileData1.setV_FilePath(FullPath.toString());
                        Intent intent = new Intent(TravelRequisition_Activity.this, ViewDocument_Activity.class);
                        intent.putExtra("scanFileData", this.scanFileData1);
                        startActivity(intent);
                        break;
                    default:
                        System.out.println("Document Travel File PDF 1"+FullPath+this.scanFileData1.getV_uristring());
                        FileOpen.openFile(this, myFile,this.scanFileData1.getV_uristring());
                        break;
                }
            } else
                {
                if (scanFileData.getV_Mode().toLowerCase().equals("temp"))
                {
                    if (this.scanFileData1.getV_ScanOption().toUpperCase().equals("SERVERMAIL"))
                    {
                        String MailUrlPath = GeneralScreenMode.MailAttachmentUrl;
                        new DownloadFile_Task(this).FN_CallDownload(view_snackbar, FileName, FullPath, MailUrlPath + "FromDrive," + FileName, this.scanFileData1);
                    } else
                        {
                        generalScreenMode.ShowErrorMesg(view_snackbar, "File can't able to view until save");
                    }
                } else
                    {
                    System.out.println("Document Travel File PDF 3"+FullPath+this.scanFileData1.getV_uristring());
                    new DownloadFile_Task(this).FN_CallDownload(view_snackbar, FileName, FullPath, FileUrl, this.scanFileData1);
                }
            }

        }
        catch (Exception e)
        {
            Log.e("goToViewFileMode", e.toString());
        }
    }

    public void hideAttachDocLayoutIfNoData(ArrayList<ScanFileData> scanFileDataResultSet)
    {
        Log.e("V_FromScreen",V_FromScreen);

        if (scanFileDataResultSet.size() == 0)
        {
            liner_scan.setVisibility(View.GONE);
        }

        else
            {
            if (V_FromScreen.toUpperCase().equals("APPROVE"))
            {
                cardView_approvescan.setVisibility(View.VISIBLE);
                liner_scan.setVisibility(View.GONE);
            }
            else
            {
                liner_scan.setVisibility(View.VISIBLE);

                if (V_PendingForDoc != "" && V_PendingForDoc != null)
                {
                    if (V_PendingForDoc.equals("P"))
                    {
                        btnconfirm.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void hidePayDetLayoutIfNoData(ArrayList<PaymentData> paydetResultSet, String V_VoucherType)
    {
        if (V_VoucherType.equals("EMPAD") || V_VoucherType.equals("EMPIF"))
        {
            if (paydetResultSet.size() == 0)
            {
                liner_payment.setVisibility(View.GONE);
            } else
                liner_payment.setVisibility(View.VISIBLE);
        }
    }

    public void hideCalAmtLayoutIfNoData(ArrayList<ExpensesData> AmtSetailsResultSet, String V_VoucherType)
    {
        if (V_VoucherType.equals("EMPTR") || V_VoucherType.equals("EMP"))
        {
            if (AmtSetailsResultSet.size() == 0)
            {
                liner_calAmt.setVisibility(View.GONE);
            } else
                liner_calAmt.setVisibility(View.VISIBLE);
        }
    }

    public void FN_DocscanRecieveMesg()
    {
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent) {
                progressDialog.dismiss();
                _broadcastcalling = false;

                if(m_savetype.toUpperCase().equals("CONTINUE"))
                {
                    progressDialog.dismiss();
                    ShowResultAlert(For_broadcastresult.get(1).toString(), For_broadcastresult.get(2).toString(), P_action);
                }
            }
        },
                new IntentFilter(UploadFile_Receiver.ACTION_LOCATION_BROADCASTComplete));

    }

    public void FN_DateValidation(String Date)
    {
        switch (P_dateMode) {

            case 1:

                //  1 --headerdate
                txtdate.setText(Date.toString());

                break;
            case 2:
               //  2 -- StartDate
                txtstartdate.setError(null);
                txtstartdate.setText(Date.toString());
                txtenddate.setText("");
                txtenddate.setError(null);

                if (V_VoucherType.toUpperCase().toString().equals("EMPTR"))
                {
                    Log.e("StartDate", "");

                    if (dateValidator.IscompareDate(P_trDate, txtstartdate.getText().toString(), "Date", "dd/MM/yyyy") == 1)
                    {
                        txtstartdate.setError("StartDate cannot be greater than CurrentDate...");
                        txtstartdate.requestFocus();
                    }
                }
                else if (V_VoucherType.toUpperCase().toString().equals("EMPAD"))
                {
                    Log.e("StartDate", "");

                    if(dateValidator.IscompareDate(P_trDate,txtstartdate.getText().toString(),"Date", "dd/MM/yyyy")== -1)
                    {
                        txtstartdate.setError("StartDate cannot be less than CurrentDate...");
                        txtstartdate.requestFocus();
                    }
                }
                break;
            case 3:
              //  3 -- Enddate
                txtenddate.setText(Date.toString());

                if (V_VoucherType.toUpperCase().toString().equals("EMPAD"))
                {
                    if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                        txtenddate.setError("Tour Endate cannot less than CurrentDate...");
                        txtenddate.requestFocus();
                    } else if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == -1)
                    {
                        txtenddate.setError("Tour Endate cannot less than Tour StartDate...");
                        txtenddate.requestFocus();
                    }
                    else {
                        txtenddate.setError(null);

                    }
                }

                else if (V_VoucherType.toUpperCase().toString().equals("EMPTR"))
                {
                    if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == 1)
                    {
                        txtenddate.setError("TourEnd Date cannot be greater than CurrentDate...");
                        txtenddate.requestFocus();
                    }
                    else if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == -1)

                    {
                        txtenddate.setError("TourEnd Date cannot be less than Tour StartDate...");
                        txtenddate.requestFocus();
                    }
                    else {
                        txtenddate.setError(null);

                    }

                }
                break;
            case 4:
              //  4 -- StartTime
                txtstarttime.setText(Date.toString());

                break;
            case 5:
              // 5 -- EndTime
                txtendtime.setText(Date.toString());
                break;
        }


    }

    private void show_previewImg(Bitmap bitmap)
    {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_preview, null);

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setView(view);
        final Dialog D_preview = builder.create();
        D_preview.setCancelable(false);

        final ImageView img = (ImageView) view.findViewById(R.id.imgkyc);
        Button btclose = (Button) view.findViewById(R.id.btCapture);
        img.setImageBitmap(bitmap);

        btclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    D_preview.dismiss();
                } catch (Exception e) {
                    D_preview.dismiss();
                }
            }
        });
        D_preview.show();
    }


}
