/* Stand-in for the vault client: opens and ends sessions on the stand-in vault server. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

public class ENOVIVaultSessionFactory {

    public static String getDefaultAliasName() throws ENOVIVaultError {
        throw new UnsupportedOperationException("getDefaultAliasName");
    }

    public static ENOVIVaultSession getVaultSession(String iSessionId, String iLogin, String iPassword, int iRole, boolean iWriteMode) throws ENOVIVaultError {
        throw new UnsupportedOperationException("getVaultSession");
    }

    public static void endVaultSession(ENOVIVaultSession iSession) throws ENOVIVaultError {
        throw new UnsupportedOperationException("endVaultSession");
    }
}
