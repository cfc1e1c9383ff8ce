/* Stand-in for the vault client: a session on the stand-in vault server. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

import com.lanvebex.catjwsinfra.ServerProperties;

/** Opens user sessions on the vault aliases that the server's file lists in vaults. */
public class ENOVIVaultSession extends VaultTransaction {

    ENOVIVaultSession(String iName) {
        super(iName);
    }

    /** iKey is not used by the stand-in. */
    public ENOVIVaultUserSession getUserSession(String iAlias, byte[] iKey) throws ENOVIVaultError {
        check("getUserSession");
        if (!ServerProperties.list("vaults").contains(iAlias))
            throw refused("getUserSession", "vault " + iAlias + " is not served");
        log("getUserSession: " + name + " on vault " + iAlias);
        return new ENOVIVaultUserSession("user session of " + name + " on " + iAlias);
    }

    public void endUserSession(ENOVIVaultUserSession iUserSession) throws ENOVIVaultError {
        check("endUserSession");
        iUserSession.end("endUserSession");
    }
}
