/*
 * Wraps the local SQLite table MB_ApproveList, one row per voucher awaiting approval. Each row
 * holds the voucher's company, amount, last and next approvers and several hidden fields, all
 * stored as text. The caller opens it with openToRead or openToWrite, fills it with
 * insert_ApproveList, reads every row or one by _id, and then closes it. Unlike the details table,
 * _id comes from the caller rather than being generated, and getShowApproveData looks rows up by
 * that key.
 */
package com.eldenex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ApproveListTable {
	
	public static final String KEY_ID="_id";
	public static final String KEY_Company="Company";
	public static final String KEY_Unit="Unit";
	public static final String KEY_VoucherNo="VoucherNo";
	public static final String KEY_VoucherDate="VoucherDate";
	public static final String KEY_VoucherAmt="VoucherAmt";
	public static final String KEY_LastApprovedName="LastApprovedName";
	public static final String KEY_LastApprovedDate="LastApprovedDate";
	public static final String KEY_LastApprovedRemarks="LastRemarks";
	public static final String KEY_Approve="Approve";
	public static final String KEY_hdnToBeAprvdStatus="hdnToBeAprvdStatus";
	public static final String KEY_hdnGroupId="hdnGroupId";
	public static final String KEY_EmpId="EmpId";
	public static final String KEY_EmpName="EmpName";
	public static final String KEY_hdnNextSequence="hdnNextSequence";
	public static final String KEY_hdnBatchId="hdnBatchId";
	public static final String KEY_hdnCrtdBy="hdnCrtdBy";
	public static final String KEY_ExceptionRemarks="ExceptionRemarks";
	public static final String KEY_EmpRole="EmpRole";
	public static final String KEY_EmpDesignation="EmpDesignation";
	public static final String KEY_NextApprover="NextApprover";
	public static final String KEY_hdnAttachTo="hdnAttachTo";
	public static final String KEY_hdnVoucherType="hdnVoucherType";
	public static final String KEY_InvoiceNo="InvoiceNo";
	public static final String KEY_EXPENSES="EXPENSES";	
	public static final String KEY_hdnUnitDesc="hdnUnitDesc";
	public static final String KEY_hdnNextApprovedByGrp="hdnNextApprovedByGrp";
	public static final String KEY_hdnNextApprover="hdnNextApprover";	
	
	/**
	 * Set by the open methods; every query, insert and close uses them, so a method called before
	 * opening throws.
	 */
	private SQLITEOPENHELPER sqLiteHelper;
	private SQLiteDatabase sqLiteDatabaseData;
	Context context;

	public static final String TABLE="MB_ApproveList";

	/**
	 * Only stores the context; no database work happens until an open method runs.
	 */
	public ApproveListTable(Context c)
	{
		context= c;
	}
	public ApproveListTable openToRead()throws SQLException
	{
		sqLiteHelper=new SQLITEOPENHELPER(context);
		sqLiteDatabaseData=sqLiteHelper.getReadableDatabase();
		return this;
	}
	public ApproveListTable openToWrite()throws SQLException
	{
		sqLiteHelper=new SQLITEOPENHELPER(context);
		sqLiteDatabaseData=sqLiteHelper.getWritableDatabase();
		return this;
	}
	/**
	 * Closes the helper without checking state; calling it before an open method throws because
	 * the helper is still null.
	 */
	public void close()
	{
		sqLiteHelper.close();
	}
	
	/**
	 * _id is a plain INTEGER PRIMARY KEY, so SQLite accepts a supplied value and rejects a
	 * repeated one. Dates, amounts and statuses are text, so any SQL ordering on them goes by
	 * characters: 900 would sort after 1000. SQLite does not enforce varchar lengths such as the 1
	 * for Approve.
	 */
	public static final String SCRIPT_CREATETABLE=
		"create table "+TABLE+" ("+
				KEY_ID+" INTEGER PRIMARY KEY ,"+
				KEY_Company+" varchar(10),"+
				KEY_Unit+" varchar(10),"+
				KEY_VoucherNo+" varchar(30)," +
				KEY_VoucherDate+" varchar(20)," +
				KEY_VoucherAmt+" varchar(20)," +
				KEY_LastApprovedName+" varchar(100),"+
				KEY_LastApprovedDate+" varchar(20),"+
				KEY_LastApprovedRemarks+" varchar(500),"+
				KEY_Approve+" varchar(1),"+
				KEY_hdnToBeAprvdStatus+" varchar(1),"+
				KEY_hdnGroupId+" varchar(50),"+
				KEY_EmpId+" varchar(50),"+
				KEY_EmpName+" varchar(100),"+
				KEY_hdnNextSequence+" INTEGER,"+	
				KEY_hdnBatchId+" Varchar(20),"+
				KEY_hdnCrtdBy+" Varchar(20),"+
				KEY_ExceptionRemarks+" Varchar(500),"+
				KEY_EmpRole+" Varchar(20),"+
				KEY_EmpDesignation+" Varchar(20),"+
				KEY_NextApprover+" Varchar(100),"+
				KEY_hdnAttachTo+" Varchar(50),"+
				KEY_hdnVoucherType+" Varchar(50),"+
				KEY_InvoiceNo+" Varchar(50),"+
				KEY_EXPENSES+" Varchar(500),"+
				KEY_hdnUnitDesc+" Varchar(500),"+
				KEY_hdnNextApprovedByGrp+" Varchar(500),"+
				KEY_hdnNextApprover+" Varchar(500)"+");";
	
	
	/**
	 * Needs openToWrite first. The 28 arguments map in order onto the columns, and the caller's
	 * _id becomes the key. Returns the new row id, or -1 if the insert fails, for example on a
	 * repeated _id.
	 */
	public  long insert_ApproveList(int _id,String company,String unit,String voucherNo,String voucherDate,String voucherAmt,String lastapprovednme,String lastapproveddate,String lastremarks,String approve,String ToBeAprvdStatus,String groupId,String empId,String empName,int nextSeq,String hdnBatchId,String hdnCrtdBy,String excepRemarks,String empRole,String empDesignation,String nextApprover,String hdnAttachTo,String hdnVoucherType,String InvoiceNo,String EXPENSES,String hdnUnitDesc,String hdnNextApprovedByGrp,String hdnNextApprover){		
		
		ContentValues value=new ContentValues();
		value.put(KEY_ID, _id);
		value.put(KEY_Company, company);
		value.put(KEY_Unit, unit);
		value.put(KEY_VoucherNo, voucherNo);
		value.put(KEY_VoucherDate, voucherDate);
		value.put(KEY_VoucherAmt, voucherAmt);
		value.put(KEY_LastApprovedName, lastapprovednme);
		value.put(KEY_LastApprovedDate, lastapproveddate);
		value.put(KEY_LastApprovedRemarks, lastremarks);
		value.put(KEY_Approve, approve);
		value.put(KEY_hdnToBeAprvdStatus, ToBeAprvdStatus);
		value.put(KEY_hdnGroupId, groupId);
		value.put(KEY_EmpId, empId);
		value.put(KEY_EmpName, empName);
		value.put(KEY_hdnNextSequence, nextSeq);
		value.put(KEY_hdnBatchId, hdnBatchId);
		value.put(KEY_hdnCrtdBy, hdnCrtdBy);
		value.put(KEY_ExceptionRemarks, excepRemarks);
		value.put(KEY_EmpRole, empRole);		
		value.put(KEY_EmpDesignation, empDesignation);
		value.put(KEY_NextApprover, nextApprover);
		value.put(KEY_hdnAttachTo, hdnAttachTo);
		value.put(KEY_hdnVoucherType, hdnVoucherType);
		value.put(KEY_InvoiceNo, InvoiceNo);
		value.put(KEY_EXPENSES, EXPENSES);
		value.put(KEY_hdnUnitDesc, hdnUnitDesc);
		value.put(KEY_hdnNextApprovedByGrp, hdnNextApprovedByGrp);
		value.put(KEY_hdnNextApprover, hdnNextApprover);
		return sqLiteDatabaseData.insert(TABLE, null, value);
		
	}
	//get All Details
	public Cursor Details() {
		// Every row and column, unfiltered and unsorted, in the order SQLite returns them; the
		// caller closes the cursor.
		String q="select * from "+TABLE;
		return sqLiteDatabaseData.rawQuery(q, null);
	}
	
	//getApprove List
	public Cursor getApproveList(){		
		// Runs the same query as Details, giving the full approval list.
		String q="select * from "+TABLE;
		return sqLiteDatabaseData.rawQuery(q, null);
	}	
	
	//getShow ApproveData
	public Cursor getShowApproveData(int id){		
		// id is an int, so it is appended directly; since _id is the primary key the cursor holds
		// at most one row, and none when the id is absent.
		String q="select * from "+TABLE+" Where _id="+id;
		return sqLiteDatabaseData.rawQuery(q, null);
	}		
	
	public void delete(){
		// Clears every row; the table structure remains.
		sqLiteDatabaseData.delete(TABLE, null, null);
	}
}
