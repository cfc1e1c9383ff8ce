/* Stand-in for the collaboration web-services client: holds the identifiers a service hands back. */
package com.lanvebex.pprgenericws;

public class IdentifierArrayHolder {

    public Identifier[] value;

    public Identifier[] getValue() {
        return value;
    }
}
