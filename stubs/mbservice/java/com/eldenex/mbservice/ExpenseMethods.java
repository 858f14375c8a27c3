/* The backend stand-in (stubs/mbservice), for running the app here: the employee's expense vouchers
   (MB_EmpExpBooking: load a blank voucher, a saved one or card transactions to book; save, send for
   approval, cancel; the limit an employee may still claim; the voucher history), as
   com.eldenex.WebService.TravelRequisitionService, AsynkTask.VoucherViewDetails, dialog.ExpensesDetails and
   UnoPackage.TravelRequisitionDetActivity send and read it. The lookups, the credit cards and ocr.aspx of
   the same screens are in ExpenseLookups, ExpenseCards and ExpenseOcr. */
package com.eldenex.mbservice;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.google.gson.JsonObject;

final class ExpenseMethods {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu");

    /** The columns of an expense line as the screens read them (SV, SE, SD, the SI templates, ocr.aspx). */
    static final String[] LINE_COLUMNS = {"PK_ID", "EXPSUBCATEGORY", "EXPSUBCATEGORYDESC", "COSTCENTER", "EXPPURPOSE",
        "SHARING", "SHARINGWITH", "TRVMODE", "TRAVELTYPE", "CARRIERCODE", "FLIGHT", "FROMLOCATION", "STARTDATE", "ENDDATE",
        "NOOFDAYS", "TOURCITY", "LIMITAMT", "GROSSAMT", "DEDUCTIONAMT", "AMOUNT", "CREDITCARDADJAMOUNT", "NETPAYBLE",
        "REMARKS", "PAIDBYCOMP", "PAIDBYCOMPANY", "CRDTCRDXML", "LOCATIONCLASSIFICATIONAPPL", "TRVMODEAPP", "LIMITAPP",
        "TABLELIMITAMT", "LIMIRES", "TRVMODESEQUENCE", "HDNCONVEYANCE", "HDNACTUALLIMAMT", "HDNSCANATTACHED", "HDNMOBDOC",
        "EXPPURPOSEDESC", "POLICYAPP", "CARRIER", "UNSETTLEADVFLG", "LODGINGALERT", "SHARING_ACTUAL", "HDNTRVTYPE",
        "PRODUCTCODE", "COMPANYGST", "INVOICENO", "INVOICEDATE", "VENDORGSTNO", "HSNNUMBER", "GSTRATE", "GSTAMOUNT",
        "CGSTRATE", "CGSTAMOUNT", "SGSTUGSTRATE", "SGSTUGSTAMOUNT", "IGSTRATE", "IGSTAMOUNT", "CESSRATE", "CESSAMOUNT",
        "HSNPK_ID", "HDNPURPOSE", "HDNGSTAPPL", "RATEPERUNIT", "QUANTITY", "UOM", "VENDNAME", "VENDADRS",
        "HDNPRODUCTCODEAPPL", "HDNVOUCHERTYPE"};
    private static final String[] NUMERIC_LINE_COLUMNS = {"GROSSAMT", "DEDUCTIONAMT", "AMOUNT", "CREDITCARDADJAMOUNT",
        "NETPAYBLE", "NOOFDAYS"};

    /** The first two letters of a voucher number by voucher type (the approval screens open a voucher by them). */
    /** The voucher types booked here. */
    private static final List<String> TYPES = List.of("EMP", "EMPTR", "EMPAD", "EMPIF");

    private ExpenseMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_EmpExpBooking", ExpenseMethods::booking);
        ExpenseLookups.register(server);
        ExpenseCards.register(server);
        ExpenseOcr.register(server);
    }

    static JsonObject booking(Request request) throws Exception {
        String user = request.user();
        String action = request.get("P_action").toUpperCase(Locale.ROOT);
        switch (action) {
            case "SI":
                return newVoucher(request, user);
            case "SE":
            case "SV":
                return voucher(request.db(), user, request.get("P_voucherno"), action);
            case "SD":
                return ExpenseCards.bookTransactions(request, user);
            case "LA":
                return eligibleAmount(request, user);
            case "FS":
                return history(request, user);
            case "I":
            case "E":
            case "IA":
            case "EA":
                return save(request, user, action);
            case "A":
                return sendForApproval(request, user);
            case "C":
                return cancel(request, user);
            case "S":
                return approverSave(request, user);
            default:
                throw new Reply.Refusal("Invalid Action " + request.get("P_action"));
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Loading
    // ------------------------------------------------------------------------------------------------

    /** SI: what a blank voucher of the type starts with. EMP and EMPTR: the open advances it may adjust and
        the pay modes (EMPTR also its settings row); EMPIF: one line of the initial-funding sub-category;
        EMPAD: whether the employee has too many unsettled advances, and the advance line. */
    static JsonObject newVoucher(Request request, String user) throws SQLException {
        Db db = request.db();
        String type = request.get("P_VoucherType").toUpperCase(Locale.ROOT);
        switch (type) {
            case "EMP":
                return Reply.tables(openAdvances(db, user), payModes(db, type));
            case "EMPTR": {
                Map<String, String> fund = subcategoryOf(db, "EMPIF");
                Map<String, String> settings = Reply.row("TRMANDATETORY", "N", "EXPSUBCATEGORY", fund.get("SHRTDESCR"),
                        "HDNPRODUCTCODEAPPL", "N", "EXPPURPOSE", fund.get("EXPPURPOSE"), "EXPPURPOSEDESC", fund.get("PURPOSEDESC"));
                return Reply.tables(openAdvances(db, user), Reply.rows(settings), payModes(db, type));
            }
            case "EMPIF":
                return Reply.tables(openAdvances(db, user), Reply.rows(templateLine(db, subcategoryOf(db, type), type)));
            case "EMPAD": {
                int unsettled = openAdvances(db, user).size();
                return Reply.tables(Reply.rows(Reply.row("UNSETTLEADVFLG", unsettled >= 3 ? "Y" : "N")),
                        Reply.rows(templateLine(db, subcategoryOf(db, type), type)));
            }
            default:
                throw new Reply.Refusal("Invalid Voucher Type " + request.get("P_VoucherType"));
        }
    }

    /** The first sub-category of a voucher type, with its purpose's description. */
    static Map<String, String> subcategoryOf(Db db, String type) throws SQLException {
        Map<String, String> row = db.first("SELECT S.*, COALESCE(P.DESCR, '') AS PURPOSEDESC FROM EXP_SUBCATEGORY S"
                + " LEFT JOIN EXP_PURPOSE P ON P.SHRTDESCR = S.EXPPURPOSE WHERE S.VOUCHERTYPE = ? ORDER BY S.SEQNO", type);
        if (row == null) {
            throw new Reply.Refusal("No expense sub-category is set up for " + type);
        }
        return row;
    }

    /** A line of a sub-category with its settings and nothing entered yet. */
    static Map<String, String> templateLine(Db db, Map<String, String> sub, String type) {
        Map<String, String> values = Reply.row("EXPSUBCATEGORY", sub.get("SHRTDESCR"), "EXPSUBCATEGORYDESC", sub.get("DESCR"),
                "EXPPURPOSE", sub.get("EXPPURPOSE"), "EXPPURPOSEDESC", sub.get("PURPOSEDESC"));
        return line(values, sub, type);
    }

    /** A line row with every column the screens read: the values given, the sub-category's settings, the rest empty. */
    static Map<String, String> line(Map<String, String> values, Map<String, String> sub, String type) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String column : LINE_COLUMNS) {
            row.put(column, "");
        }
        for (String column : NUMERIC_LINE_COLUMNS) {
            row.put(column, column.equals("NOOFDAYS") ? "0" : "0.00");
        }
        row.put("PK_ID", "0");
        row.put("HSNPK_ID", "0");
        row.put("TRVMODEAPP", "0");
        row.put("LIMITAMT", "0.00");
        row.put("TABLELIMITAMT", "0.00");
        row.put("HDNACTUALLIMAMT", "0.00");
        row.put("CRDTCRDXML", "<Dataset></Dataset>");
        row.put("UNSETTLEADVFLG", "N");
        row.put("LODGINGALERT", "N");
        row.put("HDNPRODUCTCODEAPPL", "N");
        row.put("HDNVOUCHERTYPE", type);
        if (sub != null) {
            row.put("LOCATIONCLASSIFICATIONAPPL", sub.get("LOCATIONCLASSIFICATIONAPPL"));
            row.put("TRVMODEAPP", sub.get("TRVMODEAPP"));
            row.put("LIMITAPP", sub.get("LIMITAPP"));
            row.put("LIMIRES", sub.get("LIMITRES"));
            row.put("TABLELIMITAMT", sub.get("TABLELIMITAMT"));
            row.put("SHARING_ACTUAL", sub.get("SHARINGAPPL"));
            row.put("HDNSCANATTACHED", sub.get("SCANATTACHED"));
            row.put("HDNMOBDOC", sub.get("MOBDOC"));
            row.put("POLICYAPP", sub.get("POLICYAPP"));
            row.put("HDNGSTAPPL", sub.get("GSTAPPL"));
            row.put("UOM", sub.get("UOM"));
        }
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (row.containsKey(value.getKey())) {
                row.put(value.getKey(), value.getValue());
            }
        }
        for (String column : new String[] {"HSNPK_ID", "NOOFDAYS", "TRVMODEAPP"}) {
            if (row.get(column).isEmpty()) {
                row.put(column, "0");
            }
        }
        row.put("PAIDBYCOMPANY", row.get("PAIDBYCOMP"));
        row.put("HDNPURPOSE", row.get("EXPPURPOSE"));
        return row;
    }

    /** The live travel advances of the user not yet settled by adjustments in other vouchers. */
    static List<Map<String, String>> openAdvances(Db db, String user) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> advance : db.query("SELECT V.PK_ID, V.VOUCHERNO, V.VOUCHERAMT, COALESCE(L.COSTCENTER, V.UNIT) AS COSTCENTER"
                + " FROM VOUCHER V LEFT JOIN EXP_VOUCHERLINE L ON L.VOUCHERPK = V.PK_ID"
                + " WHERE V.USERID = ? AND V.VOUCHERTYPE = 'EMPAD' AND V.STATUS = 'L' ORDER BY V.VOUCHERDATE", user)) {
            BigDecimal adjusted = advanceAdjusted(db, Integer.parseInt(advance.get("PK_ID")), 0);
            BigDecimal amount = money(advance.get("VOUCHERAMT"));
            if (amount.compareTo(adjusted) > 0) {
                rows.add(advanceRow(advance, amount, adjusted, BigDecimal.ZERO));
            }
        }
        return rows;
    }

    /** What vouchers other than the one given (that are not cancelled or rejected) adjusted of an advance. */
    static BigDecimal advanceAdjusted(Db db, int advancePk, int exceptVoucherPk) throws SQLException {
        return money(db.value("SELECT COALESCE(SUM(A.CURRENTADJUSTAMT), 0) FROM EXP_VOUCHERADVANCE A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE A.ADVANCEPK = ? AND A.VOUCHERPK <> ? AND V.STATUS NOT IN ('C', 'R')", advancePk, exceptVoucherPk));
    }

    private static Map<String, String> advanceRow(Map<String, String> advance, BigDecimal amount, BigDecimal adjusted, BigDecimal current) {
        return Reply.row("PK_ID", advance.get("PK_ID"), "COSTCENTER", advance.get("COSTCENTER"), "TRNO", advance.get("VOUCHERNO"),
                "ADVANCEAMT", XmlRows.text(amount), "ADJUSTEDAMT", XmlRows.text(adjusted), "BALANCEADV", XmlRows.text(amount.subtract(adjusted)),
                "CURRENTADJUSTAMT", XmlRows.text(current));
    }

    static List<Map<String, String>> payModes(Db db, String type) throws SQLException {
        return db.query("SELECT SHRTDESCR, DESCR FROM EXP_PAYMODE WHERE ',' || VOUCHERTYPES || ',' LIKE ? ORDER BY SEQNO",
                "%," + type + ",%");
    }

    /** SV (view) and SE (edit, or the reload after a save): a saved voucher of the user, in the tables
        Fn_DataInFetching reads: header, lines, advances, recovery, payment, log, documents, pay modes. */
    static JsonObject voucher(Db db, String user, String voucherNo, String action) throws SQLException {
        Map<String, String> voucher = action.equals("SV") ? viewableVoucher(db, user, voucherNo) : ownVoucher(db, user, voucherNo);
        int pk = Integer.parseInt(voucher.get("PK_ID"));
        String type = voucher.get("VOUCHERTYPE");
        List<Map<String, String>> advances = voucherAdvances(db, pk);
        if (action.equals("SE") && (type.equals("EMP") || type.equals("EMPTR"))) {
            Set<String> taken = new LinkedHashSet<>();
            advances.forEach(a -> taken.add(a.get("PK_ID")));
            for (Map<String, String> open : openAdvances(db, user)) {
                if (!taken.contains(open.get("PK_ID"))) {
                    advances.add(open);
                }
            }
        }
        return Reply.tables(Reply.rows(header(voucher)), lines(db, pk, type), advances, new ArrayList<>(),
                payments(db, pk), log(db, pk), files(db, pk), payModes(db, type));
    }

    /** A voucher of the user by its number. */
    static Map<String, String> ownVoucher(Db db, String user, String voucherNo) throws SQLException {
        Map<String, String> voucher = db.first("SELECT V.*, E.* FROM VOUCHER V JOIN EXP_VOUCHER E ON E.VOUCHERPK = V.PK_ID"
                + " WHERE V.VOUCHERNO = ? AND V.USERID = ?", voucherNo.trim(), user);
        if (voucher == null) {
            throw new Reply.Refusal("Voucher " + voucherNo + " not found");
        }
        return voucher;
    }

    /** A voucher the user booked or is an approver of. */
    static Map<String, String> viewableVoucher(Db db, String user, String voucherNo) throws SQLException {
        Map<String, String> voucher = db.first("SELECT V.*, E.* FROM VOUCHER V JOIN EXP_VOUCHER E ON E.VOUCHERPK = V.PK_ID"
                + " WHERE V.VOUCHERNO = ? AND (V.USERID = ? OR EXISTS (SELECT 1 FROM VOUCHERAPPROVAL A WHERE A.VOUCHERPK = V.PK_ID"
                + " AND A.APPROVERID = ?))", voucherNo.trim(), user, user);
        if (voucher == null) {
            throw new Reply.Refusal("Voucher " + voucherNo + " not found");
        }
        return voucher;
    }

    static Map<String, String> header(Map<String, String> v) {
        return Reply.row("TRMANDATETORY", "N", "HPAIDBYCOMP", XmlRows.text(money(v.get("HPAIDBYCOMP"))),
                "VOUCHERDT", date(v.get("VOUCHERDATE")), "PENDINGFORDOC", v.get("STATUS").equals("P") ? "P" : "",
                "TOURSTARTDATE", v.get("TOURSTARTDATE"), "TOURENDDATE", v.get("TOURENDDATE"),
                "TOURSTARTTIME", v.get("TOURSTARTTIME"), "TOURENDTIME", v.get("TOURENDTIME"),
                "TOTALAMT", XmlRows.text(money(v.get("TOTALAMT"))), "ADVANCEADJAMT", XmlRows.text(money(v.get("ADVANCEADJAMT"))),
                "CREDITCARDADJAMT", XmlRows.text(money(v.get("CREDITCARDADJAMT"))), "NETPAYBLE", XmlRows.text(money(v.get("VOUCHERAMT"))),
                "STATUS", statusText(v.get("STATUS")), "ADVANCEREQ", v.get("ADVANCEREQ"), "TRNO", v.get("WITHTRNO"),
                "PK_ID", v.get("PK_ID"), "REVISED", v.get("REVISED"), "REVISION", v.get("REVISION"),
                "REMARK", v.get("REMARKS"), "TRLPURPOS", v.get("TRLPURPOS"), "GSTAMT", XmlRows.text(money(v.get("GSTAMT"))));
    }

    static List<Map<String, String>> lines(Db db, int pk, String type) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> stored : db.query("SELECT * FROM EXP_VOUCHERLINE WHERE VOUCHERPK = ? ORDER BY PK_ID", pk)) {
            Map<String, String> sub = db.first("SELECT * FROM EXP_SUBCATEGORY WHERE SHRTDESCR = ?", stored.get("EXPSUBCATEGORY"));
            Map<String, String> values = new LinkedHashMap<>(stored);
            for (String column : NUMERIC_LINE_COLUMNS) {
                if (!column.equals("NOOFDAYS")) {
                    values.put(column, XmlRows.text(money(stored.get(column))));
                }
            }
            values.remove("LIMITAPP");
            values.remove("LIMIRES");
            Map<String, String> row = line(values, sub, type);
            row.put("LIMITAPP", stored.get("LIMITAPP").isEmpty() ? row.get("LIMITAPP") : stored.get("LIMITAPP"));
            row.put("LIMIRES", stored.get("LIMIRES").isEmpty() ? row.get("LIMIRES") : stored.get("LIMIRES"));
            row.put("CRDTCRDXML", cardXml(db, pk));
            rows.add(row);
        }
        return rows;
    }

    static List<Map<String, String>> voucherAdvances(Db db, int pk) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> a : db.query("SELECT A.CURRENTADJUSTAMT, V.PK_ID, V.VOUCHERNO, V.VOUCHERAMT, V.UNIT AS COSTCENTER"
                + " FROM EXP_VOUCHERADVANCE A JOIN VOUCHER V ON V.PK_ID = A.ADVANCEPK WHERE A.VOUCHERPK = ? ORDER BY A.PK_ID", pk)) {
            BigDecimal adjusted = advanceAdjusted(db, Integer.parseInt(a.get("PK_ID")), pk);
            rows.add(advanceRow(a, money(a.get("VOUCHERAMT")), adjusted, money(a.get("CURRENTADJUSTAMT"))));
        }
        return rows;
    }

    static List<Map<String, String>> payments(Db db, int pk) throws SQLException {
        return db.query("SELECT P.PK_ID AS PAYPKID, CAST(P.AMOUNT AS VARCHAR) AS AMOUNT, P.PAYTOID, P.FAVOURINGNAME, P.PAYMODE,"
                + " P.ACCOUNTNO, P.IFSCCODE, P.BANKNAME, '' AS PRINTLOCATION, P.PAYABLELOCATION, P.INSTRNO, P.INSTRDATE,"
                + " COALESCE(M.DESCR, P.PAYMODE) AS PAYMODEDESCR FROM EXP_VOUCHERPAYMENT P LEFT JOIN EXP_PAYMODE M ON M.SHRTDESCR = P.PAYMODE"
                + " WHERE P.VOUCHERPK = ? ORDER BY P.PK_ID", pk);
    }

    static List<Map<String, String>> log(Db db, int pk) throws SQLException {
        return db.query("SELECT L.PK_ID AS PAYPKID, L.ACTION, L.USERID, U.USERNAME, U.EMPROLE AS ROLE, U.DESIGNATION,"
                + " FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy HH:mm') AS \"DATE\", L.REMARKS FROM VOUCHERLOG L"
                + " JOIN MB_USER U ON U.USERID = L.USERID WHERE L.VOUCHERPK = ? ORDER BY L.ACTIONDATE, L.PK_ID", pk);
    }

    static List<Map<String, String>> files(Db db, int pk) throws SQLException {
        return db.query("SELECT PK_ID, VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID"
                + " FROM VOUCHERFILE WHERE VOUCHERPKID = ? ORDER BY PK_ID", pk);
    }

    /** The card transactions a voucher adjusts, in the XML the booking screen keeps (CrdtcrdXml). */
    static String cardXml(Db db, int pk) throws SQLException {
        StringBuilder xml = new StringBuilder("<Dataset>");
        for (Map<String, String> a : db.query("SELECT A.AMOUNT AS CURRENT, A.REMARKS, T.*, C.COMPANY, U.PAYTOID"
                + " FROM EXP_CCADJUSTMENT A JOIN EXP_CCTRANSACTION T ON T.PK_ID = A.TRANSACTIONPK"
                + " JOIN EXP_CREDITCARD C ON C.CREDITCARDNUMBER = T.CREDITCARDNUMBER JOIN MB_USER U ON U.USERID = C.USERID"
                + " WHERE A.VOUCHERPK = ? ORDER BY A.PK_ID", pk)) {
            BigDecimal adjusted = ExpenseCards.adjusted(db, Integer.parseInt(a.get("PK_ID")), pk);
            BigDecimal amount = money(a.get("AMOUNT"));
            xml.append(ExpenseCards.cardXmlRow(a, amount, adjusted, money(a.get("CURRENT")), a.get("REMARKS")));
        }
        return xml.append("</Dataset>").toString();
    }

    /** LA: for a reimbursement, what the user may still claim of a sub-category in the month of P_TRStrtDate
        (its monthly limit less the amounts of the user's other vouchers of that month that are not cancelled or
        rejected; "amount,unit" when the limit is counted in a unit); for a travel booking, Y when the user has
        already booked the sub-category for those days (a lodging alert), else N. */
    static JsonObject eligibleAmount(Request request, String user) throws SQLException {
        Db db = request.db();
        Map<String, String> sub = db.first("SELECT * FROM EXP_SUBCATEGORY WHERE SHRTDESCR = ?", request.get("P_ComponentCode").trim());
        if (sub == null) {
            return Reply.tables(Reply.rows(Reply.row("Result", "1002", "Message", "No Record Found...")));
        }
        LocalDate from = parseDate(request.get("P_TRStrtDate"));
        LocalDate to = request.get("P_TREndDate").isEmpty() ? from : parseDate(request.get("P_TREndDate"));
        String type = request.get("P_VoucherType").toUpperCase(Locale.ROOT);
        String eligible;
        if (type.equals("EMPTR")) {
            boolean booked = false;
            for (Map<String, String> line : userLines(db, user, sub.get("SHRTDESCR"), 0)) {
                LocalDate start = parseDate(line.get("STARTDATE"));
                LocalDate end = line.get("ENDDATE").isEmpty() ? start : parseDate(line.get("ENDDATE"));
                booked |= !start.isAfter(to) && !end.isBefore(from);
            }
            eligible = booked ? "Y" : "N";
        } else if (sub.get("LIMITAPP").equals("Y")) {
            eligible = XmlRows.text(monthlyBalance(db, user, sub, from, 0));
            if (!sub.get("UOM").isEmpty()) {
                eligible += "," + sub.get("UOM");
            }
        } else {
            eligible = "";
        }
        return Reply.tables(Reply.rows(Reply.row("ELIGIBLEAMT", eligible)));
    }

    /** A sub-category's monthly limit less what the user's vouchers other than the one given claim in that month. */
    static BigDecimal monthlyBalance(Db db, String user, Map<String, String> sub, LocalDate month, int exceptVoucherPk) throws SQLException {
        BigDecimal claimed = BigDecimal.ZERO;
        for (Map<String, String> line : userLines(db, user, sub.get("SHRTDESCR"), exceptVoucherPk)) {
            LocalDate start = parseDate(line.get("STARTDATE"));
            if (start.getYear() == month.getYear() && start.getMonth() == month.getMonth()) {
                claimed = claimed.add(money(line.get("AMOUNT")));
            }
        }
        return money(sub.get("MONTHLYLIMIT")).subtract(claimed).max(BigDecimal.ZERO);
    }

    private static List<Map<String, String>> userLines(Db db, String user, String subcategory, int exceptVoucherPk) throws SQLException {
        return db.query("SELECT L.STARTDATE, L.ENDDATE, L.AMOUNT FROM EXP_VOUCHERLINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                + " WHERE V.USERID = ? AND L.EXPSUBCATEGORY = ? AND V.PK_ID <> ? AND V.STATUS NOT IN ('C', 'R') AND L.STARTDATE <> ''",
                user, subcategory, exceptVoucherPk);
    }

    /** FS: the user's vouchers for the history filter: P_VoucherType (All or a type), P_Status (All; IP in process:
        pending for documents, in approval or sent back; E entered; P payment done: live; R rejected; C cancelled),
        P_voucherDate, the tour dates P_TRStrtDate..P_TREndDate, the amount P_TotAmount and P_TourCity. */
    static JsonObject history(Request request, String user) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT V.PK_ID, V.COMPANY, V.UNIT, V.VOUCHERNO, V.VOUCHERDATE, E.TOURSTARTDATE,"
                + " E.TOURENDDATE, V.TOTALAMT, V.ADVANCEADJAMT, V.CREDITCARDADJAMT, V.VOUCHERAMT, V.VOUCHERTYPE, V.STATUS"
                + " FROM VOUCHER V JOIN EXP_VOUCHER E ON E.VOUCHERPK = V.PK_ID WHERE V.USERID = ?");
        List<Object> args = new ArrayList<>();
        args.add(user);
        String type = request.get("P_VoucherType");
        if (!type.isEmpty() && !type.equalsIgnoreCase("ALL")) {
            sql.append(" AND V.VOUCHERTYPE = ?");
            args.add(type.toUpperCase(Locale.ROOT));
        }
        String statuses = Map.of("IP", "PAV", "E", "E", "P", "L", "R", "R", "C", "C")
                .getOrDefault(request.get("P_Status").toUpperCase(Locale.ROOT), "");
        if (!statuses.isEmpty()) {
            sql.append(" AND POSITION(V.STATUS, ?) > 0");
            args.add(statuses);
        }
        if (!request.get("P_voucherDate").isEmpty()) {
            sql.append(" AND V.VOUCHERDATE = ?");
            args.add(parseDate(request.get("P_voucherDate")));
        }
        if (!request.get("P_TotAmount").isEmpty()) {
            sql.append(" AND V.TOTALAMT = ?");
            args.add(money(request.get("P_TotAmount")));
        }
        if (!request.get("P_TourCity").isEmpty()) {
            sql.append(" AND EXISTS (SELECT 1 FROM EXP_VOUCHERLINE L WHERE L.VOUCHERPK = V.PK_ID AND UPPER(L.TOURCITY) = UPPER(?))");
            args.add(request.get("P_TourCity").trim());
        }
        sql.append(" ORDER BY V.VOUCHERDATE DESC, V.PK_ID DESC");
        LocalDate from = request.get("P_TRStrtDate").isEmpty() ? null : parseDate(request.get("P_TRStrtDate"));
        LocalDate to = request.get("P_TREndDate").isEmpty() ? null : parseDate(request.get("P_TREndDate"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> v : request.db().query(sql.toString(), args.toArray())) {
            LocalDate start = v.get("TOURSTARTDATE").isEmpty() ? parseIso(v.get("VOUCHERDATE")) : parseDate(v.get("TOURSTARTDATE"));
            if ((from != null && start.isBefore(from)) || (to != null && start.isAfter(to))) {
                continue;
            }
            int pk = Integer.parseInt(v.get("PK_ID"));
            rows.add(Reply.row("PK_ID", v.get("PK_ID"), "COMPANY", v.get("COMPANY"), "UNIT", v.get("UNIT"),
                    "VOUCHERNO", v.get("VOUCHERNO"), "VOUCHERDATE", date(v.get("VOUCHERDATE")),
                    "TOURSTARTDATE", v.get("TOURSTARTDATE"), "TOURENDDATE", v.get("TOURENDDATE"),
                    "TOTALAMT", XmlRows.text(money(v.get("TOTALAMT"))), "ADVANCEADJAMT", XmlRows.text(money(v.get("ADVANCEADJAMT"))),
                    "CREDITCARDADJAMT", XmlRows.text(money(v.get("CREDITCARDADJAMT"))), "VOUCHERAMT", XmlRows.text(money(v.get("VOUCHERAMT"))),
                    "VOUCHERTYPE", v.get("VOUCHERTYPE"), "STATUS", statusText(v.get("STATUS")),
                    "FINALSTATUS", finalStatus(request.db(), pk, v.get("STATUS")),
                    "DOCEXISTS", files(request.db(), pk).isEmpty() ? "N" : "Y"));
        }
        if (rows.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(rows);
    }

    static String statusText(String status) {
        switch (status) {
            case "E": return "Entered";
            case "P": return "Pending for document";
            case "A": return "In Approval";
            case "V": return "Sent back for revision";
            case "L": return "Live";
            case "R": return "Rejected";
            case "C": return "Cancelled";
            default: return status;
        }
    }

    /** Where a voucher stands: with whom it waits, or what the approver said when sending it back or rejecting it. */
    static String finalStatus(Db db, int pk, String status) throws SQLException {
        if (status.equals("A")) {
            String approver = db.value("SELECT U.USERNAME FROM VOUCHERAPPROVAL A JOIN MB_USER U ON U.USERID = A.APPROVERID"
                    + " WHERE A.VOUCHERPK = ? AND A.STATUS = 'P' ORDER BY A.SEQ", pk);
            return approver == null ? statusText(status) : "Pending with " + approver;
        }
        if (status.equals("V") || status.equals("R")) {
            String remarks = db.value("SELECT REMARKS FROM VOUCHERAPPROVAL WHERE VOUCHERPK = ? AND STATUS = ? ORDER BY ACTIONDATE DESC",
                    pk, status);
            return statusText(status) + (remarks == null || remarks.isEmpty() ? "" : ": " + remarks);
        }
        return statusText(status);
    }

    // ------------------------------------------------------------------------------------------------
    // Saving
    // ------------------------------------------------------------------------------------------------

    /** I and IA add a voucher, E and EA save the user's voucher that is entered or sent back; IA and EA then send
        it for approval. Lines, advances, payment and card adjustments are those of the XML sent; the totals are
        worked out from them; a reimbursement line may not exceed what is left of its monthly limit. */
    static JsonObject save(Request request, String user, String action) throws Exception {
        Db db = request.db();
        String type = request.get("P_VoucherType").toUpperCase(Locale.ROOT);
        if (!TYPES.contains(type)) {
            throw new Reply.Refusal("Invalid Voucher Type " + request.get("P_VoucherType"));
        }
        List<Map<String, String>> lines = xmlTables(request.get("P_ExpDetXmlData"));
        if (lines.isEmpty()) {
            throw new Reply.Refusal("Add Expenses Details...");
        }
        int pk;
        String voucherNo;
        boolean adding = action.startsWith("I");
        LocalDate voucherDate = request.get("P_voucherDate").isEmpty() ? LocalDate.now() : parseDate(request.get("P_voucherDate"));
        if (adding) {
            pk = Vouchers.add(db, request.get("P_Company"), request.get("P_unit"), type, voucherDate, user);
            voucherNo = db.value("SELECT VOUCHERNO FROM VOUCHER WHERE PK_ID = ?", pk);
            db.update("INSERT INTO EXP_VOUCHER (VOUCHERPK) VALUES (?)", pk);
        } else {
            Map<String, String> voucher = ownVoucher(db, user, request.get("P_voucherno"));
            if (!"EV".contains(voucher.get("STATUS"))) {
                throw new Reply.Refusal("Voucher " + voucher.get("VOUCHERNO") + " is " + statusText(voucher.get("STATUS")).toLowerCase(Locale.ROOT)
                        + " and can no longer be modified");
            }
            if (!voucher.get("VOUCHERTYPE").equals(type)) {
                throw new Reply.Refusal("Voucher " + voucher.get("VOUCHERNO") + " is not a " + type + " voucher");
            }
            pk = Integer.parseInt(voucher.get("PK_ID"));
            voucherNo = voucher.get("VOUCHERNO");
            db.update("UPDATE EXP_VOUCHER SET REVISED = CASE WHEN ? = 'V' THEN 'Y' ELSE REVISED END WHERE VOUCHERPK = ?",
                    voucher.get("STATUS"), pk);
            db.update("DELETE FROM EXP_VOUCHERLINE WHERE VOUCHERPK = ?", pk);
            db.update("DELETE FROM EXP_VOUCHERADVANCE WHERE VOUCHERPK = ?", pk);
            db.update("DELETE FROM EXP_VOUCHERPAYMENT WHERE VOUCHERPK = ?", pk);
            db.update("DELETE FROM EXP_CCADJUSTMENT WHERE VOUCHERPK = ?", pk);
        }

        BigDecimal total = BigDecimal.ZERO;
        Set<String> cardRows = new LinkedHashSet<>();
        Map<String, BigDecimal> monthClaims = new LinkedHashMap<>();
        for (Map<String, String> line : lines) {
            Map<String, String> sub = db.first("SELECT * FROM EXP_SUBCATEGORY WHERE SHRTDESCR = ?", line.getOrDefault("EXPSUBCATEGORY", ""));
            if (sub == null || !sub.get("VOUCHERTYPE").equals(type)) {
                throw new Reply.Refusal("Expense " + line.getOrDefault("EXPSUBCATEGORYDESC", line.getOrDefault("EXPSUBCATEGORY", ""))
                        + " cannot be booked in this voucher");
            }
            BigDecimal amount = money(line.get("AMOUNT"));
            if (type.equals("EMP") && sub.get("LIMITAPP").equals("Y") && sub.get("LIMITRES").equals("Y")) {
                LocalDate start = parseDate(line.get("STARTDATE"));
                String key = sub.get("SHRTDESCR") + "/" + start.getYear() + "/" + start.getMonthValue();
                BigDecimal claim = monthClaims.getOrDefault(key, BigDecimal.ZERO).add(amount);
                monthClaims.put(key, claim);
                BigDecimal balance = monthlyBalance(db, user, sub, start, pk);
                if (claim.compareTo(balance) > 0) {
                    throw new Reply.Refusal(sub.get("DESCR") + " claimed for " + start.getMonth().toString().charAt(0)
                            + start.getMonth().toString().substring(1).toLowerCase(Locale.ROOT) + " " + start.getYear()
                            + " exceeds the eligible amount " + XmlRows.text(balance));
                }
            }
            insertLine(db, pk, line);
            total = total.add(amount);
            String card = line.getOrDefault("CRDTCRDXML", "");
            if (card.contains("<Table>")) {
                cardRows.add(card);
            }
        }

        BigDecimal advance = BigDecimal.ZERO;
        for (Map<String, String> a : xmlTables(request.get("P_AdvDetXmlData"))) {
            BigDecimal current = money(a.get("CURRENTADJUSTAMT"));
            if (!"Y".equalsIgnoreCase(a.get("SELECT")) || current.signum() <= 0) {
                continue;
            }
            int advancePk = Integer.parseInt(a.get("PK_ID"));
            Map<String, String> adv = db.first("SELECT VOUCHERNO, VOUCHERAMT FROM VOUCHER WHERE PK_ID = ? AND USERID = ?"
                    + " AND VOUCHERTYPE = 'EMPAD' AND STATUS = 'L'", advancePk, user);
            if (adv == null) {
                throw new Reply.Refusal("Advance " + a.get("TRNO") + " cannot be adjusted");
            }
            BigDecimal balance = money(adv.get("VOUCHERAMT")).subtract(advanceAdjusted(db, advancePk, pk));
            if (current.compareTo(balance) > 0) {
                throw new Reply.Refusal("Advance " + adv.get("VOUCHERNO") + " has only " + XmlRows.text(balance) + " to adjust");
            }
            db.update("INSERT INTO EXP_VOUCHERADVANCE (VOUCHERPK, ADVANCEPK, CURRENTADJUSTAMT) VALUES (?, ?, ?)", pk, advancePk, current);
            advance = advance.add(current);
        }

        BigDecimal card = BigDecimal.ZERO;
        Set<String> adjusted = new LinkedHashSet<>();
        for (String xml : cardRows) {
            for (Map<String, String> t : xmlTables(xml)) {
                if (!"Y".equalsIgnoreCase(t.get("CHK")) || !adjusted.add(t.get("PK_ID"))) {
                    continue;
                }
                card = card.add(ExpenseCards.adjust(db, user, pk, Integer.parseInt(t.get("PK_ID")),
                        money(t.get("CURADJUSTEDAMOUNT")), t.getOrDefault("REMARKS", "")));
            }
        }

        BigDecimal paidByCompany = money(request.get("P_HPaidByComp"));
        BigDecimal gst = money(request.get("P_GSTAmt"));
        BigDecimal net = type.equals("EMP") || type.equals("EMPTR")
                ? total.subtract(advance).subtract(card).subtract(paidByCompany).add(gst) : total;
        if (net.signum() < 0) {
            throw new Reply.Refusal("Net Payable Amt Should be greater or equal to Zero...");
        }
        for (Map<String, String> p : xmlTables(request.get("P_PayDetXmlData"))) {
            if ("Y".equalsIgnoreCase(p.get("CHK"))) {
                db.update("INSERT INTO EXP_VOUCHERPAYMENT (VOUCHERPK, AMOUNT, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE,"
                        + " BANKNAME, PAYABLELOCATION, INSTRNO, INSTRDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", pk, money(p.get("AMOUNT")),
                        p.getOrDefault("PAYTOID", ""), p.getOrDefault("FAVOURINGNAME", ""), p.getOrDefault("PAYMODE", ""),
                        p.getOrDefault("ACCOUNTNO", ""), p.getOrDefault("IFSCCODE", ""), p.getOrDefault("BANKNAME", ""),
                        p.getOrDefault("PAYABLELOCATION", ""), p.getOrDefault("INTSTRNO", ""), p.getOrDefault("INSTRDATE", ""));
            }
        }

        db.update("UPDATE VOUCHER SET TOTALAMT = ?, ADVANCEADJAMT = ?, CREDITCARDADJAMT = ?, VOUCHERAMT = ?, STATUS = 'E', REMARKS = ?,"
                + " TOURSTARTDATE = ?, TOURENDDATE = ?, TOURSTARTTIME = ?, TOURENDTIME = ? WHERE PK_ID = ?", total, advance, card, net,
                request.get("P_Remarks"), tourDate(request.get("P_TRStrtDate")), tourDate(request.get("P_TREndDate")),
                request.get("P_VoucherstartTime"), request.get("P_VoucherEndTime"), pk);
        db.update("UPDATE EXP_VOUCHER SET TOURSTARTDATE = ?, TOURENDDATE = ?, TOURSTARTTIME = ?, TOURENDTIME = ?, ADVANCEREQ = ?,"
                + " WITHTRNO = ?, TRLPURPOS = ?, HPAIDBYCOMP = ?, GSTAMT = ? WHERE VOUCHERPK = ?",
                request.get("P_TRStrtDate"), request.get("P_TREndDate"), request.get("P_VoucherstartTime"),
                request.get("P_VoucherEndTime"), request.get("P_AdvRequired").equalsIgnoreCase("Y") ? "Y" : "N",
                request.get("P_WithTRNo"), request.get("TrlPurpos"), paidByCompany, gst, pk);
        Vouchers.log(db, pk, adding ? "Entered" : "Modified", user, "");

        String message = "";
        if (action.endsWith("A")) {
            message = submit(db, pk, user);
        }
        return Reply.tables(Reply.rows(Reply.row("SUCCESS", "success", "VOUCHERNO", voucherNo, "HDR_FK", String.valueOf(pk),
                "RESTRICTENTRYFLG", message)));
    }

    private static void insertLine(Db db, int pk, Map<String, String> line) throws SQLException {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        columns.add("VOUCHERPK");
        values.add(pk);
        Set<String> known = tableColumns(db, "EXP_VOUCHERLINE");
        for (Map.Entry<String, String> field : line.entrySet()) {
            String column = field.getKey();
            if (column.equals("PK_ID") || column.equals("VOUCHERPK") || !known.contains(column)) {
                continue;
            }
            columns.add(column);
            if (column.equals("NOOFDAYS")) {
                values.add(money(field.getValue()).intValue());
            } else if (Arrays.asList(NUMERIC_LINE_COLUMNS).contains(column)) {
                values.add(money(field.getValue()));
            } else {
                values.add(field.getValue());
            }
        }
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            marks.append(i == 0 ? "?" : ", ?");
        }
        db.update("INSERT INTO EXP_VOUCHERLINE (" + String.join(", ", columns) + ") VALUES (" + marks + ")", values.toArray());
    }

    private static Set<String> tableColumns(Db db, String table) throws SQLException {
        Set<String> columns = new LinkedHashSet<>();
        for (Map<String, String> c : db.query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?", table)) {
            columns.add(c.get("COLUMN_NAME"));
        }
        return columns;
    }

    /** Sends a voucher for approval: when a line needs a bill that has not been uploaded yet the voucher waits
        for its documents (P; the message names them), else it goes to its approvers (A). */
    static String submit(Db db, int pk, String user) throws SQLException {
        List<String> missing = missingDocuments(db, pk);
        if (!missing.isEmpty()) {
            db.update("UPDATE VOUCHER SET STATUS = 'P' WHERE PK_ID = ?", pk);
            Vouchers.log(db, pk, "Pending for documents", user, String.join(", ", missing));
            return "Pending for documents: " + String.join(", ", missing);
        }
        return toApprovers(db, pk, user);
    }

    /** The voucher goes to its approvers; the message names the first. */
    private static String toApprovers(Db db, int pk, String user) throws SQLException {
        return "Sent to " + db.value("SELECT USERNAME FROM MB_USER WHERE USERID = ?", Vouchers.sendForApproval(db, pk, user)) + " for approval";
    }

    /** The descriptions of the bills a voucher's lines need (SCANATTACHED) and its documents do not include. */
    static List<String> missingDocuments(Db db, int pk) throws SQLException {
        List<String> missing = new ArrayList<>();
        for (Map<String, String> need : db.query("SELECT DISTINCT S.SHRTDESCR, S.DESCR FROM EXP_VOUCHERLINE L"
                + " JOIN EXP_SUBCATEGORY S ON S.SHRTDESCR = L.EXPSUBCATEGORY WHERE L.VOUCHERPK = ? AND S.SCANATTACHED = 'Y'", pk)) {
            if (db.value("SELECT COUNT(*) FROM VOUCHERFILE WHERE VOUCHERPKID = ? AND UPPER(DOCCATEGORY) = ?", pk,
                    need.get("SHRTDESCR")).equals("0")) {
                missing.add(need.get("DESCR"));
            }
        }
        return missing;
    }

    /** A: from the pending-document screen the user sends a voucher that is entered, sent back or waiting for its
        documents to its approvers; the documents attached there follow in the upload queue once this succeeds. */
    static JsonObject sendForApproval(Request request, String user) throws SQLException {
        Db db = request.db();
        Map<String, String> voucher = ownVoucher(db, user, request.get("P_voucherno"));
        if (!"EPV".contains(voucher.get("STATUS"))) {
            throw new Reply.Refusal("Voucher " + voucher.get("VOUCHERNO") + " is " + statusText(voucher.get("STATUS")).toLowerCase(Locale.ROOT));
        }
        int pk = Integer.parseInt(voucher.get("PK_ID"));
        String message = toApprovers(db, pk, user);
        return Reply.tables(Reply.rows(Reply.row("SUCCESS", "success", "VOUCHERNO", voucher.get("VOUCHERNO"), "HDR_FK",
                voucher.get("PK_ID"), "RESTRICTENTRYFLG", message)));
    }

    /** C: the user cancels a voucher not yet approved; its advance and card adjustments no longer count. */
    static JsonObject cancel(Request request, String user) throws SQLException {
        Db db = request.db();
        Map<String, String> voucher = ownVoucher(db, user, request.get("P_voucherno"));
        if (!"EPV".contains(voucher.get("STATUS"))) {
            throw new Reply.Refusal("Voucher " + voucher.get("VOUCHERNO") + " is " + statusText(voucher.get("STATUS")).toLowerCase(Locale.ROOT)
                    + " and cannot be cancelled");
        }
        int pk = Integer.parseInt(voucher.get("PK_ID"));
        db.update("UPDATE VOUCHER SET STATUS = 'C' WHERE PK_ID = ?", pk);
        db.update("DELETE FROM VOUCHERAPPROVAL WHERE VOUCHERPK = ? AND STATUS = 'P'", pk);
        Vouchers.log(db, pk, "Cancelled", user, "");
        List<Map<String, String>> done = Reply.rows(Reply.row("SUCCESS", "success", "VOUCHERNO", voucher.get("VOUCHERNO")));
        return Reply.tables(done, done);
    }

    /** S: an approver of a voucher waiting for them records the deductions of its lines (DeductionAmt). */
    static JsonObject approverSave(Request request, String user) throws Exception {
        Db db = request.db();
        Map<String, String> voucher = db.first("SELECT V.* FROM VOUCHER V JOIN VOUCHERAPPROVAL A ON A.VOUCHERPK = V.PK_ID"
                + " WHERE V.VOUCHERNO = ? AND A.APPROVERID = ? AND A.STATUS = 'P' AND V.STATUS = 'A'", request.get("P_voucherno").trim(), user);
        if (voucher == null) {
            throw new Reply.Refusal("Voucher " + request.get("P_voucherno") + " is not waiting for your approval");
        }
        int pk = Integer.parseInt(voucher.get("PK_ID"));
        for (Map<String, String> line : xmlTables(request.get("P_ExpDetXmlData"))) {
            BigDecimal gross = money(line.get("GROSSAMT"));
            BigDecimal deduction = money(line.get("DEDUCTIONAMT"));
            if (deduction.compareTo(gross) >= 0 && deduction.signum() > 0) {
                throw new Reply.Refusal("Deduction amount should be less than Gross Amount.");
            }
            db.update("UPDATE EXP_VOUCHERLINE SET GROSSAMT = ?, DEDUCTIONAMT = ?, AMOUNT = ?, NETPAYBLE = ? - CREDITCARDADJAMOUNT"
                    + " WHERE PK_ID = ? AND VOUCHERPK = ?", gross, deduction, gross.subtract(deduction), gross.subtract(deduction),
                    Integer.parseInt(line.getOrDefault("PK_ID", "0")), pk);
        }
        BigDecimal total = money(db.value("SELECT COALESCE(SUM(AMOUNT), 0) FROM EXP_VOUCHERLINE WHERE VOUCHERPK = ?", pk));
        BigDecimal net = total.subtract(money(voucher.get("ADVANCEADJAMT"))).subtract(money(voucher.get("CREDITCARDADJAMT")));
        db.update("UPDATE VOUCHER SET TOTALAMT = ?, VOUCHERAMT = ? WHERE PK_ID = ?", total, net, pk);
        db.update("UPDATE EXP_VOUCHERPAYMENT SET AMOUNT = ? WHERE VOUCHERPK = ?", net, pk);
        Vouchers.log(db, pk, "Deductions saved", user, "");
        return Reply.tables(Reply.rows(Reply.row("SUCCESS", "success", "VOUCHERNO", voucher.get("VOUCHERNO"), "HDR_FK", voucher.get("PK_ID"))));
    }


    // ------------------------------------------------------------------------------------------------
    // Values
    // ------------------------------------------------------------------------------------------------

    /** The <Table> rows of a <Dataset> the app sends: each child element by its upper-cased name, its text;
        a child with elements of its own (CrdtcrdXml) as that XML. */
    static List<Map<String, String>> xmlTables(String xml) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        if (xml == null || xml.trim().isEmpty()) {
            return rows;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        for (Node table = root.getFirstChild(); table != null; table = table.getNextSibling()) {
            if (table.getNodeType() != Node.ELEMENT_NODE || !((Element) table).getTagName().equalsIgnoreCase("Table")) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (Node field = table.getFirstChild(); field != null; field = field.getNextSibling()) {
                if (field.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) field;
                    NodeList inner = element.getElementsByTagName("*");
                    row.put(element.getTagName().toUpperCase(Locale.ROOT), inner.getLength() > 0 ? innerXml(element) : element.getTextContent().trim());
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static String innerXml(Element element) throws Exception {
        StringBuilder xml = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            StringWriter out = new StringWriter();
            javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(child), new StreamResult(out));
            xml.append(out);
        }
        return xml.toString();
    }

    static BigDecimal money(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO.setScale(2);
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Reply.Refusal("Invalid amount " + value);
        }
    }

    static LocalDate parseDate(String value) {
        try {
            return LocalDate.parse(value.trim(), DMY);
        } catch (DateTimeParseException e) {
            throw new Reply.Refusal("Invalid date " + value);
        }
    }

    /** A tour date as the common VOUCHER keeps it (the home screen's cards read it there); null when none is given. */
    private static LocalDate tourDate(String value) {
        try {
            return parseDate(value);
        } catch (Reply.Refusal e) {
            return null;
        }
    }

    private static LocalDate parseIso(String value) {
        return LocalDate.parse(value.substring(0, 10));
    }

    /** A DATE column's value (yyyy-MM-dd) as the screens show dates: dd/MM/yyyy. */
    static String date(String iso) {
        return iso == null || iso.length() < 10 ? "" : parseIso(iso).format(DMY);
    }
}
