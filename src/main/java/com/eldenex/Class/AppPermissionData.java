/*
 * Pairs a permission's display name and identifier with an on/off status, an integer code and an
 * integer image resource. The constructor sets all of them and setters can change them later.
 * Unlike several neighbouring data classes, it does not implement Serializable, so it cannot be
 * used where a Serializable is required.
 */
package com.eldenex.Class;

public class  AppPermissionData {
   String permimssionName;
   String permimssion;
   boolean status;
   int permissionCode;
   int imageResource;

    public AppPermissionData(String permimssionName, String permimssion, boolean status, int permissionCode, int imageResource) {
        this.permimssionName = permimssionName;
        this.permimssion = permimssion;
        this.status = status;
        this.permissionCode = permissionCode;
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getPermimssionName() {
        return permimssionName;
    }

    public void setPermimssionName(String permimssionName) {
        this.permimssionName = permimssionName;
    }

    public String getPermimssion() {
        return permimssion;
    }

    public void setPermimssion(String permimssion) {
        this.permimssion = permimssion;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Replaces only the stored flag; the name, identifier, code and image stay as the constructor
     * set them.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(int permissionCode) {
        this.permissionCode = permissionCode;
    }
}
