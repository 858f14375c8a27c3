/*
 * A serializable title/value String pair set once in the constructor; its public methods only read
 * it back.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class VendorDetailData implements Serializable
{
    String V_Title,V_Value;
    public VendorDetailData(String V_Title,String V_Value)
    {
        this.V_Title= V_Title;
        this.V_Value= V_Value;
    }
    public String getV_Title() {   return V_Title; }
    public String getV_Value() {   return V_Value; }
}
