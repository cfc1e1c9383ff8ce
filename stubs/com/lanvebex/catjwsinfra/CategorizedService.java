/* Stand-in for the collaboration web-services client: a service deployed on the server. */
package com.lanvebex.catjwsinfra;

public class CategorizedService {

    private final String id;

    CategorizedService(String iId) {
        id = iId;
    }

    public String getId() {
        return id;
    }
}
