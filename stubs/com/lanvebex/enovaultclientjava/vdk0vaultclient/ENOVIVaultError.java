/* Stand-in for the vault client: a refused vault call. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

public class ENOVIVaultError extends Exception {

    public ENOVIVaultError(String iMessage) {
        super(iMessage);
    }
}
