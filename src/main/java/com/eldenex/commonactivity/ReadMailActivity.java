/*
 * Fetches the user's mails from the mail service and lists them; opening one shows it in
 * MailViewActivity. onCreate starts ReadMail_Task, whose background step FN_ReadMail fills
 * readMailDataArrayList and returns a status list. onPostExecute then either builds
 * ReadMailAdapter over that list or shows a message. FN_SetSelectedValuepos keeps a marked-mail
 * count in the toolbar, and FN_CallViewMail passes one mail on to MailViewActivity.
 */
package com.eldenex.commonactivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ReadMailData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.ReadMailAdapter;
import com.eldenex.library.GeneralScreenMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// The user's mails with bills, as the mail server passes them on (ReadMailAttachment.aspx)
public class ReadMailActivity extends AppCompatActivity {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    WebService webService;
    RecyclerView recycler_readmail;
    TextView lbl_error;
    ProgressBar progressBar;
    ReadMailAdapter readMailAdapter;
    ArrayList<ReadMailData> readMailDataArrayList = new ArrayList<>();
    /**
     * _MailModeType is passed to ReadMailAdapter when the list is built.
     */
    String V_UserId = "", V_Title = "Email", _MailModeType = "SERVER";
    /**
     * Running count of marked mails, changed by each toggle call rather than recounted from the
     * list.
     */
    int V_SelectedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_mail);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        webService = new WebService(this);
        V_UserId = globalVariable.Get_UserId();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, V_Title, "");

        recycler_readmail = (RecyclerView) findViewById(R.id.recycler_readmail);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        progressBar.setVisibility(View.VISIBLE);
        // Runs on the thread-pool executor, so it does not queue behind other AsyncTasks on the
        // serial default executor.
        new ReadMail_Task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the background thread: it posts the user id as P_UserId to MailAttachmentReadUrl and
     * reads TABLE0. The returned list starts with "1001" on success, with "1002" followed by the
     * server message, or with the exception text.
     */
    public ArrayList<String> FN_ReadMail() {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject();
            obj.put("P_UserId", V_UserId);
            String response = webService.FN_GetDataFromService(GeneralScreenMode.MailAttachmentReadUrl, obj.toString());
            JSONArray jsonArray = new JSONObject(response).getJSONArray("TABLE0");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                // A row with RESULT is a status row, not a mail. A no-records message (any letter
                // case) is skipped so that the empty list is reported later; any other message
                // stops reading at once, keeping the mails added before it.
                if (row.has("RESULT")) {
                    if (!row.getString("MESSAGE").toLowerCase().contains("no records found")) {
                        result.add("1002");
                        result.add(row.getString("MESSAGE"));
                        return result;
                    }
                } else {
                    // Each mail starts unmarked (the false argument).
                    readMailDataArrayList.add(new ReadMailData(false, row.getString("MAILFROM"), row.getString("SUBJECT"),
                            row.getString("RECEIVEDDATE"), row.getString("BODYTEXT"), row.getString("CONTENTTYPE"),
                            row.getString("MESSAGEID"), row.getString("ATTACHMENTS")));
                }
            }
            result.add("1001");
        } catch (Exception e) {
            Log.e("FN_ReadMail", e.toString());
            result.add(e.toString());
        }
        return result;
    }

    private class ReadMail_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;

        @Override
        protected Void doInBackground(Void... voids) {
            authresult = FN_ReadMail();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressBar.setVisibility(View.GONE);
            if (authresult.get(0).equals("1001")) {
                // The adapter and the list's layout are set up only here, on the main thread,
                // after the background step has finished filling readMailDataArrayList.
                readMailAdapter = new ReadMailAdapter(readMailDataArrayList, ReadMailActivity.this, ReadMailActivity.this, _MailModeType);
                recycler_readmail.setLayoutManager(new LinearLayoutManager(ReadMailActivity.this));
                recycler_readmail.addItemDecoration(new DividerItemDecoration(ReadMailActivity.this, LinearLayoutManager.VERTICAL));
                recycler_readmail.setItemAnimator(new DefaultItemAnimator());
                recycler_readmail.setAdapter(readMailAdapter);
                // A successful read with no mail rows still shows a message.
                if (readMailDataArrayList.size() == 0) {
                    FN_ShowError("No Records Found...");
                }
            } else if (authresult.get(0).equals("1002")) {
                FN_ShowError(authresult.get(1));
            } else {
                // Any other first element is the exception text from FN_ReadMail.
                FN_ShowError(authresult.get(0));
            }
        }
    }

    public void FN_ShowError(String message) {
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(message);
    }

    public void FN_SetSelectedValuepos(int position, boolean selected) {
        // For example, marking two mails and unmarking one leaves 1, shown as Selected 1; at zero
        // the toolbar text is empty.
        V_SelectedCount = V_SelectedCount + (selected ? 1 : -1);
        generalScreenMode.Fn_setSupportActionBar(this, getSupportActionBar(), V_UserId, V_Title,
                V_SelectedCount > 0 ? "Selected " + V_SelectedCount : "");
    }

    public void FN_CallViewMail(int position) {
        Intent intent = new Intent(this, MailViewActivity.class);
        // The whole ReadMailData goes as a Serializable extra under the key that MailViewActivity
        // reads.
        intent.putExtra("ReadMailData", readMailDataArrayList.get(position));
        startActivity(intent);
        generalScreenMode.Animation(1);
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
