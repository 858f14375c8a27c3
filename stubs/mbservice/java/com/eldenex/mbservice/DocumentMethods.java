/* The backend stand-in (stubs/mbservice), for running the app here: the documents of vouchers (the
   pending-document screen, a voucher's document list, the upload and download pages) and the mails with
   bills the mail server passes on, with their attachments. */
package com.eldenex.mbservice;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

final class DocumentMethods {
    private static final String FILE_COLUMNS = "PK_ID, VOUCHERPKID, VOUCHERID, FILENAME, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID";

    private DocumentMethods() {
    }

    static void register(MBServiceServer server) {
        server.json("FN_UploadDocForVoucher", DocumentMethods::uploadDocForVoucher);
        server.json("FN_DocScan", DocumentMethods::docScan);
        server.json("MB_HelpMaster", "Expense_DocvoucherNo", DocumentMethods::docVoucherNo);
        server.json("ReadMailAttachment", DocumentMethods::readMail);
        server.page("ReadMailAttachment.aspx", (exchange, s) -> s.serveJson(exchange, "ReadMailAttachment"));
        server.page("UploadFile.aspx", DocumentMethods::uploadFile);
        server.page("Downloadfile.aspx", DocumentMethods::downloadFile);
        server.page("MailAttchmentsdawnload.aspx", DocumentMethods::mailAttachment);
    }

    /** FN_UploadDocForVoucher "aa": a voucher of the user pending for documents; TABLE0 its expense lines
        that want a document, TABLE1 the documents it already has. */
    static JsonObject uploadDocForVoucher(Request request) throws SQLException {
        Db db = request.db();
        String user = request.user();
        if (!request.get("P_Action").equalsIgnoreCase("aa")) {
            return Reply.error("Invalid Action " + request.get("P_Action"));
        }
        String voucherNo = request.get("P_VoucherNo").trim();
        Map<String, String> voucher = db.first("SELECT PK_ID, STATUS FROM VOUCHER WHERE VOUCHERNO = ? AND USERID = ?", voucherNo, user);
        if (voucher == null) {
            return Reply.error("Voucher No. " + voucherNo + " not found");
        }
        if (!voucher.get("STATUS").equals("P")) {
            return Reply.error("Voucher No. " + voucherNo + " is not pending for documents");
        }
        List<Map<String, String>> lines = db.query("SELECT EXPSUBCATEGORYDESCR, EXPSUBCATEGORYSHRTDESCR, HDNDOCNAME,"
                + " FORMATDATETIME(STARTDATE, 'dd/MM/yyyy') AS STARTDATE, FORMATDATETIME(ENDDATE, 'dd/MM/yyyy') AS ENDDATE, INVOICENO"
                + " FROM VOUCHERDOCLINE WHERE VOUCHERPK = ? ORDER BY SLNO", voucher.get("PK_ID"));
        // the lines of a voucher booked on the expense screens whose sub-category wants a bill (EXP_SUBCATEGORY.SCANATTACHED)
        lines.addAll(db.query("SELECT L.EXPSUBCATEGORYDESC AS EXPSUBCATEGORYDESCR, L.EXPSUBCATEGORY AS EXPSUBCATEGORYSHRTDESCR,"
                + " S.MOBDOC AS HDNDOCNAME, L.STARTDATE, L.ENDDATE, L.INVOICENO FROM EXP_VOUCHERLINE L"
                + " JOIN EXP_SUBCATEGORY S ON S.SHRTDESCR = L.EXPSUBCATEGORY WHERE L.VOUCHERPK = ? AND S.SCANATTACHED = 'Y' ORDER BY L.PK_ID",
                voucher.get("PK_ID")));
        if (lines.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(lines, db.query("SELECT " + FILE_COLUMNS + " FROM VOUCHERFILE WHERE VOUCHERID = ? ORDER BY PK_ID", voucherNo));
    }

    /** FN_DocScan "V": the documents attached to a voucher, proposal or application (P_AttachToValue);
        none is TABLE0 empty and TABLE1 the 1002 row. */
    static JsonObject docScan(Request request) throws SQLException {
        request.user();
        if (!request.get("P_action").equalsIgnoreCase("V")) {
            return Reply.error("Invalid Action " + request.get("P_action"));
        }
        List<Map<String, String>> files = request.db().query("SELECT " + FILE_COLUMNS + " FROM VOUCHERFILE WHERE VOUCHERID = ? ORDER BY PK_ID",
                request.get("P_AttachToValue").trim());
        if (files.isEmpty()) {
            return Reply.tables(files, Reply.rows(Reply.row("RESULT", "1002", "MESSAGE", "No Records Found")));
        }
        return Reply.tables(files);
    }

    /** Lookup Expense_DocvoucherNo: the user's vouchers pending for documents whose number is like pValue. */
    static JsonObject docVoucherNo(Request request) throws SQLException {
        String user = request.user();
        String like = xmlValue(request.get("P_strXML"), "pValue");
        return Reply.help(request.db().query("SELECT V.VOUCHERNO, FORMATDATETIME(V.VOUCHERDATE, 'dd/MM/yyyy') AS VOUCHERDATE,"
                + " V.VOUCHERAMT, V.STATUS, COALESCE(B.DESCR, V.VOUCHERTYPE) AS TYPENAME, COALESCE(B.CODE, V.VOUCHERTYPE) AS TYPECODE"
                + " FROM VOUCHER V LEFT JOIN APPROVALBUCKET B ON B.VOUCHERTYPE = V.VOUCHERTYPE"
                + " WHERE V.USERID = ? AND V.STATUS = 'P' AND V.VOUCHERNO LIKE ?"
                + " ORDER BY V.VOUCHERDATE DESC, V.VOUCHERNO", user, like.isEmpty() ? "%" : like),
                "Voucher No", "Voucher Date", "Amount", "hdnStatus", "Voucher Type", "hdnVoucherType");
    }

    /** ReadMailAttachment.aspx (the app's encrypted envelope): the user's mails, newest first, each with
        its attachments' file names joined by commas; none is the 1002 "No Records Found" row. */
    static JsonObject readMail(Request request) throws SQLException {
        String user = request.user();
        List<Map<String, String>> mails = request.db().query("SELECT M.MAILFROM, M.SUBJECT,"
                + " FORMATDATETIME(M.RECEIVEDDATE, 'dd/MM/yyyy HH:mm:ssXXX') AS RECEIVEDDATE, M.BODYTEXT, M.CONTENTTYPE, M.MESSAGEID,"
                + " COALESCE((SELECT LISTAGG(A.FILENAME, ',') WITHIN GROUP (ORDER BY A.FILENAME) FROM MB_MAILATTACHMENT A"
                + " WHERE A.MESSAGEID = M.MESSAGEID), '') AS ATTACHMENTS"
                + " FROM MB_MAIL M WHERE M.USERID = ? ORDER BY M.RECEIVEDDATE DESC", user);
        if (mails.isEmpty()) {
            return Reply.error("No Records Found");
        }
        return Reply.tables(mails);
    }

    /** UploadFile.aspx: a multipart POST of one document (parts vouchertype, value =
        "VoucherPkId,VoucherId,FileName,FilePath,FileExtension,DocCate,DocName,UserId", uploadedfile), stored
        against its voucher (the same file name again replaces it); the reply's Code 1001 or 1002 and Message. */
    static void uploadFile(HttpExchange exchange, MBServiceServer server) throws Exception {
        Map<String, byte[]> parts = MBServiceServer.multipart(exchange);
        String[] value = new String(parts.getOrDefault("value", new byte[0]), StandardCharsets.UTF_8).split(",", -1);
        byte[] content = parts.get("uploadedfile");
        if (value.length != 8 || value[1].trim().isEmpty() || value[2].trim().isEmpty()) {
            sendResult(exchange, "1002", "Invalid document details");
            return;
        }
        if (content == null || content.length == 0) {
            sendResult(exchange, "1002", "The file " + value[2] + " is empty");
            return;
        }
        Db db = server.db();
        String voucherNo = value[1].trim();
        String voucherPk = db.value("SELECT PK_ID FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo);
        if (voucherPk == null) {
            voucherPk = value[0].trim().isEmpty() ? "0" : value[0].trim();
        }
        Object[] fields = {voucherPk, value[3], value[4], value[5], value[6], value[7], content, voucherNo, value[2]};
        if (db.update("UPDATE VOUCHERFILE SET VOUCHERPKID = ?, FILEPATH = ?, FILEEXTENSION = ?, DOCCATEGORY = ?, DOCNAME = ?,"
                + " USERID = ?, CONTENT = ? WHERE VOUCHERID = ? AND FILENAME = ?", fields) == 0) {
            db.update("INSERT INTO VOUCHERFILE (VOUCHERPKID, FILEPATH, FILEEXTENSION, DOCCATEGORY, DOCNAME, USERID, CONTENT,"
                    + " VOUCHERID, FILENAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", fields);
        }
        sendResult(exchange, "1001", "File " + value[2] + " uploaded");
    }

    /** Downloadfile.aspx?ImageID=<VOUCHERFILE.PK_ID>: the stored file. */
    static void downloadFile(HttpExchange exchange, MBServiceServer server) throws Exception {
        String id = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.toLowerCase(Locale.ROOT).startsWith("imageid=")) {
                id = URLDecoder.decode(pair.substring("imageid=".length()), StandardCharsets.UTF_8).trim();
            }
        }
        sendFile(exchange, server.db(), "SELECT FILENAME, CONTENT FROM VOUCHERFILE WHERE CAST(PK_ID AS VARCHAR) = ?", id);
    }

    /** MailAttchmentsdawnload.aspx?FromDrive,<file name>: a mail attachment as the mail server stored it. */
    static void mailAttachment(HttpExchange exchange, MBServiceServer server) throws Exception {
        String query = exchange.getRequestURI().getQuery();
        String name = query == null || !query.startsWith("FromDrive,") ? "" : query.substring("FromDrive,".length());
        sendFile(exchange, server.db(), "SELECT FILENAME, CONTENT FROM MB_MAILATTACHMENT WHERE FILENAME = ?", name);
    }

    private static void sendFile(HttpExchange exchange, Db db, String sql, String key) throws IOException, SQLException {
        try (PreparedStatement statement = db.connection().prepareStatement(sql)) {
            statement.setString(1, key);
            try (ResultSet file = statement.executeQuery()) {
                if (!file.next()) {
                    MBServiceServer.send(exchange, 404, "text/plain; charset=utf-8", "File not found");
                    return;
                }
                String name = file.getString("FILENAME");
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
                MBServiceServer.send(exchange, 200, contentType(name), file.getBytes("CONTENT"));
            }
        }
    }

    private static String contentType(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static void sendResult(HttpExchange exchange, String code, String message) throws IOException {
        MBServiceServer.send(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><Result><Code>" + code
                + "</Code><Message>" + message.replace("&", "&amp;").replace("<", "&lt;") + "</Message></Result>");
    }

    /** The text of <name>...</name> in a lookup's P_strXML, "" when absent. */
    private static String xmlValue(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : "";
    }
}
