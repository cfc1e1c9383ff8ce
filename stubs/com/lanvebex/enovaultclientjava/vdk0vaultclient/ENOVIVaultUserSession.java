/* Stand-in for the vault client: a user session within a vault session, on the stand-in vault server. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

public class ENOVIVaultUserSession extends VaultTransaction {

    ENOVIVaultUserSession(String iName) {
        super(iName);
    }
}
