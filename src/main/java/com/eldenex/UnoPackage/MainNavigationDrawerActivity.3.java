package com.eldenex.UnoPackage;
import android.content.Intent;
import android.database.Cursor;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.eldenex.Class.DashboardPriorityData;
import com.eldenex.Class.LocalPersistence;
import com.eldenex.database.MenuListTable;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.RoundedBackgroundSpan;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class MainNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {
    FloatingActionButton fab_chatbot;
    GeneralScreenMode generalScreenMode;
    int moduleId;
    NavigationView navigationView;
    LinearLayout static_dashboard_linear_layout;
    ArrayList<DashboardPriorityData> dashboardPeiorityDataArrayList = new ArrayList<>();
    String P_VoucherType = "ALL";
    String P_VaucherAmt = "";
    String P_Status = "";
    String P_TourCity = "";
    boolean isV_ApprovalDash = false;
    String P_tourStartDt;
    String P_tourEndDt;
    String P_trDate;

    // Appends a rounded, right-aligned counter badge to the title of the given menu item.
    private void setMenuCounter(int itemId, String count) {
        String B_title = "";
        if (Float.parseFloat(count) > 0.0f) {
            MenuItem menuItem = this.navigationView.getMenu().findItem(itemId);
            String S_title = menuItem.getTitle().toString();
            switch (itemId) {
                case R.id.nav_advance:
                    B_title = S_title + "\t    " + getResources().getString(R.string.Rs) + " " + count + " ";
                    break;
                case R.id.nav_booking:
                    B_title = S_title + "\t    " + getResources().getString(R.string.Rs) + " " + count + " ";
                    break;
                case R.id.nav_fixed_asset:
                    B_title = S_title + "\t        " + count + " ";
                    break;
                case R.id.nav_my_approval:
                    B_title = S_title + "\t        " + count + " ";
                    break;
                case R.id.nav_reimbursment:
                    B_title = S_title + "  " + getResources().getString(R.string.Rs) + " " + count + " ";
                    break;
            }
            SpannableString sItemNewTitle = new SpannableString(B_title + " ");
            sItemNewTitle.setSpan(new RoundedBackgroundSpan(this), (B_title.length() - (count.length() + 3)), B_title.length(), 0);
            sItemNewTitle.setSpan(new ForegroundColorSpan(-1), (B_title.length() - (count.length() + 2)), B_title.length(), 0);
            int len = S_title.length() + 1;
            int len2 = S_title.length() + 2 + count.length();
            sItemNewTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), len, len2, 33);
            menuItem.setTitle(sItemNewTitle);
        }
    }

    public void FN_MenuList() {
        try {
            Menu menu = this.navigationView.getMenu();
            MenuListTable menuListTable = new MenuListTable(this);
            menuListTable.openToRead();
            Cursor menuList = menuListTable.MenuList(this.moduleId);
            int rowCount = menuList.getCount();
            if (menuList != null && rowCount > 0) {
                menuList.moveToFirst();
                for (int i = 0; i < rowCount; i++) {
                    Log.e("MenuName", menuList.getString(menuList.getColumnIndex("MenuName")));
                    String menuName = menuList.getString(menuList.getColumnIndex("MenuName")).toLowerCase();
                    switch (menuName) {
                        case "approve":
                            menu.findItem(R.id.approvalMenu).setVisible(true);
                            menu.findItem(R.id.nav_my_approval).setVisible(true);
                            this.isV_ApprovalDash = true;
                            break;
                        case "my expense approval":
                            menu.findItem(R.id.approvalMenu).setVisible(true);
                            menu.findItem(R.id.nav_my_approval).setVisible(true);
                            this.isV_ApprovalDash = true;
                            break;
                        case "my fixed asset approval":
                            menu.findItem(R.id.approvalMenu).setVisible(true);
                            menu.findItem(R.id.nav_fixed_asset).setVisible(true);
                            this.isV_ApprovalDash = true;
                            break;
                        case "travel requisition":
                            menu.findItem(R.id.nav_history_data).setVisible(true);
                            menu.findItem(R.id.nav_Pending_Doc).setVisible(true);
                            break;
                        case "recovery":
                            menu.findItem(R.id.nav_recovery_entry).setVisible(true);
                            menu.findItem(R.id.nav_recovery_history_data).setVisible(true);
                            break;
                        case "asset verification":
                            menu.findItem(R.id.fixedasset).setVisible(true);
                            menu.findItem(R.id.nav_assetverification).setVisible(true);
                            break;
                        case "360 dashboard":
                            menu.findItem(R.id.nav_360_dashboard).setVisible(true);
                            break;
                        case "utility expense booking":
                            menu.findItem(R.id.vendorMenu).setVisible(true);
                            menu.findItem(R.id.vendorhistoryMenu).setVisible(true);
                            menu.findItem(R.id.nav_utility_entry).setVisible(true);
                            menu.findItem(R.id.nav_utility_history_data).setVisible(true);
                            break;
                        case "invoice entry":
                            menu.findItem(R.id.vendorMenu).setVisible(true);
                            menu.findItem(R.id.vendorhistoryMenu).setVisible(true);
                            menu.findItem(R.id.nav_invoice_entry).setVisible(true);
                            menu.findItem(R.id.nav_invoice_history_data).setVisible(true);
                            break;
                        case "student appl form":
                            menu.findItem(R.id.vendorMenu).setVisible(true);
                            menu.findItem(R.id.vendorhistoryMenu).setVisible(true);
                            menu.findItem(R.id.nav_student_appl_form).setVisible(true);
                            menu.findItem(R.id.nav_student_appl_history_data).setVisible(true);
                            break;
                        case "chatbot":
                            this.fab_chatbot.setVisibility(View.VISIBLE);
                            break;
                        case "email":
                            menu.findItem(R.id.generaltest).setVisible(true);
                            menu.findItem(R.id.nav_Email).setVisible(true);
                            break;
                        case "pending cc transaction":
                            menu.findItem(R.id.generaltest).setVisible(true);
                            menu.findItem(R.id.nav_Pending_cc_Transaction).setVisible(true);
                            break;
                        default:
                            break;
                    }
                    menuList.moveToNext();
                }
                menuList.close();
            }
            menuListTable.close();
        } catch (Exception e) {
            Log.e("Error FN_MenuList", e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1001 && resultCode == 1) {
                this.P_VoucherType = "";
                this.P_trDate = "";
                this.P_VaucherAmt = "";
                this.P_tourStartDt = "";
                this.P_tourEndDt = "";
                this.P_Status = "";
                this.P_TourCity = "";
                if (!data.getStringExtra("VaucherType").toString().equals("")) {
                    this.P_VoucherType = data.getStringExtra("VaucherType").toString();
                }
                if (!data.getStringExtra("VaucherDate").toString().equals("")) {
                    this.P_trDate = data.getStringExtra("VaucherDate").toString();
                }
                if (!data.getStringExtra("VaucherAmt").toString().equals("")) {
                    this.P_VaucherAmt = data.getStringExtra("VaucherAmt").toString();
                }
                if (!data.getStringExtra("VaucherFromDate").toString().equals("")) {
                    this.P_tourStartDt = data.getStringExtra("VaucherFromDate").toString();
                }
                if (!data.getStringExtra("VaucherToDate").toString().equals("")) {
                    this.P_tourEndDt = data.getStringExtra("VaucherToDate").toString();
                }
                if (!data.getStringExtra("VaucherToDate").toString().equals("")) {
                    this.P_tourEndDt = data.getStringExtra("VaucherToDate").toString();
                }
                if (!data.getStringExtra("Status").toString().equals("")) {
                    this.P_Status = data.getStringExtra("Status").toString();
                }
                if (!data.getStringExtra("TourCity").toString().equals("")) {
                    this.P_TourCity = data.getStringExtra("TourCity").toString();
                }
                Log.e("VaucherDate", data.getStringExtra("VaucherDate").toString());
                Log.e("VaucherAmt", data.getStringExtra("VaucherAmt").toString());
                Log.e("VaucherFromDate", data.getStringExtra("VaucherFromDate").toString());
                Log.e("VaucherToDate", data.getStringExtra("VaucherToDate").toString());
                Log.e("Status", data.getStringExtra("Status").toString());
                Log.e("P_TourCity", data.getStringExtra("TourCity").toString());
                Intent TravelRequisitionDetIntent = new Intent(this, TravelRequisitionDetActivity.class);
                TravelRequisitionDetIntent.putExtra("Mode", "View");
                TravelRequisitionDetIntent.putExtra("ScreenName", "Travel Requisition");
                TravelRequisitionDetIntent.putExtra("VoucherType", this.P_VoucherType);
                TravelRequisitionDetIntent.putExtra("VaucherAmt", this.P_VaucherAmt);
                TravelRequisitionDetIntent.putExtra("Status", this.P_Status);
                TravelRequisitionDetIntent.putExtra("VaucherDate", this.P_trDate);
                TravelRequisitionDetIntent.putExtra("TourCity", this.P_TourCity);
                startActivity(TravelRequisitionDetIntent);
            } else if (requestCode == 1002 && resultCode == 1) {
                Object dashboardPriorityData = LocalPersistence.readObjectFromFile(this, "DashboardPriorityData");
                if (dashboardPriorityData == null) {
                    ShowDashboardErrorMesg("Set Dashboard Settings");
                } else {
                    this.dashboardPeiorityDataArrayList.clear();
                    this.dashboardPeiorityDataArrayList = (ArrayList) dashboardPriorityData;
                }
                this.static_dashboard_linear_layout.removeAllViews();
                // Rebuild the dashboard with the sections marked as favorite.
                for (DashboardPriorityData dashboardPriorityData2 : this.dashboardPeiorityDataArrayList) {
                    String dashboardName = dashboardPriorityData2.getDashboardName().toUpperCase();
                    switch (dashboardName) {
                        case "MY APPROVAL":
                            Log.e("IN", "APPROVAL");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_ApprovalComponants(this.static_dashboard_linear_layout);
                            }
                            break;
                        case "MY REIMBURSEMENT":
                            Log.e("IN", "REIMBURSEMENT");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_ReimbursementComponants(this.static_dashboard_linear_layout);
                            }
                            break;
                        case "IN PROCESS":
                            Log.e("IN", "INPROCCESS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_InproccesComponants(this.static_dashboard_linear_layout);
                                FN_LoadInProcessData();
                            }
                            break;
                        case "PAID VOUCHERS":
                            Log.e("IN", "PAIDVOUCHERS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_PaidVouchersComponent(this.static_dashboard_linear_layout);
                                FN_LoadPaidVouchersData();
                            }
                            break;
                        case "MY CREDIT CARDS DETAILS":
                            Log.e("IN", "CREDITCARDDETAILS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_CreaditCardDetailComponent(this.static_dashboard_linear_layout);
                                FN_LoadCreditCardData();
                            }
                            break;
                        case "UNSETTLE ADVANCES":
                            Log.e("IN", "UNSETTLEVOUCHERS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_UnsettleAdvanceComponent(this.static_dashboard_linear_layout);
                                FN_LoadUnSettleData();
                            }
                            break;
                        default:
                            break;
                    }
                }
                invalidateOptionsMenu();
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Log.e("onBackPressed", "=====================");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(8388611)) {
                drawer.closeDrawer(8388611);
            } else {
                this.generalScreenMode.AlertDialogOpen_forLogout(this);
            }
        } catch (Exception E) {
            Log.e("Error onBackPressed", E.toString());
        }
    }

    public void fn_ModuleList() {
        try {
            ArrayList<String> ModuleList = new ArrayList<>();
            MenuListTable menuListTable = new MenuListTable(this);
            menuListTable.openToRead();
            Cursor menuList = menuListTable.ModuleList();
            int rowCount = menuList.getCount();
            if (menuList != null && rowCount > 0) {
                menuList.moveToFirst();
                for (int i = 0; i < rowCount; i++) {
                    ModuleList.add(menuList.getString(menuList.getColumnIndex("ModuleName")));
                    menuList.moveToNext();
                }
                menuList.close();
            }
            menuListTable.close();
            if (ModuleList.size() == 1) {
                finish();
            }
        } catch (Exception e) {
            Log.e("Error fn_ModuleList", e.toString());
        }
    }
}
