// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes the output
// SoapObject as a SOAP 1.1 request and reads the reply into SoapObject / SoapPrimitive trees
// (an element with child elements becomes a SoapObject, text a SoapPrimitive, an empty element
// an empty SoapObject that prints "anyType{}").
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Parameters are written in the method's namespace, as .NET services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the reply's body element (for .NET: the MethodResult). */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    @Override
    public void write(Writer w) throws IOException {
        w.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        w.write("<v:Envelope xmlns:i=\"" + XSI + "\" xmlns:d=\"" + XSD + "\" xmlns:v=\"" + ENV + "\">");
        // The Header is always written empty; ksoap2 writes any headerOut elements into it.
        w.write("<v:Header /><v:Body>");
        SoapObject request = (SoapObject) bodyOut;
        if (dotNet) {
            w.write("<" + request.name + " xmlns=\"" + escape(request.namespace) + "\">");
            writeProperties(w, request);
            w.write("</" + request.name + ">");
        } else {
            w.write("<n0:" + request.name + " xmlns:n0=\"" + escape(request.namespace) + "\">");
            writeProperties(w, request);
            w.write("</n0:" + request.name + ">");
        }
        w.write("</v:Body></v:Envelope>");
    }

    private void writeProperties(Writer w, SoapObject object) throws IOException {
        for (int i = 0; i < object.names.size(); i++) {
            String name = object.names.get(i);
            Object value = object.values.get(i);
            if (value == null) {
                w.write("<" + name + " i:nil=\"true\" />");
            } else if (value instanceof SoapObject) {
                w.write("<" + name + ">");
                writeProperties(w, (SoapObject) value);
                w.write("</" + name + ">");
            } else {
                // Values go out without an i:type attribute; ksoap2 adds one to each unless
                // implicitTypes is set.
                w.write("<" + name + ">" + escape(value.toString()) + "</" + name + ">");
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void parse(InputStream in) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Malformed SOAP reply: " + e.getMessage(), e);
        }
        Element body = firstChild(envelope, "Body");
        Element content = body == null ? null : firstChild(body, null);
        if (content == null) {
            throw new IOException("SOAP reply without a body element");
        }
        if (ENV.equals(content.getNamespaceURI()) && "Fault".equals(content.getLocalName())) {
            bodyIn = new SoapFault(text(firstChild(content, "faultcode")), text(firstChild(content, "faultstring")));
        } else {
            bodyIn = read(content);
        }
    }

    private static Object read(Element element) {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        if (firstChild(element, null) == null) {
            String text = element.getTextContent();
            return text.isEmpty() ? new SoapObject(element.getNamespaceURI(), "anyType") : new SoapPrimitive(text);
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), "anyType");
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                object.addProperty(n.getLocalName(), read((Element) n));
            }
        }
        return object;
    }

    /** The first child element with the given local name (any name when null). */
    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element element) {
        return element == null ? null : element.getTextContent();
    }
}
