/* The backend stand-in (stubs/mbservice), for running the app here: the home screen's web methods, as
   MainNavigationDrawerActivity, the 360 dashboard, the notification service, the offline database sync and
   the approval-count analysis call and read them: FN_MBDashBoard (dashboard cards MBD1 MBD2 MBD3 MBD4 MBD8
   MBD10 MBD11, 360 analysis MBD13, notification count CO; the offline database version DB over SOAP),
   FN_Notification, MB_DbUpgrade, FN_ApprovalDashBoardDetail (SOAP), and the pages OfflineDatabase.aspx
   (the offline database file) and GstHelp.aspx. */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

final class HomeMethods {
    /** Where the app's offline database file ships (R.string.app_db in the assets). */
    static final Path ASSETS = Paths.get("src/main/assets");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM-uuuu", Locale.ENGLISH);
    /** The employee's own vouchers that the cards list. */
    private static final String OWN_TYPES = "('EMP', 'EMPTR', 'EMPAD', 'EMPIF')";
    /** The columns of a voucher on the in-process, revision and unsettled-advance cards. */
    private static final String VOUCHER_COLUMNS = "V.PK_ID, V.COMPANY, V.UNIT, V.VOUCHERNO,"
            + " FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') AS VOUCHERDATE,"
            + " COALESCE(FORMATDATETIME(V.TOURSTARTDATE, 'dd/MM/yyyy'), '') AS TOURSTARTDATE,"
            + " COALESCE(FORMATDATETIME(V.TOURENDDATE, 'dd/MM/yyyy'), '') AS TOURENDDATE,"
            + " V.TOTALAMT, V.ADVANCEADJAMT, V.CREDITCARDADJAMT, V.VOUCHERAMT, V.VOUCHERTYPE";
    private static final String FINAL_STATUS = "CASE V.STATUS WHEN 'E' THEN 'Draft' WHEN 'P' THEN 'Documents pending'"
            + " WHEN 'A' THEN 'Pending with ' || COALESCE((SELECT U.USERNAME FROM VOUCHERAPPROVAL A JOIN MB_USER U ON U.USERID = A.APPROVERID"
            + " WHERE A.VOUCHERPK = V.PK_ID AND A.STATUS = 'P' ORDER BY A.SEQ FETCH FIRST 1 ROW ONLY), 'the approver')"
            + " WHEN 'V' THEN 'Sent back: ' || COALESCE((SELECT A.REMARKS FROM VOUCHERAPPROVAL A WHERE A.VOUCHERPK = V.PK_ID"
            + " AND A.STATUS = 'V' ORDER BY A.ACTIONDATE DESC FETCH FIRST 1 ROW ONLY), '')"
            + " WHEN 'L' THEN 'Approved' ELSE V.STATUS END AS FINALSTATUS";
    private static final String DOC_EXISTS = "CASE WHEN EXISTS (SELECT 1 FROM VOUCHERFILE F WHERE F.VOUCHERPKID = V.PK_ID)"
            + " THEN 'Y' ELSE 'N' END AS DOCEXISTS";
    private static final String NOT_PAID = "NOT EXISTS (SELECT 1 FROM MB_VOUCHERPAYMENT P WHERE P.VOUCHERPK = V.PK_ID)";

    private HomeMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("FN_MBDashBoard", "MBD1", HomeMethods::inProcess);
        server.json("FN_MBDashBoard", "MBD2", HomeMethods::paidVouchers);
        server.json("FN_MBDashBoard", "MBD3", HomeMethods::reimbursementLimits);
        server.json("FN_MBDashBoard", "MBD4", HomeMethods::approvalBuckets);
        server.json("FN_MBDashBoard", "MBD8", HomeMethods::revisionAndPendingDocuments);
        server.json("FN_MBDashBoard", "MBD10", HomeMethods::approvalCounts);
        server.json("FN_MBDashBoard", "MBD11", HomeMethods::unsettledAdvances);
        server.json("FN_MBDashBoard", "MBD13", HomeMethods::analysis);
        server.json("FN_MBDashBoard", "CO", HomeMethods::notificationCount);
        server.soap("FN_MBDashBoard", "DB", request -> offlineDbVersion(request, server));
        server.json("FN_Notification", HomeMethods::notification);
        server.json("MB_DbUpgrade", HomeMethods::dbUpgrade);
        server.soap("FN_ApprovalDashBoardDetail", HomeMethods::approvalDetail);
        server.page("OfflineDatabase.aspx", HomeMethods::offlineDatabase);
        server.page("GstHelp.aspx", HomeMethods::gstHelp);
    }

    /** The rows as the reply's TABLE0, or the "No Records Found" error row the cards take as an empty list. */
    private static JsonObject rowsOrNone(List<Map<String, String>> rows) {
        return rows.isEmpty() ? Reply.error("No Records Found") : Reply.tables(rows);
    }

    /** MBD1: the user's vouchers still in process (not yet paid, not rejected or cancelled). */
    static JsonObject inProcess(Request request) throws SQLException {
        return rowsOrNone(request.db().query("SELECT " + VOUCHER_COLUMNS + ","
                + " CASE V.STATUS WHEN 'E' THEN 'Entered' WHEN 'P' THEN 'Pending For Document' WHEN 'A' THEN 'In Approval'"
                + " WHEN 'V' THEN 'Sent Back For Revision' ELSE 'Live' END AS STATUS, " + FINAL_STATUS + ", " + DOC_EXISTS
                + " FROM VOUCHER V WHERE V.USERID = ? AND V.VOUCHERTYPE IN " + OWN_TYPES
                + " AND (V.STATUS IN ('E', 'P', 'A', 'V') OR (V.STATUS = 'L' AND " + NOT_PAID + "))"
                + " ORDER BY V.VOUCHERDATE DESC, V.PK_ID DESC", request.user()));
    }

    /** MBD8: the user's vouchers waiting for documents (P) or sent back for revision (E: to be edited again). */
    static JsonObject revisionAndPendingDocuments(Request request) throws SQLException {
        return rowsOrNone(request.db().query("SELECT " + VOUCHER_COLUMNS + ","
                + " CASE V.STATUS WHEN 'P' THEN 'P' ELSE 'E' END AS STATUS, " + FINAL_STATUS + ", " + DOC_EXISTS
                + " FROM VOUCHER V WHERE V.USERID = ? AND V.VOUCHERTYPE IN " + OWN_TYPES + " AND V.STATUS IN ('P', 'V')"
                + " ORDER BY V.VOUCHERDATE DESC, V.PK_ID DESC", request.user()));
    }

    /** MBD11: the user's paid advances not yet settled: what the user's vouchers (not cancelled or rejected)
        adjusted of each (EXP_VOUCHERADVANCE, the expense booking's) is less than its amount. */
    static JsonObject unsettledAdvances(Request request) throws SQLException {
        Db db = request.db();
        String company = request.get("P_ComponentCode");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> advance : db.query("SELECT " + VOUCHER_COLUMNS + ", 'Live' AS STATUS, " + DOC_EXISTS + ","
                + " V.VOUCHERAMT - COALESCE((SELECT SUM(A.CURRENTADJUSTAMT) FROM EXP_VOUCHERADVANCE A JOIN VOUCHER X ON X.PK_ID = A.VOUCHERPK"
                + " WHERE A.ADVANCEPK = V.PK_ID AND X.STATUS NOT IN ('C', 'R')), 0) AS BALANCE"
                + " FROM VOUCHER V WHERE V.USERID = ? AND V.VOUCHERTYPE = 'EMPAD' AND V.STATUS = 'L' AND (? = '' OR V.COMPANY = ?)"
                + " AND NOT " + NOT_PAID + " ORDER BY V.VOUCHERDATE DESC, V.PK_ID DESC", request.user(), company, company)) {
            BigDecimal balance = new BigDecimal(advance.remove("BALANCE"));
            if (balance.signum() > 0) {
                advance.put("FINALSTATUS", "Unsettled Rs " + balance.toPlainString());
                rows.add(advance);
            }
        }
        return rowsOrNone(rows);
    }

    /** MBD2: the user's vouchers paid in the period ("This Year": the financial year, April to March). */
    static JsonObject paidVouchers(Request request) throws SQLException {
        LocalDate[] period = request.get("P_RepoType").equalsIgnoreCase("This Month") ? month(LocalDate.now(), 0) : financialYear();
        return rowsOrNone(request.db().query("SELECT V.COMPANY AS COMPSHRTDESCR, V.UNIT AS UNITSHRTDESCR, V.VOUCHERTYPE, V.VOUCHERNO,"
                + " FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') AS VOUCHERDT, V.VOUCHERAMT, P.PAYMODE, U.FAVOURINGNAME AS PAYTOFAVOUR,"
                + " U.ACCOUNTNO AS PAYTOBNKACCNO, U.IFSCCODE AS PAYTOIFSCCODE, U.BANKNAME AS PAYTOBANKNAME, P.PRINTLOCATION,"
                + " P.PAYLOCATION, P.INSTRNO, FORMATDATETIME(P.INSTRDT, 'dd/MM/yyyy') AS INSTRDT"
                + " FROM MB_VOUCHERPAYMENT P JOIN VOUCHER V ON V.PK_ID = P.VOUCHERPK JOIN MB_USER U ON U.USERID = V.USERID"
                + " WHERE V.USERID = ? AND P.INSTRDT BETWEEN ? AND ? ORDER BY P.INSTRDT DESC, V.PK_ID DESC",
                request.user(), period[0], period[1]));
    }

    /** MBD3: per sub-category with a monthly limit, the limit and what the user's reimbursements used of it,
        for this month, last month, and each of the last 3 and 6 months. */
    static JsonObject reimbursementLimits(Request request) throws SQLException {
        Db db = request.db();
        String user = request.user();
        List<Map<String, String>> limits = db.query("SELECT EXPSUBCATEGORY, MONTHLYLIMIT FROM MB_EXPENSELIMIT WHERE USERID = ?"
                + " ORDER BY EXPSUBCATEGORY", user);
        String[][] filters = {{"THIS MONTHS", "0", "0"}, {"LAST MONTHS", "1", "1"}, {"LAST 3 MONTHS", "0", "2"}, {"LAST 6 MONTHS", "0", "5"}};
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] filter : filters) {
            for (Map<String, String> limit : limits) {
                for (int back = Integer.parseInt(filter[2]); back >= Integer.parseInt(filter[1]); back--) {
                    LocalDate[] month = month(LocalDate.now(), back);
                    String used = db.value("SELECT COALESCE(SUM(L.AMOUNT), 0) FROM MB_EXPENSELINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                            + " WHERE V.USERID = ? AND V.VOUCHERTYPE = 'EMP' AND V.STATUS IN ('P', 'A', 'V', 'L') AND UPPER(L.EXPSUBCATEGORY) = UPPER(?)"
                            + " AND V.VOUCHERDATE BETWEEN ? AND ?", user, limit.get("EXPSUBCATEGORY"), month[0], month[1]);
                    rows.add(Reply.row("REPFILTER", filter[0], "PROCMONTH", month[0].format(MONTH).toUpperCase(Locale.ENGLISH),
                            "EXPSUBCATEGORYDESCR", limit.get("EXPSUBCATEGORY"), "LIMITAMT", limit.get("MONTHLYLIMIT"),
                            "LIMITAMTUTILISED", new BigDecimal(used).setScale(2, RoundingMode.HALF_UP).toPlainString()));
                }
            }
        }
        return rowsOrNone(rows);
    }

    /** MBD4: the user's approval buckets (MB_APPROVALBUCKET, kept by the approving areas). */
    static JsonObject approvalBuckets(Request request) throws SQLException {
        return rowsOrNone(request.db().query("SELECT VOUCHERTYPE, DESCR, MENUSLNO, COUNT, FILTERVOUCHERNO, MODULE_ID, MODULE_NAME, UNIT"
                + " FROM MB_APPROVALBUCKET WHERE USERID = ? ORDER BY MODULE_ID, VOUCHERTYPE", request.user()));
    }

    /** MBD10: per voucher type, how many vouchers the user approved, rejected and has pending. */
    static JsonObject approvalCounts(Request request) throws SQLException {
        return rowsOrNone(request.db().query("SELECT SUM(CASE WHEN A.STATUS = 'A' THEN 1 ELSE 0 END) AS APPROVCOUNT,"
                + " SUM(CASE WHEN A.STATUS = 'R' THEN 1 ELSE 0 END) AS REJECTCOUNT,"
                + " SUM(CASE WHEN A.STATUS = 'P' AND V.STATUS = 'A' THEN 1 ELSE 0 END) AS PENDINGCOUNT, T.MENUSLNO, T.DESCR AS VOUCHERTYPE"
                + " FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK JOIN MB_VOUCHERTYPEMENU T ON T.VOUCHERTYPE = V.VOUCHERTYPE"
                + " WHERE A.APPROVERID = ? GROUP BY T.MENUSLNO, T.DESCR ORDER BY T.MENUSLNO", request.user()));
    }

    /** CO: how many of the user's notifications are not yet acknowledged. */
    static JsonObject notificationCount(Request request) throws SQLException {
        return Reply.tables(Reply.rows(Reply.row("NOTICOUNT", request.db().value("SELECT COUNT(*) FROM MB_NOTIFICATION N"
                + " WHERE N.USERID = ? AND N.NOTIFIEDON >= DATEADD('DAY', -30, CURRENT_DATE)"
                + " AND NOT EXISTS (SELECT 1 FROM MB_NOTIFICATIONREAD R WHERE R.UNIQUELOTID = N.UNIQUELOTID AND R.USERID = N.USERID)",
                request.user()))));
    }

    /** MBD13: the expenses of the period analysed by JMD group, zone, state, sub-category, cost centre, creator
        and voucher line, one table per code of DashSequ in its order, after the filters of P_Xml. Consolidate N:
        the user's own vouchers; Y: also those the user approves. */
    static JsonObject analysis(Request request) throws SQLException {
        String user = request.user();
        Map<String, String> xml = params(request.get("P_Xml"));
        LocalDate[] period = period(XmlRows.get(xml, "RepoPeriod"), XmlRows.get(xml, "fromDate"), XmlRows.get(xml, "toDate"));
        List<Object> args = new ArrayList<>(List.of(user));
        StringBuilder sql = new StringBuilder("SELECT V.COMPANY, V.UNIT, V.VOUCHERNO, V.USERID, U.PAYTOID, V.VOUCHERTYPE,"
                + " L.EXPCATEGORY, L.EXPSUBCATEGORY, L.COSTCENTER, L.AMOUNT, L.INVOICENO,"
                + " COALESCE(R.JMDGRPUNIT, V.UNIT) AS JMDGRPUNIT, COALESCE(R.ZONEGRPUNIT, V.UNIT) AS ZONEGRPUNIT,"
                + " COALESCE(R.STATENAME, V.UNIT) AS STATENAME"
                + " FROM MB_EXPENSELINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK JOIN MB_USER U ON U.USERID = V.USERID"
                + " LEFT JOIN MB_UNITREGION R ON R.LOCSHORTCD = V.UNIT"
                + " WHERE V.STATUS IN ('P', 'A', 'V', 'L') AND (V.USERID = ?");
        if (XmlRows.get(xml, "Consolidate").equalsIgnoreCase("Y")) {
            sql.append(" OR EXISTS (SELECT 1 FROM VOUCHERAPPROVAL A WHERE A.VOUCHERPK = V.PK_ID AND A.APPROVERID = ?)");
            args.add(user);
        }
        sql.append(")");
        if (period[0] != null) {
            sql.append(" AND V.VOUCHERDATE >= ?");
            args.add(period[0]);
        }
        if (period[1] != null) {
            sql.append(" AND V.VOUCHERDATE <= ?");
            args.add(period[1]);
        }
        String[][] filters = {{"JMDGRPUNIT", "COALESCE(R.JMDGRPUNIT, V.UNIT)"}, {"ZONEGRPUNIT", "COALESCE(R.ZONEGRPUNIT, V.UNIT)"},
                {"statename", "COALESCE(R.STATENAME, V.UNIT)"}, {"CostCenter", "L.COSTCENTER"}, {"SubCategory", "L.EXPSUBCATEGORY"},
                {"USDCrtdby", "V.USERID"}, {"VRDVoucherno", "V.VOUCHERNO"}};
        for (String[] filter : filters) {
            String value = XmlRows.get(xml, filter[0]);
            if (!value.isEmpty() && !value.equalsIgnoreCase("ALL")) {
                sql.append(" AND ").append(filter[1]).append(" = ?");
                args.add(value);
            }
        }
        sql.append(" ORDER BY V.VOUCHERDATE DESC, V.VOUCHERNO, L.AMOUNT DESC");
        List<Map<String, String>> lines = request.db().query(sql.toString(), args.toArray());

        List<List<Map<String, String>>> tables = new ArrayList<>();
        for (String code : XmlRows.get(xml, "DashSequ").split(",")) {
            switch (code.trim().toUpperCase(Locale.ROOT).replace("-E", "")) {
                case "JMGD":
                    tables.add(share(lines, "JMDGRPUNIT", "JMDGRPUNIT", true));
                    break;
                case "ZNGD":
                    tables.add(share(lines, "ZONEGRPUNIT", "ZONEGRPUNIT", true));
                    break;
                case "RGD":
                    tables.add(share(lines, "STATENAME", "STATENAME", true));
                    break;
                case "SCD":
                    tables.add(share(lines, "EXPSUBCATEGORY", "EXPSUBCATEGORYDESCR", true));
                    break;
                case "CCD":
                    tables.add(share(lines, "COSTCENTER", "COSTCENTER", true));
                    break;
                case "USD":
                    tables.add(share(lines, "USERID", "CRTDBY", false));
                    break;
                case "VRD": {
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (Map<String, String> line : lines) {
                        rows.add(Reply.row("COMPSHRTDESCR", line.get("COMPANY"), "VOUCHERNO", line.get("VOUCHERNO"),
                                "UNITSHRTDESCR", line.get("UNIT"), "CRTDBY", line.get("USERID"), "EMPID", line.get("PAYTOID"),
                                "VOUCHERTYPE", line.get("VOUCHERTYPE"), "EXPCATEGORYDESCR", line.get("EXPCATEGORY"),
                                "EXPSUBCATEGORYDESCR", line.get("EXPSUBCATEGORY"), "AMOUNT", line.get("AMOUNT"),
                                "INVOICENO", line.get("INVOICENO")));
                    }
                    tables.add(rows);
                    break;
                }
                default:
                    break;
            }
        }
        @SuppressWarnings("unchecked")
        List<Map<String, String>>[] array = tables.toArray(new List[0]);
        return Reply.tables(array);
    }

    /** The lines' amounts summed per value of a column, largest first, with each one's share of the total. */
    private static List<Map<String, String>> share(List<Map<String, String>> lines, String column, String label, boolean percent) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> line : lines) {
            BigDecimal amount = new BigDecimal(line.get("AMOUNT"));
            sums.merge(line.get(column), amount, BigDecimal::add);
            total = total.add(amount);
        }
        List<Map.Entry<String, BigDecimal>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> entry : entries) {
            Map<String, String> row = Reply.row(label, entry.getKey(), "AMOUNT", entry.getValue().setScale(2, RoundingMode.HALF_UP).toPlainString());
            if (percent) {
                row.put("PERCNT", entry.getValue().multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP).toPlainString());
            }
            rows.add(row);
        }
        return rows;
    }

    /** The dates of a report period: W the last 7 days, M this month, A this financial year, P the dates given;
        no period: the dates given if any, else this financial year. */
    private static LocalDate[] period(String period, String from, String to) {
        switch (period.toUpperCase(Locale.ROOT)) {
            case "W":
                return new LocalDate[] {LocalDate.now().minusDays(6), LocalDate.now()};
            case "M":
                return month(LocalDate.now(), 0);
            case "A":
                return financialYear();
            default:
                LocalDate[] dates = {date(from), date(to)};
                return period.isEmpty() && dates[0] == null && dates[1] == null ? financialYear() : dates;
        }
    }

    /** A date as the screens write it (dd/MM/yyyy); null when there is none (the screens send "null" for a date not chosen). */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The first and last day of the month that many months before the date's. */
    private static LocalDate[] month(LocalDate date, int back) {
        LocalDate first = date.withDayOfMonth(1).minusMonths(back);
        return new LocalDate[] {first, first.plusMonths(1).minusDays(1)};
    }

    private static LocalDate[] financialYear() {
        LocalDate today = LocalDate.now();
        LocalDate start = LocalDate.of(today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, 4, 1);
        return new LocalDate[] {start, start.plusYears(1).minusDays(1)};
    }

    /** The fields of the <Table> of the app's XML parameter, read once; none when it is blank, and XML that can't be read is refused. */
    private static Map<String, String> params(String xml) {
        try {
            List<Map<String, String>> tables = XmlRows.rows(xml, "Table");
            return tables.isEmpty() ? new LinkedHashMap<>() : tables.get(0);
        } catch (Exception e) {
            throw new Reply.Refusal("The details sent could not be read: " + e.getMessage());
        }
    }

    /** FN_MBDashBoard DB (SOAP, read by position): whether the offline database on the device (P_ComponentCode,
        its version) is older than the current one, and then where to download it and its version. */
    static List<Map<String, String>> offlineDbVersion(Request request, MBServiceServer server) throws SQLException {
        Map<String, String> current = request.db().first("SELECT VERSION, FILENAME FROM MB_OFFLINEDB");
        int deviceVersion;
        try {
            deviceVersion = Integer.parseInt(request.get("P_ComponentCode").trim());
        } catch (NumberFormatException e) {
            deviceVersion = 0;
        }
        if (deviceVersion < Integer.parseInt(current.get("VERSION"))) {
            return Reply.rows(Reply.row("Result", "1001", "NewVersion", "Y", "DownloadURL", server.baseUrl() + "OfflineDatabase.aspx",
                    "Version", current.get("VERSION")));
        }
        return Reply.rows(Reply.row("Result", "1001", "Message", "Offline database is up to date"));
    }

    /** OfflineDatabase.aspx: the current offline database file. */
    static void offlineDatabase(com.sun.net.httpserver.HttpExchange exchange, MBServiceServer server) throws Exception {
        byte[] file = Files.readAllBytes(ASSETS.resolve(server.db().value("SELECT FILENAME FROM MB_OFFLINEDB")));
        MBServiceServer.send(exchange, 200, "application/octet-stream", file);
    }

    /** GstHelp.aspx: the GST help topics as a page. */
    static void gstHelp(com.sun.net.httpserver.HttpExchange exchange, MBServiceServer server) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><title>GST Help</title></head><body><h2>GST Help</h2>");
        for (Map<String, String> topic : server.db().query("SELECT TOPIC, DESCR FROM MB_GSTHELP ORDER BY SEQ")) {
            html.append("<h4>").append(topic.get("TOPIC")).append("</h4><p>").append(topic.get("DESCR")).append("</p>");
        }
        MBServiceServer.send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** FN_Notification. NOTI with the user's id (the in-app list): the user's notifications of the last 30 days;
        NOTI without it (the background poll; the user from the session or the device): those not yet
        acknowledged. NOTIR acknowledges the lots of P_XML (<UniqueLotId>), so that the poll leaves them out. */
    static JsonObject notification(Request request) throws SQLException {
        Db db = request.db();
        String listUser = request.get("P_Userid").trim();
        String user = listUser.isEmpty() ? request.tokenUser() : listUser;
        if (user == null) {
            user = db.value("SELECT USERID FROM MB_USERDEVICE WHERE IMEINO = ?", request.get("P_IMEINo"));
        }
        if (user == null) {
            return Reply.error(Request.SESSION_EXPIRED);
        }
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "NOTI": {
                List<Map<String, String>> rows = db.query("SELECT N.UNIQUELOTID, N.PK_ID, N.CATEGORY, N.USERID AS NOTIFICATIONTO, N.TITLE,"
                        + " N.DESCRIPTION, FORMATDATETIME(DATEADD('DAY', 30, N.NOTIFIEDON), 'dd/MM/yyyy') AS VALIDTODATE"
                        + " FROM MB_NOTIFICATION N WHERE N.USERID = ? AND N.NOTIFIEDON >= DATEADD('DAY', -30, CURRENT_DATE)"
                        + (listUser.isEmpty() ? " AND NOT EXISTS (SELECT 1 FROM MB_NOTIFICATIONREAD R WHERE R.UNIQUELOTID = N.UNIQUELOTID"
                        + " AND R.USERID = N.USERID)" : "")
                        + " ORDER BY N.NOTIFIEDON DESC, N.UNIQUELOTID", user);
                return rows.isEmpty() ? Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "No Record Found")))
                        : Reply.tables(rows);
            }
            case "NOTIR": {
                Matcher lot = Pattern.compile("<UniqueLotId>(.*?)</UniqueLotId>").matcher(request.get("P_XML"));
                while (lot.find()) {
                    db.update("MERGE INTO MB_NOTIFICATIONREAD KEY (UNIQUELOTID, USERID) VALUES (?, ?, CURRENT_TIMESTAMP)", lot.group(1).trim(), user);
                }
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "Success")));
            }
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** MB_DbUpgrade. DBSYNC (P_PkId "Exp_Emp:<last pk>,Exp_Carrier:<last pk>" of the device): TABLE0 the employees
        after the device's last, TABLE1 the carriers after its last, TABLE2 the rows removed since the user's last
        completed sync. E: the sync completed. */
    static JsonObject dbUpgrade(Request request) throws SQLException {
        Db db = request.db();
        String user = request.user();
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "DBSYNC": {
                Map<String, Integer> last = new LinkedHashMap<>();
                for (String part : request.get("P_PkId").split(",")) {
                    String[] nameAndPk = part.split(":");
                    if (nameAndPk.length == 2) {
                        last.put(nameAndPk[0].trim().toUpperCase(Locale.ROOT), Integer.parseInt(nameAndPk[1].trim()));
                    }
                }
                return Reply.tables(
                        db.query("SELECT 'I' AS STATUS, 'Exp_Emp' AS TABLENAME, EMPCODE AS COL1, EMPNAME AS COL2, PK_ID AS COL3"
                                + " FROM MB_EMPLOYEE WHERE PK_ID > ? AND ACTIVE = 'Y' ORDER BY PK_ID", last.getOrDefault("EXP_EMP", 0)),
                        db.query("SELECT CARRIERCODE AS COL1, CARRIERNAME AS COL2, TRAVELCLASS AS COL3, TRAVELMODE AS COL4, PK_ID AS COL5,"
                                + " 'Exp_Carrier' AS TABLENAME FROM MB_CARRIER WHERE PK_ID > ? ORDER BY PK_ID", last.getOrDefault("EXP_CARRIER", 0)),
                        db.query("SELECT D.TABLENAME, D.PK_ID FROM MB_OFFLINEDELETION D WHERE D.DELETEDON >"
                                + " COALESCE((SELECT S.LASTSYNC FROM MB_DBSYNC S WHERE S.USERID = ?), TIMESTAMP '1900-01-01 00:00:00')"
                                + " ORDER BY D.TABLENAME, D.PK_ID", user));
            }
            case "E":
                db.update("MERGE INTO MB_DBSYNC KEY (USERID) VALUES (?, CURRENT_TIMESTAMP)", user);
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "Offline data is up to date")));
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** FN_ApprovalDashBoardDetail (SOAP): the vouchers of a type (P_MenuSlno) that the approver approved (A),
        rejected (R) or has pending (P), within the dates and of the employees given (any when empty). */
    static List<Map<String, String>> approvalDetail(Request request) throws SQLException {
        List<Object> args = new ArrayList<>(List.of(request.get("P_ApprovedBy"), request.get("P_MenuSlno"), request.get("P_ApprovalStatus")));
        StringBuilder sql = new StringBuilder("SELECT V.PK_ID, V.COMPANY, V.UNIT, V.USERID, V.VOUCHERTYPE,"
                + " FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') AS VOUCHERDATE, V.TOTALAMT,"
                + " CASE A.STATUS WHEN 'A' THEN 'Approved' WHEN 'R' THEN 'Rejected' ELSE 'Pending' END AS CURRENTSTATUS, V.VOUCHERNO,"
                + " COALESCE((SELECT MAX(L.INVOICENO) FROM MB_EXPENSELINE L WHERE L.VOUCHERPK = V.PK_ID), '') AS INVOICENO,"
                + " V.ADVANCEADJAMT AS ADVANCEAMT, V.CREDITCARDADJAMT, V.VOUCHERAMT,"
                + " COALESCE(FORMATDATETIME(V.TOURSTARTDATE, 'dd/MM/yyyy'), '') AS TOURSTARTDATE, COALESCE(V.TOURSTARTTIME, '') AS TOURSTARTTIME,"
                + " COALESCE(FORMATDATETIME(V.TOURENDDATE, 'dd/MM/yyyy'), '') AS TOURENDDATE, COALESCE(V.TOURENDTIME, '') AS TOURENDTIME"
                + " FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK JOIN MB_VOUCHERTYPEMENU T ON T.VOUCHERTYPE = V.VOUCHERTYPE"
                + " WHERE A.APPROVERID = ? AND T.MENUSLNO = ? AND A.STATUS = ? AND (A.STATUS <> 'P' OR V.STATUS = 'A')");
        String[][] dates = {{"P_FromDate", ">="}, {"P_ToDate", "<="}};
        for (String[] bound : dates) {
            String text = request.get(bound[0]).trim();
            if (!text.isEmpty()) {
                if (date(text) == null) {
                    throw new Reply.Refusal("Enter the dates as dd/mm/yyyy");
                }
                sql.append(" AND V.VOUCHERDATE ").append(bound[1]).append(" ?");
                args.add(date(text));
            }
        }
        String employees = request.get("P_EmpId").trim();
        if (!employees.isEmpty()) {
            String[] ids = employees.split(",");
            sql.append(" AND V.USERID IN (").append("?, ".repeat(ids.length - 1)).append("?)");
            for (String id : ids) {
                args.add(id.trim());
            }
        }
        List<Map<String, String>> rows = request.db().query(sql.append(" ORDER BY V.VOUCHERDATE DESC, V.PK_ID DESC").toString(), args.toArray());
        return rows.isEmpty() ? Reply.rows(Reply.row("Result", "1002", "Message", "No Records Found")) : rows;
    }
}
