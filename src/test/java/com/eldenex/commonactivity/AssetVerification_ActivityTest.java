package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetVerification_ActivityTest extends AppTestSupport {

    private AssetVerification_Activity screen;
    /** The scan the screen started when it opened. */
    private Intent scanner;

    private String field(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** What the barcode scanner hands back for that scan (a null code: the scan was cancelled). */
    private void scan(String code, String format) {
        Intent result = new Intent();
        result.putExtra("SCAN_RESULT", code);
        result.putExtra("SCAN_RESULT_FORMAT", format);
        shadowOf(screen).receiveResult(scanner, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        idle();
    }

    /** Asset Verification (drawer) opens on the barcode scan with no asset loaded; a scanned CODE_128 barcode is
        looked up and, with a lot picked from the unit's open lots, recorded as found; a code the register does not
        know shows the server's message, any other kind of code asks for a rescan, and a cancelled scan closes the screen. */
    @Test
    public void scannedAssetIsRecordedInTheChosenLot() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        MainNavigationDrawerActivity home = Robolectric.buildActivity(MainNavigationDrawerActivity.class,
                shadowOf(modules).getNextStartedActivity()).setup().get();
        screen = drawer(home, R.id.nav_assetverification, AssetVerification_Activity.class);
        scanner = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("", field(R.id.txt_AssetId));

        scan("SEFAXX0000999", "CODE_128");
        waitFor(() -> shows(screen, "Asset SEFAXX0000999 is not in the asset register"));
        scan("SEFAHM0000174", "QR_CODE");
        waitForScreen(() -> shows(screen, "Scanning is not proper, Kindly Rescan !"));
        assertEquals("", field(R.id.txt_AssetId));

        scan("SEFAHM0000174", "CODE_128");
        waitFor(() -> field(R.id.txt_AssetId).equals("SEFAHM0000174"));
        assertEquals("DL5420X174", field(R.id.txt_SerialNumber));
        assertEquals("PUN", field(R.id.txt_UnitShrtDescr));

        screen.findViewById(R.id.help_lotno).performClick();
        Intent lookup = shadowOf(screen).getNextStartedActivity();
        HelpMasterActivity lots = Robolectric.buildActivity(HelpMasterActivity.class, lookup).setup().get();
        waitFor(() -> withText(lots.findViewById(R.id.helptable), "LOT/PUN/2024/01") != null);
        assertNull(withText(lots.findViewById(R.id.helptable), "LOT/PUN/2023/02"));
        ((View) withText(lots.findViewById(R.id.helptable), "LOT/PUN/2024/01").getParent()).performClick();
        shadowOf(screen).receiveResult(lookup, shadowOf(lots).getResultCode(), shadowOf(lots).getResultIntent());
        assertEquals("LOT/PUN/2024/01", field(R.id.txt_lotno));

        ((EditText) screen.findViewById(R.id.txt_remarks)).setText("Spare, in the IT store");
        screen.findViewById(R.id.btnAssetVerify).performClick();
        waitForScreen(() -> shows(screen, "Asset SEFAHM0000174 verified in lot LOT/PUN/2024/01"));
        assertEquals("", field(R.id.txt_AssetId));
        assertEquals("Spare, in the IT store", dbValue("SELECT REMARKS FROM FA_VERIFICATION WHERE ASSETID = 'SEFAHM0000174'"
                + " AND LOTNO = 'LOT/PUN/2024/01' AND USERID = 'FAA001'"));

        scan(null, null);
        assertTrue(screen.isFinishing());
    }
}
