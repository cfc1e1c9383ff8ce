/* Stand-in for the collaboration web-services client: the token of a server session. */
package com.lanvebex.catjwsinfra;

public class SessionToken {

    private final String sessionId;

    public SessionToken(String iSessionId) {
        sessionId = iSessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
