-- The backend stand-in's data (stubs/mbservice), for running the app here: one plain H2 script,
-- loaded into a fresh in-memory database each time the stand-in starts.
-- One section per area, each with a short header; a later area appends its own section at the end.

-- ===================================================================================================
-- Login and session: company, units, users, M-PIN devices, tokens, OTPs, modules, menus and rights
-- ===================================================================================================

-- The company and the settings it gives every user's profile at login.
CREATE TABLE MB_COMPANY (
    COMPANY                    VARCHAR(10) PRIMARY KEY,
    COMPANYNAME                VARCHAR(100) NOT NULL,
    DEDUCTIONCOMPANY           VARCHAR(10) NOT NULL,
    NOTIFYCOMPANYAPPLI         CHAR(1) NOT NULL,
    NOTIFI_TYPE                VARCHAR(5) NOT NULL,
    NOTIFI_INTERHOUR           INT NOT NULL,
    NOTIFI_INTERMIN            INT NOT NULL,
    DASHLIMIT                  INT NOT NULL,
    EMPGSTAPPLICABLE           CHAR(1) NOT NULL,
    ADVMOBDOC                  CHAR(1) NOT NULL,
    ADVSCANATTACHED            CHAR(1) NOT NULL,
    INITIALSCANATTACHED        CHAR(1) NOT NULL,
    INITIALMOBDOC              CHAR(1) NOT NULL,
    ADVEXPSUBCATEGORYSHRTDESCR VARCHAR(20) NOT NULL,
    MOBIVERSION                VARCHAR(20) NOT NULL,
    MOBIDOWNURL                VARCHAR(200) NOT NULL
);
INSERT INTO MB_COMPANY VALUES
 ('UNO', 'Uno Industries Ltd', 'UNO', 'Y', 'I', 0, 30, 6, 'Y', 'N', 'N', 'N', 'N', 'ADVANCE', '7.0.19', '');

CREATE TABLE MB_UNIT (
    LOCSHORTCD VARCHAR(10) PRIMARY KEY,
    COMPANY    VARCHAR(10) NOT NULL REFERENCES MB_COMPANY(COMPANY),
    UNITNAME   VARCHAR(100) NOT NULL
);
INSERT INTO MB_UNIT VALUES
 ('HO',  'UNO', 'Head Office, Mumbai'),
 ('PUN', 'UNO', 'Pune Plant');

-- Users: login password, profile, mobile number (for OTPs), date of birth (for a forgotten password).
CREATE TABLE MB_USER (
    USERID                 VARCHAR(10) PRIMARY KEY,
    PASSWORD               VARCHAR(50) NOT NULL,
    USERNAME               VARCHAR(100) NOT NULL,
    COMPANY                VARCHAR(10) NOT NULL REFERENCES MB_COMPANY(COMPANY),
    LOCSHORTCD             VARCHAR(10) NOT NULL REFERENCES MB_UNIT(LOCSHORTCD),
    EMPROLE                VARCHAR(50) NOT NULL,
    DESIGNATION            VARCHAR(100) NOT NULL,
    DEPARTMENT             VARCHAR(100) NOT NULL,
    PAYTOID                VARCHAR(20) NOT NULL,
    FAVOURINGNAME          VARCHAR(100) NOT NULL,
    ACCOUNTNO              VARCHAR(30) NOT NULL,
    IFSCCODE               VARCHAR(20) NOT NULL,
    BANKNAME               VARCHAR(100) NOT NULL,
    MOBILENO               VARCHAR(15) NOT NULL,
    EMAILID                VARCHAR(100) NOT NULL,
    DOB                    DATE NOT NULL,
    PASSWORDCHANGE1STLOGIN CHAR(1) NOT NULL,
    MOBIACCESSFLAG         CHAR(1) NOT NULL,
    EMPDEDUCTIONAPPL       CHAR(1) NOT NULL,
    MOBILEFLAG             CHAR(1) NOT NULL,
    EMAILFLG               CHAR(1) NOT NULL,
    UNSETTLEADVFLG         CHAR(1) NOT NULL,
    PAIDBYCOMPANY          CHAR(1) NOT NULL,
    LASTLOGINTIME          TIMESTAMP,
    LASTLOGOUTTIME         TIMESTAMP
);
INSERT INTO MB_USER (USERID, PASSWORD, USERNAME, COMPANY, LOCSHORTCD, EMPROLE, DESIGNATION, DEPARTMENT,
        PAYTOID, FAVOURINGNAME, ACCOUNTNO, IFSCCODE, BANKNAME, MOBILENO, EMAILID, DOB,
        PASSWORDCHANGE1STLOGIN, MOBIACCESSFLAG, EMPDEDUCTIONAPPL, MOBILEFLAG, EMAILFLG, UNSETTLEADVFLG, PAIDBYCOMPANY) VALUES
 ('EMP001', 'Emp@123',   'Ravi Kumar',  'UNO', 'HO',  'EMPLOYEE', 'Sales Executive',    'Sales',
  'E1001', 'Ravi Kumar',  '50100012345601', 'HDFC0000060', 'HDFC Bank',           '9876543210', 'ravi.kumar@uno.example',  DATE '1990-08-15',
  'N', 'Y', 'N', 'Y', 'Y', 'N', 'Y'),
 ('APR001', 'Apr@123',   'Sunita Rao',  'UNO', 'HO',  'MANAGER',  'Sales Manager',      'Sales',
  'E1002', 'Sunita Rao',  '50100012345602', 'HDFC0000060', 'HDFC Bank',           '9876543211', 'sunita.rao@uno.example',  DATE '1982-01-02',
  'N', 'Y', 'N', 'Y', 'Y', 'N', 'Y'),
 ('FAA001', 'Faa@123',   'Mahesh Iyer', 'UNO', 'PUN', 'MANAGER',  'Finance Controller', 'Finance',
  'E1003', 'Mahesh Iyer', '00110098765403', 'SBIN0000300', 'State Bank of India', '9876543212', 'mahesh.iyer@uno.example', DATE '1978-11-21',
  'N', 'Y', 'N', 'Y', 'Y', 'N', 'Y'),
 ('NEW001', 'Welcome@1', 'Anita Desai', 'UNO', 'PUN', 'EMPLOYEE', 'Trainee Engineer',   'Production',
  'E1004', 'Anita Desai', '00110098765404', 'SBIN0000300', 'State Bank of India', '9876543213', 'anita.desai@uno.example', DATE '1995-03-05',
  'Y', 'Y', 'N', 'Y', 'Y', 'N', 'Y');

-- M-PIN: the device (IMEI, or ANDROID_ID where the IMEI is not readable) a user logs in from with a
-- 4-digit PIN or a fingerprint. One user per device.
CREATE TABLE MB_USERDEVICE (
    IMEINO VARCHAR(50) PRIMARY KEY,
    USERID VARCHAR(10) NOT NULL REFERENCES MB_USER(USERID),
    MPIN   VARCHAR(10) NOT NULL
);
INSERT INTO MB_USERDEVICE VALUES
 ('a1b2c3d4e5f60001', 'EMP001', '1234'),
 ('a1b2c3d4e5f60002', 'APR001', '2468'),
 ('a1b2c3d4e5f60003', 'FAA001', '1357');

-- Session tokens issued by MBToken; a token stops working when its user logs out (LOGOUTTIME).
CREATE TABLE MB_TOKEN (
    TOKEN      VARCHAR(40) PRIMARY KEY,
    USERID     VARCHAR(10) NOT NULL REFERENCES MB_USER(USERID),
    IMEINO     VARCHAR(50) NOT NULL,
    ISSUEDTIME TIMESTAMP NOT NULL,
    LOGOUTTIME TIMESTAMP
);

-- One-time passwords issued by MB_MPINEncryption MOTP, with the token of the call that asked for it.
CREATE TABLE MB_OTP (
    PK_ID      INT AUTO_INCREMENT PRIMARY KEY,
    USERID     VARCHAR(10) NOT NULL REFERENCES MB_USER(USERID),
    OTP        VARCHAR(10) NOT NULL,
    TOKEN      VARCHAR(40) NOT NULL,
    ISSUEDTIME TIMESTAMP NOT NULL,
    USED       CHAR(1) NOT NULL
);

-- Text messages the server sends (OTPs, reset passwords): what the user's phone would receive.
CREATE TABLE MB_SMSOUTBOX (
    PK_ID    INT AUTO_INCREMENT PRIMARY KEY,
    USERID   VARCHAR(10) NOT NULL,
    MOBILENO VARCHAR(15) NOT NULL,
    MESSAGE  VARCHAR(500) NOT NULL,
    SENTTIME TIMESTAMP NOT NULL
);

-- The figures of the home screen given at login, one view each so that the area keeping the figures
-- redefines it over its own tables in its section (CREATE OR REPLACE VIEW ..., same columns):
-- EMPSUMMARY (the user's advance, booking and reimbursement amounts) and APPROVALCOUNT (the vouchers
-- waiting for the user's approval).
CREATE VIEW MB_EMPSUMMARY AS
SELECT USERID,
       CAST(0 AS DECIMAL(18,2)) AS ADVANCEAMT,
       CAST(0 AS DECIMAL(18,2)) AS BOOKINGAMT,
       CAST(0 AS DECIMAL(18,2)) AS REIMBURSEMENTAMT
FROM MB_USER;

CREATE VIEW MB_APPROVALCOUNT AS
SELECT USERID, 0 AS APPROVALCOUNT
FROM MB_USER;

-- Modules and their menus; MENUNAME is what the app's screens look up.
CREATE TABLE MB_MODULE (
    MODULEID   INT PRIMARY KEY,
    MODULENAME VARCHAR(100) NOT NULL,
    SEQNO      INT NOT NULL
);
INSERT INTO MB_MODULE VALUES
 (15, 'Expense',     1),
 (5,  'Fixed Asset', 2),
 (11, 'FNF / ELMS',  3);

CREATE TABLE MB_MENU (
    MENUID   INT PRIMARY KEY,
    MODULEID INT NOT NULL REFERENCES MB_MODULE(MODULEID),
    MENUNAME VARCHAR(100) NOT NULL
);
INSERT INTO MB_MENU VALUES
 (1501, 15, 'Travel Requisition'),
 (1502, 15, 'Approve'),
 (1503, 15, 'My Expense Approval'),
 (1504, 15, 'Recovery'),
 (1505, 15, '360 DashBoard'),
 (1506, 15, 'Utility Expense Booking'),
 (1507, 15, 'Invoice Entry'),
 (1508, 15, 'Student Appl Form'),
 (1509, 15, 'Email'),
 (1510, 15, 'Pending CC Transaction'),
 (501,  5,  'My Fixed Asset Approval'),
 (502,  5,  'Asset Verification'),
 (1101, 11, 'Approve');

-- Each user's rights on a menu (1 = allowed, 0 = not).
CREATE TABLE MB_USERMENU (
    USERID     VARCHAR(10) NOT NULL REFERENCES MB_USER(USERID),
    MENUID     INT NOT NULL REFERENCES MB_MENU(MENUID),
    ADD        INT NOT NULL,
    MODIFY     INT NOT NULL,
    VIEW       INT NOT NULL,
    DELETE     INT NOT NULL,
    PRINT      INT NOT NULL,
    DEACTIVATE INT NOT NULL,
    REACTIVATE INT NOT NULL,
    APPROVE    INT NOT NULL,
    CANCEL     INT NOT NULL,
    REVIEW     INT NOT NULL,
    EXECUTE    INT NOT NULL,
    PRIMARY KEY (USERID, MENUID)
);
--                          ADD MOD VIEW DEL PRN DEACT REACT APPR CANC REVW EXEC
INSERT INTO MB_USERMENU VALUES
 ('EMP001', 1501,            1,  1,  1,   1,  1,  0,    0,    0,   1,   0,   0),
 ('EMP001', 1504,            1,  1,  1,   0,  1,  0,    0,    0,   0,   0,   0),
 ('EMP001', 1505,            0,  0,  1,   0,  0,  0,    0,    0,   0,   0,   0),
 ('EMP001', 1506,            1,  1,  1,   0,  1,  0,    0,    0,   1,   0,   0),
 ('EMP001', 1507,            1,  1,  1,   0,  1,  0,    0,    0,   1,   0,   0),
 ('EMP001', 1508,            1,  1,  1,   0,  1,  0,    0,    0,   0,   0,   0),
 ('EMP001', 1509,            0,  0,  1,   0,  0,  0,    0,    0,   0,   0,   0),
 ('EMP001', 1510,            0,  0,  1,   0,  0,  0,    0,    0,   0,   0,   0),
 ('APR001', 1501,            1,  1,  1,   1,  1,  0,    0,    1,   1,   1,   0),
 ('APR001', 1502,            0,  0,  1,   0,  1,  0,    0,    1,   1,   1,   1),
 ('APR001', 1503,            0,  0,  1,   0,  1,  0,    0,    1,   1,   1,   1),
 ('APR001', 1504,            1,  1,  1,   0,  1,  0,    0,    1,   1,   0,   0),
 ('APR001', 1505,            0,  0,  1,   0,  0,  0,    0,    0,   0,   0,   0),
 ('APR001', 1506,            1,  1,  1,   0,  1,  0,    0,    1,   1,   0,   0),
 ('APR001', 1507,            1,  1,  1,   0,  1,  0,    0,    1,   1,   0,   0),
 ('FAA001', 1501,            1,  1,  1,   1,  1,  0,    0,    0,   1,   0,   0),
 ('FAA001', 501,             0,  0,  1,   0,  1,  0,    0,    1,   1,   1,   1),
 ('FAA001', 502,             1,  0,  1,   0,  0,  0,    0,    0,   0,   0,   0),
 ('FAA001', 1101,            0,  0,  1,   0,  1,  0,    0,    1,   1,   1,   1),
 ('NEW001', 1501,            1,  1,  1,   1,  1,  0,    0,    0,   1,   0,   0);

-- ===================================================================================================
-- Vouchers of every kind: the common header, its approval path, its history and its documents.
-- Each booking area (expense, invoice, utility, ...) keeps its own lines in tables of its own section,
-- keyed by VOUCHER.PK_ID; the approval, dashboard and document areas work on these common tables.
-- ===================================================================================================

-- VOUCHERTYPE: EMP (reimbursement), EMPTR (travel booking), EMPAD (advance), EMPIF (initial funding),
-- VEND (vendor invoice), UNIT (utility), PO (purchase order).
-- STATUS: E entered (draft), P pending for documents, A in approval, V sent back for revision,
-- L live (approved), R rejected, C cancelled.
CREATE TABLE VOUCHER (
    PK_ID            INT AUTO_INCREMENT PRIMARY KEY,
    COMPANY          VARCHAR(10) NOT NULL,
    UNIT             VARCHAR(10) NOT NULL,
    VOUCHERTYPE      VARCHAR(10) NOT NULL,
    VOUCHERNO        VARCHAR(30) NOT NULL UNIQUE,
    VOUCHERDATE      DATE NOT NULL,
    USERID           VARCHAR(20) NOT NULL,
    TOTALAMT         DECIMAL(14,2) DEFAULT 0 NOT NULL,
    ADVANCEADJAMT    DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CREDITCARDADJAMT DECIMAL(14,2) DEFAULT 0 NOT NULL,
    VOUCHERAMT       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    STATUS           CHAR(1) DEFAULT 'E' NOT NULL,
    REMARKS          VARCHAR(400) DEFAULT '' NOT NULL
);

-- Who approves what: the approvers of a voucher type, in order, for the vouchers of a company.
CREATE TABLE VOUCHERAPPROVER (
    COMPANY     VARCHAR(10) NOT NULL,
    VOUCHERTYPE VARCHAR(10) NOT NULL,
    SEQ         INT NOT NULL,
    APPROVERID  VARCHAR(20) NOT NULL,
    PRIMARY KEY (COMPANY, VOUCHERTYPE, SEQ)
);
INSERT INTO VOUCHERAPPROVER VALUES
 ('UNO', 'EMP', 1, 'APR001'), ('UNO', 'EMPTR', 1, 'APR001'), ('UNO', 'EMPAD', 1, 'APR001'),
 ('UNO', 'EMPIF', 1, 'APR001'), ('UNO', 'VEND', 1, 'APR001'), ('UNO', 'UNIT', 1, 'APR001'),
 ('UNO', 'PO', 1, 'APR001');

-- A voucher's approval path as it was sent for approval: one row per step, STATUS P (pending),
-- A (approved), R (rejected) or V (sent back for revision); the first pending step is the current one.
CREATE TABLE VOUCHERAPPROVAL (
    PK_ID      INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK  INT NOT NULL REFERENCES VOUCHER(PK_ID),
    SEQ        INT NOT NULL,
    APPROVERID VARCHAR(20) NOT NULL,
    STATUS     CHAR(1) DEFAULT 'P' NOT NULL,
    REMARKS    VARCHAR(400) DEFAULT '' NOT NULL,
    ACTIONDATE TIMESTAMP
);

-- A voucher's history (the "user log" the screens show): who did what, when.
CREATE TABLE VOUCHERLOG (
    PK_ID     INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK INT NOT NULL REFERENCES VOUCHER(PK_ID),
    ACTION    VARCHAR(40) NOT NULL,
    USERID    VARCHAR(20) NOT NULL,
    ACTIONDATE TIMESTAMP NOT NULL,
    REMARKS   VARCHAR(400) DEFAULT '' NOT NULL
);

-- Documents attached to a voucher (or a proposal, an application ...), as uploaded; PK_ID is the ImageID
-- of Downloadfile.aspx.
CREATE TABLE VOUCHERFILE (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPKID   INT NOT NULL,
    VOUCHERID     VARCHAR(40) NOT NULL,
    FILENAME      VARCHAR(200) NOT NULL,
    FILEPATH      VARCHAR(400) DEFAULT '' NOT NULL,
    FILEEXTENSION VARCHAR(10) DEFAULT '' NOT NULL,
    DOCCATEGORY   VARCHAR(40) DEFAULT '' NOT NULL,
    DOCNAME       VARCHAR(100) DEFAULT '' NOT NULL,
    USERID        VARCHAR(20) DEFAULT '' NOT NULL,
    CONTENT       BLOB
);

-- The "My Approval" buckets of the home screen (FN_MBDashBoard MBD4): one row per approver and bucket.
-- Each approving area redefines its own view in its section (CREATE OR REPLACE VIEW, same columns);
-- MB_APPROVALBUCKET joins them.
CREATE VIEW MB_APPROVALBUCKET_EXPENSE AS
 SELECT CAST('' AS VARCHAR(20)) USERID, CAST('' AS VARCHAR(10)) VOUCHERTYPE, CAST('' AS VARCHAR(100)) DESCR,
        CAST('' AS VARCHAR(20)) MENUSLNO, 0 COUNT, CAST('' AS VARCHAR(400)) FILTERVOUCHERNO,
        CAST('' AS VARCHAR(5)) MODULE_ID, CAST('' AS VARCHAR(50)) MODULE_NAME, CAST('' AS VARCHAR(10)) UNIT
 FROM DUAL WHERE 1 = 0;
CREATE VIEW MB_APPROVALBUCKET_ASSET AS SELECT * FROM MB_APPROVALBUCKET_EXPENSE;
CREATE VIEW MB_APPROVALBUCKET_FNF AS SELECT * FROM MB_APPROVALBUCKET_EXPENSE;
CREATE VIEW MB_APPROVALBUCKET AS
 SELECT * FROM MB_APPROVALBUCKET_EXPENSE UNION ALL SELECT * FROM MB_APPROVALBUCKET_ASSET
 UNION ALL SELECT * FROM MB_APPROVALBUCKET_FNF;

-- ===================================================================================================
-- Fixed assets: the asset register, verification lots, and the documents fixed-asset approvers pass
-- (proposals, purchase orders, inwards, work completions, splits, recurring-expense batches);
-- full-and-final settlements (FNF) and employee loan proposals (ELMS).
-- ===================================================================================================

-- The asset register. EXCESS Y: an idle asset that may be moved to another unit instead of buying one.
CREATE TABLE FA_ASSET (
    ASSETID        VARCHAR(20) PRIMARY KEY,
    COMPANY        VARCHAR(10) NOT NULL,
    UNIT           VARCHAR(10) NOT NULL,
    BROADCATEGORY  VARCHAR(40) NOT NULL,
    CATEGORY       VARCHAR(40) NOT NULL,
    SUBCATEGORY    VARCHAR(40) NOT NULL,
    ASSETDESCR     VARCHAR(200) NOT NULL,
    SERIALNUMBER   VARCHAR(40) DEFAULT '' NOT NULL,
    ASSETVALUE     DECIMAL(14,2) NOT NULL,
    INSTALLATIONDT DATE NOT NULL,
    QTY            INT NOT NULL,
    USERID         VARCHAR(20) DEFAULT '' NOT NULL,
    CUSTODIANCODE  VARCHAR(20) DEFAULT '' NOT NULL,
    PONO           VARCHAR(30) DEFAULT '' NOT NULL,
    PODATE         DATE,
    INVOICENO      VARCHAR(30) DEFAULT '' NOT NULL,
    INVOICEDT      DATE,
    NATURE         VARCHAR(20) DEFAULT 'CAPITAL' NOT NULL,
    ACTTYPE        VARCHAR(20) DEFAULT 'OWNED' NOT NULL,
    EXCESS         CHAR(1) DEFAULT 'N' NOT NULL
);
INSERT INTO FA_ASSET (ASSETID, COMPANY, UNIT, BROADCATEGORY, CATEGORY, SUBCATEGORY, ASSETDESCR, SERIALNUMBER, ASSETVALUE,
        INSTALLATIONDT, QTY, USERID, CUSTODIANCODE, PONO, PODATE, INVOICENO, INVOICEDT, EXCESS) VALUES
 ('SEFAHM0000173', 'UNO', 'PUN', 'IT EQUIPMENT', 'COMPUTERS', 'LAPTOP', 'Dell Latitude 5420 laptop', 'DL5420X173', 68500.00,
  DATE '2023-04-12', 1, 'FAA001', 'E1003', 'PO/PUN/2023/0042', DATE '2023-03-30', 'DI/23/7781', DATE '2023-04-08', 'N'),
 ('SEFAHM0000174', 'UNO', 'PUN', 'IT EQUIPMENT', 'COMPUTERS', 'LAPTOP', 'Dell Latitude 5420 laptop', 'DL5420X174', 68500.00,
  DATE '2023-04-12', 1, '', 'E1003', 'PO/PUN/2023/0042', DATE '2023-03-30', 'DI/23/7781', DATE '2023-04-08', 'Y'),
 ('SEFAHM0000201', 'UNO', 'PUN', 'IT EQUIPMENT', 'COMPUTERS', 'DESKTOP', 'HP ProDesk 400 G7 desktop', 'HP400G7-201', 52300.00,
  DATE '2022-11-02', 1, 'NEW001', 'E1003', 'PO/PUN/2022/0107', DATE '2022-10-14', 'HP/22/0912', DATE '2022-10-28', 'N'),
 ('SEFAHO0000050', 'UNO', 'HO', 'IT EQUIPMENT', 'COMPUTERS', 'LAPTOP', 'Lenovo ThinkPad E14 laptop', 'PF3K9050', 61200.00,
  DATE '2022-06-20', 1, '', 'E1002', 'PO/HO/2022/0031', DATE '2022-06-01', 'LN/22/4410', DATE '2022-06-15', 'Y'),
 ('SEFAHO0000061', 'UNO', 'HO', 'IT EQUIPMENT', 'COMPUTERS', 'DESKTOP', 'Dell OptiPlex 3080 desktop', 'OPX3080-61', 49800.00,
  DATE '2021-12-06', 1, '', 'E1002', 'PO/HO/2021/0094', DATE '2021-11-18', 'DL/21/6620', DATE '2021-11-30', 'Y'),
 ('SEFAPR0000310', 'UNO', 'PUN', 'FURNITURE', 'OFFICE FURNITURE', 'WORKSTATION', 'Modular workstation, 6 seater', '', 240000.00,
  DATE '2021-09-15', 6, '', 'E1003', 'PO/PUN/2021/0066', DATE '2021-08-20', 'FW/21/0332', DATE '2021-09-10', 'N'),
 ('SEFAPR0000402', 'UNO', 'PUN', 'OFFICE EQUIPMENT', 'COPIERS', 'PHOTOCOPIER', 'Canon iR 2625 photocopier', 'CN2625-402', 145000.00,
  DATE '2022-02-01', 1, '', 'E1003', 'PO/PUN/2022/0009', DATE '2022-01-12', 'CN/22/0118', DATE '2022-01-25', 'N');

-- Physical verification: lots (a counting round of a unit; O open, C closed) and what was found in them.
CREATE TABLE FA_LOT (
    LOTNO    VARCHAR(30) PRIMARY KEY,
    COMPANY  VARCHAR(10) NOT NULL,
    UNIT     VARCHAR(10) NOT NULL,
    DESCR    VARCHAR(100) NOT NULL,
    FROMDATE DATE NOT NULL,
    STATUS   CHAR(1) NOT NULL
);
INSERT INTO FA_LOT VALUES
 ('LOT/PUN/2023/02', 'UNO', 'PUN', 'Pune plant, second half 2023', DATE '2023-10-01', 'C'),
 ('LOT/PUN/2024/01', 'UNO', 'PUN', 'Pune plant, first half 2024',  DATE '2024-04-01', 'O'),
 ('LOT/HO/2024/01',  'UNO', 'HO',  'Head office, first half 2024', DATE '2024-04-01', 'O');

CREATE TABLE FA_VERIFICATION (
    PK_ID      INT AUTO_INCREMENT PRIMARY KEY,
    ASSETID    VARCHAR(20) NOT NULL REFERENCES FA_ASSET(ASSETID),
    LOTNO      VARCHAR(30) NOT NULL REFERENCES FA_LOT(LOTNO),
    VERIFYDATE VARCHAR(10) NOT NULL,
    AVAILABLE  VARCHAR(5) NOT NULL,
    REMARKS    VARCHAR(400) DEFAULT '' NOT NULL,
    USERID     VARCHAR(20) NOT NULL,
    UNIQUE (ASSETID, LOTNO)
);
INSERT INTO FA_VERIFICATION (ASSETID, LOTNO, VERIFYDATE, AVAILABLE, REMARKS, USERID) VALUES
 ('SEFAHM0000201', 'LOT/PUN/2024/01', '05/04/2024', 'YES', 'At desk 14, production office', 'FAA001');

-- Asset proposals: the header and its lines (one line per asset asked for); a line is what is approved.
-- STATFLAG of a document: A in approval, L approved (live), R rejected, V sent back for revision.
CREATE TABLE FA_PROPOSAL (
    PROPOSALNO VARCHAR(30) PRIMARY KEY,
    COMPANY    VARCHAR(10) NOT NULL,
    UNIT       VARCHAR(10) NOT NULL,
    PROPOSALDT DATE NOT NULL,
    CRTDBY     VARCHAR(20) NOT NULL,
    REMARKS    VARCHAR(400) DEFAULT '' NOT NULL
);
INSERT INTO FA_PROPOSAL VALUES
 ('PE/PUN/2024/0015', 'UNO', 'PUN', DATE '2024-05-06', 'NEW001', 'Laptops for the two new design engineers');

CREATE TABLE FA_PROPOSALLINE (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    PROPOSALNO      VARCHAR(30) NOT NULL REFERENCES FA_PROPOSAL(PROPOSALNO),
    BROADCATEGORY   VARCHAR(40) NOT NULL,
    CATEGORY        VARCHAR(40) NOT NULL,
    SUBCATEGORY     VARCHAR(40) NOT NULL,
    ASSETDESCR      VARCHAR(200) NOT NULL,
    MAINASSETID     VARCHAR(20) DEFAULT '' NOT NULL,
    UOM             VARCHAR(10) NOT NULL,
    MFGR            VARCHAR(40) DEFAULT '' NOT NULL,
    MODEL           VARCHAR(40) DEFAULT '' NOT NULL,
    CUSTODIANCODE   VARCHAR(20) DEFAULT '' NOT NULL,
    USERID          VARCHAR(20) DEFAULT '' NOT NULL,
    CONTACTPERSON   VARCHAR(20) DEFAULT '' NOT NULL,
    DELIVERYADDRESS VARCHAR(200) DEFAULT '' NOT NULL,
    SUBUNIT         VARCHAR(40) DEFAULT '' NOT NULL,
    SUBUNITLOCATION VARCHAR(40) DEFAULT '' NOT NULL,
    DELIVERYAT      CHAR(1) DEFAULT 'P' NOT NULL,
    MODE            CHAR(1) DEFAULT 'S' NOT NULL,
    QTY             INT NOT NULL,
    APPRVDQTY       INT,
    STATFLAG        CHAR(1) DEFAULT 'A' NOT NULL
);
INSERT INTO FA_PROPOSALLINE (PROPOSALNO, BROADCATEGORY, CATEGORY, SUBCATEGORY, ASSETDESCR, UOM, MFGR, MODEL, CUSTODIANCODE,
        USERID, CONTACTPERSON, DELIVERYADDRESS, SUBUNIT, SUBUNITLOCATION, QTY) VALUES
 ('PE/PUN/2024/0015', 'IT EQUIPMENT', 'COMPUTERS', 'LAPTOP', 'Laptop, 16 GB RAM, 512 GB SSD', 'NOS', 'Dell', 'Latitude 5440',
  'E1003', 'NEW001', 'NEW001', 'Pune Plant, Chakan MIDC, Pune 410501', 'DESIGN', 'FIRST FLOOR', 2),
 ('PE/PUN/2024/0015', 'IT EQUIPMENT', 'COMPUTERS', 'MONITOR', '24 inch monitor', 'NOS', 'Dell', 'P2422H',
  'E1003', 'NEW001', 'NEW001', 'Pune Plant, Chakan MIDC, Pune 410501', 'DESIGN', 'FIRST FLOOR', 2);

-- Purchase orders (with their lines, payment terms and advances paid against them).
CREATE TABLE FA_PO (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    PONO          VARCHAR(30) NOT NULL UNIQUE,
    COMPANY       VARCHAR(10) NOT NULL,
    UNIT          VARCHAR(10) NOT NULL,
    PODATE        DATE NOT NULL,
    CHILDPO       VARCHAR(30) DEFAULT '' NOT NULL,
    QUOTATIONNO   VARCHAR(30) NOT NULL,
    QUOTATIONDATE DATE NOT NULL,
    VENDORCODE    VARCHAR(20) NOT NULL,
    VENDORNAME    VARCHAR(100) NOT NULL,
    GSTIN         VARCHAR(20) NOT NULL,
    SUBNATURE     VARCHAR(40) NOT NULL,
    INTERIORPO    CHAR(1) DEFAULT 'N' NOT NULL,
    TDSPERCENT    DECIMAL(5,2) DEFAULT 0 NOT NULL,
    CRTDBY        VARCHAR(20) NOT NULL,
    STATFLAG      CHAR(1) DEFAULT 'A' NOT NULL
);
INSERT INTO FA_PO (PONO, COMPANY, UNIT, PODATE, QUOTATIONNO, QUOTATIONDATE, VENDORCODE, VENDORNAME, GSTIN, SUBNATURE,
        INTERIORPO, TDSPERCENT, CRTDBY, STATFLAG) VALUES
 ('PO/PUN/2024/0031', 'UNO', 'PUN', DATE '2024-05-20', 'Q/INF/2024/118', DATE '2024-05-14', 'V0211', 'Infotech Systems Pvt Ltd',
  '27AABCI4521K1Z3', 'IT HARDWARE', 'N', 0, 'NEW001', 'A'),
 ('PO/PUN/2024/0027', 'UNO', 'PUN', DATE '2024-04-22', 'Q/SFW/2024/052', DATE '2024-04-15', 'V0305', 'Spaceform Interiors',
  '27AAFFS7810M1Z9', 'CIVIL AND INTERIOR', 'Y', 2, 'NEW001', 'L'),
 ('PO/PUN/2024/0019', 'UNO', 'PUN', DATE '2024-03-11', 'Q/INF/2024/071', DATE '2024-03-05', 'V0211', 'Infotech Systems Pvt Ltd',
  '27AABCI4521K1Z3', 'IT HARDWARE', 'N', 0, 'NEW001', 'L');

CREATE TABLE FA_POLINE (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    PONO          VARCHAR(30) NOT NULL REFERENCES FA_PO(PONO),
    PROPOSALNO    VARCHAR(30) DEFAULT '' NOT NULL,
    BROADCATEGORY VARCHAR(40) NOT NULL,
    CATEGORY      VARCHAR(40) NOT NULL,
    SUBCATEGORY   VARCHAR(40) NOT NULL,
    ASSETDESCR    VARCHAR(200) NOT NULL,
    UOM           VARCHAR(10) NOT NULL,
    MFGR          VARCHAR(40) DEFAULT '' NOT NULL,
    MODEL         VARCHAR(40) DEFAULT '' NOT NULL,
    CUSTODIANCODE VARCHAR(20) DEFAULT '' NOT NULL,
    USERID        VARCHAR(20) DEFAULT '' NOT NULL,
    DELIVERYADDRESS VARCHAR(200) DEFAULT '' NOT NULL,
    QTY           INT NOT NULL,
    RATE          DECIMAL(14,2) NOT NULL,
    DISCOUNTPCT   DECIMAL(5,2) DEFAULT 0 NOT NULL,
    CHARGES1      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CHARGES2      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    GSTPCT        DECIMAL(5,2) DEFAULT 18 NOT NULL,
    HSNNO         VARCHAR(10) DEFAULT '' NOT NULL
);
INSERT INTO FA_POLINE (PONO, PROPOSALNO, BROADCATEGORY, CATEGORY, SUBCATEGORY, ASSETDESCR, UOM, MFGR, MODEL, CUSTODIANCODE,
        USERID, DELIVERYADDRESS, QTY, RATE, DISCOUNTPCT, CHARGES1, GSTPCT, HSNNO) VALUES
 ('PO/PUN/2024/0031', 'PE/PUN/2024/0009', 'IT EQUIPMENT', 'COMPUTERS', 'DESKTOP', 'Desktop, 16 GB RAM, 512 GB SSD', 'NOS',
  'HP', 'ProDesk 400 G9', 'E1003', 'EMP001', 'Pune Plant, Chakan MIDC, Pune 410501', 4, 54000.00, 5, 1200.00, 18, '8471'),
 ('PO/PUN/2024/0031', 'PE/PUN/2024/0009', 'IT EQUIPMENT', 'COMPUTERS', 'MONITOR', '22 inch monitor', 'NOS',
  'HP', 'P22 G5', 'E1003', 'EMP001', 'Pune Plant, Chakan MIDC, Pune 410501', 4, 9800.00, 0, 0, 18, '8528'),
 ('PO/PUN/2024/0027', 'PE/PUN/2024/0004', 'FURNITURE', 'OFFICE FURNITURE', 'WORKSTATION', 'Design office fit-out, 12 seats', 'LS',
  'Spaceform', '', 'E1003', '', 'Pune Plant, Chakan MIDC, Pune 410501', 1, 850000.00, 0, 0, 18, '9954'),
 ('PO/PUN/2024/0019', 'PE/PUN/2024/0002', 'IT EQUIPMENT', 'NETWORK', 'SWITCH', '48 port managed switch', 'NOS',
  'Cisco', 'CBS350-48T', 'E1003', '', 'Pune Plant, Chakan MIDC, Pune 410501', 2, 96000.00, 0, 1500.00, 18, '8517');

CREATE TABLE FA_POPAYMENT (
    PK_ID     INT AUTO_INCREMENT PRIMARY KEY,
    PONO      VARCHAR(30) NOT NULL REFERENCES FA_PO(PONO),
    STAGE     VARCHAR(40) NOT NULL,
    PAYMENTIN VARCHAR(10) NOT NULL,
    WORKPCT   DECIMAL(5,2) DEFAULT 0 NOT NULL,
    PCT       DECIMAL(5,2) NOT NULL,
    RETENTIONDAYS INT DEFAULT 0 NOT NULL
);
INSERT INTO FA_POPAYMENT (PONO, STAGE, PAYMENTIN, WORKPCT, PCT, RETENTIONDAYS) VALUES
 ('PO/PUN/2024/0031', 'Advance',               '%', 0,   20, 0),
 ('PO/PUN/2024/0031', 'On delivery',           '%', 0,   80, 0),
 ('PO/PUN/2024/0027', 'Advance',               '%', 0,   10, 0),
 ('PO/PUN/2024/0027', 'Against work progress', '%', 50,  40, 0),
 ('PO/PUN/2024/0027', 'On completion',         '%', 100, 45, 0),
 ('PO/PUN/2024/0027', 'Retention',             '%', 100, 5,  90),
 ('PO/PUN/2024/0019', 'On delivery',           '%', 0,   100, 0);

CREATE TABLE FA_POADVANCE (
    PK_ID       INT AUTO_INCREMENT PRIMARY KEY,
    PONO        VARCHAR(30) NOT NULL REFERENCES FA_PO(PONO),
    SOURCE      VARCHAR(30) NOT NULL,
    ADVANCEAMT  DECIMAL(14,2) NOT NULL,
    ADJUSTEDAMT DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TDSAMT      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    ADJUSTEDTDS DECIMAL(14,2) DEFAULT 0 NOT NULL
);
INSERT INTO FA_POADVANCE (PONO, SOURCE, ADVANCEAMT, ADJUSTEDAMT, TDSAMT, ADJUSTEDTDS) VALUES
 ('PO/PUN/2024/0027', 'ADV/PUN/2024/0044', 85000.00, 0, 1700.00, 0),
 ('PO/PUN/2024/0019', 'ADV/PUN/2024/0031', 40000.00, 0, 0, 0);

-- Asset inwards: an invoice received against a purchase order, its lines, and the assets it brings in.
CREATE TABLE FA_INWARD (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    PONO            VARCHAR(30) NOT NULL REFERENCES FA_PO(PONO),
    INVOICENO       VARCHAR(30) NOT NULL,
    INVOICEDT       DATE NOT NULL,
    RECEIVEDDT      DATE NOT NULL,
    CHALLANNO       VARCHAR(30) DEFAULT '' NOT NULL,
    CREDITNOTEAMT   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    ADVADJAMT       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CRTDBY          VARCHAR(20) NOT NULL,
    STATFLAG        CHAR(1) DEFAULT 'A' NOT NULL
);
INSERT INTO FA_INWARD (PONO, INVOICENO, INVOICEDT, RECEIVEDDT, CHALLANNO, ADVADJAMT, CRTDBY) VALUES
 ('PO/PUN/2024/0019', 'INF/24-25/0381', DATE '2024-04-02', DATE '2024-04-04', 'DC/0381', 40000.00, 'NEW001');

CREATE TABLE FA_INWARDLINE (
    PK_ID       INT AUTO_INCREMENT PRIMARY KEY,
    INWARDPK    INT NOT NULL REFERENCES FA_INWARD(PK_ID),
    POLINEPK    INT NOT NULL REFERENCES FA_POLINE(PK_ID),
    RECEIVEDQTY INT NOT NULL
);
INSERT INTO FA_INWARDLINE (INWARDPK, POLINEPK, RECEIVEDQTY) VALUES (1, 4, 2);

CREATE TABLE FA_INWARDASSET (
    PK_ID        INT AUTO_INCREMENT PRIMARY KEY,
    INWARDLINEPK INT NOT NULL REFERENCES FA_INWARDLINE(PK_ID),
    UNIQUECODE   VARCHAR(20) NOT NULL,
    SERIALNUMBER VARCHAR(40) NOT NULL,
    INSTALLATIONDATE DATE NOT NULL,
    WARRANTYUPTO DATE NOT NULL
);
INSERT INTO FA_INWARDASSET (INWARDLINEPK, UNIQUECODE, SERIALNUMBER, INSTALLATIONDATE, WARRANTYUPTO) VALUES
 (1, 'PUN-NW-0091', 'FOC2418Y1AB', DATE '2024-04-10', DATE '2027-04-09'),
 (1, 'PUN-NW-0092', 'FOC2418Y1AC', DATE '2024-04-10', DATE '2027-04-09');

-- Work completion of a works order (a civil or interior purchase order), claimed as a percentage of the order.
CREATE TABLE FA_WORKCOMPLETION (
    PK_ID       INT AUTO_INCREMENT PRIMARY KEY,
    PONO        VARCHAR(30) NOT NULL REFERENCES FA_PO(PONO),
    WORKPCT     DECIMAL(5,2) NOT NULL,
    WORKDATE    DATE NOT NULL,
    CRTDBY      VARCHAR(20) NOT NULL,
    STATFLAG    CHAR(1) DEFAULT 'A' NOT NULL
);
INSERT INTO FA_WORKCOMPLETION (PONO, WORKPCT, WORKDATE, CRTDBY) VALUES
 ('PO/PUN/2024/0027', 50, DATE '2024-06-14', 'NEW001');

-- Splitting an asset into several (e.g. a workstation block into smaller ones).
CREATE TABLE FA_SPLIT (
    PK_ID    INT AUTO_INCREMENT PRIMARY KEY,
    ASSETID  VARCHAR(20) NOT NULL REFERENCES FA_ASSET(ASSETID),
    CRTDBY   VARCHAR(20) NOT NULL,
    REMARKS  VARCHAR(400) DEFAULT '' NOT NULL,
    STATFLAG CHAR(1) DEFAULT 'A' NOT NULL
);
INSERT INTO FA_SPLIT (ASSETID, CRTDBY, REMARKS) VALUES
 ('SEFAPR0000310', 'NEW001', 'Block moved to two rooms of the design office');

CREATE TABLE FA_SPLITLINE (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    SPLITPK       INT NOT NULL REFERENCES FA_SPLIT(PK_ID),
    BROADCATEGORY VARCHAR(40) NOT NULL,
    CATEGORY      VARCHAR(40) NOT NULL,
    SUBCATEGORY   VARCHAR(40) NOT NULL,
    ASSETDESCR    VARCHAR(200) NOT NULL,
    SPLITQTY      INT NOT NULL
);
INSERT INTO FA_SPLITLINE (SPLITPK, BROADCATEGORY, CATEGORY, SUBCATEGORY, ASSETDESCR, SPLITQTY) VALUES
 (1, 'FURNITURE', 'OFFICE FURNITURE', 'WORKSTATION', 'Modular workstation, 4 seater', 4),
 (1, 'FURNITURE', 'OFFICE FURNITURE', 'WORKSTATION', 'Modular workstation, 2 seater', 2);

-- Recurring expenses on assets (AMC, rentals), checked batch by batch against the vendor's invoice.
CREATE TABLE FA_RECBATCH (
    PK_ID          INT AUTO_INCREMENT PRIMARY KEY,
    BATCHNUMBER    VARCHAR(30) NOT NULL UNIQUE,
    BATCHDT        DATE NOT NULL,
    COMPANY        VARCHAR(10) NOT NULL,
    UNIT           VARCHAR(10) NOT NULL,
    PONO           VARCHAR(30) NOT NULL,
    VENDORCODE     VARCHAR(20) NOT NULL,
    VENDORNAME     VARCHAR(100) NOT NULL,
    GSTNO          VARCHAR(20) NOT NULL,
    STATENAME      VARCHAR(40) NOT NULL,
    STATECODE      VARCHAR(5) NOT NULL,
    PAYMENTAGAINST VARCHAR(10) NOT NULL,
    INVOICENO      VARCHAR(30) NOT NULL,
    INVOICEDATE    DATE NOT NULL,
    SOURCE         VARCHAR(10) DEFAULT 'AMC' NOT NULL,
    PAYMODE        VARCHAR(20) DEFAULT 'NEFT' NOT NULL,
    PAYLOCATION    VARCHAR(10) DEFAULT 'PUN' NOT NULL,
    TDSPERCENT     DECIMAL(5,2) DEFAULT 2 NOT NULL,
    CRTDBY         VARCHAR(20) NOT NULL,
    STATFLAG       CHAR(1) DEFAULT 'A' NOT NULL
);
INSERT INTO FA_RECBATCH (BATCHNUMBER, BATCHDT, COMPANY, UNIT, PONO, VENDORCODE, VENDORNAME, GSTNO, STATENAME, STATECODE,
        PAYMENTAGAINST, INVOICENO, INVOICEDATE, CRTDBY) VALUES
 ('RB/PUN/2024/0007', DATE '2024-07-03', 'UNO', 'PUN', 'PO/PUN/2022/0009', 'V0118', 'Copier Care Services',
  '27AAKFC2231P1Z6', 'MAHARASHTRA', '27', 'AMC', 'CCS/24-25/0219', DATE '2024-07-01', 'NEW001');

CREATE TABLE FA_RECLINE (
    PK_ID          INT AUTO_INCREMENT PRIMARY KEY,
    BATCHPK        INT NOT NULL REFERENCES FA_RECBATCH(PK_ID),
    ASSETID        VARCHAR(20) NOT NULL REFERENCES FA_ASSET(ASSETID),
    HSNNO          VARCHAR(10) NOT NULL,
    FROMDATE       DATE NOT NULL,
    TODATE         DATE NOT NULL,
    CURRENTREADING INT DEFAULT 0 NOT NULL,
    BASICCOST      DECIMAL(14,2) NOT NULL,
    GSTPCT         DECIMAL(5,2) NOT NULL,
    REMARKS        VARCHAR(400) DEFAULT '' NOT NULL
);
INSERT INTO FA_RECLINE (BATCHPK, ASSETID, HSNNO, FROMDATE, TODATE, CURRENTREADING, BASICCOST, GSTPCT, REMARKS) VALUES
 (1, 'SEFAPR0000402', '998719', DATE '2024-04-01', DATE '2024-06-30', 48211, 9000.00, 18, 'AMC for the quarter');

-- The approval path of every fixed-asset document: one row per step, keyed by the approving menu and
-- the document's PK_ID in its table (5101 FA_PROPOSALLINE, 5104 FA_PO, 5106 FA_WORKCOMPLETION,
-- 5107 FA_INWARD, 5203 FA_SPLIT, 5343 FA_RECBATCH). STATUS P pending, A approved, R rejected,
-- V sent back for revision; the first pending step is the current one.
CREATE TABLE FA_APPROVALSTEP (
    PK_ID      INT AUTO_INCREMENT PRIMARY KEY,
    MENUSLNO   VARCHAR(10) NOT NULL,
    DOCPK      INT NOT NULL,
    SEQ        INT NOT NULL,
    APPROVERID VARCHAR(20) NOT NULL,
    STATUS     CHAR(1) DEFAULT 'P' NOT NULL,
    REMARKS    VARCHAR(400) DEFAULT '' NOT NULL,
    QTY        INT,
    ACTIONDATE TIMESTAMP,
    UNIQUE (MENUSLNO, DOCPK, SEQ)
);
INSERT INTO FA_APPROVALSTEP (MENUSLNO, DOCPK, SEQ, APPROVERID, STATUS, REMARKS, QTY, ACTIONDATE) VALUES
 ('5101', 1, 1, 'APR001', 'A', 'Needed for the new joiners', 2, TIMESTAMP '2024-05-07 10:15:00'),
 ('5101', 1, 2, 'FAA001', 'P', '', NULL, NULL),
 ('5101', 2, 1, 'APR001', 'A', 'Needed for the new joiners', 2, TIMESTAMP '2024-05-07 10:15:00'),
 ('5101', 2, 2, 'FAA001', 'P', '', NULL, NULL),
 ('5104', 1, 1, 'FAA001', 'P', '', NULL, NULL),
 ('5106', 1, 1, 'FAA001', 'P', '', NULL, NULL),
 ('5107', 1, 1, 'FAA001', 'P', '', NULL, NULL),
 ('5203', 1, 1, 'FAA001', 'P', '', NULL, NULL),
 ('5343', 1, 1, 'FAA001', 'P', '', NULL, NULL);

-- What a purchase-order line comes to: basic cost, after the discount, and the GST on it with the charges.
CREATE VIEW FA_POLINEAMT AS
 SELECT L.PK_ID, L.PONO,
        CAST(L.QTY * L.RATE AS DECIMAL(14,2)) BASICCOST,
        CAST(ROUND(L.RATE * (100 - L.DISCOUNTPCT) / 100, 2) AS DECIMAL(14,2)) RATEAFTERDISC,
        CAST(ROUND(L.QTY * L.RATE * (100 - L.DISCOUNTPCT) / 100, 2) AS DECIMAL(14,2)) BASICAFTERDISC,
        CAST(ROUND((L.QTY * L.RATE * (100 - L.DISCOUNTPCT) / 100 + L.CHARGES1 + L.CHARGES2) * L.GSTPCT / 100, 2)
             AS DECIMAL(14,2)) GSTAMT,
        CAST(ROUND((L.QTY * L.RATE * (100 - L.DISCOUNTPCT) / 100 + L.CHARGES1 + L.CHARGES2) * (100 + L.GSTPCT) / 100, 2)
             AS DECIMAL(14,2)) TOTAL
 FROM FA_POLINE L;

-- Documents of these: a proposal's, an order's, an inward's, a batch's files in the common VOUCHERFILE.
INSERT INTO VOUCHERFILE (VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID) VALUES
 (1, 'PO/PUN/2024/0031',  'PO_PUN_2024_0031.pdf',  'FAMS/PO/PO_PUN_2024_0031.pdf',  '.PDF', 'PO',       'Purchase order',  'NEW001'),
 (1, 'INF/24-25/0381',    'INF_24-25_0381.pdf',    'FAMS/INW/INF_24-25_0381.pdf',    '.PDF', 'INVOICE',  'Vendor invoice',  'NEW001'),
 (1, 'PO/PUN/2024/0027',  'WC_PHOTOS_JUNE.jpg',    'FAMS/WC/WC_PHOTOS_JUNE.jpg',     '.JPG', 'WORK',     'Site photographs', 'NEW001'),
 (1, 'RB/PUN/2024/0007',  'CCS_24-25_0219.pdf',    'FAMS/REC/CCS_24-25_0219.pdf',    '.PDF', 'INVOICE',  'AMC invoice',     'NEW001');

-- The fixed-asset approval menus and how the home screen shows them (FN_MBDashBoard MBD4).
CREATE TABLE FA_APPROVALMENU (
    MENUSLNO    VARCHAR(10) PRIMARY KEY,
    VOUCHERTYPE VARCHAR(10) NOT NULL,
    DESCR       VARCHAR(100) NOT NULL
);
INSERT INTO FA_APPROVALMENU VALUES
 ('5101', 'PE', 'Asset Proposal'),
 ('5104', 'PO', 'Asset Purchase Order'),
 ('5106', 'WC', 'Work Completion'),
 ('5107', 'IV', 'Asset Inward'),
 ('5203', 'AS', 'Asset Split'),
 ('5343', 'OV', 'Recurring Expense Checklist');

CREATE OR REPLACE VIEW MB_APPROVALBUCKET_ASSET AS
 SELECT CAST(S.APPROVERID AS VARCHAR(20)) USERID, CAST(M.VOUCHERTYPE AS VARCHAR(10)) VOUCHERTYPE,
        CAST(M.DESCR AS VARCHAR(100)) DESCR, CAST(M.MENUSLNO AS VARCHAR(20)) MENUSLNO, CAST(COUNT(*) AS INT) COUNT,
        CAST('' AS VARCHAR(400)) FILTERVOUCHERNO, CAST('5' AS VARCHAR(5)) MODULE_ID,
        CAST('Fixed Asset' AS VARCHAR(50)) MODULE_NAME, CAST(U.LOCSHORTCD AS VARCHAR(10)) UNIT
 FROM FA_APPROVALSTEP S JOIN FA_APPROVALMENU M ON M.MENUSLNO = S.MENUSLNO JOIN MB_USER U ON U.USERID = S.APPROVERID
 WHERE S.STATUS = 'P' AND S.SEQ = (SELECT MIN(F.SEQ) FROM FA_APPROVALSTEP F
                                   WHERE F.MENUSLNO = S.MENUSLNO AND F.DOCPK = S.DOCPK AND F.STATUS = 'P')
 GROUP BY S.APPROVERID, M.VOUCHERTYPE, M.DESCR, M.MENUSLNO, U.LOCSHORTCD;

-- Full-and-final settlements of employees who left, pending with an approver (STATUS P pending,
-- A approved, V sent back for revision), with the earnings (E) and deductions (D) of the last salary.
CREATE TABLE FNF_SETTLEMENT (
    PK_ID             INT AUTO_INCREMENT PRIMARY KEY,
    SETTLEMENTNO      VARCHAR(30) NOT NULL UNIQUE,
    COMPANY           VARCHAR(10) NOT NULL,
    UNIT              VARCHAR(10) NOT NULL,
    EMPCODE           VARCHAR(20) NOT NULL,
    EMPNAME           VARCHAR(100) NOT NULL,
    DESIGNATION       VARCHAR(100) NOT NULL,
    DEPARTMENT        VARCHAR(100) NOT NULL,
    LOCATION          VARCHAR(100) NOT NULL,
    STATENAME         VARCHAR(40) NOT NULL,
    DATEOFJOINING     DATE NOT NULL,
    EMPGRPDOJ         DATE NOT NULL,
    CONFIRMATIONDATE  DATE NOT NULL,
    DATEOFRESIGNATION DATE NOT NULL,
    RELIEVEDDATE      DATE NOT NULL,
    LASTWORKINGDATE   DATE NOT NULL,
    PAYOUTDATE        DATE NOT NULL,
    RELREMARKS        VARCHAR(200) DEFAULT '' NOT NULL,
    FNFREMARKS        VARCHAR(200) DEFAULT '' NOT NULL,
    NOMINEENAMES      VARCHAR(200) DEFAULT '' NOT NULL,
    LASTBASIC         DECIMAL(14,2) NOT NULL,
    LEAVESPAYABLE     DECIMAL(5,1) DEFAULT 0 NOT NULL,
    NPRECOVERYDAYS    DECIMAL(5,1) DEFAULT 0 NOT NULL,
    PLADJUSTMENTDAYS  DECIMAL(5,1) DEFAULT 0 NOT NULL,
    WRITEOFF          DECIMAL(14,2) DEFAULT 0 NOT NULL,
    GRDADJAMT         DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TCADMBALANCES     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    APPROVERID        VARCHAR(20) NOT NULL,
    STATUS            CHAR(1) DEFAULT 'P' NOT NULL,
    ACTIONDATE        TIMESTAMP
);
INSERT INTO FNF_SETTLEMENT (SETTLEMENTNO, COMPANY, UNIT, EMPCODE, EMPNAME, DESIGNATION, DEPARTMENT, LOCATION, STATENAME,
        DATEOFJOINING, EMPGRPDOJ, CONFIRMATIONDATE, DATEOFRESIGNATION, RELIEVEDDATE, LASTWORKINGDATE, PAYOUTDATE,
        RELREMARKS, FNFREMARKS, NOMINEENAMES, LASTBASIC, LEAVESPAYABLE, NPRECOVERYDAYS, PLADJUSTMENTDAYS, WRITEOFF,
        GRDADJAMT, TCADMBALANCES, APPROVERID) VALUES
 ('FNF/PUN/2024/0011', 'UNO', 'PUN', 'E0871', 'Kiran Patil', 'Senior Engineer', 'Production', 'Pune Plant', 'MAHARASHTRA',
  DATE '2017-07-03', DATE '2017-07-03', DATE '2018-01-03', DATE '2024-04-15', DATE '2024-06-14', DATE '2024-06-14',
  DATE '2024-07-31', 'Resigned for higher studies', 'Notice period served in full', 'Sunanda Patil', 42000.00, 12, 0, 3,
  0, 0, 0, 'FAA001'),
 ('FNF/PUN/2024/0012', 'UNO', 'PUN', 'E0925', 'Meera Joshi', 'Quality Inspector', 'Quality', 'Pune Plant', 'MAHARASHTRA',
  DATE '2020-02-10', DATE '2019-08-01', DATE '2020-08-10', DATE '2024-05-20', DATE '2024-06-19', DATE '2024-06-19',
  DATE '2024-07-31', 'Relocating to Bengaluru', 'Short notice of 30 days recovered', 'Anil Joshi', 28500.00, 6, 30, 0,
  1500.00, 0, 3200.00, 'FAA001');

CREATE TABLE FNF_COMPONENT (
    PK_ID       INT AUTO_INCREMENT PRIMARY KEY,
    FNFPK       INT NOT NULL REFERENCES FNF_SETTLEMENT(PK_ID),
    KIND        CHAR(1) NOT NULL,
    COMPONENT   VARCHAR(60) NOT NULL,
    CTCFORMONTH DECIMAL(14,2) NOT NULL,
    PAIDSALARY  DECIMAL(14,2) NOT NULL
);
INSERT INTO FNF_COMPONENT (FNFPK, KIND, COMPONENT, CTCFORMONTH, PAIDSALARY) VALUES
 (1, 'E', 'Basic',                 42000.00, 19600.00),
 (1, 'E', 'House Rent Allowance',  16800.00,  7840.00),
 (1, 'E', 'Leave Encashment',      19385.00,     0.00),
 (1, 'D', 'Provident Fund',         5040.00,  2352.00),
 (1, 'D', 'Professional Tax',        200.00,     0.00),
 (2, 'E', 'Basic',                 28500.00, 17100.00),
 (2, 'E', 'House Rent Allowance',  11400.00,  6840.00),
 (2, 'E', 'Leave Encashment',       6577.00,     0.00),
 (2, 'D', 'Provident Fund',         3420.00,  2052.00),
 (2, 'D', 'Notice Pay Recovery',   28500.00,     0.00),
 (2, 'D', 'Canteen Dues',            640.00,     0.00);

-- Employee loan schemes (L loan, S settlement of a running loan) and the loan proposals pending with an
-- approver (STATUS P pending, A approved, R rejected).
CREATE TABLE ELMS_SCHEME (
    SCHEME         VARCHAR(40) PRIMARY KEY,
    SCHEMETYPE     CHAR(1) NOT NULL,
    SALARYMULTIPLE DECIMAL(5,2) NOT NULL,
    MAXAMT         DECIMAL(14,2) NOT NULL,
    INTERESTPCT    DECIMAL(5,2) NOT NULL
);
INSERT INTO ELMS_SCHEME VALUES
 ('Personal Loan',   'L', 3, 300000.00, 8),
 ('Vehicle Loan',    'L', 6, 600000.00, 7),
 ('Loan Settlement', 'S', 0,         0, 0);

CREATE TABLE ELMS_PROPOSAL (
    PK_ID             INT AUTO_INCREMENT PRIMARY KEY,
    PROPOSALNO        VARCHAR(30) NOT NULL UNIQUE,
    PROPOSALDATE      DATE NOT NULL,
    COMPANY           VARCHAR(10) NOT NULL,
    UNIT              VARCHAR(10) NOT NULL,
    EMPCODE           VARCHAR(20) NOT NULL,
    EMPNAME           VARCHAR(100) NOT NULL,
    SCHEME            VARCHAR(40) NOT NULL REFERENCES ELMS_SCHEME(SCHEME),
    PROPOSALAMT       DECIMAL(14,2) NOT NULL,
    GROSSSALARY       DECIMAL(14,2) NOT NULL,
    DATEOFJOINING     DATE NOT NULL,
    DATEOFRESIGNATION DATE,
    DATEOFRELIEVING   DATE,
    PREVLOANBAL       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    PREVLOANBALDATE   DATE,
    TENURE            INT DEFAULT 0 NOT NULL,
    BANKACNO          VARCHAR(30) NOT NULL,
    BANKNAME          VARCHAR(100) NOT NULL,
    PROPOSALREMARKS   VARCHAR(400) DEFAULT '' NOT NULL,
    DPID              VARCHAR(20) DEFAULT '' NOT NULL,
    CLID              VARCHAR(20) DEFAULT '' NOT NULL,
    DPNAME            VARCHAR(100) DEFAULT '' NOT NULL,
    LASTAPPRVDBY      VARCHAR(100) DEFAULT '' NOT NULL,
    LASTAPPRVDAMT     DECIMAL(14,2),
    APPROVERID        VARCHAR(20) NOT NULL,
    STATUS            CHAR(1) DEFAULT 'P' NOT NULL,
    APPRVDAMT         DECIMAL(14,2),
    REMARKS           VARCHAR(400) DEFAULT '' NOT NULL,
    ACTIONDATE        TIMESTAMP
);
INSERT INTO ELMS_PROPOSAL (PROPOSALNO, PROPOSALDATE, COMPANY, UNIT, EMPCODE, EMPNAME, SCHEME, PROPOSALAMT, GROSSSALARY,
        DATEOFJOINING, PREVLOANBAL, PREVLOANBALDATE, TENURE, BANKACNO, BANKNAME, PROPOSALREMARKS, LASTAPPRVDBY,
        LASTAPPRVDAMT, APPROVERID) VALUES
 ('LP/PUN/2024/0012', DATE '2024-06-03', 'UNO', 'PUN', 'E1004', 'Anita Desai', 'Personal Loan', 120000.00, 48000.00,
  DATE '2021-08-02', 0, NULL, 24, '00110098765404', 'State Bank of India', 'Medical treatment of a parent',
  'Sunita Rao', 120000.00, 'FAA001'),
 ('LS/PUN/2024/0003', DATE '2024-06-10', 'UNO', 'PUN', 'E0940', 'Rahul Kulkarni', 'Loan Settlement', 42000.00, 52000.00,
  DATE '2019-01-14', 42000.00, DATE '2024-06-01', 0, '50100012349940', 'HDFC Bank', 'Closing the vehicle loan before leaving',
  'Sunita Rao', 42000.00, 'FAA001');

-- Their documents: proposal and settlement papers in the common VOUCHERFILE (VOUCHERID = proposal or settlement no).
INSERT INTO VOUCHERFILE (VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID) VALUES
 (1, 'LP/PUN/2024/0012',  'LP_0012_application.pdf', 'ELMS/LP_0012_application.pdf', '.PDF', 'APPLICATION', 'Loan application', 'NEW001'),
 (1, 'LP/PUN/2024/0012',  'LP_0012_estimate.jpg',    'ELMS/LP_0012_estimate.jpg',    '.JPG', 'SUPPORT',     'Hospital estimate', 'NEW001'),
 (2, 'LS/PUN/2024/0003',  'LS_0003_statement.pdf',   'ELMS/LS_0003_statement.pdf',   '.PDF', 'STATEMENT',   'Loan statement',   'FAA001'),
 (1, 'FNF/PUN/2024/0011', 'E0871_resignation.pdf',   'FNF/E0871_resignation.pdf',    '.PDF', 'RESIGNATION', 'Resignation letter', 'FAA001'),
 (1, 'FNF/PUN/2024/0011', 'E0871_clearance.pdf',     'FNF/E0871_clearance.pdf',      '.PDF', 'CLEARANCE',   'No dues clearance', 'FAA001'),
 (2, 'FNF/PUN/2024/0012', 'E0925_resignation.pdf',   'FNF/E0925_resignation.pdf',    '.PDF', 'RESIGNATION', 'Resignation letter', 'FAA001');

CREATE OR REPLACE VIEW MB_APPROVALBUCKET_FNF AS
 SELECT CAST(APPROVERID AS VARCHAR(20)) USERID, CAST('FNF' AS VARCHAR(10)) VOUCHERTYPE,
        CAST('Full and Final Settlement' AS VARCHAR(100)) DESCR, CAST('13050' AS VARCHAR(20)) MENUSLNO,
        CAST(COUNT(*) AS INT) COUNT, CAST('' AS VARCHAR(400)) FILTERVOUCHERNO, CAST('11' AS VARCHAR(5)) MODULE_ID,
        CAST('FNF / ELMS' AS VARCHAR(50)) MODULE_NAME, CAST(UNIT AS VARCHAR(10)) UNIT
 FROM FNF_SETTLEMENT WHERE STATUS = 'P' GROUP BY APPROVERID, UNIT
 UNION ALL
 SELECT CAST(APPROVERID AS VARCHAR(20)), CAST('ELMS' AS VARCHAR(10)), CAST('Employee Loan' AS VARCHAR(100)),
        CAST('110120102' AS VARCHAR(20)), CAST(COUNT(*) AS INT), CAST('' AS VARCHAR(400)), CAST('11' AS VARCHAR(5)),
        CAST('FNF / ELMS' AS VARCHAR(50)), CAST(UNIT AS VARCHAR(10))
 FROM ELMS_PROPOSAL WHERE STATUS = 'P' GROUP BY APPROVERID, UNIT;
