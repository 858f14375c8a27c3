package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eldenex.AppTestSupport;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleListTest extends AppTestSupport {

    /** A user with one module goes straight on to the home screen of that module. */
    @Test
    public void singleModuleOpensTheHomeScreenDirectly() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("EMP001", "Emp@123")).setup().get();

        Intent home = shadowOf(modules).getNextStartedActivity();
        assertEquals(MainNavigationDrawerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(15, home.getIntExtra("ModuleId", 0));
        assertEquals("Expense", home.getStringExtra("ModuleName"));
        assertTrue(modules.isFinishing());
    }

    /** Tapping a module of the grid opens the home screen of that module, with the user's menus of that module in the drawer. */
    @Test
    public void tappedModuleOpensItsHomeScreen() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        // a scrolling grid hands the cell of one module back for another: the cell then shows the other module
        View cell = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("FIXED ASSET", ((TextView) cell.findViewById(R.id.module_lbl)).getText().toString());

        grid.performItemClick(grid.getChildAt(1), 1, 0);

        Intent home = shadowOf(modules).getNextStartedActivity();
        assertEquals(MainNavigationDrawerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(5, home.getIntExtra("ModuleId", 0));
        assertEquals("Fixed Asset", home.getStringExtra("ModuleName"));
        MainNavigationDrawerActivity main = Robolectric.buildActivity(MainNavigationDrawerActivity.class, home).setup().get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_fixed_asset).isVisible());
        assertTrue(drawer.findItem(R.id.nav_assetverification).isVisible());
        assertFalse(drawer.findItem(R.id.nav_my_approval).isVisible());
        assertTrue(shows(main, "Mahesh Iyer"));
        assertTrue(shows(main, "EMP CODE : FAA001"));
        // the dashboard's cards load in the background: wait until they have their answer
        waitFor(() -> !main.findViewById(R.id.progressBar_MyApproval).isShown() && !main.findViewById(R.id.progressBar_IsProcess).isShown());
    }
}
