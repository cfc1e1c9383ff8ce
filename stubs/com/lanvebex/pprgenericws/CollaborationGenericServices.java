/* Stand-in for the collaboration web-services server: the generic services, in memory for the process. */
package com.lanvebex.pprgenericws;

import com.lanvebex.catjsystem.catjsyreplica.ClassDef;
import com.lanvebex.catjsystem.catjsyreplica.Instance;
import com.lanvebex.catjsystem.catjsyreplica.Replica;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.ServerProperties;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.catjwsinfra.SessionTokenHolder;
import com.lanvebex.catjwsinfra.catjwsitype.ReplicaHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The users are the user.<login>=<password> entries of the server's file; each login opens a session,
 * in which objects are stored and deleted.
 */
public class CollaborationGenericServices implements IPPRGenericServices2 {

    public static final CollaborationGenericServices SERVER = new CollaborationGenericServices();

    /** The ids of the open sessions. */
    public final Set<String> sessions = new HashSet<>();
    /** The stored objects by identifier. */
    public final Map<String, Instance> objects = new HashMap<>();
    private int lastId;

    private static CATServiceException refused(String iCall, String iReason) {
        System.out.println("[server] " + iCall + " refused: " + iReason);
        return new CATServiceException(iCall + " refused: " + iReason);
    }

    private static void checkUser(String iCall, UserNamePassword iUser) throws CATServiceException {
        String password = ServerProperties.read().getProperty("user." + iUser.getUserName());
        if (password == null || !password.equals(iUser.getPassword()))
            throw refused(iCall, "wrong login or password for " + iUser.getUserName());
    }

    /** Answers whether the login and password are a user's; the plug-in reads no information back. */
    public void getUserInformation(UserNamePassword iUser, ReplicaHolder oInformation) throws CATServiceException {
        checkUser("getUserInformation", iUser);
        System.out.println("[server] getUserInformation: " + iUser.getUserName() + " is a user");
    }

    public void sessionLogin(UserNamePassword iUser, Replica iReplica, SessionTokenHolder oToken) throws CATServiceException {
        checkUser("sessionLogin", iUser);
        String sessionId = "session" + ++lastId;
        sessions.add(sessionId);
        oToken.value = new SessionToken(sessionId);
        System.out.println("[server] sessionLogin: " + iUser.getUserName() + " opened " + sessionId);
    }

    private static String sessionId(SessionToken iToken) {
        return iToken == null ? null : iToken.getSessionId();
    }

    public void sessionLogout(SessionToken iToken) throws CATServiceException {
        if (!sessions.remove(sessionId(iToken)))
            throw refused("sessionLogout", "no open session " + sessionId(iToken));
        System.out.println("[server] sessionLogout: closed " + sessionId(iToken));
    }

    /** Stores every instance of the replica under a new identifier, in an open session. */
    public Status createObjects(SessionToken iToken, Replica iReplica, IdentifierArrayHolder oIdentifiers) throws CATServiceException {
        if (!sessions.contains(sessionId(iToken))) {
            System.out.println("[server] createObjects failed: no open session " + sessionId(iToken));
            return new Status("createObjects failed: no open session " + sessionId(iToken));
        }
        List<Identifier> identifiers = new ArrayList<>();
        for (ClassDef classDef : iReplica.getClassDefs()) {
            for (Instance instance : classDef.getInstances()) {
                String id = String.valueOf(++lastId);
                objects.put(id, instance);
                Identifier identifier = new Identifier();
                identifier.setIdentifier(id.getBytes());
                identifiers.add(identifier);
                System.out.println("[server] createObjects: stored " + classDef.getName() + " " + id);
            }
        }
        oIdentifiers.value = identifiers.toArray(new Identifier[0]);
        return new Status("OK");
    }

    /** Deletes objects in an open session: a workspace as WS_ and its identifier, any other by its identifier. */
    public void deleteObjects(SessionToken iToken, Identifier[] iIdentifiers) throws CATServiceException {
        if (!sessions.contains(sessionId(iToken)))
            throw refused("deleteObjects", "no open session " + sessionId(iToken));
        for (Identifier identifier : iIdentifiers) {
            String id = new String(identifier.getIdentifier());
            boolean asWorkspace = id.startsWith("WS_");
            String key = asWorkspace ? id.substring(3) : id;
            Instance object = objects.get(key);
            if (object == null || asWorkspace != object.getClassDef().getName().equals("Workspace"))
                throw refused("deleteObjects", "no object " + id);
            objects.remove(key);
            System.out.println("[server] deleteObjects: deleted " + object.getClassDef().getName() + " " + key);
        }
    }
}
