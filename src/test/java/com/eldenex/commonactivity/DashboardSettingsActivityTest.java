/*
 * Checks the dashboard chooser. Tapped rows become favourites and are written to local storage
 * under "DashboardPriorityData". The screen then finishes with result 1, and on reopening it shows
 * the saved choices checked. A second case lowers the company limit held by the application
 * object: the save is then refused with a visible message, and nothing is written.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldenex.AppTestSupport;
import com.eldenex.Class.DashboardPriorityData;
import com.eldenex.Class.LocalPersistence;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardSettingsActivityTest extends AppTestSupport {

    /** The dashboards chosen are saved as "DashboardPriorityData" for the home screen, which gets result 1. */
    @Test
    public void savesTheChosenDashboards() {
        logIn("EMP001", "Emp@123");
        DashboardSettingsActivity settings = Robolectric.buildActivity(DashboardSettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.listview_dashboards);
        // Rows are tapped through getChildAt, so each position must already be laid out as a child
        // of the list.
        list.performItemClick(list.getChildAt(2), 2, 0);   // In Process
        list.performItemClick(list.getChildAt(3), 3, 0);   // Paid Vouchers

        settings.findViewById(R.id.btn_save).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(1, shadowOf(settings).getResultCode());
        ArrayList<DashboardPriorityData> saved = (ArrayList<DashboardPriorityData>) LocalPersistence.readObjectFromFile(app, "DashboardPriorityData");
        // All six dashboards are saved, not only the chosen ones; each entry carries its own
        // favourite flag.
        assertEquals(6, saved.size());
        for (DashboardPriorityData data : saved) {
            boolean chosen = data.getDashboardName().equals("In Process") || data.getDashboardName().equals("Paid Vouchers");
            // The dashboard name is the assertion message, so a failure names the wrong row.
            assertEquals(data.getDashboardName(), chosen, data.isFavorite());
        }

        // opened again, it shows what was saved
        ListView again = Robolectric.buildActivity(DashboardSettingsActivity.class).setup().get().findViewById(R.id.listview_dashboards);
        assertTrue(again.isItemChecked(2));
        // Position 0 was never tapped, so it must read back unchecked.
        assertFalse(again.isItemChecked(0));
    }

    /** No more favourites than the company's dashboard limit given at login. */
    @Test
    public void refusesMoreThanTheLimit() {
        logIn("EMP001", "Emp@123");
        // The limit is lowered to 1 after logging in, and two rows are then tapped, one more than
        // allowed.
        app.setMaxStaticDashboards(1);
        DashboardSettingsActivity settings = Robolectric.buildActivity(DashboardSettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.listview_dashboards);
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 0);

        settings.findViewById(R.id.btn_save).performClick();

        assertFalse(settings.isFinishing());
        TextView error = settings.findViewById(R.id.lbl_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Maximum 1 Dashboards can be set...", error.getText().toString());
        // A null read means the refused save wrote no file at all.
        assertEquals(null, LocalPersistence.readObjectFromFile(app, "DashboardPriorityData"));
    }
}
