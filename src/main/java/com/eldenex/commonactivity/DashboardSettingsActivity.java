/*
 * Shows the dashboard names in a multi-choice ListView, pre-checks them from the saved list, and
 * on save writes one DashboardPriorityData for each name with its id and checked state.
 * dashboardNames and dashboardIds are parallel arrays matched by index both when loading and when
 * saving, so they must keep the same length and order. The view button opens
 * ViewDashboardSettingsActivity instead. Saving ends with result 1 and closes, unless too many
 * rows are checked.
 */
package com.eldenex.commonactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.DashboardPriorityData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.LocalPersistence;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.dashboard.ViewDashboardSettingsActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

// Which dashboards the home screen shows (favourites, at most GlobalVariable.MaxStaticDashboards);
// saved as "DashboardPriorityData", which MainNavigationDrawerActivity reads back on result 1
public class DashboardSettingsActivity extends AppCompatActivity implements View.OnClickListener {
    // the dashboards MainNavigationDrawerActivity can show, with their dashboard codes
    final String[] dashboardNames = {"My Approval", "My Reimbursement", "In Process", "Paid Vouchers", "My Credit Cards Details", "Unsettle Advances"};
    /**
     * Index i here belongs to index i of dashboardNames, for example "My Approval" with "MBD4".
     */
    final String[] dashboardIds = {"MBD4", "MBD3", "MBD1", "MBD2", "MBD7", "MBD11"};
    ListView listview_dashboards;
    TextView lbl_error;
    Button btn_save, btn_view;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_settings);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        generalScreenMode.Fn_setSupportActionBar(DashboardSettingsActivity.this, actionBar, globalVariable.Get_UserId(), "Dashboard Settings", "");

        lbl_error = (TextView) findViewById(R.id.lbl_error);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_view = (Button) findViewById(R.id.btn_view);
        btn_view.setOnClickListener(this);
        listview_dashboards = (ListView) findViewById(R.id.listview_dashboards);
        // Multiple-choice mode is what makes getCheckedItemPositions track every checked row for
        // FN_SaveRecords.
        listview_dashboards.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview_dashboards.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, dashboardNames));

        // the settings saved before
        Object savedData = LocalPersistence.readObjectFromFile(this, "DashboardPriorityData");
        // With no saved data every row starts unchecked.
        if (savedData != null) {
            // Saved entries are matched by id, so an entry whose id is not in dashboardIds is
            // ignored, and a saved false leaves its row unchecked.
            for (DashboardPriorityData dashboardPriorityData : (ArrayList<DashboardPriorityData>) savedData) {
                for (int i = 0; i < dashboardIds.length; i++) {
                    if (dashboardIds[i].equals(dashboardPriorityData.getDashboardID())) {
                        listview_dashboards.setItemChecked(i, dashboardPriorityData.isFavorite());
                    }
                }
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch restarts the shared static session timer.
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new timer object is built for this activity on each resume, before the static timer is
        // restarted.
        sessionTimerClass = new SessionTimerClass(DashboardSettingsActivity.this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            FN_SaveRecords();
        } else if (v.getId() == R.id.btn_view) {
            // the analysis dashboards (region, sub-category, cost centre, user, voucher)
            startActivity(new Intent(DashboardSettingsActivity.this, ViewDashboardSettingsActivity.class));
            generalScreenMode.Animation(1);
        }
    }

    public void FN_SaveRecords() {
        // Positions never touched may be missing from this array; get(i) returns false for them,
        // so they count as not favourite.
        SparseBooleanArray checked = listview_dashboards.getCheckedItemPositions();
        ArrayList<DashboardPriorityData> dashboardPriorityDataArrayList = new ArrayList<>();
        int favoriteCount = 0;
        for (int i = 0; i < dashboardNames.length; i++) {
            boolean isFavorite = checked.get(i);
            if (isFavorite) {
                favoriteCount++;
            }
            // Every dashboard is saved, checked or not, so the file always holds the full list in
            // array order with its flag.
            dashboardPriorityDataArrayList.add(new DashboardPriorityData(dashboardNames[i], dashboardIds[i], isFavorite));
        }
        // Example: with a limit of 3, four checked rows give favoriteCount 4 > 3, so the error
        // shows and nothing is written or closed; exactly 3 passes.
        if (favoriteCount > globalVariable.getMaxStaticDashboards()) {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Maximum " + globalVariable.getMaxStaticDashboards() + " Dashboards can be set...");
            return;
        }
        LocalPersistence.writeObjectToFile(this, dashboardPriorityDataArrayList, "DashboardPriorityData");
        // Result code 1 is set only after the file is written, so a caller that reads the file on
        // this code gets the new settings.
        setResult(1);
        finish();
        generalScreenMode.Animation(2);
    }
}
