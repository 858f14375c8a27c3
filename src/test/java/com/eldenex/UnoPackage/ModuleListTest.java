package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.eldenex.AppTestSupport;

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

    /** Tapping a module of the grid opens the home screen of that module. */
    @Test
    public void tappedModuleOpensItsHomeScreen() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);

        grid.performItemClick(grid.getChildAt(1), 1, 0);

        Intent home = shadowOf(modules).getNextStartedActivity();
        assertEquals(MainNavigationDrawerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(5, home.getIntExtra("ModuleId", 0));
        assertEquals("Fixed Asset", home.getStringExtra("ModuleName"));
    }
}
