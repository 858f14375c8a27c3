/*
 * Holds sixteen text values for one record: billing and payment due dates, an expense
 * sub-category, current-month due dates and their day-difference values, unit, utility id and
 * name, payee id and favour, contact person, e-mail, and two sub-category descriptions. Fields are
 * private and reached only through getter and setter pairs. The constructor itself stores every
 * value by calling those setters. No date or day count is computed here; the DiffDays fields hold
 * whatever text the caller supplies.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UtilityData implements Serializable {
    /**
     * Unlike the neighbouring classes, these fields are private, so every read and write from
     * outside goes through an accessor.
     */
    private String BillingDate;
    private String PaymentDueDate;
    private String ExpSubCategory;
    private String CurrentMonthDueDt;
    private String CurrentMonthPaymentDueDate;
    private String UnitShrtDescr;
    private String UtilityId;
    private String UtilityName;
    private String PayToID;
    private String PayToFavour;
    private String ContactPerson;
    private String EMailId;
    /**
     * Day counts are stored as strings, for example "5" rather than 5, so sorting or comparing
     * them needs parsing first. A string sort would put "10" before "5".
     */
    private String CurrentMonthDueDtDiffDays;
    private String CurrentMonthPaymentDueDateDiffDays;
    private String SubcategorDescr;
    private String SubcategoryShrtDescr;

    /**
     * Sixteen String arguments in a fixed order. Note that the twelfth is named EMail and is
     * stored in EMailId.
     */
    public UtilityData(String BillingDate, String PaymentDueDate,String ExpSubCategory,
                       String CurrentMonthDueDt,String CurrentMonthPaymentDueDate
            ,String UnitShrtDescr,String UtilityId,String UtilityName,String PayToID,String
                               PayToFavour,String ContactPerson,String EMail,String
                               CurrentMonthDueDtDiffDays,String CurrentMonthPaymentDueDateDiffDays,String
                               SubcategorDescr ,String SubcategoryShrtDescr){
        // Assigning through the public setters means any check or conversion later added to a
        // setter also runs at construction. A subclass that overrides a setter would have it
        // called before the subclass's own fields are initialised.
        setBillingDate(BillingDate);
        setPaymentDueDate(PaymentDueDate);
        setExpSubCategory(ExpSubCategory);
        setCurrentMonthDueDt(CurrentMonthDueDt);
        setCurrentMonthPaymentDueDate(CurrentMonthPaymentDueDate);
        setUnitShrtDescr(UnitShrtDescr);
        setUtilityId(UtilityId);
        setUtilityName(UtilityName);
        setPayToID(PayToID);
        setPayToFavour(PayToFavour);
        setContactPerson(ContactPerson);
        setEMailId(EMail);
        setCurrentMonthDueDtDiffDays(CurrentMonthDueDtDiffDays);
        setCurrentMonthPaymentDueDateDiffDays(CurrentMonthPaymentDueDateDiffDays);
        setSubcategorDescr(SubcategorDescr);
        setSubcategoryShrtDescr(SubcategoryShrtDescr);
    }
    public String getBillingDate() { return BillingDate; }
    public void setBillingDate(String billingDate) { BillingDate = billingDate; }
    public String getPaymentDueDate(){
        return PaymentDueDate;
    }
    public void setPaymentDueDate(String paymentDueDate){
        PaymentDueDate=paymentDueDate;
    }
    public String getExpSubCategory() { return ExpSubCategory; }
    public void setExpSubCategory(String expSubCategory) { ExpSubCategory = expSubCategory; }
    public String getCurrentMonthDueDt() { return CurrentMonthDueDt; }
    public void setCurrentMonthDueDt(String currentMonthDueDt) { CurrentMonthDueDt = currentMonthDueDt; }
    public String getCurrentMonthPaymentDueDate() { return CurrentMonthPaymentDueDate; }
    public void setCurrentMonthPaymentDueDate(String currentMonthPaymentDueDate) { CurrentMonthPaymentDueDate =
            currentMonthPaymentDueDate; }
    public String getUnitShrtDescr() { return UnitShrtDescr; }
    public void setUnitShrtDescr(String unitShrtDescr) { UnitShrtDescr = unitShrtDescr; }
    public String getUtilityId() { return UtilityId; }
    public void setUtilityId(String utilityId) { UtilityId = utilityId; }
    public String getUtilityName() { return UtilityName; }
    public void setUtilityName(String utilityName) { UtilityName = utilityName; }
    public String getPayToID() { return PayToID; }
    public void setPayToID(String payToID) { PayToID = payToID; }
    public String getPayToFavour() { return PayToFavour; }
    public void setPayToFavour(String payToFavour) { PayToFavour = payToFavour; }
    public String getContactPerson() { return ContactPerson; }
    public void setContactPerson(String contactPerson) { ContactPerson = contactPerson; }
    public String getEMailId() { return EMailId; }
    /**
     * The parameter shares the field's name, so this. is needed here, unlike the other setters,
     * whose parameters start lower-case.
     */
    public void setEMailId(String EMailId) { this.EMailId = EMailId; }
    public String getCurrentMonthDueDtDiffDays() { return CurrentMonthDueDtDiffDays; }
    public void setCurrentMonthDueDtDiffDays(String currentMonthDueDtDiffDays) {
        CurrentMonthDueDtDiffDays =
            currentMonthDueDtDiffDays; }
    public String getCurrentMonthPaymentDueDateDiffDays() {
        return CurrentMonthPaymentDueDateDiffDays; }
    public void setCurrentMonthPaymentDueDateDiffDays(String
                                                              currentMonthPaymentDueDateDiffDays)    {
        CurrentMonthPaymentDueDateDiffDays =  currentMonthPaymentDueDateDiffDays; }
    public String getSubcategorDescr() { return SubcategorDescr; }
    public void setSubcategorDescr(String subcategorDescr) { SubcategorDescr = subcategorDescr; }
    public String getSubcategoryShrtDescr() { return SubcategoryShrtDescr; }
    public void setSubcategoryShrtDescr(String subcategoryShrtDescr) { SubcategoryShrtDescr = subcategoryShrtDescr; }
}
