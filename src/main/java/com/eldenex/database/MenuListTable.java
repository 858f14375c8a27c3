/*
 * Holds menu permissions in MB_MenuList: one row per menu, with its module, user id and eleven
 * integer flags for actions such as add, view, approve and execute. After an open method sets the
 * shared database field, callers insert rows with ids they choose and list the distinct modules.
 * They can also list the menus in a module, and fetch a screen's access row by menu name. Names
 * like Add, Delete and View are SQL keywords, so the create script and the insert wrap column
 * names in square brackets.
 */
package com.eldenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MenuListTable {

	public static final String TABLE = "MB_MenuList";

	public static final String KEY_ID = "_id";

	public static final String KEY_UserId = "UserId";

	public static final String KEY_ModuleId = "ModuleId";

	public static final String KEY_ModuleName = "ModuleName";

	public static final String KEY_MenuId = "MenuId";

	public static final String KEY_MenuName = "MenuName";

	public static final String KEY_Add = "Add";

	public static final String KEY_Modify = "Modify";

	public static final String KEY_View = "View";

	public static final String KEY_Delete = "Delete";

	public static final String KEY_Print = "Print";

	public static final String KEY_DeActivate = "DeActivate";

	public static final String KEY_ReActivate = "ReActivate";

	public static final String KEY_Approve = "Approve";

	public static final String KEY_Cancel = "Cancel";

	public static final String KEY_Review = "Review";

	public static final String KEY_Execute = "Execute";

	private SQLiteDatabase sqLiteDatabaseData;
	private SQLITEOPENHELPER sqLiteHelper;
	Context context;

	public MenuListTable(Context c) {
		this.context = c;
	}

	/**
	 * Each call builds a new helper and replaces both fields. Call one open method before anything
	 * else.
	 */
	public MenuListTable openToRead() throws android.database.SQLException {
		sqLiteHelper = new SQLITEOPENHELPER(context);
		sqLiteDatabaseData = sqLiteHelper.getReadableDatabase();
		return this;

	}

	public MenuListTable openToWrite() throws android.database.SQLException {
		sqLiteHelper = new SQLITEOPENHELPER(context);
		sqLiteDatabaseData = sqLiteHelper.getWritableDatabase();
		return this;

	}

	public void close() {
		sqLiteHelper.close();
	}

	/**
	 * _id takes the given Id rather than a generated one, because the column is INTEGER PRIMARY
	 * KEY without AUTOINCREMENT. Inserting an Id that already exists fails, and insert returns -1.
	 * The flags are stored as given, with no check that they are 0 or 1.
	 */
	public long insert_MenuList(int Id, String userId, int moduleId,
			String moduleName, int menuId, String menuName, int add,
			int modify, int view, int delete, int print, int deActivate,
			int reActivate, int approve, int cancel, int review, int execute) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("[" + KEY_ID + "]", Id);
		contentValues.put("[" + KEY_UserId + "]", userId);
		contentValues.put("[" + KEY_ModuleId + "]", moduleId);
		contentValues.put("[" + KEY_ModuleName + "]", moduleName);
		contentValues.put("[" + KEY_MenuId + "]", menuId);
		contentValues.put("[" + KEY_MenuName + "]", menuName);
		contentValues.put("[" + KEY_Add + "]", add);
		contentValues.put("[" + KEY_Modify + "]", modify);
		contentValues.put("[" + KEY_View + "]", view);
		contentValues.put("[" + KEY_Delete + "]", delete);
		contentValues.put("[" + KEY_Print + "]", print);
		contentValues.put("[" + KEY_DeActivate + "]", deActivate);
		contentValues.put("[" + KEY_ReActivate + "]", reActivate);
		contentValues.put("[" + KEY_Approve + "]", approve);
		contentValues.put("[" + KEY_Cancel + "]", cancel);
		contentValues.put("[" + KEY_Review + "]", review);
		contentValues.put("[" + KEY_Execute + "]", execute);
		return sqLiteDatabaseData.insert(TABLE, null, contentValues);
		
	}

	public static final String SCRIPT_CREATETABLE = "create table MB_MenuList (_id INTEGER PRIMARY KEY ,UserId varchar(10),ModuleId INTEGER,"
			+ "ModuleName varchar(100),MenuId INTEGER,MenuName varchar(100),[Add] INTEGER,[Modify] INTEGER,[View] INTEGER,[Delete] INTEGER,"
			+ "[Print] INTEGER,[DeActivate] INTEGER,[ReActivate] INTEGER,[Approve] INTEGER,[Cancel] INTEGER,[Review] INTEGER,[Execute] INTEGER);";

	public Cursor Details() {
		Cursor cursor = sqLiteDatabaseData.rawQuery("select * from " + TABLE,
				null);
		return cursor;

	}

	/**
	 * ModuleId is an int, so joining it into the SQL yields a plain number, as in ModuleId=3. Only
	 * MenuId and MenuName are returned.
	 */
	public Cursor MenuList(int ModuleId) {
		Log.e("Step Menu", String.valueOf(ModuleId));
		Cursor cursor = sqLiteDatabaseData.rawQuery(
				"select " + KEY_MenuId + "," + KEY_MenuName + " from " + TABLE
						+ " Where " + KEY_ModuleId + "=" + ModuleId, null);
		return cursor;
	}

	/**
	 * DISTINCT gives one row per module id and name pair, however many menus that module has.
	 */
	public Cursor ModuleList() {
		Cursor cursor = sqLiteDatabaseData.rawQuery("select Distinct "
				+ KEY_ModuleId + "," + KEY_ModuleName + " from  " + TABLE, null);
		return cursor;
	}

	/**
	 * Matches MenuName exactly and returns every column. The caller reads the flag columns to
	 * decide which actions the screen allows.
	 */
	public Cursor ScreenModeAccess(String ScreenName) {
		Cursor cursor = sqLiteDatabaseData.rawQuery("select * from " + TABLE
				+ " Where " + KEY_MenuName + "=?", new String[] { String.valueOf(ScreenName) });
		return cursor;

	}

	/**
	 * Clears all rows and leaves the table in place.
	 */
	public void delete() {
		sqLiteDatabaseData.delete(TABLE, null, null);
	}

}
