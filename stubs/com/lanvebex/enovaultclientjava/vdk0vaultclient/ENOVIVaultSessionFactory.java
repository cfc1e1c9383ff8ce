/* Stand-in for the vault client: opens and ends sessions on the stand-in vault server. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

import com.lanvebex.catjwsinfra.ServerProperties;

public class ENOVIVaultSessionFactory {

    private static int lastId;

    /** The alias vault.default of the server's file. */
    public static String getDefaultAliasName() throws ENOVIVaultError {
        String alias = ServerProperties.read().getProperty("vault.default");
        VaultTransaction.log("getDefaultAliasName: " + alias);
        return alias;
    }

    /** Role and write mode are not used by the stand-in. */
    public static ENOVIVaultSession getVaultSession(String iSessionId, String iLogin, String iPassword, int iRole, boolean iWriteMode) throws ENOVIVaultError {
        if (iLogin == null || iLogin.isEmpty())
            throw VaultTransaction.refused("getVaultSession", "empty login");
        ENOVIVaultSession session = new ENOVIVaultSession("vault session " + ++lastId + " (" + iSessionId + ")");
        VaultTransaction.log("getVaultSession: " + iLogin + " opened " + session.name);
        return session;
    }

    public static void endVaultSession(ENOVIVaultSession iSession) throws ENOVIVaultError {
        iSession.end("endVaultSession");
    }
}
