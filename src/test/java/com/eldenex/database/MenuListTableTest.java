/*
 * Fills the menu table through MenuListTable on the Robolectric application context and reads it
 * back through its three queries: the module list, the menus of one module id and the rights of
 * one screen name. The table is opened for writing and emptied before the inserts, so every count
 * below depends only on these three rows.
 */
package com.eldenex.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuListTableTest {

    /** The menu store as login fills it and the home screen reads it: modules, a module's menus, a screen's rights. */
    @Test
    public void storesMenusPerModuleAndAnswersRights() {
        MenuListTable table = new MenuListTable(RuntimeEnvironment.getApplication());
        table.openToWrite();
        table.delete();
        table.insert_MenuList(1, "EMP01", 15, "Expense", 1501, "Travel Requisition", 1, 1, 1, 0, 0, 0, 0, 0, 1, 0, 0);
        table.insert_MenuList(2, "EMP01", 15, "Expense", 1502, "Approve", 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1);
        table.insert_MenuList(3, "EMP01", 5, "Fixed Asset", 5101, "My Fixed Asset Approval", 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1);

        Cursor modules = table.ModuleList();
        // The rows use module ids 15, 15 and 5, so two modules are expected: the two rows of
        // module 15 must count once.
        assertEquals(2, modules.getCount());
        modules.close();

        Cursor menus = table.MenuList(15);
        assertEquals(2, menus.getCount());
        menus.close();

        Cursor rights = table.ScreenModeAccess("Travel Requisition");
        assertEquals(1, rights.getCount());
        rights.moveToFirst();
        assertEquals(1, rights.getInt(rights.getColumnIndex(MenuListTable.KEY_Modify)));
        assertEquals(0, rights.getInt(rights.getColumnIndex(MenuListTable.KEY_Delete)));
        rights.close();
        table.close();
    }
}
