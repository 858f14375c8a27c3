/* The backend stand-in (stubs/mbservice), for running the app here: full-and-final settlement (FNF) and
   employee loan (ELMS) approvals of MBService.asmx (MB_ELMSApprovalData SA/A and SX/EX, MB_FNFEmpDet), as
   ElmsApprovalTask and FNFEmpDet_AsyncTask call and read them. */
package com.eldenex.mbservice;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

final class FnfElmsMethods {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu");

    private FnfElmsMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MB_ELMSApprovalData", FnfElmsMethods::approvals);
        server.json("MB_FNFEmpDet", FnfElmsMethods::employeeDetails);
    }

    /** MB_ELMSApprovalData: SA the settlements pending with the user, A approve (AP) or send back (RV) them;
        SX the loan proposals pending with the user, EX approve (A) or reject (R) them. */
    static JsonObject approvals(Request request) throws Exception {
        String user = request.user();
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "SA":
                return settlements(request, user);
            case "A":
                return actOnSettlements(request, user);
            case "SX":
                return proposals(request, user);
            case "EX":
                return actOnProposals(request, user);
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Full-and-final settlements
    // ---------------------------------------------------------------------------------------------

    private static JsonObject settlements(Request request, String user) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> fnf : request.db().query("SELECT * FROM FNF_SETTLEMENT WHERE APPROVERID = ? AND STATUS = 'P'"
                + " AND (? = '' OR UNIT = ?) ORDER BY PK_ID", user, request.get("P_Unit"), request.get("P_Unit"))) {
            Amounts amounts = new Amounts(request.db(), fnf);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("PK_ID", fnf.get("PK_ID"));
            row.put("EMPCODE", fnf.get("EMPCODE"));
            row.put("EMPNAME", fnf.get("EMPNAME"));
            row.put("RELIEVINGREMARKS", fnf.get("RELREMARKS"));
            row.put("GRATUITY", amounts.gratuity.toPlainString());
            row.put("ADDITION", amounts.addition.toPlainString());
            row.put("DEDUCTION", amounts.deduction.toPlainString());
            row.put("WRITEOFF", fnf.get("WRITEOFF"));
            row.put("TOTALF&FPAYABLE", amounts.total.toPlainString());
            row.put("GROSSPAYABLE", amounts.gross.toPlainString());
            row.put("RELIEVEDDATE", date(fnf.get("RELIEVEDDATE")));
            row.put("GRDADJAMT", fnf.get("GRDADJAMT"));
            row.put("TCADMBALANCES", fnf.get("TCADMBALANCES"));
            row.put("HDNWRITEOFF", fnf.get("WRITEOFF"));
            row.put("HDNADDITION", amounts.addition.toPlainString());
            row.put("HDNDEDUCTION", amounts.deduction.toPlainString());
            row.put("HDNNETFNFAMT", amounts.total.toPlainString());
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(rows);
    }

    /** What a settlement comes to: the balance of each earning and deduction of the last salary, gratuity
        (15 days' basic for each year of group service, a part year of six months or more counting as a year,
        after five completed years), and the net: earnings + gratuity - deductions + write-off - gratuity
        adjustment. */
    static final class Amounts {
        final Period service;
        final BigDecimal addition;
        final BigDecimal deduction;
        final BigDecimal gratuity;
        final BigDecimal gross;
        final BigDecimal total;

        Amounts(Db db, Map<String, String> fnf) throws SQLException {
            service = Period.between(LocalDate.parse(fnf.get("EMPGRPDOJ")), LocalDate.parse(fnf.get("RELIEVEDDATE")));
            addition = sum(db, fnf.get("PK_ID"), "E");
            deduction = sum(db, fnf.get("PK_ID"), "D");
            int years = service.getYears() + (service.getMonths() >= 6 ? 1 : 0);
            gratuity = service.getYears() < 5 ? new BigDecimal("0.00") : new BigDecimal(fnf.get("LASTBASIC"))
                    .multiply(BigDecimal.valueOf(15L * years)).divide(BigDecimal.valueOf(26), 2, RoundingMode.HALF_UP);
            gross = addition.add(gratuity);
            total = gross.subtract(deduction).add(new BigDecimal(fnf.get("WRITEOFF"))).subtract(new BigDecimal(fnf.get("GRDADJAMT")));
        }

        private static BigDecimal sum(Db db, String fnf, String kind) throws SQLException {
            return new BigDecimal(db.value("SELECT CAST(COALESCE(SUM(CTCFORMONTH - PAIDSALARY), 0) AS DECIMAL(14,2))"
                    + " FROM FNF_COMPONENT WHERE FNFPK = ? AND KIND = ?", Integer.valueOf(fnf), kind));
        }
    }

    private static JsonObject actOnSettlements(Request request, String user) throws Exception {
        Db db = request.db();
        List<Map<String, String>> items = FixedAssetMethods.xmlRows(request.get("P_xml"), "Table");
        if (items.isEmpty()) {
            throw new Reply.Refusal("Please select an employee");
        }
        for (Map<String, String> item : items) {
            String approval = item.getOrDefault("APPROVAL", "").toUpperCase(Locale.ROOT);
            if (!approval.equals("AP") && !approval.equals("RV")) {
                throw new Reply.Refusal("Invalid Approval " + approval);
            }
            if (db.update("UPDATE FNF_SETTLEMENT SET STATUS = ?, ACTIONDATE = CURRENT_TIMESTAMP"
                    + " WHERE CAST(PK_ID AS VARCHAR) = ? AND APPROVERID = ? AND STATUS = 'P'",
                    approval.equals("AP") ? "A" : "V", item.getOrDefault("PK_ID", ""), user) == 0) {
                throw new Reply.Refusal("The settlement of " + item.getOrDefault("EMPNAME", "") + " is not pending with you");
            }
        }
        return Reply.tables(Reply.rows(Reply.row("STATUS", "SUCCESS", "MESSAGE", items.size() + " settlement(s) processed")));
    }

    /** MB_FNFEmpDet (EA): the settlement of an employee: TABLE0 the employee, TABLE1 the earnings, TABLE2 the
        deductions, TABLE4 the documents (TABLE3 is not used). */
    static JsonObject employeeDetails(Request request) throws Exception {
        request.user();
        Db db = request.db();
        Map<String, String> fnf = db.first("SELECT * FROM FNF_SETTLEMENT WHERE EMPCODE = ?"
                + " ORDER BY CASE STATUS WHEN 'P' THEN 0 ELSE 1 END, PK_ID DESC FETCH FIRST 1 ROW ONLY", request.get("P_EmpCode"));
        if (fnf == null) {
            return Reply.error("No settlement for employee " + request.get("P_EmpCode"));
        }
        Amounts amounts = new Amounts(db, fnf);
        Map<String, String> employee = new LinkedHashMap<>();
        for (String column : new String[] {"EMPCODE", "EMPNAME", "DESIGNATION", "DEPARTMENT", "LOCATION"}) {
            employee.put(column, fnf.get(column));
        }
        employee.put("TOTALLEAVESPAYABLE", fnf.get("LEAVESPAYABLE"));
        employee.put("NPRECOVERYDAYS", fnf.get("NPRECOVERYDAYS"));
        employee.put("PLADJUSTMENTDAYS", fnf.get("PLADJUSTMENTDAYS"));
        employee.put("SERVICEYEARS", amounts.service.getYears() + " Years " + amounts.service.getMonths() + " Months");
        for (String column : new String[] {"DATEOFJOINING", "EMPGRPDOJ", "DATEOFRESIGNATION", "RELIEVEDDATE", "LASTWORKINGDATE",
            "PAYOUTDATE"}) {
            employee.put(column, date(fnf.get(column)));
        }
        employee.put("ABANDDATE", "");
        employee.put("TERMINATEDDATE", "");
        employee.put("RELREMARKS", fnf.get("RELREMARKS"));
        employee.put("LASTBASIC", fnf.get("LASTBASIC"));
        employee.put("CONFIRMATIONDATE", date(fnf.get("CONFIRMATIONDATE")));
        employee.put("FRELTASTARTDT", date(fnf.get("DATEOFJOINING")));
        employee.put("FNFREMARKS", fnf.get("FNFREMARKS"));
        employee.put("NOMINEENAMES", fnf.get("NOMINEENAMES"));
        employee.put("STATENAME", fnf.get("STATENAME"));
        Integer pk = Integer.valueOf(fnf.get("PK_ID"));
        List<Map<String, String>> earnings = db.query("SELECT CAST(PK_ID AS VARCHAR) AS PK_ID, COMPONENT, CTCFORMONTH,"
                + " PAIDSALARY AS PAIDSALARYASPERREG, CAST(CTCFORMONTH - PAIDSALARY AS DECIMAL(14,2)) AS BALACEPAYABLE"
                + " FROM FNF_COMPONENT WHERE FNFPK = ? AND KIND = 'E' ORDER BY PK_ID", pk);
        List<Map<String, String>> deductions = db.query("SELECT CAST(PK_ID AS VARCHAR) AS PK_ID, COMPONENT AS DCOMPONENT,"
                + " CTCFORMONTH AS DCTCFORMONTH, PAIDSALARY AS DPAIDSALARYASPERREG,"
                + " CAST(CTCFORMONTH - PAIDSALARY AS DECIMAL(14,2)) AS DBALACEPAYABLE"
                + " FROM FNF_COMPONENT WHERE FNFPK = ? AND KIND = 'D' ORDER BY PK_ID", pk);
        List<Map<String, String>> files = db.query("SELECT CAST(PK_ID AS VARCHAR) AS PK_ID, CAST(VOUCHERPKID AS VARCHAR) AS VOUCHERPKID,"
                + " VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID FROM VOUCHERFILE"
                + " WHERE VOUCHERID = ? ORDER BY PK_ID", fnf.get("SETTLEMENTNO"));
        return Reply.tables(Reply.rows(employee), earnings, deductions, new ArrayList<>(), files);
    }

    // ---------------------------------------------------------------------------------------------
    // Employee loan proposals
    // ---------------------------------------------------------------------------------------------

    private static JsonObject proposals(Request request, String user) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> p : request.db().query("SELECT P.*, S.SCHEMETYPE, S.SALARYMULTIPLE, S.MAXAMT, S.INTERESTPCT"
                + " FROM ELMS_PROPOSAL P JOIN ELMS_SCHEME S ON S.SCHEME = P.SCHEME WHERE P.APPROVERID = ? AND P.STATUS = 'P'"
                + " AND (? = '' OR P.UNIT = ?) ORDER BY P.PK_ID", user, request.get("P_Unit"), request.get("P_Unit"))) {
            Eligibility e = new Eligibility(p);
            Period employed = Period.between(LocalDate.parse(p.get("DATEOFJOINING")), LocalDate.parse(p.get("PROPOSALDATE")));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("EMPCODE", p.get("EMPCODE"));
            row.put("EMPNAME", p.get("EMPNAME"));
            row.put("APPROVED/REJECT", "");
            row.put("PROPOSALNO", p.get("PROPOSALNO"));
            row.put("SCHEME", p.get("SCHEME"));
            row.put("GROSSELIGIBLEAMT", e.gross.toPlainString());
            row.put("PREVIOUSLOANBALANCE", p.get("PREVLOANBAL"));
            row.put("NETELIGIBLEAMT", e.net.toPlainString());
            row.put("ELIGIBILITYREMARKS", e.remarks);
            row.put("PROPOSALSTAT", "Pending for approval");
            row.put("ELIGIBLE", e.eligible ? "Y" : "N");
            row.put("PROPOSALAMT", p.get("PROPOSALAMT"));
            row.put("APPRVDAMT", e.proposal.min(e.net).toPlainString());
            row.put("LASTAPPRVDBY", p.get("LASTAPPRVDBY"));
            row.put("LASTAPPROVEDAMOUNT", p.get("LASTAPPRVDAMT"));
            row.put("PK_ID", p.get("PK_ID"));
            row.put("STATFLAG", p.get("STATUS"));
            row.put("REMARKS", "");
            row.put("HDNSTATFLAG", p.get("STATUS"));
            row.put("PROPOSALDATE", date(p.get("PROPOSALDATE")));
            row.put("BANKACNO", p.get("BANKACNO"));
            row.put("BANKNAME", p.get("BANKNAME"));
            row.put("PROPOSALREMARKS", p.get("PROPOSALREMARKS"));
            row.put("GROSSSALARY", p.get("GROSSSALARY"));
            row.put("DATEOFJOINING", date(p.get("DATEOFJOINING")));
            row.put("EMPLOYMENTYEAR", employed.getYears() + " Years " + employed.getMonths() + " Months");
            row.put("PREVIOUSLOANBALASONDATE", date(p.get("PREVLOANBALDATE")));
            row.put("DATEOFRESIGNATION", date(p.get("DATEOFRESIGNATION")));
            row.put("DATEOFRELIEVING", date(p.get("DATEOFRELIEVING")));
            row.put("TENUREEMI", e.tenure == 0 ? "" : e.tenure + " x " + e.emi.toPlainString());
            row.put("TENURE", String.valueOf(e.tenure));
            row.put("EMIAMOUNT", e.emi.toPlainString());
            row.put("DPID", p.get("DPID"));
            row.put("CLID", p.get("CLID"));
            row.put("DPNAME", p.get("DPNAME"));
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(rows);
    }

    /** What an employee may borrow under a scheme: a loan up to the scheme's multiple of the gross salary
        (at most its ceiling) less the running loan; a settlement, the running loan. The EMI repays the
        amount over the tenure at the scheme's interest on the reducing balance. */
    static final class Eligibility {
        final BigDecimal proposal;
        final BigDecimal gross;
        final BigDecimal net;
        final boolean eligible;
        final String remarks;
        final int tenure;
        final BigDecimal emi;

        Eligibility(Map<String, String> p) {
            proposal = new BigDecimal(p.get("PROPOSALAMT"));
            BigDecimal previous = new BigDecimal(p.get("PREVLOANBAL"));
            if (p.get("SCHEMETYPE").equals("S")) {
                gross = previous;
                net = previous;
            } else {
                gross = new BigDecimal(p.get("GROSSSALARY")).multiply(new BigDecimal(p.get("SALARYMULTIPLE")))
                        .min(new BigDecimal(p.get("MAXAMT"))).setScale(2, RoundingMode.HALF_UP);
                net = gross.subtract(previous).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
            }
            eligible = proposal.compareTo(net) <= 0;
            remarks = eligible ? "Within the eligible amount"
                    : "Exceeds the net eligible amount by " + proposal.subtract(net).toPlainString();
            tenure = Integer.parseInt(p.get("TENURE"));
            BigDecimal rate = new BigDecimal(p.get("INTERESTPCT")).divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
            BigDecimal amount = proposal.min(net);
            if (tenure == 0) {
                emi = new BigDecimal("0.00");
            } else if (rate.signum() == 0) {
                emi = amount.divide(BigDecimal.valueOf(tenure), 2, RoundingMode.HALF_UP);
            } else {
                BigDecimal growth = rate.add(BigDecimal.ONE).pow(tenure, MathContext.DECIMAL64);
                emi = amount.multiply(rate).multiply(growth).divide(growth.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
            }
        }
    }

    private static JsonObject actOnProposals(Request request, String user) throws Exception {
        Db db = request.db();
        List<Map<String, String>> items = FixedAssetMethods.xmlRows(request.get("P_xml"), "PROPOSALAPPDET");
        if (items.isEmpty()) {
            throw new Reply.Refusal("Please select a proposal");
        }
        String approver = db.value("SELECT USERNAME FROM MB_USER WHERE USERID = ?", user);
        for (Map<String, String> item : items) {
            Map<String, String> p = db.first("SELECT P.*, S.SCHEMETYPE, S.SALARYMULTIPLE, S.MAXAMT, S.INTERESTPCT"
                    + " FROM ELMS_PROPOSAL P JOIN ELMS_SCHEME S ON S.SCHEME = P.SCHEME"
                    + " WHERE CAST(P.PK_ID AS VARCHAR) = ? AND P.APPROVERID = ? AND P.STATUS = 'P'", item.getOrDefault("PK_ID", ""), user);
            if (p == null) {
                throw new Reply.Refusal("Proposal " + item.getOrDefault("PROPOSALNO", "") + " is not pending with you");
            }
            String action = item.getOrDefault("APPROVEREJECT", "").toUpperCase(Locale.ROOT);
            BigDecimal approved = null;
            if (action.equals("A")) {
                try {
                    approved = new BigDecimal(item.getOrDefault("APPRVDAMT", "").trim()).setScale(2, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    throw new Reply.Refusal("Enter the approved amount of proposal " + p.get("PROPOSALNO"));
                }
                Eligibility e = new Eligibility(p);
                if (approved.signum() <= 0 || approved.compareTo(e.proposal.min(e.net)) > 0) {
                    throw new Reply.Refusal("Approved amount of proposal " + p.get("PROPOSALNO") + " must be more than 0 and at most "
                            + e.proposal.min(e.net).toPlainString());
                }
            } else if (!action.equals("R")) {
                throw new Reply.Refusal("Invalid ApproveReject " + action);
            }
            db.update("UPDATE ELMS_PROPOSAL SET STATUS = ?, APPRVDAMT = ?, REMARKS = ?, LASTAPPRVDBY = ?,"
                    + " LASTAPPRVDAMT = COALESCE(?, LASTAPPRVDAMT), ACTIONDATE = CURRENT_TIMESTAMP WHERE PK_ID = ?",
                    action, approved, item.getOrDefault("REMARKS", "").trim(), approver, approved, Integer.valueOf(p.get("PK_ID")));
        }
        return Reply.tables(Reply.rows(Reply.row("STATUS", "SUCCESS", "MESSAGE", items.size() + " proposal(s) processed")));
    }

    /** A stored date (yyyy-MM-dd) as the screens show dates; blank when there is none. */
    private static String date(String stored) {
        return stored == null || stored.isEmpty() ? "" : LocalDate.parse(stored).format(DATE);
    }
}
