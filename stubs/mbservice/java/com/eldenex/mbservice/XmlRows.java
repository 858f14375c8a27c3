/* The backend stand-in (stubs/mbservice), for running the app here: the XML the app packs into one
   request parameter (<Dataset><Table>...</Table></Dataset> grids, lookup filters), read as rows of
   child-element texts; and the money and date formats the app writes and reads. */
package com.eldenex.mbservice;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class XmlRows {
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d/M/uuuu");
    private static final DateTimeFormatter YEAR_FIRST = DateTimeFormatter.ofPattern("uuuu/M/d");

    private XmlRows() {
    }

    /** Every element of that name in the XML (at any depth), in document order; none for blank XML. */
    static List<Element> elements(String xml, String tag) throws Exception {
        List<Element> found = new ArrayList<>();
        if (xml == null || xml.trim().isEmpty()) {
            return found;
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        if (root.getTagName().equals(tag)) {
            found.add(root);
        }
        NodeList list = root.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            found.add((Element) list.item(i));
        }
        return found;
    }

    /** The texts of an element's child elements by name, e.g. {UtilityId=..., Amount=...}. */
    static Map<String, String> fields(Element element) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                fields.put(((Element) child).getTagName(), child.getTextContent().trim());
            }
        }
        return fields;
    }

    /** The rows of a grid: the fields of every element of that name. */
    static List<Map<String, String>> rows(String xml, String tag) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Element element : elements(xml, tag)) {
            rows.add(fields(element));
        }
        return rows;
    }

    /** A field, "" when absent. */
    static String get(Map<String, String> row, String name) {
        String value = row.get(name);
        return value == null ? "" : value;
    }

    /** An amount as the app writes it ("1180", "1180.0", "1,180.00"); blank is zero. */
    static BigDecimal money(String text) {
        String plain = text == null ? "" : text.replace(",", "").trim();
        if (plain.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(plain).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Reply.Refusal("Invalid amount " + text);
        }
    }

    /** An amount as the app reads it: two decimals. */
    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A date as the app writes it (dd/MM/yyyy, or yyyy/MM/dd as the student form sends a birth date), or null when blank;
        a date the app could not have written is refused. */
    static Date date(String text, String what) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String day = text.trim().split(" ")[0];
        try {
            return Date.valueOf(LocalDate.parse(day, day.indexOf('/') == 4 ? YEAR_FIRST : APP_DATE));
        } catch (DateTimeParseException e) {
            throw new Reply.Refusal("Invalid " + what + " " + text);
        }
    }

    /** A lookup filter value: the app's "abc%" (or "%") as a LIKE pattern, upper-cased. */
    static String like(String value) {
        String pattern = value == null ? "" : value.trim().toUpperCase(Locale.ROOT);
        return pattern.endsWith("%") ? pattern : pattern + "%";
    }

    /** The filter of a MB_HelpMaster lookup (pValue, ParamStr1..6, FltrColumn) from its P_strXML. */
    static Map<String, String> lookup(Request request) throws Exception {
        List<Map<String, String>> rows = rows(request.get("P_strXML"), "Table");
        return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
    }
}
