/*
 * Edits one utility expense row of a recurring expense entry in a dialog-styled activity. onCreate
 * reads the mode, action, row list and context values from the launching intent. It binds the
 * views, fills them for an existing row and sets which fields can be edited for the mode and
 * action pair. The user picks a utility id through HelpMasterActivity and splits the amount across
 * cost centres through CostCenterDetails; onActivityResult copies both picks back into the shared
 * V_ fields. Save checks the fields and the net payable, rejects a utility id already in the list,
 * and returns the row and cost-centre list with result code 1; delete returns only the index.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.CostCenterData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.UtilityRecurringExpensesData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class UtilityDetails extends Activity implements View.OnClickListener {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection connection;
    SessionTimerClass sessionTimerClass;
    /**
     * Every row of the parent list, replaced in onCreate by the bundle's list; it supplies the row
     * at Index when one is edited and is scanned on save for a repeated utility id.
     */
    ArrayList<UtilityRecurringExpensesData> utilityDataArrayList=new ArrayList<UtilityRecurringExpensesData>();
    UtilityRecurringExpensesData utilityExpensesData;
    CostCenterData costCenterData;

    /**
     * The cost-centre split for this row. It comes from the bundle when Action is modify, is
     * replaced each time CostCenterDetails returns, is forwarded to that screen and is sent back
     * on save.
     */
    ArrayList<CostCenterData> costCenterDataArrayList=new ArrayList<CostCenterData>();

    Bundle bundle;

    EditText txtUtilityId,txtCostCenter,txtUtiIdentificationNo,txtFrequency,txtNetPayable;
    CrossIcon_EditText txtUnitConsumed,txtamount,txtAddition,txtDeduction;

    EditText txtGSTAmount;
    Button btnsave,btncancel,btndel,btncostcenter;
    LinearLayout liner_NetPayable,liner_GSTAmount;
    ImageButton helpUtilityId,helpCostCenter;
    TextView lbl_errormesg;
    /**
     * Both are compared case-insensitively with "add" and "modify". Mode and Action together pick
     * the field states; Action alone decides whether an existing row is loaded and how save treats
     * the cost-centre list.
     */
    String V_Mode="",V_Action="";
    /**
     * Index is the edited row's position in utilityDataArrayList; it is returned by save and
     * delete and lets the duplicate scan skip the row itself. V_PK_ID is copied from a loaded row
     * into the rebuilt one and stays 0 for a new row.
     */
    int Index=0,V_PK_ID=0;
    /**
     * v_OnCstCntrChngFlag is set during save: always "Y" in add mode, otherwise "Y" only after a
     * cost-centre result arrived in this dialog. An empty flag with Action modify lets save skip
     * the cost-centre list check.
     */
    String V_UtilityId="",V_UtiIdentificationNo="",V_Frequency="",v_OnCstCntrChngFlag="";
    /**
     * V_Addition and V_Deduction start at "0.00" and are reset to "0" whenever their fields are
     * blank, so the parse steps in save never see an empty string.
     */
    String V_UnitConsumed="",V_Amount="",V_CostCenter="",V_Userid="",V_Addition="0.00",V_Deduction="0.00";
    String V_InvoiceDate="",V_Voucherno="",V_Company="",V_PayToId="",V_SubCategory="",V_GSTNo="",V_Unit="";
    /**
     * V_NetPayable equal to exactly "0.00" tells save that no cost-centre amount is present yet; a
     * loaded row or a cost-centre result replaces it.
     */
    String  V_HSNNo="",V_CostCenterBasedOn="",V_GSTAmount="0.00",V_NetPayable="0.00";
    /**
     * 1001 tags the utility id lookup and 1002 the cost-centre screen; onActivityResult handles
     * either only when the result code is 1.
     */
    public final int Dialog_RequestCode = 1001;
    public final int Dialog_CostCenter = 1002;
    /**
     * The amount last handed to CostCenterDetails, or the loaded amount in modify mode; it is sent
     * again while the amount text has not changed since.
     */
    String hdnAmount="";
    /**
     * isTextChanged is set by the amount watcher on every change, including setText from code, and
     * cleared when the cost-centre screen takes the current amount. costCenterModified turns true
     * once a cost-centre result is applied. isGSTChanged is read from the bundle only when Action
     * is modify.
     */
    boolean isTextChanged=true,costCenterModified=false,isGSTChanged=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utilitydetails);

        try {
            // Replaces the thread policy with one that detects nothing, so network or disk calls
            // made on this thread are not flagged by StrictMode.
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.ThreadPolicy policy =
                        new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            // Gives the window its dialog background and the pausedialog animation style.
            getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.windowAnimations = R.style.pausedialog;

            globalVariable=(GlobalVariable)getApplicationContext();
            generalScreenMode=new GeneralScreenMode(this);
            connection=new Internet_Connection(this);
            sessionTimerClass =new SessionTimerClass(this);

            // The user id is only forwarded to the cost-centre screen.
            V_Userid=globalVariable.Get_UserId();

            bundle = getIntent().getExtras();

            // The intent must carry extras with Mode and Action; if either is missing, toLowerCase
            // throws, the catch at the end logs it and the remaining setup is skipped.
            V_Mode = bundle.getString("Mode");
            V_Action = bundle.getString("Action");
            utilityDataArrayList = (ArrayList<UtilityRecurringExpensesData>)bundle.getSerializable("utilityExpensesData");

            V_GSTNo = bundle.getString("GSTNo");
            V_HSNNo = bundle.getString("HSNNo");


            // A new row added to a new entry: only the context values are read, with no Index,
            // voucher number or row data.
            if( V_Mode.toLowerCase().equals("add") && V_Action.toLowerCase().equals("add" )){

                Log.e("V_Mode", V_Mode);
                V_Unit = bundle.getString("Unit");
                V_SubCategory = bundle.getString("SubCategory");
                V_Company = bundle.getString("Company");
                V_PayToId = bundle.getString("PayToId");
                V_Frequency = bundle.getString("Frequency");
                V_InvoiceDate = bundle.getString("InvoiceDate");

            }
            else
            {
                V_InvoiceDate = bundle.getString("InvoiceDate");
                V_Voucherno = bundle.getString("voucherNo");
                // Every other pair reads Index; when Action is not add, the row at that index then
                // supplies the field values, and its frequency replaces the one from the bundle.
                Index = bundle.getInt("Index");
                V_Unit = bundle.getString("Unit");
                V_SubCategory = bundle.getString("SubCategory");
                V_Company = bundle.getString("Company");
                V_PayToId = bundle.getString("PayToId");
                V_Frequency = bundle.getString("Frequency");

                if(V_Action.toLowerCase().equals("add"))
                {

                }
                else
                {
                    // Index must lie within the list's bounds, or get throws and setup stops in
                    // the catch.
                    utilityExpensesData = utilityDataArrayList.get(Index);
                    V_UtilityId = utilityExpensesData.getV_UtilityId();
                    V_UtiIdentificationNo = utilityExpensesData.getV_UtlIdentificationNo();
                    V_Frequency = utilityExpensesData.getV_Frequency();
                    V_UnitConsumed = utilityExpensesData.getV_UnitConsumed();
                    V_Amount = utilityExpensesData.getV_Amount();
                    V_PK_ID = utilityExpensesData.getV_PkId();
                    V_Addition = utilityExpensesData.getV_Addition();
                    V_Deduction = utilityExpensesData.getV_Deduction();
                    V_GSTAmount = utilityExpensesData.getV_GSTAmount();
                    V_NetPayable = utilityExpensesData.getV_NetPayable();
                }
            }

            if(V_Action.toLowerCase().equals("modify"))
            {
                // Only a row being modified brings its existing cost-centre split and the GST
                // change flag.
                costCenterDataArrayList = (ArrayList<CostCenterData>)bundle.getSerializable("costCenterDataRow");
                isGSTChanged = bundle.getBoolean("isGSTChanged");

                // The amount field is filled from V_Amount by FN_LoadData below
                if(isGSTChanged && V_Mode.toUpperCase().equals("ADD"))
                {
                    // With the amount blank, both save and the cost-centre button stop at "Enter
                    // Amount" until a new value is typed.
                    V_Amount="";
                }

            }

            // Views are bound first because loading and enabling both write to them.
            FN_Controls();
            FN_LoadData(V_Action);
            FN_Enable_Disable_Cntr(V_Mode);

            // FN_LoadData's setText on the amount field has already fired the watcher, so clearing
            // isTextChanged after it treats the loaded amount as unchanged; hdnAmount keeps it for
            // the next cost-centre call.
            if(V_Mode.toLowerCase().equals("modify"))
            {
                isTextChanged=false;
                hdnAmount=V_Amount;
            }

        } catch (Exception e) {
            Log.e("Error onCreate",e.toString());
        }


    }
    /**
     * Each touch or key event stops and starts the static SessionTimerClass timer.
     */
    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }
    /**
     * A new SessionTimerClass is built for this activity each time it comes to the front, then the
     * static timer is stopped and started.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        sessionTimerClass =new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }
    @Override
    public void onClick(View v) {

        Intent intent;
        try {
            switch(v.getId()){

                case R.id.helpUtilityId:

                    // The lookup opens only when Action is ADD, so a modified row keeps its
                    // utility id. GST number, unit, pay-to id, sub category and frequency travel
                    // as ParamStr2 to ParamStr6, and the pick returns to onActivityResult under
                    // request code 1001.
                    if(V_Action.toUpperCase().equals("ADD")){
                        intent = new Intent(this, HelpMasterActivity.class);
                        intent.putExtra("Target","UtilityId");
                        intent.putExtra("ColumnName","Expense_utilityid_reccuring");
                        intent.putExtra("pValue","%");
                        intent.putExtra("ParamStr1", "ADD");
                        intent.putExtra("ParamStr2", V_GSTNo);
                        intent.putExtra("ParamStr3", V_Unit);
                        intent.putExtra("FltrColumn", "");
                        intent.putExtra("ParamStr4", V_PayToId );
                        intent.putExtra("ParamStr5", V_SubCategory);
                        intent.putExtra("ParamStr6", V_Frequency);
                        intent.putExtra("OnlineOffline", "Online");
                        startActivityForResult(intent, Dialog_RequestCode);
                    }

                    break;

                case R.id.btnsave:

                    lbl_errormesg.setText("");

                        // Save re-reads the id, amount, addition and deduction from the fields,
                        // because the cost-centre result may have overwritten them.
                        V_UtilityId=txtUtilityId.getText().toString();
                        V_Amount=txtamount.getText().toString();
                        V_Addition=txtAddition.getText().toString();
                        V_Deduction=txtDeduction.getText().toString();

                        if (V_Addition.equals("")) {V_Addition="0";}
                        if (V_Deduction.equals("")) {V_Deduction="0";}

                    if (V_Amount.isEmpty() || txtamount.getText().toString().equals("")){
                        txtamount.setError("Enter Amount");
                        break;
                    }
                    else {

                        float ccTotalAMt = 0;
                        for (int i = 0; i < costCenterDataArrayList.size(); i++) {
                            ccTotalAMt += Float.parseFloat(costCenterDataArrayList.get(i).getV_Total());

                        }

                        int AMount = Math.round(Float.parseFloat(V_Amount));
                        int TotalAMount = Math.round(ccTotalAMt);

                            // Stops the save until a cost-centre split or a loaded row has given a
                            // net payable other than the literal "0.00".
                            if(V_NetPayable.equals("0.00")){
                                lbl_errormesg.setText("Please save cost center amount");
                                break;
                            }

                        // Add mode always marks the cost centre as changed; other modes only if a
                        // split arrived in this dialog. Both branches check id, units consumed and
                        // amount in that order, and the first empty one is marked and ends the
                        // save.
                        if(V_Mode.toLowerCase().equals("add")){
                            v_OnCstCntrChngFlag="Y";
                            if(V_UtilityId.isEmpty()){
                                txtUtilityId.setError("Select Utility Id");
                                break;
                            }
                            else if(txtUnitConsumed.getText().toString().equals("")){
                                txtUnitConsumed.setError("Enter Unit Consumed");
                                break;
                            }
                            else if(V_Amount.isEmpty()){
                                txtamount.setError("Enter Amount");
                                break;
                            }
                        }
                    else
                        {
                            if(costCenterModified) v_OnCstCntrChngFlag="Y";
                            else v_OnCstCntrChngFlag="";

                            if(V_UtilityId.isEmpty()){
                                txtUtilityId.setError("Select Utility Id");
                                break;
                            }
                            else if(txtUnitConsumed.getText().toString().equals("")){
                                txtUnitConsumed.setError("Enter Unit Consumed");
                                break;
                            }
                            else if(V_Amount.isEmpty()){
                                txtamount.setError("Enter Amount");
                                break;
                            }
                        }


                        // Amount plus addition minus deduction plus GST must round to the same
                        // whole number as the net payable. Example: 1000 + 50 - 20 + 180 = 1210
                        // against "1210.0" passes; changing the amount to 1100 gives 1310 and asks
                        // for the cost centre again.
                        if(Math.round(Double.parseDouble(V_Amount)+ Double.parseDouble(V_Addition)- Double.parseDouble(V_Deduction)+ Double.parseDouble(V_GSTAmount))!=Math.round(Double.parseDouble(V_NetPayable))){
                            lbl_errormesg.setText("Amount changed.Select Cost center again");
                            break;
                        }

                    // A modified row whose split was not redone skips the list check below and
                    // takes the plain save path; every other case needs at least one cost-centre
                    // row.
                    if(!(V_Action.toLowerCase().equals("modify") && v_OnCstCntrChngFlag.equals(""))) {

                        if(costCenterDataArrayList.size()>0){


                        // The id comparison ignores case and surrounding spaces. With ids ["EB01",
                        // "Water"], modifying Index 0 to "eb01 " is allowed, while adding another
                        // "EB01" is rejected.
                        boolean duplicate = false;
                        if(utilityDataArrayList!=null)
                        {
                            int iPosition = 0;
                            for(UtilityRecurringExpensesData item: utilityDataArrayList)
                            {
                                String expenseGroupId=item.getV_UtilityId().toLowerCase().trim();
                                if(expenseGroupId.equals(V_UtilityId.toLowerCase().trim()))
                                {
                                    if(V_Action.toLowerCase().equals("modify") && Index==iPosition)
                                    {

                                    }
                                    else
                                    {
                                        duplicate=true;
                                        break;
                                    }

                                }
                                iPosition++;
                            }
                        }

                        if(duplicate)
                        {
                            txtUtilityId.setError("Utility Id Already Selected");
                            break;
                        }

                            // Units consumed and amount are read again just before the row is
                            // rebuilt; the last two constructor arguments are empty strings.
                            V_UnitConsumed=txtUnitConsumed.getText().toString();
                            V_Amount=txtamount.getText().toString();

                            utilityExpensesData=new UtilityRecurringExpensesData(V_UtiIdentificationNo,V_Frequency,V_UtilityId,V_UnitConsumed,
                                    V_Amount,V_PK_ID,V_CostCenterBasedOn,v_OnCstCntrChngFlag,V_Addition,V_Deduction,V_GSTAmount,
                                    V_NetPayable,"","");

                            // The result carries Action, Index, the rebuilt row and the
                            // cost-centre list with result code 1; the dialog then finishes and
                            // plays Animation(4).
                            intent = new Intent(this, UtilityExpenseBkgActivity.class);
                            intent.putExtra("Action", V_Action);
                            intent.putExtra("Index", Index);
                            intent.putExtra("UtilityExpData", utilityExpensesData);
                            intent.putExtra("CostCenterData", costCenterDataArrayList);
                            setResult(1, intent);
                            finish();
                            generalScreenMode.Animation(4);
                            break;

                        }
                        else{
                            // Reached when the split is required and the list is empty.
                            lbl_errormesg.setText("Select Cost Center");
                            break;
                        }

                    }
                    else
                    {
                        // Same duplicate scan as above; reached only for a modified row whose
                        // split was not redone, so the list from the bundle is returned unchanged.
                        boolean duplicate = false;
                        if(utilityDataArrayList!=null)
                        {
                            int iPosition = 0;
                            for(UtilityRecurringExpensesData item: utilityDataArrayList)
                            {
                                String expenseGroupId=item.getV_UtilityId().toLowerCase().trim();
                                if(expenseGroupId.equals(V_UtilityId.toLowerCase().trim()))
                                {
                                    if(V_Action.toLowerCase().equals("modify") && Index==iPosition)
                                    {

                                    }
                                    else
                                    {
                                        duplicate=true;
                                        break;
                                    }

                                }
                                iPosition++;
                            }
                        }

                        if(duplicate)
                        {
                            txtUtilityId.setError("Utility Id Already Selected");
                            break;
                        }

                        V_UnitConsumed=txtUnitConsumed.getText().toString();
                        V_Amount=txtamount.getText().toString();

                        utilityExpensesData=new UtilityRecurringExpensesData(V_UtiIdentificationNo,V_Frequency,V_UtilityId,V_UnitConsumed,V_Amount,V_PK_ID,V_CostCenterBasedOn,v_OnCstCntrChngFlag,V_Addition,V_Deduction,V_GSTAmount,
                                V_NetPayable,"","");

                        intent = new Intent(this, UtilityExpenseBkgActivity.class);
                        intent.putExtra("Action", V_Action);
                        intent.putExtra("Index", Index);
                        intent.putExtra("UtilityExpData", utilityExpensesData);
                        intent.putExtra("CostCenterData", costCenterDataArrayList);
                        setResult(1, intent);
                        finish();
                        generalScreenMode.Animation(4);
                        break;

                    }

                    }



                case R.id.btncancel:

                    // Cancel sets no result, so the caller receives the activity default,
                    // RESULT_CANCELED.
                    finish();
                    generalScreenMode.Animation(4);
                    break;

                case R.id.btndel:

                    // Delete sends only Action "Delete" and Index, with no field checks.
                    intent = new Intent(this, UtilityExpenseBkgActivity.class);
                    intent.putExtra("Action", "Delete");
                    intent.putExtra("Index", Index);
                    setResult(1, intent);
                    finish();
                    generalScreenMode.Animation(4);
                    break;


                case R.id.btncostcenter:

                    // Blank addition or deduction are sent to the cost-centre screen as "0".
                    V_UtilityId=txtUtilityId.getText().toString();
                    V_Addition=txtAddition.getText().toString();
                    V_Deduction=txtDeduction.getText().toString();

                    if (V_Addition.equals("")) {V_Addition="0";}
                    if (V_Deduction.equals("")) {V_Deduction="0";}
                    // spAction is "SI" in add mode and in modify mode after the amount text
                    // changed, "GE" in modify mode when it did not change but GST did, and "SE"
                    // otherwise. For example, modify mode with an untouched amount and
                    // isGSTChanged false keeps "SE".
                    String spAction="SE";
                    if(V_Mode.toUpperCase().equals("ADD"))
                    {
                        // When the amount text has not changed since the last call, the stored
                        // hdnAmount is sent instead of the field text.
                        if(isTextChanged)
                        {
                            V_Amount = txtamount.getText().toString();
                            hdnAmount = V_Amount;
                            isTextChanged=false;
                        }
                        else
                        {
                            V_Amount = hdnAmount;
                        }
                        spAction="SI";
                    }
                    else if(V_Mode.toUpperCase().equals("MODIFY"))
                    {

                        if(isTextChanged)
                        {
                            V_Amount = txtamount.getText().toString();
                            hdnAmount = V_Amount;
                            isTextChanged=false;
                            spAction="SI";
                        }
                        else
                        {
                            V_Amount = hdnAmount;
                            if(isGSTChanged)
                            {
                                spAction="GE";
                            }
                        }
                    }
                    else
                    {
                        // Any other mode sends the field text as is and keeps spAction "SE".
                        V_Amount = txtamount.getText().toString();
                    }
                    // Same checks and order as save: id, then units consumed, then amount.
                    if(V_UtilityId.isEmpty())
                    {
                        txtUtilityId.setError("Select Utility Id");
                        break;
                    }
                    else if(txtUnitConsumed.getText().toString().equals("")){
                        txtUnitConsumed.setError("Enter Unit Consumed");
                        break;
                    }
                    else if(V_Amount.isEmpty()){
                        txtamount.setError("Enter Amount");
                        break;
                    }
                    // Unit goes out twice, as Unit and RecrUnit; the chosen split returns under
                    // request code 1002, and Animation(1) plays as the screen opens.
                    intent = new Intent(this, CostCenterDetails.class);
                    intent.putExtra("UserId", V_Userid);
                    intent.putExtra("Utilityid", V_UtilityId);
                    intent.putExtra("Amount", V_Amount);
                    intent.putExtra("InvoiceDate", V_InvoiceDate);
                    intent.putExtra("VoucherNo", V_Voucherno);
                    intent.putExtra("GSTNo", V_GSTNo);
                    intent.putExtra("PayToId", V_PayToId);
                    intent.putExtra("HSNNo", V_HSNNo);
                    intent.putExtra("Unit", V_Unit);
                    intent.putExtra("Mode", V_Mode);
                    intent.putExtra("Addition", V_Addition);
                    intent.putExtra("Deduction", V_Deduction);
                    intent.putExtra("spAction", spAction);
                    intent.putExtra("screenAction", "");
                    intent.putExtra("costCenterDataArrayList", costCenterDataArrayList);
                    intent.putExtra("Company", V_Company);
                    intent.putExtra("RecrUnit", V_Unit);

                    startActivityForResult(intent, Dialog_CostCenter);
                    generalScreenMode.Animation(1);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("onClick", e.toString());
        }

    }

    /**
     * Binds every view field and registers this activity as click listener for the lookup and the
     * four buttons; FN_LoadData and FN_Enable_Disable_Cntr rely on these fields being set.
     */
    public void FN_Controls(){


        liner_GSTAmount=(LinearLayout)findViewById(R.id.liner_GSTAmount);
        liner_NetPayable=(LinearLayout)findViewById(R.id.liner_NetPayable);

        txtUtilityId=(EditText)findViewById(R.id.txtUtilityId);
        txtUtiIdentificationNo=(EditText)findViewById(R.id.txtUtiIdentificationNo);
        txtFrequency=(EditText)findViewById(R.id.txtFrequency);
        txtUnitConsumed=(CrossIcon_EditText)findViewById(R.id.txtUnitConsumed);
        txtamount=(CrossIcon_EditText) findViewById(R.id.txtAmount);

        txtAddition=(CrossIcon_EditText)findViewById(R.id.txtAddition);
        txtDeduction=(CrossIcon_EditText)findViewById(R.id.txtDeduction);
        txtCostCenter=(EditText)findViewById(R.id.txtCostCenter);


        txtGSTAmount=(EditText)findViewById(R.id.txtGSTAmount);
        txtNetPayable=(EditText)findViewById(R.id.txtNetPayable);


        helpUtilityId=(ImageButton)findViewById(R.id.helpUtilityId);
        helpCostCenter=(ImageButton)findViewById(R.id.helpCostCenter);

        lbl_errormesg=(TextView)findViewById(R.id.lbl_errormesg);

        btncostcenter=(Button)findViewById(R.id.btncostcenter);
        btnsave=(Button)findViewById(R.id.btnsave);
        btncancel=(Button)findViewById(R.id.btncancel);
        btndel=(Button)findViewById(R.id.btndel);

        helpUtilityId.setOnClickListener(this);
        btncostcenter.setOnClickListener(this);
        btnsave.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        btndel.setOnClickListener(this);

        // Both editor listeners return false, so the keyboard action keeps its default handling.
        txtUnitConsumed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        txtamount.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        // Any change to the amount, typed or set from code, marks it as changed so the next
        // cost-centre call reads the field.
        txtamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isTextChanged=true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }

    /**
     * Sets field states for four mode and action pairs plus a fallback. Utility id, identification
     * number and frequency always get "d"; units consumed, amount and cost centre get "e" in the
     * four pairs and "d" in the fallback.
     */
    public void FN_Enable_Disable_Cntr(String Mode){

        lbl_errormesg.setText("");
        if( Mode.toLowerCase().equals("add") && V_Action.toLowerCase().equals("add" ) ){

            generalScreenMode.txt_enable_disable("d",txtUtilityId);
            generalScreenMode.txt_enable_disable("d",txtUtiIdentificationNo);
            generalScreenMode.txt_enable_disable("d",txtFrequency);
            generalScreenMode.txt_enable_disable("e",txtUnitConsumed);
            generalScreenMode.txt_enable_disable("e",txtamount);
            generalScreenMode.txt_enable_disable("e",txtCostCenter);

            // New rows hide delete and the GST and net payable rows; onActivityResult shows the
            // latter once a split arrives.
            btndel.setVisibility(View.GONE);
            liner_GSTAmount.setVisibility(View.GONE);
            liner_NetPayable.setVisibility(View.GONE);

            helpUtilityId.setOnClickListener(this);
            btncostcenter.setOnClickListener(this);
            btnsave.setOnClickListener(this);
            btncancel.setOnClickListener(this);

        }
        else if(Mode.toLowerCase().equals("add") && V_Action.toLowerCase().equals("modify" )){

            generalScreenMode.txt_enable_disable("d",txtUtilityId);
            generalScreenMode.txt_enable_disable("d",txtUtiIdentificationNo);
            generalScreenMode.txt_enable_disable("d",txtFrequency);
            generalScreenMode.txt_enable_disable("e",txtUnitConsumed);
            generalScreenMode.txt_enable_disable("e",txtamount);
            generalScreenMode.txt_enable_disable("e",txtCostCenter);

            generalScreenMode.txt_enable_disable("d",txtGSTAmount);
            generalScreenMode.txt_enable_disable("d",txtNetPayable);



            helpUtilityId.setOnClickListener(this);
            btncostcenter.setOnClickListener(this);
            btndel.setOnClickListener(this);
            btnsave.setOnClickListener(this);
            btncancel.setOnClickListener(this);

        }
        else if(Mode.toLowerCase().equals("modify") && V_Action.toLowerCase().equals("add" ) ){

            generalScreenMode.txt_enable_disable("d",txtUtilityId);
            generalScreenMode.txt_enable_disable("d",txtUtiIdentificationNo);
            generalScreenMode.txt_enable_disable("d",txtFrequency);
            generalScreenMode.txt_enable_disable("e",txtUnitConsumed);
            generalScreenMode.txt_enable_disable("e",txtamount);
            generalScreenMode.txt_enable_disable("e",txtCostCenter);

            btndel.setVisibility(View.GONE);
            liner_GSTAmount.setVisibility(View.GONE);
            liner_NetPayable.setVisibility(View.GONE);

            helpUtilityId.setEnabled(true);
            helpUtilityId.setOnClickListener(this);
            btncostcenter.setOnClickListener(this);
            btnsave.setOnClickListener(this);
            btncancel.setOnClickListener(this);

        }
        else if(Mode.toLowerCase().equals("modify") && V_Action.toLowerCase().equals("modify")){

            generalScreenMode.txt_enable_disable("d",txtUtilityId);
            generalScreenMode.txt_enable_disable("d",txtUtiIdentificationNo);
            generalScreenMode.txt_enable_disable("d",txtFrequency);
            generalScreenMode.txt_enable_disable("e",txtUnitConsumed);
            generalScreenMode.txt_enable_disable("e",txtamount);
            generalScreenMode.txt_enable_disable("e",txtCostCenter);

            generalScreenMode.txt_enable_disable("d",txtGSTAmount);
            generalScreenMode.txt_enable_disable("d",txtNetPayable);

            // Needs a non-empty cost-centre list from the bundle. When the first row's basis is
            // "A", addition and deduction get "d", as onActivityResult does after a split.
            if(costCenterDataArrayList.get(0).getV_CostCenterBasedOn().toUpperCase().equals("A")){

                generalScreenMode.txt_enable_disable("d",txtAddition);
                generalScreenMode.txt_enable_disable("d",txtDeduction);

            }



            // The lookup button is disabled, and onClick opens it only for Action ADD anyway.
            helpUtilityId.setEnabled(false);

            btncostcenter.setOnClickListener(this);
            btndel.setOnClickListener(this);
            btnsave.setOnClickListener(this);
            btncancel.setOnClickListener(this);

        }
        else{

            // Any other pair gets every field "d", hides and disables save and delete, and hides
            // the cross icons; cancel and the cost-centre button still respond.
            generalScreenMode.txt_enable_disable("d",txtUtilityId);
            generalScreenMode.txt_enable_disable("d",txtUtiIdentificationNo);
            generalScreenMode.txt_enable_disable("d",txtFrequency);
            generalScreenMode.txt_enable_disable("d",txtUnitConsumed);
            generalScreenMode.txt_enable_disable("d",txtamount);
            generalScreenMode.txt_enable_disable("d",txtCostCenter);

            generalScreenMode.txt_enable_disable("d",txtGSTAmount);
            generalScreenMode.txt_enable_disable("d",txtNetPayable);

            generalScreenMode.txt_enable_disable("d",txtAddition);
            generalScreenMode.txt_enable_disable("d",txtDeduction);

            btndel.setVisibility(View.GONE);
            btnsave.setVisibility(View.GONE);

            helpUtilityId.setEnabled(false);
            btndel.setEnabled(false);
            btnsave.setEnabled(false);

            btncancel.setOnClickListener(this);
            btncostcenter.setOnClickListener(this);

            txtUnitConsumed.hideCrossIcon();
            txtamount.hideCrossIcon();
            txtAddition.hideCrossIcon();
            txtDeduction.hideCrossIcon();

        }


    }

    /**
     * Fills every field from the V_ values for any action other than add. The amount setText fires
     * the watcher, which onCreate allows for in modify mode.
     */
    public void FN_LoadData(String Action){
        try {

            if(!Action.toLowerCase().equals("add" )){
                txtUtilityId.setText(V_UtilityId);
                txtUtiIdentificationNo.setText(V_UtiIdentificationNo);
                txtFrequency.setText(V_Frequency);
                txtUnitConsumed.setText(V_UnitConsumed);
                txtamount.setText(V_Amount);
                txtCostCenter.setText(V_CostCenter);
                txtAddition.setText(V_Addition);
                txtDeduction.setText(V_Deduction);
                txtGSTAmount.setText(V_GSTAmount);
                txtNetPayable.setText(V_NetPayable);
             }

        } catch (Exception e) {
            Log.e("FN_LoadData",e.toString());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        String Target = "";
        HelpmasterData helpmasterData;
        try {

            lbl_errormesg.setText("");

            Log.e("requestCode",String.valueOf(requestCode));
            Log.e("resultCode", String.valueOf(resultCode));

            // Only result code 1 is handled, so a closed lookup leaves the fields as they were.
            if (requestCode == Dialog_RequestCode && resultCode == 1) {
                Log.e("onActivityResult1","====================");

                Target = result.getStringExtra("Target");
                helpmasterData = (HelpmasterData) result.getSerializableExtra("HelpmasterData");

                // For target "utilityid", columns 1, 3 and 4 of the picked row become id,
                // identification number and frequency, and earlier error marks on those fields are
                // cleared.
                switch (Target.toLowerCase().toString())
                {
                    case "utilityid":

                        V_UtilityId=helpmasterData.getV_Col1().toString();
                        V_UtiIdentificationNo=helpmasterData.getV_Col3().toString();
                        V_Frequency=helpmasterData.getV_Col4().toString();

                        txtUtilityId.setError(null);
                        txtUtiIdentificationNo.setError(null);
                        txtFrequency.setError(null);

                        txtUtilityId.setText(V_UtilityId);
                        txtUtiIdentificationNo.setText(V_UtiIdentificationNo);
                        txtFrequency.setText(V_Frequency);

                        break;


                    default:
                        break;
                }
            }

            // Sums the returned split. Example: two rows with basis "A", amounts 500 and 500,
            // additions 20 and 30, deductions 10 and 10, GST 90 and 90, totals 600 and 610 give
            // amount "1000.0", addition "50.0", deduction "20.0", GST "180.0" and net payable
            // "1210.0".
            if (requestCode ==Dialog_CostCenter  && resultCode == 1) {
                costCenterDataArrayList = (ArrayList<CostCenterData>) result.getSerializableExtra("CostCenterData");
                float V_Total=0,V_CTotAmount=0,V_CTotGstAmont=0,V_CAddition=0,V_CDeduction=0;
                for(int i=0;i<costCenterDataArrayList.size();i++){
                    V_Total+=Float.parseFloat(costCenterDataArrayList.get(i).getV_Total());
                    V_CTotGstAmont+=Float.parseFloat(costCenterDataArrayList.get(i).getV_GSTAmount());

                    // Only rows with basis "A" add to amount, addition and deduction; every row
                    // adds to total and GST.
                    if(costCenterDataArrayList.get(i).getV_CostCenterBasedOn().toUpperCase().equals("A")){
                        V_CTotAmount+=Float.parseFloat(costCenterDataArrayList.get(i).getV_Amount());
                        V_CAddition+=Float.parseFloat(costCenterDataArrayList.get(i).getV_Addition());
                        V_CDeduction+=Float.parseFloat(costCenterDataArrayList.get(i).getV_Deduction());
                    }


                }

                liner_GSTAmount.setVisibility(View.VISIBLE);
                liner_NetPayable.setVisibility(View.VISIBLE);

                // The first row's basis decides whether the summed amount, addition and deduction
                // replace the typed values; the list must hold at least one row here.
                if(costCenterDataArrayList.get(0).getV_CostCenterBasedOn().toUpperCase().equals("A")){

                    V_Amount=V_CTotAmount+"";
                    V_Addition=V_CAddition+"";
                    V_Deduction=V_CDeduction+"";

                    // This setText fires the amount watcher, so the next cost-centre call in add
                    // or modify mode sends this summed amount with spAction "SI".
                    txtamount.setText(""+V_Amount);
                    txtAddition.setText(""+V_Addition);
                    txtDeduction.setText(""+V_Deduction);

                    generalScreenMode.txt_enable_disable("d",txtAddition);
                    generalScreenMode.txt_enable_disable("d",txtDeduction);
                }

                // Float concatenation stores values such as "180.0", so the net payable no longer
                // equals the literal "0.00" that save checks for.
                V_GSTAmount=V_CTotGstAmont+"";
                V_NetPayable=V_Total+"";

                txtGSTAmount.setText(""+V_GSTAmount);
                txtNetPayable.setText(""+V_NetPayable);
                // Makes save set the change flag to "Y" in non-add modes, which then requires a
                // non-empty cost-centre list.
                costCenterModified=true;

            }

        } catch (Exception e) {
            Log.e("Log",e.toString());
        }
    }
    /**
     * Only delegates; the Animation(4) transitions are played by the callers after finish returns.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
