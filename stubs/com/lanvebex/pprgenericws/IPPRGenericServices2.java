/* Stand-in for the collaboration web-services client: the generic services of the collaboration server. */
package com.lanvebex.pprgenericws;

import com.lanvebex.catjsystem.catjsyreplica.Replica;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.catjwsinfra.SessionTokenHolder;
import com.lanvebex.catjwsinfra.catjwsitype.ReplicaHolder;

public interface IPPRGenericServices2 {

    void getUserInformation(UserNamePassword iUser, ReplicaHolder oInformation) throws CATServiceException;

    void sessionLogin(UserNamePassword iUser, Replica iReplica, SessionTokenHolder oToken) throws CATServiceException;

    void sessionLogout(SessionToken iToken) throws CATServiceException;

    Status createObjects(SessionToken iToken, Replica iReplica, IdentifierArrayHolder oIdentifiers) throws CATServiceException;

    void deleteObjects(SessionToken iToken, Identifier[] iIdentifiers) throws CATServiceException;
}
