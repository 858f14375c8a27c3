// Stand-in for ksoap2's org.ksoap2.SoapEnvelope (no registry serves ksoap2 here): the SOAP 1.1
// envelope that a transport writes out and reads back.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public int version;
    public Object bodyOut;
    public Object bodyIn;

    /**
     * Stores version only; ksoap2 also sets namespaces from it.
     */
    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** Writes the whole request document. */
    public abstract void write(Writer writer) throws IOException;

    /** Reads a reply document into bodyIn (a SoapFault when the server answered with one). */
    public abstract void parse(InputStream in) throws IOException;
}
