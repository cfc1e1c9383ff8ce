/* Stand-in for the collaboration web-services client: the status text a service answers. */
package com.lanvebex.pprgenericws;

public class Status {

    private final String status;

    public Status(String iStatus) {
        status = iStatus;
    }

    public String getStatus() {
        return status;
    }
}
