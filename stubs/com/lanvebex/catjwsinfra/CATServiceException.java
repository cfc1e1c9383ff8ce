/* Stand-in for the collaboration web-services client: a refused or failed service call. */
package com.lanvebex.catjwsinfra;

public class CATServiceException extends Exception {

    public CATServiceException(String iMessage) {
        super(iMessage);
    }
}
