/*
 * A mutable, serializable title/value pair of Strings; the constructor sets both, and each setter
 * replaces one independently without checking for null or empty values.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UtilityVendorData implements Serializable
{
    String v_Title,v_Value;

    public UtilityVendorData(String v_Title, String v_Value) {
        this.v_Title = v_Title;
        this.v_Value = v_Value;
    }

    public String getV_Title() {        return v_Title;    }

    public void setV_Title(String v_Title) {        this.v_Title = v_Title;    }

    public String getV_Value() {        return v_Value;    }

    public void setV_Value(String v_Value) {        this.v_Value = v_Value;    }
}
