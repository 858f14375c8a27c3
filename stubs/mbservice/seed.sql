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
-- VOUCHERNO: the type's code (APPROVALBUCKET.CODE: EO, TS, TR, IF, VE, UE, PO), the unit, the year's last two
-- digits and a 5-digit serial within them, e.g. EOHO2500001.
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
 ('UNO', 'HO',  'EMP',   'EOHO2500901', DATE '2025-06-02', 'EMP001',  2450.00,  2450.00, 'A', 'Hotel stay Pune,Local taxi'),
 ('UNO', 'HO',  'EMP',   'EOHO2500902', DATE '2025-06-05', 'EMP001', 18200.00, 18200.00, 'A', 'Client dinner,Conference fee'),
 ('UNO', 'HO',  'EMPTR', 'TSHO2500901', DATE '2025-06-06', 'EMP001',  8600.00,  8600.00, 'A', 'Flight Mumbai-Delhi'),
 ('UNO', 'HO',  'EMPAD', 'TRHO2500901', DATE '2025-06-07', 'EMP001',  5000.00,  5000.00, 'A', 'Advance for Delhi visit'),
 ('UNO', 'HO',  'EMPAD', 'TRHO2500902', DATE '2025-06-01', 'EMP001',  7500.00,  7500.00, 'A', 'Advance for the Pune plant audit'),
 ('UNO', 'PUN', 'PO',    'POPUN2500901', DATE '2025-06-03', 'EMP001', 54750.00, 53800.00, 'A', 'Printer cartridges,A4 paper reams');

INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 1, 'APR001', 'P', '', NULL FROM VOUCHER
 WHERE VOUCHERNO IN ('EOHO2500901', 'EOHO2500902', 'TSHO2500901', 'TRHO2500901', 'POPUN2500901');
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 2, 'FAA001', 'P', '', NULL FROM VOUCHER WHERE VOUCHERNO IN ('EOHO2500902', 'TRHO2500902');
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT PK_ID, 1, 'APR001', 'A', 'Budget available', TIMESTAMP '2025-06-02 11:30:00' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500902';

INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Entered', USERID, CAST(VOUCHERDATE AS TIMESTAMP) + INTERVAL '9' HOUR, '' FROM VOUCHER
 WHERE VOUCHERNO IN ('EOHO2500901', 'EOHO2500902', 'TSHO2500901', 'TRHO2500901', 'TRHO2500902', 'POPUN2500901');
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Sent for Approval', USERID, CAST(VOUCHERDATE AS TIMESTAMP) + INTERVAL '10' HOUR, '' FROM VOUCHER
 WHERE VOUCHERNO IN ('EOHO2500901', 'EOHO2500902', 'TSHO2500901', 'TRHO2500901', 'TRHO2500902', 'POPUN2500901');
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Approved', 'APR001', TIMESTAMP '2025-06-02 11:30:00', 'Budget available' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500902';

INSERT INTO PO_HEADER
 SELECT PK_ID, 'Y', 'PR/2025/0417', DATE '2025-05-28', 'V', 'V0101', 'Sharma Office Supplies', 'N', 'NEFT',
        '920020045671234', 'UTIB0000246', 'Axis Bank', '10% advance against delivery schedule'
 FROM VOUCHER WHERE VOUCHERNO = 'POPUN2500901';
INSERT INTO PO_LINE (VOUCHERPK, EXPSUBCATEGORY, EXPDESCR, COSTCENTER, EXPENSEPURPOSE, DELIVERYADDRESS, POBASEDON,
        QTY, BASICCOSTPERQTY, DISCOUNT, VAT, OTHERTAX, CHARGES1, CHARGES2, TDS, GROSSADVANCE)
 SELECT PK_ID, 'OFFICESUPPLY', 'Printer cartridges', 'CC-PUN-01', 'OFFICE', 'Pune Plant, Stores', 'Q',
        10, 2500, 10, 18, 0, 200, 0, 2, 10 FROM VOUCHER WHERE VOUCHERNO = 'POPUN2500901';
INSERT INTO PO_LINE (VOUCHERPK, EXPSUBCATEGORY, EXPDESCR, COSTCENTER, EXPENSEPURPOSE, DELIVERYADDRESS, POBASEDON,
        QTY, BASICCOSTPERQTY, DISCOUNT, VAT, OTHERTAX, CHARGES1, CHARGES2, TDS, GROSSADVANCE)
 SELECT PK_ID, 'OFFICESUPPLY', 'A4 paper reams', 'CC-PUN-01', 'OFFICE', 'Pune Plant, Stores', 'Q',
        100, 250, 0, 12, 0, 0, 0, 2, 10 FROM VOUCHER WHERE VOUCHERNO = 'POPUN2500901';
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

-- Voucher types as the screens name them: the code, description and bucket of APPROVALBUCKET (Approvals),
-- with the serial number (MenuSlNo) each type has in the approval-count analysis (MBD10).
ALTER TABLE APPROVALBUCKET ADD COLUMN TYPEMENUSLNO VARCHAR(20) DEFAULT '' NOT NULL;
UPDATE APPROVALBUCKET SET TYPEMENUSLNO = CASE VOUCHERTYPE WHEN 'EMPTR' THEN '15201' WHEN 'EMPAD' THEN '15202'
 WHEN 'EMP' THEN '15203' WHEN 'EMPIF' THEN '15204' WHEN 'VEND' THEN '15205' WHEN 'UNIT' THEN '15206' WHEN 'PO' THEN '15207' END;
CREATE VIEW MB_VOUCHERTYPEMENU AS
 SELECT VOUCHERTYPE, CODE AS SHORTCODE, DESCR, TYPEMENUSLNO AS MENUSLNO FROM APPROVALBUCKET;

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

-- Monthly reimbursement limits of an employee per sub-category (the "My Reimbursement" chart; a line's
-- sub-category description matches whatever its case, and EMP001's agree with the booking's EXP_SUBCATEGORY).
CREATE TABLE MB_EXPENSELIMIT (
    USERID         VARCHAR(20) NOT NULL,
    EXPSUBCATEGORY VARCHAR(60) NOT NULL,
    MONTHLYLIMIT   DECIMAL(14,2) NOT NULL,
    PRIMARY KEY (USERID, EXPSUBCATEGORY)
);
INSERT INTO MB_EXPENSELIMIT VALUES
 ('EMP001', 'Local Conveyance', 3000), ('EMP001', 'Business Meal', 2000), ('EMP001', 'Mobile Bill', 1500),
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

-- Vouchers of the home screen's cards (serials 0091x): EMP001's own in every state, one of NEW001's.
INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID, TOTALAMT, ADVANCEADJAMT, VOUCHERAMT, STATUS, REMARKS,
        TOURSTARTDATE, TOURENDDATE, TOURSTARTTIME, TOURENDTIME) VALUES
 ('UNO', 'HO',  'EMP',   'EOHO2500911',  CURRENT_DATE,                      'EMP001', 2450,  0,    2450,  'A', 'Client visits, Andheri',
  NULL, NULL, NULL, NULL),
 ('UNO', 'DEL', 'EMPTR', 'TSDEL2500911',  CURRENT_DATE,                      'EMP001', 12500, 0,    12500, 'A', 'Dealer meet, Delhi',
  DATEADD('DAY', 7, CURRENT_DATE), DATEADD('DAY', 9, CURRENT_DATE), '07:30', '21:00'),
 ('UNO', 'HO',  'EMP',   'EOHO2500912',  CURRENT_DATE,                      'EMP001', 600,   0,    600,   'E', 'Cab to the airport',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMP',   'EOHO2500913',  CURRENT_DATE,                      'EMP001', 1200,  0,    1200,  'P', 'Mobile bill',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMP',   'EOHO2500914',  CURRENT_DATE,                      'EMP001', 3400,  0,    3400,  'V', 'Team dinner',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMPAD', 'TRHO2500911',  DATEADD('DAY', -100, CURRENT_DATE), 'EMP001', 5000,  0,    5000,  'L', 'Advance for the Pune visit',
  DATEADD('DAY', -95, CURRENT_DATE), DATEADD('DAY', -93, CURRENT_DATE), '08:00', '20:00'),
 ('UNO', 'HO',  'EMP',   'EOHO2500915',  DATEADD('DAY', -90, CURRENT_DATE),  'EMP001', 5600,  5000, 600,   'L', 'Pune visit expenses',
  NULL, NULL, NULL, NULL),
 ('UNO', 'BLR', 'EMPAD', 'TRBLR2500911',  DATEADD('DAY', -20, CURRENT_DATE),  'EMP001', 10000, 0,    10000, 'L', 'Advance for the Bengaluru visit',
  DATEADD('DAY', -15, CURRENT_DATE), DATEADD('DAY', -12, CURRENT_DATE), '06:45', '22:15'),
 ('UNO', 'HO',  'EMP',   'EOHO2500916',  DATEADD('MONTH', -1, CURRENT_DATE), 'EMP001', 1850,  0,    1850,  'L', 'Local travel',
  NULL, NULL, NULL, NULL),
 ('UNO', 'HO',  'EMP',   'EOHO2500917',  DATEADD('MONTH', -1, CURRENT_DATE), 'EMP001', 900,   0,    900,   'R', 'Personal dinner',
  NULL, NULL, NULL, NULL),
 ('UNO', 'PUN', 'EMP',   'EOPUN2500911', CURRENT_DATE,                      'NEW001', 780,   0,    780,   'A', 'Site visit conveyance',
  NULL, NULL, NULL, NULL);

INSERT INTO HOME_EXPENSELINE (VOUCHERPK, EXPCATEGORY, EXPSUBCATEGORY, COSTCENTER, AMOUNT, INVOICENO)
 SELECT V.PK_ID, L.CAT, L.SUB, L.CC, L.AMT, L.INV FROM VOUCHER V JOIN (VALUES
  ('EOHO2500911',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  850,  ''),
  ('EOHO2500911',  'Food',       'Business Meal',    'SALES-WEST',  1600, 'INV-5521'),
  ('TSDEL2500911',  'Travel',     'Air Fare',         'SALES-NORTH', 9500, 'AI-88231'),
  ('TSDEL2500911',  'Lodging',    'Hotel',            'SALES-NORTH', 3000, 'HTL-1043'),
  ('EOHO2500912',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  600,  ''),
  ('EOHO2500913',  'Telephone',  'Mobile Bill',      'SALES-WEST',  1200, 'MB-7781'),
  ('EOHO2500914',  'Food',       'Business Meal',    'SALES-WEST',  3400, 'INV-5602'),
  ('EOHO2500915',  'Lodging',    'Hotel',            'SALES-WEST',  4000, 'HTL-0987'),
  ('EOHO2500915',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  1600, ''),
  ('EOHO2500916',  'Conveyance', 'Local Conveyance', 'SALES-WEST',  1850, ''),
  ('EOHO2500917',  'Food',       'Business Meal',    'SALES-WEST',  900,  'INV-5588'),
  ('EOPUN2500911', 'Conveyance', 'Local Conveyance', 'PROD-PUNE',   780,  '')
 ) AS L(VNO, CAT, SUB, CC, AMT, INV) ON V.VOUCHERNO = L.VNO;

-- Their approval paths: three waiting for APR001, one sent back, the others approved or rejected.
INSERT INTO VOUCHERAPPROVAL (VOUCHERPK, SEQ, APPROVERID, STATUS, REMARKS, ACTIONDATE)
 SELECT V.PK_ID, 1, 'APR001', A.ST, A.RMK, A.DT FROM VOUCHER V JOIN (VALUES
  ('EOHO2500911',  'P', '',                                     CAST(NULL AS TIMESTAMP)),
  ('TSDEL2500911',  'P', '',                                     CAST(NULL AS TIMESTAMP)),
  ('EOPUN2500911', 'P', '',                                     CAST(NULL AS TIMESTAMP)),
  ('EOHO2500914',  'V', 'Attach the restaurant bill',           CAST(CURRENT_DATE AS TIMESTAMP)),
  ('TRHO2500911',  'A', 'Approved',                             CAST(DATEADD('DAY', -99, CURRENT_DATE) AS TIMESTAMP)),
  ('EOHO2500915',  'A', 'Approved',                             CAST(DATEADD('DAY', -88, CURRENT_DATE) AS TIMESTAMP)),
  ('TRBLR2500911',  'A', 'Approved',                             CAST(DATEADD('DAY', -19, CURRENT_DATE) AS TIMESTAMP)),
  ('EOHO2500916',  'A', 'Approved',                             CAST(DATEADD('DAY', -25, CURRENT_DATE) AS TIMESTAMP)),
  ('EOHO2500917',  'R', 'Personal expenses are not reimbursed', CAST(DATEADD('DAY', -25, CURRENT_DATE) AS TIMESTAMP))
 ) AS A(VNO, ST, RMK, DT) ON V.VOUCHERNO = A.VNO;

INSERT INTO MB_VOUCHERPAYMENT (VOUCHERPK, PAYMODE, INSTRNO, INSTRDT, PAYLOCATION, PRINTLOCATION)
 SELECT V.PK_ID, P.MODE, P.NO, P.DT, 'Mumbai', 'Mumbai' FROM VOUCHER V JOIN (VALUES
  ('TRHO2500911', 'NEFT', 'UTR2290145', DATEADD('DAY', -98, CURRENT_DATE)),
  ('EOHO2500915', 'NEFT', 'UTR2290877', DATEADD('DAY', -85, CURRENT_DATE)),
  ('TRBLR2500911', 'NEFT', 'UTR2291533', DATEADD('DAY', -18, CURRENT_DATE)),
  ('EOHO2500916', 'NEFT', 'UTR2291960', CURRENT_DATE)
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

-- ===================================================================================================
-- Documents: vouchers pending for documents (STATUS P) with the expense lines that want a document,
-- the documents already uploaded (common VOUCHERFILE), and the mails with bills that the mail server
-- passes on to the app, with their attachments.
-- ===================================================================================================

-- The expense lines of a voucher that want a document, as the pending-document screen lists them
-- (EXPSUBCATEGORYSHRTDESCR becomes the document's category, HDNDOCNAME its name).
CREATE TABLE VOUCHERDOCLINE (
    VOUCHERPK               INT NOT NULL REFERENCES VOUCHER(PK_ID),
    SLNO                    INT NOT NULL,
    EXPSUBCATEGORYSHRTDESCR VARCHAR(20) NOT NULL,
    EXPSUBCATEGORYDESCR     VARCHAR(100) NOT NULL,
    HDNDOCNAME              VARCHAR(100) NOT NULL,
    STARTDATE               DATE NOT NULL,
    ENDDATE                 DATE NOT NULL,
    INVOICENO               VARCHAR(30) DEFAULT '' NOT NULL,
    PRIMARY KEY (VOUCHERPK, SLNO)
);

INSERT INTO VOUCHER (COMPANY, UNIT, VOUCHERTYPE, VOUCHERNO, VOUCHERDATE, USERID, TOTALAMT, VOUCHERAMT, STATUS, REMARKS) VALUES
 ('UNO', 'HO', 'EMP',   'EOHO2400921', DATE '2024-12-02', 'EMP001', 6350.00, 6350.00, 'P', 'Client visit, Pune'),
 ('UNO', 'HO', 'EMPTR', 'TSHO2400921', DATE '2024-12-05', 'EMP001', 9120.00, 9120.00, 'P', 'Plant audit, Pune');

INSERT INTO VOUCHERDOCLINE (VOUCHERPK, SLNO, EXPSUBCATEGORYSHRTDESCR, EXPSUBCATEGORYDESCR, HDNDOCNAME, STARTDATE, ENDDATE, INVOICENO)
 SELECT V.PK_ID, L.SLNO, L.SHRT, L.DESCR, L.DOCNAME, L.STARTDATE, L.ENDDATE, L.INVOICENO FROM VOUCHER V JOIN (VALUES
 ('EOHO2400921', 1, 'LODGING',  'Lodging',         'Hotel Bill',   DATE '2024-11-27', DATE '2024-11-29', 'HPV/2411/778'),
 ('EOHO2400921', 2, 'LOCALCNV', 'Local Conveyance', 'Cab Receipt', DATE '2024-11-28', DATE '2024-11-28', ''),
 ('TSHO2400921', 1, 'AIRFARE',  'Air Fare',        'Air Ticket',   DATE '2024-12-09', DATE '2024-12-09', 'AI/0912/5521')
 ) L(VOUCHERNO, SLNO, SHRT, DESCR, DOCNAME, STARTDATE, ENDDATE, INVOICENO) ON L.VOUCHERNO = V.VOUCHERNO;

-- Documents already uploaded for the first voucher: the hotel bill as a photo and as the hotel's PDF.
INSERT INTO VOUCHERFILE (VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID, CONTENT)
 SELECT PK_ID, VOUCHERNO, '1_HotelBill.jpg', '/storage/emulated/0/UnoPackage/Media/1_HotelBill.jpg', '.JPG', 'LODGING', 'Hotel Bill', USERID,
  X'FFD8FFE000104A46494600010200000100010000FFDB004300080606070605080707070909080A0C140D0C0B0B0C1912130F141D1A1F1E1D1A1C1C20242E2720222C231C1C2837292C30313434341F27393D38323C2E333432FFDB0043010909090C0B0C180D0D1832211C213232323232323232323232323232323232323232323232323232323232323232323232323232323232323232323232323232FFC00011080014002003012200021101031101FFC4001F0000010501010101010100000000000000000102030405060708090A0BFFC400B5100002010303020403050504040000017D01020300041105122131410613516107227114328191A1082342B1C11552D1F02433627282090A161718191A25262728292A3435363738393A434445464748494A535455565758595A636465666768696A737475767778797A838485868788898A92939495969798999AA2A3A4A5A6A7A8A9AAB2B3B4B5B6B7B8B9BAC2C3C4C5C6C7C8C9CAD2D3D4D5D6D7D8D9DAE1E2E3E4E5E6E7E8E9EAF1F2F3F4F5F6F7F8F9FAFFC4001F0100030101010101010101010000000000000102030405060708090A0BFFC400B51100020102040403040705040400010277000102031104052131061241510761711322328108144291A1B1C109233352F0156272D10A162434E125F11718191A262728292A35363738393A434445464748494A535455565758595A636465666768696A737475767778797A82838485868788898A92939495969798999AA2A3A4A5A6A7A8A9AAB2B3B4B5B6B7B8B9BAC2C3C4C5C6C7C8C9CAD2D3D4D5D6D7D8D9DAE2E3E4E5E6E7E8E9EAF2F3F4F5F6F7F8F9FAFFDA000C03010002110311003F00F4A820D5358D735E55F116A365059DEA5BC30DB456C542FD9A190926489989DD2377F4AB9FF08FEA7FF4386B7FF7E6CBFF0091EABE996F2DD5FF008BA186F27B391B548F13C010BA7FA25A9E03AB2F3D3907AFAF3563FE11FD4FFE870D6FFEFCD97FF23D729A07FC23FA9FFD0E1ADFFDF9B2FF00E47AA73C1AA68FAE682ADE22D46F60BCBD7B79A1B98AD8295FB34D2020C712B03BA35EFEB573FE11FD4FFE870D6FFEFCD97FF23D53BFB39ECB52F0BC771A95D6A0E7579184B72B12B01F62B9F947968831C67A6793CF4A00BF73E14D2EEAFEE6F59B51867B970F37D9B53B9815D82AA02563902E76AA8CE3B0A67FC21FA67FCFD6B7FF0083CBDFFE3B4514AEC03FE10FD33FE7EB5BFF00C1E5EFFF001DA7DB78534BB5BFB6BD56D4669ED9CBC3F69D4EE675462AC84859242B9DACC338EE68A28BB03FFFD9'
 FROM VOUCHER WHERE VOUCHERNO = 'EOHO2400921';
INSERT INTO VOUCHERFILE (VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID, CONTENT)
 SELECT PK_ID, VOUCHERNO, '1_HotelInvoice.pdf', '/storage/emulated/0/Download/HotelInvoice.pdf', '.pdf', 'LODGING', 'Hotel Bill', USERID,
  X'255044462D312E340A312030206F626A3C3C2F547970652F436174616C6F672F50616765732032203020523E3E656E646F626A0A322030206F626A3C3C2F547970652F50616765732F4B6964735B33203020525D2F436F756E7420313E3E656E646F626A0A332030206F626A3C3C2F547970652F506167652F506172656E742032203020522F4D65646961426F785B30203020323030203130305D2F436F6E74656E74732034203020522F5265736F75726365733C3C2F466F6E743C3C2F46312035203020523E3E3E3E3E3E656E646F626A0A342030206F626A3C3C2F4C656E6774682034343E3E73747265616D0A4254202F46312031322054662032302035302054642028486F74656C20696E766F6963652920546A2045540A656E6473747265616D20656E646F626A0A352030206F626A3C3C2F547970652F466F6E742F537562747970652F54797065312F42617365466F6E742F48656C7665746963613E3E656E646F626A0A747261696C65723C3C2F526F6F742031203020523E3E0A2525454F460A'
 FROM VOUCHER WHERE VOUCHERNO = 'EOHO2400921';

-- Mails with bills that reached the user's expense mailbox, as the mail server passes them on
-- (ReadMailAttachment.aspx), and their attachments, kept on the server's drive under their file names
-- (MailAttchmentsdawnload.aspx?FromDrive,<name>).
CREATE TABLE MB_MAIL (
    MESSAGEID    VARCHAR(100) PRIMARY KEY,
    USERID       VARCHAR(20) NOT NULL,
    MAILFROM     VARCHAR(100) NOT NULL,
    SUBJECT      VARCHAR(200) NOT NULL,
    RECEIVEDDATE TIMESTAMP WITH TIME ZONE NOT NULL,
    BODYTEXT     VARCHAR(4000) NOT NULL,
    CONTENTTYPE  VARCHAR(50) NOT NULL
);
CREATE TABLE MB_MAILATTACHMENT (
    FILENAME  VARCHAR(200) PRIMARY KEY,
    MESSAGEID VARCHAR(100) NOT NULL REFERENCES MB_MAIL(MESSAGEID),
    CONTENT   BLOB NOT NULL
);
INSERT INTO MB_MAIL VALUES
 ('<20241129.0815.778@hotelparkview.example>', 'EMP001', 'billing@hotelparkview.example', 'Your invoice HPV/2411/778',
  TIMESTAMP WITH TIME ZONE '2024-11-29 08:15:00+05:30',
  '<p>Dear Mr. Ravi Kumar,</p><p>Thank you for staying with us. Please find your invoice attached.</p>', 'text/html; charset=utf-8'),
 ('<20241128.2140.5521@cabs.example>', 'EMP001', 'receipts@cabs.example', 'Ride receipt 28 Nov 2024',
  TIMESTAMP WITH TIME ZONE '2024-11-28 21:40:00+05:30',
  'Your ride from Pune Station to Hotel Park View: Rs. 350.00. The receipt is attached.', 'text/plain'),
 ('<20241201.0900.1@uno.example>', 'APR001', 'travel.desk@uno.example', 'Travel policy update',
  TIMESTAMP WITH TIME ZONE '2024-12-01 09:00:00+05:30', 'The revised travel policy applies from 1 January.', 'text/plain');
INSERT INTO MB_MAILATTACHMENT VALUES
 ('HPV_2411_778.pdf', '<20241129.0815.778@hotelparkview.example>', X'255044462D312E340A312030206F626A3C3C2F547970652F436174616C6F672F50616765732032203020523E3E656E646F626A0A322030206F626A3C3C2F547970652F50616765732F4B6964735B33203020525D2F436F756E7420313E3E656E646F626A0A332030206F626A3C3C2F547970652F506167652F506172656E742032203020522F4D65646961426F785B30203020323030203130305D2F436F6E74656E74732034203020522F5265736F75726365733C3C2F466F6E743C3C2F46312035203020523E3E3E3E3E3E656E646F626A0A342030206F626A3C3C2F4C656E6774682034343E3E73747265616D0A4254202F46312031322054662032302035302054642028486F74656C20696E766F6963652920546A2045540A656E6473747265616D20656E646F626A0A352030206F626A3C3C2F547970652F466F6E742F537562747970652F54797065312F42617365466F6E742F48656C7665746963613E3E656E646F626A0A747261696C65723C3C2F526F6F742031203020523E3E0A2525454F460A'),
 ('RideReceipt_281124.png', '<20241128.2140.5521@cabs.example>', X'89504E470D0A1A0A0000000D494844520000002000000014080200000063F3A8180000004049444154785E63B8F3FA174D1103A6107511D402061A00740B302DA7048D5A40108D5A4010E1B380813240D802AAA0510B08A2616901D5018A05B44334B70000EFE8C1A305E1AB0E0000000049454E44AE426082');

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
 ('UNO', 'HO', 'VEND', 'VEHO2500901', DATE '2025-01-08', 'EMP001', 5600, 5600, 'E', 'Stationery for January');
INSERT INTO INV_INVOICE (VOUCHERPK, INVOICENO, INVOICEDATE, VENDORID, VENDORNAME, GSTNO, EXPPERIODFROM, EXPPERIODTO, DUEDATE,
        PAYMENTDATE, CREDITDAYS)
 SELECT PK_ID, 'SS/2425/118', DATE '2025-01-06', 'V001', 'Sharma Stationers', '27AAPFS1234K1ZW', '06/01/2025', '06/01/2025',
        '05/02/2025', '05/02/2025', '29' FROM VOUCHER WHERE VOUCHERNO = 'VEHO2500901';
INSERT INTO INV_LINE (VOUCHERPK, EXPSUBCATEGORY, EXPDESCR, COSTCENTER, COMPANYGST, EXPENSEPURPOSE, EXPENSEPURPOSESHRTDESCR,
        BASICCOST, BASICCOSTAFTERDISCOUNT, TOTAL, TDSBASEDON, NETPAYABLE, LIMITAMT, HDNGLCODE, HSNNO, HDNHSN_PKID, HDNPURPOSE,
        GSTPERCENT, GSTAMOUNT, CGSTPERCENT, CGSTAMOUNT, SGST_UGSTPERCENT, SGST_UGSTAMOUNT, HDNGSTAMOUNT)
 SELECT PK_ID, 'OFFSUP', 'Office Supplies', 'HOADM', '27AAACU9603R1ZO', 'Stationery for office use', 'STNRY',
        5000, 5000, 5600, 'B', 5600, 50000, '510010', '4820', '1', 'STAT', 12, 600, 6, 300, 6, 300, 600
 FROM VOUCHER WHERE VOUCHERNO = 'VEHO2500901';
INSERT INTO INV_PAYMENT (VOUCHERPK, AMOUNT, PAYTOID, FAVOURINGNAME, PAYMODE, ACCOUNTNO, IFSCCODE, BANKNAME)
 SELECT PK_ID, 5600, 'V001', 'Sharma Stationers', 'NEFT', '912020012345678', 'UTIB0000004', 'Axis Bank'
 FROM VOUCHER WHERE VOUCHERNO = 'VEHO2500901';
INSERT INTO VOUCHERLOG (VOUCHERPK, ACTION, USERID, ACTIONDATE, REMARKS)
 SELECT PK_ID, 'Entered', 'EMP001', TIMESTAMP '2025-01-08 11:20:00', 'Stationery for January' FROM VOUCHER WHERE VOUCHERNO = 'VEHO2500901';

-- Invoice bookers send their own invoices for approval (Save & Submit on the entry screen, Send for
-- Approval in the invoice history).
UPDATE MB_USERMENU SET APPROVE = 1 WHERE USERID = 'EMP001' AND MENUID = 1507;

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
 SELECT PK_ID, 'Sent for Approval', 'EMP001', TIMESTAMP '2025-09-02 09:30:00', '' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, 'Approved', 'APR001', TIMESTAMP '2025-09-03 10:15:00', 'Approved' FROM VOUCHER WHERE VOUCHERNO = 'TRHO2500001'
 UNION ALL SELECT PK_ID, 'Sent for Approval', 'EMP001', TIMESTAMP '2025-09-20 18:00:00', '' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, 'Approved', 'APR001', TIMESTAMP '2025-09-22 11:40:00', 'Approved' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500001'
 UNION ALL SELECT PK_ID, 'Sent for Approval', 'EMP001', TIMESTAMP '2025-10-06 12:10:00', '' FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002'
 UNION ALL SELECT PK_ID, 'Revision', 'APR001', TIMESTAMP '2025-10-08 16:05:00', 'Bill period is not mentioned'
 FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002';

UPDATE VOUCHER SET TOURSTARTDATE = DATE '2025-09-08', TOURENDDATE = DATE '2025-09-12' WHERE VOUCHERNO = 'TRHO2500001';

-- The expense vouchers the other sections seeded (approvals, home screen, documents) as this section keeps
-- them too: their expense header (tour as in VOUCHER; sent back: a revision) and the advance the home
-- screen's Pune visit expenses adjusted.
INSERT INTO EXP_VOUCHER (VOUCHERPK, TOURSTARTDATE, TOURENDDATE, TOURSTARTTIME, TOURENDTIME, REVISION)
 SELECT PK_ID, COALESCE(FORMATDATETIME(TOURSTARTDATE, 'dd/MM/yyyy'), ''), COALESCE(FORMATDATETIME(TOURENDDATE, 'dd/MM/yyyy'), ''),
        COALESCE(TOURSTARTTIME, ''), COALESCE(TOURENDTIME, ''), CASE STATUS WHEN 'V' THEN 'Y' ELSE 'N' END
 FROM VOUCHER V WHERE VOUCHERTYPE IN ('EMP', 'EMPTR', 'EMPAD', 'EMPIF')
   AND NOT EXISTS (SELECT 1 FROM EXP_VOUCHER E WHERE E.VOUCHERPK = V.PK_ID);
INSERT INTO EXP_VOUCHERADVANCE (VOUCHERPK, ADVANCEPK, CURRENTADJUSTAMT)
 SELECT V.PK_ID, A.PK_ID, V.ADVANCEADJAMT FROM VOUCHER V, VOUCHER A WHERE V.VOUCHERNO = 'EOHO2500915' AND A.VOUCHERNO = 'TRHO2500911';

-- The expense lines the home screen's analysis and charts read (MB_EXPENSELINE, Home): the home section's
-- own lines, those booked on the expense screens, vendor invoice lines and utility lines (per cost centre).
CREATE OR REPLACE VIEW MB_EXPENSELINE AS
 SELECT VOUCHERPK, EXPCATEGORY, EXPSUBCATEGORY, COSTCENTER, AMOUNT, INVOICENO FROM HOME_EXPENSELINE
 UNION ALL
 SELECT L.VOUCHERPK, B.DESCR, L.EXPSUBCATEGORYDESC, L.COSTCENTER, L.AMOUNT, L.INVOICENO
 FROM EXP_VOUCHERLINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE
 UNION ALL
 SELECT L.VOUCHERPK, 'Vendor Expenses', L.EXPDESCR, L.COSTCENTER, L.TOTAL, I.INVOICENO
 FROM INV_LINE L JOIN INV_INVOICE I ON I.VOUCHERPK = L.VOUCHERPK
 UNION ALL
 SELECT L.VOUCHERPK, 'Utility Expenses', U.EXPDESCR, C.UNIT, C.TOTAL, U.INVOICENO
 FROM UTL_VOUCHERCOSTCENTER C JOIN UTL_VOUCHERLINE L ON L.PK_ID = C.LINEPK JOIN UTL_VOUCHER U ON U.VOUCHERPK = L.VOUCHERPK;
