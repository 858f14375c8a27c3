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
