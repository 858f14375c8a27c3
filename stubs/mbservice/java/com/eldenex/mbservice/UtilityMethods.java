/* The backend stand-in (stubs/mbservice), for running the app here: utility (recurring) expense
   booking as UtilityUnitExpensesDetails and the utility screens call and read it (MB_ExpRecurringBooking,
   FN_CostCenter and the utility lookups). A utility voucher is a VOUCHER row of type UNIT with its own
   UTL_* tables; sending it for approval lays out its VOUCHERAPPROVAL path. This class also registers the
   recovery (RecoveryMethods) and student application (StudentApplicationMethods) methods of the same area. */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

import com.google.gson.JsonObject;

final class UtilityMethods {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private UtilityMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_ExpRecurringBooking", UtilityMethods::booking);
        server.json("FN_CostCenter", UtilityMethods::costCenter);
        server.json("MB_HelpMaster", "EXP_SubCategory_Utility", UtilityMethods::subCategories);
        server.json("MB_HelpMaster", "EXP_Utility_PayToID", UtilityMethods::payTos);
        server.json("MB_HelpMaster", "EXP_Utility_Frequency", UtilityMethods::frequencies);
        server.json("MB_HelpMaster", "EXP_GSTNo_Utility", UtilityMethods::gstNumbers);
        server.json("MB_HelpMaster", "Expense_utilityid_reccuring", UtilityMethods::utilities);
        RecoveryMethods.register(server);
        StudentApplicationMethods.register(server);
    }

    // ---------------------------------------------------------------------------------------------
    // MB_ExpRecurringBooking
    // ---------------------------------------------------------------------------------------------

    static JsonObject booking(Request request) throws Exception {
        String user = request.user();
        String action = request.get("P_Action").toUpperCase(Locale.ROOT);
        switch (action) {
            case "AF":
                return advances(request);
            case "I":
            case "IA":
            case "E":
            case "EA":
                return save(request, user, action);
            case "C":
                return cancel(request, user);
            case "A": {
                Map<String, String> voucher = ownVoucher(request.db(), request.get("P_Company"), request.get("P_VoucherNo"), user);
                sendForApproval(request.db(), voucher, user);
                return saved(voucher.get("VOUCHERNO"), voucher.get("PK_ID"));
            }
            case "FS":
                return list(request, user);
            case "SV":
                return view(request);
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** AF: the advances paid to utility vendors of the unit that are not yet fully adjusted. */
    static JsonObject advances(Request request) throws SQLException {
        return Reply.tables(request.db().query(
                "SELECT 'false' AS \"SELECT\", COSTCENTER, PONO, ADVANCEAMOUNT, ADJUSTEDAMT, ADVANCEAMOUNT - ADJUSTEDAMT AS BALANCEADVANCE,"
                + " '0.00' AS CURRENTADJUSTAMT, PK_ID, PAYTOID AS PK_ID1, ADVANCEAGAINST"
                + " FROM UTL_ADVANCE WHERE COMPANY = ? AND UNIT = ? AND ADVANCEAMOUNT > ADJUSTEDAMT ORDER BY PK_ID",
                request.get("P_Company"), request.get("P_Unit")));
    }

    /** I / IA (new voucher), E / EA (the user's entered voucher changed); IA and EA also send it for approval. */
    static JsonObject save(Request request, String user, String action) throws Exception {
        Db db = request.db();
        String company = request.get("P_Company");
        String unit = request.get("P_Unit");
        Map<String, String> subCategory = db.first("SELECT * FROM UTL_SUBCATEGORY WHERE EXPSUBCATEGORY = ? AND COMPANY = ?",
                request.get("P_ExpSubCategory"), company);
        if (subCategory == null) {
            throw new Reply.Refusal("Select Exp Description");
        }
        String payTo = request.get("P_PayToID");
        if (db.value("SELECT PAYTOID FROM UTL_PAYTO WHERE PAYTOID = ?", payTo) == null) {
            throw new Reply.Refusal("Select Pay To Name");
        }
        String invoiceNo = request.get("P_Invoiceno").trim();
        if (invoiceNo.isEmpty()) {
            throw new Reply.Refusal("Enter Invoice No");
        }
        List<Line> lines = lines(db, request.get("P_UtilityGridXml"), unit, payTo);
        if (lines.isEmpty()) {
            throw new Reply.Refusal("Please Enter Expense Data");
        }
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : lines) {
            amount = amount.add(line.amount);
            total = total.add(line.netPayable);
        }
        if (amount.compareTo(new BigDecimal(subCategory.get("LIMITAMT"))) > 0) {
            throw new Reply.Refusal("Amount " + XmlRows.text(amount) + " exceeds the limit of " + subCategory.get("LIMITAMT")
                    + " for " + subCategory.get("DESCR"));
        }
        BigDecimal voucherAmount = XmlRows.money(request.get("P_VoucherAmount"));
        if (voucherAmount.signum() < 0) {
            throw new Reply.Refusal("Invalid Voucher Amount");
        }

        Map<String, String> voucher = null;
        if (action.startsWith("E")) {
            voucher = ownVoucher(db, company, request.get("P_VoucherNo"), user);
            clearLines(db, Integer.parseInt(voucher.get("PK_ID")));
        }
        String other = db.value("SELECT V.VOUCHERNO FROM VOUCHER V JOIN UTL_VOUCHER U ON U.VOUCHERPK = V.PK_ID"
                + " WHERE U.PAYTOID = ? AND UPPER(U.INVOICENO) = UPPER(?) AND V.STATUS <> 'C' AND V.VOUCHERNO <> ?",
                payTo, invoiceNo, voucher == null ? "" : voucher.get("VOUCHERNO"));
        if (other != null) {
            throw new Reply.Refusal("Invoice No " + invoiceNo + " of this Pay To is already booked in voucher " + other);
        }

        int pk;
        String voucherNo;
        if (voucher == null) {
            pk = Vouchers.add(db, company, unit, "UNIT", LocalDate.now(), user);
            voucherNo = db.value("SELECT VOUCHERNO FROM VOUCHER WHERE PK_ID = ?", pk);
            Vouchers.log(db, pk, "Entered", user, "");
        } else {
            voucherNo = voucher.get("VOUCHERNO");
            pk = Integer.parseInt(voucher.get("PK_ID"));
            Vouchers.log(db, pk, "Modified", user, "");
        }
        BigDecimal advanceAdjusted = adjustAdvances(db, pk, request.get("P_AdvXml"));
        db.update("UPDATE VOUCHER SET TOTALAMT = ?, ADVANCEADJAMT = ?, CREDITCARDADJAMT = ?, VOUCHERAMT = ?, REMARKS = ? WHERE PK_ID = ?",
                total, advanceAdjusted, XmlRows.money(request.get("P_CreditCardDed")), voucherAmount, request.get("P_Remarks"), pk);
        db.update("INSERT INTO UTL_VOUCHER (VOUCHERPK, INVOICENO, INVOICEDATE, PERIODFROM, PERIODTO, DUEDATE, PAYMENTDATE, CREDITDAYS,"
                + " LIMITAMT, EXPSUBCATEGORY, EXPDESCR, PAYTOID, PAYTOFAVOUR, FREQUENCY, GSTNO, HSNNO, LATEFEE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                pk, invoiceNo, XmlRows.date(request.get("P_Invoicedate"), "Invoice Date"),
                XmlRows.date(request.get("P_Expperiodfrom"), "Expense Period From"), XmlRows.date(request.get("P_Expperiodto"), "Expense Period To"),
                XmlRows.date(request.get("P_DueDate"), "Due Date"), XmlRows.date(request.get("P_PaymentDate"), "Payment Date"),
                request.get("P_CreditDays"), new BigDecimal(subCategory.get("LIMITAMT")), subCategory.get("EXPSUBCATEGORY"), subCategory.get("DESCR"),
                payTo, request.get("P_PayToFavour"), request.get("P_Frequency"), request.get("P_GSTNo"), request.get("P_HSNNo"),
                XmlRows.money(request.get("P_LateFee")));
        for (Line line : lines) {
            db.update("INSERT INTO UTL_VOUCHERLINE (VOUCHERPK, UTILITYID, UTLIDENTIFICATIONNO, FREQUENCY, UNITCONSUMED, AMOUNT, ADDITION,"
                    + " DEDUCTION, GSTAMOUNT, NETPAYABLE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    pk, line.utilityId, line.fields.get("UtilityIdentificationNo"), line.fields.get("Frequency"),
                    XmlRows.get(line.fields, "UnitConsumed"), line.amount, line.addition, line.deduction, line.gstAmount, line.netPayable);
            String linePk = db.value("SELECT MAX(PK_ID) FROM UTL_VOUCHERLINE WHERE VOUCHERPK = ?", pk);
            for (Map<String, String> share : line.shares) {
                db.update("INSERT INTO UTL_VOUCHERCOSTCENTER (LINEPK, UNIT, PERCENTAGE, AMOUNT, ADDITION, DEDUCTION, GSTPERCENT, GSTAMOUNT,"
                        + " CGSTPERCENT, CGSTAMOUNT, SGST_UGSTPERCENT, SGST_UGSTAMOUNT, IGSTPERCENT, IGSTAMOUNT, CESSPERCENT, CESSAMOUNT, TOTAL,"
                        + " RCMAPPLICABLE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        linePk, share.get("Unit"), XmlRows.money(share.get("Percentage")), XmlRows.money(share.get("Amount")),
                        XmlRows.money(share.get("Addition")), XmlRows.money(share.get("Deduction")), XmlRows.money(share.get("GSTPercent")),
                        XmlRows.money(share.get("GSTAmount")), XmlRows.money(share.get("CGSTPercent")), XmlRows.money(share.get("CGSTAmount")),
                        XmlRows.money(share.get("SGST_UGSTPercent")), XmlRows.money(share.get("SGST_UGSTAmount")),
                        XmlRows.money(share.get("IGSTPercent")), XmlRows.money(share.get("IGSTAmount")), XmlRows.money(share.get("CESSPercent")),
                        XmlRows.money(share.get("CESSAmount")), XmlRows.money(share.get("Total")),
                        XmlRows.get(share, "RCMApplicable").isEmpty() ? "N" : share.get("RCMApplicable"));
            }
        }
        for (Map<String, String> pay : XmlRows.rows(request.get("P_PaymentGridXml"), "Table")) {
            if ("Y".equalsIgnoreCase(XmlRows.get(pay, "Chk"))) {
                db.update("INSERT INTO UTL_VOUCHERPAYMENT (VOUCHERPK, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE, BANKNAME, AMOUNT)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", pk, XmlRows.get(pay, "PayToID"), XmlRows.get(pay, "FavouringName"),
                        XmlRows.get(pay, "PayMode"), XmlRows.get(pay, "AccountNo"), XmlRows.get(pay, "IFSCCode"), XmlRows.get(pay, "BankName"),
                        XmlRows.money(pay.get("Amount")));
            }
        }
        if (action.endsWith("A")) {
            sendForApproval(db, db.first("SELECT * FROM VOUCHER WHERE PK_ID = ?", pk), user);
        }
        return saved(voucherNo, String.valueOf(pk));
    }

    /** A line of the utility grid, with its cost-centre shares. */
    static final class Line {
        String utilityId;
        Map<String, String> fields;
        List<Map<String, String>> shares = new ArrayList<>();
        BigDecimal amount, addition, deduction, gstAmount, netPayable;
    }

    /** The lines of P_UtilityGridXml; each utility must be the vendor's connection in the unit and its shares must add up. */
    static List<Line> lines(Db db, String xml, String unit, String payTo) throws Exception {
        List<Line> lines = new ArrayList<>();
        for (Element element : XmlRows.elements(xml, "UtilityDetails")) {
            Line line = new Line();
            line.fields = XmlRows.fields(element);
            line.utilityId = XmlRows.get(line.fields, "UtilityId");
            if (db.value("SELECT UTILITYID FROM UTL_UTILITY WHERE UTILITYID = ? AND UNIT = ? AND PAYTOID = ?", line.utilityId, unit, payTo) == null) {
                throw new Reply.Refusal("Utility Id " + line.utilityId + " is not a connection of this Pay To in unit " + unit);
            }
            org.w3c.dom.NodeList tables = element.getElementsByTagName("Table");
            for (int t = 0; t < tables.getLength(); t++) {
                Element table = (Element) tables.item(t);
                Map<String, String> share = XmlRows.fields(table);
                if (line.utilityId.equals(share.get("UtilityId")) && table.getParentNode() instanceof Element
                        && ((Element) table.getParentNode()).getTagName().equals("CostCenter")) {
                    line.shares.add(share);
                }
            }
            line.amount = XmlRows.money(line.fields.get("Amount"));
            line.addition = XmlRows.money(line.fields.get("Addition"));
            line.deduction = XmlRows.money(line.fields.get("Deduction"));
            line.gstAmount = XmlRows.money(line.fields.get("GSTAmount"));
            line.netPayable = XmlRows.money(line.fields.get("NetPayable"));
            if (line.amount.signum() <= 0) {
                throw new Reply.Refusal("Enter Amount of utility " + line.utilityId);
            }
            if (line.shares.isEmpty()) {
                throw new Reply.Refusal("Save Cost Center Data for all Utility Expenses");
            }
            BigDecimal shared = BigDecimal.ZERO;
            for (Map<String, String> share : line.shares) {
                shared = shared.add(XmlRows.money(share.get("Total")));
            }
            if (shared.subtract(line.netPayable).abs().compareTo(new BigDecimal("0.05")) > 0) {
                throw new Reply.Refusal("Cost center total " + XmlRows.text(shared) + " of utility " + line.utilityId
                        + " does not match its net payable " + XmlRows.text(line.netPayable));
            }
            lines.add(line);
        }
        return lines;
    }

    /** The advances adjusted by the voucher (rows of P_AdvXml marked Select Y); none may exceed its balance. */
    static BigDecimal adjustAdvances(Db db, int voucherPk, String xml) throws Exception {
        BigDecimal adjusted = BigDecimal.ZERO;
        for (Map<String, String> row : XmlRows.rows(xml, "Table")) {
            BigDecimal current = XmlRows.money(row.get("CurrentAdjustAmt"));
            if (!"Y".equalsIgnoreCase(XmlRows.get(row, "Select")) || current.signum() == 0) {
                continue;
            }
            Map<String, String> advance = db.first("SELECT PK_ID, PONO, ADVANCEAMOUNT - ADJUSTEDAMT AS BALANCE FROM UTL_ADVANCE WHERE PK_ID = ?",
                    XmlRows.get(row, "PK_ID"));
            if (advance == null) {
                throw new Reply.Refusal("Advance " + XmlRows.get(row, "PONo") + " not found");
            }
            if (current.signum() < 0 || current.compareTo(new BigDecimal(advance.get("BALANCE"))) > 0) {
                throw new Reply.Refusal("Adjustment of advance " + advance.get("PONO") + " cannot be greater than its balance "
                        + advance.get("BALANCE"));
            }
            db.update("UPDATE UTL_ADVANCE SET ADJUSTEDAMT = ADJUSTEDAMT + ? WHERE PK_ID = ?", current, advance.get("PK_ID"));
            db.update("INSERT INTO UTL_VOUCHERADVANCE (VOUCHERPK, ADVANCEPK, CURRENTADJUSTAMT) VALUES (?, ?, ?)", voucherPk, advance.get("PK_ID"), current);
            adjusted = adjusted.add(current);
        }
        return adjusted;
    }

    /** Removes a voucher's utility details (before they are saved again), giving back the advances it adjusted. */
    static void clearLines(Db db, int pk) throws SQLException {
        releaseAdvances(db, pk);
        db.update("DELETE FROM UTL_VOUCHERCOSTCENTER WHERE LINEPK IN (SELECT PK_ID FROM UTL_VOUCHERLINE WHERE VOUCHERPK = ?)", pk);
        db.update("DELETE FROM UTL_VOUCHERLINE WHERE VOUCHERPK = ?", pk);
        db.update("DELETE FROM UTL_VOUCHERPAYMENT WHERE VOUCHERPK = ?", pk);
        db.update("DELETE FROM UTL_VOUCHER WHERE VOUCHERPK = ?", pk);
    }

    static void releaseAdvances(Db db, int pk) throws SQLException {
        for (Map<String, String> row : db.query("SELECT ADVANCEPK, CURRENTADJUSTAMT FROM UTL_VOUCHERADVANCE WHERE VOUCHERPK = ?", pk)) {
            db.update("UPDATE UTL_ADVANCE SET ADJUSTEDAMT = ADJUSTEDAMT - ? WHERE PK_ID = ?", new BigDecimal(row.get("CURRENTADJUSTAMT")),
                    row.get("ADVANCEPK"));
        }
        db.update("DELETE FROM UTL_VOUCHERADVANCE WHERE VOUCHERPK = ?", pk);
    }

    /** C: the user's entered voucher is cancelled and its advances given back. */
    static JsonObject cancel(Request request, String user) throws SQLException {
        Db db = request.db();
        Map<String, String> voucher = ownVoucher(db, request.get("P_Company"), request.get("P_VoucherNo"), user);
        int pk = Integer.parseInt(voucher.get("PK_ID"));
        releaseAdvances(db, pk);
        db.update("UPDATE VOUCHER SET STATUS = 'C' WHERE PK_ID = ?", pk);
        Vouchers.log(db, pk, "Cancelled", user, "");
        return saved(voucher.get("VOUCHERNO"), voucher.get("PK_ID"));
    }

    /** The user's own utility voucher, still entered (only such a voucher may be changed, cancelled or sent). */
    static Map<String, String> ownVoucher(Db db, String company, String voucherNo, String user) throws SQLException {
        Map<String, String> voucher = db.first("SELECT * FROM VOUCHER WHERE VOUCHERNO = ? AND VOUCHERTYPE = 'UNIT' AND COMPANY = ?", voucherNo, company);
        if (voucher == null || !voucher.get("USERID").equalsIgnoreCase(user)) {
            throw new Reply.Refusal("Voucher No " + voucherNo + " not found");
        }
        if (!voucher.get("STATUS").equals("E")) {
            throw new Reply.Refusal("Voucher No " + voucherNo + " is no longer in Entered status");
        }
        return voucher;
    }

    /** The voucher goes to its approvers (VOUCHERAPPROVER of type UNIT, in order): status A. */
    static void sendForApproval(Db db, Map<String, String> voucher, String user) throws SQLException {
        if (db.value("SELECT COUNT(*) FROM UTL_VOUCHERLINE WHERE VOUCHERPK = ?", voucher.get("PK_ID")).equals("0")) {
            throw new Reply.Refusal("Please Enter Expense Data");
        }
        Vouchers.sendForApproval(db, Integer.parseInt(voucher.get("PK_ID")), user);
    }

    static JsonObject saved(String voucherNo, String pk) {
        return Reply.tables(Reply.rows(Reply.row("REMARKS", "SUCCESS", "VOUCHERNO", voucherNo, "VOUCHERPK_ID", pk)));
    }

    /** FS: the user's utility vouchers of the unit; P_Remarks carries the status (E entered, L in process, C cancelled, "" all). */
    static JsonObject list(Request request, String user) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT V.VOUCHERNO, V.VOUCHERAMT AS VOUCHERAMOUNT, U.INVOICENO,"
                + " FORMATDATETIME(U.INVOICEDATE, 'dd/MM/yyyy') AS INVOICEDATE, FORMATDATETIME(U.PERIODFROM, 'dd/MM/yyyy') AS EXPPERIODFROM,"
                + " FORMATDATETIME(U.PERIODTO, 'dd/MM/yyyy') AS EXPPERIODTO, U.LIMITAMT, V.REMARKS, U.EXPSUBCATEGORY, U.EXPDESCR, U.PAYTOID,"
                + " U.PAYTOFAVOUR, U.FREQUENCY, FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') AS VOUCHERDT, V.STATUS,"
                + " CASE WHEN EXISTS (SELECT 1 FROM VOUCHERFILE F WHERE F.VOUCHERPKID = V.PK_ID) THEN 'Y' ELSE 'N' END AS DOCEXISTS, V.PK_ID"
                + " FROM VOUCHER V JOIN UTL_VOUCHER U ON U.VOUCHERPK = V.PK_ID"
                + " WHERE V.VOUCHERTYPE = 'UNIT' AND V.COMPANY = ? AND V.UNIT = ? AND UPPER(V.USERID) = UPPER(?)");
        List<Object> args = new ArrayList<>(List.of(request.get("P_Company"), request.get("P_Unit"), user));
        switch (request.get("P_Remarks").toUpperCase(Locale.ROOT)) {
            case "E":
                sql.append(" AND V.STATUS = 'E'");
                break;
            case "L":
                sql.append(" AND V.STATUS NOT IN ('E', 'C')");
                break;
            case "C":
                sql.append(" AND V.STATUS = 'C'");
                break;
            default:
                break;
        }
        if (!request.get("P_VoucherNo").trim().isEmpty()) {
            sql.append(" AND UPPER(V.VOUCHERNO) LIKE ?");
            args.add("%" + request.get("P_VoucherNo").trim().toUpperCase(Locale.ROOT) + "%");
        }
        BigDecimal amount = XmlRows.money(request.get("P_VoucherAmount"));
        if (amount.signum() != 0) {
            sql.append(" AND V.VOUCHERAMT = ?");
            args.add(amount);
        }
        if (XmlRows.date(request.get("P_VoucherDt"), "Voucher Date") != null) {
            sql.append(" AND V.VOUCHERDATE = ?");
            args.add(XmlRows.date(request.get("P_VoucherDt"), "Voucher Date"));
        }
        sql.append(" ORDER BY V.PK_ID DESC");
        List<Map<String, String>> rows = request.db().query(sql.toString(), args.toArray());
        if (rows.isEmpty()) {
            return Reply.tables(rows, Reply.rows(Reply.row("RESULT", "1002", "MESSAGE", "No Record Found...")));
        }
        return Reply.tables(rows);
    }

    /** SV: a utility voucher with its lines, advances, payment, log, vendor and documents (for its owner or an approver). */
    static JsonObject view(Request request) throws SQLException {
        Db db = request.db();
        Map<String, String> header = db.first("SELECT U.INVOICENO, V.VOUCHERAMT AS VOUCHERAMOUNT, FORMATDATETIME(U.INVOICEDATE, 'dd/MM/yyyy') AS INVOICEDATE,"
                + " FORMATDATETIME(U.PERIODFROM, 'dd/MM/yyyy') AS PERIODFROM, FORMATDATETIME(U.PERIODTO, 'dd/MM/yyyy') AS PERIODTO, U.LIMITAMT,"
                + " V.REMARKS, '' AS EXPPURPOSE, FORMATDATETIME(U.DUEDATE, 'dd/MM/yyyy') AS DUEDATE, U.EXPSUBCATEGORY, U.EXPDESCR, U.PAYTOID,"
                + " U.PAYTOFAVOUR, U.FREQUENCY, FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') AS VOUCHERDT, V.STATUS AS STATFLAG, U.CREDITDAYS,"
                + " FORMATDATETIME(U.PAYMENTDATE, 'dd/MM/yyyy') AS PAYMENTDATE, U.GSTNO, U.HSNNO, S.DOCNAME AS DOCSHRTDESCR, V.PK_ID,"
                + " V.ADVANCEADJAMT, V.CREDITCARDADJAMT AS CREDITCARDADJAMOUNT, U.LATEFEE"
                + " FROM VOUCHER V JOIN UTL_VOUCHER U ON U.VOUCHERPK = V.PK_ID JOIN UTL_SUBCATEGORY S ON S.EXPSUBCATEGORY = U.EXPSUBCATEGORY"
                + " WHERE V.VOUCHERNO = ? AND V.VOUCHERTYPE = 'UNIT' AND V.COMPANY = ?", request.get("P_VoucherNo"), request.get("P_Company"));
        if (header == null) {
            return Reply.error("Voucher No " + request.get("P_VoucherNo") + " not found");
        }
        String pk = header.get("PK_ID");
        List<Map<String, String>> lines = db.query("SELECT UTILITYID, PK_ID, UTLIDENTIFICATIONNO, FREQUENCY, UNITCONSUMED, AMOUNT, COSTCENTERBASEDON,"
                + " ADDITION, DEDUCTION, GSTAMOUNT, NETPAYABLE, '0.00' AS CREDITCARDADJAMOUNT, '' AS CRDTCRDXML FROM UTL_VOUCHERLINE"
                + " WHERE VOUCHERPK = ? ORDER BY PK_ID", pk);
        List<Map<String, String>> advances = db.query("SELECT 'UTILITY' AS SOURCE, 'true' AS \"SELECT\", A.COSTCENTER, A.PONO, A.ADVANCEAMOUNT,"
                + " A.ADJUSTEDAMT - VA.CURRENTADJUSTAMT AS ADJUSTEDAMT, A.ADVANCEAMOUNT - A.ADJUSTEDAMT + VA.CURRENTADJUSTAMT AS BALANCEADVANCE,"
                + " VA.CURRENTADJUSTAMT, A.PK_ID, A.PAYTOID AS PK_ID1, A.ADVANCEAGAINST FROM UTL_VOUCHERADVANCE VA"
                + " JOIN UTL_ADVANCE A ON A.PK_ID = VA.ADVANCEPK WHERE VA.VOUCHERPK = ?", pk);
        List<Map<String, String>> payment = db.query("SELECT PK_ID AS PAYPKID, AMOUNT, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE, BANKNAME,"
                + " '' AS PRINTLOCATION, '' AS PAYABLELOCATION, '' AS INSTRNO, '' AS INSTRDATE,"
                + " CASE PAYMODE WHEN 'CHEQU' THEN 'Cheque' ELSE PAYMODE END AS PAYMODEDESCR FROM UTL_VOUCHERPAYMENT WHERE VOUCHERPK = ?", pk);
        List<Map<String, String>> log = db.query("SELECT L.ACTION, L.USERID, U.USERNAME, U.EMPROLE AS ROLE, U.DESIGNATION,"
                + " FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy HH:mm') AS \"DATE\", L.REMARKS FROM VOUCHERLOG L JOIN MB_USER U ON U.USERID = L.USERID"
                + " WHERE L.VOUCHERPK = ? ORDER BY L.PK_ID", pk);
        Map<String, String> vendor = db.first("SELECT * FROM UTL_PAYTO WHERE PAYTOID = ?", header.get("PAYTOID"));
        List<Map<String, String>> vendorRows = new ArrayList<>();
        if (vendor != null) {
            vendorRows.add(Reply.row("TITLE", "Name", "VALUE", vendor.get("PAYTOFAVOUR")));
            vendorRows.add(Reply.row("TITLE", "Address", "VALUE", vendor.get("ADDRESS")));
            vendorRows.add(Reply.row("TITLE", "Email", "VALUE", vendor.get("EMAILID")));
            vendorRows.add(Reply.row("TITLE", "GST No", "VALUE", header.get("GSTNO")));
            vendorRows.add(Reply.row("TITLE", "Bank", "VALUE", vendor.get("BANKNAME") + " " + vendor.get("ACCOUNTNO")));
        }
        List<Map<String, String>> files = db.query("SELECT PK_ID, VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID"
                + " FROM VOUCHERFILE WHERE VOUCHERPKID = ? ORDER BY PK_ID", pk);
        return Reply.tables(Reply.rows(header), lines, advances, payment, log, vendorRows, new ArrayList<>(), files);
    }

    // ---------------------------------------------------------------------------------------------
    // FN_CostCenter: a utility amount shared among its cost centres, with the GST on each share
    // ---------------------------------------------------------------------------------------------

    /** SI (new amount), GE (GST number changed): the share of each cost centre computed afresh; SE: the shares saved
        with the voucher when they exist (else computed). */
    static JsonObject costCenter(Request request) throws SQLException {
        request.user();
        Db db = request.db();
        String utilityId = request.get("p_Utilityid");
        Map<String, String> utility = db.first("SELECT * FROM UTL_UTILITY WHERE UTILITYID = ?", utilityId);
        if (utility == null) {
            return Reply.error("Select Utility Id");
        }
        if (request.get("P_Action").equalsIgnoreCase("SE")) {
            List<Map<String, String>> saved = db.query("SELECT C.PK_ID, C.UNIT AS UNITSHRTDESCR, C.AMOUNT AS AMT, L.UTILITYID, C.PERCENTAGE,"
                    + " L.COSTCENTERBASEDON, U.GSTNO AS GSTIN_NUMBER, U.HSNNO, U.PAYTOID, C.GSTPERCENT, C.GSTAMOUNT, C.CGSTPERCENT, C.CGSTAMOUNT,"
                    + " C.SGST_UGSTPERCENT, C.SGST_UGSTAMOUNT, C.IGSTPERCENT, C.IGSTAMOUNT, C.CESSPERCENT, C.CESSAMOUNT, C.ADDITION, C.DEDUCTION,"
                    + " C.TOTAL, C.RCMAPPLICABLE, C.CGSTAMOUNT AS CGST_AMT, C.SGST_UGSTAMOUNT AS SGST_UGST_AMT, C.IGSTAMOUNT AS IGST_AMT"
                    + " FROM UTL_VOUCHERCOSTCENTER C JOIN UTL_VOUCHERLINE L ON L.PK_ID = C.LINEPK JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                    + " JOIN UTL_VOUCHER U ON U.VOUCHERPK = V.PK_ID WHERE V.VOUCHERNO = ? AND L.UTILITYID = ? ORDER BY C.PK_ID",
                    request.get("VoucherNo"), utilityId);
            if (!saved.isEmpty()) {
                List<Map<String, String>> rates = new ArrayList<>();
                for (Map<String, String> row : saved) {
                    rates.add(Reply.row("HDR_FK", row.get("PK_ID"), "GSTPERCENT", row.get("GSTPERCENT"), "CGSTPERCENT", row.get("CGSTPERCENT"),
                            "SGST_UGSTPERCENT", row.get("SGST_UGSTPERCENT"), "IGSTPERCENT", row.get("IGSTPERCENT"),
                            "CESSPERCENT", row.get("CESSPERCENT"), "RCMAPPLICABLE", row.get("RCMAPPLICABLE")));
                }
                return Reply.tables(saved, rates);
            }
        }
        BigDecimal amount = XmlRows.money(request.get("p_Amt"));
        if (amount.signum() <= 0) {
            return Reply.error("Enter Amount");
        }
        BigDecimal addition = XmlRows.money(request.get("p_Addition"));
        BigDecimal deduction = XmlRows.money(request.get("p_Deduction"));
        String gstNo = request.get("GSTNo").trim();
        if (!gstNo.isEmpty() && db.value("SELECT GSTNO FROM UTL_PAYTOGST WHERE PAYTOID = ? AND GSTNO = ?", utility.get("PAYTOID"), gstNo) == null) {
            return Reply.error("GST No " + gstNo + " is not registered for the Pay To of utility " + utilityId);
        }
        String hsn = request.get("HSNNo").trim();
        Map<String, String> rate = db.first("SELECT GSTPERCENT, CESSPERCENT, RCMAPPLICABLE FROM UTL_HSNGST WHERE HSNNO = ?", hsn);
        BigDecimal gstPercent = gstNo.isEmpty() || rate == null ? BigDecimal.ZERO : new BigDecimal(rate.get("GSTPERCENT"));
        BigDecimal cessPercent = gstNo.isEmpty() || rate == null ? BigDecimal.ZERO : new BigDecimal(rate.get("CESSPERCENT"));
        String rcm = rate == null ? "N" : rate.get("RCMAPPLICABLE");

        List<Map<String, String>> centres = db.query("SELECT PK_ID, UNIT, PERCENTAGE, COSTCENTERBASEDON FROM UTL_UTILITYCOSTCENTER WHERE UTILITYID = ?"
                + " ORDER BY PK_ID", utilityId);
        List<Map<String, String>> shares = new ArrayList<>();
        List<Map<String, String>> rates = new ArrayList<>();
        BigDecimal[] left = {amount, addition, deduction};
        for (int i = 0; i < centres.size(); i++) {
            Map<String, String> centre = centres.get(i);
            BigDecimal percent = new BigDecimal(centre.get("PERCENTAGE"));
            boolean last = i == centres.size() - 1;
            BigDecimal shareAmount = last ? left[0] : part(amount, percent);
            BigDecimal shareAddition = last ? left[1] : part(addition, percent);
            BigDecimal shareDeduction = last ? left[2] : part(deduction, percent);
            left[0] = left[0].subtract(shareAmount);
            left[1] = left[1].subtract(shareAddition);
            left[2] = left[2].subtract(shareDeduction);
            BigDecimal taxable = shareAmount.add(shareAddition).subtract(shareDeduction);
            BigDecimal gst = part(taxable, gstPercent);
            BigDecimal cess = part(taxable, cessPercent);
            boolean sameState = !gstNo.isEmpty() && gstNo.substring(0, 2).equals(stateCode(db, centre.get("UNIT")));
            BigDecimal half = gstPercent.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
            BigDecimal cgst = sameState ? gst.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
            BigDecimal sgst = sameState ? gst.subtract(cgst) : BigDecimal.ZERO;
            BigDecimal igst = sameState ? BigDecimal.ZERO : gst;
            BigDecimal total = taxable.add(rcm.equals("Y") ? BigDecimal.ZERO : gst.add(cess));
            Map<String, String> share = new LinkedHashMap<>();
            share.put("PK_ID", centre.get("PK_ID"));
            share.put("UNITSHRTDESCR", centre.get("UNIT"));
            share.put("AMT", XmlRows.text(shareAmount));
            share.put("UTILITYID", utilityId);
            share.put("PERCENTAGE", XmlRows.text(percent));
            share.put("COSTCENTERBASEDON", centre.get("COSTCENTERBASEDON"));
            share.put("GSTIN_NUMBER", gstNo);
            share.put("HSNNO", hsn);
            share.put("PAYTOID", utility.get("PAYTOID"));
            share.put("GSTPERCENT", XmlRows.text(gstPercent));
            share.put("GSTAMOUNT", XmlRows.text(gst));
            share.put("CGSTPERCENT", XmlRows.text(sameState ? half : BigDecimal.ZERO));
            share.put("CGSTAMOUNT", XmlRows.text(cgst));
            share.put("SGST_UGSTPERCENT", XmlRows.text(sameState ? gstPercent.subtract(half) : BigDecimal.ZERO));
            share.put("SGST_UGSTAMOUNT", XmlRows.text(sgst));
            share.put("IGSTPERCENT", XmlRows.text(sameState ? BigDecimal.ZERO : gstPercent));
            share.put("IGSTAMOUNT", XmlRows.text(igst));
            share.put("CESSPERCENT", XmlRows.text(cessPercent));
            share.put("CESSAMOUNT", XmlRows.text(cess));
            share.put("ADDITION", XmlRows.text(shareAddition));
            share.put("DEDUCTION", XmlRows.text(shareDeduction));
            share.put("TOTAL", XmlRows.text(total));
            share.put("RCMAPPLICABLE", rcm);
            share.put("CGST_AMT", XmlRows.text(cgst));
            share.put("SGST_UGST_AMT", XmlRows.text(sgst));
            share.put("IGST_AMT", XmlRows.text(igst));
            shares.add(share);
            rates.add(Reply.row("HDR_FK", centre.get("PK_ID"), "GSTPERCENT", share.get("GSTPERCENT"), "CGSTPERCENT", share.get("CGSTPERCENT"),
                    "SGST_UGSTPERCENT", share.get("SGST_UGSTPERCENT"), "IGSTPERCENT", share.get("IGSTPERCENT"),
                    "CESSPERCENT", share.get("CESSPERCENT"), "RCMAPPLICABLE", rcm));
        }
        if (shares.isEmpty()) {
            return Reply.error("No cost center is set for utility " + utilityId);
        }
        return Reply.tables(shares, rates);
    }

    private static BigDecimal part(BigDecimal amount, BigDecimal percent) {
        return amount.multiply(percent).divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }

    /** The GST state code of a unit: the first two characters of its GSTIN. */
    private static String stateCode(Db db, String unit) throws SQLException {
        String gstin = db.value("SELECT GSTIN FROM UTL_UNITGST WHERE UNIT = ?", unit);
        return gstin == null ? "" : gstin.substring(0, 2);
    }

    // ---------------------------------------------------------------------------------------------
    // Lookups of the utility screens (MB_HelpMaster by P_ColumnName)
    // ---------------------------------------------------------------------------------------------

    /** EXP_SubCategory_Utility (%, Add, company, unit): code, description, limit, HSN, document, document required. */
    static JsonObject subCategories(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT DISTINCT S.EXPSUBCATEGORY, S.DESCR, S.LIMITAMT, S.HSNNO, S.DOCNAME, S.DOCREQUIRED"
                + " FROM UTL_SUBCATEGORY S JOIN UTL_UTILITY U ON U.EXPSUBCATEGORY = S.EXPSUBCATEGORY"
                + " WHERE S.COMPANY = ? AND U.UNIT = ? AND (UPPER(S.DESCR) LIKE ? OR UPPER(S.EXPSUBCATEGORY) LIKE ?) ORDER BY S.EXPSUBCATEGORY",
                XmlRows.get(filter, "ParamStr2"), XmlRows.get(filter, "ParamStr3"), XmlRows.like(XmlRows.get(filter, "pValue")),
                XmlRows.like(XmlRows.get(filter, "pValue"))),
                "Sub Category", "Description", "Limit Amount", "HSN No", "hdnDocName", "hdnDocRequired");
    }

    /** EXP_Utility_PayToID (%, Add, subCategory, unit): the vendors of the sub-category's connections in the unit. */
    static JsonObject payTos(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT DISTINCT P.PAYTOID, P.PAYTOFAVOUR, P.PAYMODE, P.ACCOUNTNO, P.IFSCCODE, P.BANKNAME"
                + " FROM UTL_PAYTO P JOIN UTL_UTILITY U ON U.PAYTOID = P.PAYTOID"
                + " WHERE U.EXPSUBCATEGORY = ? AND U.UNIT = ? AND UPPER(P.PAYTOFAVOUR) LIKE ? ORDER BY P.PAYTOID",
                XmlRows.get(filter, "ParamStr2"), XmlRows.get(filter, "ParamStr3"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                "Pay To Id", "Pay To Name", "hdnPayMode", "hdnAccountNo", "hdnIFSCCode", "hdnBankName");
    }

    /** EXP_Utility_Frequency (%, Add, subCategory, payToId): the billing frequencies of the vendor's connections. */
    static JsonObject frequencies(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT DISTINCT FREQUENCY FROM UTL_UTILITY WHERE EXPSUBCATEGORY = ? AND PAYTOID = ?"
                + " AND UPPER(FREQUENCY) LIKE ? ORDER BY FREQUENCY",
                XmlRows.get(filter, "ParamStr2"), XmlRows.get(filter, "ParamStr3"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                "Frequency");
    }

    /** EXP_GSTNo_Utility (%, mode, unit, subCategory, ALL, payToId): the GST registrations of the vendor. */
    static JsonObject gstNumbers(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT G.GSTNO, P.PAYTOFAVOUR FROM UTL_PAYTOGST G JOIN UTL_PAYTO P ON P.PAYTOID = G.PAYTOID"
                + " WHERE G.PAYTOID = ? AND UPPER(G.GSTNO) LIKE ? ORDER BY G.GSTNO",
                XmlRows.get(filter, "ParamStr4"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                "GST No", "Pay To Name");
    }

    /** Expense_utilityid_reccuring (%, ADD, GSTNo, unit, "", payToId, subCategory, frequency): the vendor's connections in the unit. */
    static JsonObject utilities(Request request) throws Exception {
        Map<String, String> filter = XmlRows.lookup(request);
        return Reply.help(request.db().query("SELECT UTILITYID, DESCR, UTLIDENTIFICATIONNO, FREQUENCY FROM UTL_UTILITY"
                + " WHERE UNIT = ? AND PAYTOID = ? AND EXPSUBCATEGORY = ? AND FREQUENCY = ? AND UPPER(UTILITYID) LIKE ? ORDER BY UTILITYID",
                XmlRows.get(filter, "ParamStr3"), XmlRows.get(filter, "ParamStr4"), XmlRows.get(filter, "ParamStr5"),
                XmlRows.get(filter, "ParamStr6"), XmlRows.like(XmlRows.get(filter, "pValue"))),
                "Utility Id", "Description", "Identification No", "Frequency");
    }
}
