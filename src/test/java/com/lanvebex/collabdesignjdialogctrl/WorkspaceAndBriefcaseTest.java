/*
 * Tests the workspace and briefcase steps after logging in through the login test. A new workspace
 * is stored with fixed descriptions and the user as creator; closing its dialog deletes it and
 * ends the session. A briefcase stores its name, workspace id and content bytes, and finishing
 * deletes the workspace and ends the session. After a server-side logout a briefcase create stores
 * nothing. Server objects and sessions outlive each test, so asserts look up their own objects
 * rather than count them all.
 */
package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjsystem.catjsyreplica.Instance;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.pprgenericws.Identifier;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static com.lanvebex.pprgenericws.CollaborationGenericServices.SERVER;
import static org.junit.jupiter.api.Assertions.*;

class WorkspaceAndBriefcaseTest extends HostTest {

    private TestServerInstall3 workspaceDialog;
    private String sessionId;

    /** Logs in through the login test and goes on to the workspace test. */
    @BeforeEach
    void logIn() throws IOException {
        serve("services=" + GENERIC, "user.alice=secret");
        TestServerInstall2 login = open("TestServerInstall2");
        login._login.setText("alice");
        login._pwd.setText("secret");
        manager.call("onConnect", null);
        manager.call("onNext", null);
        // onNext has stacked the workspace test above the login test; the token is read from the
        // session every dialog shares.
        workspaceDialog = (TestServerInstall3) manager.top().controller;
        sessionId = ((SessionToken) login.getSession().getProperty("sessionToken")).getSessionId();
    }

    /** The stored object of that class whose attribute has that value. */
    private static String stored(String iClass, String iAttribute, Object iValue) {
        // Scans every stored object; the first whose class name and attribute match gives its key,
        // and none matching throws and fails the test. Comparing as iValue.equals lets a missing
        // attribute count as no match.
        return SERVER.objects.entrySet().stream()
                .filter(e -> e.getValue().getClassDef().getName().equals(iClass) && iValue.equals(e.getValue().getValue(iAttribute)))
                .findFirst().orElseThrow().getKey();
    }

    @Test
    void createStoresAWorkspaceThatClosingDeletes() {
        workspaceDialog._txtWSName.setText("Bridge");
        manager.call("onCreateWS", null);
        assertEquals(text("TestServerInstall3", "Result_OK"), workspaceDialog._result.getTitle());
        assertFalse(workspaceDialog._ButtonCreateWS.getVisibility());
        Instance workspace = SERVER.objects.get(stored("Workspace", "V_Name", "Bridge"));
        assertEquals("Workspace Test Short Description", workspace.getValue("V_ShortDesc"));
        assertEquals("Workspace Test Description", workspace.getValue("V_Desc"));
        assertEquals(System.getProperty("user.name"), workspace.getValue("V_Creator"));

        // Only the workspace dialog is closed and the login dialog stays beneath it, yet both the
        // workspace and the session are gone.
        manager.close();
        assertFalse(SERVER.objects.containsValue(workspace));
        assertFalse(SERVER.sessions.contains(sessionId));
    }

    @Test
    void createStoresABriefcaseInTheWorkspaceThatFinishDeletes() {
        manager.call("onCreateWS", null);
        manager.call("onNext", null);
        TestServerInstall4 briefcaseDialog = (TestServerInstall4) manager.top().controller;
        // The id is kept on the shared session as an Identifier; its bytes, made a String, are the
        // key of the stored object.
        String workspaceId = new String(((Identifier) briefcaseDialog.getSession().getProperty("workspaceId")).getIdentifier());
        assertEquals("Workspace", SERVER.objects.get(workspaceId).getClassDef().getName());

        briefcaseDialog._txtBfName.setText("Pier");
        briefcaseDialog._BfContent.setText("Bridge notes");
        manager.call("onCreateBf", null);
        assertEquals(text("TestServerInstall4", "Result_OK"), briefcaseDialog._result.getTitle());
        assertFalse(briefcaseDialog._create.getVisibility());
        Instance briefcase = SERVER.objects.get(stored("Briefcase", "V_Name", "Pier"));
        assertEquals(workspaceId, briefcase.getValue("V_Workspace"));
        assertArrayEquals("Bridge notes".getBytes(), (byte[]) briefcase.getValue("V_Byte"));

        manager.call("onFinish", null);
        assertFalse(SERVER.objects.containsKey(workspaceId));
        assertFalse(SERVER.sessions.contains(sessionId));
    }

    @Test
    void aCreateAfterLogoutStoresNothing() throws CATServiceException {
        manager.call("onCreateWS", null);
        manager.call("onNext", null);
        TestServerInstall4 briefcaseDialog = (TestServerInstall4) manager.top().controller;
        // Logging out on the server directly, with the dialogs unaware, makes the next create run
        // without a valid session.
        SERVER.sessionLogout(new SessionToken(sessionId));
        // A count taken now rather than zero, since the workspace created above is still stored.
        int stored = SERVER.objects.size();

        manager.call("onCreateBf", null);
        assertTrue(briefcaseDialog._result.getTitle().startsWith(text("TestServerInstall4", "Result_error1")));
        assertTrue(briefcaseDialog._create.getVisibility());
        assertEquals(stored, SERVER.objects.size());
    }
}
