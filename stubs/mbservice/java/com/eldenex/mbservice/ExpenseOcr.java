/* The backend stand-in (stubs/mbservice), for running the app here: ocr.aspx, which reads a scanned bill
   that dialog.OCR posts (multipart: value = "<sub-category>,<unit>,<user>", uploadedfile) and answers, in
   the app's cipher, the reimbursement it prefills (TABLE0 header, TABLE1 the line, TABLE2 advances,
   TABLE3 payment). What it reads of the bill is what the picture itself gives: its size in pixels, kept
   with the line's remarks and in EXP_OCRSCAN; a file that is not a picture is refused. */
package com.eldenex.mbservice;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

final class ExpenseOcr {
    private ExpenseOcr() {
    }

    static void register(MBServiceServer server) {
        server.page("ocr.aspx", ExpenseOcr::serve);
    }

    static void serve(HttpExchange exchange, MBServiceServer server) throws Exception {
        JsonObject reply;
        try {
            reply = read(server.db(), MBServiceServer.multipart(exchange));
        } catch (Reply.Refusal refusal) {
            reply = Reply.error(refusal.getMessage());
        }
        MBServiceServer.send(exchange, 200, "text/plain; charset=utf-8", server.encrypt(reply));
    }

    /** Reads the bill for the user and sub-category of "value" and builds the reimbursement it prefills. */
    static JsonObject read(Db db, Map<String, byte[]> parts) throws Exception {
        byte[] value = parts.get("value");
        byte[] file = parts.get("uploadedfile");
        if (value == null || file == null || file.length == 0) {
            throw new Reply.Refusal("The bill was not received");
        }
        String[] fields = new String(value, StandardCharsets.UTF_8).trim().split(",");
        if (fields.length < 3) {
            throw new Reply.Refusal("Select the expense and the bill");
        }
        String category = fields[0].trim().toUpperCase(Locale.ROOT);
        String unit = fields[1].trim();
        Map<String, String> user = db.first("SELECT * FROM MB_USER WHERE UPPER(USERID) = UPPER(?)", fields[2].trim());
        Map<String, String> sub = db.first("SELECT S.*, COALESCE(P.DESCR, '') AS PURPOSEDESC FROM EXP_SUBCATEGORY S"
                + " LEFT JOIN EXP_PURPOSE P ON P.SHRTDESCR = S.EXPPURPOSE WHERE S.SHRTDESCR = ? AND S.VOUCHERTYPE = 'EMP'", category);
        if (user == null || sub == null) {
            throw new Reply.Refusal("Select the expense the bill is for");
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        if (image == null) {
            throw new Reply.Refusal("The bill could not be read. Scan it as a picture");
        }
        String fileName = new String(parts.getOrDefault("uploadedfile#filename", "bill".getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        db.update("INSERT INTO EXP_OCRSCAN (USERID, EXPSUBCATEGORY, FILENAME, FILESIZE, WIDTH, HEIGHT, SCANTIME)"
                + " VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", user.get("USERID"), category, fileName, file.length,
                image.getWidth(), image.getHeight());

        LocalDate today = LocalDate.now();
        String day = today.format(ExpenseMethods.DMY);
        String limit = sub.get("LIMITAPP").equals("Y")
                ? XmlRows.text(ExpenseMethods.monthlyBalance(db, user.get("USERID"), sub, today, 0)) : "0.00";
        Map<String, String> line = ExpenseMethods.line(Reply.row("EXPSUBCATEGORY", category, "EXPSUBCATEGORYDESC", sub.get("DESCR"),
                "COSTCENTER", unit, "EXPPURPOSE", sub.get("EXPPURPOSE"), "EXPPURPOSEDESC", sub.get("PURPOSEDESC"),
                "STARTDATE", day, "ENDDATE", day, "LIMITAMT", limit, "INVOICENO", fileName,
                "REMARKS", "Bill " + fileName + " scanned, " + image.getWidth() + " x " + image.getHeight() + " px"), sub, "EMP");
        Map<String, String> header = Reply.row("TRMANDATETORY", "N", "HPAIDBYCOMP", "0.00", "VOUCHERDT", day, "PENDINGFORDOC", "",
                "TOURSTARTDATE", "", "TOURENDDATE", "", "TOURSTARTTIME", "", "TOURENDTIME", "", "TOTALAMT", "0.00",
                "ADVANCEADJAMT", "0.00", "CREDITCARDADJAMT", "0.00", "NETPAYBLE", "0.00", "STATUS", "", "ADVANCEREQ", "N",
                "TRNO", "", "PK_ID", "0", "REVISED", "N", "REVISION", "N", "REMARK", "", "TRLPURPOS", "", "GSTAMT", "0.00");
        Map<String, String> payment = Reply.row("PAYTOID", user.get("PAYTOID"), "PAYPKID", "0", "AMOUNT", "0.00",
                "FAVOURINGNAME", user.get("FAVOURINGNAME"), "PAYMODE", "NEFT", "ACCOUNTNO", user.get("ACCOUNTNO"),
                "IFSCCODE", user.get("IFSCCODE"), "BANKNAME", user.get("BANKNAME"), "PRINTLOCATION", "", "PAYABLELOCATION", "",
                "INSTRNO", "", "INSTRDATE", "", "PAYMODEDESCR", "NEFT");
        List<Map<String, String>> advances = ExpenseMethods.openAdvances(db, user.get("USERID"));
        return Reply.tables(Reply.rows(header), Reply.rows(line), advances, Reply.rows(payment));
    }
}
