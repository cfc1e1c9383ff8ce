/* Stand-in for the vault server: what a vault session and a user session share. */
package com.lanvebex.enovaultclientjava.vdk0vaultclient;

/** A commit needs a prepare first; an ended session refuses every call. */
abstract class VaultTransaction {

    final String name;
    private boolean prepared;
    private boolean ended;

    VaultTransaction(String iName) {
        name = iName;
    }

    static void log(String iLine) {
        System.out.println("[vault] " + iLine);
    }

    static ENOVIVaultError refused(String iCall, String iReason) {
        log(iCall + " refused: " + iReason);
        return new ENOVIVaultError(iCall + " refused: " + iReason);
    }

    void check(String iCall) throws ENOVIVaultError {
        if (ended)
            throw refused(iCall, name + " is ended");
    }

    public void prepare() throws ENOVIVaultError {
        check("prepare");
        prepared = true;
        log("prepare: " + name);
    }

    public void commit() throws ENOVIVaultError {
        check("commit");
        if (!prepared)
            throw refused("commit", name + " is not prepared");
        prepared = false;
        log("commit: " + name);
    }

    void end(String iCall) throws ENOVIVaultError {
        check(iCall);
        ended = true;
        log(iCall + ": " + name);
    }
}
