/*
 * Shows one mail that ReadMailActivity passes in under the "ReadMailData" extra: sender, subject,
 * received time and body, followed by a list of its attachments. onCreate fills the labels from
 * that object and turns its comma-separated attachment names into file paths for
 * MailAttachmentAdapter. goToViewFileMode hands a chosen attachment to GeneralScreenMode, together
 * with a ScanFileData describing it. The static session timer restarts on every user interaction
 * and on resume.
 */
package com.eldenex.commonactivity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.MailAttachmentAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

// One mail with its attachments; an attachment is fetched from the mail server the first time it is opened
public class MailViewActivity extends AppCompatActivity {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    TextView lbl_mailfrom, lbl_subject, lbl_maildate, lbl_mailbody;
    RecyclerView recycler_attachment;
    MailAttachmentAdapter mailAttachmentAdapter;
    ReadMailData readMailData;
    /**
     * Full paths of the attachments, built in onCreate and shown by MailAttachmentAdapter.
     */
    ArrayList<String> attachmentPathList = new ArrayList<>();
    String V_UserId = "", V_Title = "Email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_view);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        V_UserId = globalVariable.Get_UserId();
        // Read under the same key that ReadMailActivity.FN_CallViewMail uses when it starts this
        // screen.
        readMailData = (ReadMailData) getIntent().getSerializableExtra("ReadMailData");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, V_Title, "");

        lbl_mailfrom = (TextView) findViewById(R.id.lbl_mailfrom);
        lbl_subject = (TextView) findViewById(R.id.lbl_subject);
        lbl_maildate = (TextView) findViewById(R.id.lbl_maildate);
        lbl_mailbody = (TextView) findViewById(R.id.lbl_mailbody);
        recycler_attachment = (RecyclerView) findViewById(R.id.recycler_attachment);

        lbl_mailfrom.setText(readMailData.get_MailFromId());
        lbl_subject.setText(readMailData.get_MailSubject());
        // "[+]" matches a literal plus, and only the text before the first plus is kept. For
        // example, "10:15:00 +0530" shows as "10:15:00 ".
        lbl_maildate.setText(readMailData.get_MailRecivedDate().split("[+]")[0]);
        // A content type containing html in any letter case is rendered with Html.fromHtml; any
        // other type is shown as raw text.
        if (readMailData.get_MailContentType().toLowerCase().contains("html")) {
            lbl_mailbody.setText(Html.fromHtml(readMailData.get_MailBodyText()));
        } else {
            lbl_mailbody.setText(readMailData.get_MailBodyText());
        }

        // Attachments are kept in the app's mail folder under their own names
        for (String fileName : readMailData.get_Attachments().split(",")) {
            // Blank names, such as those from an empty attachment string or a trailing comma, are
            // skipped. For example, "a.pdf, b.jpg" gives two paths, ending in /a.pdf and /b.jpg.
            if (fileName.trim().length() > 0) {
                attachmentPathList.add(GeneralScreenMode.MailAttachmentPath + "/" + fileName.trim());
            }
        }
        mailAttachmentAdapter = new MailAttachmentAdapter(this, attachmentPathList, this);
        recycler_attachment.setLayoutManager(new LinearLayoutManager(this));
        recycler_attachment.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_attachment.setItemAnimator(new DefaultItemAnimator());
        recycler_attachment.setAdapter(mailAttachmentAdapter);
    }

    public void goToViewFileMode(String filePath, String fileName, int position) {
        // Describes the file for the viewer: the extension in upper case, the source GALLERY and
        // this user's id.
        ScanFileData scanFileData = new ScanFileData("temp", 0, 0, "", fileName, filePath,
                generalScreenMode.FN_GetFileExtension(fileName).toUpperCase(), "", "GALLERY", "", "", V_UserId, "", null);
        // The remote address passed along is MailAttachmentUrl followed by FromDrive, a comma and
        // the file name.
        generalScreenMode.goToViewFileMode(this, filePath, fileName, GeneralScreenMode.MailAttachmentUrl + "FromDrive," + fileName, scanFileData);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key press stops and restarts the static session timer.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is made for this activity each time it returns to the front.
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
