/* Stand-in for the collaboration web-services client: finds the services deployed on the stand-in server. */
package com.lanvebex.catjwsinfra;

import com.lanvebex.pprgenericws.CollaborationGenericServices;

import java.util.Hashtable;
import java.util.Vector;

/** The deployed services are the ids listed in the property services of the server's file. */
public class CATServiceManager {

    private static final CATServiceManager INSTANCE = new CATServiceManager();

    public static CATServiceManager getInstance() {
        return INSTANCE;
    }

    /** A service for each deployed id. The plug-in passes an empty criteria table, which selects all. */
    public Vector findServices(Hashtable iCriteria) {
        Vector services = new Vector();
        for (String id : ServerProperties.list("services"))
            services.add(new CategorizedService(id));
        System.out.println("[server] findServices: " + services.size() + " deployed");
        return services;
    }

    /** The client of a deployed service; only the generic services have one here. */
    public Object findService(String iId) throws CATServiceException {
        if (!ServerProperties.list("services").contains(iId)) {
            System.out.println("[server] findService refused: " + iId + " is not deployed");
            throw new CATServiceException("service " + iId + " is not deployed");
        }
        if (iId.equals("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl")) {
            System.out.println("[server] findService: " + iId);
            return CollaborationGenericServices.SERVER;
        }
        System.out.println("[server] findService refused: no client for " + iId + " here");
        throw new CATServiceException("no client for service " + iId);
    }
}
