/* Stand-in for the vault client: a user session within a vault session. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

public class ENOVIVaultUserSession {

    public void prepare() throws ENOVIVaultError {
        throw new UnsupportedOperationException("prepare");
    }

    public void commit() throws ENOVIVaultError {
        throw new UnsupportedOperationException("commit");
    }
}
