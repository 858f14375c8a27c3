/* The backend stand-in (stubs/mbservice), for running the app here: student scholarship applications
   (MB_ExpStudentApplication) as StudentApplicationFormTask calls and reads them, their approval inbox
   (MB_ApprovalList / MB_ApproveRejectVoucher of menu 15002, as ApprovalService reads them) and the unit
   lookup of the student screens. STATFLAG: E entered, A in approval, L live (approved), R rejected, C cancelled. */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

final class StudentApplicationMethods {
    static final String MENU = "15002";

    /** The application's fields as the request names them and the columns that keep them. */
    private static final String[][] FIELDS = {
        {"P_Title", "TITLE"}, {"P_Name", "NAME"}, {"P_School", "SCHOOL"}, {"P_Class", "GRADE"}, {"P_Address", "ADDRESS"},
        {"P_City", "CITY"}, {"P_State", "STATE"}, {"P_PinCode", "PINCODE"}, {"P_MobileNo", "MOBNO"}, {"P_AadharNo", "AADHARNO"},
        {"P_EmailId", "EMAILID"}, {"P_ProgressCard", "PROGRESSCARD"}, {"P_Selection", "REFSELECTION"},
        {"P_AssociationName", "ASSOCIATIONNAME"}, {"P_AccountHolderName", "ACCHNAME"}, {"P_BankName", "BANKNAME"},
        {"P_BankAddress", "BANKADD"}, {"P_BankAccNo", "BACCNO"}, {"P_IFSCCode", "IFSCCODE"}, {"P_MICRCode", "MICRCODE"},
        {"P_FatherName", "FNAME"}, {"P_FatherAge", "FAGE"}, {"P_FatherMobileNo", "FMOBNO"}, {"P_FatherOccupation", "FOCCUPATION"},
        {"P_FatherMonthlyIncome", "FMNTHINCOME"}, {"P_MotherName", "MNAME"}, {"P_MotherAge", "MAGE"}, {"P_MotherMobileNo", "MMOBNO"},
        {"P_MotherOccupation", "MOCCUPATION"}, {"P_MotherMonthlyIncome", "MMNTHINCOME"}, {"P_DriveLicenceNo", "DRIVELICENCENO"},
        {"P_ParentAadharNo", "PADHARNO"}, {"P_ParentConcent", "CONSENT"}, {"P_CustomerType", "CUSTOMERTYPE"},
        {"P_OwnerName", "OWNERNAME"}, {"P_NoofVehicle", "NOVEHICLE"}, {"P_FinanceBy", "FINANCEBY"}, {"P_AgreementNo", "AGREEMENTNO"},
        {"P_BuyVehicle", "BUYVEHICLE"}, {"P_Experience", "EXPERIENCE"}, {"P_VehicleBuy", "VEHICLEBUY"}, {"P_WhenToBuy", "WHENTOBUY"},
        {"P_TranCompName", "TRANCOMPNAME"}, {"P_CompName", "COMPNAME"}, {"P_Make", "MAKE"}, {"P_Model", "MODEL"},
        {"P_YearOfManu", "VYEAR"}, {"P_VehicalNo", "REGNO"}};

    private StudentApplicationMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_ExpStudentApplication", StudentApplicationMethods::application);
        server.json("MB_ApprovalList", MENU, StudentApplicationMethods::approvalList);
        server.json("MB_ApproveRejectVoucher", MENU, StudentApplicationMethods::approveReject);
        server.json("MB_HelpMaster", "Expense_StudAppUnit", RecoveryMethods::units);
    }

    static JsonObject application(Request request) throws Exception {
        String user = request.user();
        String action = request.get("P_Action").toUpperCase(Locale.ROOT);
        switch (action) {
            case "I":
            case "IA":
            case "E":
            case "EA":
                return save(request, user, action);
            case "A": {
                Map<String, String> app = own(request.db(), request, user, "E");
                sendForApproval(request.db(), app, user);
                return success();
            }
            case "C": {
                Map<String, String> app = own(request.db(), request, user, "E");
                request.db().update("UPDATE STU_APPLICATION SET STATFLAG = 'C' WHERE PK_ID = ?", app.get("PK_ID"));
                log(request.db(), app.get("PK_ID"), "Cancelled", user, "");
                return success();
            }
            case "FS":
                return list(request, user);
            case "SV":
            case "SE":
            case "SC":
            case "SI":
                return view(request, user, action);
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** I / IA: a new application (FRESH, or RENEWAL of the live application P_ApplicationNo); E / EA: an entered one changed.
        IA and EA send it for approval as well. */
    static JsonObject save(Request request, String user, String action) throws Exception {
        Db db = request.db();
        String company = request.get("P_Company");
        String unit = request.get("P_Unit");
        String type = request.get("P_ApplicationType").trim().toUpperCase(Locale.ROOT);
        if (request.get("P_Name").trim().isEmpty()) {
            throw new Reply.Refusal("Enter Student Name");
        }
        if (!request.get("P_AadharNo").matches("\\d{12}")) {
            throw new Reply.Refusal("Enter Valid Aadhar No");
        }
        BigDecimal marks = XmlRows.money(request.get("P_Marks"));
        BigDecimal total = XmlRows.money(request.get("P_Total"));
        if (total.signum() <= 0 || marks.compareTo(total) > 0) {
            throw new Reply.Refusal("Marks should be less than or equal to Total Marks");
        }
        Date birth = XmlRows.date(request.get("P_DOB"), "Student DOB");
        if (birth == null) {
            throw new Reply.Refusal("Select Student DOB");
        }
        Map<String, String> app = null;
        String previous = null;
        if (action.startsWith("E")) {
            app = own(db, request, user, "E");
        } else if (type.equals("RENEWAL")) {
            Map<String, String> old = db.first("SELECT PK_ID, GRADE, STATFLAG FROM STU_APPLICATION WHERE APPNO = ? AND COMPANY = ?",
                    request.get("P_ApplicationNo"), company);
            if (old == null || !old.get("STATFLAG").equals("L")) {
                throw new Reply.Refusal("Only an approved application can be renewed");
            }
            if (Integer.parseInt(request.get("P_Class")) <= Integer.parseInt(old.get("GRADE"))) {
                throw new Reply.Refusal("Class(Passed) should not be same or less than Old Application");
            }
            if (db.value("SELECT APPNO FROM STU_APPLICATION WHERE PREVAPPPK = ? AND STATFLAG <> 'C'", old.get("PK_ID")) != null) {
                throw new Reply.Refusal("Application No " + request.get("P_ApplicationNo") + " is already renewed");
            }
            previous = old.get("PK_ID");
        } else {
            String other = db.value("SELECT APPNO FROM STU_APPLICATION WHERE AADHARNO = ? AND APPLICATIONTYPE = 'FRESH' AND STATFLAG NOT IN ('C', 'R')",
                    request.get("P_AadharNo"));
            if (other != null) {
                throw new Reply.Refusal("An application for Aadhar No " + request.get("P_AadharNo") + " already exists: " + other);
            }
        }

        String pk;
        String appNo;
        String uniqueNo;
        if (app == null) {
            appNo = Vouchers.nextSerial(db, "STU_APPLICATION", "APPNO", "SA/" + unit + "/", 4);
            uniqueNo = Vouchers.nextSerial(db, "STU_APPLICATION", "UNIQUEAPPNO", "STU00", 4);
            StringBuilder columns = new StringBuilder("COMPANY, UNIT, APPNO, UNIQUEAPPNO, APPLICATIONTYPE, PREVAPPPK, CRTDBY, CRTDDT, BIRTHDATE, AMOUNT, MARKS,"
                    + " TOTAL, PERCENTAGE");
            StringBuilder marksList = new StringBuilder("?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, ?, ?, ?, ?, ?");
            List<Object> args = new ArrayList<>(List.of(company, unit, appNo, uniqueNo, type.isEmpty() ? "FRESH" : type));
            args.add(previous == null ? null : Integer.valueOf(previous));
            args.addAll(List.of(user, birth, XmlRows.money(request.get("P_Amount")), marks, total, XmlRows.money(request.get("P_Percentage"))));
            for (String[] field : FIELDS) {
                columns.append(", ").append(field[1]);
                marksList.append(", ?");
                args.add(value(request, field[0]));
            }
            db.update("INSERT INTO STU_APPLICATION (" + columns + ") VALUES (" + marksList + ")", args.toArray());
            pk = db.value("SELECT PK_ID FROM STU_APPLICATION WHERE APPNO = ?", appNo);
            log(db, pk, "Entered", user, "");
        } else {
            pk = app.get("PK_ID");
            appNo = app.get("APPNO");
            uniqueNo = app.get("UNIQUEAPPNO");
            StringBuilder sets = new StringBuilder("BIRTHDATE = ?, AMOUNT = ?, MARKS = ?, TOTAL = ?, PERCENTAGE = ?");
            List<Object> args = new ArrayList<>(List.of(birth, XmlRows.money(request.get("P_Amount")), marks, total,
                    XmlRows.money(request.get("P_Percentage"))));
            for (String[] field : FIELDS) {
                sets.append(", ").append(field[1]).append(" = ?");
                args.add(value(request, field[0]));
            }
            args.add(pk);
            db.update("UPDATE STU_APPLICATION SET " + sets + " WHERE PK_ID = ?", args.toArray());
            db.update("DELETE FROM STU_AVAILED WHERE HDR_FK = ?", pk);
            log(db, pk, "Modified", user, "");
        }
        for (Map<String, String> row : XmlRows.rows(request.get("P_StudentScholershipXml"), "Table")) {
            if (!XmlRows.get(row, "Year").isEmpty()) {
                db.update("INSERT INTO STU_AVAILED (HDR_FK, AVAILEDYEAR, STANDARD, PERCETAGE_GRADE, AMOUNT) VALUES (?, ?, ?, ?, ?)", pk,
                        row.get("Year"), XmlRows.get(row, "Standard"), XmlRows.get(row, "Percetage_Grade"), XmlRows.money(row.get("Amount")));
            }
        }
        if (action.endsWith("A")) {
            sendForApproval(db, db.first("SELECT * FROM STU_APPLICATION WHERE PK_ID = ?", pk), user);
        }
        return Reply.tables(Reply.rows(Reply.row("REMARKS", "SUCCESS", "APPLICATIONNUMBER", appNo, "APPLICATIONPK_ID", pk,
                "UNIQUEAPPNO", uniqueNo)));
    }

    /** A request value as stored: a number the app sends as 0 for "not given" is kept blank. */
    private static String value(Request request, String name) {
        String value = request.get(name).trim();
        return value.equals("0") && !name.equals("P_NoofVehicle") ? "" : value;
    }

    /** The user's own application in the given status (only such an application may be changed, cancelled or sent). */
    static Map<String, String> own(Db db, Request request, String user, String status) throws SQLException {
        Map<String, String> app = db.first("SELECT * FROM STU_APPLICATION WHERE APPNO = ? AND COMPANY = ?", request.get("P_ApplicationNo"),
                request.get("P_Company"));
        if (app == null || !app.get("CRTDBY").equalsIgnoreCase(user)) {
            throw new Reply.Refusal("Application No " + request.get("P_ApplicationNo") + " not found");
        }
        if (!app.get("STATFLAG").equals(status)) {
            throw new Reply.Refusal("Application No " + app.get("APPNO") + " is not in " + (status.equals("E") ? "Entered" : "Live") + " status");
        }
        return app;
    }

    /** The application goes to the company's approvers in order: STATFLAG A. */
    static void sendForApproval(Db db, Map<String, String> app, String user) throws SQLException {
        List<Map<String, String>> approvers = db.query("SELECT SEQ, APPROVERID FROM STU_APPROVER WHERE COMPANY = ? ORDER BY SEQ", app.get("COMPANY"));
        if (approvers.isEmpty()) {
            throw new Reply.Refusal("No approver is set for student applications of " + app.get("COMPANY"));
        }
        db.update("DELETE FROM STU_APPROVAL WHERE APPPK = ?", app.get("PK_ID"));
        for (Map<String, String> approver : approvers) {
            db.update("INSERT INTO STU_APPROVAL (APPPK, SEQ, APPROVERID) VALUES (?, ?, ?)", app.get("PK_ID"), approver.get("SEQ"),
                    approver.get("APPROVERID"));
        }
        db.update("UPDATE STU_APPLICATION SET STATFLAG = 'A' WHERE PK_ID = ?", app.get("PK_ID"));
        log(db, app.get("PK_ID"), "Sent for Approval", user, "");
    }

    static JsonObject success() {
        return Reply.tables(Reply.rows(Reply.row("REMARKS", "SUCCESS")));
    }

    static void log(Db db, String appPk, String action, String user, String remarks) throws SQLException {
        db.update("INSERT INTO STU_LOG (APPPK, ACTION, USERID, ACTIONDATE, REMARKS) VALUES (?, ?, ?, CURRENT_TIMESTAMP, ?)", appPk, action, user, remarks);
    }

    /** FS: the user's applications (of the unit and application number asked for, when given). */
    static JsonObject list(Request request, String user) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT A.PK_ID, A.COMPANY, A.UNIT, A.APPNO, A.NAME, A.SCHOOL AS SCHOOLNAME, A.GRADE AS CLASSPASSED,"
                + " A.AMOUNT, A.PERCENTAGE, A.FNAME AS FATHERNAME, A.AADHARNO, A.APPLICATIONTYPE, A.UNIQUEAPPNO, A.STATFLAG,"
                + " CASE A.STATFLAG WHEN 'A' THEN COALESCE((SELECT 'Pending with ' || U.USERNAME FROM STU_APPROVAL P JOIN MB_USER U"
                + " ON U.USERID = P.APPROVERID WHERE P.APPPK = A.PK_ID AND P.STATUS = 'P' ORDER BY P.SEQ LIMIT 1), '') WHEN 'L' THEN 'Approved'"
                + " WHEN 'R' THEN 'Rejected' WHEN 'C' THEN 'Cancelled' ELSE 'Entered' END AS APPRVLSTATUS,"
                + " CASE WHEN EXISTS (SELECT 1 FROM VOUCHERFILE F WHERE F.VOUCHERID = A.UNIQUEAPPNO) THEN 'Y' ELSE 'N' END AS DOCEXISTS,"
                + " '' AS INSTRNO FROM STU_APPLICATION A WHERE A.COMPANY = ? AND UPPER(A.CRTDBY) = UPPER(?)");
        List<Object> args = new ArrayList<>(List.of(request.get("P_Company"), user));
        if (!request.get("P_Unit").trim().isEmpty()) {
            sql.append(" AND A.UNIT = ?");
            args.add(request.get("P_Unit").trim());
        }
        if (!request.get("P_ApplicationNo").trim().isEmpty()) {
            sql.append(" AND UPPER(A.APPNO) LIKE ?");
            args.add("%" + request.get("P_ApplicationNo").trim().toUpperCase(Locale.ROOT) + "%");
        }
        List<Map<String, String>> rows = request.db().query(sql.append(" ORDER BY A.PK_ID DESC").toString(), args.toArray());
        if (rows.isEmpty()) {
            return Reply.tables(rows, Reply.rows(Reply.row("RESULT", "1002", "MESSAGE", "No Records Found...")));
        }
        return Reply.tables(rows);
    }

    /** SV (view, also for its approver), SE / SC (the user's entered application), SI (the user's live application, to renew). */
    static JsonObject view(Request request, String user, String action) throws SQLException {
        Db db = request.db();
        Map<String, String> app;
        if (action.equals("SV")) {
            app = db.first("SELECT * FROM STU_APPLICATION WHERE APPNO = ? AND COMPANY = ?", request.get("P_ApplicationNo"), request.get("P_Company"));
            if (app == null) {
                return Reply.error("Application No " + request.get("P_ApplicationNo") + " not found");
            }
        } else {
            app = own(db, request, user, action.equals("SI") ? "L" : "E");
        }
        String pk = app.get("PK_ID");
        Map<String, String> header = db.first("SELECT TITLE, NAME, FORMATDATETIME(BIRTHDATE, 'dd/MM/yyyy') AS BIRTHDATE, SCHOOL, GRADE,"
                + " AMOUNT AS AMOUNTH, MARKS, TOTAL, PERCENTAGE, ADDRESS, CITY, STATE, PINCODE, MOBNO, AADHARNO, EMAILID, PROGRESSCARD, REFSELECTION,"
                + " ASSOCIATIONNAME, ACCHNAME, BANKNAME, BANKADD, BACCNO, IFSCCODE, MICRCODE, FNAME, FAGE, FMOBNO, FOCCUPATION, FMNTHINCOME, MNAME,"
                + " MAGE, MMOBNO, MOCCUPATION, MMNTHINCOME, DRIVELICENCENO, PADHARNO, CONSENT, CUSTOMERTYPE, OWNERNAME, NOVEHICLE, FINANCEBY,"
                + " AGREEMENTNO, BUYVEHICLE, EXPERIENCE, VEHICLEBUY, WHENTOBUY, TRANCOMPNAME, COMPNAME, MAKE, MODEL, VYEAR, REGNO, UNIQUEAPPNO"
                + " FROM STU_APPLICATION WHERE PK_ID = ?", pk);
        List<Map<String, String>> availed = db.query("SELECT AVAILEDYEAR AS \"YEAR\", STANDARD, PERCETAGE_GRADE, AMOUNT, PK_ID, HDR_FK"
                + " FROM STU_AVAILED WHERE HDR_FK = ? ORDER BY PK_ID", pk);
        List<Map<String, String>> log = db.query("SELECT L.PK_ID AS PAYPKID, L.ACTION, L.USERID, U.USERNAME, U.EMPROLE AS ROLE, U.DESIGNATION,"
                + " FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy HH:mm') AS \"DATE\", L.REMARKS FROM STU_LOG L JOIN MB_USER U ON U.USERID = L.USERID"
                + " WHERE L.APPPK = ? ORDER BY L.PK_ID", pk);
        List<Map<String, String>> files = db.query("SELECT PK_ID, VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID"
                + " FROM VOUCHERFILE WHERE VOUCHERID = ? ORDER BY PK_ID", app.get("UNIQUEAPPNO"));
        return Reply.tables(Reply.rows(header), availed, log, files);
    }

    // ---------------------------------------------------------------------------------------------
    // Approval inbox of menu 15002
    // ---------------------------------------------------------------------------------------------

    /** MB_ApprovalList SX: the applications whose current (first pending) approval step is the user's. */
    static JsonObject approvalList(Request request) throws SQLException {
        String user = request.user();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> app : request.db().query("SELECT A.*, P.PK_ID AS STEPPK, P.SEQ AS STEPSEQ, U.USERNAME AS APPROVERNAME,"
                + " FORMATDATETIME(A.BIRTHDATE, 'yyyy-MM-dd') AS BIRTHDAY, FORMATDATETIME(A.CRTDDT, 'yyyy-MM-dd') AS CRTDDAY"
                + " FROM STU_APPLICATION A JOIN STU_APPROVAL P ON P.APPPK = A.PK_ID JOIN MB_USER U ON U.USERID = P.APPROVERID"
                + " WHERE A.STATFLAG = 'A' AND A.COMPANY = ? AND P.STATUS = 'P' AND UPPER(P.APPROVERID) = UPPER(?)"
                + " AND P.SEQ = (SELECT MIN(Q.SEQ) FROM STU_APPROVAL Q WHERE Q.APPPK = A.PK_ID AND Q.STATUS = 'P') ORDER BY A.PK_ID",
                request.get("P_Company"), user)) {
            Map<String, String> last = request.db().first("SELECT U.USERNAME, FORMATDATETIME(P.ACTIONDATE, 'dd/MM/yyyy') AS ACTIONDAY, P.REMARKS"
                    + " FROM STU_APPROVAL P JOIN MB_USER U ON U.USERID = P.APPROVERID WHERE P.APPPK = ? AND P.STATUS = 'A' ORDER BY P.SEQ DESC LIMIT 1",
                    app.get("PK_ID"));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("PK_ID", app.get("PK_ID"));
            row.put("APPROVE", "");
            row.put("REMARKS", "");
            row.put("LOCK", "N");
            row.put("HDNTOBEAPRVDSTATUS", "A");
            row.put("HDNGROUPID", "");
            row.put("COMPSHRTDESCR", app.get("COMPANY"));
            row.put("UNIT", app.get("UNIT"));
            row.put("APPNO", app.get("APPNO"));
            row.put("NAME", app.get("NAME"));
            row.put("DOB", netDate(app.get("BIRTHDAY")));
            row.put("SCHOOLNAME", app.get("SCHOOL"));
            row.put("CLASSPASSED", app.get("GRADE"));
            row.put("AMOUNTH", app.get("AMOUNT"));
            row.put("TOTAL", app.get("TOTAL"));
            row.put("MARKS", app.get("MARKS"));
            row.put("PERCENTAGE", app.get("PERCENTAGE"));
            row.put("MOBNO", app.get("MOBNO"));
            row.put("AADHARNO", app.get("AADHARNO"));
            row.put("HDNCOMPANY", app.get("COMPANY"));
            row.put("UNIQUEAPPNO", app.get("UNIQUEAPPNO"));
            row.put("HDNCRTDBY", app.get("CRTDBY"));
            row.put("APPLICATIONTYPE", app.get("APPLICATIONTYPE"));
            row.put("LASTAPPROVEDNAME", last == null ? "" : last.get("USERNAME"));
            row.put("LASTAPPROVEDDATE", last == null ? "" : last.get("ACTIONDAY"));
            row.put("LASTREMARKS", last == null ? "" : last.get("REMARKS"));
            row.put("HDNNEXTSEQUENCE", app.get("STEPSEQ"));
            row.put("HDNBATCHID", app.get("STEPPK"));
            row.put("HDNCRTDDT", netDate(app.get("CRTDDAY")));
            row.put("NEXTAPPROVER", app.get("APPROVERNAME"));
            row.put("HDNATTACHTO", "STUDENT");
            row.put("HDNVOUCHERTYPE", "STUD");
            row.put("HDNMENUSLNO", MENU);
            row.put("TABLENAME", "STU_APPLICATION");
            row.put("HDNNEXTAPPROVEDBYGRP", "");
            row.put("HDNNEXTAPPROVER", user);
            rows.add(row);
        }
        return rows.isEmpty() ? Reply.error("No Records Found...") : Reply.tables(rows);
    }

    /** A day as a .NET JSON date, /Date(ms)/ (noon UTC, so that it reads as the same day in any time zone of the app). */
    private static String netDate(String isoDay) {
        long millis = java.time.LocalDate.parse(isoDay).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        return "/Date(" + millis + ")/";
    }

    /** MB_ApproveRejectVoucher EX: each selected application approved (live after its last step), rejected, or sent back
        to its applicant for revision. */
    static JsonObject approveReject(Request request) throws Exception {
        String user = request.user();
        Db db = request.db();
        int done = 0;
        for (Map<String, String> row : XmlRows.rows(request.get("P_Xml"), "Table")) {
            if (!"Y".equalsIgnoreCase(XmlRows.get(row, "Select"))) {
                continue;
            }
            String appNo = XmlRows.get(row, "VoucherNo");
            Map<String, String> step = db.first("SELECT P.PK_ID, P.APPROVERID, A.PK_ID AS APPPK FROM STU_APPLICATION A JOIN STU_APPROVAL P ON P.APPPK = A.PK_ID"
                    + " WHERE A.APPNO = ? AND A.STATFLAG = 'A' AND P.STATUS = 'P' ORDER BY P.SEQ LIMIT 1", appNo);
            if (step == null || !step.get("APPROVERID").equalsIgnoreCase(user)) {
                throw new Reply.Refusal("Application No " + appNo + " is not pending with you");
            }
            String remarks = XmlRows.get(row, "Remarks");
            String verdict = XmlRows.get(row, "Approve");
            if (!verdict.equals("Approve") && remarks.trim().isEmpty()) {
                throw new Reply.Refusal("Plase Enter Remarks...");
            }
            Timestamp now = new Timestamp(System.currentTimeMillis());
            switch (verdict) {
                case "Approve":
                    db.update("UPDATE STU_APPROVAL SET STATUS = 'A', REMARKS = ?, ACTIONDATE = ? WHERE PK_ID = ?", remarks, now, step.get("PK_ID"));
                    if (db.value("SELECT COUNT(*) FROM STU_APPROVAL WHERE APPPK = ? AND STATUS = 'P'", step.get("APPPK")).equals("0")) {
                        db.update("UPDATE STU_APPLICATION SET STATFLAG = 'L' WHERE PK_ID = ?", step.get("APPPK"));
                    }
                    log(db, step.get("APPPK"), "Approved", user, remarks);
                    break;
                case "Reject":
                    db.update("UPDATE STU_APPROVAL SET STATUS = 'R', REMARKS = ?, ACTIONDATE = ? WHERE PK_ID = ?", remarks, now, step.get("PK_ID"));
                    db.update("UPDATE STU_APPLICATION SET STATFLAG = 'R' WHERE PK_ID = ?", step.get("APPPK"));
                    log(db, step.get("APPPK"), "Rejected", user, remarks);
                    break;
                case "Revision":
                    db.update("UPDATE STU_APPROVAL SET STATUS = 'V', REMARKS = ?, ACTIONDATE = ? WHERE PK_ID = ?", remarks, now, step.get("PK_ID"));
                    db.update("DELETE FROM STU_APPROVAL WHERE APPPK = ? AND STATUS = 'P'", step.get("APPPK"));
                    db.update("UPDATE STU_APPLICATION SET STATFLAG = 'E' WHERE PK_ID = ?", step.get("APPPK"));
                    log(db, step.get("APPPK"), "Sent back for revision", user, remarks);
                    break;
                default:
                    throw new Reply.Refusal("Invalid Action " + verdict);
            }
            done++;
        }
        if (done == 0) {
            throw new Reply.Refusal("Please Select Data....");
        }
        return Reply.tables(Reply.rows(Reply.row("SUCCESS", "1001", "MESSAGE", done + " application(s) processed")), new ArrayList<>());
    }
}
