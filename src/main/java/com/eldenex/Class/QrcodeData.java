/*
 * Holds a numeric PkId plus ten text values for one document, covering GSTINs, document details,
 * totals and Irn fields. Each has a getter and a setter, and all are set by one constructor.
 * Counts and totals such as ItemCnt and TotInvVal are kept as text, so any arithmetic on them
 * needs parsing first.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class QrcodeData implements Serializable {
    /**
     * PkId is the only numeric field; the other ten are Strings with no format checks.
     */
    int PkId;
    String SellerGstin,BuyerGstin,DocNo,DocTyp,DocDt,TotInvVal,ItemCnt,MainHsnCode,Irn,IrnDt;

    /**
     * The ten String arguments follow the field order. Because they share one type, swapped
     * arguments such as docNo and docDt still compile and are stored in the wrong fields.
     */
    public QrcodeData(int pkId, String sellerGstin, String buyerGstin, String docNo, String docTyp, String docDt, String totInvVal, String itemCnt, String mainHsnCode, String irn, String irnDt) {
        PkId = pkId;
        SellerGstin = sellerGstin;
        BuyerGstin = buyerGstin;
        DocNo = docNo;
        DocTyp = docTyp;
        DocDt = docDt;
        // TotInvVal and ItemCnt are stored as text, so no total or count is validated or
        // recomputed here.
        TotInvVal = totInvVal;
        ItemCnt = itemCnt;
        MainHsnCode = mainHsnCode;
        Irn = irn;
        IrnDt = irnDt;
    }

    public int getPkId() {
        return PkId;
    }

    public void setPkId(int pkId) {
        PkId = pkId;
    }

    public String getSellerGstin() {
        return SellerGstin;
    }

    public void setSellerGstin(String sellerGstin) {
        SellerGstin = sellerGstin;
    }

    public String getBuyerGstin() {
        return BuyerGstin;
    }

    public void setBuyerGstin(String buyerGstin) {
        BuyerGstin = buyerGstin;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDocTyp() {
        return DocTyp;
    }

    public void setDocTyp(String docTyp) {
        DocTyp = docTyp;
    }

    public String getDocDt() {
        return DocDt;
    }

    public void setDocDt(String docDt) {
        DocDt = docDt;
    }

    public String getTotInvVal() {
        return TotInvVal;
    }

    public void setTotInvVal(String totInvVal) {
        TotInvVal = totInvVal;
    }

    public String getItemCnt() {
        return ItemCnt;
    }

    public void setItemCnt(String itemCnt) {
        ItemCnt = itemCnt;
    }

    public String getMainHsnCode() {
        return MainHsnCode;
    }

    public void setMainHsnCode(String mainHsnCode) {
        MainHsnCode = mainHsnCode;
    }

    public String getIrn() {
        return Irn;
    }

    public void setIrn(String irn) {
        Irn = irn;
    }

    public String getIrnDt() {
        return IrnDt;
    }

    public void setIrnDt(String irnDt) {
        IrnDt = irnDt;
    }
}
