package com.eldenex.UnoPackage;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.Class.ApproveBucketData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ReimbursementChartData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.adapter.UploadPendingDocListAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.backgroundservice.UploadFile_Service;
import com.eldenex.dashboard.MyReimbursementBarChart;
import com.eldenex.database.InterimScanTable;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.RoundedBackgroundSpan;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainNavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {


    CardView cardview_UploadPendingDoc,cardview_RevPendingDocVouch;

    TextView lbl_errorMyReimbursement,lbl_errorunsettlevouchers,lbl_errorcreditcartdetails,lbl_errorIsProcess,lbl_errorPaidvouchers,lbl_errorUploadPendingDoc,lbl_errorMyApproval,lbl_errorRevPendingDocVouch;
    ProgressBar progressBar_MyReimbursement,progressBar_Unsettle,progressBar_creditcartdetails,progressBar_IsProcess,progressBar_Paidvouchers,progressBar_UploadPendingDoc,progressBar_MyApproval,progressBar_RevPendingDocVouch;
    TextView lbl_CountInfoMyPending;
    Button btn_refreshUploadPendingDoc,btn_refreshMyReimbursement,btn_refreshunsettlevouchers,btn_refreshcreditcartdetails,btn_refreshIsProcess,btn_refreshPaidvouchers,btn_refreshMyApproval,btn_refreshRevPendingDocVouch;
    RecyclerView recycler_UploadPendingDoc;
    View viewforsnackbar;
    GeneralScreenMode generalScreenMode;
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList=new ArrayList<>();

    ArrayList<ScanFileData> uploadPendingDocArrayList=new ArrayList<>();

    BarChart barchart_MyReimbursement;
    BetterSpinner spn_filtercategoryreimbursement,spn_filtermonthreimbursement;
    List<String> list_Categoryfilter,list_Monthfilter;
    GlobalVariable globalVariable;
    UploadPendingDocListAdapter uploadPendingDocListAdapter;
    ScanFileData scanFileData;

    String P_UserId="";


    public ArrayList<ApproveBucketData> FN_GetApprovallistBasedonModule(ArrayList<ApproveBucketData> P_approveBucketDataArrayList, String P_ApprovalType) {
        ArrayList<ApproveBucketData> approveBucketDataArrayList=new ArrayList<>();
        for(int i=0;i<P_approveBucketDataArrayList.size();i++){
            if(P_ApprovalType.equals(P_approveBucketDataArrayList.get(i).getModule_Id())){
                approveBucketDataArrayList.add(P_approveBucketDataArrayList.get(i));
            }
        }
        return approveBucketDataArrayList;
    }

    public int FN_SetApprovalColor(String P_IconName){
        switch (P_IconName.toUpperCase()){
            case "ALL":
                return R.color.amber;
            case "EO":
                return R.color.EO;
            case "TS":
                return R.color.TS;
            case "PO":
                return R.color.PO;
            case "TR":
                return R.color.TR;
            case "UE":
                return R.color.UE;
            case "VE":
                return R.color.VE;
            case "IV":
                return R.color.IF;
            case "OV":
                return R.color.VE;
            case "PE":
                return R.color.TS;
            case "WC":
                return R.color.EO;
            case "AS":
                return R.color.TS;
            default:
                return R.color.iconHistoryData;
        }
    }


    public void FN_ErrorDashBoard(String P_Module_Id, String P_ErrorMesg) {
        Log.e("ErrorMesage", P_ErrorMesg);
        Log.e("FN_ErrorDashBoard", P_Module_Id);
        if (P_Module_Id.toString().toUpperCase().equals("MBD1")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND")) {
            }
            progressBar_IsProcess.setVisibility(View.GONE);
            lbl_errorIsProcess.setVisibility(View.VISIBLE);
            lbl_errorIsProcess.setText(P_ErrorMesg);
            btn_refreshIsProcess.setVisibility(View.VISIBLE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD2")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND")) {
            }
            progressBar_Paidvouchers.setVisibility(View.GONE);
            lbl_errorPaidvouchers.setVisibility(View.VISIBLE);
            lbl_errorPaidvouchers.setText(P_ErrorMesg);
            btn_refreshPaidvouchers.setVisibility(View.VISIBLE);

        } else if (P_Module_Id.toString().toUpperCase().equals("MBD4")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND") || P_ErrorMesg.toUpperCase().equals("NO RESULT FOUND...")) {
                FN_SuccessDashBoard("MBD4");

            } else {
                progressBar_MyApproval.setVisibility(View.GONE);
                lbl_errorMyApproval.setVisibility(View.VISIBLE);

                lbl_errorMyApproval.setText(P_ErrorMesg);
                btn_refreshMyApproval.setVisibility(View.VISIBLE);
            }

        } else if (P_Module_Id.toString().toUpperCase().equals("MBD3")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND")) {
            }
            progressBar_MyReimbursement.setVisibility(View.GONE);
            lbl_errorMyReimbursement.setVisibility(View.VISIBLE);
            lbl_errorMyReimbursement.setText(P_ErrorMesg);
            btn_refreshMyReimbursement.setVisibility(View.VISIBLE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD8")) {
            if(P_ErrorMesg.toString().toUpperCase().equals("NO RESULT FOUND...")) {
                cardview_RevPendingDocVouch.setVisibility(View.GONE);
            }
            progressBar_RevPendingDocVouch.setVisibility(View.GONE);
            lbl_errorRevPendingDocVouch.setVisibility(View.VISIBLE);
            lbl_errorRevPendingDocVouch.setText(P_ErrorMesg);
            btn_refreshRevPendingDocVouch.setVisibility(View.VISIBLE);


        } else if (P_Module_Id.toString().toUpperCase().equals("MBD7")) {
            progressBar_creditcartdetails.setVisibility(View.GONE);
            lbl_errorcreditcartdetails.setVisibility(View.VISIBLE);
            lbl_errorcreditcartdetails.setText(P_ErrorMesg);
            btn_refreshcreditcartdetails.setVisibility(View.VISIBLE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD11")) {
            progressBar_Unsettle.setVisibility(View.GONE);
            lbl_errorunsettlevouchers.setVisibility(View.VISIBLE);
            lbl_errorunsettlevouchers.setText(P_ErrorMesg);
            btn_refreshunsettlevouchers.setVisibility(View.VISIBLE);
        }
    }


    public void FN_LoadSpinnerData() {
        Set<String> set;
        for(int i=0;i<reimbursementChartDataArrayList.size();i++){
            list_Monthfilter.add(reimbursementChartDataArrayList.get(i).getMonth().toString());
        }
        // remove duplicate months
        set = new HashSet<>();
        set.addAll(list_Monthfilter);
        list_Monthfilter.clear();
        list_Monthfilter.addAll(set);


        ArrayAdapter<String> spn_MonthAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_layout,list_Monthfilter);
        spn_MonthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spn_filtermonthreimbursement.setAdapter(spn_MonthAdapter);

        spn_filtermonthreimbursement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String value=spn_filtermonthreimbursement.getText().toString();
                String categoryvalue=spn_filtercategoryreimbursement.getText().toString();
                if(value.toUpperCase().equals("LAST 6 MONTHS")||value.toUpperCase().equals("LAST 3 MONTHS")){
                    if(categoryvalue.toUpperCase().equals("ALL")){
                        list_Categoryfilter=FN_FilterCategory(value);
                        spn_filtercategoryreimbursement.setText(list_Categoryfilter.get(0).toString());
                        categoryvalue=spn_filtercategoryreimbursement.getText().toString();

                    }

                }
                else {
                    list_Categoryfilter =FN_FilterCategory(value);
                }



                MyReimbursementBarChart myReimbursementBarChart=new MyReimbursementBarChart(MainNavigationDrawerActivity.this,reimbursementChartDataArrayList);
                myReimbursementBarChart.FN_BarChart(MainNavigationDrawerActivity.this,barchart_MyReimbursement,value,categoryvalue);
            }
        });
        list_Categoryfilter=FN_FilterCategory("THIS MONTHS");
    }

    public List FN_FilterCategory(String P_Month) {
        Set<String> set;
        List<String> catlist=new ArrayList<>();
        for(int i=0;i<reimbursementChartDataArrayList.size();i++){

            catlist.add(reimbursementChartDataArrayList.get(i).getCategory().toString());
        }
        // remove duplicate categories
        set = new HashSet<>();
        set.clear();
        set.addAll(catlist);
        catlist.clear();
        catlist.addAll(set);

        if(P_Month.toString().toUpperCase().equals("THIS MONTHS")||P_Month.toString().toUpperCase().equals("LAST MONTHS")){
            catlist.add(0,"ALL");
        }
        ArrayAdapter<String> spn_CategoryAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_layout,catlist);
        spn_CategoryAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spn_filtercategoryreimbursement.setAdapter(spn_CategoryAdapter);

        spn_filtercategoryreimbursement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String value=spn_filtermonthreimbursement.getText().toString();
                String categoryvalue=spn_filtercategoryreimbursement.getText().toString();

                MyReimbursementBarChart myReimbursementBarChart=new MyReimbursementBarChart(MainNavigationDrawerActivity.this,reimbursementChartDataArrayList);
                myReimbursementBarChart.FN_BarChart(MainNavigationDrawerActivity.this,barchart_MyReimbursement,value,categoryvalue);
            }
        });
        return catlist;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.e("Entry",String.valueOf(e.getX()));
        Log.e("Highlight",String.valueOf(h.getY()));
    }

    private void FN_UploadPendingDoc() {
        cardview_UploadPendingDoc.setVisibility(View.VISIBLE);
        recycler_UploadPendingDoc.setVisibility(View.GONE);
        progressBar_UploadPendingDoc.setVisibility(View.VISIBLE);
        lbl_errorUploadPendingDoc.setVisibility(View.GONE);
        lbl_errorUploadPendingDoc.setText("");
        btn_refreshUploadPendingDoc.setVisibility(View.GONE);
        FN_GetUploadPendingDoc();

        if (uploadPendingDocArrayList.size() > 0) {
            progressBar_UploadPendingDoc.setVisibility(View.GONE);
            recycler_UploadPendingDoc.setVisibility(View.VISIBLE);
            uploadPendingDocListAdapter.notifyDataSetChanged();
        } else {
            cardview_UploadPendingDoc.setVisibility(View.GONE);
        }
        lbl_CountInfoMyPending.setText(" "+String.valueOf(uploadPendingDocArrayList.size())+" ");
    }

    public void FN_GetUploadPendingDoc() {
        uploadPendingDocArrayList.clear();
        InterimScanTable dt = new InterimScanTable(MainNavigationDrawerActivity.this);
        dt.openToRead();

        Cursor c = dt.FN_GetUserScanData(globalVariable.Get_UserId());
        int iRowCnt = c.getCount();

        int P_PkId = 0;
        int P_FileNo = 0;
        String P_VoucherId = "";

        String P_FileName = "";
        String P_FilePath = "";
        String P_FileExtention = "";
        String P_FileType = "";
        String P_ScanOption = "";
        String P_Doccate = "";
        String P_Docname = "";
        String P_uristring = "";
        String P_UserID = "";

        if (c != null) {
            if (iRowCnt > 0) {
                c.moveToFirst();
                for (int i = 0; i < iRowCnt; i++) {
                    try {
                        P_PkId = c.getInt(c.getColumnIndex("_id"));
                        P_FileNo = c.getInt(c.getColumnIndex("FileName"));
                        P_VoucherId = c.getString(c.getColumnIndex("VoucherId"));
                        P_FileName = c.getString(c.getColumnIndex("FileName"));
                        P_FilePath = c.getString(c.getColumnIndex("FilePath"));
                        P_FileType = c.getString(c.getColumnIndex("FileType"));
                        P_FileExtention = c.getString(c.getColumnIndex("FileExtension"));
                        P_ScanOption = c.getString(c.getColumnIndex("ScanOption"));
                        P_Doccate = c.getString(c.getColumnIndex("DocCate"));
                        P_Docname = c.getString(c.getColumnIndex("DocName"));
                        P_UserID = c.getString(c.getColumnIndex("UserID"));
                        P_uristring = c.getString(c.getColumnIndex("uristring"));
                        File file=new File(P_FilePath);
                        // rows whose scanned file no longer exists are removed from the table
                        if(file.exists()) {
                            scanFileData = new ScanFileData("temp", P_PkId, P_FileNo, P_VoucherId, P_FileName, P_FilePath, P_FileExtention, P_FileType,
                                    P_ScanOption, P_Doccate, P_Docname, P_UserID.toString(), P_uristring, null);
                            uploadPendingDocArrayList.add(scanFileData);
                        }
                        else {
                            dt.FN_DeleteScan(P_PkId,P_VoucherId);
                            Log.e("File delete","row");
                        }
                        Log.e("PkId 1", "" + uploadPendingDocArrayList.get(i).getV_PKId());
                        Log.e("P_VoucherId 1", uploadPendingDocArrayList.get(i).getV_VoucherId());
                    } catch (Exception e) {
                        Log.e("Error ExisInterimData",e.toString());
                    }
                    c.moveToNext();
                }
                c.close();
            }
        }
        dt.close();
    }



    public void FN_UploadingFile_BroadcastIntent() {
        try {
            boolean b_isServicerunning=generalScreenMode.FN_isMyServiceRunning(UploadFile_Service.class);
            if(!b_isServicerunning) {
                Intent i = new Intent();
                i.putExtra("mode", "call");
                i.putExtra("userid", P_UserId);
                i.setAction("com.unopackage.UPLOAD_INTENT");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    IntentFilter intentFilter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    registerReceiver(new UploadFile_Receiver(), intentFilter);
                }
                sendBroadcast(i);
            }
        } catch (Exception e) {


        }
    }





    public SpannableString FN_RoundedCircle(String LabelValue, String Cellvalue) {
        SpannableString spanstring = new SpannableString(Cellvalue+" ");
        int stringLength=Cellvalue.length();
        int paddingleft=stringLength+3;
        spanstring.setSpan(new RoundedBackgroundSpan(this), Cellvalue.length() - paddingleft, Cellvalue.length(), 0);
        spanstring.setSpan(new ForegroundColorSpan(Color.WHITE), Cellvalue.length() - (Cellvalue.length()+2), Cellvalue.length(), 0);
        spanstring.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), LabelValue.length() + 1, LabelValue.length() + Cellvalue.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstring;
    }

    public void FN_ErrorMesg(String P_Mesg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, P_Mesg);

    }
}
