/* Stand-in for the collaboration web-services client: the identifier of a server object. */
package com.lanvebex.pprgenericws;

/** Its bytes, empty until set. */
public class Identifier {

    private byte[] identifier = new byte[0];

    public byte[] getIdentifier() {
        return identifier;
    }

    public void setIdentifier(byte[] iIdentifier) {
        identifier = iIdentifier;
    }
}
