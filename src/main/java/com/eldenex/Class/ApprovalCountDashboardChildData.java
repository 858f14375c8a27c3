/*
 * Groups three counts (approved, rejected and pending) as Strings that are set once by the
 * constructor and read through getters. No setters exist, and the text is never turned into
 * numbers here.
 */
package com.eldenex.Class;

public class ApprovalCountDashboardChildData {
    String ApprovCount;
    String RejectCount;
    String PendingCount;

    public ApprovalCountDashboardChildData(String approvCount, String rejectCount, String pendingCount) {
        ApprovCount = approvCount;
        RejectCount = rejectCount;
        PendingCount = pendingCount;
    }

    public String getApprovCount() {
        return ApprovCount;
    }

    public String getRejectCount() {
        return RejectCount;
    }

    public String getPendingCount() {
        return PendingCount;
    }
}
