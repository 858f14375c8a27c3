/*
 * Pairs a name with a favourite marker, both strings, in a Serializable bean set by the
 * constructor and changed through setters; unlike DashboardPriorityData it has no ID and stores
 * the favourite state as text.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class DashboardPeiorityData implements Serializable {

    String V_Name;
    String V_Favorite;

    public DashboardPeiorityData(String v_Name, String v_Favorite)
    {
        V_Name = v_Name;
        V_Favorite = v_Favorite;
    }

    public String getV_Name() {
        return V_Name;
    }

    public void setV_Name(String v_Name) {
        V_Name = v_Name;
    }

    public String getV_Favorite() {
        return V_Favorite;
    }

    public void setV_Favorite(String v_Favorite) {
        V_Favorite = v_Favorite;
    }
}
