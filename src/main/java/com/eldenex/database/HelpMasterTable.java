/*
 * Stores and reads rows of the MB_HelpMaster table, where each row has a key in ColNName and up to
 * fifteen text values. A caller first runs openToRead or openToWrite, which set the shared
 * database field that every insert, query and delete then uses, and ends with close. Queries
 * return Cursors over the fifteen value columns, chosen either by an exact ColNName match or by a
 * condition the caller builds.
 */
package com.eldenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class HelpMasterTable {

	public static final String TABLE = "MB_HelpMaster";

	public static final String KEY_ID = "_id";

	public static final String KEY_ColumnName = "ColNName";
	
	public static final String KEY_Col1 = "Col1";
	
	public static final String KEY_Col2 = "Col2";
	
	public static final String KEY_Col3 = "Col3";
	
	public static final String KEY_Col4 = "Col4";
	
	public static final String KEY_Col5 = "Col5";
	
	public static final String KEY_Col6 = "Col6";
	
	public static final String KEY_Col7 = "Col7";
	
	public static final String KEY_Col8 = "Col8";
	
	public static final String KEY_Col9 = "Col9";
	
	public static final String KEY_Col10 = "Col10";
	
	public static final String KEY_Col11 = "Col11"; 
	
	public static final String KEY_Col12 = "Col12"; 
	
	public static final String KEY_Col13 = "Col13";
	
	public static final String KEY_Col14 = "Col14";
	
	public static final String KEY_Col15 = "Col15";
	

	private SQLiteDatabase sqLiteDatabaseData;
	private SQLITEOPENHELPER sqLiteHelper;
	Context context;

	public HelpMasterTable(Context c) {
		this.context = c;
	}

	/**
	 * Builds a fresh helper on each call and overwrites both fields, so close releases only the
	 * latest one. One open method must run before any other method, or the database field is still
	 * null.
	 */
	public HelpMasterTable openToRead() throws android.database.SQLException {
		sqLiteHelper = new SQLITEOPENHELPER(context);
		sqLiteDatabaseData = sqLiteHelper.getReadableDatabase();
		return this;

	}

	public HelpMasterTable openToWrite() throws android.database.SQLException {
		sqLiteHelper = new SQLITEOPENHELPER(context);
		sqLiteDatabaseData = sqLiteHelper.getWritableDatabase();
		return this;

	}

	public void close() {
		sqLiteHelper.close();
	}

	/**
	 * Maps the arguments in order: ColumnName to ColNName, and each ColNList to ColN. _id is left
	 * out so AUTOINCREMENT assigns it. Returns the new row id, or -1 when SQLiteDatabase.insert
	 * fails.
	 */
	public long insert_HelpMasterList(String ColumnName,String Col1List,String Col2List,
			String Col3List,String Col4List,String Col5List,String Col6List,String Col7List,String Col8List,
			String Col9List,String Col10List,String Col11List,String Col12List,String Col13List,String Col14List,
			String Col15List) {

		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_ColumnName, ColumnName);
		contentValues.put(KEY_Col1, Col1List);
		contentValues.put(KEY_Col2, Col2List);
		contentValues.put(KEY_Col3, Col3List);
		contentValues.put(KEY_Col4, Col4List);
		contentValues.put(KEY_Col5, Col5List);
		contentValues.put(KEY_Col6, Col6List);
		contentValues.put(KEY_Col7, Col7List);
		contentValues.put(KEY_Col8, Col8List);
		contentValues.put(KEY_Col9, Col9List);
		contentValues.put(KEY_Col10, Col10List);
		contentValues.put(KEY_Col11, Col11List);
		contentValues.put(KEY_Col12, Col12List);
		contentValues.put(KEY_Col13, Col13List);
		contentValues.put(KEY_Col14, Col14List);
		contentValues.put(KEY_Col15, Col15List);
		return sqLiteDatabaseData.insert(TABLE, null, contentValues);
		
	}

	/**
	 * SQLite does not enforce the varchar lengths, so longer strings are stored whole.
	 */
	public static final String SCRIPT_CREATETABLE = "create table MB_HelpMaster (_id INTEGER PRIMARY KEY AUTOINCREMENT,ColNName varchar(50),"
			+ "Col1 Varchar(100),Col2 varchar(100),Col3 Varchar(100),Col4 Varchar(100),Col5 varchar(100),Col6 Varchar(100),Col7 Varchar(100),Col8 varchar(100),"
			+ "Col9 Varchar(100),Col10 Varchar(100),Col11 Varchar(100),Col12 Varchar(100),Col13 Varchar(100),Col14 Varchar(100),Col15 Varchar(100))";

	public Cursor Details() {
		Cursor cursor = sqLiteDatabaseData.rawQuery("select * from " + TABLE,null);
		return cursor;

	}

	/**
	 * DISTINCT merges rows whose fifteen values are equal before LIMIT applies, so up to 50
	 * different value sets come back. A null columnName becomes the text "null" through
	 * String.valueOf and matches only rows that store that text.
	 */
	public Cursor Get_helpData(String columnName) {
		Cursor cursor = sqLiteDatabaseData
				.rawQuery("select Distinct Col1,Col2,Col3,Col4,Col5,Col6,Col7,Col8,Col9,Col10,Col11,Col12,Col13,Col14,Col15 from " + TABLE + " Where " + KEY_ColumnName
						+ "=? limit 50 ", new String[] { String.valueOf(columnName) });

		return cursor;

	}
	

	/**
	 * The argument goes after WHERE as raw SQL with no bound parameters. It must be a complete
	 * predicate with its own quoting, for example ColNName='X' and Col1 like 'A%'.
	 */
	public Cursor Get_FetchFilterdata(String whereCondition) {
		Cursor cursor = sqLiteDatabaseData
				.rawQuery("select Distinct Col1,Col2,Col3,Col4,Col5,Col6,Col7,Col8,Col9,Col10,Col11,Col12,Col13,Col14,Col15 from " + TABLE + " Where " + whereCondition ,null);

		return cursor;

	}
	/**
	 * Counts rows by running a full select and taking the cursor's row count.
	 */
	public int Get_TotalRowCount() {
		int count = 0;
		Cursor cursor = sqLiteDatabaseData.rawQuery("select * from " + TABLE,
				null);
		count = cursor.getCount();
		return count;
	}

	/**
	 * A null where clause removes every row but keeps the table.
	 */
	public void delete() {
		sqLiteDatabaseData.delete(TABLE, null, null);
	}

}
