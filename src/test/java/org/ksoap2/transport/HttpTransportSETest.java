/*
 * Runs HttpTransportSE against a local HttpServer that imitates a .NET SOAP service. The test
 * posts an FN_VoucherStatus request, the server echoes each parameter back as one row of a DataSet
 * diffgram, and the test reads the rows through SoapObject. An empty P_VoucherNo makes the server
 * leave the DataSet out. A mismatched SOAPAction makes it answer 500 with a soap:Fault, which
 * getResponse then throws. The server runs on a free port and is started and stopped around each
 * test.
 */
package org.ksoap2.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/** The SOAP calls as the app makes them (VoucherStatus.fn_voucherStatus), against a local .NET-style service. */
public class HttpTransportSETest {

    private static final String NS = "http://tempuri.org/";
    private HttpServer server;
    private String url;

    @Before
    public void startService() throws IOException {
        // Port 0 lets the system pick a free port; the URL is built afterwards from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mobileservice/MBService.asmx/", this::answer);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/mobileservice/MBService.asmx/";
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Answers one Table row per posted parameter (ACTION = its name, REMARKS = its value, USERID empty). */
    private void answer(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // The parser is namespace-aware so that Body can be found by the SOAP envelope
            // namespace and the parameters checked against NS.
            Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getDocumentElement().getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
            Element method = firstElement(body.getFirstChild());
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            // The server refuses a request that is not a POST, is not text/xml, or whose
            // SOAPAction is not NS plus the method's local name. With SOAPAction NS + FN_Other
            // against method FN_VoucherStatus, it answers with the 500 fault below.
            if (!"POST".equals(exchange.getRequestMethod())
                    || !exchange.getRequestHeaders().getFirst("Content-Type").startsWith("text/xml")
                    || !(NS + method.getLocalName()).equals(action)) {
                throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
            }
            StringBuilder rows = new StringBuilder();
            boolean noVoucher = false;
            for (Element p = firstElement(method.getFirstChild()); p != null; p = firstElement(p.getNextSibling())) {
                if (!NS.equals(p.getNamespaceURI())) throw new IllegalArgumentException("parameter outside " + NS);
                // Set once any P_VoucherNo is empty; the rows are still built but left out of the
                // reply.
                noVoucher |= p.getLocalName().equals("P_VoucherNo") && p.getTextContent().isEmpty();
                // The id suffix is the builder's length before this row, so the first row is
                // Table0. Only & and < are escaped, so A&B <Ltd> is sent as A&amp;B &lt;Ltd> and
                // parses back unchanged.
                rows.append("<Table diffgr:id=\"Table").append(rows.length()).append("\" msdata:rowOrder=\"0\"><ACTION>")
                        .append(p.getLocalName()).append("</ACTION><USERID /><REMARKS>")
                        .append(p.getTextContent().replace("&", "&amp;").replace("<", "&lt;")).append("</REMARKS></Table>\n");
            }
            String name = method.getLocalName();
            // The result holds a schema element and then a diffgram, so the client sees two
            // properties.
            reply = "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>\n"
                    + "<xs:schema id=\"NewDataSet\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">"
                    + "<xs:element name=\"NewDataSet\" msdata:IsDataSet=\"true\" /></xs:schema>\n"
                    + "<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\" xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
                    + (noVoucher ? "" : "\n<NewDataSet xmlns=\"\">\n" + rows + "</NewDataSet>\n")
                    + "</diffgr:diffgram>\n</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            // Any failure above, parse errors included, becomes a soap:Client fault with status
            // 500.
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + e.getMessage() + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SoapEnvelope.ENV + "\">"
                + "<soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Skips non-element nodes, starting at n itself; gives null when no element is left.
     */
    private static Element firstElement(Node n) {
        while (n != null && !(n instanceof Element)) n = n.getNextSibling();
        return (Element) n;
    }

    private SoapSerializationEnvelope callVoucherStatus(String soapAction, String voucherNo) throws IOException {
        SoapObject request = new SoapObject(NS, "FN_VoucherStatus");
        request.addProperty("P_unit", "U01");
        request.addProperty("P_company", "A&B <Ltd>");
        request.addProperty("P_VoucherNo", voucherNo);
        request.addProperty("P_VoucherType", "EXP");
        request.addProperty("P_UserId", "EMP01");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        new HttpTransportSE(url).call(soapAction, envelope);
        return envelope;
    }

    @Test
    public void postsTheParametersAndReadsTheDataSetRows() throws IOException {
        SoapObject result = (SoapObject) callVoucherStatus(NS + "FN_VoucherStatus", "V-17").getResponse();
        assertEquals(2, result.getPropertyCount()); // schema, diffgram
        // Property 1 is the diffgram; its property 0 is NewDataSet, whose five Tables match the
        // five parameters added.
        SoapObject table = (SoapObject) ((SoapObject) result.getProperty(1)).getProperty(0);
        assertEquals(5, table.getPropertyCount());
        // Row 1 comes from the second parameter added, P_company, and property 0 of a row is
        // ACTION.
        SoapObject row = (SoapObject) table.getProperty(1);
        assertEquals("P_company", row.getProperty(0).toString());
        assertEquals("A&B <Ltd>", row.getProperty("REMARKS").toString());
        assertEquals("anyType{}", row.getProperty("USERID").toString());
        assertEquals("V-17", ((SoapObject) table.getProperty(2)).getProperty("REMARKS").toString());
    }

    @Test
    public void anEmptyDataSetHasNoTables() throws IOException {
        // An empty voucher number makes the server drop NewDataSet, leaving the diffgram with no
        // properties.
        SoapObject result = (SoapObject) callVoucherStatus(NS + "FN_VoucherStatus", "").getResponse();
        assertEquals(0, ((SoapObject) result.getProperty(1)).getPropertyCount());
    }

    @Test
    public void aFaultReplyIsThrownByGetResponse() throws IOException {
        // call returns normally on the 500 fault; the fault stays in the envelope and is thrown by
        // getResponse.
        SoapSerializationEnvelope envelope = callVoucherStatus(NS + "FN_Other", "V-17");
        try {
            envelope.getResponse();
            fail("fault expected");
        } catch (SoapFault fault) {
            assertEquals("soap:Client", fault.faultcode);
        }
    }
}
