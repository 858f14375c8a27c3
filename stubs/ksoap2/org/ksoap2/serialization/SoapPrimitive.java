// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive: an element of a parsed reply
// that holds only text; toString() is that text.
package org.ksoap2.serialization;

public class SoapPrimitive {

    final String value;

    /**
     * ksoap2's constructor also takes namespace and name.
     */
    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
