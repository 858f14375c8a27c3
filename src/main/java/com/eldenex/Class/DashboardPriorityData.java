/*
 * Holds a dashboard's name, its ID string and a favourite flag in a Serializable bean; the
 * constructor sets all three, and each can be read or replaced afterwards.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class DashboardPriorityData implements Serializable {

    String dashboardName;
    String dashboardID;
    boolean isFavorite;

    public DashboardPriorityData(String dashboardName, String dashboardID, boolean isFavorite)
    {
        this.dashboardName = dashboardName;
        this.dashboardID = dashboardID;
        this.isFavorite = isFavorite;
    }

    public String getDashboardName() {
        return dashboardName;
    }

    public void setDashboardName(String dashboardName) {
        this.dashboardName = dashboardName;
    }

    public String getDashboardID() {
        return dashboardID;
    }

    public void setDashboardID(String dashboardID) {
        this.dashboardID = dashboardID;
    }

    /**
     * The boolean uses the JavaBeans form, so its accessors are isFavorite and setFavorite.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
