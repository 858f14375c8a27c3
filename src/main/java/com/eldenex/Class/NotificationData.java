/*
 * Serializable value object for one notification: an int key and six strings stored by the
 * constructor and only read back through getters. getTitle and getMessage return the same fields
 * as getV_Title and getV_Description, so both naming styles always agree.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class NotificationData implements Serializable {

    int V_PkId;
    String V_UniqueLotId,V_Category,V_NotificationTo,V_Title,V_Description,V_ValidToDate;

    public NotificationData(int v_PkId, String v_UniqueLotId, String v_Category, String v_NotificationTo, String v_Title, String v_Description) {
        // Passes an empty string rather than null, so getValidToDate returns "" for notices built
        // without a valid-to date.
        this(v_PkId, v_UniqueLotId, v_Category, v_NotificationTo, v_Title, v_Description, "");
    }

    public NotificationData(int v_PkId, String v_UniqueLotId, String v_Category, String v_NotificationTo, String v_Title, String v_Description, String v_ValidToDate) {
        V_PkId = v_PkId;
        V_UniqueLotId = v_UniqueLotId;
        V_Category = v_Category;
        V_NotificationTo = v_NotificationTo;
        V_Title = v_Title;
        V_Description = v_Description;
        V_ValidToDate = v_ValidToDate;
    }

    public String getV_UniqueLotId() {
        return V_UniqueLotId;
    }

    public String getV_Category() {
        return V_Category;
    }

    public String getV_Title() {
        return V_Title;
    }

    public String getV_Description() {
        return V_Description;
    }

    //region Notice list (NotificationsAdapter)
    public String getTitle() {
        return V_Title;
    }

    public String getMessage() {
        return V_Description;
    }

    public String getValidToDate() {
        return V_ValidToDate;
    }
    //endregion
}
