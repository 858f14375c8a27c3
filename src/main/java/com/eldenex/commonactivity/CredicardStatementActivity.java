/*
 * Loads credit-card transactions through CredicardTask, passing the company, the user id, "CC",
 * status "U" and the user name, and lists them in a RecyclerView. Data moves through two lists:
 * FN_InProcessData parses JSON rows into loadedDataArrayList, and FN_SuccessDashBoard copies them
 * into statementDataArrayList, which the inner StatementAdapter reads. FN_ErrorDashBoard hides the
 * progress bar and shows a message, and it also handles an empty result. Touches and resume
 * restart the static session timer.
 */
package com.eldenex.commonactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.CredicardTask;
import com.eldenex.Class.CreditCardDashBoardDetailData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// Statement of the user's credit-card transactions not yet claimed in a voucher
public class CredicardStatementActivity extends AppCompatActivity {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    RecyclerView recycler_statement;
    TextView lbl_error;
    ProgressBar progressBar;
    StatementAdapter statementAdapter;
    /**
     * The adapter reads only this list, and only FN_SuccessDashBoard changes it before calling
     * notifyDataSetChanged.
     */
    ArrayList<CreditCardDashBoardDetailData> statementDataArrayList = new ArrayList<>();
    /**
     * A staging list that each parse replaces with a new one.
     */
    ArrayList<CreditCardDashBoardDetailData> loadedDataArrayList = new ArrayList<>();
    /**
     * V_Status is sent to the task as the status argument, and V_Title becomes the action bar
     * title.
     */
    String V_UserId = "", V_Company = "", V_Title = "Credit Card Statement", V_Status = "U";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credicard_statement);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        V_UserId = globalVariable.Get_UserId();
        V_Company = globalVariable.Get_Company();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, V_Title, "Unclaimed");

        recycler_statement = (RecyclerView) findViewById(R.id.recycler_statement);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        statementAdapter = new StatementAdapter();
        recycler_statement.setLayoutManager(new LinearLayoutManager(this));
        recycler_statement.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_statement.setItemAnimator(new DefaultItemAnimator());
        recycler_statement.setAdapter(statementAdapter);

        // The progress bar stays visible until FN_SuccessDashBoard or FN_ErrorDashBoard hides it.
        progressBar.setVisibility(View.VISIBLE);
        new CredicardTask(this, this).FN_CallCredicard(V_Company, V_UserId, "CC", V_Status, globalVariable.Get_UserName());
    }

    // Runs on the task's thread: only reads the rows, the list is shown in FN_SuccessDashBoard
    public ArrayList<String> FN_InProcessData(String Status, JSONArray rows) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // A new list is assigned rather than the old one cleared, so the list the adapter
            // shows is left alone while parsing runs.
            loadedDataArrayList = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // getString throws if any key is missing, which stops the loop; rows parsed before
                // that stay in loadedDataArrayList, and result carries the exception text instead
                // of "1001".
                loadedDataArrayList.add(new CreditCardDashBoardDetailData(row.getString("COMPSHRTDESCR"), row.getString("EMPCODE"),
                        row.getString("CREDITCARDNUMBER"), row.getString("SUPPLIER"), row.getString("VOUCHERDATE"),
                        row.getString("BATCHNUMBER"), row.getString("STARTDATE"), row.getString("ENDDATE"), row.getString("AMOUNT"),
                        row.getString("BALANCEAMT"), row.getString("ADJUSTEDAMT")));
            }
            // Added only after every row has parsed; on failure the single entry is the exception
            // text.
            result.add("1001");
        } catch (Exception e) {
            Log.e("FN_InProcessData", e.toString());
            result.add(e.toString());
        }
        return result;
    }

    public void FN_SuccessDashBoard(String Status) {
        progressBar.setVisibility(View.GONE);
        // Clearing and refilling keeps the same list instance the adapter holds, so
        // notifyDataSetChanged makes it show the new rows.
        statementDataArrayList.clear();
        statementDataArrayList.addAll(loadedDataArrayList);
        statementAdapter.notifyDataSetChanged();
        // An empty load goes through FN_ErrorDashBoard with "No Records Found..." and the same
        // Status.
        if (statementDataArrayList.size() == 0) {
            FN_ErrorDashBoard(Status, "No Records Found...");
        } else {
            lbl_error.setVisibility(View.GONE);
        }
    }

    /**
     * Only the progress bar and label change; statementDataArrayList is not touched, so rows from
     * an earlier load stay on screen.
     */
    public void FN_ErrorDashBoard(String Status, String message) {
        progressBar.setVisibility(View.GONE);
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(message);
    }

    /**
     * An inner, non-static class, so it reads the activity's statementDataArrayList and
     * getResources directly.
     */
    public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView lbl_creditCardNo, lbl_supplier, lbl_voucherDate, lbl_batchNumber, lbl_amount, lbl_adjustedAmt, lbl_balanceAmt;

            public MyViewHolder(View view) {
                super(view);
                lbl_creditCardNo = (TextView) view.findViewById(R.id.lbl_creditCardNo);
                lbl_supplier = (TextView) view.findViewById(R.id.lbl_supplier);
                lbl_voucherDate = (TextView) view.findViewById(R.id.lbl_voucherDate);
                lbl_batchNumber = (TextView) view.findViewById(R.id.lbl_batchNumber);
                lbl_amount = (TextView) view.findViewById(R.id.lbl_amount);
                lbl_adjustedAmt = (TextView) view.findViewById(R.id.lbl_adjustedAmt);
                lbl_balanceAmt = (TextView) view.findViewById(R.id.lbl_balanceAmt);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.credicard_statement_row, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            CreditCardDashBoardDetailData data = statementDataArrayList.get(position);
            // The currency text from resources plus a space goes in front of the three amount
            // fields.
            String rs = getResources().getString(R.string.Rs) + " ";
            holder.lbl_creditCardNo.setText(data.getV_CredicardNumber());
            holder.lbl_supplier.setText(data.getV_Supplier());
            holder.lbl_voucherDate.setText(data.getV_voucherDate());
            holder.lbl_batchNumber.setText(data.getV_batchNumber());
            holder.lbl_amount.setText(rs + data.getV_amount());
            holder.lbl_adjustedAmt.setText(rs + data.getV_adjustedAmt());
            holder.lbl_balanceAmt.setText(rs + data.getV_balanceAmt());
        }

        @Override
        public int getItemCount() {
            // The count follows statementDataArrayList, so the list is empty until
            // FN_SuccessDashBoard copies rows into it.
            return statementDataArrayList.size();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
