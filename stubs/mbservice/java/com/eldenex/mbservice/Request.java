/* The backend stand-in (stubs/mbservice), for running the app here: one call's parameters (the keys
   of the app's JSON, or the child elements of a SOAP call), the database, and the session's user. */
package com.eldenex.mbservice;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;

public final class Request {
    static final String SESSION_EXPIRED = "Session expired. Please login again";

    private final String method;
    private final Map<String, String> params;
    private final Db db;

    Request(String method, Map<String, String> params, Db db) {
        this.method = method;
        this.params = params;
        this.db = db;
    }

    public String method() {
        return method;
    }

    /** A parameter by name, the case of its letters ignored (callers send both P_userId and P_UserId); "" when absent. */
    public String get(String name) {
        String value = params.get(name);
        if (value == null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return "";
        }
        return value;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public Db db() {
        return db;
    }

    /** The session token the app appends to every call once MBToken gave it one (P_Tokenid). */
    public String token() {
        return get("P_Tokenid");
    }

    /** The user of this call's token, or null when the token is missing, unknown or logged out. */
    public String tokenUser() throws SQLException {
        String token = token();
        if (token.isEmpty()) {
            return null;
        }
        return db.value("SELECT USERID FROM MB_TOKEN WHERE TOKEN = ? AND LOGOUTTIME IS NULL", token);
    }

    /** The user of this call's token; a call without a live token is refused with "Session expired". */
    public String user() throws SQLException {
        String user = tokenUser();
        if (user == null) {
            throw new Reply.Refusal(SESSION_EXPIRED);
        }
        return user;
    }
}
