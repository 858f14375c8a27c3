package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.Help.Aboutus;
import com.eldenex.Help.AppPermissions;
import com.eldenex.Help.GSTActivity;
import com.eldenex.commonactivity.DashboardSettingsActivity;
import com.eldenex.dashboard.ViewDashboardSettingsActivity;
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationDrawerActivityTest extends AppTestSupport {


    /** The device's running task, with the home screen on top (the approval card looks at it). */
    private void runningHomeScreen() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainNavigationDrawerActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    private Menu drawer(MainNavigationDrawerActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    /** The drawer holds the chosen module's menus; Back goes to the module list to choose another module. */
    @Test
    public void drawerShowsTheChosenModuleAndBackReturnsToTheModuleList() {
        runningHomeScreen();
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        grid.performItemClick(grid.getChildAt(1), 1, 0);   // Fixed Asset
        MainNavigationDrawerActivity assets = Robolectric.buildActivity(MainNavigationDrawerActivity.class,
                shadowOf(modules).getNextStartedActivity()).setup().get();
        assertTrue(drawer(assets).findItem(R.id.nav_assetverification).isVisible());
        assertTrue(drawer(assets).findItem(R.id.nav_fixed_asset).isVisible());
        assertFalse(drawer(assets).findItem(R.id.nav_my_approval).isVisible());

        assets.onBackPressed();
        assertTrue(assets.isFinishing());
        assertFalse(modules.isFinishing());

        grid.performItemClick(grid.getChildAt(2), 2, 0);   // FNF / ELMS
        MainNavigationDrawerActivity fnf = Robolectric.buildActivity(MainNavigationDrawerActivity.class,
                shadowOf(modules).getNextStartedActivity()).setup().get();
        assertTrue(drawer(fnf).findItem(R.id.nav_my_approval).isVisible());
        assertFalse(drawer(fnf).findItem(R.id.nav_assetverification).isVisible());
        String waiting = dbValue("SELECT SUM(COUNT) FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001'");   // of every module
        waitFor(() -> ((TextView) fnf.findViewById(R.id.lbl_CountInfoMyApproval)).getText().toString().equals(" " + waiting + " "));
    }

    /** With a single module there is no module list behind the home screen: Back asks whether to log out. */
    @Test
    public void backWithASingleModuleAsksToLogOut() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> shows(home, "EOHO2500911"));

        home.onBackPressed();

        assertFalse(home.isFinishing());
        assertEquals("Are you sure,want to Logout...", dialogMessage());
    }

    /** The row of a list that shows the text. */
    private View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The message of the dialog shown last. */
    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The cards fill with the user's vouchers: in process, paid, unsettled advances, revision and pending documents. */
    @Test
    public void dashboardCardsShowTheUsersVouchers() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> shows(home, "EOHO2500911"));
        assertTrue(shows(home, "Pending with Sunita Rao"));
        assertTrue(shows(home, "Draft"));
        assertFalse(shows(home, "EOHO2500916"));   // paid: no longer in process

        shadowOf(home).clickMenuItem(R.id.nav_paid_vouchers);
        waitFor(() -> shows(home, "EOHO2500916"));
        assertTrue(shows(home, "PayMode NEFT"));

        shadowOf(home).clickMenuItem(R.id.nav_unsettle_advance);
        waitFor(() -> shows(home, "TRBLR2500911"));
        assertFalse(shows(home, "TRHO2500911"));   // settled by the advance adjusted in EOHO2500915

        home.findViewById(R.id.btn_refreshRevPendingDocVouch).performClick();
        View revision = home.findViewById(R.id.recycler_RevPendingDocVouch);
        waitFor(() -> revision.isShown() && shows(revision, "EOHO2500913") && shows(revision, "EOHO2500914"));
        assertFalse(shows(revision, "EOHO2500911"));   // in approval: neither revision nor documents pending

        // a voucher in approval opens its details
        RecyclerView inProcess = home.findViewById(R.id.recycler_InProcess);
        row(inProcess, "EOHO2500911").findViewById(R.id.relative).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonVoucherDetailDialog.class.getName(), detail.getComponent().getClassName());
        assertEquals("InProcess", detail.getStringExtra("v_type"));
    }

    /** My Reimbursement: bars of limit and use per sub-category this month; a bar's selection shows its amount. */
    @Test
    public void reimbursementChartShowsLimitsAndUse() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> shows(home, "EOHO2500911"));

        shadowOf(home).clickMenuItem(R.id.nav_my_reimbursement);
        BarChart chart = home.findViewById(R.id.barchart_MyReimbursement);
        waitFor(() -> chart.getData() != null);
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        // Business Meal: limit 2000, used 1600 (in approval) + 3400 (sent back); the draft is not counted
        assertEquals(2000f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        Entry used = chart.getData().getDataSetByIndex(1).getEntryForIndex(0);
        assertEquals(5000f, used.getY(), 0.01f);

        chart.highlightValue(used.getX(), 1);

        MarkerView marker = ReflectionHelpers.getField(chart, "marker");
        assertEquals("₹ 5000.0", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());
    }

    /** An approver's buckets: one card per voucher type with its count; a card opens that type's approvals. */
    @Test
    public void approvalCardsOpenTheirBucket() throws Exception {
        runningHomeScreen();
        String waiting = dbValue("SELECT SUM(COUNT) FROM MB_APPROVALBUCKET WHERE USERID = 'APR001'");
        String reimbursements = dbValue("SELECT COUNT FROM MB_APPROVALBUCKET WHERE USERID = 'APR001' AND VOUCHERTYPE = 'EO'");
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        TextView total = home.findViewById(R.id.lbl_CountInfoMyApproval);
        waitFor(() -> total.getText().toString().equals(" " + waiting + " "));
        assertEquals("Reimbursement", ((TextView) home.findViewById(R.id.approvalTypeNameTextView1)).getText().toString());
        assertEquals(reimbursements, ((TextView) home.findViewById(R.id.approvalCountTextView1)).getText().toString());
        assertTrue(shows(home, "Travel Booking"));

        home.findViewById(R.id.card_view1).performClick();

        Intent bucket = shadowOf(home).getNextStartedActivity();
        assertEquals(commonapprovalActivity.class.getName(), bucket.getComponent().getClassName());
        assertEquals(dbValue("SELECT MENUSLNO FROM MB_APPROVALBUCKET WHERE USERID = 'APR001' AND VOUCHERTYPE = 'EO'"),
                bucket.getStringExtra("MenuSlNo"));
        assertEquals("EO", bucket.getStringExtra("VocuherType1"));
    }

    /** A card without vouchers shows "No Records Found". */
    @Test
    public void emptyCardShowsNoRecords() {
        MainNavigationDrawerActivity home = home("FAA001", "Faa@123");   // the first module: Expense

        TextView inProcess = home.findViewById(R.id.lbl_errorIsProcess);
        waitFor(() -> inProcess.isShown() && inProcess.getText().toString().equals("No Records Found"));
        assertEquals(" 0 ", ((TextView) home.findViewById(R.id.lbl_CountInprocess)).getText().toString());
    }

    /** The dashboards chosen in the settings replace the home screen's cards, filled; the settings also open the analysis view. */
    @Test
    public void chosenDashboardsReplaceTheCards() throws Exception {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> shows(home, "EOHO2500911"));

        drawer(home).performIdentifierAction(R.id.nav_dashboard_settings, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1002, forResult.requestCode);
        DashboardSettingsActivity settings = Robolectric.buildActivity(DashboardSettingsActivity.class, forResult.intent).setup().get();
        ListView list = settings.findViewById(R.id.listview_dashboards);
        list.performItemClick(list.getChildAt(3), 3, 0);   // Paid Vouchers
        list.performItemClick(list.getChildAt(5), 5, 0);   // Unsettle Advances
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals(1, shadowOf(settings).getResultCode());

        shadowOf(home).receiveResult(forResult.intent, 1, null);

        waitFor(() -> shows(home, "EOHO2500916") && shows(home, "TRBLR2500911"));
        assertTrue(shows(home, "Paid Vouchers"));
        assertTrue(shows(home, "Unsettled Advances"));
        assertFalse(shows(home, "In Process"));

        // the analysis dashboards, from the settings, with a cost centre named with an ampersand
        server.db().update("UPDATE HOME_EXPENSELINE SET COSTCENTER = 'SALES & MKTG' WHERE COSTCENTER = 'SALES-WEST'");
        settings.findViewById(R.id.btn_view).performClick();
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(ViewDashboardSettingsActivity.class.getName(), view.getComponent().getClassName());
        ViewDashboardSettingsActivity analysis = Robolectric.buildActivity(ViewDashboardSettingsActivity.class, view).setup().get();
        BarChart subCategories = analysis.findViewById(R.id.barchart_subcategori);
        waitFor(() -> subCategories.getData() != null && subCategories.getData().getEntryCount() > 0);
        assertTrue(shows(analysis.getWindow().getDecorView(), "MAHARASHTRA"));

        // the tables, and that cost centre tapped: the analysis is narrowed to it
        ((Spinner) analysis.findViewById(R.id.spinner_ViewData)).setSelection(1);
        View costCentres = analysis.findViewById(R.id.costcenter_tablelayout);
        waitForScreen(() -> withText(costCentres, "SALES & MKTG") != null && withText(costCentres, "SALES-NORTH") != null);
        ((View) withText(costCentres, "SALES & MKTG").getParent()).performClick();
        waitForScreen(() -> withText(costCentres, "SALES & MKTG") != null && withText(costCentres, "SALES-NORTH") == null);
    }

    /** Update Offline Data: the offline database comes from the assets when the server has a newer version,
        and the next sync brings it in step with the server's masters, which the offline lookups then show. */
    @Test
    public void offlineDatabaseIsInstalledAndSynced() throws Exception {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> shows(home, "EOHO2500911"));
        File offline = app.getDatabasePath(app.getString(R.string.app_db));
        assertFalse(offline.exists());

        // the app's folder on the device's storage (GeneralScreenMode fixed its folder paths when it was first
        // loaded, under the storage of an earlier test, so it cannot make this one)
        new File(Environment.getExternalStorageDirectory(), "UnoPackage/Database").mkdirs();

        drawer(home).performIdentifierAction(R.id.nav_DbUpgrade, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("New version of Database available.\nPlease Update...", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(home, "DB File Upgraded..."));
        assertEquals(2, app.getSharedPreferences("SharedPreferences", 0).getInt("DBCode", 0));
        assertEquals(4, employees(offline));

        drawer(home).performIdentifierAction(R.id.nav_DbUpgrade, 0);
        waitFor(() -> dbValue("SELECT LASTSYNC FROM MB_DBSYNC WHERE USERID = ?", "EMP001") != null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // "DB Version Checking...": up to date now
        assertEquals(5, employees(offline));   // NEW001 and EMP002 added, EMP009 (left) removed

        Intent lookup = new Intent(app, HelpMasterActivity.class);   // the employee lookup of InvoiceDetails
        lookup.putExtra("Target", "EmpId");
        lookup.putExtra("ColumnName", "Emp_Id");
        lookup.putExtra("pValue", "");
        lookup.putExtra("ParamStr1", "");
        lookup.putExtra("ParamStr2", "");
        lookup.putExtra("ParamStr3", "");
        lookup.putExtra("FltrColumn", "ALL");
        lookup.putExtra("ParamStr4", "");
        lookup.putExtra("ParamStr5", "");
        lookup.putExtra("ParamStr6", "");
        lookup.putExtra("OnlineOffline", "Offline");
        HelpMasterActivity help = Robolectric.buildActivity(HelpMasterActivity.class, lookup).setup().get();
        assertTrue(shows(help, "Anita Desai"));
        assertTrue(shows(help, "Priya Sharma"));
        assertFalse(shows(help, "Arun Menon"));
    }

    private int employees(File database) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("select count(*) from Exp_Emp", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    /** The help pages of the drawer: About (the app's version), App permissions, and the server's GST help page. */
    @Test
    public void helpPagesOpenFromTheDrawer() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> shows(home, "EOHO2500911"));

        drawer(home).performIdentifierAction(R.id.nav_about_us, 0);
        Aboutus about = Robolectric.buildActivity(Aboutus.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(shows(about, "Version 7.0.19 (138)"));

        drawer(home).performIdentifierAction(R.id.nav_app_permmission, 0);
        Intent permissions = shadowOf(home).getNextStartedActivity();
        assertEquals("MenuActivity", permissions.getStringExtra("Activity"));
        AppPermissions permissionsScreen = Robolectric.buildActivity(AppPermissions.class, permissions).setup().get();
        assertNotNull(((RecyclerView) permissionsScreen.findViewById(R.id.recycler_permissions)).getAdapter());

        drawer(home).performIdentifierAction(R.id.nav_gst, 0);
        GSTActivity gst = Robolectric.buildActivity(GSTActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "GstHelp.aspx", shadowOf((android.webkit.WebView) gst.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
