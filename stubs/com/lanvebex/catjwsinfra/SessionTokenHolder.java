/* Stand-in for the collaboration web-services client: holds the token a login hands back. */
package com.lanvebex.catjwsinfra;

public class SessionTokenHolder {

    public SessionToken value;

    public SessionToken getValue() {
        return value;
    }
}
