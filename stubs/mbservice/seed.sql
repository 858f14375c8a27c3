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
CREATE VIEW MB_APPROVALBUCKET_ASSET AS
 SELECT CAST('' AS VARCHAR(20)) USERID, CAST('' AS VARCHAR(10)) VOUCHERTYPE, CAST('' AS VARCHAR(100)) DESCR,
        CAST('' AS VARCHAR(20)) MENUSLNO, 0 COUNT, CAST('' AS VARCHAR(400)) FILTERVOUCHERNO,
        CAST('' AS VARCHAR(5)) MODULE_ID, CAST('' AS VARCHAR(50)) MODULE_NAME, CAST('' AS VARCHAR(10)) UNIT
 FROM DUAL WHERE 1 = 0;
CREATE VIEW MB_APPROVALBUCKET_FNF AS
 SELECT CAST('' AS VARCHAR(20)) USERID, CAST('' AS VARCHAR(10)) VOUCHERTYPE, CAST('' AS VARCHAR(100)) DESCR,
        CAST('' AS VARCHAR(20)) MENUSLNO, 0 COUNT, CAST('' AS VARCHAR(400)) FILTERVOUCHERNO,
        CAST('' AS VARCHAR(5)) MODULE_ID, CAST('' AS VARCHAR(50)) MODULE_NAME, CAST('' AS VARCHAR(10)) UNIT
 FROM DUAL WHERE 1 = 0;
CREATE VIEW MB_APPROVALBUCKET AS
 SELECT * FROM MB_APPROVALBUCKET_EXPENSE UNION ALL SELECT * FROM MB_APPROVALBUCKET_ASSET
 UNION ALL SELECT * FROM MB_APPROVALBUCKET_FNF;

-- ===================================================================================================
-- Approvals: the approver's inbox and its actions, delegations of approval, the status trail of a
-- voucher, purchase-order vouchers; EMP001's vouchers waiting for APR001
-- ===================================================================================================

-- The approval buckets of the expense module: a voucher type, the code its numbers begin with (the
-- voucher type of the home screen's cards and of the inbox), its title and the approval menu's serial.
CREATE TABLE APPROVALBUCKET (
    VOUCHERTYPE VARCHAR(10) PRIMARY KEY,
    CODE        VARCHAR(2) NOT NULL UNIQUE,
    DESCR       VARCHAR(100) NOT NULL,
    MENUSLNO    VARCHAR(20) NOT NULL,
    SEQ         INT NOT NULL
);
INSERT INTO APPROVALBUCKET VALUES
 ('EMP',   'EO', 'Reimbursement',    '150120201', 1),
 ('EMPTR', 'TS', 'Travel Booking',   '150120201', 2),
 ('EMPAD', 'TR', 'Advance',          '150120201', 3),
 ('EMPIF', 'IF', 'Initial Funding',  '150120201', 4),
 ('PO',    'PO', 'Purchase Order',   '150120201', 5),
 ('UNIT',  'UE', 'Utility Expenses', '150120201', 6),
 ('VEND',  'VE', 'Vendor Expenses',  '150120201', 7);

-- The approver who holds a voucher's current step while it lies in the approver's inbox; acting on the
-- voucher or "Clear Lock" releases it. A voucher held by one approver does not show in another's inbox.
ALTER TABLE VOUCHERAPPROVAL ADD COLUMN LOCKEDBY VARCHAR(20) DEFAULT '' NOT NULL;

-- Delegations: the approvals of FROMEMPLOYEE also go to TOEMPLOYEE (employee codes, MB_USER.PAYTOID) from
-- FROMDATE to TODATE once the delegation is approved. STATUS E entered, L live (approved), C cancelled.
CREATE TABLE MB_APPROVALDELEGATION (
    PK_ID        INT AUTO_INCREMENT PRIMARY KEY,
    FROMEMPLOYEE VARCHAR(20) NOT NULL,
    TOEMPLOYEE   VARCHAR(20) NOT NULL,
    FROMDATE     DATE NOT NULL,
    TODATE       DATE NOT NULL,
    STATUS       CHAR(1) DEFAULT 'E' NOT NULL,
    CRTDDT       TIMESTAMP NOT NULL
);
INSERT INTO MB_APPROVALDELEGATION (FROMEMPLOYEE, TOEMPLOYEE, FROMDATE, TODATE, STATUS, CRTDDT) VALUES
 ('E1002', 'E1003', DATE '2025-01-06', DATE '2025-01-10', 'L', TIMESTAMP '2025-01-03 10:15:00'),
 ('E1002', 'E1004', DATEADD(DAY, 30, CURRENT_DATE), DATEADD(DAY, 34, CURRENT_DATE), 'E', CURRENT_TIMESTAMP);

-- The inbox: each voucher in approval at its current step (its first pending one), for the step's
-- approver and for whoever that approver has delegated to (live, today within its dates).
CREATE VIEW MB_APPROVALINBOX AS
 SELECT C.PK_ID STEPPK, C.VOUCHERPK, C.APPROVERID USERID
 FROM VOUCHERAPPROVAL C JOIN VOUCHER V ON V.PK_ID = C.VOUCHERPK
 WHERE V.STATUS = 'A' AND C.STATUS = 'P'
   AND C.SEQ = (SELECT MIN(P.SEQ) FROM VOUCHERAPPROVAL P WHERE P.VOUCHERPK = C.VOUCHERPK AND P.STATUS = 'P')
 UNION
 SELECT C.PK_ID, C.VOUCHERPK, T.USERID
 FROM VOUCHERAPPROVAL C JOIN VOUCHER V ON V.PK_ID = C.VOUCHERPK
 JOIN MB_USER F ON F.USERID = C.APPROVERID
 JOIN MB_APPROVALDELEGATION D ON D.FROMEMPLOYEE = F.PAYTOID AND D.STATUS = 'L'
      AND CURRENT_DATE BETWEEN D.FROMDATE AND D.TODATE
 JOIN MB_USER T ON T.PAYTOID = D.TOEMPLOYEE
 WHERE V.STATUS = 'A' AND C.STATUS = 'P'
   AND C.SEQ = (SELECT MIN(P.SEQ) FROM VOUCHERAPPROVAL P WHERE P.VOUCHERPK = C.VOUCHERPK AND P.STATUS = 'P');

CREATE OR REPLACE VIEW MB_APPROVALCOUNT AS
 SELECT U.USERID, (SELECT COUNT(*) FROM MB_APPROVALINBOX I WHERE I.USERID = U.USERID) AS APPROVALCOUNT
 FROM MB_USER U;

CREATE OR REPLACE VIEW MB_APPROVALBUCKET_EXPENSE AS
 SELECT CAST(I.USERID AS VARCHAR(20)) USERID, CAST(B.CODE AS VARCHAR(10)) VOUCHERTYPE,
        CAST(B.DESCR AS VARCHAR(100)) DESCR, CAST(B.MENUSLNO AS VARCHAR(20)) MENUSLNO, CAST(COUNT(*) AS INT) COUNT,
        CAST('' AS VARCHAR(400)) FILTERVOUCHERNO, CAST('15' AS VARCHAR(5)) MODULE_ID,
        CAST('Expense' AS VARCHAR(50)) MODULE_NAME, CAST('' AS VARCHAR(10)) UNIT
 FROM MB_APPROVALINBOX I JOIN VOUCHER V ON V.PK_ID = I.VOUCHERPK JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE
 GROUP BY I.USERID, B.CODE, B.DESCR, B.MENUSLNO;

-- Purchase orders (VOUCHER rows of type PO): the header and the lines; amounts are worked out from the
-- lines' quantity, rate and percentages (discount, VAT, other tax, TDS, advance) when the PO is read.
CREATE TABLE PO_HEADER (
    VOUCHERPK  INT PRIMARY KEY REFERENCES VOUCHER(PK_ID),
    WITHPR     CHAR(1) NOT NULL,
    PRNO       VARCHAR(30) DEFAULT '' NOT NULL,
    PRDATE     DATE,
    POFOR      CHAR(1) NOT NULL,
    POFORID    VARCHAR(20) NOT NULL,
    POFORNAME  VARCHAR(100) NOT NULL,
    PAYMODE    VARCHAR(5) NOT NULL,
    PAYMODEDESCR VARCHAR(40) NOT NULL,
    ACCOUNTNO  VARCHAR(30) NOT NULL,
    IFSCCODE   VARCHAR(20) NOT NULL,
    BANKNAME   VARCHAR(100) NOT NULL,
    ADREMARKS  VARCHAR(400) DEFAULT '' NOT NULL
);
CREATE TABLE PO_LINE (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK       INT NOT NULL REFERENCES VOUCHER(PK_ID),
    EXPSUBCATEGORY  VARCHAR(40) NOT NULL,
    EXPDESCR        VARCHAR(200) NOT NULL,
    COSTCENTER      VARCHAR(20) NOT NULL,
    EXPENSEPURPOSE  VARCHAR(40) NOT NULL,
    DELIVERYADDRESS VARCHAR(200) NOT NULL,
    POBASEDON       CHAR(1) NOT NULL,
    QTY             DECIMAL(12,2) NOT NULL,
    BASICCOSTPERQTY DECIMAL(14,2) NOT NULL,
    DISCOUNT        DECIMAL(5,2) DEFAULT 0 NOT NULL,
    VAT             DECIMAL(5,2) DEFAULT 0 NOT NULL,
    OTHERTAX        DECIMAL(5,2) DEFAULT 0 NOT NULL,
    CHARGES1        DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CHARGES2        DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TDS             DECIMAL(5,2) DEFAULT 0 NOT NULL,
    GROSSADVANCE    DECIMAL(5,2) DEFAULT 0 NOT NULL
);

-- EMP001's vouchers sent for approval: two reimbursements (the second goes on to FAA001), a travel booking,
-- an advance, another advance already approved by APR001 and waiting for FAA001, and a purchase order.
INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID, TOTALAMT, VOUCHERAMT, STATUS, REMARKS) VALUES
 ('UNO', 'HO',  'EMP',   'EO/2025/0901', DATE '2025-06-02', 'EMP001',  2450.00,  2450.00, 'A', 'Hotel stay Pune,Local taxi'),
 ('UNO', 'HO',  'EMP',   'EO/2025/0902', DATE '2025-06-05', 'EMP001', 18200.00, 18200.00, 'A', 'Client dinner,Conference fee'),
 ('UNO', 'HO',  'EMPTR', 'TS/2025/0901', DATE '2025-06-06', 'EMP001',  8600.00,  8600.00, 'A', 'Flight Mumbai-Delhi'),
 ('UNO', 'HO',  'EMPAD', 'TR/2025/0901', DATE '2025-06-07', 'EMP001',  5000.00,  5000.00, 'A', 'Advance for Delhi visit'),
 ('UNO', 'HO',  'EMPAD', 'TR/2025/0902', DATE '2025-06-01', 'EMP001',  7500.00,  7500.00, 'A', 'Advance for the Pune plant audit'),
 ('UNO', 'PUN', 'PO',    'PO/2025/0901', DATE '2025-06-03', 'EMP001', 54750.00, 53800.00, 'A', 'Printer cartridges,A4 paper reams');

INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 1, 'APR001', 'P', '', NULL FROM VOUCHER
 WHERE VOUCHERNO IN ('EO/2025/0901', 'EO/2025/0902', 'TS/2025/0901', 'TR/2025/0901', 'PO/2025/0901');
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 2, 'FAA001', 'P', '', NULL FROM VOUCHER WHERE VOUCHERNO IN ('EO/2025/0902', 'TR/2025/0902');
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 1, 'APR001', 'A', 'Budget available', TIMESTAMP '2025-06-02 11:30:00' FROM VOUCHER WHERE VOUCHERNO = 'TR/2025/0902';

INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Created', USERID, CAST(VOUCHERDATE AS TIMESTAMP) + INTERVAL '9' HOUR, '' FROM VOUCHER
 WHERE VOUCHERNO IN ('EO/2025/0901', 'EO/2025/0902', 'TS/2025/0901', 'TR/2025/0901', 'TR/2025/0902', 'PO/2025/0901');
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Sent for Approval', USERID, CAST(VOUCHERDATE AS TIMESTAMP) + INTERVAL '10' HOUR, '' FROM VOUCHER
 WHERE VOUCHERNO IN ('EO/2025/0901', 'EO/2025/0902', 'TS/2025/0901', 'TR/2025/0901', 'TR/2025/0902', 'PO/2025/0901');
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Approved', 'APR001', TIMESTAMP '2025-06-02 11:30:00', 'Budget available' FROM VOUCHER WHERE VOUCHERNO = 'TR/2025/0902';

INSERT INTO PO_HEADER
 SELECT PK_ID, 'Y', 'PR/2025/0417', DATE '2025-05-28', 'V', 'V0101', 'Sharma Office Supplies', 'N', 'NEFT',
        '920020045671234', 'UTIB0000246', 'Axis Bank', '10% advance against delivery schedule'
 FROM VOUCHER WHERE VOUCHERNO = 'PO/2025/0901';
INSERT INTO PO_LINE (VOUCHERPK, EXPSUBCATEGORY, EXPDESCR, COSTCENTER, EXPENSEPURPOSE, DELIVERYADDRESS, POBASEDON,
        QTY, BASICCOSTPERQTY, DISCOUNT, VAT, OTHERTAX, CHARGES1, CHARGES2, TDS, GROSSADVANCE)
 SELECT PK_ID, 'OFFICESUPPLY', 'Printer cartridges', 'CC-PUN-01', 'OFFICE', 'Pune Plant, Stores', 'Q',
        10, 2500, 10, 18, 0, 200, 0, 2, 10 FROM VOUCHER WHERE VOUCHERNO = 'PO/2025/0901';
INSERT INTO PO_LINE (VOUCHERPK, EXPSUBCATEGORY, EXPDESCR, COSTCENTER, EXPENSEPURPOSE, DELIVERYADDRESS, POBASEDON,
        QTY, BASICCOSTPERQTY, DISCOUNT, VAT, OTHERTAX, CHARGES1, CHARGES2, TDS, GROSSADVANCE)
 SELECT PK_ID, 'OFFICESUPPLY', 'A4 paper reams', 'CC-PUN-01', 'OFFICE', 'Pune Plant, Stores', 'Q',
        100, 250, 0, 12, 0, 0, 0, 2, 10 FROM VOUCHER WHERE VOUCHERNO = 'PO/2025/0901';
-- Utility (recurring) expense booking, recovery entry and student scholarship applications
-- ===================================================================================================

-- An employee sends his own utility vouchers and scholarship applications for approval: the Approve
-- right of those booking menus ("Add & Approve", "Send for Approval").
UPDATE MB_USERMENU SET APPROVE = 1 WHERE USERID = 'EMP001' AND MENUID IN (1506, 1508);

-- The GST registration of each unit (the state code is the first two characters of the GSTIN).
CREATE TABLE UTL_UNITGST (
    UNIT      VARCHAR(10) PRIMARY KEY REFERENCES MB_UNIT(LOCSHORTCD),
    GSTIN     VARCHAR(15) NOT NULL
);
INSERT INTO UTL_UNITGST VALUES ('HO', '27AAACU1234F1Z5'), ('PUN', '27AAACU1234F2Z4');

-- GST rate of an HSN / SAC code.
CREATE TABLE UTL_HSNGST (
    HSNNO         VARCHAR(10) PRIMARY KEY,
    GSTPERCENT    DECIMAL(6,2) NOT NULL,
    CESSPERCENT   DECIMAL(6,2) DEFAULT 0 NOT NULL,
    RCMAPPLICABLE CHAR(1) DEFAULT 'N' NOT NULL
);
INSERT INTO UTL_HSNGST VALUES ('27160000', 18, 0, 'N'), ('998412', 18, 0, 'N'), ('996921', 0, 0, 'N');

-- Utility expense sub-categories: limit per voucher, HSN, the document asked for and whether it is required.
-- UE002 (water) carries no GST.
CREATE TABLE UTL_SUBCATEGORY (
    EXPSUBCATEGORY VARCHAR(10) PRIMARY KEY,
    COMPANY        VARCHAR(10) NOT NULL,
    DESCR          VARCHAR(100) NOT NULL,
    LIMITAMT       DECIMAL(14,2) NOT NULL,
    HSNNO          VARCHAR(10) NOT NULL,
    DOCNAME        VARCHAR(20) NOT NULL,
    DOCREQUIRED    CHAR(1) NOT NULL
);
INSERT INTO UTL_SUBCATEGORY VALUES
 ('UE001', 'UNO', 'Electricity Charges', 50000, '27160000', 'Bill', 'N'),
 ('UE002', 'UNO', 'Water Charges',       10000, '996921',   'Bill', 'N'),
 ('UE003', 'UNO', 'Telephone Charges',   15000, '998412',   'Bill', 'Y');

-- Utility vendors (pay-to) and how they are paid.
CREATE TABLE UTL_PAYTO (
    PAYTOID     VARCHAR(10) PRIMARY KEY,
    PAYTOFAVOUR VARCHAR(100) NOT NULL,
    PAYMODE     VARCHAR(10) NOT NULL,
    ACCOUNTNO   VARCHAR(30) NOT NULL,
    IFSCCODE    VARCHAR(20) NOT NULL,
    BANKNAME    VARCHAR(100) NOT NULL,
    ADDRESS     VARCHAR(200) NOT NULL,
    EMAILID     VARCHAR(100) NOT NULL
);
INSERT INTO UTL_PAYTO VALUES
 ('V2001', 'Maharashtra State Electricity Board', 'NEFT', '30012345678', 'SBIN0000300', 'State Bank of India',
  'Prakashgad, Bandra East, Mumbai', 'billing@mseb.example'),
 ('V2002', 'Municipal Water Works', 'CHEQU', '', '', '', 'Fort, Mumbai', 'water@mcgm.example'),
 ('V2003', 'Bharat Telecom Ltd', 'NEFT', '50200011223344', 'HDFC0000060', 'HDFC Bank',
  'MG Road, Bengaluru', 'accounts@bharattel.example');

-- GST registrations of a vendor.
CREATE TABLE UTL_PAYTOGST (
    PAYTOID VARCHAR(10) NOT NULL REFERENCES UTL_PAYTO(PAYTOID),
    GSTNO   VARCHAR(15) NOT NULL,
    PRIMARY KEY (PAYTOID, GSTNO)
);
INSERT INTO UTL_PAYTOGST VALUES ('V2001', '27AAACM2931R1ZS'), ('V2003', '29AABCB5678F1Z2');

-- The utility connections of a unit (meter, line), their vendor, sub-category and billing frequency.
CREATE TABLE UTL_UTILITY (
    UTILITYID           VARCHAR(20) PRIMARY KEY,
    DESCR               VARCHAR(100) NOT NULL,
    UTLIDENTIFICATIONNO VARCHAR(30) NOT NULL,
    UNIT                VARCHAR(10) NOT NULL,
    EXPSUBCATEGORY      VARCHAR(10) NOT NULL REFERENCES UTL_SUBCATEGORY(EXPSUBCATEGORY),
    PAYTOID             VARCHAR(10) NOT NULL REFERENCES UTL_PAYTO(PAYTOID),
    FREQUENCY           VARCHAR(20) NOT NULL
);
INSERT INTO UTL_UTILITY VALUES
 ('HO-EL-01',  'Office meter, 3rd floor',  '000123456789', 'HO',  'UE001', 'V2001', 'Monthly'),
 ('HO-EL-02',  'Office meter, 4th floor',  '000123456790', 'HO',  'UE001', 'V2001', 'Monthly'),
 ('HO-WT-01',  'Water connection',         'W-55120',      'HO',  'UE002', 'V2002', 'Quarterly'),
 ('HO-TEL-01', 'Leased line',              '080-4455660',  'HO',  'UE003', 'V2003', 'Monthly'),
 ('PUN-EL-01', 'Plant main meter',         '000987654321', 'PUN', 'UE001', 'V2001', 'Monthly');

-- How a connection's cost is shared among units (cost centres): by percentage ('P').
CREATE TABLE UTL_UTILITYCOSTCENTER (
    PK_ID             INT AUTO_INCREMENT PRIMARY KEY,
    UTILITYID         VARCHAR(20) NOT NULL REFERENCES UTL_UTILITY(UTILITYID),
    UNIT              VARCHAR(10) NOT NULL,
    PERCENTAGE        DECIMAL(6,2) NOT NULL,
    COSTCENTERBASEDON CHAR(1) DEFAULT 'P' NOT NULL
);
INSERT INTO UTL_UTILITYCOSTCENTER (UTILITYID, UNIT, PERCENTAGE) VALUES
 ('HO-EL-01', 'HO', 60), ('HO-EL-01', 'PUN', 40),
 ('HO-EL-02', 'HO', 100), ('HO-WT-01', 'HO', 100), ('HO-TEL-01', 'HO', 100), ('PUN-EL-01', 'PUN', 100);

-- Advances paid to utility vendors of a unit, adjusted against later vouchers.
CREATE TABLE UTL_ADVANCE (
    PK_ID          INT AUTO_INCREMENT PRIMARY KEY,
    COMPANY        VARCHAR(10) NOT NULL,
    UNIT           VARCHAR(10) NOT NULL,
    PAYTOID        VARCHAR(10) NOT NULL,
    PONO           VARCHAR(30) NOT NULL,
    COSTCENTER     VARCHAR(10) NOT NULL,
    ADVANCEAMOUNT  DECIMAL(14,2) NOT NULL,
    ADJUSTEDAMT    DECIMAL(14,2) DEFAULT 0 NOT NULL,
    ADVANCEAGAINST VARCHAR(20) NOT NULL
);
INSERT INTO UTL_ADVANCE (COMPANY, UNIT, PAYTOID, PONO, COSTCENTER, ADVANCEAMOUNT, ADJUSTEDAMT, ADVANCEAGAINST) VALUES
 ('UNO', 'HO', 'V2001', 'ADV/HO/0007', 'HO', 5000, 1000, 'Security Deposit');

-- A utility voucher: the common VOUCHER row (VOUCHERTYPE UNIT) and its utility header, lines, cost-centre
-- shares, payment and advance adjustments.
CREATE TABLE UTL_VOUCHER (
    VOUCHERPK      INT PRIMARY KEY REFERENCES VOUCHER(PK_ID),
    INVOICENO      VARCHAR(40) NOT NULL,
    INVOICEDATE    DATE,
    PERIODFROM     DATE,
    PERIODTO       DATE,
    DUEDATE        DATE,
    PAYMENTDATE    DATE,
    CREDITDAYS     VARCHAR(10) DEFAULT '' NOT NULL,
    LIMITAMT       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    EXPSUBCATEGORY VARCHAR(10) NOT NULL,
    EXPDESCR       VARCHAR(100) NOT NULL,
    PAYTOID        VARCHAR(10) NOT NULL,
    PAYTOFAVOUR    VARCHAR(100) NOT NULL,
    FREQUENCY      VARCHAR(20) NOT NULL,
    GSTNO          VARCHAR(15) DEFAULT '' NOT NULL,
    HSNNO          VARCHAR(10) DEFAULT '' NOT NULL,
    LATEFEE        DECIMAL(14,2) DEFAULT 0 NOT NULL
);
CREATE TABLE UTL_VOUCHERLINE (
    PK_ID               INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK           INT NOT NULL REFERENCES VOUCHER(PK_ID),
    UTILITYID           VARCHAR(20) NOT NULL,
    UTLIDENTIFICATIONNO VARCHAR(30) NOT NULL,
    FREQUENCY           VARCHAR(20) NOT NULL,
    UNITCONSUMED        VARCHAR(20) NOT NULL,
    AMOUNT              DECIMAL(14,2) NOT NULL,
    ADDITION            DECIMAL(14,2) DEFAULT 0 NOT NULL,
    DEDUCTION           DECIMAL(14,2) DEFAULT 0 NOT NULL,
    GSTAMOUNT           DECIMAL(14,2) DEFAULT 0 NOT NULL,
    NETPAYABLE          DECIMAL(14,2) NOT NULL,
    COSTCENTERBASEDON   CHAR(1) DEFAULT 'P' NOT NULL
);
CREATE TABLE UTL_VOUCHERCOSTCENTER (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    LINEPK          INT NOT NULL REFERENCES UTL_VOUCHERLINE(PK_ID),
    UNIT            VARCHAR(10) NOT NULL,
    PERCENTAGE      DECIMAL(6,2) NOT NULL,
    AMOUNT          DECIMAL(14,2) NOT NULL,
    ADDITION        DECIMAL(14,2) DEFAULT 0 NOT NULL,
    DEDUCTION       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    GSTPERCENT      DECIMAL(6,2) DEFAULT 0 NOT NULL,
    GSTAMOUNT       DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CGSTPERCENT     DECIMAL(6,2) DEFAULT 0 NOT NULL,
    CGSTAMOUNT      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    SGST_UGSTPERCENT DECIMAL(6,2) DEFAULT 0 NOT NULL,
    SGST_UGSTAMOUNT DECIMAL(14,2) DEFAULT 0 NOT NULL,
    IGSTPERCENT     DECIMAL(6,2) DEFAULT 0 NOT NULL,
    IGSTAMOUNT      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    CESSPERCENT     DECIMAL(6,2) DEFAULT 0 NOT NULL,
    CESSAMOUNT      DECIMAL(14,2) DEFAULT 0 NOT NULL,
    TOTAL           DECIMAL(14,2) NOT NULL,
    RCMAPPLICABLE   CHAR(1) DEFAULT 'N' NOT NULL
);
CREATE TABLE UTL_VOUCHERPAYMENT (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    VOUCHERPK     INT NOT NULL REFERENCES VOUCHER(PK_ID),
    PAYTOID       VARCHAR(20) NOT NULL,
    FAVOURINGNAME VARCHAR(100) NOT NULL,
    PAYMODE       VARCHAR(10) NOT NULL,
    ACCOUNTNO     VARCHAR(30) DEFAULT '' NOT NULL,
    IFSCCODE      VARCHAR(20) DEFAULT '' NOT NULL,
    BANKNAME      VARCHAR(100) DEFAULT '' NOT NULL,
    AMOUNT        DECIMAL(14,2) NOT NULL
);
CREATE TABLE UTL_VOUCHERADVANCE (
    VOUCHERPK        INT NOT NULL REFERENCES VOUCHER(PK_ID),
    ADVANCEPK        INT NOT NULL REFERENCES UTL_ADVANCE(PK_ID),
    CURRENTADJUSTAMT DECIMAL(14,2) NOT NULL,
    PRIMARY KEY (VOUCHERPK, ADVANCEPK)
);

-- Recovery entries: money received back from an employee ('E') or a vendor ('V') against what is due
-- from them (components). STATUS L entered (logged), A approved (live), C cancelled.
CREATE TABLE REC_COMPONENT (
    COMPONENTCODE   VARCHAR(10) PRIMARY KEY,
    COMPANY         VARCHAR(10) NOT NULL,
    DESCR           VARCHAR(100) NOT NULL,
    RECOVERYAGAINST CHAR(1) NOT NULL
);
INSERT INTO REC_COMPONENT VALUES
 ('ADVREC', 'UNO', 'Unsettled travel advance',      'E'),
 ('CCPERS', 'UNO', 'Personal spend on company card', 'E'),
 ('EXCPAY', 'UNO', 'Excess payment to vendor',       'V');

-- What is due for recovery: from whom, for which component, how much, since when.
CREATE TABLE REC_DUE (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    COMPANY         VARCHAR(10) NOT NULL,
    UNIT            VARCHAR(10) NOT NULL,
    RECOVERYAGAINST CHAR(1) NOT NULL,
    RECOVERYVALUE   VARCHAR(20) NOT NULL,
    COMPONENTCODE   VARCHAR(10) NOT NULL REFERENCES REC_COMPONENT(COMPONENTCODE),
    AMOUNT          DECIMAL(14,2) NOT NULL,
    TRANDATE        DATE NOT NULL,
    SUPPLIER        VARCHAR(100) DEFAULT '' NOT NULL
);
INSERT INTO REC_DUE (COMPANY, UNIT, RECOVERYAGAINST, RECOVERYVALUE, COMPONENTCODE, AMOUNT, TRANDATE, SUPPLIER) VALUES
 ('UNO', 'HO', 'E', 'EMP001', 'ADVREC', 3000, DATE '2024-05-10', ''),
 ('UNO', 'HO', 'E', 'EMP001', 'CCPERS', 1250, DATE '2024-06-02', 'Cafe Central, Mumbai'),
 ('UNO', 'HO', 'V', 'V2001',  'EXCPAY', 2000, DATE '2024-04-30', 'Maharashtra State Electricity Board');

-- The bank accounts (GL codes) a unit receives money into.
CREATE TABLE REC_BANKGL (
    GLCODE   VARCHAR(20) PRIMARY KEY,
    COMPANY  VARCHAR(10) NOT NULL,
    UNIT     VARCHAR(10) NOT NULL,
    BANKNAME VARCHAR(100) NOT NULL
);
INSERT INTO REC_BANKGL VALUES
 ('HDFC-CA-0060', 'UNO', 'HO',  'HDFC Bank current account'),
 ('SBI-CA-0300',  'UNO', 'PUN', 'State Bank of India current account');

CREATE TABLE REC_DOC (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    COMPANY         VARCHAR(10) NOT NULL,
    UNIT            VARCHAR(10) NOT NULL,
    DOCNO           VARCHAR(30) NOT NULL UNIQUE,
    DOCDATE         DATE NOT NULL,
    RECOVERYAGAINST CHAR(1) NOT NULL,
    RECOVERYVALUE   VARCHAR(20) NOT NULL,
    RECEIPTMODE     VARCHAR(10) NOT NULL,
    BANKGLCODE      VARCHAR(20) DEFAULT '' NOT NULL,
    INSTRNO         VARCHAR(30) DEFAULT '' NOT NULL,
    INSTRDATE       VARCHAR(10) DEFAULT '' NOT NULL,
    INSTRAMOUNT     DECIMAL(14,2) NOT NULL,
    BANKNAME        VARCHAR(100) DEFAULT '' NOT NULL,
    BANKBRANCH      VARCHAR(100) DEFAULT '' NOT NULL,
    NARRATION       VARCHAR(400) NOT NULL,
    STATUS          CHAR(1) DEFAULT 'L' NOT NULL,
    CRTDBY          VARCHAR(20) NOT NULL,
    APPROVEDBY      VARCHAR(20) DEFAULT '' NOT NULL
);
CREATE TABLE REC_DOCLINE (
    PK_ID         INT AUTO_INCREMENT PRIMARY KEY,
    DOCPK         INT NOT NULL REFERENCES REC_DOC(PK_ID),
    DUEPK         INT NOT NULL REFERENCES REC_DUE(PK_ID),
    AMOUNT        DECIMAL(14,2) NOT NULL
);
-- An entry waiting for approval: EMP001's vendor recovery of an excess payment.
INSERT INTO REC_DOC (COMPANY, UNIT, DOCNO, DOCDATE, RECOVERYAGAINST, RECOVERYVALUE, RECEIPTMODE, INSTRAMOUNT, NARRATION, CRTDBY) VALUES
 ('UNO', 'HO', 'RC/HO/0001', DATE '2024-07-01', 'V', 'V2001', 'Cash', 500, 'Part refund of excess electricity payment', 'EMP001');
INSERT INTO REC_DOCLINE (DOCPK, DUEPK, AMOUNT) VALUES (1, 3, 500);

-- Student scholarship applications of employees' children. STATFLAG E entered, A in approval, L live (approved),
-- R rejected, C cancelled. A renewal (APPLICATIONTYPE RENEWAL) follows a live application (PREVAPPPK).
CREATE TABLE STU_APPLICATION (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    COMPANY         VARCHAR(10) NOT NULL,
    UNIT            VARCHAR(10) NOT NULL,
    APPNO           VARCHAR(30) NOT NULL UNIQUE,
    UNIQUEAPPNO     VARCHAR(30) NOT NULL UNIQUE,
    APPLICATIONTYPE VARCHAR(10) NOT NULL,
    PREVAPPPK       INT,
    CRTDBY          VARCHAR(20) NOT NULL,
    CRTDDT          TIMESTAMP NOT NULL,
    STATFLAG        CHAR(1) DEFAULT 'E' NOT NULL,
    TITLE VARCHAR(10) DEFAULT '' NOT NULL, NAME VARCHAR(100) NOT NULL, BIRTHDATE DATE NOT NULL,
    SCHOOL VARCHAR(100) NOT NULL, GRADE VARCHAR(5) NOT NULL, AMOUNT DECIMAL(14,2) NOT NULL,
    MARKS DECIMAL(8,2) NOT NULL, TOTAL DECIMAL(8,2) NOT NULL, PERCENTAGE DECIMAL(6,2) NOT NULL,
    ADDRESS VARCHAR(200) NOT NULL, CITY VARCHAR(50) NOT NULL, STATE VARCHAR(50) NOT NULL, PINCODE VARCHAR(6) NOT NULL,
    MOBNO VARCHAR(10) NOT NULL, AADHARNO VARCHAR(12) NOT NULL, EMAILID VARCHAR(100) DEFAULT '' NOT NULL,
    PROGRESSCARD VARCHAR(5) DEFAULT '' NOT NULL, REFSELECTION VARCHAR(20) DEFAULT '' NOT NULL,
    ASSOCIATIONNAME VARCHAR(100) DEFAULT '' NOT NULL,
    ACCHNAME VARCHAR(100) DEFAULT '' NOT NULL, BANKNAME VARCHAR(100) DEFAULT '' NOT NULL, BANKADD VARCHAR(200) DEFAULT '' NOT NULL,
    BACCNO VARCHAR(30) DEFAULT '' NOT NULL, IFSCCODE VARCHAR(20) DEFAULT '' NOT NULL, MICRCODE VARCHAR(20) DEFAULT '' NOT NULL,
    FNAME VARCHAR(100) NOT NULL, FAGE VARCHAR(3) NOT NULL, FMOBNO VARCHAR(10) NOT NULL, FOCCUPATION VARCHAR(100) NOT NULL,
    FMNTHINCOME VARCHAR(14) NOT NULL,
    MNAME VARCHAR(100) DEFAULT '' NOT NULL, MAGE VARCHAR(3) DEFAULT '' NOT NULL, MMOBNO VARCHAR(10) DEFAULT '' NOT NULL,
    MOCCUPATION VARCHAR(100) DEFAULT '' NOT NULL, MMNTHINCOME VARCHAR(14) DEFAULT '' NOT NULL,
    DRIVELICENCENO VARCHAR(30) DEFAULT '' NOT NULL, PADHARNO VARCHAR(12) NOT NULL, CONSENT VARCHAR(5) DEFAULT '' NOT NULL,
    CUSTOMERTYPE VARCHAR(20) DEFAULT '' NOT NULL, OWNERNAME VARCHAR(100) DEFAULT '' NOT NULL, NOVEHICLE VARCHAR(5) DEFAULT '' NOT NULL,
    FINANCEBY VARCHAR(20) DEFAULT '' NOT NULL, AGREEMENTNO VARCHAR(30) DEFAULT '' NOT NULL, BUYVEHICLE VARCHAR(5) DEFAULT '' NOT NULL,
    EXPERIENCE VARCHAR(20) DEFAULT '' NOT NULL, VEHICLEBUY VARCHAR(50) DEFAULT '' NOT NULL, WHENTOBUY VARCHAR(50) DEFAULT '' NOT NULL,
    TRANCOMPNAME VARCHAR(100) DEFAULT '' NOT NULL, COMPNAME VARCHAR(100) DEFAULT '' NOT NULL, MAKE VARCHAR(50) DEFAULT '' NOT NULL,
    MODEL VARCHAR(50) DEFAULT '' NOT NULL, VYEAR VARCHAR(4) DEFAULT '' NOT NULL, REGNO VARCHAR(20) DEFAULT '' NOT NULL
);
-- Scholarships the student availed in earlier years.
CREATE TABLE STU_AVAILED (
    PK_ID           INT AUTO_INCREMENT PRIMARY KEY,
    HDR_FK          INT NOT NULL REFERENCES STU_APPLICATION(PK_ID),
    AVAILEDYEAR     VARCHAR(4) NOT NULL,
    STANDARD        VARCHAR(5) NOT NULL,
    PERCETAGE_GRADE VARCHAR(10) NOT NULL,
    AMOUNT          DECIMAL(14,2) NOT NULL
);
-- Who approves the applications of a company (menu 15002), in order, and each application's approval path and log.
CREATE TABLE STU_APPROVER (
    COMPANY    VARCHAR(10) NOT NULL,
    SEQ        INT NOT NULL,
    APPROVERID VARCHAR(20) NOT NULL,
    PRIMARY KEY (COMPANY, SEQ)
);
INSERT INTO STU_APPROVER VALUES ('UNO', 1, 'APR001');
CREATE TABLE STU_APPROVAL (
    PK_ID      INT AUTO_INCREMENT PRIMARY KEY,
    APPPK      INT NOT NULL REFERENCES STU_APPLICATION(PK_ID),
    SEQ        INT NOT NULL,
    APPROVERID VARCHAR(20) NOT NULL,
    STATUS     CHAR(1) DEFAULT 'P' NOT NULL,
    REMARKS    VARCHAR(400) DEFAULT '' NOT NULL,
    ACTIONDATE TIMESTAMP
);
CREATE TABLE STU_LOG (
    PK_ID      INT AUTO_INCREMENT PRIMARY KEY,
    APPPK      INT NOT NULL REFERENCES STU_APPLICATION(PK_ID),
    ACTION     VARCHAR(40) NOT NULL,
    USERID     VARCHAR(20) NOT NULL,
    ACTIONDATE TIMESTAMP NOT NULL,
    REMARKS    VARCHAR(400) DEFAULT '' NOT NULL
);
-- EMP001's daughter's scholarship of last year, approved (live): the one a renewal follows.
INSERT INTO STU_APPLICATION (COMPANY, UNIT, APPNO, UNIQUEAPPNO, APPLICATIONTYPE, CRTDBY, CRTDDT, STATFLAG, TITLE, NAME, BIRTHDATE,
        SCHOOL, GRADE, AMOUNT, MARKS, TOTAL, PERCENTAGE, ADDRESS, CITY, STATE, PINCODE, MOBNO, AADHARNO, PROGRESSCARD, REFSELECTION,
        ACCHNAME, BANKNAME, BANKADD, BACCNO, IFSCCODE, FNAME, FAGE, FMOBNO, FOCCUPATION, FMNTHINCOME, PADHARNO, CONSENT, CUSTOMERTYPE,
        FINANCEBY, BUYVEHICLE) VALUES
 ('UNO', 'HO', 'SA/HO/0001', 'STU000001', 'FRESH', 'EMP001', TIMESTAMP '2023-06-15 10:00:00', 'L', 'MISS.', 'Priya Kumar', DATE '2010-03-12',
  'Kendriya Vidyalaya, Andheri', '8', 3000, 410, 500, 82, '12 Lake View, Andheri East', 'Mumbai', 'Maharashtra', '400069', '9876501234',
  '234567890123', 'Y', 'STFC', 'Ravi Kumar', 'HDFC Bank', 'Andheri East', '50100012345601', 'HDFC0000060', 'Ravi Kumar', '34',
  '9876543210', 'Sales Executive', '45000', '345678901234', 'YES', 'OWNER', 'OTHERS', 'N');
INSERT INTO STU_LOG (APPPK, ACTION, USERID, ACTIONDATE) VALUES
 (1, 'Entered', 'EMP001', TIMESTAMP '2023-06-15 10:00:00'), (1, 'Approved', 'APR001', TIMESTAMP '2023-06-20 16:30:00');
-- EMP001's son's application, sent for approval and pending with APR001.
INSERT INTO STU_APPLICATION (COMPANY, UNIT, APPNO, UNIQUEAPPNO, APPLICATIONTYPE, CRTDBY, CRTDDT, STATFLAG, TITLE, NAME, BIRTHDATE,
        SCHOOL, GRADE, AMOUNT, MARKS, TOTAL, PERCENTAGE, ADDRESS, CITY, STATE, PINCODE, MOBNO, AADHARNO, PROGRESSCARD, REFSELECTION,
        FNAME, FAGE, FMOBNO, FOCCUPATION, FMNTHINCOME, PADHARNO, CONSENT, CUSTOMERTYPE, FINANCEBY, BUYVEHICLE) VALUES
 ('UNO', 'HO', 'SA/HO/0002', 'STU000002', 'FRESH', 'EMP001', TIMESTAMP '2024-06-10 11:15:00', 'A', 'MR.', 'Rahul Kumar', DATE '2012-09-05',
  'Kendriya Vidyalaya, Andheri', '10', 3500, 455, 500, 91, '12 Lake View, Andheri East', 'Mumbai', 'Maharashtra', '400069', '9876501235',
  '234567890124', 'Y', 'STFC', 'Ravi Kumar', '34', '9876543210', 'Sales Executive', '45000', '345678901234', 'YES', 'OWNER', 'OTHERS', 'N');
INSERT INTO STU_APPROVAL (APPPK, SEQ, APPROVERID) VALUES (2, 1, 'APR001');
INSERT INTO STU_LOG (APPPK, ACTION, USERID, ACTIONDATE) VALUES
 (2, 'Entered', 'EMP001', TIMESTAMP '2024-06-10 11:15:00'), (2, 'Sent for Approval', 'EMP001', TIMESTAMP '2024-06-10 11:20:00');
