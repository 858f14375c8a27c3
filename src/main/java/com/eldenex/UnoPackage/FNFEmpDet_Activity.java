/*
 * Shows one employee's settlement in a tabbed pager. onCreate takes four serialized lists from the
 * launching intent and hands each one to its tab fragment before the pager adapter is built. It
 * titles the toolbar with the first employee's code and name. The session timer restarts on resume
 * and on every user touch, so the session only runs out while the screen sits idle.
 */
package com.eldenex.UnoPackage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.eldenex.Class.FNFEmpDetData0;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.fnfEmpDetData1;
import com.eldenex.Class.fnfEmpDetData2;
import com.eldenex.Fragment.Attachment_Fragment;
import com.eldenex.Fragment.Deductions_Fragment;
import com.eldenex.Fragment.Earnings_Fragment;
import com.eldenex.Fragment.EmpDetails_Fragment;
import com.eldenex.adapter.FNFEmpDetAdapter;
import com.eldenex.library.GeneralScreenMode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

// Full-and-final settlement of one employee: details, earnings, deductions and attachments as tabs
public class FNFEmpDet_Activity extends AppCompatActivity {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    View viewforsnackbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * V_TAG stays empty when the first list arrives empty, and then the toolbar shows no employee
     * tag.
     */
    String V_UserId = "", V_Title = "FNF Employee Details", V_TAG = "";
    ArrayList<FNFEmpDetData0> FNFEmpDetData0ArrayList = new ArrayList<>();
    ArrayList<fnfEmpDetData1> FNFEmpDetData1ArrayList = new ArrayList<>();
    ArrayList<fnfEmpDetData2> FNFEmpDetData2ArrayList = new ArrayList<>();
    ArrayList<ScanFileData> FNFEmpDetData4ArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fnf_emp_det);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        V_UserId = globalVariable.Get_UserId();

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry all four lists under these keys, because the first one
        // is read below without a null check.
        FNFEmpDetData0ArrayList = (ArrayList<FNFEmpDetData0>) bundle.getSerializable("fnfempdetarraylist");
        FNFEmpDetData1ArrayList = (ArrayList<fnfEmpDetData1>) bundle.getSerializable("fnfempdetarraylist2");
        FNFEmpDetData2ArrayList = (ArrayList<fnfEmpDetData2>) bundle.getSerializable("fnfempdetarraylist3");
        FNFEmpDetData4ArrayList = (ArrayList<ScanFileData>) bundle.getSerializable("fnfempdetarraylist4");
        if (FNFEmpDetData0ArrayList.size() > 0) {
            // Only the first row is used; for example, EmpCode 102 and EmpName X give the tag "102
            // - X".
            V_TAG = FNFEmpDetData0ArrayList.get(0).getEmpCode() + " - " + FNFEmpDetData0ArrayList.get(0).getEmpName();
        }

        // This must run after V_TAG is set, because the toolbar is titled with V_TAG here.
        Fn_setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        viewforsnackbar = findViewById(android.R.id.content);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);

        // The fragments read the lists they show from these
        new EmpDetails_Fragment(FNFEmpDetData0ArrayList);
        Earnings_Fragment.getInstance(FNFEmpDetData1ArrayList);
        Deductions_Fragment.getInstance(FNFEmpDetData2ArrayList);
        Attachment_Fragment.getInstance(FNFEmpDetData4ArrayList);

        // The adapter is built only after the fragments above have received their lists.
        viewPager.setAdapter(new FNFEmpDetAdapter(getSupportFragmentManager()));
        // Up to three pages on each side of the current one stay alive, so with four tabs none is
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void Fn_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Only the app icon is hidden here; GeneralScreenMode fills the rest of the bar with the
        // user id, title and tag.
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, V_Title, V_TAG);
    }

    public void Fn_ShowMessage(String message) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, message);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The idle countdown restarts on every touch, key or trackball event on this screen.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is built for this activity on each resume, before the shared
        // static timer is restarted.
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
