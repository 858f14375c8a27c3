/*
 * Builds a floating action menu of mode buttons for one screen from stored per-screen permission
 * flags, and sends each button tap to the matching callback of the hosting context.
 * floatingMenuView clears the menu, asks UserAccsessModeData for the screen's flags, adds one mini
 * button made by floatingactionbutton for each mode whose flag is 1, and then opens the menu. A
 * tap on a mode button first runs DisableRestMode, which disables every identified button in the
 * menu, and then calls the MyAccessInterface method for that mode. The context given to the
 * constructor must implement MyAccessInterface.
 */
package com.eldenex.library;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.eldenex.Class.MyAccessInterface;
import com.eldenex.Class.UserModeAccess;
import com.eldenex.UnoPackage.R;
import com.eldenex.database.MenuListTable;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionModeAccsess {

    Context mcontext;
    FloatingActionMenu menu_view;
    private List<FloatingActionMenu> menus = new ArrayList<>();
    /**
     * A Handler built with no Looper argument binds to the thread that creates this object, so
     * construction must happen on a thread with a looper, normally the UI thread.
     */
    private Handler mUiHandler = new Handler();
    /**
     * Scratch slot shared by floatingMenuView and UserAccsessModeData; after either runs it holds
     * only the last entry they touched.
     */
    UserModeAccess userModeAccess;
    /**
     * Holds only the most recently built button; each call to floatingactionbutton replaces it.
     */
    FloatingActionButton programFabbutton;
    GeneralScreenMode generalScreenMode;
    MyAccessInterface myAccessInterface;

    public FloatingActionModeAccsess(Context mcontext, FloatingActionMenu floatingActionMenu) {
        this.mcontext = mcontext;
        // The cast throws ClassCastException when the context does not implement
        // MyAccessInterface; this object is the target of every mode callback.
        this.myAccessInterface = (MyAccessInterface) mcontext;
        this.menu_view = floatingActionMenu;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }

    public void floatingMenuView(String screenName) {
        // Clearing first keeps buttons from an earlier call from piling up when the menu is
        // rebuilt for another screen.
        menu_view.removeAllMenuButtons();

        // Either eleven entries in the fixed order Add through Execute, or empty when the screen
        // has no row; that order becomes the button order.
        ArrayList<UserModeAccess> permission = UserAccsessModeData(screenName);
        for (int i = 0; i < permission.size(); i++) {
            userModeAccess = permission.get(i);
            // Only a flag of exactly 1 adds a button; 0 or any other value skips the mode.
            // Example: Add=1, Modify=0, View=1 gives two buttons, Add then View.
            if (userModeAccess.getModeAccess() == 1) {
                // Each case pairs a mode name with a fixed resource id; that id is what the click
                // listener and DisableRestMode compare against, so these names must match the
                // strings UserAccsessModeData produces.
                switch (userModeAccess.getMode()) {
                    case "Add":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Add, "Add"));
                        break;
                    case "Modify":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Modify, "Modify"));
                        break;
                    case "View":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_View, "View"));
                        break;
                    case "Delete":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Delete, "Delete"));
                        break;
                    case "Print":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Print, "Print"));
                        break;
                    case "DeActivate":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_DeActivate, "DeActivate"));
                        break;
                    case "ReActivate":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_ReActivate, "ReActivate"));
                        break;
                    case "Approve":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Approve, "Approve"));
                        break;
                    case "Cancel":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Cancel, "Cancel"));
                        break;
                    case "Review":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Review, "Review"));
                        break;
                    case "Execute":
                        menu_view.addMenuButton(floatingactionbutton(i, R.id.fab_Execute, "Execute"));
                        break;
                }
            }
        }
        // Staggers showing each menu in menus: the first after 400 ms, the next after 550 ms, then
        // in further 150 ms steps.
        int delay = 400;
        for (final FloatingActionMenu menu : menus) {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.showMenuButton(true);
                }
            }, delay);
            delay += 150;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, delay += 150);

        // Tapping the main menu button opens or closes the list with animation.
        menu_view.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_view.toggle(true);
            }
        });

        // Opens the menu at once so the freshly built buttons are visible.
        menu_view.toggle(true);
    }

    public ArrayList<UserModeAccess> UserAccsessModeData(String screenName) {
        ArrayList<UserModeAccess> PermissionMode_List = new ArrayList<>();
        Log.e("P_MenuName", screenName);
        MenuListTable selectfromTableObj = new MenuListTable(mcontext);
        selectfromTableObj.openToRead();
        Cursor cursor;

        // Asks the table for the permission row of this screen; the table is opened for reading
        // just before and closed once the flags are read.
        cursor = selectfromTableObj.ScreenModeAccess(screenName);
        int count = cursor.getCount();
        // Only the first row is read; with no row the list stays empty and floatingMenuView adds
        // no buttons.
        if (cursor != null && count > 0) {
            cursor.moveToFirst();
            // The columns must exist under exactly these mode names for each flag to be read.
            int add = cursor.getInt(cursor.getColumnIndex("Add"));
            int modify = cursor.getInt(cursor.getColumnIndex("Modify"));
            int view = cursor.getInt(cursor.getColumnIndex("View"));
            int delete = cursor.getInt(cursor.getColumnIndex("Delete"));
            int print = cursor.getInt(cursor.getColumnIndex("Print"));
            int deActivate = cursor.getInt(cursor.getColumnIndex("DeActivate"));
            int reActivate = cursor.getInt(cursor.getColumnIndex("ReActivate"));
            int approve = cursor.getInt(cursor.getColumnIndex("Approve"));
            int cancel = cursor.getInt(cursor.getColumnIndex("Cancel"));
            int review = cursor.getInt(cursor.getColumnIndex("Review"));
            int execute = cursor.getInt(cursor.getColumnIndex("Execute"));

            // Entries are added in a fixed order, which floatingMenuView keeps when it adds
            // buttons.
            userModeAccess = new UserModeAccess("Add", add);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Modify", modify);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("View", view);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Delete", delete);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Print", print);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("DeActivate", deActivate);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("ReActivate", reActivate);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Approve", approve);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Cancel", cancel);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Review", review);
            PermissionMode_List.add(userModeAccess);
            userModeAccess = new UserModeAccess("Execute", execute);
            PermissionMode_List.add(userModeAccess);
        }
        selectfromTableObj.close();
        return PermissionMode_List;
    }

    public FloatingActionButton floatingactionbutton(int count, int id, String mode) {

        // The button is made on the application context, carries the given id so a tap can be
        // dispatched by id, and shows the mode as its label.
        programFabbutton = new FloatingActionButton(mcontext.getApplicationContext());

        programFabbutton.setButtonSize(FloatingActionButton.SIZE_MINI);
        programFabbutton.setId(id);
        programFabbutton.setLabelText(mode);

        // Every mode gets the same icon, tinted white, so only the label tells the buttons apart.
        programFabbutton.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_voucherdetails__24dp, R.color.white));
        programFabbutton.setColorNormalResId(R.color.colorfloatbuttonbackgroundnormal);
        programFabbutton.setColorPressedResId(R.color.colorfloatbuttonbackgroundpressed);
        programFabbutton.setColorRippleResId(R.color.colorfloatbuttonbackgroundpressed);

        programFabbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("v.getId()", String.valueOf(v.getId()));
                // Dispatch goes by the view id set above, so each branch matches exactly one
                // mode's button.
                switch (v.getId()) {

                    case R.id.fab_Add:
                        Log.e("v.getId()", "Add");
                        // All mode buttons are disabled before the callback runs, so no second
                        // mode can be tapped while this one is handled.
                        DisableRestMode(menu_view, R.id.fab_Add);
                        myAccessInterface.callAddMethod(v);
                        break;
                    case R.id.fab_Modify:
                        Log.e("v.getId()", "Modify");
                        DisableRestMode(menu_view, R.id.fab_Modify);
                        myAccessInterface.callModifyMethod(v);
                        break;
                    case R.id.fab_View:
                        DisableRestMode(menu_view, R.id.fab_View);
                        myAccessInterface.callViewMethod(v);
                        break;
                    case R.id.fab_Delete:
                        DisableRestMode(menu_view, R.id.fab_Delete);
                        myAccessInterface.callDeleteMethod(v);
                        break;
                    case R.id.fab_Print:
                        DisableRestMode(menu_view, R.id.fab_Print);
                        myAccessInterface.callPrintMethod(v);
                        break;
                    case R.id.fab_DeActivate:
                        DisableRestMode(menu_view, R.id.fab_DeActivate);
                        myAccessInterface.callDeActivateMethod(v);
                        break;
                    case R.id.fab_ReActivate:
                        DisableRestMode(menu_view, R.id.fab_ReActivate);
                        myAccessInterface.callReActivateMethod(v);
                        break;
                    case R.id.fab_Approve:
                        DisableRestMode(menu_view, R.id.fab_Approve);
                        myAccessInterface.callApproveMethod(v);
                        break;
                    case R.id.fab_Cancel:
                        DisableRestMode(menu_view, R.id.fab_Cancel);
                        myAccessInterface.callCancelMethod(v);
                        break;
                    case R.id.fab_Review:
                        DisableRestMode(menu_view, R.id.fab_Review);
                        myAccessInterface.callReviewMethod(v);
                        break;
                    case R.id.fab_Execute:
                        DisableRestMode(menu_view, R.id.fab_Execute);
                        myAccessInterface.callExecuteMethod(v);
                        break;
                }
            }
        });
        return programFabbutton;
    }

    /**
     * Disables every FloatingActionButton in the menu that has an id; the one matching id
     * additionally gets red as its disabled color. Example: a menu with Add and Modify, Modify
     * tapped, leaves both disabled and Modify shown red.
     */
    public void DisableRestMode(FloatingActionMenu floatingActionMenu, int id) {
        for (int i = 0; i < floatingActionMenu.getChildCount(); i++) {
            View view = floatingActionMenu.getChildAt(i);
            if (view instanceof FloatingActionButton) {
                Log.e("Id", String.valueOf(view.getId()));
                // An id of -1 is View.NO_ID; buttons without an id are left as they are.
                if (view.getId() == id && view.getId() != -1) {
                    view.setEnabled(false);
                    ((FloatingActionButton) view).setColorDisabled(Color.RED);
                }
                if (view.getId() != id && view.getId() != -1) {
                    view.setEnabled(false);
                }
            }
        }
        // The menu view itself stays enabled after its mode buttons are turned off.
        floatingActionMenu.setEnabled(true);
    }
}
