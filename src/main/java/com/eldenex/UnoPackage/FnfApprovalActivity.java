/*
 * Shows full-and-final (FNF) records waiting for this user's approval and lets the user approve or
 * send back the checked ones. ElmsApprovalTask is started in onCreate and from the refresh button
 * with the intent extras and an empty payload; the activity hands itself to that task, and its
 * public methods (ShowFnfListView, hideAndShow, Fn_ShowMessage, Fn_ShowErrorOnScreen,
 * FN_Approve_revision_list, FN_ShowSuccessDialog) update the screen. Select-all and deselect-all
 * toggle each row's check flag and slide the action toolbar in or out. The approve and revision
 * buttons open a confirmation dialog. Confirming builds an XML dataset from the checked rows and
 * posts it through ElmsApprovalTask, together with arrayList_removeIndex. That list holds the
 * Pk_Ids later removed from the list by FN_Approve_revision_list.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.ElmsApprovalTask;
import com.eldenex.AsynkTask.FNFEmpDet_AsyncTask;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FnfData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.FnfAdapter;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.ModeAccessToolbarLayout;

import java.util.ArrayList;
import java.util.List;

public class FnfApprovalActivity extends AppCompatActivity implements   View.OnClickListener {

    /**
     * Created only in the Yes handler of approvedialog; FN_Approve_revision_list dismisses it, so
     * that method expects a confirmation to have run first.
     */
    public ProgressDialog progressDialog;

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    Internet_Connection internet_conn;
    /**
     * Filled from the "Action" extra and passed as the action argument for the initial load and
     * for refreshes; approve and revision posts pass their own status instead.
     */
    String Action ="";
    String V_Company;
    String V_UserId = "";
    String V_MenuId = "";
    String V_VoucherType = "";
    String V_FilterBy = "";
    String V_MenuSlNo = "0";
    /**
     * Taken from globalVariable.getLocShortCd() in onCreate, not from the "Unit" extra, which is
     * only logged.
     */
    String V_Unit;

    View viewforsnackbar;
    LinearLayout fnf_detail_fragment;

    TextView fnf_lbl_error;
    Button fnf_btn_refresh;
    ProgressBar fnf_progressBar;
    RecyclerView fnf_recycler_view ;

    FnfAdapter fnfAdapter;
    /**
     * Rows bound to the RecyclerView; ShowFnfListView replaces this reference, and
     * FN_Approve_revision_list refills it in place.
     */
    List<FnfData> FnfapprovalList = new ArrayList<>();
    /**
     * Pk_Ids of the rows included in the latest approve or revision post; the same list object is
     * given to every ElmsApprovalTask and is read by FN_Approve_revision_list to drop those rows.
     */
    ArrayList<String> arrayList_removeIndex = new ArrayList<>();

    ImageView selectall,deselectall,img_approve,img_revision;

    /**
     * Bar inside the mode-access toolbar whose measured height is used as the list's bottom margin
     * while rows are selected.
     */
    LinearLayout fabtoolbar_toolbar;
    RelativeLayout approveLayout, revisionLayout;
    View view_approve, view_revision;

    private ModeAccessToolbarLayout modeaccesstoolbarlayout;

    /**
     * Reads the launch extras, wires the views, binds an empty list and starts the first fetch;
     * every step sits in one try block, so a failure part way through is only logged and the later
     * steps are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fnf_approval);

        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(FnfApprovalActivity.this);

        V_UserId = globalVariable.Get_UserId();

        try {
            // permitAll() lifts every StrictMode thread-policy check for the UI thread, so disk
            // and network calls made on it are not flagged.
            if (android.os.Build.VERSION.SDK_INT >= 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            //ToolBar Method
            setToolbar();

            // Extras are read by the exact keys shown, including "VocuherType", so the starting
            // intent must use the same spellings.
            Bundle bundle = getIntent().getExtras();
            Log.e("Action", String.valueOf(bundle.getString("Action")));
            Log.e("V_Company", String.valueOf(bundle.getString("Company")));
            Log.e("MenuSlNo", String.valueOf(bundle.getString("MenuSlNo")));
            Log.e("V_VoucherType", String.valueOf(bundle.getString("VocuherType")));
            Log.e("V_FilterBy", String.valueOf(bundle.getString("FilterBy")));
            Log.e("MenuId", String.valueOf(bundle.getString("MenuId")));
            Log.e("V_Unit", String.valueOf(bundle.getString("Unit")));

            V_Company   = bundle.getString("Company");
            Action       = bundle.getString("Action");
            V_MenuSlNo  = bundle.getString("MenuSlNo");
            V_VoucherType   = bundle.getString("VocuherType");
            V_FilterBy       = bundle.getString("FilterBy");
            V_MenuId    = bundle.getString("MenuId");
            V_Unit = globalVariable.getLocShortCd();

            Log.e("Step 1",V_MenuId+"  "+V_MenuSlNo);

            viewforsnackbar = findViewById(android.R.id.content);
            fnf_recycler_view = (RecyclerView) findViewById(R.id.fnf_recycler_view);
            fnf_btn_refresh = findViewById(R.id.fnf_btn_refresh);
            fnf_lbl_error = findViewById(R.id.fnf_lbl_error);
            fnf_progressBar = findViewById(R.id.fnf_progressBar);
            fnf_detail_fragment = findViewById(R.id.fnf_detail_fragment);

            selectall =  findViewById(R.id.selectall);
            deselectall =   findViewById(R.id.deselectall);

            selectall.setOnClickListener(this);
            deselectall.setOnClickListener(this);
            fnf_btn_refresh.setOnClickListener(this);

            // Binds the still-empty FnfapprovalList first, so the RecyclerView has an adapter
            // before any data is loaded.
            ShowFnfListView(FnfapprovalList);

            // Must run before goToActionMode or FN_Approve_revision_list can be used, because it
            // assigns modeaccesstoolbarlayout and fabtoolbar_toolbar.
            FN_ActionbuttonControl();

            arrayList_removeIndex.clear();

            internet_conn=new Internet_Connection(FnfApprovalActivity.this);

            // The spinner stays visible until a callback such as hideAndShow, Fn_ShowMessage or
            // Fn_ShowErrorOnScreen hides it; the empty XML and param strings make this a plain
            // fetch rather than a post.
            fnf_progressBar.setVisibility(View.VISIBLE);
            ElmsApprovalTask elmsApprovalTask = new ElmsApprovalTask(V_UserId,V_Company,V_MenuId,Action,V_VoucherType,V_FilterBy,V_Unit,V_MenuSlNo,FnfApprovalActivity.this,"","",arrayList_removeIndex);
            elmsApprovalTask.FN_CallTask();


        }catch (Exception e){
            Log.e("Error onCreate", e.toString());
        }

    }



    /**
     * Any touch or key event restarts the shared static session timer, so the countdown only runs
     * while the user is idle.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    /**
     * Builds a fresh SessionTimerClass for this activity, as onCreate does, before restarting the
     * static timer on return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(FnfApprovalActivity.this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }


    /**
     * Creates a new adapter over the given list and makes that same list object the activity's
     * FnfapprovalList, so later check-flag changes and removals act on the rows the adapter was
     * given.
     */
    public void ShowFnfListView(List<FnfData> FnFList){
        fnfAdapter = new FnfAdapter(this,FnfApprovalActivity.this ,FnFList);
        FnfapprovalList = FnFList;

        // The select-all icon is only shown when there are rows; it is never hidden here for an
        // empty list.
        if(FnFList.size()!=0)
            selectall.setVisibility(View.VISIBLE);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        fnf_recycler_view.setLayoutManager(mLayoutManager);
        fnf_recycler_view.addItemDecoration(new DividerItemDecoration(this, 1));
        fnf_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fnf_recycler_view.setAdapter(fnfAdapter);
    }

    /**
     * Removes rows whose Pk_Id is in arrayList_removeIndex. It works on a copy so that indexes
     * into FnfapprovalList stay valid while entries are taken out.
     */
    public void FN_Approve_revision_list(){
       List<FnfData> newList = new ArrayList<>();

       newList.addAll(FnfapprovalList);

       // Walks from the end so removing index i from newList never shifts a lower index still to
       // be checked. Example: Pk_Ids [10,11,12] with {10,12} queued: i=2 removes 12, giving
       // [10,11]; i=1 keeps 11; i=0 removes 10, leaving [11].
       for (int i=(FnfapprovalList.size()-1); i>=0; i--){

          if(arrayList_removeIndex.contains(FnfapprovalList.get(i).getPk_Id())){
              newList.remove(i);
          }

          fnfAdapter.notifyItemChanged(i);
       }

       // Clears and refills the existing list instead of assigning newList, so the field keeps
       // pointing at the object that was passed to FnfAdapter.
       FnfapprovalList.clear();
       FnfapprovalList.addAll(newList);
       fnfAdapter.notifyDataSetChanged();

        progressDialog.dismiss();

        // When nothing is left, the list is swapped for the error label and the action toolbar is
        // hidden, because no rows remain to act on.
        if(FnfapprovalList.size()==0){
            fnf_recycler_view.setVisibility(View.GONE);
            fnf_lbl_error.setVisibility(View.VISIBLE);
            fnf_lbl_error.setText("bucket list is empty !");
            modeaccesstoolbarlayout.hide();
        }
    }


    /**
     * Refreshes the adapter and swaps the loading spinner for the list.
     */
    public void hideAndShow(){
        fnfAdapter.notifyDataSetChanged();
        fnf_progressBar.setVisibility(View.GONE);
        fnf_recycler_view.setVisibility(View.VISIBLE);
    }

    /**
     * Marks every row as checked, then shows the action toolbar before redrawing the rows.
     */
    public void SelectAll(){
        for(int i =0; i< FnfapprovalList.size(); i++){
            FnfapprovalList.get(i).setCheckList(true);
        }
        goToActionMode(true,FnfapprovalList.size());
        fnfAdapter.notifyDataSetChanged();

    }

    /**
     * Clears every row's check flag and hides the action toolbar; FN_CallApproval will then find
     * no checked rows.
     */
    public void DeSelectAll(){
        for(int i =0; i< FnfapprovalList.size(); i++){
            FnfapprovalList.get(i).setCheckList(false);
        }
        goToActionMode(false,FnfapprovalList.size());
        fnfAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the approve/revision toolbar and adjusts the list's bottom margin to match,
     * so the last rows are not drawn beneath the toolbar.
     */
    public void goToActionMode(boolean actionmode, int listsize){

        try {
            Log.e("actionmode", String.valueOf(actionmode));


            Log.e("goToActionMode", "Step 1");

        Log.e("Height", String.valueOf(fabtoolbar_toolbar.getHeight()));
        Log.e("getHeight", String.valueOf(fnf_recycler_view.getHeight()));

        // Assumes the RecyclerView's layout params are margin params; a different type would throw
        // here and only be logged by the catch.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) fnf_recycler_view.getLayoutParams();

        if(actionmode) {
            // Uses the measured height, e.g. a 56 px bar gives a 56 px bottom margin. The height
            // reads 0 if the bar has not been laid out yet.
            int toolbarheight = fabtoolbar_toolbar.getHeight();

            mlp.setMargins(0, 0, 0, toolbarheight);
            fnf_recycler_view.setLayoutParams(mlp);
            modeaccesstoolbarlayout.show();

        }else if(!actionmode) {
            // The margin goes back to 0 so the list again fills the space down to the bottom edge.
            mlp.setMargins(0, 0, 0, 0);
            fnf_recycler_view.setLayoutParams(mlp);
            modeaccesstoolbarlayout.hide();
        }

        }catch (Exception e){
            Log.e("Error goToActionMode", e.toString());
        }
    }



    /**
     * Dispatches every click registered in onCreate and FN_ActionbuttonControl; the select-all and
     * deselect-all icons swap visibility so only one is shown at a time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectall:
                // With no rows, only an error message is shown and the icons stay as they are.
                if(FnfapprovalList.size()>0) {
                    selectall.setVisibility(View.GONE);
                    deselectall.setVisibility(View.VISIBLE);
                    SelectAll();
                }else{
                    generalScreenMode.ShowErrorMesg(viewforsnackbar,"No Details Found...");
                }
                break;

            case R.id.deselectall:
                selectall.setVisibility(View.VISIBLE);
                deselectall.setVisibility(View.GONE);
                DeSelectAll();
                break;

            case R.id.fnf_btn_refresh:
                FN_BtnRelaodData();
                break;

            // The dialog text is also the switch in approvedialog: it picks the payload by
            // checking whether it contains "Approve" or "Revision".
            case R.id.approveLayout:
                approvedialog("Do you want to Approve");
                break;

            case R.id.revisionLayout:
                approvedialog("Do you want to Revision");
                break;
        }
    }

    /**
     * Builds one Table element per checked row inside a Dataset element and posts it. param picks
     * the branch and is forwarded to the task, and satus replaces Action as the action argument. A
     * param other than "Approve" or "Revision" sends nothing.
     */
    public void FN_CallApproval(String param,String satus) {

        if (!internet_conn.isConnectingToInternet()) {
            generalScreenMode.ShowErrorMesg(viewforsnackbar,"Internet Connection UnAvailable...");
            return;
        }

        final StringBuilder xmldata = new StringBuilder();
        // Reset before the loop so arrayList_removeIndex ends up with exactly the Pk_Ids of this
        // post; with no checked rows it stays empty and an empty Dataset is still sent.
        arrayList_removeIndex.clear();

        try {
            if(param.equalsIgnoreCase("Approve")){
                xmldata.append("<Dataset>");
                for (int i=0; i<FnfapprovalList.size(); i++){
                    if(FnfapprovalList.get(i).isCheckList()){
                        // Pk_Id is queued for removal as the row is serialised, keeping the
                        // removal list in the same order as the Table elements.
                        arrayList_removeIndex.add(FnfapprovalList.get(i).getPk_Id());

                        xmldata.append("<Table>");
                        xmldata.append("<Pk_Id>");
                        xmldata.append(FnfapprovalList.get(i).getPk_Id());
                        xmldata.append("</Pk_Id>");
                        xmldata.append("<Sr_no>");
                        xmldata.append("");
                        xmldata.append("</Sr_no>");
                        xmldata.append("<Chk>");
                        xmldata.append("true");
                        xmldata.append("</Chk>");
                        xmldata.append("<Approval>");
                        // "AP" marks each row as an approval; the revision branch writes "RV" here
                        // instead, and those are the only two values this method sends.
                        xmldata.append("AP");
                        xmldata.append("</Approval>");
                        xmldata.append("<EmpCode>");
                        xmldata.append(FnfapprovalList.get(i).getEmpCode());
                        xmldata.append("</EmpCode>");
                        xmldata.append("<EmpName>");
                        xmldata.append(FnfapprovalList.get(i).getEmpName());
                        xmldata.append("</EmpName>");
                        xmldata.append("<GrossFNFPaybale>");
                        xmldata.append(FnfapprovalList.get(i).getGrossPayable());
                        xmldata.append("</GrossFNFPaybale>");
                        xmldata.append("<Gratuity>");
                        xmldata.append(FnfapprovalList.get(i).getGratuity());
                        xmldata.append("</Gratuity>");
                        xmldata.append("<Addition>");
                        xmldata.append(FnfapprovalList.get(i).getAddition());
                        xmldata.append("</Addition>");
                        xmldata.append("<Deduction>");
                        xmldata.append(FnfapprovalList.get(i).getDeduction());
                        xmldata.append("</Deduction>");
                        xmldata.append("<chkGratuityAdjFlg>");
                        xmldata.append("false");
                        xmldata.append("</chkGratuityAdjFlg>");
                        xmldata.append("<GrdAdjAmt>");
                        xmldata.append(FnfapprovalList.get(i).getGrdAdjAmt());
                        xmldata.append("</GrdAdjAmt>");
                        xmldata.append("<WriteOff>");
                        xmldata.append(FnfapprovalList.get(i).getWriteOff());
                        xmldata.append("</WriteOff>");
                        xmldata.append("<TotalFnFPayable>");
                        xmldata.append(FnfapprovalList.get(i).getTotalFnFPayable());
                        xmldata.append("</TotalFnFPayable>");
                        xmldata.append("<TCADMBalances>");
                        xmldata.append(FnfapprovalList.get(i).getTCADMBalances());
                        xmldata.append("</TCADMBalances>");
                        xmldata.append("<Remark>");
                        xmldata.append("");
                        xmldata.append("</Remark>");
                        xmldata.append("<EmpDet>");
                        xmldata.append("EmpDet");
                        xmldata.append("</EmpDet>");
                        xmldata.append("<Scan>");
                        xmldata.append("ScanView");
                        xmldata.append("</Scan>");
                        xmldata.append("<View>");
                        xmldata.append("ScanView");
                        xmldata.append("</View>");
                        xmldata.append("<Flag>");
                        xmldata.append("");
                        xmldata.append("</Flag>");
                        xmldata.append("<hdnwriteoff>");
                        xmldata.append(FnfapprovalList.get(i).getHdnwriteoff());
                        xmldata.append("</hdnwriteoff>");
                        xmldata.append("<hdnaddition>");
                        xmldata.append(FnfapprovalList.get(i).getHdnaddition());
                        xmldata.append("</hdnaddition>");
                        xmldata.append("<hdndeduction>");
                        xmldata.append(FnfapprovalList.get(i).getHdndeduction());
                        xmldata.append("</hdndeduction>");
                        xmldata.append("<hdnNetFNFAmt>");
                        xmldata.append(FnfapprovalList.get(i).getHdnNetFNFAmt());
                        xmldata.append("</hdnNetFNFAmt>");
                        xmldata.append("</Table>");
                    }
                }
                xmldata.append("</Dataset>");
                // Posts with the current V_FilterBy; the revision post below passes an empty
                // filter instead.
                ElmsApprovalTask elmsPostingTask = new ElmsApprovalTask(V_UserId,V_Company,V_MenuId,satus,V_VoucherType,V_FilterBy,V_Unit,V_MenuSlNo,FnfApprovalActivity.this,xmldata.toString(),param,arrayList_removeIndex);
                elmsPostingTask.FN_CallTask();

            }else if(param.equalsIgnoreCase("Revision")){
                xmldata.append("<Dataset>");
                for (int i=0; i<FnfapprovalList.size(); i++){
                    if(FnfapprovalList.get(i).isCheckList()){
                        arrayList_removeIndex.add(FnfapprovalList.get(i).getPk_Id());
                        xmldata.append("<Table>");
                        xmldata.append("<Pk_Id>");
                        xmldata.append(FnfapprovalList.get(i).getPk_Id());
                        xmldata.append("</Pk_Id>");
                        xmldata.append("<Sr_no>");
                        xmldata.append("");
                        xmldata.append("</Sr_no>");
                        xmldata.append("<Chk>");
                        xmldata.append("true");
                        xmldata.append("</Chk>");
                        xmldata.append("<Approval>");
                        xmldata.append("RV");
                        xmldata.append("</Approval>");
                        xmldata.append("<EmpCode>");
                        xmldata.append(FnfapprovalList.get(i).getEmpCode());
                        xmldata.append("</EmpCode>");
                        xmldata.append("<EmpName>");
                        xmldata.append(FnfapprovalList.get(i).getEmpName());
                        xmldata.append("</EmpName>");
                        xmldata.append("<GrossFNFPaybale>");
                        xmldata.append(FnfapprovalList.get(i).getGrossPayable());
                        xmldata.append("</GrossFNFPaybale>");
                        xmldata.append("<Gratuity>");
                        xmldata.append(FnfapprovalList.get(i).getGratuity());
                        xmldata.append("</Gratuity>");
                        xmldata.append("<Addition>");
                        xmldata.append(FnfapprovalList.get(i).getAddition());
                        xmldata.append("</Addition>");
                        xmldata.append("<Deduction>");
                        xmldata.append(FnfapprovalList.get(i).getDeduction());
                        xmldata.append("</Deduction>");
                        xmldata.append("<chkGratuityAdjFlg>");
                        xmldata.append("false");
                        xmldata.append("</chkGratuityAdjFlg>");
                        xmldata.append("<GrdAdjAmt>");
                        xmldata.append(FnfapprovalList.get(i).getGrdAdjAmt());
                        xmldata.append("</GrdAdjAmt>");
                        xmldata.append("<WriteOff>");
                        xmldata.append(FnfapprovalList.get(i).getWriteOff());
                        xmldata.append("</WriteOff>");
                        xmldata.append("<TotalFnFPayable>");
                        xmldata.append(FnfapprovalList.get(i).getTotalFnFPayable());
                        xmldata.append("</TotalFnFPayable>");
                        xmldata.append("<TCADMBalances>");
                        xmldata.append(FnfapprovalList.get(i).getTCADMBalances());
                        xmldata.append("</TCADMBalances>");
                        xmldata.append("<Remark>");
                        xmldata.append("");
                        xmldata.append("</Remark>");
                        xmldata.append("<EmpDet>");
                        xmldata.append("EmpDet");
                        xmldata.append("</EmpDet>");
                        xmldata.append("<Scan>");
                        xmldata.append("ScanView");
                        xmldata.append("</Scan>");
                        xmldata.append("<View>");
                        xmldata.append("ScanView");
                        xmldata.append("</View>");
                        xmldata.append("<Flag>");
                        xmldata.append("");
                        xmldata.append("</Flag>");
                        xmldata.append("<hdnwriteoff>");
                        xmldata.append(FnfapprovalList.get(i).getHdnwriteoff());
                        xmldata.append("</hdnwriteoff>");
                        xmldata.append("<hdnaddition>");
                        xmldata.append(FnfapprovalList.get(i).getHdnaddition());
                        xmldata.append("</hdnaddition>");
                        xmldata.append("<hdndeduction>");
                        xmldata.append(FnfapprovalList.get(i).getHdndeduction());
                        xmldata.append("</hdndeduction>");
                        xmldata.append("<hdnNetFNFAmt>");
                        xmldata.append(FnfapprovalList.get(i).getHdnNetFNFAmt());
                        xmldata.append("</hdnNetFNFAmt>");
                        xmldata.append("</Table>");
                    }
                }
                xmldata.append("</Dataset>");
                // Sends the same row fields as the approve branch, but with "RV" and an empty
                // filter argument.
                ElmsApprovalTask elmsPostingTask = new ElmsApprovalTask(V_UserId,V_Company,V_MenuId,satus,V_VoucherType,"",V_Unit,V_MenuSlNo,FnfApprovalActivity.this,xmldata.toString(),param,arrayList_removeIndex);
                elmsPostingTask.FN_CallTask();
            }

        } catch (Exception e) {
            Log.e("FN_CallApproval", e.toString());
        }

    }


    /**
     * Shows a short message through generalScreenMode on the content view and stops the loading
     * spinner, leaving the list as it is.
     */
    public void Fn_ShowMessage(String message) {

        generalScreenMode.ShowErrorMesg(viewforsnackbar,message);
        fnf_progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the error text with the refresh button; tapping that button runs FN_BtnRelaodData
     * through onClick.
     */
    public void Fn_ShowErrorOnScreen(final String errorstr) {
        fnf_progressBar.setVisibility(View.GONE);
        fnf_lbl_error.setVisibility(View.VISIBLE);
        fnf_lbl_error.setText(errorstr);
        fnf_btn_refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Repeats the initial fetch with the same extras, but only when a connection is reported;
     * otherwise only a message is shown and the error label and refresh button stay visible.
     */
    public void FN_BtnRelaodData() {
        if (internet_conn.isConnectingToInternet()) {
            fnf_lbl_error.setVisibility(View.GONE);
            fnf_btn_refresh.setVisibility(View.GONE);
            fnf_progressBar.setVisibility(View.VISIBLE);

            // Passes the shared arrayList_removeIndex, which still holds the Pk_Ids from the last
            // post unless FN_CallApproval has since cleared it.
            ElmsApprovalTask elmsApprovalTask = new ElmsApprovalTask(V_UserId,V_Company,V_MenuId,Action,V_VoucherType,V_FilterBy,V_Unit,V_MenuSlNo,FnfApprovalActivity.this,"","",arrayList_removeIndex);
            elmsApprovalTask.FN_CallTask();

        } else {
            generalScreenMode.ShowErrorMesg(viewforsnackbar,"Internet Connection Unavialable");
        }

    }

    /**
     * Asks for confirmation. Yes opens a non-cancelable progress dialog, then calls
     * FN_CallApproval with status "A" for both approval and revision.
     */
    public void approvedialog(final String Message) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Message);
            builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    // Connectivity is checked before the progress dialog is created, so a missing
                    // connection shows only a message and no dialog is left open.
                    if (internet_conn.isConnectingToInternet()){
                        progressDialog = new ProgressDialog(FnfApprovalActivity.this);
                        progressDialog.setMessage("Processing");
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // The branch depends only on words in the message text, so the strings
                        // passed from onClick must keep "Approve" and "Revision".
                        if(Message.contains("Approve")){
                            FN_CallApproval("Approve","A");
                        }else if(Message.contains("Revision")){
                            FN_CallApproval("Revision","A");
                        }
                    }else{
                        generalScreenMode.ShowErrorMesg(viewforsnackbar,"Internet Connection UnAvailable...");
                    }
                }
            });

            builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {

                    dialog.dismiss();
                }
            });

            builder.create().show();
        }catch (Exception e){
            Log.e("Error approvedialog", e.toString());
        }
    }

    /**
     * Confirms a finished post; tapping OK is the only place this file sets the static change
     * flag.
     */
    public void FN_ShowSuccessDialog(String Message){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(FnfApprovalActivity.this);
            builder.setMessage(Message);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Static flag read outside this file; it is set only when the user taps OK,
                    // not when the dialog is merely shown.
                    MainNavigationDrawerActivity.V_ApprovalChanges = true;
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }catch (Exception e){
            Log.e("FN_ShowSuccessDialog", e.toString());
        }
    }

    /**
     * Finds the action toolbar and its two buttons, tints their icons and registers this activity
     * as their click listener; any lookup failure is logged and leaves the later fields null.
     */
    private void FN_ActionbuttonControl(){
        try {

            modeaccesstoolbarlayout = (ModeAccessToolbarLayout) findViewById(R.id.fabtoolbar);
            fabtoolbar_toolbar = (LinearLayout) findViewById(R.id.fabtoolbar_toolbar);

            // Both buttons are looked up inside the mode-access toolbar, so they must be its
            // descendants in the layout.
            approveLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.approveLayout);
            revisionLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.revisionLayout);

            img_approve   = (ImageView) findViewById(R.id.img_approve);
            img_revision = (ImageView) findViewById(R.id.img_revision);

            //Set Icon Colour
            img_approve.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp,R.color.actionbariconcolor));
            img_revision.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_revision_24dp,R.color.actionbariconcolor));

            approveLayout.setOnClickListener(this);
            revisionLayout.setOnClickListener(this);

            approveLayout.setVisibility(View.VISIBLE);
            revisionLayout.setVisibility(View.VISIBLE);

            view_approve = (View)findViewById(R.id.view_approve);
            view_revision = (View)findViewById(R.id.view_revision);

            view_approve.setVisibility(View.VISIBLE);


        }catch (Exception e){
            Log.e("Error FN_Actionbutton", e.toString());
        }
    }

    /**
     * Starts FNFEmpDet_AsyncTask for one employee with the codes given, passing this activity as
     * its context.
     */
    public void callFnfEmpDetATask(String V_Company, String V_UnitCode, String V_MenuCode, String V_EmpCode ,String V_UserCode) {
        FNFEmpDet_AsyncTask fnfEmpDet_asyncTask = new FNFEmpDet_AsyncTask(V_Company,V_UnitCode,V_MenuCode,V_EmpCode,V_UserCode,FnfApprovalActivity.this);
        fnfEmpDet_asyncTask.FN_CallTask();
    }

    /**
     * Installs the layout toolbar as the action bar, hides the home icon and lets
     * generalScreenMode apply the "FNF Approval" title for the current user.
     */
    private void setToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBarMainhome = getSupportActionBar();
        actionBarMainhome.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(FnfApprovalActivity.this,actionBarMainhome,V_UserId,"FNF Approval","");
    }

    /**
     * Defers to the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
