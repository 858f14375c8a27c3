/* The backend stand-in (stubs/mbservice), for running the app here: recovery entries (MB_SpRecEntry) as
   RecoveryEntryService and RecoveryDetailActivity call and read them, and the lookups of the recovery
   screens. A recovery entry (REC_DOC) records money received back from an employee or a vendor against
   what is due from them (REC_DUE); STATUS L entered, A approved (live), C cancelled. */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

final class RecoveryMethods {
    private RecoveryMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_SpRecEntry", RecoveryMethods::recoveryEntry);
        server.json("MB_HelpMaster", "UTL_Unit", RecoveryMethods::units);
        server.json("MB_HelpMaster", "UTL_RECAGAINSTVAL", RecoveryMethods::recoveryValues);
        server.json("MB_HelpMaster", "Utility_DocumentNo", RecoveryMethods::documentNumbers);
        server.json("MB_HelpMaster", "EXP_GlCode", RecoveryMethods::glCodes);
        server.json("MB_HelpMaster", "Expense_TRVComponentCode", RecoveryMethods::componentCodes);
    }

    static JsonObject recoveryEntry(Request request) throws Exception {
        String user = request.user();
        String action = request.get("P_action").toUpperCase(Locale.ROOT);
        switch (action) {
            case "SI":
                return components(request);
            case "I":
            case "IA":
            case "E":
            case "EA":
                return save(request, user, action);
            case "A":
                return approve(request, user);
            case "C":
                return cancel(request, user);
            case "FV":
                return list(request);
            case "SV":
            case "SE":
            case "SA":
            case "SC":
                return view(request, action);
            default:
                return Reply.error("Invalid Action " + request.get("P_action"));
        }
    }

    /** SI: what can still be recovered from the employee or vendor, component by component. */
    static JsonObject components(Request request) throws SQLException {
        List<Map<String, String>> rows = request.db().query("SELECT 'false' AS \"SELECT\", D.PK_ID, D.COMPONENTCODE, C.DESCR,"
                + " D.AMOUNT - " + recovered("D.PK_ID", "-1") + " AS RAMOUNT, D.RECOVERYVALUE AS RECOVERYFROM,"
                + " D.AMOUNT - " + recovered("D.PK_ID", "-1") + " AS HDNMAXLIMIT, 'Y' AS HDNISVALIDATE, '0' AS HDNPREVAMT,"
                + " FORMATDATETIME(D.TRANDATE, 'dd/MM/yyyy') AS TRANDATE, D.SUPPLIER"
                + " FROM REC_DUE D JOIN REC_COMPONENT C ON C.COMPONENTCODE = D.COMPONENTCODE"
                + " WHERE D.COMPANY = ? AND D.UNIT = ? AND D.RECOVERYAGAINST = ? AND UPPER(D.RECOVERYVALUE) = UPPER(?)"
                + " AND D.AMOUNT > " + recovered("D.PK_ID", "-1") + " ORDER BY D.PK_ID",
                request.get("P_Company"), request.get("P_unit"), request.get("P_Recoveryagainst"), request.get("P_Recvalue"));
        if (rows.isEmpty()) {
            return Reply.tables(rows, Reply.rows(Reply.row("RESULT", "1002", "MESSAGE", "Nothing is due for recovery from "
                    + request.get("P_Recvalue"))));
        }
        return Reply.tables(rows);
    }

    /** SQL of the amount of a due already taken into recovery entries that are not cancelled (other than one entry). */
    private static String recovered(String duePk, String exceptDocPk) {
        return "COALESCE((SELECT SUM(L.AMOUNT) FROM REC_DOCLINE L JOIN REC_DOC R ON R.PK_ID = L.DOCPK WHERE L.DUEPK = " + duePk
                + " AND R.STATUS <> 'C' AND R.PK_ID <> " + exceptDocPk + "), 0)";
    }

    /** I / IA: a new entry (IA approved at once); E / EA: an entered entry changed. */
    static JsonObject save(Request request, String user, String action) throws Exception {
        Db db = request.db();
        String company = request.get("P_Company");
        String unit = request.get("P_unit");
        String against = request.get("P_Recoveryagainst").toUpperCase(Locale.ROOT);
        String value = request.get("P_Recvalue");
        if (!against.equals("E") && !against.equals("V")) {
            throw new Reply.Refusal("Please Select Recovery Against");
        }
        if (request.get("P_Narration").trim().isEmpty()) {
            throw new Reply.Refusal("Enter Narration");
        }
        String mode = request.get("P_RcptMode");
        if ((mode.equalsIgnoreCase("Cheque") || mode.equalsIgnoreCase("NEFT")) && request.get("P_InstrNo").trim().isEmpty()) {
            throw new Reply.Refusal("Please Select Instrument No");
        }
        Map<String, String> doc = null;
        if (action.startsWith("E")) {
            doc = enteredDoc(db, company, request.get("P_DocNo"));
        }
        String docPk = doc == null ? "-1" : doc.get("PK_ID");
        List<Map<String, String>> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> row : XmlRows.rows(request.get("P_strXml"), "Table")) {
            BigDecimal amount = XmlRows.money(row.get("Amount"));
            Map<String, String> due = db.first("SELECT D.PK_ID, D.COMPONENTCODE, D.AMOUNT - " + recovered("D.PK_ID", docPk) + " AS AVAILABLE"
                    + " FROM REC_DUE D WHERE D.PK_ID = ? AND D.RECOVERYAGAINST = ? AND UPPER(D.RECOVERYVALUE) = UPPER(?)",
                    XmlRows.get(row, "PK_ID"), against, value);
            if (due == null) {
                throw new Reply.Refusal("Component " + XmlRows.get(row, "ComponentCode") + " is not due from " + value);
            }
            if (amount.signum() <= 0) {
                throw new Reply.Refusal("Enter Amount for component " + due.get("COMPONENTCODE"));
            }
            if (amount.compareTo(new BigDecimal(due.get("AVAILABLE"))) > 0) {
                throw new Reply.Refusal("Amount of component " + due.get("COMPONENTCODE") + " cannot exceed the recoverable amount "
                        + due.get("AVAILABLE"));
            }
            row.put("DUEPK", due.get("PK_ID"));
            lines.add(row);
            total = total.add(amount);
        }
        if (lines.isEmpty()) {
            throw new Reply.Refusal("Enter Component Details");
        }
        String docNo;
        if (doc == null) {
            docNo = Vouchers.nextSerial(db, "REC_DOC", "DOCNO", "RC/" + unit + "/", 4);
            db.update("INSERT INTO REC_DOC (COMPANY, UNIT, DOCNO, DOCDATE, RECOVERYAGAINST, RECOVERYVALUE, RECEIPTMODE, BANKGLCODE, INSTRNO,"
                    + " INSTRDATE, INSTRAMOUNT, BANKNAME, BANKBRANCH, NARRATION, CRTDBY) VALUES (?, ?, ?, CURRENT_DATE, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    company, unit, docNo, against, value, mode, request.get("P_Glcode"), request.get("P_InstrNo"), request.get("P_InstrDt"),
                    total, request.get("P_BankName"), request.get("P_BankBranch"), request.get("P_Narration"), user);
            docPk = db.value("SELECT PK_ID FROM REC_DOC WHERE DOCNO = ?", docNo);
        } else {
            docNo = doc.get("DOCNO");
            db.update("UPDATE REC_DOC SET RECEIPTMODE = ?, BANKGLCODE = ?, INSTRNO = ?, INSTRDATE = ?, INSTRAMOUNT = ?, BANKNAME = ?, BANKBRANCH = ?,"
                    + " NARRATION = ? WHERE PK_ID = ?", mode, request.get("P_Glcode"), request.get("P_InstrNo"), request.get("P_InstrDt"), total,
                    request.get("P_BankName"), request.get("P_BankBranch"), request.get("P_Narration"), docPk);
            db.update("DELETE FROM REC_DOCLINE WHERE DOCPK = ?", docPk);
        }
        for (Map<String, String> line : lines) {
            db.update("INSERT INTO REC_DOCLINE (DOCPK, DUEPK, AMOUNT) VALUES (?, ?, ?)", docPk, line.get("DUEPK"), XmlRows.money(line.get("Amount")));
        }
        if (action.endsWith("A")) {
            db.update("UPDATE REC_DOC SET STATUS = 'A', APPROVEDBY = ? WHERE PK_ID = ?", user, docPk);
        }
        return done(docNo);
    }

    /** A: an entered entry approved; it becomes live. */
    static JsonObject approve(Request request, String user) throws SQLException {
        Map<String, String> doc = enteredDoc(request.db(), request.get("P_Company"), request.get("P_DocNo"));
        request.db().update("UPDATE REC_DOC SET STATUS = 'A', APPROVEDBY = ? WHERE PK_ID = ?", user, doc.get("PK_ID"));
        return done(doc.get("DOCNO"));
    }

    /** C: an entered entry cancelled; what it recovered is due again. */
    static JsonObject cancel(Request request, String user) throws SQLException {
        Map<String, String> doc = enteredDoc(request.db(), request.get("P_Company"), request.get("P_DocNo"));
        request.db().update("UPDATE REC_DOC SET STATUS = 'C' WHERE PK_ID = ?", doc.get("PK_ID"));
        return done(doc.get("DOCNO"));
    }

    private static Map<String, String> enteredDoc(Db db, String company, String docNo) throws SQLException {
        Map<String, String> doc = db.first("SELECT * FROM REC_DOC WHERE DOCNO = ? AND COMPANY = ?", docNo, company);
        if (doc == null) {
            throw new Reply.Refusal("Document No " + docNo + " not found");
        }
        if (!doc.get("STATUS").equals("L")) {
            throw new Reply.Refusal("Document No " + docNo + " is not in Entered status");
        }
        return doc;
    }

    private static JsonObject done(String docNo) {
        return Reply.tables(Reply.rows(Reply.row("REMARKS", "success", "DOCNO", docNo)));
    }

    /** FV: the unit's entries; P_BankBranch carries the status (L entered, A live, C cancelled, "" all), and the
        document number, receipt mode, against (Vendor / Employee) and date filter further. */
    static JsonObject list(Request request) throws Exception {
        StringBuilder sql = new StringBuilder("SELECT D.PK_ID, D.COMPANY AS COMPSHRTDESCR, D.UNIT AS UNITSHRTDESCR, D.DOCNO,"
                + " CASE D.RECOVERYAGAINST WHEN 'E' THEN 'Employee' ELSE 'Vendor' END AS RECOVERYAGAINST, D.RECOVERYVALUE AS RECOVERYAGAINSTVALUE,"
                + " FORMATDATETIME(D.DOCDATE, 'dd/MM/yyyy') AS DOCDT, D.RECEIPTMODE, D.NARRATION,"
                + " CASE D.STATUS WHEN 'L' THEN 'Entered' WHEN 'A' THEN 'Live' ELSE 'Cancelled' END AS STATUS"
                + " FROM REC_DOC D WHERE D.COMPANY = ? AND D.UNIT = ?");
        List<Object> args = new ArrayList<>(List.of(request.get("P_Company"), request.get("P_unit")));
        String status = request.get("P_BankBranch").toUpperCase(Locale.ROOT);
        if (!status.isEmpty()) {
            sql.append(" AND D.STATUS = ?");
            args.add(status);
        }
        if (!request.get("P_DocNo").trim().isEmpty()) {
            sql.append(" AND UPPER(D.DOCNO) LIKE ?");
            args.add("%" + request.get("P_DocNo").trim().toUpperCase(Locale.ROOT) + "%");
        }
        if (!request.get("P_RcptMode").isEmpty()) {
            sql.append(" AND UPPER(D.RECEIPTMODE) = UPPER(?)");
            args.add(request.get("P_RcptMode"));
        }
        if (!request.get("P_Recoveryagainst").isEmpty()) {
            sql.append(" AND D.RECOVERYAGAINST = ?");
            args.add(request.get("P_Recoveryagainst").substring(0, 1).toUpperCase(Locale.ROOT));
        }
        if (XmlRows.date(request.get("P_DocDt"), "Doc Date") != null) {
            sql.append(" AND D.DOCDATE = ?");
            args.add(XmlRows.date(request.get("P_DocDt"), "Doc Date"));
        }
        List<Map<String, String>> rows = request.db().query(sql.append(" ORDER BY D.PK_ID DESC").toString(), args.toArray());
        return rows.isEmpty() ? Reply.error("No Record Found...") : Reply.tables(rows);
    }

    /** SV / SE / SA / SC: an entry with its components (SE, SA and SC only while it is entered). */
    static JsonObject view(Request request, String action) throws SQLException {
        Db db = request.db();
        Map<String, String> doc = action.equals("SV") ? db.first("SELECT * FROM REC_DOC WHERE DOCNO = ? AND COMPANY = ?",
                request.get("P_DocNo"), request.get("P_Company")) : enteredDoc(db, request.get("P_Company"), request.get("P_DocNo"));
        if (doc == null) {
            return Reply.error("Document No " + request.get("P_DocNo") + " not found");
        }
        Map<String, String> header = db.first("SELECT FORMATDATETIME(D.DOCDATE, 'dd/MM/yyyy') AS DOCDATE, D.BANKGLCODE, D.RECEIPTMODE,"
                + " D.INSTRDATE AS INSTRDT, D.INSTRNO, COALESCE(B.BANKNAME, '') AS BANKSHRTDESCR, D.BANKNAME, D.BANKBRANCH, D.NARRATION,"
                + " D.INSTRAMOUNT, D.RECOVERYAGAINST, D.RECOVERYVALUE AS RECOVERYAGAINSTVALUE"
                + " FROM REC_DOC D LEFT JOIN REC_BANKGL B ON B.GLCODE = D.BANKGLCODE WHERE D.PK_ID = ?", doc.get("PK_ID"));
        List<Map<String, String>> components = db.query("SELECT L.PK_ID AS LINEPK, D.COMPONENTCODE, 'true' AS \"SELECT\", D.PK_ID, C.DESCR,"
                + " L.AMOUNT AS RAMOUNT, D.AMOUNT - " + recovered("D.PK_ID", doc.get("PK_ID")) + " AS HDNMAXLIMIT, 'Y' AS HDNISVALIDATE,"
                + " L.AMOUNT AS HDNPREVAMT, D.RECOVERYVALUE AS RECOVERYFROM"
                + " FROM REC_DOCLINE L JOIN REC_DUE D ON D.PK_ID = L.DUEPK JOIN REC_COMPONENT C ON C.COMPONENTCODE = D.COMPONENTCODE"
                + " WHERE L.DOCPK = ? ORDER BY L.PK_ID", doc.get("PK_ID"));
        for (Map<String, String> component : components) {
            component.remove("LINEPK");
        }
        return Reply.tables(Reply.rows(header), components);
    }

    // Lookups of the recovery screens -------------------------------------------------------------

    /** UTL_Unit and Expense_StudAppUnit (unit%, company, unit, userId, ALL): the company's units. */
    static JsonObject units(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT LOCSHORTCD, UNITNAME FROM MB_UNIT WHERE COMPANY = ? AND UPPER(LOCSHORTCD) LIKE ?"
                + " ORDER BY LOCSHORTCD", XmlRows.get(filter, "ParamStr1"), XmlRows.like(XmlRows.get(filter, "pValue"))), "Unit", "Unit Name");
    }

    /** UTL_RECAGAINSTVAL (value%, E|V, unit, company, ALL, "", 1501, userId): the employees or vendors something is due from. */
    static JsonObject recoveryValues(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        String against = XmlRows.get(filter, "ParamStr1").toUpperCase(Locale.ROOT);
        String name = against.equals("E") ? "(SELECT USERNAME FROM MB_USER U WHERE U.USERID = D.RECOVERYVALUE)"
                : "(SELECT PAYTOFAVOUR FROM UTL_PAYTO P WHERE P.PAYTOID = D.RECOVERYVALUE)";
        return Reply.help(request.db().query("SELECT DISTINCT D.RECOVERYVALUE, " + name + " AS NAME FROM REC_DUE D"
                + " WHERE D.RECOVERYAGAINST = ? AND D.UNIT = ? AND D.COMPANY = ? AND UPPER(D.RECOVERYVALUE) LIKE ? ORDER BY D.RECOVERYVALUE",
                against, XmlRows.get(filter, "ParamStr2"), XmlRows.get(filter, "ParamStr3"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                against.equals("E") ? "Employee Id" : "Vendor Id", "Name");
    }

    /** Utility_DocumentNo (docno%, Modify, userId, company, ALL, unit): the unit's entered recovery entries. */
    static JsonObject documentNumbers(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT DOCNO, FORMATDATETIME(DOCDATE, 'dd/MM/yyyy') AS DOCDATE, RECOVERYVALUE FROM REC_DOC"
                + " WHERE STATUS = 'L' AND COMPANY = ? AND UNIT = ? AND UPPER(DOCNO) LIKE ? ORDER BY DOCNO",
                XmlRows.get(filter, "ParamStr3"), XmlRows.get(filter, "ParamStr4"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                "Document No", "Doc Date", "Recovery Value");
    }

    /** EXP_GlCode (glcode%, company, recoveryUnit, ALL): the bank accounts of the unit. */
    static JsonObject glCodes(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT GLCODE, BANKNAME FROM REC_BANKGL WHERE COMPANY = ? AND UNIT = ? AND UPPER(GLCODE) LIKE ?"
                + " ORDER BY GLCODE", XmlRows.get(filter, "ParamStr1"), XmlRows.get(filter, "ParamStr2"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                "GL Code", "Bank");
    }

    /** Expense_TRVComponentCode (code%, company, userId, ALL): the components recovered from employees. */
    static JsonObject componentCodes(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT COMPONENTCODE, DESCR FROM REC_COMPONENT WHERE COMPANY = ? AND RECOVERYAGAINST = 'E'"
                + " AND UPPER(COMPONENTCODE) LIKE ? ORDER BY COMPONENTCODE", XmlRows.get(filter, "ParamStr1"),
                XmlRows.like(XmlRows.get(filter, "pValue"))), "Component Code", "Description");
    }
}
