/*
 * Opens the 360 dashboard from the home screen's menu and checks its pages: JMD groups, zones and
 * voucher lines for the current month. It then picks one JMD group and checks that the zone and
 * voucher pages narrow to that group. The started intent is caught on the home screen and rebuilt
 * by hand, so the dashboard gets exactly what the menu sent.
 */
package com.eldenex.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.eldenex.AppTestSupport;
import com.eldenex.Class.JmdData;
import com.eldenex.Class.ZoneData;
import com.eldenex.Fragment.Jmd_Fragment;
import com.eldenex.Fragment.VoucherDetails_Fragment;
import com.eldenex.Fragment.Zone_Fragment;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dashboard_360_ViewTest extends AppTestSupport {

    /** The names of a page's list: the JMD groups, the zones ... */
    private List<String> groups(ListView list) {
        // Each adapter item must be a JmdData or a ZoneData; the cast fails on any other type.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof JmdData ? ((JmdData) item).getJMDGRPUNIT() : ((ZoneData) item).getZONEGRPUNIT());
        }
        return names;
    }

    /** The 360 view analyses this month's expenses by JMD group, zone ... down to the voucher lines; choosing a
        JMD group narrows the other pages to it. */
    @Test
    public void analysesTheMonthsExpensesAndDrillsDown() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        // Waiting for a voucher on the home screen ensures the home data has loaded before the
        // menu is used.
        waitFor(() -> shows(home, "EOHO2500911"));
        shadowOf(home).clickMenuItem(R.id.nav_360_dashboard);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Dashboard_360_View.class.getName(), started.getComponent().getClassName());

        Dashboard_360_View view = Robolectric.buildActivity(Dashboard_360_View.class, started).setup().get();
        ListView jmd = fragment(view, Jmd_Fragment.class).getView().findViewById(R.id.jmdListview);
        ListView zones = fragment(view, Zone_Fragment.class).getView().findViewById(R.id.zoneListview);
        View vouchers = fragment(view, VoucherDetails_Fragment.class).getView().findViewById(R.id.newVoucher_TableLayout);
        // The JMD adapter is null until the data arrives, so it is checked first; groups would
        // fail on a null adapter.
        waitFor(() -> jmd.getAdapter() != null && groups(jmd).contains("JMD NORTH") && groups(jmd).contains("JMD WEST"));
        assertTrue(groups(zones).contains("NORTH ZONE"));
        assertTrue(groups(zones).contains("WEST ZONE"));
        // A voucher number on screen means its lines are listed; drafts and entries from other
        // months are left out.
        assertTrue(shows(view, "EOHO2500911"));   // the voucher pages: this month's lines
        assertFalse(shows(view, "EOHO2500912"));   // a draft is not an expense yet
        assertFalse(shows(view, "EOHO2500916"));   // last month's

        // The adapter position is reused as the child index, which holds while the list is not
        // scrolled.
        jmd.performItemClick(jmd.getChildAt(groups(jmd).indexOf("JMD NORTH")), groups(jmd).indexOf("JMD NORTH"), 0);

        // Choosing a JMD group leaves only its own zone on the zone page.
        waitFor(() -> groups(zones).equals(List.of("NORTH ZONE")));
        // The voucher pages drop lines from the other group and keep this group's lines.
        waitFor(() -> !shows(view, "EOHO2500911"));
        assertTrue(shows(view, "TSDEL2500911"));   // the Delhi trip
    }
}
