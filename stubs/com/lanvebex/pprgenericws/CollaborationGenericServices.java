/* Stand-in for the collaboration web-services server: the generic services, in memory for the process. */
package com.lanvebex.pprgenericws;

import com.lanvebex.catjsystem.catjsyreplica.Replica;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.ServerProperties;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.catjwsinfra.SessionTokenHolder;
import com.lanvebex.catjwsinfra.catjwsitype.ReplicaHolder;

import java.util.HashSet;
import java.util.Set;

/** The users are the user.<login>=<password> entries of the server's file; each login opens a session. */
public class CollaborationGenericServices implements IPPRGenericServices2 {

    public static final CollaborationGenericServices SERVER = new CollaborationGenericServices();

    /** The ids of the open sessions. */
    public final Set<String> sessions = new HashSet<>();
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

    public void sessionLogout(SessionToken iToken) throws CATServiceException {
        if (iToken == null || !sessions.remove(iToken.getSessionId()))
            throw refused("sessionLogout", "no open session " + (iToken == null ? null : iToken.getSessionId()));
        System.out.println("[server] sessionLogout: closed " + iToken.getSessionId());
    }

    public Status createObjects(SessionToken iToken, Replica iReplica, IdentifierArrayHolder oIdentifiers) throws CATServiceException {
        throw new UnsupportedOperationException("createObjects");
    }

    public void deleteObjects(SessionToken iToken, Identifier[] iIdentifiers) throws CATServiceException {
        throw new UnsupportedOperationException("deleteObjects");
    }
}
