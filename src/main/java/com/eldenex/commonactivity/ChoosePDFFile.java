/*
 * Walks external storage recursively on creation, gathering each .pdf file as a map of name, path
 * and size, and gives the list to ChoosePDFAdapter. returnIntent takes a picked entry, refuses a
 * path already in the caller's scanFileDataArrayList, turns the path into an external-storage
 * document Uri, and finishes with RESULT_OK. Touches and resume restart the static session timer.
 */
package com.eldenex.commonactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ChoosePDFAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

// Lists the PDF files on the device storage; the chosen one goes back to the caller as a document Uri
public class ChoosePDFFile extends AppCompatActivity {

    RecyclerView recycler_pdffiles;
    TextView lbl_error;
    ChoosePDFAdapter choosePDFAdapter;
    SessionTimerClass sessionTimerClass;
    /**
     * Filled only by FN_ListPDF; each entry holds the keys FileName, FilePath and FileSize.
     */
    ArrayList<HashMap<String, String>> pdfFileList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    File rootDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pdf_file);
        sessionTimerClass = new SessionTimerClass(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("Select a PDF");

        // Without this extra the list stays empty, so returnIntent never refuses a pick as already
        // attached.
        if (getIntent().hasExtra("scanFileDataArrayList")) {
            scanFileDataArrayList = (ArrayList<ScanFileData>) getIntent().getSerializableExtra("scanFileDataArrayList");
        }
        recycler_pdffiles = (RecyclerView) findViewById(R.id.recycler_pdffiles);
        lbl_error = (TextView) findViewById(R.id.lbl_error);

        // Kept in a field because returnIntent removes this path prefix from the chosen file.
        rootDir = Environment.getExternalStorageDirectory();
        // The whole scan runs in onCreate before the adapter exists, so the list is complete when
        // it is first shown.
        FN_ListPDF(rootDir);
        // An empty result only shows a message; the adapter is still attached, holding the empty
        // list.
        if (pdfFileList.size() == 0) {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("No PDF Files Found...");
        }
        choosePDFAdapter = new ChoosePDFAdapter(this, this, pdfFileList);
        recycler_pdffiles.setLayoutManager(new LinearLayoutManager(this));
        recycler_pdffiles.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_pdffiles.setItemAnimator(new DefaultItemAnimator());
        recycler_pdffiles.setAdapter(choosePDFAdapter);
    }

    /**
     * Depth-first recursion that appends to the shared pdfFileList and never clears it, so a
     * second call would add every file again.
     */
    public void FN_ListPDF(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for directories it cannot read, and those are skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                FN_ListPDF(file);
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                HashMap<String, String> filedata = new HashMap<>();
                filedata.put("FileName", file.getName());
                filedata.put("FilePath", file.getPath());
                // Integer division rounds down: a 1500-byte file shows as 1 KB, and a file under
                // 1024 bytes shows as 0 KB.
                filedata.put("FileSize", (file.length() / 1024) + " KB");
                pdfFileList.add(filedata);
            }
        }
    }

    public void returnIntent(HashMap<String, String> filedata) {
        String filePath = filedata.get("FilePath");
        for (ScanFileData scanFileData : scanFileDataArrayList) {
            // Paths are compared as exact strings, so the same file reached through a different
            // path string is not caught.
            if (filePath.equals(scanFileData.getV_FilePath())) {
                lbl_error.setVisibility(View.VISIBLE);
                lbl_error.setText("File Already Attached...");
                return;
            }
        }
        // Same form as the system document picker: the part after ':' is the path under the storage root
        String relativePath = filePath.substring(rootDir.getPath().length() + 1);
        Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + relativePath);
        Log.e("ChoosePDFFile", uri.toString());
        Intent intent = new Intent();
        intent.setData(uri);
        // Grants read access on the Uri to the receiver of this result.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch stops and restarts the shared static timer, so it counts idle time from the
        // last interaction.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is built for this activity on each resume, before the static
        // timer is restarted.
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
