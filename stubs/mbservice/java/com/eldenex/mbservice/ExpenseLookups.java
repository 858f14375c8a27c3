/* The backend stand-in (stubs/mbservice), for running the app here: the lookups (MB_HelpMaster, by
   P_ColumnName) of the expense booking screens: TravelRequisition_Activity, dialog.ExpensesDetails,
   dialog.PaymentDetails, dialog.OCR and dialog.ExistingVoucherFilter. P_strXML carries pValue (the text
   searched for, % as wildcard) and ParamStr1..6; the columns of a row are the lookup's Col1, Col2, ... */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

final class ExpenseLookups {
    private ExpenseLookups() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_HelpMaster", "EXP_TrvSubcategory", ExpenseLookups::subcategories);
        server.json("MB_HelpMaster", "EXP_ExpPurpose", ExpenseLookups::purposes);
        server.json("MB_HelpMaster", "EXP_City", ExpenseLookups::cities);
        server.json("MB_HelpMaster", "EXP_ExpTrvMode", ExpenseLookups::travelModes);
        server.json("MB_HelpMaster", "EXP_CostCenter", ExpenseLookups::costCenters);
        server.json("MB_HelpMaster", "EXP_ProductCode", ExpenseLookups::productCodes);
        server.json("MB_HelpMaster", "EXP_paymodefetch", ExpenseLookups::payModes);
        server.json("MB_HelpMaster", "EXP_BankAccNoforotherbkg", ExpenseLookups::bankAccounts);
        server.json("MB_HelpMaster", "EXP_WithTRNo", ExpenseLookups::travelRequests);
        server.json("MB_HelpMaster", "EXP_TourCity", ExpenseLookups::tourCities);
    }

    /** The lookup's parameters: PVALUE (as a LIKE pattern, % when empty), PARAMSTR1 .. PARAMSTR6. */
    private static Map<String, String> params(Request request) throws Exception {
        request.user();
        List<Map<String, String>> tables = ExpenseMethods.xmlTables(request.get("P_strXML"));
        Map<String, String> params = tables.isEmpty() ? new HashMap<>() : tables.get(0);
        String value = params.getOrDefault("PVALUE", "").trim();
        params.put("PVALUE", value.isEmpty() ? "%" : value.toUpperCase(Locale.ROOT));
        return params;
    }

    private static String param(Map<String, String> params, int index) {
        return params.getOrDefault("PARAMSTR" + index, "").trim();
    }

    /** EXP_TrvSubcategory (ParamStr3: the voucher type): the sub-categories with their finance settings. */
    static JsonObject subcategories(Request request) throws Exception {
        Map<String, String> p = params(request);
        List<Map<String, String>> rows = request.db().query("SELECT S.SHRTDESCR, S.DESCR, S.LOCATIONCLASSIFICATIONAPPL, S.TRVMODEAPP,"
                + " S.TABLELIMITAMT, S.SHARINGAPPL, S.LIMITAPP, S.LIMITRES, S.SCANATTACHED, S.MOBDOC, S.POLICYAPP,"
                + " COALESCE(P.DESCR, '') AS PURPOSEDESC, S.EXPPURPOSE, S.GSTAPPL FROM EXP_SUBCATEGORY S"
                + " LEFT JOIN EXP_PURPOSE P ON P.SHRTDESCR = S.EXPPURPOSE WHERE S.VOUCHERTYPE = ?"
                + " AND (S.SHRTDESCR LIKE ? OR S.DESCR LIKE ?) ORDER BY S.SEQNO", param(p, 3).toUpperCase(Locale.ROOT), p.get("PVALUE"), p.get("PVALUE"));
        return Reply.help(rows, "Sub Category", "Description", "hdnLocationClassificationAppl", "hdnTrvModeApp", "hdnTableLimitAmt",
                "hdnSharingAppl", "hdnLimitApp", "hdnLimitRes", "hdnScanAttached", "hdnMobDoc", "hdnPolicyApp", "Purpose",
                "hdnPurpose", "hdnGSTAppl");
    }

    /** EXP_ExpPurpose (ParamStr2: the voucher type): the purposes of that type, with their HSN (1000: no GST). */
    static JsonObject purposes(Request request) throws Exception {
        Map<String, String> p = params(request);
        List<Map<String, String>> rows = request.db().query("SELECT SHRTDESCR, DESCR, HSNNO FROM EXP_PURPOSE"
                + " WHERE ',' || VOUCHERTYPE || ',' LIKE ? AND (UPPER(DESCR) LIKE ? OR SHRTDESCR LIKE ?) ORDER BY DESCR",
                "%," + param(p, 2).toUpperCase(Locale.ROOT) + ",%", p.get("PVALUE"), p.get("PVALUE"));
        return Reply.help(rows, "Purpose", "Description", "hdnHSNNo");
    }

    /** EXP_City (ParamStr1: the sub-category; ParamStr5/6: the days of the expense): the cities with their class,
        the sub-category's daily limit in that class and the limit for those days. */
    static JsonObject cities(Request request) throws Exception {
        Map<String, String> p = params(request);
        long days = 1;
        if (!param(p, 5).isEmpty() && !param(p, 6).isEmpty()) {
            days = ChronoUnit.DAYS.between(ExpenseMethods.parseDate(param(p, 5)), ExpenseMethods.parseDate(param(p, 6))) + 1;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> city : request.db().query("SELECT C.CITY, C.STATENAME, C.CLASS, COALESCE(L.DAILYLIMIT, 0) AS DAILYLIMIT"
                + " FROM EXP_CITY C LEFT JOIN EXP_CITYLIMIT L ON L.CLASS = C.CLASS AND L.EXPSUBCATEGORY = ? WHERE C.CITY LIKE ? ORDER BY C.CITY",
                param(p, 1), p.get("PVALUE"))) {
            BigDecimal daily = ExpenseMethods.money(city.get("DAILYLIMIT"));
            rows.add(Reply.row("CITY", city.get("CITY"), "STATENAME", city.get("STATENAME"), "CLASS", city.get("CLASS"),
                    "DAILYLIMIT", XmlRows.text(daily),
                    "LIMIT", XmlRows.text(daily.multiply(BigDecimal.valueOf(Math.max(days, 1))))));
        }
        return Reply.help(rows, "City", "State", "Class", "hdnDailyLimit", "hdnLimit");
    }

    /** EXP_ExpTrvMode (ParamStr3: the sub-category): its travel modes, the limit of each and whether it is outstation. */
    static JsonObject travelModes(Request request) throws Exception {
        Map<String, String> p = params(request);
        List<Map<String, String>> rows = request.db().query("SELECT TRVMODE, DESCR, MAXLIMIT, EXPSUBCATEGORY, SEQNO, CONVEYANCE, TRVTYPE"
                + " FROM EXP_TRVMODE WHERE EXPSUBCATEGORY = ? AND (TRVMODE LIKE ? OR UPPER(DESCR) LIKE ?) ORDER BY SEQNO",
                param(p, 3), p.get("PVALUE"), p.get("PVALUE"));
        return Reply.help(rows, "Travel Mode", "Description", "Limit", "hdnSubCategory", "hdnSequence", "hdnConveyance", "hdnTravelType");
    }

    /** EXP_CostCenter (ParamStr1: the company). */
    static JsonObject costCenters(Request request) throws Exception {
        Map<String, String> p = params(request);
        return Reply.help(request.db().query("SELECT COSTCENTER, DESCR FROM EXP_COSTCENTER WHERE COMPANY = ?"
                + " AND (COSTCENTER LIKE ? OR UPPER(DESCR) LIKE ?) ORDER BY COSTCENTER", param(p, 1), p.get("PVALUE"), p.get("PVALUE")),
                "Cost Center", "Description");
    }

    /** EXP_ProductCode (ParamStr1: the company). */
    static JsonObject productCodes(Request request) throws Exception {
        Map<String, String> p = params(request);
        return Reply.help(request.db().query("SELECT CODE, DESCR FROM EXP_PRODUCTCODE WHERE COMPANY = ? AND (CODE LIKE ? OR UPPER(DESCR) LIKE ?)"
                + " ORDER BY CODE", param(p, 1), p.get("PVALUE"), p.get("PVALUE")), "Product Code", "Description");
    }

    /** EXP_paymodefetch (ParamStr2: the voucher type). */
    static JsonObject payModes(Request request) throws Exception {
        Map<String, String> p = params(request);
        return Reply.help(ExpenseMethods.payModes(request.db(), param(p, 2).toUpperCase(Locale.ROOT)), "Pay Mode", "Description");
    }

    /** EXP_BankAccNoforotherbkg (ParamStr1: the user): the user's bank accounts. */
    static JsonObject bankAccounts(Request request) throws Exception {
        Map<String, String> p = params(request);
        return Reply.help(request.db().query("SELECT ACCOUNTNO, BANKNAME, IFSCCODE FROM EXP_EMPBANK WHERE USERID = ? AND ACCOUNTNO LIKE ?"
                + " ORDER BY ACCOUNTNO", param(p, 1), p.get("PVALUE")), "Account No", "Bank Name", "IFSC Code");
    }

    /** EXP_WithTRNo (ParamStr1: the company, ParamStr2: the user): the user's approved travel requests. */
    static JsonObject travelRequests(Request request) throws Exception {
        Map<String, String> p = params(request);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> v : request.db().query("SELECT V.VOUCHERNO, V.VOUCHERDATE, V.VOUCHERAMT, E.TRLPURPOS FROM VOUCHER V"
                + " JOIN EXP_VOUCHER E ON E.VOUCHERPK = V.PK_ID WHERE V.COMPANY = ? AND V.USERID = ? AND V.VOUCHERTYPE = 'EMPAD'"
                + " AND V.STATUS = 'L' AND V.VOUCHERNO LIKE ? ORDER BY V.VOUCHERDATE", param(p, 1), param(p, 2), p.get("PVALUE"))) {
            rows.add(Reply.row("VOUCHERNO", v.get("VOUCHERNO"), "VOUCHERDATE", ExpenseMethods.date(v.get("VOUCHERDATE")),
                    "AMOUNT", XmlRows.text(ExpenseMethods.money(v.get("VOUCHERAMT"))), "PURPOSE", v.get("TRLPURPOS")));
        }
        return Reply.help(rows, "TR No", "TR Date", "Amount", "Purpose");
    }

    /** EXP_TourCity (ParamStr6: the user): the cities of the user's vouchers. */
    static JsonObject tourCities(Request request) throws Exception {
        Map<String, String> p = params(request);
        return Reply.help(request.db().query("SELECT DISTINCT L.TOURCITY FROM EXP_VOUCHERLINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                + " WHERE V.USERID = ? AND L.TOURCITY <> '' AND UPPER(L.TOURCITY) LIKE ? ORDER BY L.TOURCITY", param(p, 6), p.get("PVALUE")),
                "Tour City");
    }
}
