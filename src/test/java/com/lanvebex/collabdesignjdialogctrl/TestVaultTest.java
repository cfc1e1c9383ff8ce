/*
 * Tests the vault check against a fresh install folder per test. With VaultClient.properties
 * present and the default vault served, it reports success, the file's path and the complete
 * image. With the default vault not served it reports not certified; without the file it reports
 * failure and no path.
 */
package com.lanvebex.collabdesignjdialogctrl;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class TestVaultTest extends HostTest {

    @TempDir
    Path installPath;
    private TestVault dialog;

    @BeforeEach
    void openInInstallPath() {
        dialog = open("TestVault");
        // Set after open, so onCreate has already run; the environment belongs to the one session
        // every dialog shares, so each test sets it again to its own folder.
        dialog.getSession().getEnv().setValue("CATInstallPath", installPath.toString());
    }

    private String vaultClientProperties() throws IOException {
        File file = installPath.resolve("docs/java/VaultClient.properties").toFile();
        file.getParentFile().mkdirs();
        file.createNewFile();
        // The file may stay empty; the absolute path returned is what the expected titles end
        // with.
        return file.getAbsolutePath();
    }

    @Test
    void theDefaultVaultServedCompletesTheRoundTrip() throws IOException {
        String path = vaultClientProperties();
        serve("vaults=Other,MainVault", "vault.default=MainVault");
        manager.call("onTestVaultConnection", null);
        assertEquals(text("TestVault", "Vaultok1") + text("TestVault", "Vaultok2") + path, dialog._vaultconnectionImg.getTitle());
        assertEquals("Complete.gif", dialog._vaultconnectionImg.getImage());
    }

    @Test
    void aDefaultVaultNotServedIsNotCertified() throws IOException {
        String path = vaultClientProperties();
        serve("vaults=Other", "vault.default=MainVault");
        manager.call("onTestVaultConnection", null);
        assertEquals(text("TestVault", "Vaultoknotcertif") + path, dialog._vaultconnectionImg.getTitle());
        assertEquals("IncompleteDB.gif", dialog._vaultconnectionImg.getImage());
    }

    @Test
    void noVaultClientPropertiesShowsVaultko() throws IOException {
        // Only the folder is made, so the file the other tests create is absent here.
        Files.createDirectories(installPath.resolve("docs/java"));
        manager.call("onTestVaultConnection", null);
        assertEquals(text("TestVault", "Vaultko"), dialog._vaultconnectionImg.getTitle());
        assertEquals("IncompleteDB.gif", dialog._vaultconnectionImg.getImage());
    }
}
