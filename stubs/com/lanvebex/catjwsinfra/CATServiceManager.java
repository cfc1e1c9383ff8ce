/* Stand-in for the collaboration web-services client: finds the services deployed on the stand-in server. */
package com.lanvebex.catjwsinfra;

import java.util.Hashtable;
import java.util.Vector;

public class CATServiceManager {

    private static final CATServiceManager INSTANCE = new CATServiceManager();

    public static CATServiceManager getInstance() {
        return INSTANCE;
    }

    public Vector findServices(Hashtable iCriteria) {
        throw new UnsupportedOperationException("findServices");
    }

    public Object findService(String iId) throws CATServiceException {
        throw new UnsupportedOperationException("findService");
    }
}
