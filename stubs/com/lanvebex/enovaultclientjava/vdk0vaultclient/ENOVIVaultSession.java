/* Stand-in for the vault client: a session on the stand-in vault server. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

public class ENOVIVaultSession {

    public ENOVIVaultUserSession getUserSession(String iAlias, byte[] iKey) throws ENOVIVaultError {
        throw new UnsupportedOperationException("getUserSession");
    }

    public void endUserSession(ENOVIVaultUserSession iUserSession) throws ENOVIVaultError {
        throw new UnsupportedOperationException("endUserSession");
    }

    public void prepare() throws ENOVIVaultError {
        throw new UnsupportedOperationException("prepare");
    }

    public void commit() throws ENOVIVaultError {
        throw new UnsupportedOperationException("commit");
    }
}
