/* The backend stand-in (stubs/mbservice), for running the app here: what every booking area does with the
   common voucher tables (seed.sql, "Vouchers of every kind"): numbering a new voucher, sending a voucher to
   the approvers of its type, and writing its history. */
package com.eldenex.mbservice;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Vouchers {
    private Vouchers() {
    }

    /** A new VOUCHER row of the user, numbered for its type, unit and date; returns its PK_ID. */
    static int add(Db db, String company, String unit, String type, LocalDate date, String user) throws SQLException {
        String voucherNo = nextNumber(db, type, unit, date);
        db.update("INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID) VALUES (?, ?, ?, ?, ?, ?)",
                company, unit, type, voucherNo, date, user);
        return Integer.parseInt(db.value("SELECT PK_ID FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
    }

    /** The next number of a voucher type in a unit and year: the type's code (APPROVALBUCKET), the unit, the
        year's last two digits and a 5-digit serial, e.g. EOHO2600001. */
    static String nextNumber(Db db, String type, String unit, LocalDate date) throws SQLException {
        String code = db.value("SELECT CODE FROM APPROVALBUCKET WHERE VOUCHERTYPE = ?", type);
        return nextSerial(db, "VOUCHER", "VOUCHERNO", code + unit.toUpperCase(Locale.ROOT)
                + String.format(Locale.ROOT, "%02d", date.getYear() % 100), 5);
    }

    /** The next number of a series: the prefix and a serial of that many digits, one past the highest used. */
    static String nextSerial(Db db, String table, String column, String prefix, int digits) throws SQLException {
        String last = db.value("SELECT MAX(" + column + ") FROM " + table + " WHERE " + column + " LIKE ? AND LENGTH(" + column + ") = ?",
                prefix + "%", prefix.length() + digits);
        int next = last == null || last.isEmpty() ? 1 : Integer.parseInt(last.substring(prefix.length())) + 1;
        return prefix + String.format(Locale.ROOT, "%0" + digits + "d", next);
    }

    /** Sends a voucher to the approvers of its type in its company (VOUCHERAPPROVER, in order): its pending
        steps anew, status A, "Sent for Approval" in its history. Returns the first approver's user id. */
    static String sendForApproval(Db db, int pk, String user) throws SQLException {
        Map<String, String> voucher = db.first("SELECT V.COMPANY, V.VOUCHERTYPE, COALESCE(B.DESCR, V.VOUCHERTYPE) DESCR FROM VOUCHER V"
                + " LEFT JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE WHERE V.PK_ID = ?", pk);
        List<Map<String, String>> approvers = db.query("SELECT SEQ, APPROVERID FROM VOUCHERAPPROVER WHERE COMPANY = ? AND VOUCHERTYPE = ?"
                + " ORDER BY SEQ", voucher.get("COMPANY"), voucher.get("VOUCHERTYPE"));
        if (approvers.isEmpty()) {
            throw new Reply.Refusal("No approver is set for " + voucher.get("DESCR") + " vouchers of " + voucher.get("COMPANY"));
        }
        db.update("DELETE FROM VOUCHERAPPROVAL WHERE VOUCHERPK = ? AND STATUS = 'P'", pk);
        for (Map<String, String> approver : approvers) {
            db.update("INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID) VALUES (?, ?, ?)", pk,
                    Integer.parseInt(approver.get("SEQ")), approver.get("APPROVERID"));
        }
        db.update("UPDATE VOUCHER SET STATUS = 'A' WHERE PK_ID = ?", pk);
        log(db, pk, "Sent for Approval", user, "");
        return approvers.get(0).get("APPROVERID");
    }

    /** A line of the voucher's history (VOUCHERLOG). */
    static void log(Db db, int pk, String action, String user, String remarks) throws SQLException {
        db.update("INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS) VALUES (?, ?, ?, CURRENT_TIMESTAMP, ?)",
                pk, action, user, remarks);
    }
}
