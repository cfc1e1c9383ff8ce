/* Stand-in for the collaboration web-services client: a holder the login dialog creates and passes to no call. */
package com.lanvebex.pprgenericws;

public class PackageDefinitionArrayHolder {
}
