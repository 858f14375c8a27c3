/*
 * Shows the modules the logged-in user may open as a grid and opens the chosen one in
 * MainNavigationDrawerActivity, passing its id and name. The module ids and names sit in two lists
 * that are filled together from the local menu table, so one grid position indexes both. When
 * there is a single module, the grid is skipped and that module opens at once. Pressing back asks
 * the user to log out instead of leaving.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.adapter.ModuleListAdapter;
import com.eldenex.database.MenuListTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class ModuleList extends AppCompatActivity implements AdapterView.OnItemClickListener {

    GridView gridview_module;
    ModuleListAdapter moduleListAdapter;
    /**
     * This list is parallel to arrayListmoduleid: the same index holds one module's name and its
     * id.
     */
    ArrayList<String> arrayListmodule = new ArrayList<String>();
    ArrayList<Integer> arrayListmoduleid = new ArrayList<Integer>();
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_list);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(ModuleList.this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        generalScreenMode.Fn_setSupportActionBar(ModuleList.this, actionBar, globalVariable.Get_UserId(), "Modules", "");

        gridview_module = (GridView) findViewById(R.id.gridview_module);
        gridview_module.setOnItemClickListener(this);
        FN_ModuleList();

        // With exactly one module, it opens straight away and this screen finishes, so backing out
        // of that module does not return to a one-item grid.
        if (arrayListmoduleid.size() == 1) {
            FN_OpenModule(0);
            finish();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The idle countdown restarts on each user interaction.
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(ModuleList.this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    // Modules of the logged-in user, from MB_MenuList as the login filled it
    public void FN_ModuleList() {
        try {
            MenuListTable menuListTable = new MenuListTable(this);
            menuListTable.openToRead();
            Cursor cursor = menuListTable.ModuleList();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Rows are read in cursor order, so modules appear in the order the table query
                // returns them.
                for (int i = 0; i < cursor.getCount(); i++) {
                    arrayListmoduleid.add(cursor.getInt(cursor.getColumnIndex(MenuListTable.KEY_ModuleId)));
                    arrayListmodule.add(cursor.getString(cursor.getColumnIndex(MenuListTable.KEY_ModuleName)));
                    cursor.moveToNext();
                }
                cursor.close();
            }
            // If the query throws, the lists keep the rows already read and the adapter below is
            // still set, so the grid may be empty or partial.
            menuListTable.close();
        } catch (Exception e) {
            Log.e("Error FN_ModuleList", e.toString());
        }
        moduleListAdapter = new ModuleListAdapter(this, arrayListmodule, arrayListmoduleid);
        gridview_module.setAdapter(moduleListAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FN_OpenModule(position);
    }

    public void FN_OpenModule(int position) {
        Intent intent = new Intent(ModuleList.this, MainNavigationDrawerActivity.class);
        // The same position picks the id and the name from the two parallel lists.
        intent.putExtra("ModuleId", arrayListmoduleid.get(position).intValue());
        intent.putExtra("ModuleName", arrayListmodule.get(position));
        startActivity(intent);
        generalScreenMode.Animation(1);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen; it opens the logout confirmation instead.
        generalScreenMode.AlertDialogOpen_forLogout(ModuleList.this);
    }
}
