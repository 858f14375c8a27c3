/*
 * Pairs a pay mode's short code with its description as two mutable Strings, each with a getter
 * and a setter; neither value is checked.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class PayModeData implements Serializable {

    String ShortDescr,Descr;

    public PayModeData(String shortDescr, String descr) {
        ShortDescr = shortDescr;
        Descr = descr;
    }

    public String getShortDescr() {
        return ShortDescr;
    }

    public void setShortDescr(String shortDescr) {
        ShortDescr = shortDescr;
    }

    public String getDescr() {
        return Descr;
    }

    public void setDescr(String descr) {
        Descr = descr;
    }
}
