/* The backend stand-in (stubs/mbservice), for running the app here: vendor invoices. MB_ExpInvoiceBooking
   (load, GST, save, submit, cancel, list, view), the e-invoice QR methods MBQrCode and QRCode,
   ExpGSTGetRateData and GSTVendorGSTValidator, the page VedorDetails.aspx and the invoice lookups, as
   EXPInvoiceEntryDetails, QRcodeFinal_Task, QRcodeValidation_Task, GSTGetRate_Task, VendorGSTValidate_Task,
   VendorDetails and the entry dialogs send and read them. */
package com.eldenex.mbservice;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

final class InvoiceMethods {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d/M/uuuu");
    private static final String GSTIN_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /** What a signed e-invoice QR code holds (the JSON in the "data" claim of its token). */
    private static final String[] QR_FIELDS = {"SellerGstin", "BuyerGstin", "DocNo", "DocTyp", "DocDt", "TotInvVal", "ItemCnt",
        "MainHsnCode", "Irn", "IrnDt"};
    /** The columns of INV_LINE kept as text; the others are amounts. */
    private static final Set<String> LINE_TEXT = Set.of("EXPSUBCATEGORY", "EXPDESCR", "COSTCENTER", "COMPANYGST", "EXPENSEPURPOSE",
            "EXPENSEPURPOSESHRTDESCR", "INVBASEDON", "RECEIVEDQTY", "POQTY", "PENDINGQTY", "STRATE", "TDSBASEDON", "TDSAPPL",
            "RECEIVEDBEFORE", "HDNGLCODE", "SERCATEGORYSHRT", "PAYPURPOSE_FK", "HSNNO", "HDNHSN_PKID", "HDNPURPOSE", "RCMAPPLICABLE",
            "REMPID", "LREMARKS", "PRODUCTCODE", "GLCODE");

    private InvoiceMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_ExpInvoiceBooking", InvoiceMethods::booking);
        server.json("MBQrCode", InvoiceMethods::qrCode);
        server.json("QRCode", InvoiceMethods::qrValidation);
        server.json("ExpGSTGetRateData", InvoiceMethods::gstRate);
        server.json("GSTVendorGSTValidator", InvoiceMethods::vendorGstValidator);
        server.page("VedorDetails.aspx", InvoiceMethods::vendorPage);
        server.json("MB_HelpMaster", "EXP_GSTNumber", request -> Reply.help(request.db().query(
                "SELECT GSTIN, VENDORID, NAME, EINVAPP, COALESCE(FORMATDATETIME(EINVEFFECTIVEDATE, 'dd/MM/yyyy'), '') FROM INV_VENDOR"
                + " WHERE COMPANY = ? AND GSTIN <> '' AND GSTIN LIKE ? ORDER BY NAME", helpParam(request, "ParamStr1"), search(request)),
                "GST No", "Vendor Id", "Vendor Name", "hdnEInvApp", "hdnEInvEffectiveDate"));
        server.json("MB_HelpMaster", "EXP_VendorIdInv", InvoiceMethods::payees);
        server.json("MB_HelpMaster", "EXP_VendorIdInvForMob", request -> Reply.help(request.db().query(
                "SELECT DISTINCT I.VENDORID, I.VENDORNAME FROM VOUCHER V JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID"
                + " WHERE V.VOUCHERTYPE = 'VEND' AND V.COMPANY = ? AND V.USERID = ? AND V.STATUS IN (" + statusList(helpParam(request, "ParamStr2"))
                + ") AND I.VENDORID LIKE ? ORDER BY I.VENDORID", helpParam(request, "ParamStr1"), helpParam(request, "ParamStr3"), search(request)),
                "Vendor Id", "Vendor Name"));
        server.json("MB_HelpMaster", "Expense_InvUnit", request -> Reply.help(request.db().query(
                "SELECT U.LOCSHORTCD, U.UNITNAME, S.STATENAME, G.GSTIN FROM MB_UNIT U"
                + " JOIN INV_COMPANYGST G ON G.COMPANY = U.COMPANY AND G.UNIT = U.LOCSHORTCD JOIN INV_STATE S ON S.STATECODE = LEFT(G.GSTIN, 2)"
                + " WHERE U.COMPANY = ? AND U.LOCSHORTCD LIKE ? ORDER BY U.LOCSHORTCD", helpParam(request, "ParamStr1"), search(request)),
                "Unit", "Unit Name", "State", "Company GST No"));
        server.json("MB_HelpMaster", "EXP_SuBCatInv", request -> Reply.help(request.db().query(
                "SELECT S.DESCR, S.EXPSUBCATEGORY, S.TDSAPPL, S.TDSRATE, CAST(0 AS DECIMAL(5,2)) AS SCHARGERATE, CAST(0 AS DECIMAL(5,2)) AS EDURATE,"
                + " S.LIMITAMT, S.GLCODE,"
                + " S.DOCCATEGORY, S.DOCNAME FROM INV_SUBCATEGORY S JOIN INV_VENDORSUBCAT VS ON VS.EXPSUBCATEGORY = S.EXPSUBCATEGORY"
                + " WHERE S.COMPANY = ? AND VS.VENDORID = ? AND S.DESCR LIKE ? ORDER BY S.DESCR",
                helpParam(request, "ParamStr1"), helpParam(request, "ParamStr2"), search(request)),
                "Sub Category", "hdnSubCategory", "hdnTDSAppl", "hdnTDSRate", "hdnSchargeRate", "hdnEduRate", "Limit", "hdnGLCode",
                "hdnDocCategory", "hdnDocName"));
        server.json("MB_HelpMaster", "EXP_CostCenter_INV", request -> Reply.help(request.db().query(
                "SELECT C.COSTCENTER, C.DESCR, C.UNIT, G.GSTIN FROM INV_COSTCENTER C"
                + " JOIN INV_COMPANYGST G ON G.COMPANY = C.COMPANY AND G.UNIT = C.UNIT WHERE C.COMPANY = ? AND C.COSTCENTER LIKE ?"
                + " ORDER BY C.COSTCENTER", helpParam(request, "ParamStr1"), search(request)),
                "Cost Center", "Description", "Unit", "Company GST No"));
        server.json("MB_HelpMaster", "EXP_Purpose", request -> Reply.help(request.db().query(
                "SELECT DESCR, PURPOSE, HSNPURPOSE FROM INV_PURPOSE WHERE EXPSUBCATEGORY = ? AND DESCR LIKE ? ORDER BY DESCR",
                helpParam(request, "ParamStr1"), search(request)), "Purpose", "hdnPurpose", "hdnHSNPurpose"));
        server.json("MB_HelpMaster", "EXP_HSNNo", request -> Reply.help(request.db().query(
                "SELECT HSNNO, DESCR, PK_ID, GSTRATE FROM INV_HSN WHERE HSNPURPOSE = ? AND HSNNO LIKE ? ORDER BY HSNNO",
                helpParam(request, "ParamStr3"), search(request)), "HSN No", "Description", "hdnPK_ID", "GST Rate"));
        server.json("MB_HelpMaster", "EXP_CompanyGST_INV", request -> Reply.help(request.db().query(
                "SELECT G.GSTIN, G.UNIT, S.STATENAME FROM INV_COMPANYGST G JOIN INV_STATE S ON S.STATECODE = LEFT(G.GSTIN, 2)"
                + " WHERE G.COMPANY = ? AND G.GSTIN LIKE ? ORDER BY G.UNIT", helpParam(request, "ParamStr1"), search(request)),
                "GST No", "Unit", "State"));
        server.json("MB_HelpMaster", "EXP_FavNameInvoive", request -> Reply.help(request.db().query(
                "SELECT FAVOURINGNAME FROM INV_VENDOR WHERE VENDORID = ? AND FAVOURINGNAME LIKE ?"
                + " UNION SELECT FAVOURINGNAME FROM MB_USER WHERE USERID = ? AND FAVOURINGNAME LIKE ?",
                helpParam(request, "ParamStr1"), search(request), helpParam(request, "ParamStr1"), search(request)), "Favouring Name"));
        server.json("MB_HelpMaster", "Exp_AccCodeInv", request -> Reply.help(request.db().query(
                "SELECT ACCOUNTNO, BANKNAME, IFSCCODE FROM INV_VENDOR WHERE VENDORID = ? AND ACCOUNTNO LIKE ?"
                + " UNION SELECT ACCOUNTNO, BANKNAME, IFSCCODE FROM MB_USER WHERE USERID = ? AND ACCOUNTNO LIKE ?",
                helpParam(request, "ParamStr1"), search(request), helpParam(request, "ParamStr1"), search(request)),
                "Account No", "Bank Name", "IFSC Code"));
    }

    // ---------------------------------------------------------------------------------------------
    // MB_ExpInvoiceBooking
    // ---------------------------------------------------------------------------------------------

    static JsonObject booking(Request request) throws SQLException {
        String user = request.user();
        String action = request.get("P_Action").toUpperCase(Locale.ROOT);
        switch (action) {
            case "SI":
                return load(request);
            case "H":
                return Reply.tables(Reply.rows(gst(request.db(), request.get("P_GSTNo"), costCentreUnit(request),
                        request.get("P_HsnPkId"), request.get("P_HSNNo"), num(request.get("P_BasicCost")))));
            case "I":
            case "IA":
            case "E":
            case "EA":
                return save(request, user, action);
            case "C":
                return cancel(request, user);
            case "A":
            case "DA":
                return sendForApproval(request, user, action);
            case "FS":
                return list(request, user);
            default:
                return view(request);
        }
    }

    /** SI ("Go"): checks the header and gives the vendor's open advances, the vendor's details and the flags. */
    private static JsonObject load(Request request) throws SQLException {
        Db db = request.db();
        checkHeader(db, request, "");
        String vendor = request.get("P_vendorid");
        List<Map<String, String>> advances = db.query("SELECT A.COSTCENTER, A.PONO, A.ADVANCEAMOUNT,"
                + " A.ADVANCEAMOUNT - " + balanceSql("A") + " AS ADJUSTEDAMT, " + balanceSql("A") + " AS BALANCEADVANCE,"
                + " CAST(0 AS DECIMAL(14,2)) AS CURRENTADJUSTAMT, A.PK_ID, '' AS PK_ID1, A.ADVANCEAGAINST, A.POTDSAMT,"
                + " CAST(0 AS DECIMAL(14,2)) AS ADJUSTEDTDS FROM INV_VENDORADVANCE A"
                + " WHERE A.COMPANY = ? AND A.VENDORID = ? AND " + balanceSql("A") + " > 0 ORDER BY A.PK_ID",
                request.get("P_Company"), vendor);
        return Reply.tables(advances, vendorRows(db, vendor), Reply.rows(Reply.row("AUCTIONCODEHIDESHOW", "N")),
                Reply.rows(), Reply.rows(), Reply.rows(), Reply.rows(Reply.row("PETTYCASHADJ", "N")));
    }

    /** What is left of a vendor advance: its amount less what live invoices adjusted. */
    private static String balanceSql(String advance) {
        return "(" + advance + ".ADVANCEAMOUNT - COALESCE((SELECT SUM(J.CURRENTADJAMT) FROM INV_ADVANCEADJ J JOIN VOUCHER JV ON JV.PK_ID = J.VOUCHERPK"
                + " WHERE J.ADVANCEPK = " + advance + ".PK_ID AND JV.STATUS NOT IN ('C', 'R')), 0))";
    }

    /** The checks of an invoice header before its lines: the vendor, its GSTIN and an invoice number not booked before. */
    private static Map<String, String> checkHeader(Db db, Request request, String voucherNo) throws SQLException {
        String invoiceNo = request.get("P_InvoiceNo").trim();
        String vendorId = request.get("P_vendorid").trim();
        String gstin = request.get("P_GSTNo").trim();
        if (invoiceNo.isEmpty()) {
            throw new Reply.Refusal("Enter Invoice No.");
        }
        date(request.get("P_InvoiceNoDt"), "Invoice Date");
        Map<String, String> vendor = db.first("SELECT * FROM INV_VENDOR WHERE VENDORID = ? AND COMPANY = ?", vendorId, request.get("P_Company"));
        if (request.get("P_InvoiceFor").equalsIgnoreCase("V")) {
            if (vendor == null) {
                throw new Reply.Refusal("Vendor Id " + vendorId + " is not a vendor of company " + request.get("P_Company"));
            }
            if (!gstin.isEmpty()) {
                String error = gstinError(db, gstin);
                if (error != null) {
                    throw new Reply.Refusal(error + " of vendor " + vendorId);
                }
                if (!gstin.equals(vendor.get("GSTIN"))) {
                    throw new Reply.Refusal("GSTIN " + gstin + " is not registered for vendor " + vendorId);
                }
            }
        }
        String booked = db.value("SELECT V.VOUCHERNO FROM VOUCHER V JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID WHERE I.VENDORID = ?"
                + " AND UPPER(I.INVOICENO) = UPPER(?) AND V.STATUS NOT IN ('C', 'R') AND V.VOUCHERNO <> ?", vendorId, invoiceNo, voucherNo);
        if (booked != null) {
            throw new Reply.Refusal("Invoice No " + invoiceNo + " of vendor " + vendorId + " is already booked in voucher " + booked);
        }
        return vendor;
    }

    /** I / IA (add), E / EA (modify): the voucher with its lines, advance adjustments and payment; IA / EA also send it for approval. */
    private static JsonObject save(Request request, String user, String action) throws SQLException {
        Db db = request.db();
        boolean add = action.startsWith("I");
        Map<String, String> voucher = null;
        if (!add) {
            voucher = ownVoucher(db, request.get("P_VoucherNo"), user);
            if (!voucher.get("STATUS").equals("E") && !voucher.get("STATUS").equals("V")) {
                throw new Reply.Refusal("Voucher No " + voucher.get("VOUCHERNO") + " can no longer be modified");
            }
        }
        Map<String, String> vendor = checkHeader(db, request, add ? "" : voucher.get("VOUCHERNO"));
        LocalDate invoiceDate = date(request.get("P_InvoiceNoDt"), "Invoice Date");
        List<Map<String, String>> lines = xmlRows(request.get("P_InvoiceDetxml"));
        if (lines.isEmpty()) {
            throw new Reply.Refusal("Enter the invoice details");
        }
        String unit = request.get("P_Unit");
        double total = 0;
        double netOfLines = 0;
        for (int i = 0; i < lines.size(); i++) {
            Map<String, String> line = lines.get(i);
            if (!line.getOrDefault("HSNNO", "").isEmpty()) {
                Map<String, String> rate = gst(db, request.get("P_GSTNo"), lineUnit(db, line.get("COSTCENTER"), unit),
                        line.get("HDNHSN_PKID"), line.get("HSNNO"), num(line.get("BASICCOSTAFTERDISCOUNT")));
                double sent = num(line.get("CGSTAMOUNT")) + num(line.get("SGST_UGSTAMOUNT")) + num(line.get("IGSTAMOUNT")) + num(line.get("CESSAMOUNT"));
                if (Math.abs(sent - num(rate.get("GST_AMT"))) > 1) {
                    throw new Reply.Refusal("GST of row " + (i + 1) + " should be " + rate.get("GST_AMT") + " for HSN " + line.get("HSNNO"));
                }
            }
            total += num(line.get("TOTAL"));
            netOfLines += num(line.get("NETPAYABLE"));
        }
        List<Map<String, String>> adjustments = new ArrayList<>();
        for (Map<String, String> row : xmlRows(request.get("P_advdetxml"))) {
            if ("Y".equalsIgnoreCase(row.get("SELECT")) && num(row.get("CURRENTADJUSTAMT")) > 0) {
                adjustments.add(row);
            }
        }
        String qrPk = "";
        for (Map<String, String> row : xmlRows(request.get("P_QrcodeXml"))) {
            if (num(row.get("PK_ID")) > 0) {
                qrPk = row.get("PK_ID");
            }
        }
        if (vendor != null && request.get("P_InvoiceFor").equalsIgnoreCase("V") && vendor.get("EINVAPP").equals("Y")
                && !vendor.get("EINVEFFECTIVEDATE").isEmpty() && !invoiceDate.isBefore(LocalDate.parse(vendor.get("EINVEFFECTIVEDATE"))) && qrPk.isEmpty()) {
            throw new Reply.Refusal("Kindly first read the e-invoice QR code of invoice " + request.get("P_InvoiceNo") + " with the mobile app");
        }

        int pk;
        String voucherNo;
        if (add) {
            pk = Vouchers.add(db, request.get("P_Company"), unit, "VEND", LocalDate.now(), user);
            voucherNo = db.value("SELECT VOUCHERNO FROM VOUCHER WHERE PK_ID = ?", pk);
        } else {
            pk = Integer.parseInt(voucher.get("PK_ID"));
            voucherNo = voucher.get("VOUCHERNO");
            for (String table : new String[] {"INV_LINE", "INV_ADVANCEADJ", "INV_PAYMENT", "INV_INVOICE"}) {
                db.update("DELETE FROM " + table + " WHERE VOUCHERPK = ?", pk);
            }
            db.update("UPDATE INV_QRCODE SET VOUCHERPK = NULL WHERE VOUCHERPK = ?", pk);
        }

        double advance = 0;
        double advanceTds = 0;
        for (Map<String, String> row : adjustments) {
            Map<String, String> open = db.first("SELECT A.PONO, " + balanceSql("A") + " AS BALANCE FROM INV_VENDORADVANCE A"
                    + " WHERE A.PK_ID = ? AND A.VENDORID = ?", (int) num(row.get("PK_ID")), request.get("P_vendorid"));
            if (open == null) {
                throw new Reply.Refusal("Advance " + row.get("PONO") + " is not an advance of vendor " + request.get("P_vendorid"));
            }
            double amount = num(row.get("CURRENTADJUSTAMT"));
            if (amount > num(open.get("BALANCE")) + 0.005) {
                throw new Reply.Refusal("Adjustment " + money(amount) + " is more than the balance " + open.get("BALANCE")
                        + " of advance " + open.get("PONO"));
            }
            db.update("INSERT INTO INV_ADVANCEADJ (VOUCHERPK, ADVANCEPK, CURRENTADJAMT, ADJUSTEDTDS) VALUES (?, ?, ?, ?)",
                    pk, (int) num(row.get("PK_ID")), amount, num(row.get("ADJUSTEDTDS")));
            advance += amount;
            advanceTds += num(row.get("ADJUSTEDTDS"));
        }
        double creditCard = num(request.get("P_creditcardded"));
        double net = netOfLines - advance - creditCard;
        if (net < -0.005) {
            throw new Reply.Refusal("The adjustments are more than the invoice's net payable " + money(netOfLines));
        }

        db.update("INSERT INTO INV_INVOICE (VOUCHERPK, INVOICENO, INVOICEDATE, WITHPO, PONO, INVFOR, VENDORID, VENDORNAME, GSTNO,"
                + " EXPPERIODFROM, EXPPERIODTO, DUEDATE, PAYMENTDATE, CREDITDAYS, TAXDEDUCTION, AUCTIONCODE, BENEFICIARYMAILID, ADJUSTEDTDS,"
                + " PETTYCASH) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                pk, request.get("P_InvoiceNo").trim(), invoiceDate, first(request.get("P_Invoicepo"), "N"), request.get("P_pono"),
                first(request.get("P_InvoiceFor"), "V").toUpperCase(Locale.ROOT), request.get("P_vendorid"), request.get("P_vendorName"),
                request.get("P_GSTNo"), request.get("P_ExpfrmDt"), request.get("P_ExptoDt"), request.get("P_DueDate"), request.get("P_PaymentDate"),
                request.get("P_CreditDays").trim().isEmpty() ? "0" : request.get("P_CreditDays").trim(), total - netOfLines, request.get("P_AuctionCode"), request.get("P_BeneficiaryMailID"),
                advanceTds, first(request.get("P_PettyCash"), "N"));
        for (Map<String, String> line : lines) {
            insertLine(db, pk, line);
        }
        for (Map<String, String> row : xmlRows(request.get("P_Paymntdetxml"))) {
            if ("Y".equalsIgnoreCase(row.get("CHK"))) {
                db.update("INSERT INTO INV_PAYMENT (VOUCHERPK, AMOUNT, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE, BANKNAME)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", pk, net, row.get("PAYTOID"), row.getOrDefault("FAVOURINGNAME", ""),
                        row.get("PAYMODE"), row.getOrDefault("ACCOUNTNO", ""), row.getOrDefault("IFSCCODE", ""), row.getOrDefault("BANKNAME", ""));
            }
        }
        if (!qrPk.isEmpty()) {
            String usedBy = db.value("SELECT V.VOUCHERNO FROM INV_QRCODE Q JOIN VOUCHER V ON V.PK_ID = Q.VOUCHERPK"
                    + " WHERE Q.PK_ID = ? AND V.STATUS NOT IN ('C', 'R')", (int) num(qrPk));
            if (usedBy != null) {
                throw new Reply.Refusal("The e-invoice QR code is already used in voucher " + usedBy);
            }
            db.update("UPDATE INV_QRCODE SET VOUCHERPK = ? WHERE PK_ID = ?", pk, (int) num(qrPk));
        }
        db.update("UPDATE VOUCHER SET UNIT = ?, TOTALAMT = ?, ADVANCEADJAMT = ?, CREDITCARDADJAMT = ?, VOUCHERAMT = ?, REMARKS = ?,"
                + " STATUS = 'E' WHERE PK_ID = ?", unit, total, advance, creditCard, net, request.get("P_Remarks"), pk);
        Vouchers.log(db, pk, add ? "Entered" : "Modified", user, request.get("P_Remarks"));
        if (action.endsWith("A")) {
            Vouchers.sendForApproval(db, pk, user);
        }
        return Reply.tables(Reply.rows(Reply.row("REMARKS", "SUCCESS", "VOUCHERNO", voucherNo, "VOUCHER_PK_ID", String.valueOf(pk))));
    }

    private static void insertLine(Db db, int voucherPk, Map<String, String> line) throws SQLException {
        List<Map<String, String>> columns = db.query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'INV_LINE'"
                + " AND COLUMN_NAME NOT IN ('PK_ID', 'VOUCHERPK') ORDER BY ORDINAL_POSITION");
        StringBuilder names = new StringBuilder("VOUCHERPK");
        StringBuilder marks = new StringBuilder("?");
        List<Object> values = new ArrayList<>();
        values.add(voucherPk);
        for (Map<String, String> column : columns) {
            String name = column.get("COLUMN_NAME");
            String value = line.getOrDefault(name.equals("LIMITAMT") ? "LIMIT" : name, "");
            names.append(", ").append(name);
            marks.append(", ?");
            if (name.equals("TDSBASEDON")) {
                // kept as the code the entry dialog reads back: B basic cost, BC basic cost + charges 1
                values.add(value.isEmpty() ? "" : value.contains("+") ? "BC" : "B");
            } else if (LINE_TEXT.contains(name)) {
                values.add(name.equals("RCMAPPLICABLE") || name.equals("TDSAPPL") || name.equals("INVBASEDON") ? first(value, "N") : value);
            } else {
                values.add(num(value));
            }
        }
        db.update("INSERT INTO INV_LINE (" + names + ") VALUES (" + marks + ")", values.toArray());
    }

    /** C: an entered invoice is cancelled (its advances and QR code are free again). */
    private static JsonObject cancel(Request request, String user) throws SQLException {
        Db db = request.db();
        Map<String, String> voucher = ownVoucher(db, request.get("P_VoucherNo"), user);
        if (!voucher.get("STATUS").equals("E") && !voucher.get("STATUS").equals("V")) {
            throw new Reply.Refusal("Voucher No " + voucher.get("VOUCHERNO") + " is " + statusName(voucher.get("STATUS")) + " and cannot be cancelled");
        }
        db.update("UPDATE VOUCHER SET STATUS = 'C' WHERE PK_ID = ?", Integer.parseInt(voucher.get("PK_ID")));
        db.update("UPDATE INV_QRCODE SET VOUCHERPK = NULL WHERE VOUCHERPK = ?", Integer.parseInt(voucher.get("PK_ID")));
        Vouchers.log(db, Integer.parseInt(voucher.get("PK_ID")), "Cancelled", user, "");
        return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "Voucher No " + voucher.get("VOUCHERNO") + " Cancelled")));
    }

    /** A (from the invoice history) and DA (after its documents were uploaded): an entered invoice goes for approval. */
    private static JsonObject sendForApproval(Request request, String user, String action) throws SQLException {
        Db db = request.db();
        Map<String, String> voucher = ownVoucher(db, request.get("P_VoucherNo"), user);
        if (!"EPV".contains(voucher.get("STATUS"))) {
            throw new Reply.Refusal("Voucher No " + voucher.get("VOUCHERNO") + " is already " + statusName(voucher.get("STATUS")));
        }
        Vouchers.sendForApproval(db, Integer.parseInt(voucher.get("PK_ID")), user);
        if (action.equals("DA")) {
            return Reply.tables(Reply.rows(Reply.row("RESULT", "SUCCESS", "VOUCHERNO", voucher.get("VOUCHERNO"))));
        }
        return Reply.tables(Reply.rows(Reply.row("REMARKS", "SUCCESS", "VOUCHERNO", voucher.get("VOUCHERNO"),
                "VOUCHER_PK_ID", voucher.get("PK_ID"))));
    }

    /** FS: the user's invoices for the history filter; the status filter travels in P_vendorName. */
    private static JsonObject list(Request request, String user) throws SQLException {
        Db db = request.db();
        StringBuilder sql = new StringBuilder("SELECT V.COMPANY AS COMPSHRTDESCR, V.VOUCHERNO, I.VENDORID, I.VENDORNAME, I.INVOICENO,"
                + " FORMATDATETIME(I.INVOICEDATE, 'dd/MM/yyyy') AS INVOICEDATE, I.EXPPERIODFROM, I.EXPPERIODTO, V.TOTALAMT AS INVOICEAMT,"
                + " I.TAXDEDUCTION AS TOTALDEDUCTION, V.ADVANCEADJAMT, V.CREDITCARDADJAMT, V.VOUCHERAMT, I.INVFOR, V.STATUS AS STATFLAG,"
                + " CASE WHEN EXISTS (SELECT 1 FROM VOUCHERFILE F WHERE F.VOUCHERPKID = V.PK_ID) THEN 'Y' ELSE 'N' END AS DOCEXIST,"
                + " V.PK_ID, V.UNIT AS UNITSHRTDESCR, I.BENEFICIARYMAILID, I.ADJUSTEDTDS, CAST(0 AS DECIMAL(14,2)) AS CREDITNOTEAMT"
                + " FROM VOUCHER V JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID WHERE V.VOUCHERTYPE = 'VEND' AND V.USERID = ? AND V.COMPANY = ?"
                + " AND V.STATUS IN (" + statusList(request.get("P_vendorName")) + ")");
        List<Object> args = new ArrayList<>(List.of(user, request.get("P_Company")));
        if (!request.get("P_VoucherNo").trim().isEmpty()) {
            sql.append(" AND UPPER(V.VOUCHERNO) LIKE UPPER(?)");
            args.add("%" + request.get("P_VoucherNo").trim() + "%");
        }
        if (num(request.get("P_InvoiceValue")) > 0) {
            sql.append(" AND V.TOTALAMT = ?");
            args.add(num(request.get("P_InvoiceValue")));
        }
        if (!request.get("P_InvoiceNoDt").trim().isEmpty()) {
            sql.append(" AND I.INVOICEDATE = ?");
            args.add(date(request.get("P_InvoiceNoDt"), "Invoice Date"));
        }
        if (!request.get("P_vendorid").trim().isEmpty()) {
            sql.append(" AND I.VENDORID = ?");
            args.add(request.get("P_vendorid").trim());
        }
        if (!request.get("P_ExpfrmDt").trim().isEmpty()) {
            sql.append(" AND I.INVOICEDATE >= ?");
            args.add(date(request.get("P_ExpfrmDt"), "Expense Period From"));
        }
        if (!request.get("P_ExptoDt").trim().isEmpty()) {
            sql.append(" AND I.INVOICEDATE <= ?");
            args.add(date(request.get("P_ExptoDt"), "Expense Period To"));
        }
        List<Map<String, String>> rows = db.query(sql + " ORDER BY V.PK_ID DESC", args.toArray());
        return rows.isEmpty() ? Reply.error("No Records Found") : Reply.tables(rows);
    }

    /** The statuses a history filter choice stands for, as an SQL list. */
    private static String statusList(String filter) {
        switch (filter.trim().toLowerCase(Locale.ROOT)) {
            case "entered":
                return "'E'";
            case "in process":
                return "'P', 'A', 'V'";
            case "cancelled":
                return "'C'";
            default:
                return "'E', 'P', 'A', 'V', 'L', 'R', 'C'";
        }
    }

    /** SV (and the other view modes): the whole invoice in the eight tables the view screen reads. */
    private static JsonObject view(Request request) throws SQLException {
        Db db = request.db();
        List<Map<String, String>> header = db.query("SELECT I.INVOICENO, FORMATDATETIME(I.INVOICEDATE, 'dd/MM/yyyy') AS INVOICEDATE, V.VOUCHERAMT,"
                + " I.WITHPO, I.PONO, I.VENDORID, I.VENDORNAME, V.ADVANCEADJAMT, CAST(0 AS DECIMAL(14,2)) AS RECOVERYAMT, I.EXPPERIODFROM,"
                + " I.EXPPERIODTO, V.REMARKS, V.CREDITCARDADJAMT, V.PK_ID, I.GSTNO AS GSTNUMBER, I.INVFOR, V.STATUS AS STATFLAG, I.DUEDATE,"
                + " I.PAYMENTDATE, I.CREDITDAYS, V.TOTALAMT AS INVOICEAMT, I.TAXDEDUCTION AS TAXOTHERDEDUCTION, I.AUCTIONCODE,"
                + " 'N' AS AUCTIONCODEHIDESHOW, I.BENEFICIARYMAILID, I.ADJUSTEDTDS AS ADJUSTEDTDSAMT, CAST(0 AS DECIMAL(14,2)) AS CREDITNOTEAMT,"
                + " I.PETTYCASH AS PETTCASHADGFLG, COALESCE(FORMATDATETIME(VN.EINVEFFECTIVEDATE, 'dd/MM/yyyy'), '') AS HDNEINVEFFECTIVEDATE"
                + " FROM VOUCHER V JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID LEFT JOIN INV_VENDOR VN ON VN.VENDORID = I.VENDORID"
                + " WHERE V.VOUCHERTYPE = 'VEND' AND V.VOUCHERNO = ?", request.get("P_VoucherNo"));
        if (header.isEmpty()) {
            return Reply.error("Voucher No " + request.get("P_VoucherNo") + " not found");
        }
        String pk = header.get(0).get("PK_ID");
        List<Map<String, String>> lines = db.query("SELECT L.EXPSUBCATEGORY, V.COMPANY, L.EXPDESCR, L.COSTCENTER, L.EXPENSEPURPOSESHRTDESCR,"
                + " L.RECEIVEDQTY, L.POQTY, L.PENDINGQTY, L.BASICCOSTPERQTY, L.BASICCOST, L.DISCOUNT, L.DISCAMT, L.BASICCOSTPERQTYAFTERDISCOUNT,"
                + " L.BASICCOSTAFTERDISCOUNT, L.VATAMT, L.VAT, L.STRATE, L.STNETAMT, L.COMPANYPORTION, L.VENDORPORTION, L.STCHARGEDBYVENDOR,"
                + " L.OTHERTAXAMT, L.OTHERTAX, L.CHARGES1, L.CHARGES2, L.TOTAL, L.TDSBASEDON, L.TDS, L.TDSAMT, '' AS TDSSECTION, L.WCTAMT, L.WCT,"
                + " L.OTHERDEDUCTION, L.CREDITCARDADJAMOUNT, L.NETPAYABLE, L.PK_ID, '' AS CRDTCRDXML, '' AS PK_ID1, L.HDNTDSRATE, L.HDNSCHARGERATE,"
                + " L.HDNEDURATE, L.LIMITAMT AS \"LIMIT\", L.RECEIVEDBEFORE, L.HDNGLCODE, L.SERCATEGORYSHRT, L.PAYPURPOSE_FK, L.INVBASEDON,"
                + " L.EXPENSEPURPOSE, L.TDSAPPL, L.ESIC, L.ESICAMT, L.HSNNO, L.RCMAPPLICABLE, L.GSTPERCENT, L.GSTAMOUNT, L.CGSTPERCENT, L.CGSTAMOUNT,"
                + " L.SGST_UGSTPERCENT, L.SGST_UGSTAMOUNT, L.IGSTPERCENT, L.IGSTAMOUNT, L.CESSPERCENT, L.CESSAMOUNT, L.HDNHSN_PKID, L.HDNPURPOSE,"
                + " COALESCE(S.DOCCATEGORY, '') AS HDNDOCCATEGORY, COALESCE(S.DOCNAME, '') AS HDNDOCNAME, L.HDNGSTAMOUNT, L.PK_ID AS ID, L.REMPID,"
                + " L.LREMARKS, L.PRODUCTCODE, L.COMPANYGST, L.GLCODE, COALESCE(VN.EINVAPP, 'N') AS HDNVENDOREINVAPPL"
                + " FROM INV_LINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID"
                + " LEFT JOIN INV_SUBCATEGORY S ON S.EXPSUBCATEGORY = L.EXPSUBCATEGORY LEFT JOIN INV_VENDOR VN ON VN.VENDORID = I.VENDORID"
                + " WHERE L.VOUCHERPK = ? ORDER BY L.PK_ID", Integer.parseInt(pk));
        List<Map<String, String>> advances = db.query("SELECT 'Advance' AS SOURCE, J.VOUCHERPK AS HDR_FK, A.COSTCENTER, A.PONO, A.ADVANCEAMOUNT,"
                + " A.ADVANCEAMOUNT - " + balanceSql("A") + " AS ADJUSTEDAMT, " + balanceSql("A") + " AS BALANCEADVANCE, J.CURRENTADJAMT AS CURRENTADJUSTAMT,"
                + " A.PK_ID, J.PK_ID AS PK_ID1, A.ADVANCEAGAINST, A.POTDSAMT, J.ADJUSTEDTDS FROM INV_ADVANCEADJ J"
                + " JOIN INV_VENDORADVANCE A ON A.PK_ID = J.ADVANCEPK WHERE J.VOUCHERPK = ? ORDER BY J.PK_ID", Integer.parseInt(pk));
        List<Map<String, String>> log = db.query("SELECT L.ACTION, L.PK_ID, L.USERID, COALESCE(U.USERNAME, L.USERID) AS USERNAME,"
                + " COALESCE(U.EMPROLE, '') AS ROLE, COALESCE(U.DESIGNATION, '') AS DESIGNATION,"
                + " FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy HH:mm') AS \"DATE\", L.REMARKS"
                + " FROM VOUCHERLOG L LEFT JOIN MB_USER U ON U.USERID = L.USERID WHERE L.VOUCHERPK = ? ORDER BY L.PK_ID", Integer.parseInt(pk));
        List<Map<String, String>> payment = db.query("SELECT P.PK_ID AS PAYPKID, P.AMOUNT, P.PAYTOID, P.FAVOURINGNAME, P.PAYMODE, P.ACCOUNTNO,"
                + " P.IFSCCODE, P.BANKNAME, '' AS PRINTLOCATION, '' AS PAYABLELOCATION, '' AS INSTRNO, '' AS INSTRDATE, P.PAYMODE AS PAYMODEDESCR"
                + " FROM INV_PAYMENT P WHERE P.VOUCHERPK = ? ORDER BY P.PK_ID", Integer.parseInt(pk));
        List<Map<String, String>> files = db.query("SELECT PK_ID, VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME,"
                + " USERID FROM VOUCHERFILE WHERE VOUCHERPKID = ? ORDER BY PK_ID", Integer.parseInt(pk));
        return Reply.tables(header, lines, advances, log, payment, Reply.rows(), vendorRows(db, header.get(0).get("VENDORID")), files);
    }

    private static Map<String, String> ownVoucher(Db db, String voucherNo, String user) throws SQLException {
        Map<String, String> voucher = db.first("SELECT PK_ID, VOUCHERNO, STATUS FROM VOUCHER WHERE VOUCHERTYPE = 'VEND' AND VOUCHERNO = ?"
                + " AND USERID = ?", voucherNo, user);
        if (voucher == null) {
            throw new Reply.Refusal("Voucher No " + voucherNo + " is not an invoice of yours");
        }
        return voucher;
    }

    private static String statusName(String status) {
        switch (status) {
            case "A":
                return "in approval";
            case "L":
                return "approved";
            case "R":
                return "rejected";
            case "C":
                return "cancelled";
            default:
                return "in process";
        }
    }

    /** The vendor as TITLE / VALUE rows (the vendor details of the entry screen). */
    private static List<Map<String, String>> vendorRows(Db db, String vendorId) throws SQLException {
        Map<String, String> vendor = db.first("SELECT * FROM INV_VENDOR WHERE VENDORID = ?", vendorId);
        List<Map<String, String>> rows = new ArrayList<>();
        if (vendor != null) {
            String[][] fields = {{"Vendor Id", "VENDORID"}, {"Vendor Name", "NAME"}, {"GST No", "GSTIN"}, {"Address", "ADDRESS"},
                {"Bank Name", "BANKNAME"}, {"Account No", "ACCOUNTNO"}, {"IFSC Code", "IFSCCODE"}};
            for (String[] field : fields) {
                rows.add(Reply.row("TITLE", field[0], "VALUE", vendor.get(field[1])));
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------------------------------------
    // GST
    // ---------------------------------------------------------------------------------------------

    /** ExpGSTGetRateData: the GST of an amount for an HSN code, a vendor GSTIN and the unit receiving the supply. */
    static JsonObject gstRate(Request request) throws SQLException {
        request.user();
        String pkid = String.valueOf((int) num(request.get("P_Pkid")));
        return Reply.tables(Reply.rows(gst(request.db(), request.get("P_GstNo"), request.get("P_DestUnit"), pkid,
                request.get("P_HsnNo"), num(request.get("P_Amount")))));
    }

    /** The GST row: rate and amount split as CGST + SGST/UGST within the state of the receiving unit, IGST across states;
        reverse charge for an HSN so marked or a vendor without GSTIN. */
    private static Map<String, String> gst(Db db, String vendorGstin, String unit, String hsnPk, String hsnNo, double amount)
            throws SQLException {
        Map<String, String> hsn = null;
        if (num(hsnPk) > 0) {
            hsn = db.first("SELECT * FROM INV_HSN WHERE PK_ID = ?", (int) num(hsnPk));
        }
        if (hsn == null) {
            hsn = db.first("SELECT * FROM INV_HSN WHERE HSNNO = ?", hsnNo.trim());
        }
        if (hsn == null) {
            throw new Reply.Refusal("HSN No " + hsnNo + " is not in the GST rate master");
        }
        Map<String, String> receiver = db.first("SELECT S.STATECODE, S.STATENAME FROM INV_COMPANYGST G JOIN INV_STATE S"
                + " ON S.STATECODE = LEFT(G.GSTIN, 2) WHERE G.UNIT = ?", unit);
        if (receiver == null) {
            throw new Reply.Refusal("Unit " + unit + " has no GST registration");
        }
        String gstin = vendorGstin.trim();
        boolean interState = !gstin.isEmpty() && !gstin.startsWith(receiver.get("STATECODE"));
        String rcm = gstin.isEmpty() ? "Y" : hsn.get("RCMAPPLICABLE");
        double rate = num(hsn.get("GSTRATE"));
        double cessRate = num(hsn.get("CESSRATE"));
        double igst = interState ? round(amount * rate / 100) : 0;
        double cgst = interState ? 0 : round(amount * rate / 200);
        double cess = round(amount * cessRate / 100);
        return Reply.row("RCMAPPLICABLE", rcm, "HSNNO", hsn.get("HSNNO"), "STATE", receiver.get("STATENAME"),
                "GST", money(rate), "GST_AMT", money(igst + 2 * cgst + cess),
                "CGST", money(interState ? 0 : rate / 2), "CGST_AMT", money(cgst),
                "SGST_UGST", money(interState ? 0 : rate / 2), "SGST_UGST_AMT", money(cgst),
                "IGST", money(interState ? rate : 0), "IGST_AMT", money(igst),
                "CESS", money(cessRate), "CESS_AMT", money(cess));
    }

    /** The unit a line's GST goes to: its cost centre's unit, else the invoice's. */
    private static String costCentreUnit(Request request) throws SQLException {
        return lineUnit(request.db(), request.get("P_CostCenter"), request.get("P_Unit"));
    }

    private static String lineUnit(Db db, String costCentre, String unit) throws SQLException {
        String costCentreUnit = db.value("SELECT UNIT FROM INV_COSTCENTER WHERE COSTCENTER = ?", costCentre == null ? "" : costCentre.trim());
        return costCentreUnit != null ? costCentreUnit : unit;
    }

    /** GSTVendorGSTValidator: a well-formed GSTIN (state, PAN, check character) registered for a vendor. */
    static JsonObject vendorGstValidator(Request request) throws SQLException {
        Db db = request.db();
        request.user();
        String gstin = request.get("P_GstNo").trim().toUpperCase(Locale.ROOT);
        String error = gstinError(db, gstin);
        if (error != null) {
            return Reply.error(error);
        }
        Map<String, String> vendor = db.first("SELECT NAME, ADDRESS FROM INV_VENDOR WHERE GSTIN = ?", gstin);
        if (vendor == null) {
            return Reply.error("GSTIN " + gstin + " is not registered for any vendor");
        }
        return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "VENDORNAME", vendor.get("NAME"), "VENDORADD", vendor.get("ADDRESS"))));
    }

    /** Why a GSTIN is not valid, or null: 15 characters (state code, PAN, entity number, Z, check character). */
    private static String gstinError(Db db, String gstin) throws SQLException {
        if (!gstin.matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
            return "Invalid GSTIN " + gstin + " (it must be 15 characters: state code, PAN, entity number, Z and check character)";
        }
        if (db.value("SELECT STATENAME FROM INV_STATE WHERE STATECODE = ?", gstin.substring(0, 2)) == null) {
            return "Invalid GSTIN " + gstin + " (unknown state code " + gstin.substring(0, 2) + ")";
        }
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int product = GSTIN_CHARS.indexOf(gstin.charAt(i)) * (i % 2 == 0 ? 1 : 2);
            sum += product / 36 + product % 36;
        }
        if (gstin.charAt(14) != GSTIN_CHARS.charAt((36 - sum % 36) % 36)) {
            return "Invalid GSTIN " + gstin + " (the check character does not match)";
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // E-invoice QR codes
    // ---------------------------------------------------------------------------------------------

    /** MBQrCode: V decodes a scanned QR code (the flat invoice fields), QRFromMobile keeps it for the invoice booking,
        SV finds the vendor of a seller GSTIN. */
    static JsonObject qrCode(Request request) throws SQLException {
        Db db = request.db();
        String user = request.user();
        switch (request.get("P_Action")) {
            case "V":
                return decodeQr(request.get("P_EncodedData"));
            case "QRFromMobile": {
                JsonObject qr = decodeQr(request.get("P_EncodedData"));
                String used = db.value("SELECT USERID FROM INV_QRCODE WHERE IRN = ?", text(qr, "Irn"));
                if (used != null) {
                    return Reply.error("This e-invoice QR code (IRN " + text(qr, "Irn") + ") was already read by " + used);
                }
                db.update("INSERT INTO INV_QRCODE (USERID, SCANNEDON, SELLERGSTIN, BUYERGSTIN, DOCNO, DOCTYP, DOCDT, TOTINVVAL, ITEMCNT,"
                        + " MAINHSNCODE, IRN, IRNDT) VALUES (?, CURRENT_TIMESTAMP, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", user,
                        text(qr, "SellerGstin"), text(qr, "BuyerGstin"), text(qr, "DocNo"), text(qr, "DocTyp"), text(qr, "DocDt"),
                        text(qr, "TotInvVal"), text(qr, "ItemCnt"), text(qr, "MainHsnCode"), text(qr, "Irn"), text(qr, "IrnDt"));
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "Data inserted Successfully")));
            }
            case "SV": {
                Map<String, String> vendor = db.first("SELECT V.VENDORID, V.NAME, V.EINVAPP,"
                        + " COALESCE(FORMATDATETIME(V.EINVEFFECTIVEDATE, 'dd/MM/yyyy'), '') AS EFFECTIVE FROM INV_VENDOR V"
                        + " JOIN MB_USER U ON U.COMPANY = V.COMPANY WHERE U.USERID = ? AND V.GSTIN = ?", user, request.get("P_SellerGst"));
                if (vendor == null) {
                    return Reply.error("No vendor is registered with GSTIN " + request.get("P_SellerGst"));
                }
                return Reply.tables(Reply.rows(Reply.row("ShrtDescr", vendor.get("VENDORID"), "Name", vendor.get("NAME"),
                        "EInvApp", vendor.get("EINVAPP"), "EInvEffectiveDate", vendor.get("EFFECTIVE"))));
            }
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** The invoice fields of a signed e-invoice QR code: a token header.payload.signature whose payload (Base64url JSON)
        holds the invoice as JSON text in its "data" claim. */
    private static JsonObject decodeQr(String token) {
        String[] parts = token.trim().split("\\.");
        JsonObject invoice;
        try {
            if (parts.length != 3) {
                throw new IllegalArgumentException();
            }
            JsonObject payload = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            JsonElement data = payload.get("data");
            invoice = data.isJsonPrimitive() ? new JsonParser().parse(data.getAsString()).getAsJsonObject() : data.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply.Refusal("This is not a signed e-invoice QR code");
        }
        JsonObject fields = new JsonObject();
        for (String field : QR_FIELDS) {
            if (!invoice.has(field)) {
                throw new Reply.Refusal("The e-invoice QR code has no " + field);
            }
            fields.add(field, invoice.get(field));
        }
        return fields;
    }

    private static String text(JsonObject object, String field) {
        return object.get(field).getAsString();
    }

    /** QRCode VAL: the QR code read with the mobile app for a seller's invoice number, not used by another live voucher. */
    static JsonObject qrValidation(Request request) throws SQLException {
        Db db = request.db();
        request.user();
        List<Map<String, String>> rows = db.query("SELECT Q.PK_ID, Q.SELLERGSTIN, Q.BUYERGSTIN, Q.DOCNO, Q.DOCTYP, Q.DOCDT, Q.TOTINVVAL, Q.ITEMCNT, Q.MAINHSNCODE, Q.IRN, Q.IRNDT,"
                + " COALESCE(V.VOUCHERNO, '') AS USEDBY,"
                + " COALESCE(V.STATUS, '') AS USEDSTATUS FROM INV_QRCODE Q LEFT JOIN VOUCHER V ON V.PK_ID = Q.VOUCHERPK"
                + " WHERE UPPER(Q.DOCNO) = UPPER(?) AND Q.SELLERGSTIN = ? ORDER BY Q.PK_ID DESC",
                request.get("P_DocNumber").trim(), request.get("P_SellerGSTNumber").trim());
        if (rows.isEmpty()) {
            return Reply.error("The e-invoice QR code of invoice " + request.get("P_DocNumber") + " is not read from the mobile app");
        }
        Map<String, String> qr = rows.get(0);
        String usedBy = qr.remove("USEDBY");
        String usedStatus = qr.remove("USEDSTATUS");
        if (!usedBy.isEmpty() && !usedBy.equals(request.get("P_VoucherNumber")) && !"CR".contains(usedStatus)) {
            return Reply.error("The e-invoice QR code of invoice " + request.get("P_DocNumber") + " is already used in voucher " + usedBy);
        }
        // Db.query gives upper-case labels; the app reads these fields by their e-invoice names
        Map<String, String> named = new LinkedHashMap<>();
        named.put("Pk_id", qr.get("PK_ID"));
        for (String field : QR_FIELDS) {
            named.put(field, qr.get(field.toUpperCase(Locale.ROOT)));
        }
        return Reply.tables(Reply.rows(named));
    }

    // ---------------------------------------------------------------------------------------------
    // VedorDetails.aspx and lookups
    // ---------------------------------------------------------------------------------------------

    /** VedorDetails.aspx?vendorid=: the vendor's page (registration, bank, invoices booked) shown in the app's WebView. */
    static void vendorPage(HttpExchange exchange, MBServiceServer server) throws Exception {
        String vendorId = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase("vendorid")) {
                vendorId = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        Db db = server.db();
        Map<String, String> vendor = db.first("SELECT V.*, COALESCE(FORMATDATETIME(V.EINVEFFECTIVEDATE, 'dd/MM/yyyy'), '') AS EFFECTIVE,"
                + " COALESCE(S.STATENAME, '') AS STATENAME FROM INV_VENDOR V LEFT JOIN INV_STATE S ON S.STATECODE = LEFT(V.GSTIN, 2)"
                + " WHERE V.VENDORID = ?", vendorId);
        if (vendor == null) {
            MBServiceServer.send(exchange, 404, "text/html; charset=utf-8",
                    "<html><body><h3>Vendor " + html(vendorId) + " not found</h3></body></html>");
            return;
        }
        Map<String, String> booked = db.first("SELECT COUNT(*) AS INVOICES, COALESCE(SUM(V.TOTALAMT), 0) AS AMOUNT FROM VOUCHER V"
                + " JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID WHERE I.VENDORID = ? AND V.STATUS NOT IN ('C', 'R')", vendorId);
        String[][] rows = {{"Vendor Id", vendor.get("VENDORID")}, {"Vendor Name", vendor.get("NAME")}, {"GSTIN", vendor.get("GSTIN")},
            {"State", vendor.get("STATENAME")}, {"PAN", vendor.get("GSTIN").length() == 15 ? vendor.get("GSTIN").substring(2, 12) : ""},
            {"Address", vendor.get("ADDRESS")}, {"E-mail", vendor.get("EMAILID")}, {"Favouring Name", vendor.get("FAVOURINGNAME")},
            {"Bank", vendor.get("BANKNAME")}, {"Account No", vendor.get("ACCOUNTNO")}, {"IFSC Code", vendor.get("IFSCCODE")},
            {"E-Invoice", vendor.get("EINVAPP").equals("Y") ? "Applicable from " + vendor.get("EFFECTIVE") : "Not applicable"},
            {"Invoices Booked", booked.get("INVOICES") + " for Rs. " + booked.get("AMOUNT")}};
        StringBuilder page = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(html(vendor.get("NAME"))).append("</title></head><body><h3>").append(html(vendor.get("NAME")))
                .append("</h3><table border=\"1\" cellpadding=\"4\">");
        for (String[] row : rows) {
            page.append("<tr><th align=\"left\">").append(html(row[0])).append("</th><td>").append(html(row[1])).append("</td></tr>");
        }
        MBServiceServer.send(exchange, 200, "text/html; charset=utf-8", page.append("</table></body></html>").toString());
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** EXP_VendorIdInv: whom an invoice is for, vendors (V) or employees (E) of the company. */
    private static JsonObject payees(Request request) throws SQLException {
        if (helpParam(request, "ParamStr5").equalsIgnoreCase("E")) {
            return Reply.help(request.db().query("SELECT USERID, USERNAME FROM MB_USER WHERE COMPANY = ? AND USERID LIKE ? ORDER BY USERID",
                    helpParam(request, "ParamStr1"), search(request)), "Employee Id", "Employee Name");
        }
        return Reply.help(request.db().query("SELECT VENDORID, NAME FROM INV_VENDOR WHERE COMPANY = ? AND VENDORID LIKE ? ORDER BY VENDORID",
                helpParam(request, "ParamStr1"), search(request)), "Vendor Id", "Vendor Name");
    }

    /** A value of the lookup's P_strXML (<Dataset><Table><pValue/><ParamStr1/>...). */
    private static String helpParam(Request request, String name) {
        String xml = request.get("P_strXML");
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">");
        return start < 0 || end < start ? "" : xml.substring(start + name.length() + 2, end).trim();
    }

    /** The lookup's search text as a LIKE pattern ("%" for everything). */
    private static String search(Request request) {
        String value = helpParam(request, "pValue");
        return value.isEmpty() ? "%" : value.endsWith("%") ? value : value + "%";
    }

    // ---------------------------------------------------------------------------------------------
    // Values
    // ---------------------------------------------------------------------------------------------

    /** The rows of a <Dataset><Table>...</Table></Dataset> the app builds: each row's simple elements, names upper-cased. */
    private static List<Map<String, String>> xmlRows(String xml) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (xml.trim().isEmpty()) {
            return rows;
        }
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            throw new Reply.Refusal("The details sent could not be read: " + e.getMessage());
        }
        for (Node table = root.getFirstChild(); table != null; table = table.getNextSibling()) {
            if (table.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (Node field = table.getFirstChild(); field != null; field = field.getNextSibling()) {
                if (field.getNodeType() == Node.ELEMENT_NODE && !hasElements(field)) {
                    row.put(field.getNodeName().toUpperCase(Locale.ROOT), field.getTextContent().trim());
                }
            }
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean hasElements(Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return true;
            }
        }
        return false;
    }

    /** An amount as the app writes it ("", "1,200.50", "Rs 10"): 0 when there is none. */
    private static double num(String value) {
        String digits = value == null ? "" : value.replaceAll("[^0-9.\\-]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static LocalDate date(String value, String name) {
        try {
            return LocalDate.parse(value.trim(), DATE);
        } catch (DateTimeParseException e) {
            throw new Reply.Refusal("Select " + name);
        }
    }

    private static String first(String value, String otherwise) {
        return value == null || value.trim().isEmpty() ? otherwise : value.trim().substring(0, 1);
    }
}
