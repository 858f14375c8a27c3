/*
 * Owns the UNO.db file and its schema. On first use it creates five tables: three from the table
 * classes' scripts and two from inline SQL. When a stored version is older than
 * MYDATABASE_VERSION, it drops all five and builds them again.
 */
package com.eldenex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLITEOPENHELPER extends SQLiteOpenHelper {

	 public static final String MYDATABASE_NAME = "UNO.db";
	 /**
	  * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next
	  * time the database opens.
	  */
	 public static final int MYDATABASE_VERSION = 7;

	public SQLITEOPENHELPER(Context context) {
		super(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
	}

	/**
	 * Runs only when the database file does not exist yet.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {

		database.execSQL(MenuListTable.SCRIPT_CREATETABLE);
		database.execSQL("create table MB_ApproveList (_id INTEGER PRIMARY KEY ,Company varchar(10),Unit varchar(10),VoucherNo varchar(30),VoucherDate varchar(20),VoucherAmt varchar(20),LastApprovedName varchar(100),LastApprovedDate varchar(20),LastRemarks varchar(500),Approve varchar(1),hdnToBeAprvdStatus varchar(1),hdnGroupId varchar(50),EmpId varchar(50),EmpName varchar(100),hdnNextSequence INTEGER,hdnBatchId Varchar(20),hdnCrtdBy Varchar(20),ExceptionRemarks Varchar(500),EmpRole Varchar(20),EmpDesignation Varchar(20),NextApprover Varchar(100),hdnAttachTo Varchar(50),hdnVoucherType Varchar(50),InvoiceNo Varchar(50),EXPENSES Varchar(500),hdnUnitDesc Varchar(500),hdnNextApprovedByGrp Varchar(500),hdnNextApprover Varchar(500));");
		database.execSQL("create table MB_ApproveDetails (_id INTEGER PRIMARY KEY AUTOINCREMENT,VoucherId INTEGER,VoucherNo varchar(50),TabDetails varchar(50),ColumnName varchar(100),ColumnValue varchar(1000),ColSequence INTEGER,TabSequnce INTEGER,RowNo INTEGER,FILENAME varchar(100),FILEPATH varchar(200),FILEEXTENSION Varchar(100),DOCPK_ID INTEGER);");
		database.execSQL(HelpMasterTable.SCRIPT_CREATETABLE);
		database.execSQL(InterimScanTable.SCRIPT_CREATETABLE);

	}

	/**
	 * Each table is dropped with IF EXISTS, so a table absent in an older version does not stop
	 * the upgrade. onCreate then rebuilds the current schema, and all stored rows are lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(SQLITEOPENHELPER.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + MenuListTable.TABLE);

		db.execSQL("DROP TABLE IF EXISTS MB_ApproveList");

		db.execSQL("DROP TABLE IF EXISTS MB_ApproveDetails");
		
		db.execSQL("DROP TABLE IF EXISTS " + HelpMasterTable.TABLE);
		
		db.execSQL("DROP TABLE IF EXISTS " + InterimScanTable.TABLE);

		onCreate(db);

	}

}
