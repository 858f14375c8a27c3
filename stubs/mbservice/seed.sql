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
-- Vendor invoices (VOUCHERTYPE VEND, voucher numbers VE...): the company's GST registrations, vendors,
-- GST rates by HSN, expense sub-categories and purposes, cost centres, advances paid to vendors, the
-- lines / advance adjustments / payments of each booked invoice, and scanned e-invoice QR codes.
-- ===================================================================================================

-- GST state codes (the first two digits of a GSTIN).
CREATE TABLE INV_STATE (
    STATECODE CHAR(2) PRIMARY KEY,
    STATENAME VARCHAR(50) NOT NULL
);
INSERT INTO INV_STATE VALUES
 ('07', 'Delhi'), ('24', 'Gujarat'), ('27', 'Maharashtra'), ('29', 'Karnataka'), ('33', 'Tamil Nadu');

-- The company's own GST registration for each unit (the buyer of a vendor invoice).
CREATE TABLE INV_COMPANYGST (
    COMPANY VARCHAR(10) NOT NULL,
    UNIT    VARCHAR(10) NOT NULL,
    GSTIN   VARCHAR(15) NOT NULL,
    PRIMARY KEY (COMPANY, UNIT)
);
INSERT INTO INV_COMPANYGST VALUES
 ('UNO', 'HO',  '27AAACU9603R1ZO'),
 ('UNO', 'PUN', '27AAACU9603R2ZN');

-- Vendors: GSTIN as registered (V003's was entered with a wrong check character), bank details for
-- payment, and whether the vendor issues e-invoices (signed QR code) from which invoice date.
CREATE TABLE INV_VENDOR (
    VENDORID          VARCHAR(10) PRIMARY KEY,
    COMPANY           VARCHAR(10) NOT NULL,
    NAME              VARCHAR(100) NOT NULL,
    GSTIN             VARCHAR(15) DEFAULT '' NOT NULL,
    ADDRESS           VARCHAR(200) NOT NULL,
    FAVOURINGNAME     VARCHAR(100) NOT NULL,
    ACCOUNTNO         VARCHAR(30) NOT NULL,
    IFSCCODE          VARCHAR(20) NOT NULL,
    BANKNAME          VARCHAR(100) NOT NULL,
    EMAILID           VARCHAR(100) DEFAULT '' NOT NULL,
    EINVAPP           CHAR(1) DEFAULT 'N' NOT NULL,
    EINVEFFECTIVEDATE DATE
);
INSERT INTO INV_VENDOR VALUES
 ('V001', 'UNO', 'Sharma Stationers', '27AAPFS1234K1ZW', '14 Kalbadevi Road, Mumbai 400002',
  'Sharma Stationers', '912020012345678', 'UTIB0000004', 'Axis Bank', 'accounts@sharmastationers.example', 'N', NULL),
 ('V002', 'UNO', 'Kaveri Infotech Pvt Ltd', '29AAACK5678M1ZT', '2nd Floor, Brigade Road, Bengaluru 560001',
  'Kaveri Infotech Pvt Ltd', '50200034567812', 'HDFC0000523', 'HDFC Bank', 'billing@kaveriinfotech.example', 'Y', DATE '2021-04-01'),
 ('V003', 'UNO', 'Swift Couriers', '27AAKFS4321Q1ZM', 'Shop 3, Andheri East, Mumbai 400069',
  'Swift Couriers', '0011223344556', 'SBIN0000300', 'State Bank of India', 'swiftcouriers@mail.example', 'N', NULL);

-- GST rates by HSN / SAC code; HSNPURPOSE groups the codes an expense purpose may be booked under.
CREATE TABLE INV_HSN (
    PK_ID         INT PRIMARY KEY,
    HSNNO         VARCHAR(10) NOT NULL,
    DESCR         VARCHAR(100) NOT NULL,
    HSNPURPOSE    VARCHAR(10) NOT NULL,
    GSTRATE       DECIMAL(5,2) NOT NULL,
    CESSRATE      DECIMAL(5,2) DEFAULT 0 NOT NULL,
    RCMAPPLICABLE CHAR(1) DEFAULT 'N' NOT NULL
);
INSERT INTO INV_HSN VALUES
 (1, '4820',   'Registers, notebooks and stationery', 'STAT', 12, 0, 'N'),
 (2, '4802',   'Printing and copier paper',           'STAT', 12, 0, 'N'),
 (3, '998313', 'IT consulting and support services',  'ITC',  18, 0, 'N'),
 (4, '996812', 'Courier services',                    'COUR', 18, 0, 'N');

-- Expense sub-categories booked on vendor invoices, with their TDS, limit, GL code and the document
-- the invoice line needs; INV_VENDORSUBCAT says which sub-categories a vendor may be paid for.
CREATE TABLE INV_SUBCATEGORY (
    EXPSUBCATEGORY VARCHAR(10) PRIMARY KEY,
    COMPANY        VARCHAR(10) NOT NULL,
    DESCR          VARCHAR(100) NOT NULL,
    TDSAPPL        CHAR(1) NOT NULL,
    TDSRATE        DECIMAL(5,2) NOT NULL,
    LIMITAMT       DECIMAL(14,2) NOT NULL,
    GLCODE         VARCHAR(20) NOT NULL,
    DOCCATEGORY    VARCHAR(20) NOT NULL,
    DOCNAME        VARCHAR(50) NOT NULL
);
INSERT INTO INV_SUBCATEGORY VALUES
 ('OFFSUP',  'UNO', 'Office Supplies',  'N', 0,  50000,  '510010', 'VE', 'Tax Invoice'),
 ('ITSERV',  'UNO', 'IT Services',      'Y', 10, 500000, '520020', 'VE', 'Tax Invoice'),
 ('COURIER', 'UNO', 'Courier Charges',  'Y', 2,  25000,  '530030', 'VE', 'Tax Invoice');

CREATE TABLE INV_VENDORSUBCAT (
    VENDORID       VARCHAR(10) NOT NULL,
    EXPSUBCATEGORY VARCHAR(10) NOT NULL,
    PRIMARY KEY (VENDORID, EXPSUBCATEGORY)
);
INSERT INTO INV_VENDORSUBCAT VALUES ('V001', 'OFFSUP'), ('V002', 'ITSERV'), ('V003', 'COURIER');

CREATE TABLE INV_PURPOSE (
    EXPSUBCATEGORY VARCHAR(10) NOT NULL,
    PURPOSE        VARCHAR(10) NOT NULL,
    DESCR          VARCHAR(100) NOT NULL,
    HSNPURPOSE     VARCHAR(10) NOT NULL,
    PRIMARY KEY (EXPSUBCATEGORY, PURPOSE)
);
INSERT INTO INV_PURPOSE VALUES
 ('OFFSUP',  'STNRY', 'Stationery for office use',  'STAT'),
 ('ITSERV',  'AMC',   'Software maintenance',       'ITC'),
 ('ITSERV',  'IMPL',  'System implementation',      'ITC'),
 ('COURIER', 'DOC',   'Document delivery',          'COUR');

-- Cost centres of each unit (a line's GST goes to the registration of the cost centre's unit).
CREATE TABLE INV_COSTCENTER (
    COSTCENTER VARCHAR(10) PRIMARY KEY,
    COMPANY    VARCHAR(10) NOT NULL,
    UNIT       VARCHAR(10) NOT NULL,
    DESCR      VARCHAR(100) NOT NULL
);
INSERT INTO INV_COSTCENTER VALUES
 ('HOADM',  'UNO', 'HO',  'Head Office Administration'),
 ('HOSLS',  'UNO', 'HO',  'Head Office Sales'),
 ('PUNPRD', 'UNO', 'PUN', 'Pune Production');

-- Advances paid to vendors (against a purchase order or on account); what is left of one is its amount
-- less what live invoices have adjusted (INV_ADVANCEADJ).
CREATE TABLE INV_VENDORADVANCE (
    PK_ID          INT PRIMARY KEY,
    COMPANY        VARCHAR(10) NOT NULL,
    VENDORID       VARCHAR(10) NOT NULL,
    COSTCENTER     VARCHAR(10) NOT NULL,
    PONO           VARCHAR(30) NOT NULL,
    ADVANCEAGAINST VARCHAR(20) NOT NULL,
    ADVANCEAMOUNT  DECIMAL(14,2) NOT NULL,
    POTDSAMT       DECIMAL(14,2) DEFAULT 0 NOT NULL
);
INSERT INTO INV_VENDORADVANCE VALUES
 (1, 'UNO', 'V001', 'HOADM', 'ADV/HO/2024/0007', 'On Account', 3000, 0),
 (2, 'UNO', 'V002', 'HOADM', 'PO/HO/2024/0031',  'PO',         50000, 500);

-- A booked invoice: its header (one row per VOUCHER of type VEND) ...
CREATE TABLE INV_INVOICE (
    VOUCHERPK         INT PRIMARY KEY REFERENCES VOUCHER(PK_ID),
    INVOICENO         VARCHAR(30) NOT NULL,
    INVOICEDATE       DATE NOT NULL,
    WITHPO            CHAR(1) DEFAULT 'N' NOT NULL,
    PONO              VARCHAR(30) DEFAULT '' NOT NULL,
    INVFOR            CHAR(1) DEFAULT 'V' NOT NULL,
    VENDORID          VARCHAR(10) NOT NULL,
    VENDORNAME        VARCHAR(100) NOT NULL,
    GSTNO             VARCHAR(15) DEFAULT '' NOT NULL,
    EXPPERIODFROM     VARCHAR(10) DEFAULT '' NOT NULL,
    EXPPERIODTO       VARCHAR(10) DEFAULT '' NOT NULL,
    DUEDATE           VARCHAR(10) DEFAULT '' NOT NULL,
    PAYMENTDATE       VARCHAR(10) DEFAULT '' NOT NULL,
    CREDITDAYS        VARCHAR(5) DEFAULT '0' NOT NULL,
    TAXDEDUCTION      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    AUCTIONCODE       VARCHAR(30) DEFAULT '' NOT NULL,
    BENEFICIARYMAILID VARCHAR(200) DEFAULT '' NOT NULL,
    ADJUSTEDTDS       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    PETTYCASH         CHAR(1) DEFAULT 'N' NOT NULL
);

-- ... its lines as the entry screen sends them (amounts as computed there, GST as ExpGSTGetRateData gave) ...
CREATE TABLE INV_LINE (
    PK_ID                        INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK                    INT NOT NULL REFERENCES VOUCHER(PK_ID),
    EXPSUBCATEGORY               VARCHAR(10) NOT NULL,
    EXPDESCR                     VARCHAR(100) DEFAULT '' NOT NULL,
    COSTCENTER                   VARCHAR(10) DEFAULT '' NOT NULL,
    COMPANYGST                   VARCHAR(15) DEFAULT '' NOT NULL,
    EXPENSEPURPOSE               VARCHAR(100) DEFAULT '' NOT NULL,
    EXPENSEPURPOSESHRTDESCR      VARCHAR(10) DEFAULT '' NOT NULL,
    INVBASEDON                   CHAR(1) DEFAULT 'V' NOT NULL,
    RECEIVEDQTY                  VARCHAR(20) DEFAULT '' NOT NULL,
    POQTY                        VARCHAR(20) DEFAULT '' NOT NULL,
    PENDINGQTY                   VARCHAR(20) DEFAULT '' NOT NULL,
    BASICCOSTPERQTY              DECIMAL(14,2) DEFAULT 0 NOT NULL,
    BASICCOST                    DECIMAL(14,2) DEFAULT 0 NOT NULL,
    DISCOUNT                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    DISCAMT                      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    BASICCOSTPERQTYAFTERDISCOUNT DECIMAL(14,2) DEFAULT 0 NOT NULL,
    BASICCOSTAFTERDISCOUNT       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    VAT                          DECIMAL(14,2) DEFAULT 0 NOT NULL,
    VATAMT                       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    STRATE                       VARCHAR(20) DEFAULT '' NOT NULL,
    STNETAMT                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    STCHARGEDBYVENDOR            DECIMAL(14,2) DEFAULT 0 NOT NULL,
    COMPANYPORTION               DECIMAL(14,2) DEFAULT 0 NOT NULL,
    VENDORPORTION                DECIMAL(14,2) DEFAULT 0 NOT NULL,
    OTHERTAX                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    OTHERTAXAMT                  DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CHARGES1                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CHARGES2                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TOTAL                        DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TDSBASEDON                   VARCHAR(30) DEFAULT '' NOT NULL,
    TDSAPPL                      CHAR(1) DEFAULT 'N' NOT NULL,
    TDS                          DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TDSAMT                       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    WCT                          DECIMAL(14,2) DEFAULT 0 NOT NULL,
    WCTAMT                       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    ESIC                         DECIMAL(14,2) DEFAULT 0 NOT NULL,
    ESICAMT                      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    OTHERDEDUCTION               DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CREDITCARDADJAMOUNT          DECIMAL(14,2) DEFAULT 0 NOT NULL,
    NETPAYABLE                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    HDNTDSRATE                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    HDNSCHARGERATE               DECIMAL(14,2) DEFAULT 0 NOT NULL,
    HDNEDURATE                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    LIMITAMT                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    RECEIVEDBEFORE               VARCHAR(20) DEFAULT '' NOT NULL,
    HDNGLCODE                    VARCHAR(20) DEFAULT '' NOT NULL,
    SERCATEGORYSHRT              VARCHAR(20) DEFAULT '' NOT NULL,
    PAYPURPOSE_FK                VARCHAR(20) DEFAULT '' NOT NULL,
    HSNNO                        VARCHAR(10) DEFAULT '' NOT NULL,
    HDNHSN_PKID                  VARCHAR(10) DEFAULT '' NOT NULL,
    HDNPURPOSE                   VARCHAR(10) DEFAULT '' NOT NULL,
    RCMAPPLICABLE                CHAR(1) DEFAULT 'N' NOT NULL,
    GSTPERCENT                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    GSTAMOUNT                    DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CGSTPERCENT                  DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CGSTAMOUNT                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    SGST_UGSTPERCENT             DECIMAL(14,2) DEFAULT 0 NOT NULL,
    SGST_UGSTAMOUNT              DECIMAL(14,2) DEFAULT 0 NOT NULL,
    IGSTPERCENT                  DECIMAL(14,2) DEFAULT 0 NOT NULL,
    IGSTAMOUNT                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CESSPERCENT                  DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CESSAMOUNT                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    HDNGSTAMOUNT                 DECIMAL(14,2) DEFAULT 0 NOT NULL,
    REMPID                       VARCHAR(20) DEFAULT '' NOT NULL,
    LREMARKS                     VARCHAR(200) DEFAULT '' NOT NULL,
    PRODUCTCODE                  VARCHAR(20) DEFAULT '' NOT NULL,
    GLCODE                       VARCHAR(20) DEFAULT '' NOT NULL
);

-- ... the vendor advances it adjusts ...
CREATE TABLE INV_ADVANCEADJ (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK     INT NOT NULL REFERENCES VOUCHER(PK_ID),
    ADVANCEPK     INT NOT NULL REFERENCES INV_VENDORADVANCE(PK_ID),
    CURRENTADJAMT DECIMAL(14,2) NOT NULL,
    ADJUSTEDTDS   DECIMAL(14,2) DEFAULT 0 NOT NULL
);

-- ... and how the net amount is paid.
CREATE TABLE INV_PAYMENT (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK     INT NOT NULL REFERENCES VOUCHER(PK_ID),
    AMOUNT        DECIMAL(14,2) NOT NULL,
    PAYTOID       VARCHAR(20) NOT NULL,
    FAVOURINGNAME VARCHAR(100) DEFAULT '' NOT NULL,
    PAYMODE       VARCHAR(10) NOT NULL,
    ACCOUNTNO     VARCHAR(30) DEFAULT '' NOT NULL,
    IFSCCODE      VARCHAR(20) DEFAULT '' NOT NULL,
    BANKNAME      VARCHAR(100) DEFAULT '' NOT NULL
);

-- Signed e-invoice QR codes read with the mobile app (MBQrCode QRFromMobile), as decoded from the
-- signed token; VOUCHERPK is the invoice voucher that used it.
CREATE TABLE INV_QRCODE (
    PK_ID       INT AUTO_INCREMENT PRIMARY KEY,
    USERID      VARCHAR(20) NOT NULL,
    SCANNEDON   TIMESTAMP NOT NULL,
    SELLERGSTIN VARCHAR(15) NOT NULL,
    BUYERGSTIN  VARCHAR(15) NOT NULL,
    DOCNO       VARCHAR(30) NOT NULL,
    DOCTYP      VARCHAR(10) NOT NULL,
    DOCDT       VARCHAR(10) NOT NULL,
    TOTINVVAL   VARCHAR(20) NOT NULL,
    ITEMCNT     VARCHAR(10) NOT NULL,
    MAINHSNCODE VARCHAR(10) NOT NULL,
    IRN         VARCHAR(64) NOT NULL UNIQUE,
    IRNDT       VARCHAR(30) NOT NULL,
    VOUCHERPK   INT REFERENCES VOUCHER(PK_ID)
);

-- An invoice booked by EMP001 (entered, not yet sent for approval).
INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID, TOTALAMT, VOUCHERAMT, STATUS, REMARKS) VALUES
 ('UNO', 'HO', 'VEND', 'VEHO25010001', DATE '2025-01-08', 'EMP001', 5600, 5600, 'E', 'Stationery for January');
INSERT INTO INV_INVOICE (VOUCHERPK, INVOICENO, INVOICEDATE, VENDORID, VENDORNAME, GSTNO, EXPPERIODFROM, EXPPERIODTO, DUEDATE,
        PAYMENTDATE, CREDITDAYS)
 SELECT PK_ID, 'SS/2425/118', DATE '2025-01-06', 'V001', 'Sharma Stationers', '27AAPFS1234K1ZW', '06/01/2025', '06/01/2025',
        '05/02/2025', '05/02/2025', '29' FROM VOUCHER WHERE VOUCHERNO = 'VEHO25010001';
INSERT INTO INV_LINE (VOUCHERPK, EXPSUBCATEGORY, EXPDESCR, COSTCENTER, COMPANYGST, EXPENSEPURPOSE, EXPENSEPURPOSESHRTDESCR,
        BASICCOST, BASICCOSTAFTERDISCOUNT, TOTAL, TDSBASEDON, NETPAYABLE, LIMITAMT, HDNGLCODE, HSNNO, HDNHSN_PKID, HDNPURPOSE,
        GSTPERCENT, GSTAMOUNT, CGSTPERCENT, CGSTAMOUNT, SGST_UGSTPERCENT, SGST_UGSTAMOUNT, HDNGSTAMOUNT)
 SELECT PK_ID, 'OFFSUP', 'Office Supplies', 'HOADM', '27AAACU9603R1ZO', 'Stationery for office use', 'STNRY',
        5000, 5000, 5600, 'B', 5600, 50000, '510010', '4820', '1', 'STAT', 12, 600, 6, 300, 6, 300, 600
 FROM VOUCHER WHERE VOUCHERNO = 'VEHO25010001';
INSERT INTO INV_PAYMENT (VOUCHERPK, AMOUNT, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE, BANKNAME)
 SELECT PK_ID, 5600, 'V001', 'Sharma Stationers', 'NEFT', '912020012345678', 'UTIB0000004', 'Axis Bank'
 FROM VOUCHER WHERE VOUCHERNO = 'VEHO25010001';
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Entered', 'EMP001', TIMESTAMP '2025-01-08 11:20:00', 'Stationery for January' FROM VOUCHER WHERE VOUCHERNO = 'VEHO25010001';

-- Invoice bookers send their own invoices for approval (Save & Submit on the entry screen, Send for
-- Approval in the invoice history).
UPDATE MB_USERMENU SET APPROVE = 1 WHERE USERID = 'EMP001' AND MENUID = 1507;
