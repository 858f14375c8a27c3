/* The backend stand-in (stubs/mbservice), for running the app here: the login and session web methods
   of MBService.asmx, as com.eldenex.WebService.LoginService calls and reads them. */
package com.eldenex.mbservice;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;

final class LoginMethods {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The date of birth as the app's date picker writes it: dd/MM/yyyy. */
    private static final DateTimeFormatter DOB = DateTimeFormatter.ofPattern("d/M/uuuu");

    private LoginMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("MBToken", LoginMethods::token);
        server.json("MBLoginEncryption", LoginMethods::login);
        server.json("MB_UserAccessModuleEncryption", LoginMethods::userAccessModule);
        server.json("MB_MPINEncryption", LoginMethods::mpin);
        server.json("MBForgotPasswordEncryption", LoginMethods::forgotPassword);
        server.json("MBChangePasswordEncryption", LoginMethods::changePassword);
    }

    /** MBToken: a session token for a user id, or for a device id bound to a user by an M-PIN. */
    static JsonObject token(Request request) throws SQLException {
        Db db = request.db();
        String id = request.get("P_userId").trim();
        String user = userId(db, id);
        String device = "";
        if (user == null) {
            user = db.value("SELECT USERID FROM MB_USERDEVICE WHERE IMEINO = ?", id);
            device = id;
        }
        if (user == null) {
            return Reply.error("User Id or device is not registered");
        }
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        db.update("INSERT INTO MB_TOKEN (TOKEN, USERID, IMEINO, ISSUEDTIME) VALUES (?, ?, ?, CURRENT_TIMESTAMP)", token, user, device);
        return Reply.tables(Reply.rows(Reply.row("TOKEN", token)));
    }

    /** MBLoginEncryption: USER (id + password), MPIN (device + PIN), THUMB (device), LOTP (the OTP), LTIME (logout). */
    static JsonObject login(Request request) throws SQLException {
        Db db = request.db();
        String device = request.get("P_IMEINO");
        String user;
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "USER":
                user = db.value("SELECT USERID FROM MB_USER WHERE UPPER(USERID) = UPPER(?) AND PASSWORD = ?",
                        request.get("P_userId").trim(), request.get("P_pwd"));
                if (user == null) {
                    return Reply.error("Invalid User Id or Password");
                }
                break;
            case "MPIN":
                user = db.value("SELECT USERID FROM MB_USERDEVICE WHERE IMEINO = ? AND MPIN = ?", device, pin(request.get("P_MPIN")));
                if (user == null) {
                    return Reply.error("Invalid M-PIN");
                }
                break;
            case "THUMB":
                user = db.value("SELECT USERID FROM MB_USERDEVICE WHERE IMEINO = ?", device);
                if (user == null) {
                    return Reply.error("This device is not registered. Please set your M-PIN first");
                }
                break;
            case "LOTP":
                user = otpUser(request, pin(request.get("P_MPIN")));
                if (user == null) {
                    return Reply.error("Invalid OTP");
                }
                db.update("UPDATE MB_OTP SET USED = 'Y' WHERE USERID = ? AND USED = 'N'", user);
                break;
            case "LTIME":
                user = userId(db, request.get("P_userId"));
                if (user == null) {
                    return Reply.error("Invalid User Id");
                }
                db.update("UPDATE MB_USER SET LASTLOGOUTTIME = CURRENT_TIMESTAMP WHERE USERID = ?", user);
                db.update("UPDATE MB_TOKEN SET LOGOUTTIME = CURRENT_TIMESTAMP WHERE USERID = ? AND LOGOUTTIME IS NULL", user);
                return Reply.tables(profile(db, user));
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
        db.update("UPDATE MB_USER SET LASTLOGINTIME = CURRENT_TIMESTAMP WHERE USERID = ?", user);
        return Reply.tables(profile(db, user));
    }

    /** MB_UserAccessModuleEncryption: the user's modules and menus with their rights. */
    static JsonObject userAccessModule(Request request) throws SQLException {
        List<Map<String, String>> rows = request.db().query(
                "SELECT R.USERID, M.MODULEID, MO.MODULENAME, M.MENUID, M.MENUNAME, R.ADD, R.MODIFY, R.VIEW, R.DELETE,"
                + " R.PRINT, R.DEACTIVATE, R.REACTIVATE, R.APPROVE, R.CANCEL, R.REVIEW, R.EXECUTE"
                + " FROM MB_USERMENU R JOIN MB_MENU M ON M.MENUID = R.MENUID JOIN MB_MODULE MO ON MO.MODULEID = M.MODULEID"
                + " WHERE UPPER(R.USERID) = UPPER(?) ORDER BY MO.SEQNO, M.MENUID", request.get("P_userId").trim());
        if (rows.isEmpty()) {
            return Reply.error("No module is assigned to this user");
        }
        return Reply.tables(rows);
    }

    /** MB_MPINEncryption: MOTP (send an OTP), MI (mobile number), MO (verify the OTP), MP (set the M-PIN of this device). */
    static JsonObject mpin(Request request) throws SQLException {
        Db db = request.db();
        String user = userId(db, request.get("P_UserId"));
        if (user == null) {
            return Reply.error("Invalid User Id");
        }
        String mobile = db.value("SELECT MOBILENO FROM MB_USER WHERE USERID = ?", user);
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "MOTP": {
                String otp;
                do {
                    otp = String.valueOf(1000 + RANDOM.nextInt(9000));
                } while (db.value("SELECT OTP FROM MB_OTP WHERE OTP = ? AND USED <> 'Y'", otp) != null);
                db.update("UPDATE MB_OTP SET USED = 'Y' WHERE USERID = ? AND USED <> 'Y'", user);
                db.update("INSERT INTO MB_OTP (USERID, OTP, TOKEN, ISSUEDTIME, USED) VALUES (?, ?, ?, CURRENT_TIMESTAMP, 'N')",
                        user, otp, request.token());
                sendSms(db, user, mobile, otp + " is your one time password for Expense app. Do not share it with anyone.");
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001",
                        "MESSAGE", "OTP has been sent to your registered mobile number " + masked(mobile))));
            }
            case "MI":
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MOBILENO", mobile)));
            case "MO":
                if (db.update("UPDATE MB_OTP SET USED = 'V' WHERE USERID = ? AND OTP = ? AND USED = 'N'", user, pin(request.get("P_OTP"))) == 0) {
                    return Reply.error("Invalid OTP");
                }
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "OTP verified")));
            case "MP": {
                String device = request.get("P_IMEINO");
                if (db.update("UPDATE MB_OTP SET USED = 'Y' WHERE USERID = ? AND USED = 'V'", user) == 0) {
                    return Reply.error("Please verify the OTP sent to your mobile number first");
                }
                db.update("DELETE FROM MB_USERDEVICE WHERE IMEINO = ?", device);
                db.update("INSERT INTO MB_USERDEVICE (IMEINO, USERID, MPIN) VALUES (?, ?, ?)", device, user, pin(request.get("P_MPIN")));
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "M-PIN has been set for this device")));
            }
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** MBForgotPasswordEncryption: user id + date of birth; a match resets the password to the user id
        followed by the date of birth as ddMMyyyy, sends it by SMS and asks for a change at the next login. */
    static JsonObject forgotPassword(Request request) throws SQLException {
        Db db = request.db();
        LocalDate dob;
        try {
            dob = LocalDate.parse(request.get("P_DOB").trim(), DOB);
        } catch (DateTimeParseException e) {
            return Reply.error("Enter the Date of Birth as dd/mm/yyyy");
        }
        Map<String, String> user = db.first("SELECT USERID, MOBILENO, FORMATDATETIME(DOB, 'ddMMyyyy') AS DOBTEXT FROM MB_USER"
                + " WHERE UPPER(USERID) = UPPER(?) AND DOB = ?", request.get("P_UserId").trim(), dob);
        if (user == null) {
            return Reply.error("User Id and Date of Birth do not match");
        }
        String password = user.get("USERID") + user.get("DOBTEXT");
        db.update("UPDATE MB_USER SET PASSWORD = ?, PASSWORDCHANGE1STLOGIN = 'Y' WHERE USERID = ?", password, user.get("USERID"));
        sendSms(db, user.get("USERID"), user.get("MOBILENO"), "Your Expense app password has been reset to " + password
                + ". Please change it after you log in.");
        return Reply.tables(Reply.rows(Reply.row("DESCR", "SUCCESS", "MESSAGE",
                "Your password has been reset to your User Id followed by your Date of Birth (ddmmyyyy) and sent to "
                + masked(user.get("MOBILENO")))));
    }

    /** MBChangePasswordEncryption: USER (old password -> new, reply COLUMN1) or MPIN (old PIN of this device -> new). */
    static JsonObject changePassword(Request request) throws SQLException {
        Db db = request.db();
        String user = userId(db, request.get("P_UserId"));
        switch (request.get("P_Action").toUpperCase(Locale.ROOT)) {
            case "USER":
                if (db.update("UPDATE MB_USER SET PASSWORD = ?, PASSWORDCHANGE1STLOGIN = 'N' WHERE USERID = ? AND PASSWORD = ?",
                        request.get("P_NewPassword"), user, request.get("P_OldPassword")) == 0) {
                    return Reply.error("Current Password is incorrect");
                }
                return Reply.tables(Reply.rows(Reply.row("COLUMN1", "success")));
            case "MPIN":
                if (db.update("UPDATE MB_USERDEVICE SET MPIN = ? WHERE USERID = ? AND IMEINO = ? AND MPIN = ?",
                        pin(request.get("P_NewMPIN")), user, request.get("P_IMEINO"), pin(request.get("P_OldMPIN"))) == 0) {
                    return Reply.error("Current M-PIN is incorrect");
                }
                return Reply.tables(Reply.rows(Reply.row("RESULT", "1001", "MESSAGE", "success")));
            default:
                return Reply.error("Invalid Action " + request.get("P_Action"));
        }
    }

    /** The login profile row: every column LoginService.FN_ReadJsonData reads, RESULT 1001. */
    private static List<Map<String, String>> profile(Db db, String user) throws SQLException {
        return db.query("SELECT '1001' AS RESULT, U.USERID, U.EMPDEDUCTIONAPPL, U.USERNAME, U.COMPANY, U.EMPROLE, U.DESIGNATION,"
                + " U.DEPARTMENT, U.PAYTOID, U.FAVOURINGNAME, FORMATDATETIME(CURRENT_TIMESTAMP, 'dd/MM/yyyy HH:mm:ss') AS SYSTEMDATE,"
                + " U.LOCSHORTCD, U.ACCOUNTNO, U.IFSCCODE, U.BANKNAME, U.MOBIACCESSFLAG, C.MOBIVERSION, C.MOBIDOWNURL,"
                + " U.PASSWORDCHANGE1STLOGIN, COALESCE(A.APPROVALCOUNT, 0) AS APPROVALCOUNT,"
                + " 'EMPAD|' || COALESCE(S.ADVANCEAMT, 0) || ',EMPTR|' || COALESCE(S.BOOKINGAMT, 0)"
                + " || ',EMP|' || COALESCE(S.REIMBURSEMENTAMT, 0) AS EMPSUMMARY,"
                + " U.MOBILEFLAG, U.EMAILFLG, C.ADVMOBDOC, C.ADVSCANATTACHED, C.INITIALSCANATTACHED, C.INITIALMOBDOC,"
                + " C.ADVEXPSUBCATEGORYSHRTDESCR, U.UNSETTLEADVFLG, C.NOTIFI_TYPE, C.NOTIFI_INTERHOUR, C.NOTIFI_INTERMIN,"
                + " C.DASHLIMIT, C.DEDUCTIONCOMPANY, C.NOTIFYCOMPANYAPPLI, C.EMPGSTAPPLICABLE, U.PAIDBYCOMPANY"
                + " FROM MB_USER U JOIN MB_COMPANY C ON C.COMPANY = U.COMPANY"
                + " LEFT JOIN MB_EMPSUMMARY S ON S.USERID = U.USERID LEFT JOIN MB_APPROVALCOUNT A ON A.USERID = U.USERID"
                + " WHERE U.USERID = ?", user);
    }

    /** The user whose pending OTP this is: the user named in the call, else the token's (given with MOTP), else the OTP's own. */
    private static String otpUser(Request request, String otp) throws SQLException {
        Db db = request.db();
        String user = userId(db, request.get("P_userId"));
        if (user == null) {
            user = request.tokenUser();
        }
        if (user != null) {
            return db.value("SELECT USERID FROM MB_OTP WHERE USERID = ? AND OTP = ? AND USED = 'N'", user, otp);
        }
        return db.value("SELECT USERID FROM MB_OTP WHERE OTP = ? AND USED = 'N'", otp);
    }

    /** The user id as stored, for an id typed in any case; null when there is no such user. */
    private static String userId(Db db, String id) throws SQLException {
        return db.value("SELECT USERID FROM MB_USER WHERE UPPER(USERID) = UPPER(?)", id.trim());
    }

    /** A PIN or OTP the app may send as a number (leading zeros lost): four digits again. */
    private static String pin(String value) {
        String pin = value.trim();
        while (!pin.isEmpty() && pin.length() < 4) {
            pin = "0" + pin;
        }
        return pin;
    }

    private static String masked(String mobile) {
        return mobile.length() > 4 ? "XXXXXX" + mobile.substring(mobile.length() - 4) : mobile;
    }

    private static void sendSms(Db db, String user, String mobile, String message) throws SQLException {
        db.update("INSERT INTO MB_SMSOUTBOX (USERID, MOBILENO, MESSAGE, SENTTIME) VALUES (?, ?, ?, CURRENT_TIMESTAMP)", user, mobile, message);
    }
}
