/*
 * Groups file details (name, URL, path, extension) with two int ids and a voucher id String. It
 * can be built empty and filled through setters, or filled at once by the seven-argument
 * constructor. It does not implement Serializable.
 */
package com.eldenex.Class;

public class ViewScanData {
    private String FileUrl;
    private String FileName;
    private String FileExtension;
    private String FilePath;
    int DockPkId,VoucherPkId;
    String VoucherId;

    /**
     * The no-argument form leaves every String null and both ints 0 until the setters run.
     */
    public ViewScanData() {
        super();
    }

    /**
     * Parameter order differs from field order: name goes to FileName and FileUrl precedes
     * FilePath, so the four file Strings must be passed in exactly this sequence.
     */
    public ViewScanData(int DockPkId, int VoucherPkId, String VoucherId, String name, String FileUrl,String FilePath,String FileExtension) {
        super();

        this.FileName = name;
        this.FileUrl = FileUrl;
        this.FilePath= FilePath;
        this.FileExtension= FileExtension;
        this.DockPkId=DockPkId;
        this.VoucherPkId=VoucherPkId;
        this.VoucherId= VoucherId;
    }

    public int getDockPkId() {
        return DockPkId;
    }

    public void setDockPkId(int dockPkId) {
        DockPkId = dockPkId;
    }

    public int getVoucherPkId() {
        return VoucherPkId;
    }

    public void setVoucherPkId(int voucherPkId) {
        VoucherPkId = voucherPkId;
    }

    public String getVoucherId() {
        return VoucherId;
    }

    public void setVoucherId(String voucherId) {
        VoucherId = voucherId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileExtension() {
        return FileExtension;
    }

    public void setFileExtension(String fileExtension) {
        FileExtension = fileExtension;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String name) {
        this.FileName = name;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String virtual_path) {
        this.FileUrl = virtual_path;
    }
}
