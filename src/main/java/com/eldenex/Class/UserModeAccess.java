/*
 * Pairs a mode string with an int access value. The accessors drop the V_ prefix (getMode,
 * getModeAccess), and the class is not Serializable.
 */
package com.eldenex.Class;

public class UserModeAccess {
    String V_Mode;
    int V_ModeAccess;

    public UserModeAccess(String v_Mode, int v_ModeAccess) {
        V_Mode = v_Mode;
        V_ModeAccess = v_ModeAccess;
    }

    public String getMode() {
        return V_Mode;
    }

    public void setMode(String v_Mode) {
        V_Mode = v_Mode;
    }

    public int getModeAccess() {
        return V_ModeAccess;
    }

    public void setModeAccess(int v_ModeAccess) {
        V_ModeAccess = v_ModeAccess;
    }
}
