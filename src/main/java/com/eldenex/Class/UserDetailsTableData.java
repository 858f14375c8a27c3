/*
 * Pairs a Creditedby string with an Amount string. The constructor sets them in that order and the
 * setters change them later. Unlike its neighbours, this class is not Serializable.
 */
package com.eldenex.Class;

public class UserDetailsTableData {
    String Creditedby;

    public UserDetailsTableData(String  creditedby,String amount) {
        this.Creditedby = creditedby;
        this.Amount = amount;
    }

    public String getCreditedby() {
        return Creditedby;
    }

    public void setCreditedby(String creditedby) {
        Creditedby = creditedby;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    String Amount;

}
