/* The backend stand-in (stubs/mbservice), for running the app here: the company credit cards of the
   expense screens: the card summary of the home screen (FN_MBDashBoard MBD7), the statement and the
   transactions a voucher may adjust (MB_DashBoardReport, CredicardTask and dialog.CreditCardAdjDetails),
   the expense bucket of transactions to book (FN_MBDashBoard MBD9, commonactivity.ExpenseBucket) and the
   voucher made of the transactions marked there (MB_EmpExpBooking SD). A transaction is claimed by the
   adjustments of vouchers that are not cancelled or rejected. */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

final class ExpenseCards {
    private static final String TRANSACTIONS = "SELECT T.*, C.COMPANY, C.USERID, U.PAYTOID, U.USERNAME, U.LOCSHORTCD,"
            + " S.DESCR AS SUBCATEGORYDESCR FROM EXP_CCTRANSACTION T JOIN EXP_CREDITCARD C ON C.CREDITCARDNUMBER = T.CREDITCARDNUMBER"
            + " JOIN MB_USER U ON U.USERID = C.USERID JOIN EXP_SUBCATEGORY S ON S.SHRTDESCR = T.EXPSUBCATEGORY";

    private ExpenseCards() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_DashBoardReport", ExpenseCards::report);
        server.json("FN_MBDashBoard", "MBD7", ExpenseCards::summary);
        server.json("FN_MBDashBoard", "MBD9", ExpenseCards::bucket);
    }

    /** What vouchers other than the one given (that are not cancelled or rejected) adjusted of a transaction. */
    static BigDecimal adjusted(Db db, int transactionPk, int exceptVoucherPk) throws SQLException {
        return ExpenseMethods.money(db.value("SELECT COALESCE(SUM(A.AMOUNT), 0) FROM EXP_CCADJUSTMENT A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE A.TRANSACTIONPK = ? AND A.VOUCHERPK <> ? AND V.STATUS NOT IN ('C', 'R')", transactionPk, exceptVoucherPk));
    }

    /** The user's card transactions with what is adjusted of them and their balance, oldest first. */
    private static List<Map<String, String>> transactions(Db db, String user, String company) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> t : db.query(TRANSACTIONS + " WHERE C.USERID = ? AND (? = '' OR C.COMPANY = ?) ORDER BY T.TRANDATE, T.PK_ID",
                user, company, company)) {
            BigDecimal amount = ExpenseMethods.money(t.get("AMOUNT"));
            BigDecimal adjusted = adjusted(db, Integer.parseInt(t.get("PK_ID")), 0);
            Map<String, String> row = new LinkedHashMap<>(t);
            row.put("AMOUNT", XmlRows.text(amount));
            row.put("ADJUSTEDAMT", XmlRows.text(adjusted));
            row.put("BALANCEAMT", XmlRows.text(amount.subtract(adjusted)));
            rows.add(row);
        }
        return rows;
    }

    private static boolean open(Map<String, String> t) {
        return ExpenseMethods.money(t.get("BALANCEAMT")).signum() > 0;
    }

    /** MB_DashBoardReport (P_Comany, P_UserId, P_VoucherType CC or a voucher type, P_Status): U the statement of the
        transactions not fully claimed; A the transactions a voucher of that type may still adjust. */
    static JsonObject report(Request request) throws SQLException {
        String caller = request.user();
        String user = request.get("P_UserId").isEmpty() ? caller : request.get("P_UserId").trim();
        String type = request.get("P_VoucherType").toUpperCase(Locale.ROOT);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> t : transactions(request.db(), user, request.get("P_Comany"))) {
            if (!open(t)) {
                continue;
            }
            switch (request.get("P_Status").toUpperCase(Locale.ROOT)) {
                case "U":
                    rows.add(Reply.row("COMPSHRTDESCR", t.get("COMPANY"), "EMPCODE", t.get("PAYTOID"),
                            "CREDITCARDNUMBER", t.get("CREDITCARDNUMBER"), "SUPPLIER", t.get("SUPPLIER"),
                            "VOUCHERDATE", ExpenseMethods.date(t.get("TRANDATE")), "BATCHNUMBER", t.get("BATCHNUMBER"),
                            "STARTDATE", ExpenseMethods.date(t.get("STATEMENTFROM")), "ENDDATE", ExpenseMethods.date(t.get("STATEMENTTO")),
                            "AMOUNT", t.get("AMOUNT"), "BALANCEAMT", t.get("BALANCEAMT"), "ADJUSTEDAMT", t.get("ADJUSTEDAMT")));
                    break;
                case "A":
                    if (type.isEmpty() || type.equals("CC") || type.equals(t.get("VOUCHERTYPE"))) {
                        rows.add(Reply.row("PK_ID", t.get("PK_ID"), "COMPSHRTDESCR", t.get("COMPANY"), "EMPCODE", t.get("PAYTOID"),
                                "CREDITCARDNUMBER", t.get("CREDITCARDNUMBER"), "POSTINGDATE", ExpenseMethods.date(t.get("POSTINGDATE")),
                                "TRANDATE", ExpenseMethods.date(t.get("TRANDATE")), "SUPPLIER", t.get("SUPPLIER"),
                                "AMOUNT", t.get("AMOUNT"), "BALANCEAMT", t.get("BALANCEAMT"), "ADJUSTEDAMT", t.get("ADJUSTEDAMT")));
                    }
                    break;
                default:
                    throw new Reply.Refusal("Invalid Status " + request.get("P_Status"));
            }
        }
        return rows.isEmpty() ? Reply.error("No Records Found") : Reply.tables(rows);
    }

    /** FN_MBDashBoard MBD7: the user's cards (TABLE0) and for each the transactions fully, partly and not claimed
        (TABLE1: counts and amounts; partly claimed counts the balance still to claim). */
    static JsonObject summary(Request request) throws SQLException {
        String user = request.user();
        Db db = request.db();
        List<Map<String, String>> cards = db.query("SELECT C.CREDITCARDNUMBER, C.COMPANY, U.USERNAME AS HDNCARDHOLDER FROM EXP_CREDITCARD C"
                + " JOIN MB_USER U ON U.USERID = C.USERID WHERE C.USERID = ? ORDER BY C.CREDITCARDNUMBER", user);
        if (cards.isEmpty()) {
            return Reply.error("No Records Found");
        }
        List<Map<String, String>> summary = new ArrayList<>();
        List<Map<String, String>> transactions = transactions(db, user, "");
        for (Map<String, String> card : cards) {
            int[] count = new int[3];
            BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (Map<String, String> t : transactions) {
                if (!t.get("CREDITCARDNUMBER").equals(card.get("CREDITCARDNUMBER"))) {
                    continue;
                }
                BigDecimal adjusted = ExpenseMethods.money(t.get("ADJUSTEDAMT"));
                int kind = !open(t) ? 0 : adjusted.signum() > 0 ? 1 : 2;
                count[kind]++;
                sum[kind] = sum[kind].add(kind == 0 ? adjusted : ExpenseMethods.money(t.get("BALANCEAMT")));
            }
            summary.add(Reply.row("HDNCARDHOLDER", card.get("HDNCARDHOLDER"), "CREDITCARDNUMBER", card.get("CREDITCARDNUMBER"),
                    "FULLYCLAIMED_COUNT", String.valueOf(count[0]), "FULLYCLAIMED_AMOUNT", XmlRows.text(sum[0]),
                    "PARTLYCLAIMED_COUNT", String.valueOf(count[1]), "PARTLYCLAIMED_AMOUNT", XmlRows.text(sum[1]),
                    "UNCLAIMED_COUNT", String.valueOf(count[2]), "UNCLAIMED_AMOUNT", XmlRows.text(sum[2])));
        }
        return Reply.tables(cards, summary);
    }

    /** FN_MBDashBoard MBD9: the user's card transactions still to book, each with the sub-categories it may be
        booked under ("code~description,..."). */
    static JsonObject bucket(Request request) throws SQLException {
        String user = request.user();
        Db db = request.db();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> t : transactions(db, user, "")) {
            if (!open(t)) {
                continue;
            }
            StringBuilder options = new StringBuilder();
            for (String option : t.get("OPTIONSUBCATEGORIES").split(",")) {
                String descr = db.value("SELECT DESCR FROM EXP_SUBCATEGORY WHERE SHRTDESCR = ?", option.trim());
                if (descr != null) {
                    options.append(options.length() == 0 ? "" : ",").append(option.trim()).append('~').append(descr);
                }
            }
            rows.add(Reply.row("HDNMENUID", "1510", "HDNSCREENURL", "", "HDNDASHBOARDSHRTDESCR", "MBD9",
                    "HDNDASHBOARDDESCR", "Expense Bucket", "HDNDASHBOARDTYPE", "L", "HDNSRNO", String.valueOf(rows.size() + 1),
                    "HDNCOMPANY", t.get("COMPANY"), "HDNUNIT", t.get("LOCSHORTCD"), "HDNVOUCHERTYPE", t.get("VOUCHERTYPE"),
                    "HDNPKID", t.get("PK_ID"), "HDNAMOUNT", t.get("AMOUNT"), "HDNADJUSTEDAMOUNT", t.get("ADJUSTEDAMT"),
                    "VOUCHERAMOUNT", t.get("BALANCEAMT"), "MERCHANTDESCR", t.get("SUPPLIER"),
                    "TRANDATE", ExpenseMethods.date(t.get("TRANDATE")), "CREDITCARDNUMBER", t.get("CREDITCARDNUMBER"),
                    "EXPSUBCATEGORY", t.get("EXPSUBCATEGORY"), "DECSR", t.get("SUBCATEGORYDESCR"),
                    "HDNOPTIONSUBCATEGORIES", options.toString(), "HDNSCREENNAVIGAIONAPPL", "N", "HDNSCREENNAVIGAIONURL", "",
                    "HDNMAILNAVIGAIONAPPL", "N", "HDNMAILNAVIGAIONURL", ""));
        }
        return rows.isEmpty() ? Reply.error("No Records Found") : Reply.tables(rows);
    }

    /** MB_EmpExpBooking SD: a voucher made of the transactions marked in the bucket (P_CreditDashboardPKID:
        <Dataset><Table><PK_ID/><ExpSubCategory/></Table>...), one line each for its balance under the chosen
        sub-category, all of it adjusted against the card; in the tables FN_GetBookingData_OCR reads. */
    static JsonObject bookTransactions(Request request, String user) throws Exception {
        Db db = request.db();
        String type = request.get("P_VoucherType").toUpperCase(Locale.ROOT);
        List<Map<String, String>> marked = ExpenseMethods.xmlTables(request.get("P_CreditDashboardPKID"));
        if (marked.isEmpty()) {
            throw new Reply.Refusal("Select Transactions To Book...");
        }
        List<Map<String, String>> lines = new ArrayList<>();
        StringBuilder cardXml = new StringBuilder("<Dataset>");
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> mark : marked) {
            Map<String, String> t = db.first(TRANSACTIONS + " WHERE T.PK_ID = ? AND C.USERID = ?", Integer.parseInt(mark.get("PK_ID")), user);
            if (t == null) {
                throw new Reply.Refusal("Card transaction " + mark.get("PK_ID") + " not found");
            }
            BigDecimal amount = ExpenseMethods.money(t.get("AMOUNT"));
            BigDecimal adjusted = adjusted(db, Integer.parseInt(t.get("PK_ID")), 0);
            BigDecimal balance = amount.subtract(adjusted);
            if (balance.signum() <= 0) {
                throw new Reply.Refusal(t.get("SUPPLIER") + " of " + ExpenseMethods.date(t.get("TRANDATE")) + " is already booked");
            }
            String code = mark.getOrDefault("EXPSUBCATEGORY", t.get("EXPSUBCATEGORY"));
            Map<String, String> sub = db.first("SELECT S.*, COALESCE(P.DESCR, '') AS PURPOSEDESC FROM EXP_SUBCATEGORY S"
                    + " LEFT JOIN EXP_PURPOSE P ON P.SHRTDESCR = S.EXPPURPOSE WHERE S.SHRTDESCR = ?", code);
            if (sub == null || !(',' + t.get("OPTIONSUBCATEGORIES") + ',').contains(',' + code + ',') || !sub.get("VOUCHERTYPE").equals(type)) {
                throw new Reply.Refusal(t.get("SUPPLIER") + " cannot be booked as " + code);
            }
            String day = ExpenseMethods.date(t.get("TRANDATE"));
            BigDecimal limit = sub.get("LIMITAPP").equals("Y")
                    ? ExpenseMethods.monthlyBalance(db, user, sub, ExpenseMethods.parseDate(day), 0) : BigDecimal.ZERO;
            lines.add(ExpenseMethods.line(Reply.row("EXPSUBCATEGORY", code, "EXPSUBCATEGORYDESC", sub.get("DESCR"),
                    "COSTCENTER", request.get("P_unit"), "EXPPURPOSE", sub.get("EXPPURPOSE"), "EXPPURPOSEDESC", sub.get("PURPOSEDESC"),
                    "STARTDATE", day, "ENDDATE", day, "LIMITAMT", XmlRows.text(limit), "AMOUNT", XmlRows.text(balance),
                    "CREDITCARDADJAMOUNT", XmlRows.text(balance), "NETPAYBLE", "0.00",
                    "REMARKS", t.get("SUPPLIER") + " on card " + t.get("CREDITCARDNUMBER")), sub, type));
            cardXml.append(cardXmlRow(t, amount, adjusted, balance, t.get("SUPPLIER")));
            total = total.add(balance);
        }
        cardXml.append("</Dataset>");
        for (Map<String, String> line : lines) {
            line.put("CRDTCRDXML", cardXml.toString());
        }
        Map<String, String> header = Reply.row("TRMANDATETORY", "N", "HPAIDBYCOMP", "0.00", "VOUCHERDT", LocalDate.now().format(ExpenseMethods.DMY),
                "PENDINGFORDOC", "", "TOURSTARTDATE", "", "TOURENDDATE", "", "TOURSTARTTIME", "", "TOURENDTIME", "",
                "TOTALAMT", XmlRows.text(total), "ADVANCEADJAMT", "0.00", "CREDITCARDADJAMT", XmlRows.text(total),
                "NETPAYBLE", "0.00", "STATUS", "", "ADVANCEREQ", "N", "TRNO", "", "PK_ID", "0", "REVISED", "N", "REVISION", "N",
                "REMARK", "", "TRLPURPOS", "", "GSTAMT", "0.00");
        List<Map<String, String>> none = new ArrayList<>();
        return Reply.tables(Reply.rows(header), lines, ExpenseMethods.openAdvances(db, user), none, none, none, none, none,
                ExpenseMethods.payModes(db, type));
    }

    /** One transaction as the booking screen's card XML holds it (CreditCardAdjDetails' <Table>). */
    static String cardXmlRow(Map<String, String> t, BigDecimal amount, BigDecimal adjusted, BigDecimal current, String remarks) {
        return "<Table><chk>Y</chk><CompShrtDescr>" + t.get("COMPANY") + "</CompShrtDescr><Empcode>" + t.get("PAYTOID")
                + "</Empcode><CreditCardNumber>" + t.get("CREDITCARDNUMBER") + "</CreditCardNumber><PostingDate>"
                + ExpenseMethods.date(t.get("POSTINGDATE")) + "</PostingDate><TranDate>" + ExpenseMethods.date(t.get("TRANDATE"))
                + "</TranDate><Supplier>" + t.get("SUPPLIER") + "</Supplier><Amount>" + XmlRows.text(amount)
                + "</Amount><AdjustedAmt>" + XmlRows.text(adjusted) + "</AdjustedAmt><BalanceAmt>"
                + XmlRows.text(amount.subtract(adjusted)) + "</BalanceAmt><curAdjustedAmount>" + XmlRows.text(current)
                + "</curAdjustedAmount><pk_id>" + t.get("PK_ID") + "</pk_id><Remarks>" + remarks + "</Remarks></Table>";
    }

    /** A voucher of the user adjusts an amount of one of the user's card transactions, at most its balance. */
    static BigDecimal adjust(Db db, String user, int voucherPk, int transactionPk, BigDecimal amount, String remarks) throws SQLException {
        Map<String, String> t = db.first(TRANSACTIONS + " WHERE T.PK_ID = ?", transactionPk);
        if (t == null || !t.get("USERID").equals(user)) {
            throw new Reply.Refusal("Card transaction " + transactionPk + " is not on your card");
        }
        BigDecimal balance = ExpenseMethods.money(t.get("AMOUNT")).subtract(adjusted(db, transactionPk, voucherPk));
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            throw new Reply.Refusal("Card transaction " + t.get("SUPPLIER") + " has " + XmlRows.text(balance) + " to adjust");
        }
        db.update("INSERT INTO EXP_CCADJUSTMENT (TRANSACTIONPK, VOUCHERPK, AMOUNT, REMARKS) VALUES (?, ?, ?, ?)",
                transactionPk, voucherPk, amount, remarks);
        return amount;
    }
}
