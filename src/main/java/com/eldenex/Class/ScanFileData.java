/*
 * Describes one file record. The constructor fills text fields for mode, document category and
 * name, user, file name, path, type, extension, scan option and voucher id, plus two int keys and
 * the file's Uri, which is kept both as text and as a Uri object. Every field has a plain getter
 * and setter. The Uri object is transient, so Java serialization and the Gson storage in
 * StoreOffline_UploadFile both skip it; V_uristring is the copy that survives a save and reload.
 */
package com.eldenex.Class;

import android.net.Uri;

import java.io.Serializable;

public class ScanFileData implements Serializable {

    String V_Mode,V_DocCate,V_DocName,V_UserId,V_FileName,V_FilePath,V_FileType,V_VoucherId,V_ScanOption,V_FileExtension,V_uristring;
    /**
     * These two keys are ints, so unlike the String fields they can never be null.
     */
    int V_PKId,V_VoucherPkId;
    /**
     * Transient: after StoreOffline_UploadFile reloads the list from JSON, or after Java
     * deserialization, this field is null, and V_uristring is the value to read instead.
     */
    transient Uri V_pdfUri;

    public Uri getV_pdfUri() {
        return V_pdfUri;
    }

    public void setV_pdfUri(Uri v_pdfUri) {
        V_pdfUri = v_pdfUri;
    }

    /**
     * Parameter order mixes types: the two ints come second and third, and strFileExtension comes
     * before strFileType. Arguments are matched only by position, so adding a field means updating
     * every call site.
     */
    public ScanFileData(String strMode, int intPKid, int int_VoucherPKId, String strVoucherId,
                        String strFileName, String strFilepath, String strFileExtension, String strFileType,
                        String strScanOption, String strDocCate,String strDocName,
                        String strUserId,String uristring,Uri pdfUri){

        V_Mode=strMode;
        V_PKId=intPKid;
        V_VoucherPkId=int_VoucherPKId;
        V_VoucherId=strVoucherId;
        V_FileName=strFileName;
        V_FilePath=strFilepath;
        V_FileType=strFileType;
        V_ScanOption=strScanOption;
        V_FileExtension=strFileExtension;
        V_DocCate=strDocCate;
        V_DocName=strDocName;
        V_UserId=strUserId;
        // Both forms of the Uri are stored, and nothing checks that uristring matches pdfUri.
        V_uristring=uristring;
        V_pdfUri=pdfUri;
    }

    public String getV_UserId() {
        return V_UserId;
    }

    public void setV_UserId(String v_UserId) {
        V_UserId = v_UserId;
    }

    public String getV_DocCate() {
        return V_DocCate;
    }

    public void setV_DocCate(String v_DocCate) {
        V_DocCate = v_DocCate;
    }

    public String getV_DocName() {
        return V_DocName;
    }

    public void setV_DocName(String v_DocName) {
        V_DocName = v_DocName;
    }

    public String getV_Mode() {
        return V_Mode;
    }

    public void setV_Mode(String v_Mode) {
        V_Mode = v_Mode;
    }

    public int getV_PKId() {
        return V_PKId;
    }

    public void setV_PKId(int v_PKId) {
        V_PKId = v_PKId;
    }

    public int getV_VoucherPkId() {
        return V_VoucherPkId;
    }

    public void setV_VoucherPkId(int v_VoucherPkId) {
        V_VoucherPkId = v_VoucherPkId;
    }

    public String getV_VoucherId() {
        return V_VoucherId;
    }

    public void setV_VoucherId(String v_VoucherId) {
        V_VoucherId = v_VoucherId;
    }

    public String getV_FileName() {
        return V_FileName;
    }

    public void setV_FileName(String v_FileName) {
        V_FileName = v_FileName;
    }

    public String getV_FilePath() {
        return V_FilePath;
    }

    public void setV_FilePath(String v_FilePath) {
        V_FilePath = v_FilePath;
    }

    public String getV_FileType() {
        return V_FileType;
    }

    public void setV_FileType(String v_FileType) {
        V_FileType = v_FileType;
    }

    public String getV_FileExtension() {
        return V_FileExtension;
    }

    public void setV_FileExtension(String v_FileExtension) {
        V_FileExtension = v_FileExtension;
    }

    public String getV_ScanOption() {
        return V_ScanOption;
    }

    public void setV_ScanOption(String v_ScanOption) {
        V_ScanOption = v_ScanOption;
    }
    public String getV_uristring() {
        return V_uristring;
    }

    public void setV_uristring(String v_uristring) {
        V_uristring = v_uristring;
    }
}
