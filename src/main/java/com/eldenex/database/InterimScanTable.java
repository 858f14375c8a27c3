/*
 * Keeps a local list of scanned files in MB_InterimScan. Each row is tied to a voucher id and a
 * user id and holds the file's name, path, type and extension, plus scan option, status, document
 * category and name, and a URI string. After openToRead or openToWrite sets the shared database
 * field, callers add rows and list them all, by voucher or by user. They can also remove them one
 * at a time, per voucher, or all at once.
 */
package com.eldenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class InterimScanTable {

	public static final String KEY_ID = "_id";

	public static final String KEY_VoucherPkId = "VoucherPkId";

	public static final String KEY_VoucherId = "VoucherId";

	public static final String KEY_FileName = "FileName";

	public static final String KEY_FilePath = "FilePath";

	public static final String KEY_FileType = "FileType";

	public static final String KEY_FileExtension = "FileExtension";

	public static final String KEY_ScanOption = "ScanOption";

	public static final String KEY_Status = "Status";

	public static final String KEY_DocCate = "DocCate";

	public static final String KEY_DocName = "DocName";

	public static final String KEY_UserID = "UserID";
	
	public static final String KEY_uristring = "uristring";

	private SQLiteDatabase sqLiteDatabaseData;
	private SQLITEOPENHELPER sqLiteHelper;
	Context context;

	public InterimScanTable(Context c) {
		this.context = c;
	}

	/**
	 * Replaces the helper and database fields on each call. One open method must run before the
	 * others, or the database field stays null.
	 */
	public InterimScanTable openToRead() throws android.database.SQLException {
		sqLiteHelper = new SQLITEOPENHELPER(context);
		sqLiteDatabaseData = sqLiteHelper.getReadableDatabase();
		return this;

	}

	public InterimScanTable openToWrite() throws android.database.SQLException {
		sqLiteHelper = new SQLITEOPENHELPER(context);
		sqLiteDatabaseData = sqLiteHelper.getWritableDatabase();
		return this;

	}

	public void close() {
		sqLiteHelper.close();
	}

	/**
	 * _id is left out so AUTOINCREMENT assigns it. Returns the new row id, or -1 if the insert
	 * fails.
	 */
	public long insert_PendingScanList(int VoucherPkId, String VoucherId,
			String FileName, String FilePath, String FileType,
			String FileExtension, String ScanOption, String Status,String DocCate,String DocName,String UserID,String uristring) {

		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_VoucherPkId, VoucherPkId);
		contentValues.put(KEY_VoucherId, VoucherId);
		contentValues.put(KEY_FileName, FileName);
		contentValues.put(KEY_FilePath, FilePath);
		contentValues.put(KEY_FileType, FileType);
		contentValues.put(KEY_FileExtension, FileExtension);
		contentValues.put(KEY_ScanOption, ScanOption);
		contentValues.put(KEY_Status, Status);
		contentValues.put(KEY_DocCate, DocCate);
		contentValues.put(KEY_DocName, DocName);
		contentValues.put(KEY_UserID, UserID);
		contentValues.put(KEY_uristring, uristring);
		return sqLiteDatabaseData.insert(TABLE, null, contentValues);

	}

	public static final String SCRIPT_CREATETABLE = "create table MB_InterimScan (_id INTEGER PRIMARY KEY AUTOINCREMENT,VoucherPkId INTEGER,VoucherId Varchar(100),FileName varchar(200),"
			+ "FilePath Varchar(200),FileType Varchar(100),FileExtension varchar(100),ScanOption Varchar(100),Status Varchar(100),DocCate Varchar(100),DocName Varchar(100),UserID Varchar(100), uristring Varchar(100))";

	/**
	 * As a compile-time constant, TABLE can be declared after the methods that use it.
	 */
	public static final String TABLE = "MB_InterimScan";

	public Cursor FN_ScanDetails() {
		Cursor cursor = sqLiteDatabaseData.rawQuery("select * from " + TABLE,
				null);
		return cursor;

	}

	public Cursor FN_GetScanDet(String VoucherId) {
		Cursor cursor = sqLiteDatabaseData.rawQuery("select * from " + TABLE
				+ " Where " + KEY_VoucherId + "=?", new String[] { String.valueOf(VoucherId) });
		return cursor;

	}
	
	/**
	 * Matches on the UserID column. Calling getCount in the log line makes the query run before
	 * the cursor is returned.
	 */
	public Cursor FN_GetUserScanData(String tag) {
	
		String whereCondition = KEY_UserID + " = ?";
		String mysql = "select * from " + TABLE + " Where " + whereCondition;
		Log.e("query", mysql);
		Cursor cursor = sqLiteDatabaseData.rawQuery(mysql,
				new String[] { String.valueOf(tag) });
		
		Log.e("cursor size", "aa " + cursor.getCount());
		
		return cursor;

	}

	/**
	 * Deletes only a row whose _id equals KeyId and whose VoucherId matches, so a wrong voucher
	 * leaves the row in place. Any exception is logged and 0 is returned, the same result as when
	 * nothing matched.
	 */
	public int FN_DeleteScan(int KeyId, String VoucherId) {
		int value = 0;
		try {
			value = sqLiteDatabaseData.delete(TABLE, KEY_ID + "=" + KeyId
					+ " and " + KEY_VoucherId + "=?", new String[] { String.valueOf(VoucherId) });
		} catch (Exception ex) {
			Log.e("ex", ex.toString());
		}
		return value;
	}
	
	/**
	 * Removes every scan for the voucher and returns how many rows were deleted. Failures are
	 * logged and give 0.
	 */
	public int FN_DeleteVoucherScan(String VoucherId) {
		int value = 0;
		try {
			value = sqLiteDatabaseData.delete(TABLE, KEY_VoucherId + "=?", new String[] { String.valueOf(VoucherId) });
		} catch (Exception ex) {
			Log.e("ex", ex.toString());
		}
		return value;
	}

	public void delete() {
		sqLiteDatabaseData.delete(TABLE, null, null);
	}

}
