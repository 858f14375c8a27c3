/* The backend stand-in (stubs/mbservice), for running the app here: the shapes of its replies, a
   serialised DataSet {"TABLE0":[{...}],"TABLE1":[...]} and the error row RESULT 1002 + MESSAGE. */
package com.eldenex.mbservice;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Reply {
    private Reply() {
    }

    /** A refusal of the call: the JSON reply becomes {"TABLE0":[{"RESULT":"1002","MESSAGE":message}]}. */
    public static final class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** {"TABLE0":[rows of the first],"TABLE1":[rows of the second],...}. */
    @SafeVarargs
    public static JsonObject tables(List<Map<String, String>>... tables) {
        JsonObject reply = new JsonObject();
        for (int i = 0; i < tables.length; i++) {
            JsonArray array = new JsonArray();
            for (Map<String, String> row : tables[i]) {
                JsonObject object = new JsonObject();
                row.forEach(object::addProperty);
                array.add(object);
            }
            reply.add("TABLE" + i, array);
        }
        return reply;
    }

    /** {"TABLE0":[{"RESULT":"1002","MESSAGE":message}]}. */
    public static JsonObject error(String message) {
        return tables(rows(row("RESULT", "1002", "MESSAGE", message)));
    }

    /** One row from names and values in turn: row("RESULT", "1001", "MESSAGE", "...") */
    public static Map<String, String> row(String... namesAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            row.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    /** A lookup list as MB_HelpMaster answers it: TABLE0 the rows with their columns renamed COL0, COL1, ...
        in order, TABLE1 each column's HEADERNAME (the titles given) and FIELDNAME; no rows is "No Record Found...". */
    public static JsonObject help(List<Map<String, String>> rows, String... headers) {
        List<Map<String, String>> named = new java.util.ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, String> cols = new LinkedHashMap<>();
            for (String value : row.values()) {
                cols.put("COL" + cols.size(), value);
            }
            named.add(cols);
        }
        List<Map<String, String>> columns = new java.util.ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            columns.add(row("HEADERNAME", headers[i], "FIELDNAME", "COL" + i));
        }
        return rows.isEmpty() ? tables(rows(row("RESULT", "1002", "MESSAGE", "No Record Found...")), columns)
                : tables(named, columns);
    }

    @SafeVarargs
    public static List<Map<String, String>> rows(Map<String, String>... rows) {
        return Arrays.asList(rows);
    }
}
