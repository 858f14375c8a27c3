/*
 * Ships a prebuilt SQLite database from the app's assets and runs inserts, deletes and read
 * queries against it. create() clears any existing database file, lets SQLiteOpenHelper make an
 * empty one, then overwrites it with the asset of the same name. Query methods read through the
 * shared db field, so open() must succeed before them. The insert, delete and max-id methods open
 * their own handles and end by calling close(), which also closes that shared handle, so open() is
 * needed again before further queries.
 */
package com.eldenex.offlinedatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.eldenex.UnoPackage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OfflineDBHelper extends SQLiteOpenHelper {
	private SQLiteDatabase db;
	File databasePath;
	private final Context context;
	private String DB_PATH = "", DB_NAME = "";  
	/**
	 * Lookup table that Get_ColumnData searches by helpColumnName to get colname, TableName and
	 * fieldName.
	 */
	public static final String HELPTABLE = "Exp_HelpCol";
	private int DBVersion= 2;  
	
	/**
	 * The app_db string names both the database file and the asset copied into it; Version goes to
	 * SQLiteOpenHelper, whose onUpgrade here changes nothing.
	 */
	public OfflineDBHelper(Context contex, int Version) {
		super(contex, contex.getResources().getString(R.string.app_db), null, Version);
		DBVersion=Version;
		DB_NAME =contex.getResources().getString(R.string.app_db);
		databasePath = contex.getDatabasePath(DB_NAME);
		if (Build.VERSION.SDK_INT >= 17) {
			DB_PATH = contex.getApplicationInfo().dataDir + "/databases/";
		} else {
			DB_PATH = "/data/data/" + contex.getPackageName() + "/databases/";
		}
		this.context = contex;
		
	}
	public void create(int mode) throws IOException {
		Log.e("Log ","Database create() "); 
		// checkDataBase deletes any existing file first, so dbExist is true only if that delete
		// fails; otherwise every call replaces the database with a fresh asset copy.
		boolean dbExist = checkDataBase();
		if (dbExist) 
			Log.e("Log ","Database Exist "); 
		else{ 
			Log.e("Log ","Database create() else "); 
			try{
				// Opening and closing through the helper creates the databases directory and an
				// empty file at databasePath, which copyDataBase then overwrites.
				SQLiteDatabase db = this.getWritableDatabase(); 
				this.getReadableDatabase();
				this.close();
				copyDataBase(); 
			}catch (IOException e) {
				Log.e("Log ","Error copying database "+e.toString());
			} 
		}
	}
	// Removes any existing database file so that a fresh copy is taken from the assets
	private boolean checkDataBase() {
		try{  
			Log.e("Log ","checkDataBase() "); 
			databasePath.getAbsolutePath(); 
			if (databasePath.exists()) { 
				databasePath.delete();
			}
			boolean isDBExit = databasePath.exists();
			return isDBExit;
		} catch (SQLiteException e) {
			e.printStackTrace();
		} 
		return false;
	}
	private void copyDataBase() throws IOException { 
		 
		Log.e("Log 1","Copping database");   
		InputStream myInput = context.getAssets().open(DB_NAME);
		Log.e("Log 2","Copping database");   
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(databasePath.getAbsolutePath(),false);
		Log.e("Log 3","Copping database");   
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, ending the loop, and each pass writes only the bytes
		// actually read, so a short last chunk is copied exactly.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		Log.e("Output ",""+myOutput); 
		myOutput.flush();
  
		myOutput.close();
		myInput.close();

	}
	public boolean open() {
		try {
			String path = databasePath.getAbsolutePath();  
			// On API 28 the handle comes from the helper with write-ahead logging turned off; on
			// other versions the file is opened directly with flags 0, which is read-write.
			if (Build.VERSION.SDK_INT == 28) {
			    db = this.getWritableDatabase();  
			    db.disableWriteAheadLogging();
			}else{
				db = SQLiteDatabase.openDatabase(path, null, 0);
			}
			return true;
		} catch (SQLException sqle) {
			db = null;
			return false;
		}
	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {
		Log.e("SQLiteDatabase "," Oncreate Method"); 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
	}
	
	public void Insert_TableEmpData(String TableName,String Col1,String Col2,int empid) throws IOException { 
		try {
			// The helper handle is replaced by a direct read-write handle on the same file; the
			// finally block's close() then also shuts the shared db field.
			SQLiteDatabase db = this.getWritableDatabase(); 
			db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			ContentValues values = new ContentValues();
			values.put("pk_id", empid);
			values.put("Col1", Col1);
			values.put("Col2", Col2);
			long n=db.insert(TableName, null, values);
			db.close();
		}finally{
			this.close();
		}
	}
	
	public void Insert_TableCarrierData(String Col1,String Col2,String Col3,String Col4,String TableName,int pk_id) throws IOException { 
		try {
			SQLiteDatabase db = this.getWritableDatabase(); 
			db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			ContentValues values = new ContentValues();
			values.put("pk_id", pk_id);
			values.put("Col1", Col1);
			values.put("Col2", Col2);
			values.put("Col3", Col3);
			values.put("Col4", Col4);
			long n=db.insert(TableName, null, values);
			db.close();
		}finally{
			this.close();
		}
	}
	public Cursor Get_ColumnData(String ColumnName) {
		Cursor c = db.rawQuery("select colname,TableName,fieldName from " + HELPTABLE+ " where helpColumnName = ?", new String[] { String.valueOf(ColumnName) });
		return c;
	}
	
	public Cursor Get_helpData(String Table,String Column) {
		// Each help query returns at most 200 rows; Table and Column go into the SQL text as
		// given.
		Cursor c = db.rawQuery("select " + Column + " from " + Table+ " limit 200 ", null);
		 return c;
	}
	
	public Cursor Get_CarrierhelpData(String Table,String Column,String carrierName) {
		Cursor c = db.rawQuery("select " + Column + " from " + Table+ " where COL4 = ? limit 200", new String[] { String.valueOf(carrierName) });
		return c;
	}

	public Cursor Get_FetchFilterdata(String Table,String Column, String Text) {
		// Text is used verbatim as the whole WHERE condition, for example "Col1 like 'A%'".
		Cursor c = db.rawQuery("select " + Column + " from " + Table+ " Where " + Text + " limit 200", null);
		 
		return c;
	}
	
	public Cursor Get_FetchFilterCarrierdata(String Table, String Column, String StaffWiseFilter, String carrierName) {
		// StaffWiseFilter is an inline condition ANDed with a bound COL4 match on carrierName.
		Cursor c = db.rawQuery("select " + Column + " from " + Table+ " Where " + StaffWiseFilter + " and COL4 = ?" + " limit 200", new String[] { String.valueOf(carrierName) });
		return c;
	}
	 
	public Cursor Get_RowCount(String TableName) {
		// Returns every Col1 value with no limit, so the row count is the cursor's size.
		Cursor c = db.rawQuery("select Col1 from "+ TableName , null);
		return c;
	}
	 
	public int Get_MaxEmpPkId(String TableName,String EmpPkId) {int c=0;
		try {
			db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			// On an empty table max() still yields one row holding NULL, which getInt reads as 0.
			Cursor cursor = db.rawQuery("select max(pk_id) from "+ TableName, null);
			cursor.moveToFirst();
			c = cursor.getInt(0);
			cursor.close();
			return c;
		}finally{
			this.close();
		}
	}
	
	public int Get_MaxCarrierPkId(String TableName,String EmpPkId) {
		int c=0;
		try {
			db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			Cursor cursor = db.rawQuery("select max(pk_id) from "+ TableName, null);
			cursor.moveToFirst();
			c = cursor.getInt(0);
			cursor.close();
		}finally{
			this.close();
		}
		return c;
	}
	 
	public boolean DeleteEmpData(String EmpPkId){boolean rtr=false;
		try {
			db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
			// EmpPkId is a comma-separated id list placed inside IN, e.g. "3,7" gives "pk_id  In
			// (3,7)"; the result is true when at least one row was removed.
			rtr = db.delete("Exp_Emp","pk_id  In (" + EmpPkId + ")", null) > 0;
			return rtr;
		}finally{
			this.close();
		}
	}
	 
	public void DbUpgrade_DeleteTableData(String tablename,String EmpPkId){
	    try {
			db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
		 	// Same IN-list deletion for any table; the count of removed rows is only logged.
		 	int c = db.delete(tablename,"pk_id In(" + EmpPkId + ")", null);
			Log.e("Cursor",""+c); 
		}finally{
			this.close();
		}
	 
	}
}
