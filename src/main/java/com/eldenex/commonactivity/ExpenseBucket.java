/*
 * Lists the user's credit-card transactions waiting to be booked, lets the user mark rows and
 * change a row's sub-category, and books the marked rows as one voucher. FN_LoadExpenseBucket
 * starts ExpenseBuckettask. The task's rows go through FN_InProcessData into loadedDataArrayList,
 * and then FN_SuccessExpense or FN_ErrorExpense updates the screen. expenseDataArrayList is the
 * list given to ExpenseBucketAdjAdapter, and the public methods that take a position act on that
 * row and redraw it. When the public static V_CreditCardChanges flag is true, onResume clears it
 * and reloads.
 */
package com.eldenex.commonactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.ExpenseBuckettask;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.ExpenseData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ExpenseBucketAdjAdapter;
import com.eldenex.dialog.ExpenseBucketFilter;
import com.eldenex.library.GeneralScreenMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// Credit-card transactions waiting to be booked: the user marks them, may change their sub-category, and books a voucher
public class ExpenseBucket extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it can be set without a reference to this activity. onCreate resets it, and
     * onResume reloads once when it finds it true.
     */
    public static boolean V_CreditCardChanges = false;

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    View viewforsnackbar;
    RecyclerView recycler_expensebucket;
    TextView lbl_error, lbl_totalamount;
    ProgressBar progressBar;
    Button btnbook;
    ImageButton imgbtn_filter;
    ExpenseBucketAdjAdapter expenseBucketAdjAdapter;
    /**
     * Rows bound to the adapter; each entry carries its marked flag and its currently selected
     * sub-category. It is refilled in place from loadedDataArrayList.
     */
    ArrayList<ExpenseData> expenseDataArrayList = new ArrayList<>();
    /**
     * Staging list written by FN_InProcessData and copied into expenseDataArrayList by
     * FN_SuccessExpense.
     */
    ArrayList<ExpenseData> loadedDataArrayList = new ArrayList<>();
    String V_UserId = "", V_Title = "Expense Bucket";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_bucket);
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
        recycler_expensebucket = (RecyclerView) findViewById(R.id.recycler_expensebucket);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        lbl_totalamount = (TextView) findViewById(R.id.lbl_totalamount);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnbook = (Button) findViewById(R.id.btnbook);
        imgbtn_filter = (ImageButton) findViewById(R.id.imgbtn_filter);
        btnbook.setOnClickListener(this);
        imgbtn_filter.setOnClickListener(this);

        // The adapter is given the expenseDataArrayList object itself; later loads clear and
        // refill this same object rather than assign a new list.
        expenseBucketAdjAdapter = new ExpenseBucketAdjAdapter(expenseDataArrayList, this, "ADD", this);
        recycler_expensebucket.setLayoutManager(new LinearLayoutManager(this));
        recycler_expensebucket.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_expensebucket.setItemAnimator(new DefaultItemAnimator());
        recycler_expensebucket.setAdapter(expenseBucketAdjAdapter);

        // Cleared before the first load so that a value left true by an earlier instance of this
        // static field does not cause a second load in the first onResume.
        V_CreditCardChanges = false;
        FN_LoadExpenseBucket();
    }

    /**
     * Shows the progress bar, hides any earlier message and the Book button, and shows a zero
     * total before asking ExpenseBuckettask for the rows. The rows already on screen stay until
     * FN_SuccessExpense replaces them.
     */
    public void FN_LoadExpenseBucket() {
        progressBar.setVisibility(View.VISIBLE);
        lbl_error.setVisibility(View.GONE);
        btnbook.setVisibility(View.GONE);
        FN_Sum(0.00);
        new ExpenseBuckettask(this, this).FN_CallExpenseBucket("MBD9", V_UserId, "", "", "", "");
    }

    // Runs on the task's thread: only reads the rows, the list is shown in FN_SuccessExpense
    public ArrayList<String> FN_InProcessData(String Action, JSONArray rows) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // A fresh list on each call, so rows from an earlier load never mix in. If a getString
            // call throws, the list keeps the rows read up to that point.
            loadedDataArrayList = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Every row starts unmarked (the false argument). EXPSUBCATEGORY and DECSR are
                // passed again as the last four arguments, after that flag.
                loadedDataArrayList.add(new ExpenseData(row.getString("HDNMENUID"), row.getString("HDNSCREENURL"),
                        row.getString("HDNDASHBOARDSHRTDESCR"), row.getString("HDNDASHBOARDDESCR"), row.getString("HDNDASHBOARDTYPE"),
                        row.getString("HDNSRNO"), row.getString("HDNCOMPANY"), row.getString("HDNUNIT"), row.getString("HDNVOUCHERTYPE"),
                        row.getString("HDNPKID"), row.getString("HDNAMOUNT"), row.getString("HDNADJUSTEDAMOUNT"),
                        row.getString("VOUCHERAMOUNT"), row.getString("MERCHANTDESCR"), row.getString("TRANDATE"),
                        row.getString("CREDITCARDNUMBER"), row.getString("EXPSUBCATEGORY"), row.getString("DECSR"),
                        row.getString("HDNOPTIONSUBCATEGORIES"), row.getString("HDNSCREENNAVIGAIONAPPL"),
                        row.getString("HDNSCREENNAVIGAIONURL"), row.getString("HDNMAILNAVIGAIONAPPL"),
                        row.getString("HDNMAILNAVIGAIONURL"), false,
                        row.getString("EXPSUBCATEGORY"), row.getString("DECSR"), row.getString("EXPSUBCATEGORY"), row.getString("DECSR")));
            }
            // Appended only when every row was read; on an exception the returned list holds the
            // exception text instead.
            result.add("1001");
        } catch (Exception e) {
            Log.e("FN_InProcessData", e.toString());
            result.add(e.toString());
        }
        return result;
    }

    public void FN_SuccessExpense(String Action) {
        progressBar.setVisibility(View.GONE);
        // Clears and refills the adapter's list rather than replacing it. Marks made before the
        // reload are gone, because the new ExpenseData objects start unmarked.
        expenseDataArrayList.clear();
        expenseDataArrayList.addAll(loadedDataArrayList);
        expenseBucketAdjAdapter.notifyDataSetChanged();
        // An empty result is shown as text in the error label, through the same method used for
        // errors.
        if (expenseDataArrayList.size() == 0) {
            FN_ErrorExpense(Action, "No Records Found...");
        }
    }

    /**
     * Shows the message in the label that FN_LoadExpenseBucket hid, and stops the progress bar.
     */
    public void FN_ErrorExpense(String Action, String message) {
        progressBar.setVisibility(View.GONE);
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(message);
    }

    public void FN_ErrorMesg(String message) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, message);
    }

    /**
     * Stores the mark on the row, then shows Book only while at least one row is marked. It
     * recounts the whole list through FN_SelectedList on each call.
     */
    public void FN_SetSelectedValuepos(int position, boolean selected) {
        expenseDataArrayList.get(position).setV_Chk(selected);
        btnbook.setVisibility(FN_SelectedList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void FN_Sum(Double Sum) {
        // The total appears as the Rs string resource, a space, and the amount formatted by
        // GeneralScreenMode.
        lbl_totalamount.setText(getResources().getString(R.string.Rs) + " " + generalScreenMode.FN_DoubleToString(Sum));
    }

    /**
     * Undoes a sub-category change on one row by copying its _org code and description back and
     * redrawing only that row.
     */
    public void FN_SetOriginalSubcategory(int position) {
        ExpenseData expenseData = expenseDataArrayList.get(position);
        expenseData.setV_SelectedSubCategory(expenseData.getV_SelectedSubCategory_org());
        expenseData.setV_SelectedSubCategoryDescr(expenseData.getV_SelectedSubCategoryDescr_org());
        expenseBucketAdjAdapter.notifyItemChanged(position);
    }

    // Options come as "code~description" separated by commas
    public void FN_Subcategorylist_Dialog(final int position, String optionSubcategories) {
        // codes and descriptions stay index-aligned, so the dialog's which index picks from both.
        // For example, "01~Fuel, 02~Food, ,03" gives codes [01, 02, 03] and descriptions [Fuel,
        // Food, 03]: the blank entry is skipped, and an entry without ~ uses its code as its
        // description.
        final ArrayList<String> codes = new ArrayList<>();
        final ArrayList<String> descriptions = new ArrayList<>();
        for (String option : optionSubcategories.split(",")) {
            if (option.trim().length() > 0) {
                String[] parts = option.split("~");
                codes.add(parts[0].trim());
                descriptions.add(parts.length > 1 ? parts[1].trim() : parts[0].trim());
            }
        }
        // An empty or all-blank option string ends here with a snackbar message and no dialog.
        if (codes.size() == 0) {
            FN_ErrorMesg("No Sub Category Available...");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Sub Category");
        builder.setItems(descriptions.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the selected code and description change; the _org values stay, so
                // FN_SetOriginalSubcategory can still restore them.
                expenseDataArrayList.get(position).setV_SelectedSubCategory(codes.get(which));
                expenseDataArrayList.get(position).setV_SelectedSubCategoryDescr(descriptions.get(which));
                expenseBucketAdjAdapter.notifyItemChanged(position);
            }
        });
        builder.show();
    }

    /**
     * Returns the marked rows in display order. The entries are the same ExpenseData objects held
     * by the list, not copies.
     */
    public ArrayList<ExpenseData> FN_SelectedList() {
        ArrayList<ExpenseData> selectedList = new ArrayList<>();
        for (ExpenseData expenseData : expenseDataArrayList) {
            if (expenseData.isV_Chk()) {
                selectedList.add(expenseData);
            }
        }
        return selectedList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnbook:
                FN_BookVoucher();
                break;
            case R.id.imgbtn_filter:
                startActivity(new Intent(this, ExpenseBucketFilter.class));
                generalScreenMode.Animation(3);
                break;
        }
    }

    // Opens the voucher booking with the marked transactions (MB_EmpExpBooking "SD")
    public void FN_BookVoucher() {
        ArrayList<ExpenseData> selectedList = FN_SelectedList();
        if (selectedList.size() == 0) {
            FN_ErrorMesg("Select Transactions To Book...");
            return;
        }
        // The first marked row sets the voucher type that every other marked row must match. A
        // mismatch stops booking before any call is made.
        ExpenseData first = selectedList.get(0);
        StringBuilder transactionXml = new StringBuilder("<Dataset>");
        for (ExpenseData expenseData : selectedList) {
            if (!expenseData.getV_hdnVoucherType().equals(first.getV_hdnVoucherType())) {
                FN_ErrorMesg("Select Transactions Of One Voucher Type...");
                return;
            }
            // Each marked row adds one Table element holding its PK_ID and its currently selected
            // sub-category, not the loaded one. For example, PKs 11 and 12 give a Dataset with two
            // Table elements in that order.
            transactionXml.append("<Table><PK_ID>").append(expenseData.getV_hdnPKID()).append("</PK_ID><ExpSubCategory>")
                    .append(expenseData.getV_SelectedSubCategory()).append("</ExpSubCategory></Table>");
        }
        transactionXml.append("</Dataset>");
        VoucherViewDetails voucherViewDetails = new VoucherViewDetails(this);
        // The voucher type and the transaction string come from the marked rows; company, location
        // and pay-to id come from GlobalVariable.
        voucherViewDetails.FN_CallScreenViewDetails1("SD", globalVariable.Get_Company(), globalVariable.getLocShortCd(), "", V_UserId,
                "", first.getV_hdnVoucherType(), "M", transactionXml.toString(), globalVariable.getV_PayToID());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key press on this screen stops and restarts the static session timer.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is made for this activity each time it returns to the front,
        // before the static timer is restarted.
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
        // A voucher booked from here changes the bucket
        if (V_CreditCardChanges) {
            // Cleared before reloading, so one change causes exactly one reload.
            V_CreditCardChanges = false;
            FN_LoadExpenseBucket();
        }
    }
}
