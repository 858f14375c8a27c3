/*
 * Holds one student application as fixed text values: personal and school details, contact and
 * identity numbers, bank account details, both parents' details, and a block of customer and
 * vehicle details. Each value is passed once through the constructor and read back through a
 * matching getter. There are no setters, so after construction a value can change only through
 * direct field access from a class in the same package. Nothing is parsed, checked or derived, so
 * amounts, marks, dates and flags stay exactly as the caller supplied them, null included.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * Java serialization writes every field, since none is transient. No serialVersionUID is declared,
 * so the runtime derives one from the class shape. Adding, removing or renaming a field therefore
 * makes instances serialized before the change unreadable.
 */
public class StudentApplicationFormData implements Serializable {

    /**
     * The fields have no access modifier, so they are package-private. Any class in
     * com.eldenex.Class can read or overwrite them without the getters, while subclasses in other
     * packages cannot see them.
     */
    String V_Title;
    String V_Name;
    String V_BirthDate;
    String V_School ;
    String V_Grade;
    /**
     * The amount is kept as text. Callers that do arithmetic must parse it and handle empty or
     * malformed values themselves.
     */
    String V_Amount;
    /**
     * V_Marks, V_Total and V_Percentage are stored independently. Nothing here computes the
     * percentage from marks and total, so inconsistent inputs such as "450", "500" and "80" are
     * kept as given.
     */
    String V_Marks;
    String V_Total;
    String V_Percentage ;
    String V_Address;
    String V_City ;
    String V_State ;
    /**
     * Pincode and the identity and phone numbers that follow are held as strings, so leading zeros
     * and any formatting survive unchanged. No length or digit check is applied.
     */
    String V_Pincode ;
    String V_MobNo ;
    String V_AadharNo ;
    String V_Emailid ;
    String V_ProgressCard;
    String V_RefSelection ;
    String V_AssociationName;
    String V_AccHName ;
    String V_BankName ;
    String V_BankAdd ;
    String V_BankAccNo ;
    String V_IFSCCode ;
    String V_MICRCode ;
    /**
     * The parents' ages and monthly incomes are text as well; nothing here compares them or adds
     * them up.
     */
    String V_FatherName ;
    String V_FatherAge ;
    String V_FatherMobNo ;
    String V_FatherOccupation;
    String V_FatherMnthIncome;
    String V_MotherName;
    String V_MotherAge ;
    String V_MotherMobNo ;
    String V_MotherOccupation;
    String V_MotherMnthIncome ;
    String V_DriveLicenceNo ;
    String V_ParentAadharNo ;
    String V_Consent ;
    /**
     * The customer and vehicle fields from here on are plain strings like the rest. V_NoOfVehicle
     * and V_Vyear are not parsed into numbers.
     */
    String V_CustomerType;
    String V_OwnerName;
    String V_NoOfVehicle ;
    String V_FinanceBy ;
    String V_AgreementNo ;
    String V_BuyVehicle ;
    String V_Experience ;
    String V_Vehiclebuy ;
    String V_WhenToBuy ;
    String V_TranCompName;
    String V_CompName;
    String V_Make;
    String V_Model ;
    String V_Vyear ;
    String V_RegNo ;
    String V_UniqueAppNo ;

    /**
     * Takes one String argument per field, in field declaration order. Because every parameter has
     * the same type, the compiler cannot catch two swapped arguments: passing total where marks is
     * expected silently stores each value in the other field.
     */
    public StudentApplicationFormData(String V_Title, String v_Name, String v_BirthDate, String v_School, String v_Grade, String v_Amount,
                                      String v_Marks, String v_Total, String v_Percentage, String v_Address, String v_City , String v_State,
                                      String v_Pincode, String v_MobNo, String v_AadharNo, String v_Emailid, String v_ProgressCard,
                                      String v_RefSelection, String v_AssociationName, String v_AccHName, String v_BankName,
                                      String v_BankAdd, String v_BankAccNo, String v_IFSCCode, String v_MICRCode, String v_FatherName,
                                      String v_FatherAge, String v_FatherMobNo, String v_FatherOccupation,
                                      String v_FatherMnthIncome, String v_MotherName, String v_MotherAge, String v_MotherMobNo ,
                                      String V_MotherOccupation, String V_MotherMnthIncome, String V_DriveLicenceNo,
                                      String V_ParentAadharNo, String V_Consent, String V_CustomerType, String V_OwnerName,
                                      String V_NoOfVehicle, String V_FinanceBy, String V_AgreementNo, String V_BuyVehicle,
                                      String V_Experience, String V_Vehiclebuy, String V_WhenToBuy, String V_TranCompName,
                                      String V_CompName, String V_Make, String V_Model, String V_Vyear, String V_RegNo, String V_UniqueAppNo) {

        // Each argument is stored as given, with no null, empty or format check.
        this.V_Title = V_Title;
        this.V_Name= v_Name;
        this.V_BirthDate=v_BirthDate;
        this.V_School=v_School ;
        this.V_Grade=v_Grade;
        this.V_Amount=v_Amount;
        this.V_Marks=v_Marks;
        this.V_Total=v_Total;
        this.V_Percentage=v_Percentage ;
        this.V_Address=v_Address;
        this.V_City=v_City ;
        this.V_State=v_State;
        this.V_Pincode=v_Pincode ;
        this.V_MobNo=v_MobNo ;
        this.V_AadharNo=v_AadharNo ;
        this.V_Emailid=v_Emailid ;
        this.V_ProgressCard=v_ProgressCard;
        this.V_RefSelection=v_RefSelection ;
        this.V_AssociationName=v_AssociationName;
        this.V_AccHName=v_AccHName ;
        this.V_BankName=v_BankName ;
        this.V_BankAdd=v_BankAdd ;
        this.V_BankAccNo=v_BankAccNo ;
        this.V_IFSCCode=v_IFSCCode ;
        this.V_MICRCode=v_MICRCode ;
        this.V_FatherName=v_FatherName ;
        this.V_FatherAge=v_FatherAge ;
        this.V_FatherMobNo=v_FatherMobNo ;
        this.V_FatherOccupation=v_FatherOccupation;
        this.V_FatherMnthIncome=v_FatherMnthIncome;
        this.V_MotherName=v_MotherName;
        this.V_MotherAge=v_MotherAge ;
        this.V_MotherMobNo=v_MotherMobNo;
        // From this parameter on, and for V_Title above, the parameter names are exactly the field
        // names, so they shadow the fields. The this. qualifier is what makes these lines write
        // the field; without it each line would assign the parameter to itself and the field would
        // stay null.
        this.V_MotherOccupation=V_MotherOccupation ;
        this.V_MotherMnthIncome=V_MotherMnthIncome;
        this.V_DriveLicenceNo=V_DriveLicenceNo;
        this.V_ParentAadharNo=V_ParentAadharNo ;
        this.V_Consent=V_Consent ;
        this.V_CustomerType=V_CustomerType;
        this.V_OwnerName=V_OwnerName;
        this.V_NoOfVehicle=V_NoOfVehicle ;
        this.V_FinanceBy=V_FinanceBy;
        this.V_AgreementNo=V_AgreementNo;
        this.V_BuyVehicle=V_BuyVehicle;
        this.V_Experience=V_Experience;
        this.V_Vehiclebuy=V_Vehiclebuy;
        this.V_WhenToBuy=V_WhenToBuy;
        this.V_TranCompName=V_TranCompName;
        this.V_CompName=V_CompName;
        this.V_Make=V_Make ;
        this.V_Model=V_Model;
        this.V_Vyear=V_Vyear;
        this.V_RegNo=V_RegNo;
        this.V_UniqueAppNo=V_UniqueAppNo;

    }

    /**
     * Each getter returns the stored reference directly, which is null if the constructor received
     * null.
     */
    public String getV_Title() {
        return V_Title;
    }

    public String getV_Name() {
        return V_Name;
    }

    public String getV_BirthDate() {
        return V_BirthDate;
    }

    public String getV_School() {
        return V_School;
    }

    public String getV_Grade() {
        return V_Grade;
    }

    public String getV_Amount() {
        return V_Amount;
    }

    public String getV_Marks() {
        return V_Marks;
    }

    public String getV_Total() {
        return V_Total;
    }

    public String getV_Percentage() {
        return V_Percentage;
    }

    public String getV_Address() {
        return V_Address;
    }

    public String getV_City() {
        return V_City;
    }

    public String getV_State() {
        return V_State;
    }

    public String getV_Pincode() {
        return V_Pincode;
    }

    public String getV_MobNo() {
        return V_MobNo;
    }

    public String getV_AadharNo() {
        return V_AadharNo;
    }

    public String getV_Emailid() {
        return V_Emailid;
    }

    public String getV_ProgressCard() {
        return V_ProgressCard;
    }

    public String getV_RefSelection() {
        return V_RefSelection;
    }

    public String getV_AssociationName() {
        return V_AssociationName;
    }

    public String getV_AccHName() {
        return V_AccHName;
    }

    public String getV_BankName() {
        return V_BankName;
    }

    public String getV_BankAdd() {
        return V_BankAdd;
    }

    public String getV_BankAccNo() {
        return V_BankAccNo;
    }

    public String getV_IFSCCode() {
        return V_IFSCCode;
    }

    public String getV_MICRCode() {
        return V_MICRCode;
    }

    public String getV_FatherName() {
        return V_FatherName;
    }

    public String getV_FatherAge() {
        return V_FatherAge;
    }

    public String getV_FatherMobNo() {
        return V_FatherMobNo;
    }

    public String getV_FatherOccupation() {
        return V_FatherOccupation;
    }

    public String getV_FatherMnthIncome() {
        return V_FatherMnthIncome;
    }

    public String getV_MotherName() {
        return V_MotherName;
    }

    public String getV_MotherAge() {
        return V_MotherAge;
    }

    public String getV_MotherMobNo() {
        return V_MotherMobNo;
    }

    public String getV_MotherOccupation() {
        return V_MotherOccupation;
    }

    public String getV_MotherMnthIncome() {
        return V_MotherMnthIncome;
    }

    public String getV_DriveLicenceNo() {
        return V_DriveLicenceNo;
    }

    public String getV_ParentAadharNo() {
        return V_ParentAadharNo;
    }

    public String getV_Consent() {
        return V_Consent;
    }

    public String getV_CustomerType() {
        return V_CustomerType;
    }

    public String getV_OwnerName() {
        return V_OwnerName;
    }

    public String getV_NoOfVehicle() {
        return V_NoOfVehicle;
    }

    public String getV_FinanceBy() {
        return V_FinanceBy;
    }

    public String getV_AgreementNo() {
        return V_AgreementNo;
    }

    public String getV_BuyVehicle() {
        return V_BuyVehicle;
    }

    public String getV_Experience() {
        return V_Experience;
    }

    public String getV_Vehiclebuy() {
        return V_Vehiclebuy;
    }

    public String getV_WhenToBuy() {
        return V_WhenToBuy;
    }

    public String getV_TranCompName() {
        return V_TranCompName;
    }

    public String getV_CompName() {
        return V_CompName;
    }

    public String getV_Make() {
        return V_Make;
    }

    public String getV_Model() {
        return V_Model;
    }

    public String getV_Vyear() {
        return V_Vyear;
    }

    public String getV_RegNo() {
        return V_RegNo;
    }

    /**
     * The class defines no equals or hashCode, so two instances with the same V_UniqueAppNo are
     * still different objects in sets and maps. Lookups by application number must compare this
     * value explicitly.
     */
    public String getV_UniqueAppNo() {
        return V_UniqueAppNo;
    }
}
