/* The backend stand-in (stubs/mbservice), for running the app here: SOAP 1.1 as the app's ksoap2 callers
   speak it. Reads <Method xmlns="http://tempuri.org/"><P_...>value</P_...></Method> from the body and
   answers with a .NET DataSet (xs:schema + diffgr:diffgram/NewDataSet/Table rows). */
package com.eldenex.mbservice;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class Soap {
    static final String NAMESPACE = "http://tempuri.org/";

    private Soap() {
    }

    /** The call's element in the SOAP body (its local name is the method). */
    static Element call(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        Element bodyElement = firstChild(document.getDocumentElement(), "Body");
        if (bodyElement == null) {
            throw new IllegalArgumentException("no SOAP Body");
        }
        Element call = firstChild(bodyElement, null);
        if (call == null) {
            throw new IllegalArgumentException("empty SOAP Body");
        }
        return call;
    }

    /** The simple child elements of the call: name -> text. */
    static Map<String, String> params(Element call) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Node node = call.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                params.put(node.getLocalName(), node.getTextContent());
            }
        }
        return params;
    }

    /** The reply envelope: <MethodResponse><MethodResult> a DataSet of one table "Table" </MethodResult>. */
    static String dataSet(String method, List<Map<String, String>> rows) {
        Set<String> columns = new LinkedHashSet<>();
        rows.forEach(row -> columns.addAll(row.keySet()));
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
           .append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"")
           .append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">")
           .append("<soap:Body><").append(method).append("Response xmlns=\"").append(NAMESPACE).append("\">")
           .append("<").append(method).append("Result>")
           .append("<xs:schema id=\"NewDataSet\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"")
           .append(" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">")
           .append("<xs:element name=\"NewDataSet\" msdata:IsDataSet=\"true\" msdata:UseCurrentLocale=\"true\">")
           .append("<xs:complexType><xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">")
           .append("<xs:element name=\"Table\"><xs:complexType><xs:sequence>");
        for (String column : columns) {
            // Every column is declared here as xs:string, so any reader of this schema sees only
            // text. A .NET DataSet schema gives each column its own type instead, such as xs:int,
            // xs:decimal or xs:dateTime.
            xml.append("<xs:element name=\"").append(column).append("\" type=\"xs:string\" minOccurs=\"0\" />");
        }
        xml.append("</xs:sequence></xs:complexType></xs:element>")
           .append("</xs:choice></xs:complexType></xs:element></xs:schema>")
           .append("<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\"")
           .append(" xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">");
        if (!rows.isEmpty()) {
            xml.append("<NewDataSet xmlns=\"\">");
            for (int i = 0; i < rows.size(); i++) {
                xml.append("<Table diffgr:id=\"Table").append(i + 1).append("\" msdata:rowOrder=\"").append(i).append("\">");
                for (Map.Entry<String, String> cell : rows.get(i).entrySet()) {
                    if (cell.getValue().isEmpty()) {
                        xml.append("<").append(cell.getKey()).append(" />");
                    } else {
                        xml.append("<").append(cell.getKey()).append(">").append(escape(cell.getValue()))
                           .append("</").append(cell.getKey()).append(">");
                    }
                }
                xml.append("</Table>");
            }
            xml.append("</NewDataSet>");
        }
        xml.append("</diffgr:diffgram>")
           .append("</").append(method).append("Result></").append(method).append("Response></soap:Body></soap:Envelope>");
        return xml.toString();
    }

    /** A SOAP fault, as the server answers a call it cannot serve. */
    static String fault(String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Server</faultcode><faultstring>" + escape(message) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>";
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
