/* The backend stand-in (stubs/mbservice), for running the app here: the fixed-asset web methods of
   MBService.asmx. Approvals by menu (MB_FixedAssetApprovalDetals: 5101 proposal lines, 5104 purchase
   orders, 5106 work completions, 5107 inwards, 5203 splits, 5343 recurring-expense batches), the view of
   each kind of document, existing and excess assets, and physical verification by barcode, as the
   FixedAssetApprovalActivity, FA_* tasks, ExsistingAsset and AssetVerification screens call and read them. */
package com.eldenex.mbservice;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.google.gson.JsonObject;

final class FixedAssetMethods {
    private FixedAssetMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_FixedAssetApprovalDetals", FixedAssetMethods::approvals);
        server.json("FA_AssetProposalDetals", FixedAssetMethods::proposal);
        server.json("FA_PurchaseOrderDetails", FixedAssetMethods::purchaseOrder);
        server.json("FA_AssetInwardEntryDetails", FixedAssetMethods::inward);
        server.json("FA_AssetWorkCompletionEntry", FixedAssetMethods::workCompletion);
        server.json("FA_AssetSplitDetails", FixedAssetMethods::split);
        server.json("FA_RecurringExpenseChecklist", FixedAssetMethods::recurringChecklist);
        server.json("MB_ExistAssetDetails", FixedAssetMethods::existingAssets);
        server.json("MB_AssetVerified_Barcode", FixedAssetMethods::verification);
        server.json("MB_HelpMaster", "FAMS_LotNo1", FixedAssetMethods::lots);
    }

    // ---------------------------------------------------------------------------------------------
    // MB_FixedAssetApprovalDetals: SX the items of a menu waiting for the user, EX approve / reject / revise
    // ---------------------------------------------------------------------------------------------

    /** The document table behind each approval menu. */
    private static String table(String menu) {
        switch (menu) {
            case "5101": return "FA_PROPOSALLINE";
            case "5104": return "FA_PO";
            case "5106": return "FA_WORKCOMPLETION";
            case "5107": return "FA_INWARD";
            case "5203": return "FA_SPLIT";
            case "5343": return "FA_RECBATCH";
            default: throw new Reply.Refusal("Invalid Menu " + menu);
        }
    }

    /** The columns every approval row has; D is the document, S its current step (the user's). */
    private static final String STEP_COLUMNS =
            " CAST(ROW_NUMBER() OVER (ORDER BY D.PK_ID) AS VARCHAR) AS ROWNO, '' AS APRVDSTATUS, 'A' AS TOBEAPRVDSTATUS,"
            + " COALESCE(LU.USERNAME, '') AS LASTAPPROVEDNAME,"
            + " COALESCE(FORMATDATETIME(L.ACTIONDATE, 'dd/MM/yyyy'), '') AS LASTAPPROVEDDATE,"
            + " COALESCE(L.REMARKS, '') AS LASTREMARKS, S.SEQ AS NEXTSEQUENCE, D.PK_ID, S.PK_ID AS BATCHID,"
            + " S.APPROVERID AS NEXTAPPROVALID,";

    /** Joins the current pending step of each document (it must be the user's) and the step before it. */
    private static String stepJoin(String menu) {
        return " JOIN FA_APPROVALSTEP S ON S.MENUSLNO = '" + menu + "' AND S.DOCPK = D.PK_ID AND S.STATUS = 'P'"
                + " AND S.APPROVERID = ? AND S.SEQ = (SELECT MIN(F.SEQ) FROM FA_APPROVALSTEP F"
                + " WHERE F.MENUSLNO = S.MENUSLNO AND F.DOCPK = S.DOCPK AND F.STATUS = 'P')"
                + " LEFT JOIN FA_APPROVALSTEP L ON L.MENUSLNO = S.MENUSLNO AND L.DOCPK = S.DOCPK AND L.SEQ = S.SEQ - 1"
                + " LEFT JOIN MB_USER LU ON LU.USERID = L.APPROVERID";
    }

    static JsonObject approvals(Request request) throws Exception {
        String user = request.user();
        String menu = request.get("P_MenuSlNo");
        table(menu);
        if (request.get("P_Action").equalsIgnoreCase("EX")) {
            return execute(request, user, menu);
        }
        if (!request.get("P_Action").equalsIgnoreCase("SX")) {
            return Reply.error("Invalid Action " + request.get("P_Action"));
        }
        Db db = request.db();
        String company = request.get("P_Company");
        List<Map<String, String>> rows;
        switch (menu) {
            case "5101":
                rows = db.query("SELECT" + STEP_COLUMNS
                        + " CAST(COALESCE(L.QTY, D.QTY) AS VARCHAR) AS QTY, D.BROADCATEGORY AS SUBNATURE,"
                        + " CAST(COALESCE(L.QTY, D.QTY) AS VARCHAR) AS LASTAPPRVDQTY, P.PROPOSALNO,"
                        + " FORMATDATETIME(P.PROPOSALDT, 'dd/MM/yyyy') AS PROPOSALDT, P.UNIT AS DELIVERYUNIT,"
                        + " D.SUBCATEGORY, D.CATEGORY, D.BROADCATEGORY, D.CUSTODIANCODE, D.USERID AS ASSETUSERID, D.SUBUNIT,"
                        + " D.SUBUNITLOCATION, P.CRTDBY AS CRTDUSERID, C.USERNAME AS CRTDUSERNAME, D.MODEL, D.MFGR AS MANUFACTURER"
                        + " FROM FA_PROPOSALLINE D JOIN FA_PROPOSAL P ON P.PROPOSALNO = D.PROPOSALNO"
                        + " JOIN MB_USER C ON C.USERID = P.CRTDBY" + stepJoin(menu)
                        + " WHERE P.COMPANY = ? ORDER BY D.PK_ID", user, company);
                break;
            case "5104":
                rows = db.query("SELECT" + STEP_COLUMNS
                        + " CAST((SELECT SUM(QTY) FROM FA_POLINE WHERE PONO = D.PONO) AS VARCHAR) AS QTY,"
                        + " D.COMPANY, D.UNIT, D.PONO, FORMATDATETIME(D.PODATE, 'dd/MM/yyyy') AS PURCHASEORDERDATE, D.CHILDPO,"
                        + " D.QUOTATIONNO, D.VENDORCODE AS VENDORSHRTDESCR, D.VENDORNAME, D.SUBNATURE,"
                        + " (SELECT SUM(BASICAFTERDISC) FROM FA_POLINEAMT WHERE PONO = D.PONO) AS POBASICCOST,"
                        + " 'PO' AS HDNSOURCE, D.CRTDBY AS HDNCRTDBY"
                        + " FROM FA_PO D" + stepJoin(menu) + " WHERE D.COMPANY = ? ORDER BY D.PK_ID", user, company);
                break;
            case "5106":
                rows = db.query("SELECT" + STEP_COLUMNS + " '1' AS QTY,"
                        + " P.COMPANY, P.UNIT, P.PONO, FORMATDATETIME(P.PODATE, 'dd/MM/yyyy') AS PURCHASEORDERDATE, P.CHILDPO,"
                        + " P.QUOTATIONNO, P.VENDORCODE AS VENDORSHRTDESCR, P.VENDORNAME, P.SUBNATURE,"
                        + " (SELECT SUM(TOTAL) FROM FA_POLINEAMT WHERE PONO = P.PONO) AS POAMOUNT, 'WC' AS HDNSOURCE,"
                        + " CAST(D.WORKPCT AS VARCHAR) AS WORKCOMPLPERCENT, FORMATDATETIME(D.WORKDATE, 'dd/MM/yyyy') AS WORKCOMPLDATE,"
                        + " W.GROSS AS GROSSWCAMOUNT, W.TDS AS WCTDSAMOUNT, CAST(W.GROSS - W.TDS AS DECIMAL(14,2)) AS NETWCAMOUNT"
                        + " FROM FA_WORKCOMPLETION D JOIN FA_PO P ON P.PONO = D.PONO"
                        + " JOIN (" + WORK_AMOUNTS + ") W ON W.PK_ID = D.PK_ID"
                        + stepJoin(menu) + " WHERE P.COMPANY = ? ORDER BY D.PK_ID", user, company);
                break;
            case "5107":
                rows = db.query("SELECT" + STEP_COLUMNS
                        + " CAST((SELECT SUM(RECEIVEDQTY) FROM FA_INWARDLINE WHERE INWARDPK = D.PK_ID) AS VARCHAR) AS QTY,"
                        + " P.COMPANY, P.UNIT, P.PONO, FORMATDATETIME(P.PODATE, 'dd/MM/yyyy') AS PURCHASEORDERDATE, D.INVOICENO,"
                        + " FORMATDATETIME(D.INVOICEDT, 'dd/MM/yyyy') AS INVOICEDT, P.VENDORCODE, P.VENDORNAME, P.SUBNATURE,"
                        + " (SELECT SUM(BASICAFTERDISC) FROM FA_POLINEAMT WHERE PONO = P.PONO) AS POBASICCOST,"
                        + " I.GROSS AS GROSSINVAMOUNT, CAST(I.GROSS - D.ADVADJAMT - I.TDS AS DECIMAL(14,2)) AS NETINVAMOUNT,"
                        + " 'INW' AS HDNSOURCE, D.CRTDBY AS HDNCRTDBY"
                        + " FROM FA_INWARD D JOIN FA_PO P ON P.PONO = D.PONO JOIN (" + INWARD_AMOUNTS + ") I ON I.INWARDPK = D.PK_ID"
                        + stepJoin(menu) + " WHERE P.COMPANY = ? ORDER BY D.PK_ID", user, company);
                break;
            case "5203":
                rows = db.query("SELECT" + STEP_COLUMNS + " CAST(A.QTY AS VARCHAR) AS QTY,"
                        + " A.UNIT, A.ASSETID, A.ASSETDESCR, A.BROADCATEGORY AS BROADCATEGORYSHRTDESCR,"
                        + " A.CATEGORY AS CATEGORYSHRTDESCR, A.SUBCATEGORY AS SUBCATEGORYSHRTDESCR, A.NATURE AS SUBNATURE"
                        + " FROM FA_SPLIT D JOIN FA_ASSET A ON A.ASSETID = D.ASSETID"
                        + stepJoin(menu) + " WHERE A.COMPANY = ? ORDER BY D.PK_ID", user, company);
                break;
            default: // 5343
                rows = db.query("SELECT" + STEP_COLUMNS
                        + " CAST((SELECT COUNT(*) FROM FA_RECLINE WHERE BATCHPK = D.PK_ID) AS VARCHAR) AS QTY,"
                        + " D.COMPANY, D.UNIT, D.PONO AS PURCHASEORDERNUMBER, D.SOURCE AS HDNSOURCE, D.BATCHNUMBER,"
                        + " FORMATDATETIME(D.BATCHDT, 'dd/MM/yyyy') AS BATCHDT, D.VENDORCODE, D.VENDORNAME,"
                        + " D.PAYMENTAGAINST, D.INVOICENO, FORMATDATETIME(D.INVOICEDATE, 'dd/MM/yyyy') AS INVOICEDATE,"
                        + " (SELECT CAST(SUM(BASICCOST + ROUND(BASICCOST * GSTPCT / 100, 2)) AS DECIMAL(14,2))"
                        + " FROM FA_RECLINE WHERE BATCHPK = D.PK_ID) AS TOTALAMT"
                        + " FROM FA_RECBATCH D" + stepJoin(menu) + " WHERE D.COMPANY = ? ORDER BY D.PK_ID", user, company);
                break;
        }
        if (rows.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(rows);
    }

    /** EX: each <Table> of P_Xml acts on the user's current step of one document (A approve, R reject,
        V revision; R and V need remarks; a proposal line is approved for at most the quantity before). */
    private static JsonObject execute(Request request, String user, String menu) throws Exception {
        Db db = request.db();
        String table = table(menu);
        List<Map<String, String>> items = xmlRows(request.get("P_Xml"), "Table");
        if (items.isEmpty()) {
            throw new Reply.Refusal("Please Select Data....");
        }
        for (Map<String, String> item : items) {
            String docPk = item.getOrDefault("PK_ID", "");
            String action = item.getOrDefault("APPROVE", "").toUpperCase(Locale.ROOT);
            String remarks = item.getOrDefault("APPROVALREMARKS", "").trim();
            Map<String, String> step = db.first("SELECT S.PK_ID, S.SEQ, COALESCE(P.QTY, -1) AS LIMITQTY FROM FA_APPROVALSTEP S"
                    + " LEFT JOIN FA_APPROVALSTEP P ON P.MENUSLNO = S.MENUSLNO AND P.DOCPK = S.DOCPK AND P.SEQ = S.SEQ - 1"
                    + " WHERE S.MENUSLNO = ? AND CAST(S.DOCPK AS VARCHAR) = ? AND S.STATUS = 'P' AND S.APPROVERID = ?"
                    + " AND S.SEQ = (SELECT MIN(SEQ) FROM FA_APPROVALSTEP WHERE MENUSLNO = S.MENUSLNO AND DOCPK = S.DOCPK"
                    + " AND STATUS = 'P')", menu, docPk, user);
            if (step == null) {
                throw new Reply.Refusal("Document " + docPk + " is not pending for your approval");
            }
            if (!action.equals("A") && !action.equals("R") && !action.equals("V")) {
                throw new Reply.Refusal("Invalid Approve " + action);
            }
            if (!action.equals("A") && remarks.isEmpty()) {
                throw new Reply.Refusal("Please enter remarks to reject or send back for revision");
            }
            Integer qty = null;
            if (menu.equals("5101")) {
                int limit = Integer.parseInt(step.get("LIMITQTY"));
                if (limit < 0) {
                    limit = Integer.parseInt(db.value("SELECT QTY FROM FA_PROPOSALLINE WHERE PK_ID = ?", Integer.valueOf(docPk)));
                }
                qty = action.equals("A") ? parseQty(item.getOrDefault("QUANTITY", "")) : Integer.valueOf(0);
                if (action.equals("A") && (qty <= 0 || qty > limit)) {
                    throw new Reply.Refusal("Approved Quantity can not be greater than Proposed Quantity...");
                }
            }
            db.update("UPDATE FA_APPROVALSTEP SET STATUS = ?, REMARKS = ?, QTY = ?, ACTIONDATE = CURRENT_TIMESTAMP WHERE PK_ID = ?",
                    action, remarks, qty, Integer.valueOf(step.get("PK_ID")));
            boolean last = db.value("SELECT PK_ID FROM FA_APPROVALSTEP WHERE MENUSLNO = ? AND CAST(DOCPK AS VARCHAR) = ?"
                    + " AND STATUS = 'P'", menu, docPk) == null;
            if (!action.equals("A")) {
                db.update("UPDATE FA_APPROVALSTEP SET STATUS = 'C' WHERE MENUSLNO = ? AND CAST(DOCPK AS VARCHAR) = ?"
                        + " AND STATUS = 'P'", menu, docPk);
                db.update("UPDATE " + table + " SET STATFLAG = ? WHERE CAST(PK_ID AS VARCHAR) = ?", action, docPk);
            } else if (last) {
                db.update("UPDATE " + table + " SET STATFLAG = 'L' WHERE CAST(PK_ID AS VARCHAR) = ?", docPk);
                if (menu.equals("5101")) {
                    db.update("UPDATE FA_PROPOSALLINE SET APPRVDQTY = ? WHERE PK_ID = ?", qty, Integer.valueOf(docPk));
                }
            }
        }
        return Reply.tables(Reply.rows(Reply.row("STATUS", "SUCCESS", "MESSAGE", items.size() + " document(s) processed")));
    }

    private static Integer parseQty(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The view of each kind of document (action SV)
    // ---------------------------------------------------------------------------------------------

    /** FA_AssetProposalDetals: the lines of a proposal. */
    static JsonObject proposal(Request request) throws Exception {
        request.user();
        List<Map<String, String>> rows = request.db().query("SELECT CAST(D.PK_ID AS VARCHAR) AS PKID, P.UNIT AS DELIVERYUNIT,"
                + " D.SUBCATEGORY AS ASSETSUBCATEGORY, D.CATEGORY AS ASSETCATEGORY, D.BROADCATEGORY AS ASSETBROADCATEGORY,"
                + " D.ASSETDESCR AS ASSETDESCRIPTION, D.MAINASSETID, D.UOM, D.MFGR AS ASSETMFGR, D.STATFLAG,"
                + " COALESCE((SELECT REMARKS FROM FA_APPROVALSTEP WHERE MENUSLNO = '5101' AND DOCPK = D.PK_ID AND STATUS <> 'P'"
                + " ORDER BY SEQ DESC FETCH FIRST 1 ROW ONLY), '') AS APPROVALREMARKS, " + STATUS_TEXT + " AS APPRLSTATUS,"
                + " D.MODEL AS ASSETMODEL, D.CUSTODIANCODE, COALESCE(CU.USERNAME, '') AS CUSTODIANNAME, D.USERID,"
                + " COALESCE(U.USERNAME, '') AS USERNAME, COALESCE(CP.USERNAME, '') AS CONTACTPERSONNAME,"
                + " COALESCE(CP.MOBILENO, '') AS CONTACTPERSONNUMBER, D.DELIVERYADDRESS, D.SUBUNIT, D.SUBUNITLOCATION, D.MODE,"
                + " CAST(D.QTY AS VARCHAR) AS QTY, '' AS HIDDENXML, P.REMARKS, '' AS HIDDENCAPITLSNMODE,"
                + STATUS_TEXT + " AS APPRVLSTATUS, C.USERNAME AS PROPOSALBY, FORMATDATETIME(P.PROPOSALDT, 'dd/MM/yyyy') AS PROPOSALDT,"
                + " 'N' AS WORKCOMPLETIONFLAG, D.DELIVERYAT, UN.UNITNAME AS PARENTDELIVERYADD, '' AS RRDELIVERYADD, 'N' AS COMMONUSAGE"
                + " FROM FA_PROPOSALLINE D JOIN FA_PROPOSAL P ON P.PROPOSALNO = D.PROPOSALNO JOIN MB_USER C ON C.USERID = P.CRTDBY"
                + " JOIN MB_UNIT UN ON UN.LOCSHORTCD = P.UNIT LEFT JOIN MB_USER CU ON CU.PAYTOID = D.CUSTODIANCODE"
                + " LEFT JOIN MB_USER U ON U.USERID = D.USERID LEFT JOIN MB_USER CP ON CP.USERID = D.CONTACTPERSON"
                + " WHERE P.PROPOSALNO = ? ORDER BY D.PK_ID", request.get("P_ProposalNo"));
        if (rows.isEmpty()) {
            return Reply.error("Proposal " + request.get("P_ProposalNo") + " not found");
        }
        return Reply.tables(rows);
    }

    private static final String STATUS_TEXT = "CASE D.STATFLAG WHEN 'A' THEN 'Pending for approval' WHEN 'L' THEN 'Approved'"
            + " WHEN 'R' THEN 'Rejected' WHEN 'V' THEN 'Sent for revision' ELSE 'Entered' END";

    private static final String[] PO_LINE = {"QUOTATIONNO", "QUATATIONDATE", "VENDORNAME", "GSTIN_NO", "POAMOUNT",
        "GROSSADVAMOUNT", "NETADVAMOUNT", "ADVTDSAMOUNT", "INPROCESSAMOUNT", "PODT", "VENDORSHRTDESCR", "STATFLAG",
        "INTERIORPO", "PROPOSALUNIT", "DELIVERYUNIT", "PROPOSALNO", "ASSETSUBCATEGORY", "ASSETCATEGORY",
        "ASSETBROADCATEGORY", "ASSETDESCRIPTION", "MAINASSETID", "UOM", "AREA", "PERSQUAREFEETRATE", "QTY", "ASSETMFGR",
        "ASSETMODEL", "CUSTODIANCODE", "CUSTODIANNAME", "ASSETUSERID", "ASSETUSERNAME", "CONTACTPERSONNUMBER",
        "DELIVERYADDRESS", "SUBUNIT", "SUBUNITLOCATION", "DELIVERYAT", "RATEAPPLYTO", "BASICCOSTPERQTY", "BASICCOST",
        "DISCOUNT", "BASICCOSTPERQTYAFTERDISCOUNT", "BASICCOSTAFTERDISCOUNT", "CHARGES1", "CHARGES2", "VAT", "SERVICETAX",
        "OTHERTAX", "TOTAL", "BASICTDSSECTION", "BASICTDSRATE", "TDSAPPLICABLE", "MODE", "NEWASSET", "LEASEDCODE",
        "LEASEDFROM", "ORIGINALLEASEDENDDT", "LEASEREMARK", "LEASEDTO", "ATTACHEDTOCHILDPO", "FINALIZEDBY",
        "ADVANCEBASICTDSAMT", "CHARGESTDSSECTION", "CHARGESTDSRATE", "CHARGESTDSAMT", "ADVANCECHARGETDSAMT"};

    /** FA_PurchaseOrderDetails: TABLE0 the order's lines (with its header and amounts), TABLE1 its payment
        terms, TABLE2 its log, TABLE3 its documents. */
    static JsonObject purchaseOrder(Request request) throws Exception {
        request.user();
        Db db = request.db();
        Map<String, String> po = db.first("SELECT PK_ID, PONO, CRTDBY, PODATE FROM FA_PO WHERE PONO = ?", request.get("P_PONo"));
        if (po == null) {
            return Reply.error("Purchase Order " + request.get("P_PONo") + " not found");
        }
        List<Map<String, String>> lines = db.query("SELECT P.QUOTATIONNO, FORMATDATETIME(P.QUOTATIONDATE, 'dd/MM/yyyy') AS QUATATIONDATE,"
                + " P.VENDORNAME, P.GSTIN AS GSTIN_NO, (SELECT SUM(TOTAL) FROM FA_POLINEAMT WHERE PONO = P.PONO) AS POAMOUNT,"
                + " COALESCE(V.ADV, 0) AS GROSSADVAMOUNT, COALESCE(V.ADV - V.TDS, 0) AS NETADVAMOUNT, COALESCE(V.TDS, 0) AS ADVTDSAMOUNT,"
                + " COALESCE((SELECT SUM(I.GROSS) FROM (" + INWARD_AMOUNTS + ") I JOIN FA_INWARD W ON W.PK_ID = I.INWARDPK"
                + " WHERE W.PONO = P.PONO AND W.STATFLAG = 'A'), 0) AS INPROCESSAMOUNT,"
                + " FORMATDATETIME(P.PODATE, 'dd/MM/yyyy') AS PODT, P.VENDORCODE AS VENDORSHRTDESCR, P.STATFLAG, P.INTERIORPO,"
                + " P.UNIT AS PROPOSALUNIT, P.UNIT AS DELIVERYUNIT, L.PROPOSALNO, L.SUBCATEGORY AS ASSETSUBCATEGORY,"
                + " L.CATEGORY AS ASSETCATEGORY, L.BROADCATEGORY AS ASSETBROADCATEGORY, L.ASSETDESCR AS ASSETDESCRIPTION,"
                + " L.UOM, CAST(L.QTY AS VARCHAR) AS QTY, L.MFGR AS ASSETMFGR, L.MODEL AS ASSETMODEL, L.CUSTODIANCODE,"
                + " COALESCE(CU.USERNAME, '') AS CUSTODIANNAME, L.USERID AS ASSETUSERID, COALESCE(U.USERNAME, '') AS ASSETUSERNAME,"
                + " COALESCE(U.MOBILENO, '') AS CONTACTPERSONNUMBER, L.DELIVERYADDRESS, 'P' AS DELIVERYAT, 'Q' AS RATEAPPLYTO,"
                + " L.RATE AS BASICCOSTPERQTY, A.BASICCOST, L.DISCOUNTPCT AS DISCOUNT, A.RATEAFTERDISC AS BASICCOSTPERQTYAFTERDISCOUNT,"
                + " A.BASICAFTERDISC AS BASICCOSTAFTERDISCOUNT, L.CHARGES1, L.CHARGES2, '0.00' AS VAT, '0.00' AS SERVICETAX,"
                + " A.GSTAMT AS OTHERTAX, A.TOTAL, CASE WHEN P.TDSPERCENT > 0 THEN '194C' ELSE '' END AS BASICTDSSECTION,"
                + " P.TDSPERCENT AS BASICTDSRATE, CASE WHEN P.TDSPERCENT > 0 THEN 'Y' ELSE 'N' END AS TDSAPPLICABLE, 'S' AS MODE,"
                + " 'Y' AS NEWASSET, P.CHILDPO AS ATTACHEDTOCHILDPO, C.USERNAME AS FINALIZEDBY, COALESCE(V.TDS, 0) AS ADVANCEBASICTDSAMT"
                + " FROM FA_PO P JOIN FA_POLINE L ON L.PONO = P.PONO JOIN FA_POLINEAMT A ON A.PK_ID = L.PK_ID"
                + " JOIN MB_USER C ON C.USERID = P.CRTDBY LEFT JOIN MB_USER CU ON CU.PAYTOID = L.CUSTODIANCODE"
                + " LEFT JOIN MB_USER U ON U.USERID = L.USERID"
                + " LEFT JOIN (SELECT PONO, SUM(ADVANCEAMT) AS ADV, SUM(TDSAMT) AS TDS FROM FA_POADVANCE GROUP BY PONO) V ON V.PONO = P.PONO"
                + " WHERE P.PONO = ? ORDER BY L.PK_ID", po.get("PONO"));
        List<Map<String, String>> payments = db.query("SELECT STAGE, PAYMENTIN, CAST(WORKPCT AS VARCHAR) AS WORKCOMPLETIONPERCENTAGE,"
                + " CAST(PCT AS VARCHAR) AS \"VALUE\", CAST(RETENTIONDAYS AS VARCHAR) AS RETENTIONDAYS FROM FA_POPAYMENT"
                + " WHERE PONO = ? ORDER BY PK_ID", po.get("PONO"));
        return Reply.tables(shape(lines, PO_LINE), payments,
                userLog(db, "5104", po.get("PK_ID"), po.get("PODATE"), po.get("CRTDBY")), files(db, po.get("PONO")));
    }

    /** The amounts of each inward: GROSS (received quantity at the order's rate after discount, its share of
        the charges, GST) and TDS at the order's rate on the basic cost. */
    private static final String INWARD_AMOUNTS = "SELECT X.INWARDPK, CAST(SUM(X.BASIC + X.CHARGES + X.GST) AS DECIMAL(14,2)) AS GROSS,"
            + " CAST(SUM(ROUND(X.BASIC * X.TDSPERCENT / 100, 2)) AS DECIMAL(14,2)) AS TDS FROM (" + inwardLineAmounts() + ") X"
            + " GROUP BY X.INWARDPK";

    private static String inwardLineAmounts() {
        return "SELECT IL.PK_ID, IL.INWARDPK, IL.RECEIVEDQTY, PL.QTY AS POQTY, PL.RATE, P.TDSPERCENT, PL.GSTPCT,"
                + " ROUND(IL.RECEIVEDQTY * PL.RATE * (100 - PL.DISCOUNTPCT) / 100, 2) AS BASIC,"
                + " ROUND((PL.CHARGES1 + PL.CHARGES2) * IL.RECEIVEDQTY / PL.QTY, 2) AS CHARGES,"
                + " ROUND((IL.RECEIVEDQTY * PL.RATE * (100 - PL.DISCOUNTPCT) / 100 + (PL.CHARGES1 + PL.CHARGES2) * IL.RECEIVEDQTY / PL.QTY)"
                + " * PL.GSTPCT / 100, 2) AS GST"
                + " FROM FA_INWARDLINE IL JOIN FA_POLINE PL ON PL.PK_ID = IL.POLINEPK JOIN FA_PO P ON P.PONO = PL.PONO";
    }

    private static final String[] INWARD_LINE = {"GROSSINVAMOUNT", "ADVADJAMOUNT", "NETINVAMOUNT", "INPROCESSAMOUNT",
        "PAIDAMOUNT", "ADJTDSAMOUNT", "INVOICENO", "INVOICEDATE", "CHALLANNO", "CHALLANDATE", "EXPECTEDDELIVERYDATE",
        "PROPOSALUNIT", "PROPOSALNO", "ASSETSUBCATEGORY", "ASSETCATEGORY", "ASSETBROADCATEGORY", "ASSETDESCRIPTION",
        "NEWASSET", "SUBUNIT", "SUBUNITLOCATION", "SUBUNITLOCATIONDESCRIPTION", "UOM", "PROPOSALQTY", "POQTY",
        "RECEIVEDQTY", "TOTALPENDINGQTY", "ASSETMFGR", "ASSETMODEL", "ASSETCOST", "BASICCOSTPERQTY", "BASICCOST",
        "VATPERCENT", "VATAMT", "SERVICEPERCENT", "SERVICETAX", "OTHERTAXPERCENT", "OTHERTAX", "RCMAPPLICABLE", "HSNNO",
        "TOTALGST", "GSTTAX", "CGST", "CGSTTAX", "SGST_UGST", "SGST_UGSTTAX", "IGST", "IGSTTAX", "CESS", "CESSTAX",
        "CHARGES1", "CHARGES2", "TDS", "TDSPERCENT", "ESICPERCENT", "ESIC", "NETPAYABLE", "RETENTION", "WCTPERCENT", "WCT",
        "RCMPERCENT", "RCM", "TOTAL", "ADDITION", "DEDUCTION", "CUSTODIANCODE", "CUSTODIANNAME", "LEASEDFROM", "LEASEDTO",
        "DELIVERYUNIT", "MODE", "PROCESSORSPEED", "PROCESSORTYPE", "HARDDISKSIZE", "ADDITIONALHARDDISK",
        "MONITORTYPEANDSIZE", "RAMTYPE", "RAMSIZE", "CDORDVD", "PROPFK", "CAPITALISATION", "PODEVIATION",
        "BASICCOSTPERQTYORIGINAL", "RECEIVEDBY", "RECEIVEDDATE", "STATUS", "RECEIVEDBEFORE", "WORKCOMPLETION",
        "INWARDOFASSET", "TDSAPP", "COMMONUSAGEASSET", "CHARGES1ORIGINAL", "CHARGES2ORIGINAL", "SUBNATURE", "NATURE",
        "WORKCOMPDT", "TOTPENDINGQTYORIGINAL", "RETENTIONPERCENT", "CHILDPO", "CHILDPOASSETCOST", "MAINASSETID",
        "BUYBACKVALUE", "BUYBACKASSETID", "USERID", "USERNAME", "ASSTACCCODE", "TDSBASEDON", "HDNHSNNO", "HDNGST",
        "HDNCGST", "HDNSGST", "HDNIGST", "HDNCESS", "LEASEDCODE", "ORIGINALLEASEDENDDT", "LEASEREMARK", "LEASEDIFFMNT",
        "BASICTDSSECTION", "BASICTDSRATE", "CHARGESTDSSECTION", "CHARGESTDSRATE", "CHARGESTDSAMT", "TOTALTDSAMT",
        "TCSAMOUNT"};

    private static final String[] INWARD_ADVANCE = {"SOURCE", "ADVANCEAMT", "ADJUSTEDAMT", "BALANCEAMT", "CURRENTADJAMT",
        "ADVANCETDSAMT", "ADJUSTEDTDSAMT", "BALANCETDSAMT", "CURRENTADJTDS"};

    private static final String[] INWARD_ASSET = {"DELIVERYUNIT", "ASSETSUBCATEGORY", "ASSETCATEGORY", "ASSETBROADCATEGORY",
        "ASSETDESCRIPTION", "NEWASSET", "CUSTODIANCODE", "CUSTODIANNAME", "USERID", "USERNAME", "QTY", "ASSETCOST",
        "RESIDUALVALUE", "INSTALLATIONDATE", "WARRANTYVALIDUPTODATE", "SERIALNUMBER", "MONITORSERIALNUMBER",
        "OTHERSERIALNUMBER", "PROCESSORSPEED", "PROCESSORTYPE", "HARDDISKSIZE", "ADDITIONALHARDDISK", "MONITORTYPEANDSIZE",
        "RAMTYPE", "RAMSIZE", "CDORDVD", "BASICCOST", "VATAMT", "VATAMTVALUE", "SERVICETAX", "SERVICETAXVALUE", "OTHERTAX",
        "OTHERTAXVALUE", "RCMAPPLICABLE", "HSNNO", "TOTALGST", "GSTTAXVALUE", "CGST", "CGSTTAXVALUE", "SGST_UGST",
        "SGST_UGSTTAXVALUE", "IGST", "IGSTTAXVALUE", "CESS", "CESSTAXVALUE", "CHARGES1", "CHARGES2", "WCT", "WCTVALUE", "RCM",
        "RCMVALUE", "ADDITION", "COMMONUSAGE", "SUBNATURE", "NATURE", "WORKCOMPDT", "ASSETID", "CHILDPOASSETCOST", "ROWNO",
        "UNIQUECODE", "HDNHSNNO", "HDNGST", "HDNCGST", "HDNSGST", "HDNIGST", "HDNCESS", "DELAYREMARK"};

    /** FA_AssetInwardEntryDetails: TABLE0 the inward's header, TABLE1 its invoice lines, TABLE2 the order's
        advances and what this invoice adjusts of them, TABLE3 the assets it brings in, TABLE4 its log,
        TABLE5 its documents. */
    static JsonObject inward(Request request) throws Exception {
        request.user();
        Db db = request.db();
        Map<String, String> inward = db.first("SELECT W.PK_ID, W.PONO, W.INVOICENO, W.CRTDBY, W.RECEIVEDDT, W.ADVADJAMT"
                + " FROM FA_INWARD W WHERE CAST(W.PK_ID AS VARCHAR) = ? OR (W.PONO = ? AND W.INVOICENO = ?)",
                request.get("P_pkid"), request.get("P_PONo"), request.get("P_InvoiceNo"));
        if (inward == null) {
            return Reply.error("Inward of invoice " + request.get("P_InvoiceNo") + " not found");
        }
        Integer pk = Integer.valueOf(inward.get("PK_ID"));
        List<Map<String, String>> header = db.query("SELECT FORMATDATETIME(W.INVOICEDT, 'dd/MM/yyyy') AS INVOICEDT,"
                + " FORMATDATETIME(W.RECEIVEDDT, 'dd/MM/yyyy') AS INVOICERECEIVEDDATE, W.CREDITNOTEAMT, P.GSTIN AS GSTNO,"
                + " FORMATDATETIME(P.PODATE, 'dd/MM/yyyy') AS PODT, P.VENDORCODE AS VENDORSHRTDESCR, P.VENDORNAME AS NAME, W.STATFLAG"
                + " FROM FA_INWARD W JOIN FA_PO P ON P.PONO = W.PONO WHERE W.PK_ID = ?", pk);
        List<Map<String, String>> lines = db.query("SELECT T.GROSS AS GROSSINVAMOUNT, W.ADVADJAMT AS ADVADJAMOUNT,"
                + " CAST(T.GROSS - W.ADVADJAMT - T.TDS AS DECIMAL(14,2)) AS NETINVAMOUNT,"
                + " CASE W.STATFLAG WHEN 'A' THEN CAST(T.GROSS - W.ADVADJAMT - T.TDS AS DECIMAL(14,2)) ELSE 0 END AS INPROCESSAMOUNT,"
                + " '0.00' AS PAIDAMOUNT, T.TDS AS ADJTDSAMOUNT, W.INVOICENO, FORMATDATETIME(W.INVOICEDT, 'dd/MM/yyyy') AS INVOICEDATE,"
                + " W.CHALLANNO, FORMATDATETIME(W.RECEIVEDDT, 'dd/MM/yyyy') AS CHALLANDATE, P.UNIT AS PROPOSALUNIT, PL.PROPOSALNO,"
                + " PL.SUBCATEGORY AS ASSETSUBCATEGORY, PL.CATEGORY AS ASSETCATEGORY, PL.BROADCATEGORY AS ASSETBROADCATEGORY,"
                + " PL.ASSETDESCR AS ASSETDESCRIPTION, 'Y' AS NEWASSET, PL.UOM, CAST(PL.QTY AS VARCHAR) AS PROPOSALQTY,"
                + " CAST(PL.QTY AS VARCHAR) AS POQTY, CAST(X.RECEIVEDQTY AS VARCHAR) AS RECEIVEDQTY,"
                + " CAST(PL.QTY - (SELECT SUM(RECEIVEDQTY) FROM FA_INWARDLINE WHERE POLINEPK = PL.PK_ID) AS VARCHAR) AS TOTALPENDINGQTY,"
                + " PL.MFGR AS ASSETMFGR, PL.MODEL AS ASSETMODEL, CAST(X.BASIC + X.CHARGES + X.GST AS DECIMAL(14,2)) AS ASSETCOST,"
                + " PL.RATE AS BASICCOSTPERQTY, CAST(X.BASIC AS DECIMAL(14,2)) AS BASICCOST, 'N' AS RCMAPPLICABLE, PL.HSNNO,"
                + " PL.GSTPCT AS TOTALGST, CAST(X.GST AS DECIMAL(14,2)) AS GSTTAX, CAST(PL.GSTPCT / 2 AS DECIMAL(5,2)) AS CGST,"
                + " CAST(X.GST / 2 AS DECIMAL(14,2)) AS CGSTTAX, CAST(PL.GSTPCT / 2 AS DECIMAL(5,2)) AS SGST_UGST,"
                + " CAST(X.GST / 2 AS DECIMAL(14,2)) AS SGST_UGSTTAX, '0.00' AS IGST, '0.00' AS IGSTTAX,"
                + " CAST(X.CHARGES AS DECIMAL(14,2)) AS CHARGES1, '0.00' AS CHARGES2,"
                + " CAST(ROUND(X.BASIC * X.TDSPERCENT / 100, 2) AS DECIMAL(14,2)) AS TDS, X.TDSPERCENT,"
                + " CAST(X.BASIC + X.CHARGES + X.GST - ROUND(X.BASIC * X.TDSPERCENT / 100, 2) AS DECIMAL(14,2)) AS NETPAYABLE,"
                + " CAST(X.BASIC + X.CHARGES + X.GST AS DECIMAL(14,2)) AS TOTAL, PL.CUSTODIANCODE,"
                + " COALESCE(CU.USERNAME, '') AS CUSTODIANNAME, P.UNIT AS DELIVERYUNIT, 'S' AS MODE, CAST(PL.PK_ID AS VARCHAR) AS PROPFK,"
                + " PL.RATE AS BASICCOSTPERQTYORIGINAL, C.USERNAME AS RECEIVEDBY, FORMATDATETIME(W.RECEIVEDDT, 'dd/MM/yyyy') AS RECEIVEDDATE,"
                + " W.STATFLAG AS STATUS, P.SUBNATURE, 'CAPITAL' AS NATURE, P.CHILDPO, PL.USERID,"
                + " COALESCE(U.USERNAME, '') AS USERNAME, PL.HSNNO AS HDNHSNNO, PL.GSTPCT AS HDNGST,"
                + " CAST(ROUND(X.BASIC * X.TDSPERCENT / 100, 2) AS DECIMAL(14,2)) AS TOTALTDSAMT"
                + " FROM (" + inwardLineAmounts() + ") X JOIN FA_INWARD W ON W.PK_ID = X.INWARDPK"
                + " JOIN FA_INWARDLINE IL ON IL.PK_ID = X.PK_ID JOIN FA_POLINE PL ON PL.PK_ID = IL.POLINEPK"
                + " JOIN FA_PO P ON P.PONO = W.PONO JOIN (" + INWARD_AMOUNTS + ") T ON T.INWARDPK = W.PK_ID"
                + " JOIN MB_USER C ON C.USERID = W.CRTDBY LEFT JOIN MB_USER CU ON CU.PAYTOID = PL.CUSTODIANCODE"
                + " LEFT JOIN MB_USER U ON U.USERID = PL.USERID WHERE W.PK_ID = ? ORDER BY X.PK_ID", pk);
        List<Map<String, String>> advances = new ArrayList<>();
        java.math.BigDecimal toAdjust = new java.math.BigDecimal(inward.get("ADVADJAMT"));
        for (Map<String, String> advance : db.query("SELECT SOURCE, ADVANCEAMT, ADJUSTEDAMT,"
                + " CAST(ADVANCEAMT - ADJUSTEDAMT AS DECIMAL(14,2)) AS BALANCEAMT, TDSAMT AS ADVANCETDSAMT,"
                + " ADJUSTEDTDS AS ADJUSTEDTDSAMT, CAST(TDSAMT - ADJUSTEDTDS AS DECIMAL(14,2)) AS BALANCETDSAMT"
                + " FROM FA_POADVANCE WHERE PONO = ? ORDER BY PK_ID", inward.get("PONO"))) {
            java.math.BigDecimal balance = new java.math.BigDecimal(advance.get("BALANCEAMT"));
            java.math.BigDecimal adjusted = balance.min(toAdjust);
            toAdjust = toAdjust.subtract(adjusted);
            advance.put("CURRENTADJAMT", adjusted.toPlainString());
            advance.put("CURRENTADJTDS", balance.signum() == 0 ? "0.00" : new java.math.BigDecimal(advance.get("BALANCETDSAMT"))
                    .multiply(adjusted).divide(balance, 2, java.math.RoundingMode.HALF_UP).toPlainString());
            advances.add(advance);
        }
        List<Map<String, String>> assets = db.query("SELECT P.UNIT AS DELIVERYUNIT, PL.SUBCATEGORY AS ASSETSUBCATEGORY,"
                + " PL.CATEGORY AS ASSETCATEGORY, PL.BROADCATEGORY AS ASSETBROADCATEGORY, PL.ASSETDESCR AS ASSETDESCRIPTION,"
                + " 'Y' AS NEWASSET, PL.CUSTODIANCODE, COALESCE(CU.USERNAME, '') AS CUSTODIANNAME, PL.USERID,"
                + " COALESCE(U.USERNAME, '') AS USERNAME, '1' AS QTY,"
                + " CAST(ROUND((X.BASIC + X.CHARGES + X.GST) / X.RECEIVEDQTY, 2) AS DECIMAL(14,2)) AS ASSETCOST,"
                + " CAST(ROUND((X.BASIC + X.CHARGES + X.GST) / X.RECEIVEDQTY * 5 / 100, 2) AS DECIMAL(14,2)) AS RESIDUALVALUE,"
                + " FORMATDATETIME(A.INSTALLATIONDATE, 'dd/MM/yyyy') AS INSTALLATIONDATE,"
                + " FORMATDATETIME(A.WARRANTYUPTO, 'dd/MM/yyyy') AS WARRANTYVALIDUPTODATE, A.SERIALNUMBER,"
                + " CAST(ROUND(X.BASIC / X.RECEIVEDQTY, 2) AS DECIMAL(14,2)) AS BASICCOST, 'N' AS RCMAPPLICABLE, PL.HSNNO,"
                + " PL.GSTPCT AS TOTALGST, CAST(ROUND(X.GST / X.RECEIVEDQTY, 2) AS DECIMAL(14,2)) AS GSTTAXVALUE,"
                + " CAST(PL.GSTPCT / 2 AS DECIMAL(5,2)) AS CGST, CAST(ROUND(X.GST / X.RECEIVEDQTY / 2, 2) AS DECIMAL(14,2)) AS CGSTTAXVALUE,"
                + " CAST(PL.GSTPCT / 2 AS DECIMAL(5,2)) AS SGST_UGST,"
                + " CAST(ROUND(X.GST / X.RECEIVEDQTY / 2, 2) AS DECIMAL(14,2)) AS SGST_UGSTTAXVALUE,"
                + " CAST(ROUND(X.CHARGES / X.RECEIVEDQTY, 2) AS DECIMAL(14,2)) AS CHARGES1, 'N' AS COMMONUSAGE, P.SUBNATURE,"
                + " 'CAPITAL' AS NATURE, CAST(ROW_NUMBER() OVER (ORDER BY A.PK_ID) AS VARCHAR) AS ROWNO, A.UNIQUECODE,"
                + " PL.HSNNO AS HDNHSNNO, PL.GSTPCT AS HDNGST"
                + " FROM FA_INWARDASSET A JOIN (" + inwardLineAmounts() + ") X ON X.PK_ID = A.INWARDLINEPK"
                + " JOIN FA_INWARDLINE IL ON IL.PK_ID = X.PK_ID JOIN FA_POLINE PL ON PL.PK_ID = IL.POLINEPK"
                + " JOIN FA_PO P ON P.PONO = PL.PONO LEFT JOIN MB_USER CU ON CU.PAYTOID = PL.CUSTODIANCODE"
                + " LEFT JOIN MB_USER U ON U.USERID = PL.USERID WHERE X.INWARDPK = ? ORDER BY A.PK_ID", pk);
        return Reply.tables(header, shape(lines, INWARD_LINE), shape(advances, INWARD_ADVANCE), shape(assets, INWARD_ASSET),
                userLog(db, "5107", inward.get("PK_ID"), inward.get("RECEIVEDDT"), inward.get("CRTDBY")),
                files(db, inward.get("INVOICENO")));
    }

    /** A work completion's amounts: GROSS, the claimed percentage of the order's basic cost, and TDS on it. */
    private static final String WORK_AMOUNTS = "SELECT WC.PK_ID,"
            + " CAST(ROUND(SUM(A.BASICAFTERDISC) * WC.WORKPCT / 100, 2) AS DECIMAL(14,2)) AS GROSS,"
            + " CAST(ROUND(SUM(A.BASICAFTERDISC) * WC.WORKPCT / 100 * P.TDSPERCENT / 100, 2) AS DECIMAL(14,2)) AS TDS"
            + " FROM FA_WORKCOMPLETION WC JOIN FA_PO P ON P.PONO = WC.PONO JOIN FA_POLINEAMT A ON A.PONO = WC.PONO"
            + " GROUP BY WC.PK_ID, WC.WORKPCT, P.TDSPERCENT";

    /** FA_AssetWorkCompletionEntry: TABLE0 the order's lines with the work completion claimed on it (the one
        in approval, else the latest), TABLE1 its log, TABLE2 the order's documents. */
    static JsonObject workCompletion(Request request) throws Exception {
        request.user();
        Db db = request.db();
        Map<String, String> work = db.first("SELECT PK_ID, PONO, CRTDBY, WORKDATE FROM FA_WORKCOMPLETION WHERE PONO = ?"
                + " ORDER BY CASE STATFLAG WHEN 'A' THEN 0 ELSE 1 END, PK_ID DESC FETCH FIRST 1 ROW ONLY", request.get("P_PONo"));
        if (work == null) {
            return Reply.error("No work completion for " + request.get("P_PONo"));
        }
        Integer pk = Integer.valueOf(work.get("PK_ID"));
        List<Map<String, String>> lines = db.query("SELECT FORMATDATETIME(P.PODATE, 'dd/MM/yyyy') AS PODT, L.PK_ID AS PKID,"
                + " D.PK_ID AS WRKCOMPPKID, P.VENDORCODE AS VENDORSHRTDESCR, P.VENDORNAME AS NAME, P.UNIT AS DELIVERYUNIT,"
                + " P.UNIT AS PROPOSALUNIT, L.PROPOSALNO, L.SUBCATEGORY AS ASSETSUBCATEGORY, L.CATEGORY AS ASSETCATEGORY,"
                + " L.BROADCATEGORY AS ASSETBROADCATEGORY, L.ASSETDESCR AS ASSETDESCRIPTION, L.UOM,"
                + " CAST(L.QTY AS VARCHAR) AS PROPOSALQTY, CAST(D.WORKPCT AS VARCHAR) AS WORKCOMPLPERCENT,"
                + " CAST(COALESCE((SELECT MAX(WORKPCT) FROM FA_WORKCOMPLETION WHERE PONO = D.PONO AND STATFLAG = 'L'"
                + " AND PK_ID <> D.PK_ID), 0) AS VARCHAR) AS WORKCOMPLPERCENTP,"
                + " FORMATDATETIME(D.WORKDATE, 'dd/MM/yyyy') AS WORKCOMPLETIONDATE, L.MFGR AS ASSETMFGR, L.MODEL AS ASSETMODEL,"
                + " 'S' AS MODE, L.RATE AS BASICCOSTPERQTY, A.BASICAFTERDISC AS BASICCOST, D.STATFLAG,"
                + " CASE D.STATFLAG WHEN 'A' THEN 'Pending for approval' WHEN 'L' THEN 'Approved' WHEN 'R' THEN 'Rejected'"
                + " WHEN 'V' THEN 'Sent for revision' ELSE 'Entered' END AS APPRVLSTATUS,"
                + " FORMATDATETIME(D.WORKDATE, 'dd/MM/yyyy') AS HDNDATE"
                + " FROM FA_WORKCOMPLETION D JOIN FA_PO P ON P.PONO = D.PONO JOIN FA_POLINE L ON L.PONO = P.PONO"
                + " JOIN FA_POLINEAMT A ON A.PK_ID = L.PK_ID WHERE D.PK_ID = ? ORDER BY L.PK_ID", pk);
        return Reply.tables(lines, userLog(db, "5106", work.get("PK_ID"), work.get("WORKDATE"), work.get("CRTDBY")),
                files(db, work.get("PONO")));
    }

    /** FA_AssetSplitDetails: TABLE0 the asset being split, TABLE1 the assets it is split into (each with its
        share of the asset's value). */
    static JsonObject split(Request request) throws Exception {
        request.user();
        Db db = request.db();
        Map<String, String> split = db.first("SELECT PK_ID FROM FA_SPLIT WHERE CAST(PK_ID AS VARCHAR) = ?"
                + " OR (ASSETID = ? AND STATFLAG = 'A') ORDER BY PK_ID DESC FETCH FIRST 1 ROW ONLY",
                request.get("P_pkid"), request.get("P_AssetID"));
        if (split == null) {
            return Reply.error("No split of asset " + request.get("P_AssetID"));
        }
        Integer pk = Integer.valueOf(split.get("PK_ID"));
        List<Map<String, String>> header = db.query("SELECT A.SUBCATEGORY AS SUBCATESHRTDESCR, A.CATEGORY AS CATESHRTDESCR,"
                + " A.BROADCATEGORY AS BROADCATESHRTDESCR, A.ASSETDESCR AS ASSETDESC, '' AS LEASEDFROMDDT, '' AS LEASEDTO,"
                + " CAST(A.QTY AS VARCHAR) AS QTY1, A.INVOICENO AS INVOICENOO, COALESCE(FORMATDATETIME(A.INVOICEDT, 'dd/MM/yyyy'), '') AS INVOICEDT,"
                + " A.ASSETVALUE AS ASSTVALUE1, A.ACTTYPE AS ACTTYPESHRTDESC, D.STATFLAG AS STATUS, " + STATUS_TEXT + " AS APPRVLSTATUS,"
                + " A.NATURE, D.REMARKS AS APPROVALREMARKS"
                + " FROM FA_SPLIT D JOIN FA_ASSET A ON A.ASSETID = D.ASSETID WHERE D.PK_ID = ?", pk);
        List<Map<String, String>> parts = db.query("SELECT CAST(L.PK_ID AS VARCHAR) AS PK_ID, L.SUBCATEGORY AS SUBCATEGORYSHRTDESCR,"
                + " L.CATEGORY AS CATESHRTDESCR, L.BROADCATEGORY AS BROADCATEGORYSHRTDESCR, L.ASSETDESCR,"
                + " CAST(L.SPLITQTY AS VARCHAR) AS SPLITQUANTITY,"
                + " CAST(ROUND(A.ASSETVALUE * L.SPLITQTY / A.QTY, 2) AS DECIMAL(14,2)) AS SPLITVALUE, D.STATFLAG AS STATUS,"
                + STATUS_TEXT + " AS APPRVLSTATUS"
                + " FROM FA_SPLITLINE L JOIN FA_SPLIT D ON D.PK_ID = L.SPLITPK JOIN FA_ASSET A ON A.ASSETID = D.ASSETID"
                + " WHERE D.PK_ID = ? ORDER BY L.PK_ID", pk);
        return Reply.tables(header, parts);
    }

    /** FA_RecurringExpenseChecklist: TABLE0 the batch's lines with their taxes (CGST and SGST within the state,
        IGST otherwise), TDS and net payable; TABLE1 its log, TABLE2 its documents. */
    static JsonObject recurringChecklist(Request request) throws Exception {
        request.user();
        Db db = request.db();
        Map<String, String> batch = db.first("SELECT PK_ID, BATCHNUMBER, BATCHDT, CRTDBY FROM FA_RECBATCH WHERE BATCHNUMBER = ?",
                request.get("P_BatchNo"));
        if (batch == null) {
            return Reply.error("Batch " + request.get("P_BatchNo") + " not found");
        }
        Integer pk = Integer.valueOf(batch.get("PK_ID"));
        List<Map<String, String>> lines = db.query("SELECT B.STATENAME, B.STATECODE, L.ASSETID, A.SUBCATEGORY AS ASSETSUBCATEGORY,"
                + " L.HSNNO, B.GSTNO, A.ASSETDESCR, B.BATCHNUMBER, B.PONO, FORMATDATETIME(B.BATCHDT, 'dd/MM/yyyy') AS BILLINGDATE,"
                + " L.BASICCOST, '0.00' AS VATAMT, '0.00' AS SERVICETAX, L.GSTPCT AS GSTPERCENT, G.GST AS GSTAMOUNT,"
                + " CASE WHEN G.INSTATE THEN CAST(L.GSTPCT / 2 AS DECIMAL(5,2)) ELSE 0 END AS CGSTPERCENT,"
                + " CASE WHEN G.INSTATE THEN CAST(G.GST / 2 AS DECIMAL(14,2)) ELSE 0 END AS CGSTAMOUNT,"
                + " CASE WHEN G.INSTATE THEN CAST(L.GSTPCT / 2 AS DECIMAL(5,2)) ELSE 0 END AS SGST_UGSTPERCENT,"
                + " CASE WHEN G.INSTATE THEN CAST(G.GST / 2 AS DECIMAL(14,2)) ELSE 0 END AS SGST_UGSTAMOUNT,"
                + " CASE WHEN G.INSTATE THEN 0 ELSE L.GSTPCT END AS IGSTPERCENT, CASE WHEN G.INSTATE THEN 0 ELSE G.GST END AS IGSTAMOUNT,"
                + " '0.00' AS CESSPERCENT, '0.00' AS CESSAMOUNT, '0.00' AS OTHERTAX, '0.00' AS CHARGES1, '0.00' AS CHARGES2,"
                + " '0.00' AS ADDITION, CAST(L.BASICCOST + G.GST AS DECIMAL(14,2)) AS TOTAL, '0.00' AS DEDUCTION, G.TDS,"
                + " '0.00' AS WCT, '0.00' AS RCM, CAST(L.BASICCOST + G.GST - G.TDS AS DECIMAL(14,2)) AS NETPAYABLE, L.REMARKS,"
                + " CAST(L.CURRENTREADING AS VARCHAR) AS CURRENTREADING, B.VENDORNAME AS VENDORFAVOUR, B.UNIT AS UNOUNIT,"
                + " FORMATDATETIME(L.FROMDATE, 'dd/MM/yyyy') AS FROMDATE1, FORMATDATETIME(L.TODATE, 'dd/MM/yyyy') AS TODATE1,"
                + " FORMATDATETIME(L.TODATE, 'dd/MM/yyyy') AS CURRENTREADINGDATE, CAST(L.BASICCOST + G.GST AS DECIMAL(14,2)) AS TOTALAMT,"
                + " L.BASICCOST AS BASICVATAMT, CAST(DATEDIFF('DAY', L.FROMDATE, L.TODATE) + 1 AS VARCHAR) AS NOOFDAYS,"
                + " '0' AS BILLABLECOPIESVAT, FORMATDATETIME(L.FROMDATE, 'MMM yyyy') || ' - ' || FORMATDATETIME(L.TODATE, 'MMM yyyy')"
                + " AS BILLINGPERIOD, 'N' AS RCMAPPLICABLE, B.PAYMODE, B.PAYLOCATION, '' AS EMPCODE, B.INVOICENO,"
                + " FORMATDATETIME(B.INVOICEDATE, 'dd/MM/yyyy') AS INVOICEDATE, B.VENDORCODE, B.UNIT AS UNITSHRTDESCR,"
                + " CAST(L.PK_ID AS VARCHAR) AS GST_PKID"
                + " FROM FA_RECLINE L JOIN FA_RECBATCH B ON B.PK_ID = L.BATCHPK JOIN FA_ASSET A ON A.ASSETID = L.ASSETID"
                + " JOIN (SELECT R.PK_ID, CAST(ROUND(R.BASICCOST * R.GSTPCT / 100, 2) AS DECIMAL(14,2)) AS GST,"
                + " CAST(ROUND(R.BASICCOST * RB.TDSPERCENT / 100, 2) AS DECIMAL(14,2)) AS TDS, SUBSTRING(RB.GSTNO, 1, 2) = RB.STATECODE AS INSTATE"
                + " FROM FA_RECLINE R JOIN FA_RECBATCH RB ON RB.PK_ID = R.BATCHPK) G ON G.PK_ID = L.PK_ID"
                + " WHERE B.PK_ID = ? ORDER BY L.PK_ID", pk);
        return Reply.tables(lines, userLog(db, "5343", batch.get("PK_ID"), batch.get("BATCHDT"), batch.get("CRTDBY")),
                files(db, batch.get("BATCHNUMBER")));
    }

    /** A document's log: its creation, then each step acted on. */
    private static List<Map<String, String>> userLog(Db db, String menu, String docPk, String created, String createdBy)
            throws SQLException {
        return db.query("SELECT CAST(ROW_NUMBER() OVER (ORDER BY T.ACTEDON, T.SEQ) AS VARCHAR) AS PK_ID, T.ACTION,"
                + " FORMATDATETIME(T.ACTEDON, 'dd/MM/yyyy HH:mm') AS \"DATE\", U.USERID, U.USERNAME, U.EMPROLE AS ROLE, U.DESIGNATION,"
                + " T.REMARKS FROM (SELECT 'Created' AS ACTION, CAST(CAST(? AS DATE) AS TIMESTAMP) AS ACTEDON, 0 AS SEQ,"
                + " CAST(? AS VARCHAR(20)) AS USERID, '' AS REMARKS"
                + " UNION ALL SELECT CASE STATUS WHEN 'A' THEN 'Approved' WHEN 'R' THEN 'Rejected' ELSE 'Sent for revision' END,"
                + " ACTIONDATE, SEQ, APPROVERID, REMARKS FROM FA_APPROVALSTEP"
                + " WHERE MENUSLNO = ? AND CAST(DOCPK AS VARCHAR) = ? AND STATUS IN ('A', 'R', 'V')) T"
                + " JOIN MB_USER U ON U.USERID = T.USERID", created, createdBy, menu, docPk);
    }

    /** The documents attached to a document number (VOUCHERFILE). */
    private static List<Map<String, String>> files(Db db, String voucherId) throws SQLException {
        return db.query("SELECT CAST(PK_ID AS VARCHAR) AS PK_ID, CAST(VOUCHERPKID AS VARCHAR) AS VOUCHERPKID, VOUCHERID, FILENAME,"
                + " FILEPATH, FILEEXTENSION, USERID FROM VOUCHERFILE WHERE VOUCHERID = ? ORDER BY PK_ID", voucherId);
    }

    // ---------------------------------------------------------------------------------------------
    // Existing and excess assets, verification
    // ---------------------------------------------------------------------------------------------

    /** MB_ExistAssetDetails: SS the assets of the sub-category the unit already has; SX the idle (excess)
        assets of the sub-category anywhere in the user's company, which could be moved instead of bought. */
    static JsonObject existingAssets(Request request) throws Exception {
        String user = request.user();
        Db db = request.db();
        String where;
        List<Object> args = new ArrayList<>();
        args.add(request.get("P_SubCateShrtDesc"));
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "SS":
                where = " AND A.UNIT = ?";
                args.add(request.get("P_UnitShrtDesc"));
                break;
            case "SX":
                where = " AND A.EXCESS = 'Y' AND A.COMPANY = (SELECT COMPANY FROM MB_USER WHERE USERID = ?)";
                args.add(user);
                break;
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
        List<Map<String, String>> rows = db.query("SELECT A.PONO AS PURCHASEORDERNO,"
                + " COALESCE(FORMATDATETIME(A.PODATE, 'dd/MM/yyyy'), '') AS PURCHASEORDERDATE, A.ASSETDESCR, A.SUBCATEGORY,"
                + " A.ASSETID, A.BROADCATEGORY, A.UNIT, A.CATEGORY, A.USERID, A.CUSTODIANCODE"
                + " FROM FA_ASSET A WHERE A.SUBCATEGORY = ?" + where + " ORDER BY A.ASSETID", args.toArray());
        if (rows.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(rows);
    }

    /** MB_AssetVerified_Barcode: SV the asset of a scanned code; I record it as found in an open lot of its unit. */
    static JsonObject verification(Request request) throws Exception {
        String user = request.user();
        Db db = request.db();
        String assetId = request.get("P_Assetid").trim();
        Map<String, String> asset = db.first("SELECT ASSETID, COMPANY, UNIT AS UNITSHRTDESCR, ASSETDESCR,"
                + " SUBCATEGORY AS SUBCATEGORYSHRTDESCR, SERIALNUMBER, ASSETVALUE,"
                + " FORMATDATETIME(INSTALLATIONDT, 'dd/MM/yyyy') AS INSTALLATIONDT, CAST(QTY AS VARCHAR) AS QTY"
                + " FROM FA_ASSET WHERE ASSETID = ?", assetId);
        if (asset == null) {
            return Reply.error("Asset " + assetId + " is not in the asset register");
        }
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "SV":
                asset.remove("COMPANY");
                return Reply.tables(Reply.rows(asset));
            case "I": {
                String lot = request.get("P_lotNo").trim();
                Map<String, String> open = db.first("SELECT UNIT, STATUS FROM FA_LOT WHERE LOTNO = ? AND COMPANY = ?",
                        lot, asset.get("COMPANY"));
                if (open == null || !open.get("STATUS").equals("O")) {
                    return Reply.error("Lot " + lot + " is not open for verification");
                }
                if (!open.get("UNIT").equals(asset.get("UNITSHRTDESCR"))) {
                    return Reply.error("Asset " + assetId + " belongs to unit " + asset.get("UNITSHRTDESCR")
                            + ", not to the unit of lot " + lot);
                }
                if (db.value("SELECT PK_ID FROM FA_VERIFICATION WHERE ASSETID = ? AND LOTNO = ?", assetId, lot) != null) {
                    return Reply.error("Asset " + assetId + " is already verified in lot " + lot);
                }
                db.update("INSERT INTO FA_VERIFICATION (ASSETID, LOTNO, VERIFYDATE, AVAILABLE, REMARKS, USERID)"
                        + " VALUES (?, ?, ?, ?, ?, ?)", assetId, lot, request.get("P_PhysicalVeriDate").trim().split(" ")[0],
                        request.get("P_Available"), request.get("P_Remarks"), user);
                return Reply.tables(Reply.rows(Reply.row("COLUMN1", "SUCCESS",
                        "COLUMN2", "Asset " + assetId + " verified in lot " + lot)));
            }
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** Lookup FAMS_LotNo1: the open verification lots of a company (ParamStr1) and unit (ParamStr2). */
    static JsonObject lots(Request request) throws Exception {
        request.user();
        Map<String, String> params = xmlRows(request.get("P_strXML"), "Table").stream().findFirst().orElse(Map.of());
        return Reply.help(request.db().query("SELECT LOTNO, DESCR FROM FA_LOT WHERE STATUS = 'O' AND COMPANY = ? AND UNIT = ?"
                + " ORDER BY LOTNO", params.getOrDefault("PARAMSTR1", ""), params.getOrDefault("PARAMSTR2", "")),
                "Lot No", "Description");
    }

    // ---------------------------------------------------------------------------------------------
    // Shapes
    // ---------------------------------------------------------------------------------------------

    /** The rows with exactly these columns, in this order: a column the data has no value for is blank. */
    static List<Map<String, String>> shape(List<Map<String, String>> rows, String... columns) {
        List<Map<String, String>> shaped = new ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, String> out = new LinkedHashMap<>();
            for (String column : columns) {
                out.put(column, row.getOrDefault(column, ""));
            }
            shaped.add(out);
        }
        return shaped;
    }

    /** The rows of an XML data set the app sends (<Dataset><Table><Name>value</Name>...</Table>...</Dataset>),
        element names upper-cased. */
    static List<Map<String, String>> xmlRows(String xml, String rowTag) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        if (xml.trim().isEmpty()) {
            return rows;
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        NodeList tables = root.getElementsByTagName(rowTag);
        for (int i = 0; i < tables.getLength(); i++) {
            Map<String, String> row = new LinkedHashMap<>();
            for (Node node = tables.item(i).getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    row.put(node.getNodeName().toUpperCase(Locale.ROOT), node.getTextContent());
                }
            }
            rows.add(row);
        }
        return rows;
    }
}
