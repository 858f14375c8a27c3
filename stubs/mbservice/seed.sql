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
-- Expense booking (MB_EmpExpBooking, the expense lookups of MB_HelpMaster, ocr.aspx, MB_DashBoardReport,
-- FN_MBDashBoard MBD7 and MBD9): what an employee may book and where, the lines, advance adjustments and
-- payment of the booked vouchers (whose headers are in VOUCHER), and the company credit cards' transactions
-- with what each voucher adjusted of them.
-- ===================================================================================================

-- Expense sub-categories per voucher type (EMP reimbursement, EMPTR travel booking, EMPAD travel advance,
-- EMPIF initial funding) with their finance settings: LOCATIONCLASSIFICATIONAPPL (the limit depends on the
-- city's class), TRVMODEAPP (> 0: a travel mode is chosen), TABLELIMITAMT, SHARINGAPPL, LIMITAPP (a limit
-- applies), LIMITRES (the limit may not be exceeded), SCANATTACHED (a bill must be attached; MOBDOC names
-- it), POLICYAPP, the default purpose, GSTAPPL, and MONTHLYLIMIT: what an employee may claim of a
-- reimbursement sub-category in one month (UOM: the unit the limit is counted in, when not rupees).
CREATE TABLE EXP_SUBCATEGORY (
    SHRTDESCR                  VARCHAR(20) PRIMARY KEY,
    DESCR                      VARCHAR(100) NOT NULL,
    VOUCHERTYPE                VARCHAR(10) NOT NULL,
    LOCATIONCLASSIFICATIONAPPL CHAR(1) DEFAULT 'N' NOT NULL,
    TRVMODEAPP                 INT DEFAULT 0 NOT NULL,
    TABLELIMITAMT              DECIMAL(14,2) DEFAULT 0 NOT NULL,
    SHARINGAPPL                CHAR(1) DEFAULT 'N' NOT NULL,
    LIMITAPP                   CHAR(1) DEFAULT 'N' NOT NULL,
    LIMITRES                   CHAR(1) DEFAULT 'N' NOT NULL,
    SCANATTACHED               CHAR(1) DEFAULT 'N' NOT NULL,
    MOBDOC                     VARCHAR(100) DEFAULT '' NOT NULL,
    POLICYAPP                  CHAR(1) DEFAULT 'N' NOT NULL,
    EXPPURPOSE                 VARCHAR(20) DEFAULT '' NOT NULL,
    GSTAPPL                    CHAR(1) DEFAULT 'N' NOT NULL,
    MONTHLYLIMIT               DECIMAL(14,2) DEFAULT 0 NOT NULL,
    UOM                        VARCHAR(20) DEFAULT '' NOT NULL,
    SEQNO                      INT NOT NULL
);
INSERT INTO EXP_SUBCATEGORY (SHRTDESCR, DESCR, VOUCHERTYPE, LOCATIONCLASSIFICATIONAPPL, TRVMODEAPP, TABLELIMITAMT,
        SHARINGAPPL, LIMITAPP, LIMITRES, SCANATTACHED, MOBDOC, POLICYAPP, EXPPURPOSE, GSTAPPL, MONTHLYLIMIT, SEQNO) VALUES
 ('MOBILE',   'MOBILE BILL',             'EMP',   'N', 0, 0,    'N', 'Y', 'Y', 'N', '',             'Y', 'OFFICIAL', 'N', 1500, 1),
 ('CONVEY',   'LOCAL CONVEYANCE',        'EMP',   'N', 0, 0,    'N', 'Y', 'Y', 'N', '',             'Y', 'OFFICIAL', 'N', 3000, 2),
 ('MEDICAL',  'MEDICAL EXPENSES',        'EMP',   'N', 0, 0,    'N', 'N', 'N', 'Y', 'Medical bill', 'N', 'OFFICIAL', 'N', 0,    3),
 ('LODGING',  'HOTEL STAY',              'EMPTR', 'Y', 0, 0,    'N', 'Y', 'Y', 'N', '',             'Y', 'CLIENT',   'N', 0,    4),
 ('TICKET',   'AIR / RAIL TICKET',       'EMPTR', 'N', 1, 0,    'N', 'N', 'N', 'N', '',             'Y', 'CLIENT',   'N', 0,    5),
 ('DA',       'DAILY ALLOWANCE',         'EMPTR', 'Y', 0, 0,    'N', 'Y', 'Y', 'N', '',             'Y', 'CLIENT',   'N', 0,    6),
 ('ADVANCE',  'EMPLOYEE TRAVEL ADVANCE', 'EMPAD', 'N', 0, 0,    'N', 'N', 'N', 'N', '',             'N', 'CLIENT',   'N', 0,    7),
 ('INITFUND', 'INITIAL FUNDING',         'EMPIF', 'N', 0, 0,    'N', 'N', 'N', 'N', '',             'N', 'IMPREST',  'N', 0,    8);

-- Purposes an expense is booked for (HSNNO 1000: no GST).
CREATE TABLE EXP_PURPOSE (
    SHRTDESCR   VARCHAR(20) PRIMARY KEY,
    DESCR       VARCHAR(100) NOT NULL,
    HSNNO       VARCHAR(10) NOT NULL,
    VOUCHERTYPE VARCHAR(30) NOT NULL
);
INSERT INTO EXP_PURPOSE VALUES
 ('OFFICIAL', 'Official work',               '1000', 'EMP'),
 ('CLIENT',   'Client visit',                '1000', 'EMPTR,EMPAD'),
 ('TRAINING', 'Training programme',          '1000', 'EMP,EMPTR,EMPAD'),
 ('IMPREST',  'Site imprest',                '1000', 'EMPIF');

-- Cost centres an expense is charged to.
CREATE TABLE EXP_COSTCENTER (
    COMPANY    VARCHAR(10) NOT NULL,
    COSTCENTER VARCHAR(20) NOT NULL,
    DESCR      VARCHAR(100) NOT NULL,
    PRIMARY KEY (COMPANY, COSTCENTER)
);
INSERT INTO EXP_COSTCENTER VALUES
 ('UNO', 'HO',    'Head Office, Mumbai'),
 ('UNO', 'PUN',   'Pune Plant'),
 ('UNO', 'SALES', 'Sales and Marketing');

-- Cities with their class, and the daily limit of a location-classified sub-category in a class.
CREATE TABLE EXP_CITY (
    CITY      VARCHAR(50) PRIMARY KEY,
    STATENAME VARCHAR(50) NOT NULL,
    CLASS     CHAR(1) NOT NULL
);
INSERT INTO EXP_CITY VALUES
 ('MUMBAI', 'Maharashtra', 'A'), ('BENGALURU', 'Karnataka', 'A'), ('PUNE', 'Maharashtra', 'B'),
 ('NASHIK', 'Maharashtra', 'C');
CREATE TABLE EXP_CITYLIMIT (
    EXPSUBCATEGORY VARCHAR(20) NOT NULL,
    CLASS          CHAR(1) NOT NULL,
    DAILYLIMIT     DECIMAL(14,2) NOT NULL,
    PRIMARY KEY (EXPSUBCATEGORY, CLASS)
);
INSERT INTO EXP_CITYLIMIT VALUES
 ('LODGING', 'A', 4000), ('LODGING', 'B', 3000), ('LODGING', 'C', 2000),
 ('DA', 'A', 1000), ('DA', 'B', 800), ('DA', 'C', 600);

-- Travel modes of a sub-category that needs one (CONVEYANCE Outstation asks for carrier and travel type).
CREATE TABLE EXP_TRVMODE (
    EXPSUBCATEGORY VARCHAR(20) NOT NULL,
    TRVMODE        VARCHAR(20) NOT NULL,
    DESCR          VARCHAR(100) NOT NULL,
    MAXLIMIT       VARCHAR(50) NOT NULL,
    SEQNO          INT NOT NULL,
    CONVEYANCE     VARCHAR(20) NOT NULL,
    TRVTYPE        VARCHAR(5) NOT NULL,
    PRIMARY KEY (EXPSUBCATEGORY, TRVMODE)
);
INSERT INTO EXP_TRVMODE VALUES
 ('TICKET', 'AIR',  'Air - economy class',   '12000.00', 1, 'Outstation', 'D'),
 ('TICKET', 'RAIL', 'Rail - AC two tier',    '4000.00',  2, 'Outstation', 'D'),
 ('TICKET', 'CAB',  'Taxi within the city',  '1500.00',  3, 'Local',      'L');

-- Product codes an expense may be tagged with.
CREATE TABLE EXP_PRODUCTCODE (
    COMPANY VARCHAR(10) NOT NULL,
    CODE    VARCHAR(20) NOT NULL,
    DESCR   VARCHAR(100) NOT NULL,
    PRIMARY KEY (COMPANY, CODE)
);
INSERT INTO EXP_PRODUCTCODE VALUES ('UNO', 'GEN', 'General'), ('UNO', 'PRJ-AUTO', 'Automation project');

-- How a voucher may be paid (VOUCHERTYPES: the voucher types a mode serves).
CREATE TABLE EXP_PAYMODE (
    SHRTDESCR    VARCHAR(10) PRIMARY KEY,
    DESCR        VARCHAR(50) NOT NULL,
    VOUCHERTYPES VARCHAR(50) NOT NULL,
    SEQNO        INT NOT NULL
);
INSERT INTO EXP_PAYMODE VALUES
 ('NEFT', 'NEFT', 'EMP,EMPTR,EMPAD,EMPIF', 1),
 ('CASH', 'CASH', 'EMPAD,EMPIF', 2);

-- Employees' bank accounts a payment may go to.
CREATE TABLE EXP_EMPBANK (
    USERID    VARCHAR(10) NOT NULL REFERENCES MB_USER(USERID),
    ACCOUNTNO VARCHAR(30) NOT NULL,
    BANKNAME  VARCHAR(100) NOT NULL,
    IFSCCODE  VARCHAR(20) NOT NULL,
    PRIMARY KEY (USERID, ACCOUNTNO)
);
INSERT INTO EXP_EMPBANK VALUES
 ('EMP001', '50100012345601', 'HDFC Bank',  'HDFC0000060'),
 ('EMP001', '30200045678901', 'ICICI Bank', 'ICIC0000302'),
 ('APR001', '50100012345602', 'HDFC Bank',  'HDFC0000060');

-- An expense voucher's header beyond VOUCHER: the tour, the advance asked for, the travel request it is
-- booked against, the purpose, what the company paid, GST; REVISED/REVISION: sent back and edited.
CREATE TABLE EXP_VOUCHER (
    VOUCHERPK     INT PRIMARY KEY REFERENCES VOUCHER(PK_ID),
    TOURSTARTDATE VARCHAR(10) DEFAULT '' NOT NULL,
    TOURENDDATE   VARCHAR(10) DEFAULT '' NOT NULL,
    TOURSTARTTIME VARCHAR(10) DEFAULT '' NOT NULL,
    TOURENDTIME   VARCHAR(10) DEFAULT '' NOT NULL,
    ADVANCEREQ    CHAR(1) DEFAULT 'N' NOT NULL,
    WITHTRNO      VARCHAR(30) DEFAULT '' NOT NULL,
    TRLPURPOS     VARCHAR(400) DEFAULT '' NOT NULL,
    HPAIDBYCOMP   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    GSTAMT        DECIMAL(14,2) DEFAULT 0 NOT NULL,
    REVISED       CHAR(1) DEFAULT 'N' NOT NULL,
    REVISION      CHAR(1) DEFAULT 'N' NOT NULL
);

-- An expense voucher's lines, as the booking screen sends them (dates dd/MM/yyyy).
CREATE TABLE EXP_VOUCHERLINE (
    PK_ID                      INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK                  INT NOT NULL REFERENCES VOUCHER(PK_ID),
    EXPSUBCATEGORY             VARCHAR(20) NOT NULL,
    EXPSUBCATEGORYDESC         VARCHAR(100) DEFAULT '' NOT NULL,
    COSTCENTER                 VARCHAR(20) DEFAULT '' NOT NULL,
    EXPPURPOSE                 VARCHAR(20) DEFAULT '' NOT NULL,
    EXPPURPOSEDESC             VARCHAR(100) DEFAULT '' NOT NULL,
    SHARING                    VARCHAR(5) DEFAULT '' NOT NULL,
    SHARINGWITH                VARCHAR(200) DEFAULT '' NOT NULL,
    TRVMODE                    VARCHAR(20) DEFAULT '' NOT NULL,
    TRAVELTYPE                 VARCHAR(5) DEFAULT '' NOT NULL,
    CARRIER                    VARCHAR(50) DEFAULT '' NOT NULL,
    CARRIERCODE                VARCHAR(50) DEFAULT '' NOT NULL,
    FLIGHT                     VARCHAR(50) DEFAULT '' NOT NULL,
    STARTDATE                  VARCHAR(10) DEFAULT '' NOT NULL,
    ENDDATE                    VARCHAR(10) DEFAULT '' NOT NULL,
    NOOFDAYS                   INT DEFAULT 0 NOT NULL,
    FROMLOCATION               VARCHAR(50) DEFAULT '' NOT NULL,
    TOURCITY                   VARCHAR(50) DEFAULT '' NOT NULL,
    LIMITAMT                   VARCHAR(20) DEFAULT '0.00' NOT NULL,
    GROSSAMT                   DECIMAL(14,2) DEFAULT 0 NOT NULL,
    DEDUCTIONAMT               DECIMAL(14,2) DEFAULT 0 NOT NULL,
    QUANTITY                   VARCHAR(20) DEFAULT '' NOT NULL,
    RATEPERUNIT                VARCHAR(20) DEFAULT '' NOT NULL,
    UOM                        VARCHAR(20) DEFAULT '' NOT NULL,
    AMOUNT                     DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CREDITCARDADJAMOUNT        DECIMAL(14,2) DEFAULT 0 NOT NULL,
    NETPAYBLE                  DECIMAL(14,2) DEFAULT 0 NOT NULL,
    COMPANYGST                 VARCHAR(20) DEFAULT '' NOT NULL,
    INVOICENO                  VARCHAR(50) DEFAULT '' NOT NULL,
    INVOICEDATE                VARCHAR(10) DEFAULT '' NOT NULL,
    VENDORGSTNO                VARCHAR(20) DEFAULT '' NOT NULL,
    HSNNUMBER                  VARCHAR(20) DEFAULT '' NOT NULL,
    GSTRATE                    VARCHAR(10) DEFAULT '' NOT NULL,
    GSTAMOUNT                  VARCHAR(20) DEFAULT '' NOT NULL,
    CGSTRATE                   VARCHAR(10) DEFAULT '' NOT NULL,
    CGSTAMOUNT                 VARCHAR(20) DEFAULT '' NOT NULL,
    SGSTUGSTRATE               VARCHAR(10) DEFAULT '' NOT NULL,
    SGSTUGSTAMOUNT             VARCHAR(20) DEFAULT '' NOT NULL,
    IGSTRATE                   VARCHAR(10) DEFAULT '' NOT NULL,
    IGSTAMOUNT                 VARCHAR(20) DEFAULT '' NOT NULL,
    CESSRATE                   VARCHAR(10) DEFAULT '' NOT NULL,
    CESSAMOUNT                 VARCHAR(20) DEFAULT '' NOT NULL,
    REMARKS                    VARCHAR(400) DEFAULT '' NOT NULL,
    PAIDBYCOMP                 VARCHAR(5) DEFAULT '' NOT NULL,
    POLICYAPP                  VARCHAR(5) DEFAULT '' NOT NULL,
    PRODUCTCODE                VARCHAR(20) DEFAULT '' NOT NULL,
    LOCATIONCLASSIFICATIONAPPL VARCHAR(5) DEFAULT '' NOT NULL,
    TRVMODEAPP                 VARCHAR(5) DEFAULT '0' NOT NULL,
    LIMITAPP                   VARCHAR(5) DEFAULT '' NOT NULL,
    TABLELIMITAMT              VARCHAR(20) DEFAULT '' NOT NULL,
    LIMIRES                    VARCHAR(5) DEFAULT '' NOT NULL,
    TRVMODESEQUENCE            VARCHAR(10) DEFAULT '' NOT NULL,
    HDNCONVEYANCE              VARCHAR(20) DEFAULT '' NOT NULL,
    SHARING_ACTUAL             VARCHAR(5) DEFAULT '' NOT NULL,
    HSNPK_ID                   VARCHAR(10) DEFAULT '0' NOT NULL,
    HDNGSTAPPL                 VARCHAR(5) DEFAULT '' NOT NULL,
    VENDNAME                   VARCHAR(100) DEFAULT '' NOT NULL,
    VENDADRS                   VARCHAR(200) DEFAULT '' NOT NULL
);

-- Advances (live EMPAD vouchers) a voucher adjusts, and how much of each.
CREATE TABLE EXP_VOUCHERADVANCE (
    PK_ID            INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK        INT NOT NULL REFERENCES VOUCHER(PK_ID),
    ADVANCEPK        INT NOT NULL REFERENCES VOUCHER(PK_ID),
    CURRENTADJUSTAMT DECIMAL(14,2) NOT NULL
);

-- How a voucher is paid.
CREATE TABLE EXP_VOUCHERPAYMENT (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK       INT NOT NULL REFERENCES VOUCHER(PK_ID),
    AMOUNT          DECIMAL(14,2) NOT NULL,
    PAYTOID         VARCHAR(20) NOT NULL,
    FAVOURINGNAME   VARCHAR(100) DEFAULT '' NOT NULL,
    PAYMODE         VARCHAR(10) NOT NULL,
    ACCOUNTNO       VARCHAR(30) DEFAULT '' NOT NULL,
    IFSCCODE        VARCHAR(20) DEFAULT '' NOT NULL,
    BANKNAME        VARCHAR(100) DEFAULT '' NOT NULL,
    PAYABLELOCATION VARCHAR(50) DEFAULT '' NOT NULL,
    INSTRNO         VARCHAR(30) DEFAULT '' NOT NULL,
    INSTRDATE       VARCHAR(10) DEFAULT '' NOT NULL
);

-- Company credit cards and their holders, the transactions the card statements bring, and what a voucher
-- adjusted of a transaction (a transaction is unclaimed until vouchers that are not cancelled or rejected
-- adjust all of it). OPTIONSUBCATEGORIES: the sub-categories a transaction may be booked under.
CREATE TABLE EXP_CREDITCARD (
    CREDITCARDNUMBER VARCHAR(25) PRIMARY KEY,
    COMPANY          VARCHAR(10) NOT NULL,
    USERID           VARCHAR(10) NOT NULL REFERENCES MB_USER(USERID)
);
INSERT INTO EXP_CREDITCARD VALUES ('4375-XXXX-XXXX-1234', 'UNO', 'EMP001');

CREATE TABLE EXP_CCTRANSACTION (
    PK_ID               INT AUTO_INCREMENT PRIMARY KEY,
    CREDITCARDNUMBER    VARCHAR(25) NOT NULL REFERENCES EXP_CREDITCARD(CREDITCARDNUMBER),
    BATCHNUMBER         VARCHAR(20) NOT NULL,
    STATEMENTFROM       DATE NOT NULL,
    STATEMENTTO         DATE NOT NULL,
    POSTINGDATE         DATE NOT NULL,
    TRANDATE            DATE NOT NULL,
    SUPPLIER            VARCHAR(100) NOT NULL,
    AMOUNT              DECIMAL(14,2) NOT NULL,
    VOUCHERTYPE         VARCHAR(10) NOT NULL,
    EXPSUBCATEGORY      VARCHAR(20) NOT NULL REFERENCES EXP_SUBCATEGORY(SHRTDESCR),
    OPTIONSUBCATEGORIES VARCHAR(100) NOT NULL
);
INSERT INTO EXP_CCTRANSACTION (CREDITCARDNUMBER, BATCHNUMBER, STATEMENTFROM, STATEMENTTO, POSTINGDATE, TRANDATE,
        SUPPLIER, AMOUNT, VOUCHERTYPE, EXPSUBCATEGORY, OPTIONSUBCATEGORIES) VALUES
 ('4375-XXXX-XXXX-1234', 'CC2511', DATE '2025-11-01', DATE '2025-11-30', DATE '2025-11-07', DATE '2025-11-05',
  'AIRTEL POSTPAID', 899.00, 'EMP', 'MOBILE', 'MOBILE,CONVEY'),
 ('4375-XXXX-XXXX-1234', 'CC2511', DATE '2025-11-01', DATE '2025-11-30', DATE '2025-11-13', DATE '2025-11-12',
  'UBER INDIA', 640.00, 'EMP', 'CONVEY', 'CONVEY,MOBILE'),
 ('4375-XXXX-XXXX-1234', 'CC2511', DATE '2025-11-01', DATE '2025-11-30', DATE '2025-11-21', DATE '2025-11-20',
  'CITY CABS', 1250.00, 'EMP', 'CONVEY', 'CONVEY');

CREATE TABLE EXP_CCADJUSTMENT (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    TRANSACTIONPK INT NOT NULL REFERENCES EXP_CCTRANSACTION(PK_ID),
    VOUCHERPK     INT NOT NULL REFERENCES VOUCHER(PK_ID),
    AMOUNT        DECIMAL(14,2) NOT NULL,
    REMARKS       VARCHAR(200) DEFAULT '' NOT NULL
);

-- Bills read by ocr.aspx: the file received and what was read from it.
CREATE TABLE EXP_OCRSCAN (
    PK_ID          INT AUTO_INCREMENT PRIMARY KEY,
    USERID         VARCHAR(10) NOT NULL,
    EXPSUBCATEGORY VARCHAR(20) NOT NULL,
    FILENAME       VARCHAR(200) NOT NULL,
    FILESIZE       INT NOT NULL,
    WIDTH          INT NOT NULL,
    HEIGHT         INT NOT NULL,
    SCANTIME       TIMESTAMP NOT NULL
);

-- EMP001's earlier vouchers: a live travel advance (partly adjusted by a live reimbursement), and a
-- reimbursement the approver sent back for revision.
INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID, TOTALAMT, ADVANCEADJAMT,
        CREDITCARDADJAMT, VOUCHERAMT, STATUS, REMARKS) VALUES
 ('UNO', 'HO', 'EMPAD', 'TRHO2500001', DATE '2025-09-02', 'EMP001', 10000, 0, 0, 10000, 'L', 'Pune plant audit'),
 ('UNO', 'HO', 'EMP',   'EOHO2500001', DATE '2025-09-20', 'EMP001', 2500, 2500, 0, 0, 'L', ''),
 ('UNO', 'HO', 'EMP',   'EOHO2500002', DATE '2025-10-06', 'EMP001', 1200, 0, 0, 1200, 'V', '');
INSERT INTO EXP_VOUCHER (VOUCHERPK, TOURSTARTDATE, TOURENDDATE, ADVANCEREQ, TRLPURPOS, REVISION)
 SELECT PK_ID, '08/09/2025', '12/09/2025', 'Y', 'Pune plant audit', 'N' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, '', '', 'N', '', 'N' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, '', '', 'N', '', 'Y' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002';
INSERT INTO EXP_VOUCHERLINE (VOUCHERPK, EXPSUBCATEGORY, EXPSUBCATEGORYDESC, COSTCENTER, EXPPURPOSE, EXPPURPOSEDESC,
        STARTDATE, ENDDATE, LIMITAMT, AMOUNT, NETPAYBLE, REMARKS, LIMITAPP, LIMIRES, POLICYAPP, HDNGSTAPPL)
 SELECT PK_ID, 'ADVANCE', 'EMPLOYEE TRAVEL ADVANCE', 'HO', 'CLIENT', 'Client visit', '08/09/2025', '12/09/2025', '0.00',
        10000, 10000, 'Audit at the Pune plant', 'N', 'N', 'N', 'N' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, 'CONVEY', 'LOCAL CONVEYANCE', 'PUN', 'OFFICIAL', 'Official work', '01/09/2025', '01/09/2025',
        '3000.00', 2500, 2500, 'Taxis during the audit', 'Y', 'Y', 'Y', 'N' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, 'MOBILE', 'MOBILE BILL', 'HO', 'OFFICIAL', 'Official work', '01/10/2025', '01/10/2025',
        '1500.00', 1200, 1200, 'September bill', 'Y', 'Y', 'Y', 'N' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002';
INSERT INTO EXP_VOUCHERADVANCE (VOUCHERPK, ADVANCEPK, CURRENTADJUSTAMT)
 SELECT V.PK_ID, A.PK_ID, 2500 FROM VOUCHER V, VOUCHER A WHERE V.VOUCHERNO = 'EOHO2500001' AND A.VOUCHERNO = 'TRHO2500001';
INSERT INTO EXP_VOUCHERPAYMENT (VOUCHERPK, AMOUNT, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE, BANKNAME)
 SELECT PK_ID, VOUCHERAMT, 'E1001', 'Ravi Kumar', 'NEFT', '50100012345601', 'HDFC0000060', 'HDFC Bank' FROM VOUCHER
 WHERE VOUCHERNO IN ('TRHO2500001', 'EOHO2500002');
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 1, 'APR001', 'A', 'Approved', TIMESTAMP '2025-09-03 10:15:00' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, 1, 'APR001', 'A', 'Approved', TIMESTAMP '2025-09-22 11:40:00' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, 1, 'APR001', 'V', 'Bill period is not mentioned', TIMESTAMP '2025-10-08 16:05:00' FROM VOUCHER
 WHERE VOUCHERNO = 'EOHO2500002';
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Sent for approval', 'EMP001', TIMESTAMP '2025-09-02 09:30:00', '' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, 'Approved', 'APR001', TIMESTAMP '2025-09-03 10:15:00', 'Approved' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, 'Sent for approval', 'EMP001', TIMESTAMP '2025-09-20 18:00:00', '' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, 'Approved', 'APR001', TIMESTAMP '2025-09-22 11:40:00', 'Approved' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, 'Sent for approval', 'EMP001', TIMESTAMP '2025-10-06 12:10:00', '' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002'
 UNION ALL SELECT PK_ID, 'Sent back for revision', 'APR001', TIMESTAMP '2025-10-08 16:05:00', 'Bill period is not mentioned'
 FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002';
