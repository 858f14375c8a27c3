/* The backend stand-in (stubs/mbservice), for running the app here: the approval web methods of
   MBService.asmx as the app's screens call and read them: the approver's inbox and its actions
   (MB_ApprovalList, MB_ApproveRejectVoucher), delegation of approvals (MB_ApprovalDelegation, SOAP),
   a voucher's status trail (FN_VoucherStatus, SOAP), the purchase-order voucher (MB_PurchaseOrder) and
   the lookups of these screens. Vouchers are the common VOUCHER rows; their approval path is
   VOUCHERAPPROVAL, their history VOUCHERLOG (seed.sql, "Approvals"). */
package com.eldenex.mbservice;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.google.gson.JsonObject;

final class ApprovalMethods {
    /** Dates as the app's date pickers write them and its screens show them. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d/M/uuuu");
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private ApprovalMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_ApprovalList", ApprovalMethods::approvalList);
        server.json("MB_ApproveRejectVoucher", ApprovalMethods::approveReject);
        server.soap("MB_ApprovalDelegation", ApprovalMethods::delegation);
        server.soap("FN_VoucherStatus", ApprovalMethods::voucherStatus);
        server.json("MB_PurchaseOrder", ApprovalMethods::purchaseOrder);
        server.json("MB_HelpMaster", "exp_screencode", ApprovalMethods::approvalMenus);
        server.json("MB_HelpMaster", "EXP_Filteration", ApprovalMethods::inboxVoucherNumbers);
        server.json("MB_HelpMaster", "EXP_ToEmployee", ApprovalMethods::employees);
        server.json("MB_HelpMaster", "EXP_CompanyForVendorWiseReport", ApprovalMethods::companies);
        server.json("MB_HelpMaster", "Expense_UnitVoucherstatus", ApprovalMethods::units);
        server.json("MB_HelpMaster", "EXP_VoucherNOStatus", ApprovalMethods::voucherNumbers);
    }

    // ---------------------------------------------------------------------------------------------
    // The inbox

    /** MB_ApprovalList SX: the vouchers at the user's step (or delegated to the user) of a company, of one
        bucket (EO, TS, ...) or ALL, whose number begins with P_FilterBy; they are held for the user. */
    static JsonObject approvalList(Request request) throws SQLException {
        String user = request.user();
        Db db = request.db();
        if (!request.get("P_Action").equalsIgnoreCase("SX")) {
            return Reply.error("Invalid Action " + request.get("P_Action"));
        }
        String type = request.get("P_VoucherType").trim().toUpperCase(Locale.ROOT);
        type = type.isEmpty() ? "ALL" : type;
        List<Map<String, String>> rows = db.query(
                "SELECT V.PK_ID, '' APPROVE, 'P' HDNTOBEAPRVDSTATUS, '' HDNGROUPID, V.COMPANY HDNCOMPANY, V.UNIT,"
                + " V.VOUCHERNO, FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') VOUCHERDATE, V.VOUCHERAMT,"
                + " V.TOTALAMT TOTALPOAMOUNT,"
                + " COALESCE(LU.USERNAME, '') LASTAPPROVEDNAME,"
                + " COALESCE(FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy'), '') LASTAPPROVEDDATE,"
                + " COALESCE(L.REMARKS, '') LASTREMARKS, V.USERID EMPID, E.USERNAME EMPNAME, C.SEQ HDNNEXTSEQUENCE,"
                + " C.PK_ID HDNBATCHID, V.USERID HDNCRTDBY, '' EXCEPTIONREMARKS, E.EMPROLE ROLE, E.DESIGNATION,"
                + " COALESCE(NU.USERNAME, '') NEXTAPPROVER, V.VOUCHERNO HDNATTACHTO, V.VOUCHERTYPE HDNVOUCHERTYPE,"
                + " '' INVOICENO, V.REMARKS EXPENSES, COALESCE(U.UNITNAME, V.UNIT) HDNUNITDESC,"
                + " '' HDNNEXTAPPROVEDBYGRP, COALESCE(N.APPROVERID, '') HDNNEXTAPPROVER,"
                + " E.FAVOURINGNAME PAYTOFAVOUR, B.MENUSLNO HDNMENUSLNO, '' ADVANCEREMARKS"
                + " FROM MB_APPROVALINBOX I"
                + " JOIN VOUCHERAPPROVAL C ON C.PK_ID = I.STEPPK"
                + " JOIN VOUCHER V ON V.PK_ID = C.VOUCHERPK"
                + " JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE"
                + " JOIN MB_USER E ON E.USERID = V.USERID"
                + " LEFT JOIN MB_UNIT U ON U.LOCSHORTCD = V.UNIT"
                + " LEFT JOIN VOUCHERLOG L ON L.PK_ID = (SELECT MAX(X.PK_ID) FROM VOUCHERLOG X"
                + "      WHERE X.VOUCHERPK = V.PK_ID AND X.ACTION = 'Approved')"
                + " LEFT JOIN MB_USER LU ON LU.USERID = L.USERID"
                + " LEFT JOIN VOUCHERAPPROVAL N ON N.VOUCHERPK = V.PK_ID AND N.STATUS = 'P'"
                + "      AND N.SEQ = (SELECT MIN(Y.SEQ) FROM VOUCHERAPPROVAL Y"
                + "      WHERE Y.VOUCHERPK = V.PK_ID AND Y.STATUS = 'P' AND Y.SEQ > C.SEQ)"
                + " LEFT JOIN MB_USER NU ON NU.USERID = N.APPROVERID"
                + " WHERE I.USERID = ? AND V.COMPANY = ? AND (? = 'ALL' OR B.CODE = ?) AND V.VOUCHERNO LIKE ?"
                + " AND C.LOCKEDBY IN ('', ?)"
                + " ORDER BY V.VOUCHERDATE, V.VOUCHERNO",
                user, request.get("P_Company"), type, type, request.get("P_FilterBy").trim() + "%", user);
        if (rows.isEmpty()) {
            return Reply.tables(Reply.rows(), Reply.rows(Reply.row("RESULT", "1002", "MESSAGE", "No Records Found...")));
        }
        for (Map<String, String> row : rows) {
            db.update("UPDATE VOUCHERAPPROVAL SET LOCKEDBY = ? WHERE PK_ID = ?", user, row.get("HDNBATCHID"));
        }
        return Reply.tables(rows);
    }

    /** MB_ApproveRejectVoucher: EX approves, rejects or sends back for revision the vouchers of P_Xml at the
        user's step; CL releases the vouchers the user holds. The app reads TABLE0 and TABLE1 of every reply. */
    static JsonObject approveReject(Request request) throws Exception {
        Db db = request.db();
        try {
            String user = request.user();
            switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
                case "EX":
                    int done = 0;
                    for (Map<String, String> table : tables(request.get("P_Xml"))) {
                        execute(db, user, table);
                        done++;
                    }
                    if (done == 0) {
                        throw new Reply.Refusal("Please Select Data....");
                    }
                    return Reply.tables(Reply.rows(Reply.row("SUCCESS", done + " voucher(s) executed")), Reply.rows());
                case "CL":
                    int released = db.update("UPDATE VOUCHERAPPROVAL SET LOCKEDBY = '' WHERE LOCKEDBY = ?"
                            + " AND VOUCHERPK IN (SELECT PK_ID FROM VOUCHER WHERE COMPANY = ?)", user, request.get("P_Company"));
                    return Reply.tables(Reply.rows(Reply.row("SUCCESS", released + " voucher(s) released")), Reply.rows());
                default:
                    throw new Reply.Refusal("Invalid Action " + request.get("P_Action"));
            }
        } catch (Reply.Refusal refusal) {
            db.rollback();
            return Reply.tables(Reply.rows(Reply.row("RESULT", "1002", "MESSAGE", refusal.getMessage())), Reply.rows());
        }
    }

    /** One voucher of an EX: Approve passes its current step (the last step makes it live), Reject and
        Revision end its path (rejected, or back to the employee for revision) and need remarks. */
    private static void execute(Db db, String user, Map<String, String> table) throws SQLException {
        String voucherNo = table.getOrDefault("VoucherNo", "");
        String action = table.getOrDefault("Approve", "");
        String remarks = table.getOrDefault("Remarks", "").trim();
        Map<String, String> step = db.first("SELECT C.PK_ID, C.VOUCHERPK, C.SEQ, C.LOCKEDBY FROM MB_APPROVALINBOX I"
                + " JOIN VOUCHERAPPROVAL C ON C.PK_ID = I.STEPPK JOIN VOUCHER V ON V.PK_ID = C.VOUCHERPK"
                + " WHERE I.USERID = ? AND CAST(V.PK_ID AS VARCHAR) = ? AND V.VOUCHERNO = ?",
                user, table.getOrDefault("PK_Id", "").trim(), voucherNo);
        if (step == null) {
            throw new Reply.Refusal("Voucher " + voucherNo + " is not pending for your approval");
        }
        if (!step.get("LOCKEDBY").isEmpty() && !step.get("LOCKEDBY").equals(user)) {
            throw new Reply.Refusal("Voucher " + voucherNo + " is locked by " + step.get("LOCKEDBY"));
        }
        String stepStatus;
        String voucherStatus;
        String log;
        switch (action.toUpperCase(Locale.ROOT)) {
            case "APPROVE":
                stepStatus = "A";
                voucherStatus = null;
                log = "Approved";
                break;
            case "REJECT":
                stepStatus = "R";
                voucherStatus = "R";
                log = "Rejected";
                break;
            case "REVISION":
                stepStatus = "V";
                voucherStatus = "V";
                log = "Revision";
                break;
            default:
                throw new Reply.Refusal("Invalid approval action " + action + " for voucher " + voucherNo);
        }
        if (voucherStatus != null && remarks.isEmpty()) {
            throw new Reply.Refusal("Please Enter Remarks for voucher " + voucherNo);
        }
        String voucherPk = step.get("VOUCHERPK");
        db.update("UPDATE VOUCHERAPPROVAL SET STATUS = ?, REMARKS = ?, ACTIONDATE = CURRENT_TIMESTAMP, LOCKEDBY = ''"
                + " WHERE PK_ID = ?", stepStatus, remarks, step.get("PK_ID"));
        if (voucherStatus != null) {
            db.update("DELETE FROM VOUCHERAPPROVAL WHERE VOUCHERPK = ? AND STATUS = 'P' AND SEQ > ?", voucherPk, step.get("SEQ"));
        } else if (db.value("SELECT COUNT(*) FROM VOUCHERAPPROVAL WHERE VOUCHERPK = ? AND STATUS = 'P'", voucherPk).equals("0")) {
            voucherStatus = "L";
        }
        if (voucherStatus != null) {
            db.update("UPDATE VOUCHER SET STATUS = ? WHERE PK_ID = ?", voucherStatus, voucherPk);
        }
        Vouchers.log(db, Integer.parseInt(voucherPk), log, user, remarks);
    }

    /** The <Table> elements of a <DataSet>, each as child name -> text. */
    private static List<Map<String, String>> tables(String xml) throws Exception {
        List<Map<String, String>> tables = new ArrayList<>();
        if (xml.trim().isEmpty()) {
            return tables;
        }
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                Map<String, String> table = new LinkedHashMap<>();
                for (Node child = nodes.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        table.put(child.getNodeName(), child.getTextContent());
                    }
                }
                tables.add(table);
            }
        }
        return tables;
    }

    // ---------------------------------------------------------------------------------------------
    // Delegation (SOAP; the calls carry no login token, so the employee codes they send are used)

    /** MB_ApprovalDelegation: I add, E modify, C cancel, A approve (an entered delegation becomes live),
        FS the delegations an employee has given. */
    static List<Map<String, String>> delegation(Request request) throws SQLException {
        Db db = request.db();
        String from = request.get("P_FromEmployee").trim();
        String action = request.get("P_Action").toUpperCase(Locale.ROOT);
        if (action.equals("FS")) {
            List<Map<String, String>> rows = db.query("SELECT FROMEMPLOYEE, TOEMPLOYEE,"
                    + " FORMATDATETIME(FROMDATE, 'dd/MM/yyyy') FROMDATE, FORMATDATETIME(TODATE, 'dd/MM/yyyy') TODATE,"
                    + " CASE STATUS WHEN 'E' THEN 'Entered' WHEN 'L' THEN 'Live' ELSE 'Cancelled' END STATUS, PK_ID"
                    + " FROM MB_APPROVALDELEGATION WHERE FROMEMPLOYEE = ? ORDER BY PK_ID DESC", from);
            return rows.isEmpty() ? Reply.rows(Reply.row("Result", "1002", "Message", "No Records Found...")) : rows;
        }
        if (action.equals("I")) {
            LocalDate[] dates = delegationDates(db, request, from);
            db.update("INSERT INTO MB_APPROVALDELEGATION (FROMEMPLOYEE, TOEMPLOYEE, FROMDATE, TODATE, STATUS, CRTDDT)"
                    + " VALUES (?, ?, ?, ?, 'E', CURRENT_TIMESTAMP)", from, request.get("P_ToEmployee").trim(), dates[0], dates[1]);
            return success("Delegation added");
        }
        // the others act on one entered delegation of the employee (approval comes with the user's id)
        if (action.equals("A")) {
            String code = db.value("SELECT PAYTOID FROM MB_USER WHERE USERID = ?", request.get("P_UserId").trim());
            from = code == null ? from : code;
        }
        String status = db.value("SELECT STATUS FROM MB_APPROVALDELEGATION WHERE CAST(PK_ID AS VARCHAR) = ? AND FROMEMPLOYEE = ?",
                request.get("P_PK_Id").trim(), from);
        if (status == null) {
            throw new Reply.Refusal("Delegation not found");
        }
        if (!status.equals("E")) {
            throw new Reply.Refusal("Only an entered delegation can be changed");
        }
        switch (action) {
            case "E":
                LocalDate[] dates = delegationDates(db, request, from);
                db.update("UPDATE MB_APPROVALDELEGATION SET TOEMPLOYEE = ?, FROMDATE = ?, TODATE = ? WHERE PK_ID = ?",
                        request.get("P_ToEmployee").trim(), dates[0], dates[1], request.get("P_PK_Id").trim());
                return success("Delegation modified");
            case "C":
                db.update("UPDATE MB_APPROVALDELEGATION SET STATUS = 'C' WHERE PK_ID = ?", request.get("P_PK_Id").trim());
                return success("Delegation cancelled");
            case "A":
                db.update("UPDATE MB_APPROVALDELEGATION SET STATUS = 'L' WHERE PK_ID = ?", request.get("P_PK_Id").trim());
                return success("Delegation approved");
            default:
                throw new Reply.Refusal("Invalid Action " + request.get("P_Action"));
        }
    }

    /** The dates of a delegation being saved, after checking the employees and the period. */
    private static LocalDate[] delegationDates(Db db, Request request, String from) throws SQLException {
        String to = request.get("P_ToEmployee").trim();
        if (db.value("SELECT USERID FROM MB_USER WHERE PAYTOID = ?", from) == null) {
            throw new Reply.Refusal("Invalid Employee " + from);
        }
        if (db.value("SELECT USERID FROM MB_USER WHERE PAYTOID = ?", to) == null || to.equals(from)) {
            throw new Reply.Refusal("Invalid To Employee " + to);
        }
        try {
            LocalDate start = LocalDate.parse(request.get("P_FromDate").trim(), DATE);
            LocalDate end = LocalDate.parse(request.get("P_ToDate").trim(), DATE);
            if (end.isBefore(start)) {
                throw new Reply.Refusal("End Date cannot be before Start Date");
            }
            return new LocalDate[] {start, end};
        } catch (DateTimeParseException e) {
            throw new Reply.Refusal("Invalid Date");
        }
    }

    /** A SOAP caller's success row: its first column SUCCESS, then the message. */
    private static List<Map<String, String>> success(String message) {
        return Reply.rows(Reply.row("RESULT", "SUCCESS", "MESSAGE", message));
    }

    // ---------------------------------------------------------------------------------------------
    // Status trail and purchase order

    /** FN_VoucherStatus: a voucher's history, then the steps still pending on its approval path. */
    static List<Map<String, String>> voucherStatus(Request request) throws SQLException {
        Db db = request.db();
        String voucherPk = db.value("SELECT V.PK_ID FROM VOUCHER V LEFT JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE"
                + " WHERE V.COMPANY = ? AND V.UNIT = ? AND V.VOUCHERNO = ? AND UPPER(?) IN (V.VOUCHERTYPE, B.CODE)",
                request.get("P_company").trim(), request.get("P_unit").trim(), request.get("P_VoucherNo").trim(),
                request.get("P_VoucherType").trim());
        if (voucherPk == null) {
            throw new Reply.Refusal("No Voucher Status Found...");
        }
        List<Map<String, String>> rows = trail(db, voucherPk);
        rows.addAll(db.query("SELECT 'Pending' ACTION, U.USERID, U.USERNAME, U.EMPROLE ROLE, U.DESIGNATION, '' DATE, '' REMARKS"
                + " FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK JOIN MB_USER U ON U.USERID = A.APPROVERID"
                + " WHERE A.VOUCHERPK = ? AND A.STATUS = 'P' AND V.STATUS = 'A' ORDER BY A.SEQ", voucherPk));
        return rows;
    }

    /** A voucher's history (the "user log"): ACTION, USERID, USERNAME, ROLE, DESIGNATION, DATE, REMARKS. */
    private static List<Map<String, String>> trail(Db db, String voucherPk) throws SQLException {
        return db.query("SELECT L.ACTION, L.USERID, COALESCE(U.USERNAME, L.USERID) USERNAME, COALESCE(U.EMPROLE, '') ROLE,"
                + " COALESCE(U.DESIGNATION, '') DESIGNATION, FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy HH:mm') DATE, L.REMARKS"
                + " FROM VOUCHERLOG L LEFT JOIN MB_USER U ON U.USERID = L.USERID WHERE L.VOUCHERPK = ?"
                + " ORDER BY L.ACTIONDATE, L.PK_ID", voucherPk);
    }

    /** MB_PurchaseOrder SV: a PO voucher's header, lines, payment, history, vendor and documents. */
    static JsonObject purchaseOrder(Request request) throws SQLException {
        request.user();
        Db db = request.db();
        if (!request.get("P_Action").equalsIgnoreCase("SV")) {
            return Reply.error("Invalid Action " + request.get("P_Action"));
        }
        Map<String, String> po = db.first("SELECT V.PK_ID, V.VOUCHERNO, FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') PODATE, V.REMARKS,"
                + " H.WITHPR, H.PRNO, COALESCE(FORMATDATETIME(H.PRDATE, 'dd/MM/yyyy'), '') PRDATE, H.POFOR, H.POFORID, H.POFORNAME,"
                + " H.PAYMODE, H.PAYMODEDESCR, H.ACCOUNTNO, H.IFSCCODE, H.BANKNAME, H.ADREMARKS"
                + " FROM VOUCHER V JOIN PO_HEADER H ON H.VOUCHERPK = V.PK_ID"
                + " WHERE V.COMPANY = ? AND V.UNIT = ? AND V.VOUCHERNO = ?",
                request.get("P_CompShrtDescr").trim(), request.get("P_UnitShrtDescr").trim(), request.get("P_PONo").trim());
        if (po == null) {
            return Reply.error("Purchase Order " + request.get("P_PONo") + " not found");
        }
        String pk = po.get("PK_ID");
        List<Map<String, String>> lines = db.query("SELECT * FROM PO_LINE WHERE VOUCHERPK = ? ORDER BY PK_ID", pk);
        BigDecimal totalPo = BigDecimal.ZERO;
        BigDecimal totalTds = BigDecimal.ZERO;
        BigDecimal totalNet = BigDecimal.ZERO;
        BigDecimal totalAdvance = BigDecimal.ZERO;
        BigDecimal totalAdvanceTds = BigDecimal.ZERO;
        List<Map<String, String>> lineRows = new ArrayList<>();
        for (Map<String, String> line : lines) {
            BigDecimal qty = new BigDecimal(line.get("QTY"));
            BigDecimal basic = qty.multiply(new BigDecimal(line.get("BASICCOSTPERQTY")));
            BigDecimal discount = percent(basic, line.get("DISCOUNT"));
            BigDecimal afterDiscount = basic.subtract(discount);
            BigDecimal vat = percent(afterDiscount, line.get("VAT"));
            BigDecimal otherTax = percent(afterDiscount, line.get("OTHERTAX"));
            BigDecimal total = afterDiscount.add(vat).add(otherTax)
                    .add(new BigDecimal(line.get("CHARGES1"))).add(new BigDecimal(line.get("CHARGES2")));
            BigDecimal tds = percent(afterDiscount, line.get("TDS"));
            BigDecimal grossAdvance = percent(total, line.get("GROSSADVANCE"));
            BigDecimal advanceTds = percent(grossAdvance, line.get("TDS"));
            totalPo = totalPo.add(total);
            totalTds = totalTds.add(tds);
            totalNet = totalNet.add(total.subtract(tds));
            totalAdvance = totalAdvance.add(grossAdvance.subtract(advanceTds));
            totalAdvanceTds = totalAdvanceTds.add(advanceTds);
            lineRows.add(Reply.row("EXPSUBCATEGORY", line.get("EXPSUBCATEGORY"), "EXPDESCR", line.get("EXPDESCR"),
                    "COSTCENTER", line.get("COSTCENTER"), "EXPENSEPURPOSESHRTDESCR", line.get("EXPENSEPURPOSE"),
                    "DELIVERYADDRESS", line.get("DELIVERYADDRESS"), "QTY", XmlRows.text(qty), "RATEAPPLYTO", "A",
                    "BASICCOSTPERQTY", XmlRows.text(new BigDecimal(line.get("BASICCOSTPERQTY"))), "BASICCOST", XmlRows.text(basic),
                    "DISCOUNT", line.get("DISCOUNT"), "DISCOUNTAMT", XmlRows.text(discount),
                    "BASICCOSTPERQTYAFTERDISCOUNT", XmlRows.text(afterDiscount.divide(qty, 2, RoundingMode.HALF_UP)),
                    "BASICCOSTAFTERDISCOUNT", XmlRows.text(afterDiscount), "CHARGES1", line.get("CHARGES1"),
                    "CHARGES2", line.get("CHARGES2"), "TOTAL", XmlRows.text(total), "TDS", line.get("TDS"), "TDSAMT", XmlRows.text(tds),
                    "TOTNETPAY", "", "NETPAYABLE", XmlRows.text(total.subtract(tds)), "PK_ID", line.get("PK_ID"), "STATUS", "",
                    "APPRVLSTATUS", "", "TDSBASEDON", "B", "POBASEDON", line.get("POBASEDON"),
                    "EXPPURPOSE", line.get("EXPENSEPURPOSE"), "TDSAPPL", new BigDecimal(line.get("TDS")).signum() > 0 ? "Y" : "N",
                    "VAT", line.get("VAT"), "VATAMT", XmlRows.text(vat), "OTHERTAX", line.get("OTHERTAX"), "OTHERTAXAMT", XmlRows.text(otherTax),
                    "ADVANCEAMOUNT", XmlRows.text(grossAdvance.subtract(advanceTds)), "ADVANCETDSAMOUNT", XmlRows.text(advanceTds),
                    "GROSSADVANCE", line.get("GROSSADVANCE"), "GROSSADVANCEAMT", XmlRows.text(grossAdvance),
                    "EMPID", "", "ISINNO", ""));
        }
        for (Map<String, String> row : lineRows) {
            row.put("TOTNETPAY", XmlRows.text(totalNet));
        }
        List<Map<String, String>> header = Reply.rows(Reply.row("WITHPR", po.get("WITHPR"), "PRNO", po.get("PRNO"),
                "PRDATE", po.get("PRDATE"), "POFOR", po.get("POFOR"), "POFORID", po.get("POFORID"),
                "POFORNAME", po.get("POFORNAME"), "PODATE", po.get("PODATE"), "TOTALPO", XmlRows.text(totalPo),
                "REMARKS", po.get("REMARKS"), "TOTALADV", XmlRows.text(totalAdvance), "TOTTDS", XmlRows.text(totalTds),
                "TDSAMOUNT", XmlRows.text(totalAdvanceTds), "ADREMARKS", po.get("ADREMARKS")));
        List<Map<String, String>> payment = Reply.rows(Reply.row("PAYPKID", pk, "AMOUNT", XmlRows.text(totalNet),
                "PAYTOID", po.get("POFORID"), "FAVOURINGNAME", po.get("POFORNAME"), "PAYMODE", po.get("PAYMODE"),
                "ACCOUNTNO", po.get("ACCOUNTNO"), "IFSCCODE", po.get("IFSCCODE"), "BANKNAME", po.get("BANKNAME"),
                "PAYMODEDESCR", po.get("PAYMODEDESCR")));
        List<Map<String, String>> vendor = Reply.rows(Reply.row("TITLE", "Vendor Code", "VALUE", po.get("POFORID")),
                Reply.row("TITLE", "Vendor Name", "VALUE", po.get("POFORNAME")),
                Reply.row("TITLE", "Bank", "VALUE", po.get("BANKNAME")),
                Reply.row("TITLE", "Account No", "VALUE", po.get("ACCOUNTNO")),
                Reply.row("TITLE", "IFSC Code", "VALUE", po.get("IFSCCODE")));
        List<Map<String, String>> files = db.query("SELECT PK_ID, VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION,"
                + " DOCCATEGORY, DOCNAME, USERID FROM VOUCHERFILE WHERE VOUCHERPKID = ? ORDER BY PK_ID", pk);
        return Reply.tables(header, lineRows, payment, trail(db, pk), vendor, files);
    }

    private static BigDecimal percent(BigDecimal amount, String percent) {
        return amount.multiply(new BigDecimal(percent)).divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }

    // ---------------------------------------------------------------------------------------------
    // Lookups (MB_HelpMaster; P_strXML <Dataset><Table><pValue/><ParamStr1/>...</Table></Dataset>)

    /** exp_screencode: the approval menus the user may execute, with the voucher types of each; "ALL" first. */
    static JsonObject approvalMenus(Request request) throws SQLException {
        List<Map<String, String>> rows = request.db().query("SELECT CAST(M.MENUID AS VARCHAR) MENUID, B.MENUSLNO, M.MENUNAME, B.CODE"
                + " FROM MB_USERMENU R JOIN MB_MENU M ON M.MENUID = R.MENUID CROSS JOIN APPROVALBUCKET B"
                + " WHERE R.USERID = ? AND R.EXECUTE = 1 AND M.MODULEID = 15 AND M.MENUNAME = 'Approve' AND M.MENUNAME LIKE ?"
                + " ORDER BY B.SEQ", request.user(), param(request, "pValue"));
        if (!rows.isEmpty()) {
            rows.add(0, Reply.row("MENUID", rows.get(0).get("MENUID"), "MENUSLNO", rows.get(0).get("MENUSLNO"),
                    "MENUNAME", "ALL", "CODE", "ALL"));
        }
        return Reply.help(rows, "Menu Id", "Menu Sl No", "Menu Name", "Voucher Type");
    }

    /** EXP_Filteration: the numbers of the vouchers in the user's inbox (company, voucher type or ALL). */
    static JsonObject inboxVoucherNumbers(Request request) throws SQLException {
        String user = request.user();
        String type = param(request, "ParamStr4").trim().toUpperCase(Locale.ROOT);
        type = type.isEmpty() ? "ALL" : type;
        return Reply.help(request.db().query("SELECT V.VOUCHERNO, E.USERNAME, V.VOUCHERAMT FROM MB_APPROVALINBOX I"
                + " JOIN VOUCHERAPPROVAL C ON C.PK_ID = I.STEPPK JOIN VOUCHER V ON V.PK_ID = C.VOUCHERPK"
                + " JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE JOIN MB_USER E ON E.USERID = V.USERID"
                + " WHERE I.USERID = ? AND V.COMPANY = ? AND (? = 'ALL' OR B.CODE = ?) AND V.VOUCHERNO LIKE ?"
                + " AND C.LOCKEDBY IN ('', ?) ORDER BY V.VOUCHERNO",
                user, param(request, "ParamStr1"), type, type, param(request, "pValue"), user),
                "Voucher No", "Employee", "Amount");
    }

    /** EXP_ToEmployee: the other employees of the user's company, to delegate to (employee code first). */
    static JsonObject employees(Request request) throws SQLException {
        String user = request.user();
        return Reply.help(request.db().query("SELECT E.PAYTOID, E.USERNAME, E.DESIGNATION FROM MB_USER E"
                + " JOIN MB_USER U ON U.COMPANY = E.COMPANY WHERE U.USERID = ? AND E.USERID <> U.USERID"
                + " AND (E.PAYTOID LIKE ? OR UPPER(E.USERNAME) LIKE UPPER(?)) ORDER BY E.PAYTOID",
                user, param(request, "pValue"), param(request, "pValue")), "Employee Code", "Employee Name", "Designation");
    }

    /** EXP_CompanyForVendorWiseReport: the user's company. */
    static JsonObject companies(Request request) throws SQLException {
        return Reply.help(request.db().query("SELECT C.COMPANY, C.COMPANYNAME FROM MB_COMPANY C"
                + " JOIN MB_USER U ON U.COMPANY = C.COMPANY WHERE U.USERID = ? AND C.COMPANY LIKE ?",
                request.user(), param(request, "pValue")), "Company", "Company Name");
    }

    /** Expense_UnitVoucherstatus: the units of the user's company. */
    static JsonObject units(Request request) throws SQLException {
        return Reply.help(request.db().query("SELECT N.LOCSHORTCD, N.UNITNAME FROM MB_UNIT N"
                + " JOIN MB_USER U ON U.COMPANY = N.COMPANY WHERE U.USERID = ? AND N.LOCSHORTCD LIKE ? ORDER BY N.LOCSHORTCD",
                request.user(), param(request, "pValue")), "Unit", "Unit Name");
    }

    /** EXP_VoucherNOStatus: the numbers of the company's vouchers of a type (EMP, EMPAD, ... or VE, UE, PO)
        that have gone beyond a draft. */
    static JsonObject voucherNumbers(Request request) throws SQLException {
        return Reply.help(request.db().query("SELECT V.VOUCHERNO, FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') VOUCHERDATE, V.UNIT"
                + " FROM VOUCHER V JOIN MB_USER U ON U.COMPANY = V.COMPANY"
                + " LEFT JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE"
                + " WHERE U.USERID = ? AND UPPER(?) IN (V.VOUCHERTYPE, B.CODE) AND V.VOUCHERNO LIKE ? AND V.STATUS <> 'E'"
                + " ORDER BY V.VOUCHERNO", request.user(), param(request, "ParamStr3").trim(), param(request, "pValue")),
                "Voucher No", "Voucher Date", "Unit");
    }

    /** One value of the lookup's P_strXML (the app does not escape them, so they are read as they stand). */
    private static String param(Request request, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(request.get("P_strXML"));
        return matcher.find() ? matcher.group(1) : "";
    }
}
