/*
 * Wraps the local SQLite table MB_ApproveDetails, which holds a voucher's details as one row per
 * value, placed by tab name, row number and column sequence, with optional document file fields. A
 * caller opens it with openToRead or openToWrite, which set the helper and database fields every
 * other method uses, and ends with close. The reads build a tabbed view: getTabDetails lists the
 * tabs, getSingleRowTabCount gives a tab's row numbers and getSingleTabDetails gives one row's
 * values in column order. Returned cursors belong to the caller, who must close them.
 */
package com.eldenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ApproveDetailsTable {
	
	public static final String KEY_ID="_id";
	public static final String KEY_VoucherId="VoucherId";
	public static final String KEY_VoucherNo="VoucherNo";
	public static final String KEY_TabDetails="TabDetails";
	public static final String KEY_ColumnName="ColumnName";
	public static final String KEY_ColumnValue="ColumnValue";
	public static final String KEY_ColSequence="ColSequence";
	public static final String KEY_TabSequnce="TabSequnce";
	public static final String KEY_RowNo="RowNo";
	public static final String KEY_FILENAME="FILENAME";
	public static final String KEY_FILEPATH="FILEPATH";	
	public static final String KEY_FILEEXTENSION="FILEEXTENSION";
	public static final String KEY_DOCPKID="DOCPK_ID";
	
	/**
	 * Set by the open methods and null until one of them runs, so any query, insert or close
	 * before opening throws.
	 */
	private SQLITEOPENHELPER sqLiteHelper;
	private SQLiteDatabase sqLiteDatabaseData;
	Context context;

	public static final String TABLE="MB_ApproveDetails";

	public ApproveDetailsTable(Context c)
	{
		context= c;
	}
	/**
	 * Each call builds a new helper and takes its readable database; openToWrite below does the
	 * same for writing.
	 */
	public ApproveDetailsTable openToRead()throws SQLException
	{
		sqLiteHelper=new SQLITEOPENHELPER(context);
		sqLiteDatabaseData=sqLiteHelper.getReadableDatabase();
		return this;
	}
	public ApproveDetailsTable openToWrite()throws SQLException
	{
		sqLiteHelper=new SQLITEOPENHELPER(context);
		sqLiteDatabaseData=sqLiteHelper.getWritableDatabase();
		return this;
	}
	/**
	 * Closes the helper only while the database is still open; calling it before any open method
	 * throws because the database field is null.
	 */
	public void close(){
		if(sqLiteDatabaseData.isOpen()){
		sqLiteHelper.close();
		}
		}
	
	/**
	 * _id is assigned by SQLite and, with AUTOINCREMENT, never reuses an earlier value. SQLite
	 * does not enforce the varchar lengths.
	 */
	public static final String SCRIPT_CREATETABLE=
		"create table "+TABLE+" ("+
				KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
				KEY_VoucherId+" INTEGER,"+
				KEY_VoucherNo+" varchar(50),"+
				KEY_TabDetails+" varchar(50)," +
				KEY_ColumnName+" varchar(100)," +
				KEY_ColumnValue+" varchar(1000)," +
				KEY_ColSequence+" INTEGER," +
				KEY_TabSequnce+" INTEGER,"+
				KEY_RowNo+" INTEGER,"+
				KEY_FILENAME+" varchar(100),"+
				KEY_FILEPATH+" varchar(200),"+
				KEY_FILEEXTENSION+" Varchar(100),"+
				KEY_DOCPKID+" INTEGER"+");";
	
	
	/**
	 * Stores one detail value and needs openToWrite first. Returns the new row id, or -1 when
	 * SQLite reports an error.
	 */
	public  long insert_ApproveDetails(int vouchedid,String vouchrno,String tabdet,String colName,String colValue,int colSeq,int tabseq,int rowno,String filename,String path,String fileext,int docpkid){		
		
		ContentValues value=new ContentValues();
		value.put(KEY_VoucherId, vouchedid);
		value.put(KEY_VoucherNo, vouchrno);
		value.put(KEY_TabDetails, tabdet);
		value.put(KEY_ColumnName, colName);
		value.put(KEY_ColumnValue,colValue);
		value.put(KEY_ColSequence,colSeq);
		value.put(KEY_TabSequnce,tabseq);
		value.put(KEY_RowNo, rowno);
		value.put(KEY_FILENAME, filename);
		value.put(KEY_FILEPATH, path);
		value.put(KEY_FILEEXTENSION, fileext);
		value.put(KEY_DOCPKID, docpkid);
		return sqLiteDatabaseData.insert(TABLE, null, value);
		
	}
	//get All Details
	public Cursor Details() {
		String q="select * from "+TABLE;
		return sqLiteDatabaseData.rawQuery(q, null);
	}
	
	//get All Tabs
	public ArrayList<String> getTabDetails(){		
		// The list always starts with the fixed entry Details, followed by each distinct tab name
		// other than DOCSCAN in TabSequnce order; with no rows the result is just [Details].
		ArrayList<String> getDetails=new ArrayList<String>();
		getDetails.add("Details");
		String q="select Distinct TabDetails from "+TABLE+" Where TabDetails<> 'DOCSCAN' order by TabSequnce";
		Cursor c=sqLiteDatabaseData.rawQuery(q, null);
		int tabCount=c.getCount();
				if(c!=null && tabCount>0)
				{
				c.moveToFirst();
				for(int i=0;i<tabCount;i++)
				{	
					getDetails.add(c.getString(c.getColumnIndex(KEY_TabDetails)));
					c.moveToNext();
				}
				c.close();;
				}
			return getDetails;
	}	
	
	//get DocScan Data
		public Cursor getDocScanDetails(){		
			ArrayList<String> getDetails=new ArrayList<String>();
			// Document scan rows are kept out of the tab list and returned here on their own, in
			// tab order.
			String q="select * from "+TABLE+" Where TabDetails='DOCSCAN' order by TabSequnce";
			return sqLiteDatabaseData.rawQuery(q, null);
		}	
		
		//get Home Screen Url
		public String getScreenUrl(){		
			// Reads the value stored under the WEBVIEW tab; with several such rows the first one
			// SQLite returns is used, and with none the result is an empty string.
			String q="select ColumnValue from "+TABLE+" Where TabDetails='WEBVIEW'";
			Cursor c=sqLiteDatabaseData.rawQuery(q, null);
			int getCursorSize=c.getCount();
			String Url="";
					if(c!=null && getCursorSize>0)
					{
					c.moveToFirst();
					 Url=c.getString(c.getColumnIndex(KEY_ColumnValue));
					c.close();;
					}
				return Url;
		}	
		
	//get each tab's distinct RowNo values
		public ArrayList<Integer> getSingleRowTabCount(String tabDetails){		
			// Returns the row numbers, not a count: rows numbered 2, 1, 2 give [1, 2]. The tab
			// name is bound as a query argument.
			ArrayList<Integer> rows=new ArrayList<Integer>();
			String q="select Distinct RowNo from "+TABLE+" Where TabDetails = ? order by RowNo";
			Cursor c=sqLiteDatabaseData.rawQuery(q, new String[]{String.valueOf(tabDetails)});
			int noOfRowNo=c.getCount();
			if(c!=null && noOfRowNo>0)
			{
			c.moveToFirst();			
			for(int i=0;i<noOfRowNo;i++)
			{
				rows.add(c.getInt(c.getColumnIndex(KEY_RowNo)));
				
				c.moveToNext();
			}
			c.close();
			}
			return rows;				
		}
		
		public Cursor getSingleTabDetails(String tabDetails,int rowNo){		
			// Only the tab name is bound; rowNo is an int appended to the query text. Rows come
			// back in ColSequence order, so values appear in column order.
			String q="select * from "+TABLE+" Where TabDetails = ? and RowNo = "+rowNo+" order by ColSequence";
			return sqLiteDatabaseData.rawQuery(q, new String[]{String.valueOf(tabDetails)});			
		}
		
	
	/**
	 * Removes every row; the table itself remains.
	 */
	public void delete(){
		sqLiteDatabaseData.delete(TABLE, null, null);
		
	}
}
