/*
 * Holds two kinds of split records as plain text. The outer class keeps 15 values for one record,
 * and the static nested AssetSplitData_Footer keeps 9 values for another, with its own id, split
 * quantity and split value. Each is filled by its constructor and then read or changed through
 * matching getter and setter pairs, with every value kept as the String passed in. The two classes
 * share no state: neither holds a reference to the other, and each is Serializable on its own.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * Like the footer class below, this declares no serialVersionUID, so changing its fields changes
 * the derived value and breaks reading of previously serialized instances.
 */
public class AssetSplitData implements Serializable {



    /**
     * The 15 String arguments are positional: the 7th is the quantity, the 10th V_AsstValue1 and
     * the 15th V_ApprovalRemarks. The quantity parameter is named v_Qty, but its value is stored
     * in V_Qty1.
     */
    public AssetSplitData(String v_SubCateShrtDescr, String v_CateShrtDescr,String v_BroadCateShrtDescr, String v_AssetDesc,
                          String v_LeasedFromdDt, String v_LeasedTo, String v_Qty, String v_InvoiceNoo, String v_InvoiceDt,
                          String v_AsstValue1,String v_ActTypeShrtDesc, String v_Status, String v_ApprvlStatus,String v_Nature,String v_ApprovalRemarks) {
        V_SubCateShrtDescr = v_SubCateShrtDescr;
        V_CateShrtDescr = v_CateShrtDescr;
        V_BroadCateShrtDescr = v_BroadCateShrtDescr;
        V_AssetDesc = v_AssetDesc;
        // V_LeasedFromdDt and V_LeasedTo are independent texts. Nothing checks that either one
        // parses as a date or that one comes before the other.
        V_LeasedFromdDt = v_LeasedFromdDt;
        V_LeasedTo = v_LeasedTo;
        V_Qty1 = v_Qty;
        V_InvoiceNoo = v_InvoiceNoo;
        V_InvoiceDt = v_InvoiceDt;
        // V_AsstValue1 is kept as text, so a sum over several records must parse each value and
        // decide itself how to treat null or blank ones.
        V_AsstValue1 = v_AsstValue1;
        V_ActTypeShrtDesc = v_ActTypeShrtDesc;
        V_Status = v_Status;
        V_ApprvlStatus = v_ApprvlStatus;
        V_Nature = v_Nature;
        V_ApprovalRemarks = v_ApprovalRemarks;
    }

    /**
     * Package access lets any code in com.eldenex.Class, including the nested footer class, read
     * and write these fields directly.
     */
    String V_SubCateShrtDescr;
    String V_CateShrtDescr;
    String V_BroadCateShrtDescr;
    String V_AssetDesc;
    String V_LeasedFromdDt;
    String V_LeasedTo;
    String V_Qty1;
    String V_InvoiceNoo;
    String V_InvoiceDt;
    String V_AsstValue1;
    String V_ActTypeShrtDesc;
    String V_Status;
    String V_ApprvlStatus;
    String V_Nature;
    String V_ApprovalRemarks;


    public String getV_SubCateShrtDescr() {
        return V_SubCateShrtDescr;
    }

    public void setV_SubCateShrtDescr(String v_SubCateShrtDescr) {
        V_SubCateShrtDescr = v_SubCateShrtDescr;
    }

    public String getV_CateShrtDescr() {
        return V_CateShrtDescr;
    }

    public void setV_CateShrtDescr(String v_CateShrtDescr) {
        V_CateShrtDescr = v_CateShrtDescr;
    }

    public String getV_BroadCateShrtDescr() {
        return V_BroadCateShrtDescr;
    }

    public void setV_BroadCateShrtDescr(String v_BroadCateShrtDescr) {
        V_BroadCateShrtDescr = v_BroadCateShrtDescr;
    }

    public String getV_AssetDesc() {
        return V_AssetDesc;
    }

    public void setV_AssetDesc(String v_AssetDesc) {
        V_AssetDesc = v_AssetDesc;
    }

    public String getV_LeasedFromdDt() {
        return V_LeasedFromdDt;
    }

    public void setV_LeasedFromdDt(String v_LeasedFromdDt) {
        V_LeasedFromdDt = v_LeasedFromdDt;
    }

    public String getV_LeasedTo() {
        return V_LeasedTo;
    }

    public void setV_LeasedTo(String v_LeasedTo) {
        V_LeasedTo = v_LeasedTo;
    }

    /**
     * Reads V_Qty1, the field the constructor fills from its v_Qty argument.
     */
    public String getV_Qty1() {
        return V_Qty1;
    }

    public void setV_Qty1(String v_Qty) {
        V_Qty1 = v_Qty;
    }

    public String getV_InvoiceNoo() {
        return V_InvoiceNoo;
    }

    public void setV_InvoiceNoo(String v_InvoiceNoo) {
        V_InvoiceNoo = v_InvoiceNoo;
    }

    public String getV_InvoiceDt() {
        return V_InvoiceDt;
    }

    public void setV_InvoiceDt(String v_InvoiceDt) {
        V_InvoiceDt = v_InvoiceDt;
    }

    public String getV_AsstValue1() {
        return V_AsstValue1;
    }

    public void setV_AsstValue1(String v_AsstValue1) {
        V_AsstValue1 = v_AsstValue1;
    }

    public String getV_ActTypeShrtDesc() {
        return V_ActTypeShrtDesc;
    }

    public void setV_ActTypeShrtDesc(String v_ActTypeShrtDesc) {
        V_ActTypeShrtDesc = v_ActTypeShrtDesc;
    }

    /**
     * V_Status and V_ApprvlStatus are two separate fields. Setting one leaves the other as it was.
     */
    public String getV_Status() {
        return V_Status;
    }

    public void setV_Status(String v_Status) {
        V_Status = v_Status;
    }

    public String getV_ApprvlStatus() {
        return V_ApprvlStatus;
    }

    public void setV_ApprvlStatus(String v_ApprvlStatus) {
        V_ApprvlStatus = v_ApprvlStatus;
    }

    public String getV_Nature() {
        return V_Nature;
    }

    public void setV_Nature(String v_Nature) {
        V_Nature = v_Nature;
    }

    public String getV_ApprovalRemarks() {
        return V_ApprovalRemarks;
    }

    public void setV_ApprovalRemarks(String v_ApprovalRemarks) {
        V_ApprovalRemarks = v_ApprovalRemarks;
    }


    /**
     * Declared static, so it is built with new AssetSplitData.AssetSplitData_Footer(...) and needs
     * no outer instance. It holds no reference to an AssetSplitData, so serializing one never
     * pulls in the other. Its V_CateShrtDescr, V_Status and V_ApprvlStatus are its own fields,
     * distinct from the outer fields with the same names.
     */
    public static class AssetSplitData_Footer implements Serializable{

        /**
         * The nine positional String arguments start with the id: the 6th becomes V_SplitQuantity,
         * the 7th V_SplitValue and the 9th V_ApprvlStatus.
         */
        public AssetSplitData_Footer(String v_pk_id,String v_SubCategoryShrtDescr, String v_CateShrtDescr, String v_BroadCategoryShrtDescr,
                                     String v_AssetDescr, String v_SplitQuantity, String v_SplitValue, String v_Status,String v_ApprvlStatus ) {
            V_pk_id = v_pk_id;
            V_SubCategoryShrtDescr = v_SubCategoryShrtDescr;
            V_CateShrtDescr = v_CateShrtDescr;
            V_BroadCategoryShrtDescr = v_BroadCategoryShrtDescr;
            V_AssetDescr = v_AssetDescr;
            V_SplitQuantity = v_SplitQuantity;
            V_SplitValue = v_SplitValue;
            V_Status = v_Status;
            V_ApprvlStatus = v_ApprvlStatus;

        }

        /**
         * Like the outer fields, these have package access and can be written without going
         * through the setters.
         */
        String V_pk_id;
        String V_SubCategoryShrtDescr;
        String V_CateShrtDescr;
        String V_BroadCategoryShrtDescr;
        String V_AssetDescr;
        String V_SplitQuantity;
        String V_SplitValue;
        String V_Status;
        String V_ApprvlStatus;



        /**
         * V_pk_id is text, so matching footers by id must use equals on it. The class itself keeps
         * object identity for equals and hashCode.
         */
        public String getV_pk_id() {
            return V_pk_id;
        }

        public void setV_pk_id(String v_pk_id) {
            V_pk_id = v_pk_id;
        }

        public String getV_SubCategoryShrtDescr() {
            return V_SubCategoryShrtDescr;
        }

        public void setV_SubCategoryShrtDescr(String v_SubCategoryShrtDescr) {
            V_SubCategoryShrtDescr = v_SubCategoryShrtDescr;
        }

        public String getV_CateShrtDescr() {
            return V_CateShrtDescr;
        }

        public void setV_CateShrtDescr(String v_CateShrtDescr) {
            V_CateShrtDescr = v_CateShrtDescr;
        }

        public String getV_BroadCategoryShrtDescr() {
            return V_BroadCategoryShrtDescr;
        }

        public void setV_BroadCategoryShrtDescr(String v_BroadCategoryShrtDescr) {
            V_BroadCategoryShrtDescr = v_BroadCategoryShrtDescr;
        }

        public String getV_AssetDescr() {
            return V_AssetDescr;
        }

        public void setV_AssetDescr(String v_AssetDescr) {
            V_AssetDescr = v_AssetDescr;
        }

        /**
         * V_SplitQuantity and V_SplitValue are unparsed and unrelated to each other. A footer with
         * quantity "2" and value "100" stores no per-unit figure, and the caller must parse both
         * before doing any arithmetic.
         */
        public String getV_SplitQuantity() {
            return V_SplitQuantity;
        }

        public void setV_SplitQuantity(String v_SplitQuantity) {
            V_SplitQuantity = v_SplitQuantity;
        }

        public String getV_SplitValue() {
            return V_SplitValue;
        }

        public void setV_SplitValue(String v_SplitValue) {
            V_SplitValue = v_SplitValue;
        }

        /**
         * This status belongs to the footer only. Changing it does not touch the V_Status of any
         * outer AssetSplitData.
         */
        public String getV_Status() {
            return V_Status;
        }

        public void setV_Status(String v_Status) {
            V_Status = v_Status;
        }

        public String getV_ApprvlStatus() {
            return V_ApprvlStatus;
        }

        public void setV_ApprvlStatus(String v_ApprvlStatus) {
            V_ApprvlStatus = v_ApprvlStatus;
        }
    }

}
