/*
 * Base for the dialog tests. It opens documents through the one process-wide document manager and
 * closes all of them after each test. It also writes the server file a test asks for and reads
 * expected texts from the message catalogs.
 */
package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjsystem.CATMessageCatalog;
import org.junit.jupiter.api.AfterEach;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertNotNull;

/** Opens the plug-in's documents as the host does, on a stand-in server file of the test's own. */
abstract class HostTest {

    /**
     * Service names that tests list after services= in serve; a test leaves one out to get the
     * missing-service result.
     */
    static final String GENERIC = "urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl";
    static final String REAL_TIME = "urn:com:lanvebex:ENOVCollaborationWS:CollabRealTimeImpl:CollabRealTimeServicesImpl";
    static final String MEMBERS = "urn:com:lanvebex:ENOVCollaborationWS:CollabDesignManagePOMembersImpl_ws:CollabDesignManagePOMembersWsImpl";

    final CATDocumentManager manager = CATDocumentManager.getDocumentManager(null);

    @AfterEach
    void closeAll() {
        // Checked before each close, since close on an empty stack throws instead of stopping;
        // each close also runs that document's onDestroy.
        while (manager.top() != null)
            manager.close();
    }

    @SuppressWarnings("unchecked")
    <T> T open(String iDocument) {
        manager.stack(iDocument, null);
        return (T) manager.top().controller;
    }

    /** Points the stand-in servers at a file holding these lines. */
    static void serve(String... iLines) throws IOException {
        // Each call writes a new temporary file and repoints the property, so a test's last serve
        // is the one read.
        Path file = Files.createTempFile("server", ".properties");
        Files.write(file, List.of(iLines));
        System.setProperty("stubs.server", file.toString());
    }

    static String text(String iCatalog, String iKey) {
        String text = new CATMessageCatalog().get(iCatalog, iKey);
        // Fails here with the missing key named, rather than letting a later comparison run
        // against null.
        assertNotNull(text, iCatalog + " has no " + iKey);
        return text;
    }
}
