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
-- Home screen: dashboard cards, 360 analysis, notifications, offline master data, GST help
-- ===================================================================================================

-- Two more branches, so that the analysis has more than one region.
MERGE INTO MB_UNIT KEY (LOCSHORTCD) VALUES
 ('DEL', 'UNO', 'Delhi Branch'),
 ('BLR', 'UNO', 'Bengaluru Branch');

-- Where each unit sits: its JMD group, zone and state (the 360 analysis groups by these).
CREATE TABLE MB_UNITREGION (
    LOCSHORTCD  VARCHAR(10) PRIMARY KEY,
    JMDGRPUNIT  VARCHAR(40) NOT NULL,
    ZONEGRPUNIT VARCHAR(40) NOT NULL,
    STATENAME   VARCHAR(40) NOT NULL
);
INSERT INTO MB_UNITREGION VALUES
 ('HO',  'JMD WEST',  'WEST ZONE',  'MAHARASHTRA'),
 ('PUN', 'JMD WEST',  'WEST ZONE',  'MAHARASHTRA'),
 ('DEL', 'JMD NORTH', 'NORTH ZONE', 'DELHI'),
 ('BLR', 'JMD SOUTH', 'SOUTH ZONE', 'KARNATAKA');

-- Voucher types as the screens name them: the two-letter code that starts a voucher number and names an
-- approval bucket, the description, and the approval menu serial number (MenuSlNo) of the type.
CREATE TABLE MB_VOUCHERTYPEMENU (
    VOUCHERTYPE VARCHAR(10) PRIMARY KEY,
    SHORTCODE   VARCHAR(2) NOT NULL,
    DESCR       VARCHAR(60) NOT NULL,
    MENUSLNO    VARCHAR(20) NOT NULL
);
INSERT INTO MB_VOUCHERTYPEMENU VALUES
 ('EMPTR', 'TS', 'Travel Booking',   '15201'),
 ('EMPAD', 'TR', 'Travel Advance',   '15202'),
 ('EMP',   'EO', 'Reimbursement',    '15203'),
 ('EMPIF', 'IF', 'Initial Funding',  '15204'),
 ('VEND',  'VE', 'Vendor Invoice',   '15205'),
 ('UNIT',  'UE', 'Utility Expense',  '15206'),
 ('PO',    'PO', 'Purchase Order',   '15207');

-- Tour dates and times of a voucher (travel booking, advance).
ALTER TABLE VOUCHER ADD COLUMN IF NOT EXISTS TOURSTARTDATE DATE;
ALTER TABLE VOUCHER ADD COLUMN IF NOT EXISTS TOURENDDATE DATE;
ALTER TABLE VOUCHER ADD COLUMN IF NOT EXISTS TOURSTARTTIME VARCHAR(10);
ALTER TABLE VOUCHER ADD COLUMN IF NOT EXISTS TOURENDTIME VARCHAR(10);

-- The expense lines the analysis reads (category, sub-category, cost centre, amount, invoice number of
-- each line of a voucher): the view MB_EXPENSELINE, here over the lines of the vouchers seeded below; an
-- area that keeps lines of its own redefines it (CREATE OR REPLACE VIEW, same columns) to add them.
CREATE TABLE HOME_EXPENSELINE (
    PK_ID          INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK      INT NOT NULL REFERENCES VOUCHER(PK_ID),
    EXPCATEGORY    VARCHAR(60) NOT NULL,
    EXPSUBCATEGORY VARCHAR(60) NOT NULL,
    COSTCENTER     VARCHAR(30) NOT NULL,
    AMOUNT         DECIMAL(14,2) NOT NULL,
    INVOICENO      VARCHAR(40) DEFAULT '' NOT NULL
);
CREATE VIEW MB_EXPENSELINE AS
 SELECT VOUCHERPK, EXPCATEGORY, EXPSUBCATEGORY, COSTCENTER, AMOUNT, INVOICENO FROM HOME_EXPENSELINE;

-- Monthly reimbursement limits of an employee per sub-category (the "My Reimbursement" chart).
CREATE TABLE MB_EXPENSELIMIT (
    USERID         VARCHAR(20) NOT NULL,
    EXPSUBCATEGORY VARCHAR(60) NOT NULL,
    MONTHLYLIMIT   DECIMAL(14,2) NOT NULL,
    PRIMARY KEY (USERID, EXPSUBCATEGORY)
);
INSERT INTO MB_EXPENSELIMIT VALUES
 ('EMP001', 'Local Conveyance', 3000), ('EMP001', 'Business Meal', 2000), ('EMP001', 'Mobile Bill', 1000),
 ('APR001', 'Local Conveyance', 5000), ('APR001', 'Business Meal', 4000), ('APR001', 'Mobile Bill', 1500);

-- Payments made by accounts against approved vouchers (a voucher with a row here is paid).
CREATE TABLE MB_VOUCHERPAYMENT (
    VOUCHERPK     INT PRIMARY KEY REFERENCES VOUCHER(PK_ID),
    PAYMODE       VARCHAR(20) NOT NULL,
    INSTRNO       VARCHAR(30) NOT NULL,
    INSTRDT       DATE NOT NULL,
    PAYLOCATION   VARCHAR(40) NOT NULL,
    PRINTLOCATION VARCHAR(40) NOT NULL
);

-- Vouchers of the home screen's cards (numbers 09xx): EMP001's own in every state, one of NEW001's.
INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID, TOTALAMT, ADVANCEADJAMT, VOUCHERAMT, STATUS, REMARKS,
        TOURSTARTDATE, TOURENDDATE, TOURSTARTTIME, TOURENDTIME) VALUES
 ('UNO', 'HO',  'EMP',   'EO/HO/0901',  CURRENT_DATE,                      'EMP001', 2450,  0,    2450,  'A', 'Client visits, Andheri',
  NULL, NULL, NULL, NULL),
 ('UNO', 'DEL', 'EMPTR', 'TS/HO/0901',  CURRENT_DATE,                      'EMP001', 12500, 0,    12500, 'A', 'Dealer meet, Delhi',
  DATEADD('DAY', 7, CURRENT_DATE), DATEADD('DAY', 9, CURRENT_DATE), '07:30', '21:00'),
 ('UNO', 'HO',  'EMP',   'EO/HO/0902',  CURRENT_DATE,                      'EMP001', 600,   0,    600,   'E', 'Cab to the airport',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMP',   'EO/HO/0903',  CURRENT_DATE,                      'EMP001', 1200,  0,    1200,  'P', 'Mobile bill',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMP',   'EO/HO/0904',  CURRENT_DATE,                      'EMP001', 3400,  0,    3400,  'V', 'Team dinner',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMPAD', 'TR/HO/0901',  DATEADD('DAY', -100, CURRENT_DATE), 'EMP001', 5000,  0,    5000,  'L', 'Advance for the Pune visit',
  DATEADD('DAY', -95, CURRENT_DATE), DATEADD('DAY', -93, CURRENT_DATE), '08:00', '20:00'),
 ('UNO', 'HO',  'EMP',   'EO/HO/0905',  DATEADD('DAY', -90, CURRENT_DATE),  'EMP001', 5600,  5000, 600,   'L', 'Pune visit expenses',
  NULL, NULL, NULL, NULL),
 ('UNO', 'BLR', 'EMPAD', 'TR/HO/0902',  DATEADD('DAY', -20, CURRENT_DATE),  'EMP001', 10000, 0,    10000, 'L', 'Advance for the Bengaluru visit',
  DATEADD('DAY', -15, CURRENT_DATE), DATEADD('DAY', -12, CURRENT_DATE), '06:45', '22:15'),
 ('UNO', 'HO',  'EMP',   'EO/HO/0906',  DATEADD('MONTH', -1, CURRENT_DATE), 'EMP001', 1850,  0,    1850,  'L', 'Local travel',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMP',   'EO/HO/0907',  DATEADD('MONTH', -1, CURRENT_DATE), 'EMP001', 900,   0,    900,   'R', 'Personal dinner',
  NULL, NULL, NULL, NULL),
 ('UNO', 'PUN', 'EMP',   'EO/PUN/0901', CURRENT_DATE,                      'NEW001', 780,   0,    780,   'A', 'Site visit conveyance',
  NULL, NULL, NULL, NULL);

INSERT INTO HOME_EXPENSELINE (VOUCHERPK, EXPCATEGORY, EXPSUBCATEGORY, COSTCENTER, AMOUNT, INVOICENO)
 SELECT V.PK_ID, L.CAT, L.SUB, L.CC, L.AMT, L.INV FROM VOUCHER V JOIN (VALUES
  ('EO/HO/0901',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  850,  ''),
  ('EO/HO/0901',  'Food',       'Business Meal',    'SALES-WEST',  1600, 'INV-5521'),
  ('TS/HO/0901',  'Travel',     'Air Fare',         'SALES-NORTH', 9500, 'AI-88231'),
  ('TS/HO/0901',  'Lodging',    'Hotel',            'SALES-NORTH', 3000, 'HTL-1043'),
  ('EO/HO/0902',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  600,  ''),
  ('EO/HO/0903',  'Telephone',  'Mobile Bill',      'SALES-WEST',  1200, 'MB-7781'),
  ('EO/HO/0904',  'Food',       'Business Meal',    'SALES-WEST',  3400, 'INV-5602'),
  ('EO/HO/0905',  'Lodging',    'Hotel',            'SALES-WEST',  4000, 'HTL-0987'),
  ('EO/HO/0905',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  1600, ''),
  ('EO/HO/0906',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  1850, ''),
  ('EO/HO/0907',  'Food',       'Business Meal',    'SALES-WEST',  900,  'INV-5588'),
  ('EO/PUN/0901', 'Conveyance', 'Local Conveyance', 'PROD-PUNE',   780,  '')
 ) AS L(VNO, CAT, SUB, CC, AMT, INV) ON V.VOUCHERNO = L.VNO;

-- Their approval paths: three waiting for APR001, one sent back, the others approved or rejected.
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT V.PK_ID, 1, 'APR001', A.ST, A.RMK, A.DT FROM VOUCHER V JOIN (VALUES
  ('EO/HO/0901',  'P', '',                                     CAST(NULL AS TIMESTAMP)),
  ('TS/HO/0901',  'P', '',                                     CAST(NULL AS TIMESTAMP)),
  ('EO/PUN/0901', 'P', '',                                     CAST(NULL AS TIMESTAMP)),
  ('EO/HO/0904',  'V', 'Attach the restaurant bill',           CAST(CURRENT_DATE AS TIMESTAMP)),
  ('TR/HO/0901',  'A', 'Approved',                             CAST(DATEADD('DAY', -99, CURRENT_DATE) AS TIMESTAMP)),
  ('EO/HO/0905',  'A', 'Approved',                             CAST(DATEADD('DAY', -88, CURRENT_DATE) AS TIMESTAMP)),
  ('TR/HO/0902',  'A', 'Approved',                             CAST(DATEADD('DAY', -19, CURRENT_DATE) AS TIMESTAMP)),
  ('EO/HO/0906',  'A', 'Approved',                             CAST(DATEADD('DAY', -25, CURRENT_DATE) AS TIMESTAMP)),
  ('EO/HO/0907',  'R', 'Personal expenses are not reimbursed', CAST(DATEADD('DAY', -25, CURRENT_DATE) AS TIMESTAMP))
 ) AS A(VNO, ST, RMK, DT) ON V.VOUCHERNO = A.VNO;

INSERT INTO MB_VOUCHERPAYMENT (VOUCHERPK, PAYMODE, INSTRNO, INSTRDT, PAYLOCATION, PRINTLOCATION)
 SELECT V.PK_ID, P.MODE, P.NO, P.DT, 'Mumbai', 'Mumbai' FROM VOUCHER V JOIN (VALUES
  ('TR/HO/0901', 'NEFT', 'UTR2290145', DATEADD('DAY', -98, CURRENT_DATE)),
  ('EO/HO/0905', 'NEFT', 'UTR2290877', DATEADD('DAY', -85, CURRENT_DATE)),
  ('TR/HO/0902', 'NEFT', 'UTR2291533', DATEADD('DAY', -18, CURRENT_DATE)),
  ('EO/HO/0906', 'NEFT', 'UTR2291960', CURRENT_DATE)
 ) AS P(VNO, MODE, NO, DT) ON V.VOUCHERNO = P.VNO;

-- The amounts of the home screen's summary: the user's vouchers still in process, per kind.
CREATE OR REPLACE VIEW MB_EMPSUMMARY AS
SELECT U.USERID,
       CAST(COALESCE(SUM(CASE WHEN V.VOUCHERTYPE = 'EMPAD' THEN V.VOUCHERAMT END), 0) AS DECIMAL(18,2)) AS ADVANCEAMT,
       CAST(COALESCE(SUM(CASE WHEN V.VOUCHERTYPE = 'EMPTR' THEN V.VOUCHERAMT END), 0) AS DECIMAL(18,2)) AS BOOKINGAMT,
       CAST(COALESCE(SUM(CASE WHEN V.VOUCHERTYPE = 'EMP' THEN V.VOUCHERAMT END), 0) AS DECIMAL(18,2)) AS REIMBURSEMENTAMT
FROM MB_USER U LEFT JOIN VOUCHER V ON V.USERID = U.USERID AND V.STATUS IN ('E', 'P', 'A', 'V')
GROUP BY U.USERID;

-- Notifications, as events of the vouchers: a voucher waiting at its current approver (APPROVE), one sent
-- back for revision (REVISION) or rejected (REJECT) to its owner, a payment (PAYMENT) to its owner. Each
-- is its own lot; a lot the app has acknowledged (FN_Notification NOTIR) is in MB_NOTIFICATIONREAD.
CREATE VIEW MB_NOTIFICATION AS
SELECT A.PK_ID, 'APPROVE/' || A.PK_ID AS UNIQUELOTID, A.APPROVERID AS USERID, 'APPROVE' AS CATEGORY, V.VOUCHERNO AS TITLE,
       U.USERNAME || ' sent ' || T.DESCR || ' of Rs ' || V.VOUCHERAMT || ' for your approval' AS DESCRIPTION,
       V.VOUCHERDATE AS NOTIFIEDON
  FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK JOIN MB_USER U ON U.USERID = V.USERID
  JOIN MB_VOUCHERTYPEMENU T ON T.VOUCHERTYPE = V.VOUCHERTYPE
 WHERE A.STATUS = 'P' AND V.STATUS = 'A'
   AND A.SEQ = (SELECT MIN(P.SEQ) FROM VOUCHERAPPROVAL P WHERE P.VOUCHERPK = A.VOUCHERPK AND P.STATUS = 'P')
UNION ALL
SELECT A.PK_ID, CASE A.STATUS WHEN 'V' THEN 'REVISION/' ELSE 'REJECT/' END || A.PK_ID, V.USERID,
       CASE A.STATUS WHEN 'V' THEN 'REVISION' ELSE 'REJECT' END, V.VOUCHERNO,
       CASE A.STATUS WHEN 'V' THEN 'Sent back for revision by ' ELSE 'Rejected by ' END || U.USERNAME || ': ' || A.REMARKS,
       CAST(COALESCE(A.ACTIONDATE, V.VOUCHERDATE) AS DATE)
  FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK JOIN MB_USER U ON U.USERID = A.APPROVERID
 WHERE A.STATUS IN ('V', 'R')
UNION ALL
SELECT V.PK_ID, 'PAYMENT/' || V.PK_ID, V.USERID, 'PAYMENT', V.VOUCHERNO,
       'Rs ' || V.VOUCHERAMT || ' paid by ' || P.PAYMODE || ' ' || P.INSTRNO || ' on ' || FORMATDATETIME(P.INSTRDT, 'dd/MM/yyyy'),
       P.INSTRDT
  FROM MB_VOUCHERPAYMENT P JOIN VOUCHER V ON V.PK_ID = P.VOUCHERPK;

CREATE TABLE MB_NOTIFICATIONREAD (
    UNIQUELOTID VARCHAR(40) NOT NULL,
    USERID      VARCHAR(20) NOT NULL,
    READON      TIMESTAMP NOT NULL,
    PRIMARY KEY (UNIQUELOTID, USERID)
);

-- The offline lookup database (the app's asset R.string.app_db): its current version, and the master data
-- it keeps in step with (MB_DbUpgrade): employees (Exp_Emp) and carriers (Exp_Carrier) by PK_ID, and the
-- rows removed since (a user's last completed sync is in MB_DBSYNC).
CREATE TABLE MB_OFFLINEDB (
    VERSION  INT NOT NULL,
    FILENAME VARCHAR(100) NOT NULL
);
INSERT INTO MB_OFFLINEDB VALUES (2, 'UnoOffline.db');

CREATE TABLE MB_EMPLOYEE (
    PK_ID   INT PRIMARY KEY,
    EMPCODE VARCHAR(20) NOT NULL,
    EMPNAME VARCHAR(100) NOT NULL,
    ACTIVE  CHAR(1) NOT NULL
);
INSERT INTO MB_EMPLOYEE VALUES
 (1, 'EMP001', 'Ravi Kumar', 'Y'), (2, 'APR001', 'Sunita Rao', 'Y'), (3, 'FAA001', 'Mahesh Iyer', 'Y'),
 (4, 'EMP009', 'Arun Menon', 'N'), (5, 'NEW001', 'Anita Desai', 'Y'), (6, 'EMP002', 'Priya Sharma', 'Y');

CREATE TABLE MB_CARRIER (
    PK_ID       INT PRIMARY KEY,
    CARRIERCODE VARCHAR(10) NOT NULL,
    CARRIERNAME VARCHAR(60) NOT NULL,
    TRAVELCLASS VARCHAR(30) NOT NULL,
    TRAVELMODE  VARCHAR(20) NOT NULL
);
INSERT INTO MB_CARRIER VALUES
 (1, 'AI', 'Air India', 'Economy', 'AIR'), (2, '6E', 'IndiGo', 'Economy', 'AIR'),
 (3, 'UK', 'Vistara', 'Premium Economy', 'AIR'), (4, '12951', 'Mumbai Rajdhani', 'AC 2 Tier', 'RAIL');

CREATE TABLE MB_OFFLINEDELETION (
    TABLENAME VARCHAR(30) NOT NULL,
    PK_ID     INT NOT NULL,
    DELETEDON TIMESTAMP NOT NULL
);
INSERT INTO MB_OFFLINEDELETION VALUES ('Exp_Emp', 4, CAST(DATEADD('DAY', -3, CURRENT_DATE) AS TIMESTAMP));

CREATE TABLE MB_DBSYNC (
    USERID   VARCHAR(20) PRIMARY KEY,
    LASTSYNC TIMESTAMP NOT NULL
);

-- GST help (GstHelp.aspx): the topics of the page, in order.
CREATE TABLE MB_GSTHELP (
    SEQ   INT PRIMARY KEY,
    TOPIC VARCHAR(100) NOT NULL,
    DESCR VARCHAR(1000) NOT NULL
);
INSERT INTO MB_GSTHELP VALUES
 (1, 'GSTIN on the bill', 'Ask the vendor for a tax invoice that shows the vendor''s GSTIN and the company''s GSTIN of the state where the service was used.'),
 (2, 'HSN / SAC code', 'Enter the HSN or SAC code printed on the invoice; the GST rate is taken from it.'),
 (3, 'CGST, SGST and IGST', 'Within a state the tax is split into CGST and SGST; between states it is IGST.'),
 (4, 'Reverse charge', 'Where the vendor is not registered, the company pays the tax under reverse charge; book the bill without GST.');
