/*
 * Tests the login step of the install test against a server file holding one user. The right
 * password shows the OK result, leads on to the workspace test and opens a session that closing
 * both dialogs ends. A wrong password shows both error texts and the server's message, and opens
 * no session.
 */
package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjwsinfra.SessionToken;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Set;

import static com.lanvebex.pprgenericws.CollaborationGenericServices.SERVER;
import static org.junit.jupiter.api.Assertions.*;

class TestServerInstall2Test extends HostTest {

    @BeforeEach
    void serveUser() throws IOException {
        serve("services=" + GENERIC, "user.alice=secret");
    }

    @Test
    void loginOpensASessionThatClosingLogsOut() {
        TestServerInstall2 dialog = open("TestServerInstall2");
        // The login field starts as the name of the user running the client.
        assertEquals(System.getProperty("user.name"), dialog._login.getText());
        dialog._login.setText("alice");
        dialog._pwd.setText("secret");
        manager.call("onConnect", null);
        assertEquals(text("TestServerInstall2", "Result_OK"), dialog._result.getTitle());

        manager.call("onNext", null);
        assertInstanceOf(TestServerInstall3.class, manager.top().controller);
        String sessionId = ((SessionToken) dialog.getSession().getProperty("sessionToken")).getSessionId();
        assertTrue(SERVER.sessions.contains(sessionId));
        // The first close removes the workspace test, the second the login test; only after both
        // is the session checked as gone.
        manager.close();
        manager.close();
        assertFalse(SERVER.sessions.contains(sessionId));
    }

    @Test
    void aWrongPasswordOpensNoSession() {
        TestServerInstall2 dialog = open("TestServerInstall2");
        dialog._login.setText("alice");
        dialog._pwd.setText("guess");
        // A copy, since SERVER.sessions is the live set and is compared again after the call.
        Set<String> before = Set.copyOf(SERVER.sessions);
        manager.call("onConnect", null);
        assertTrue(dialog._result.getTitle().startsWith(text("TestServerInstall2", "Result_error1") + " "
                + text("TestServerInstall2", "Result_error2")));
        assertTrue(dialog._result.getTitle().contains("wrong login or password"));
        assertEquals(before, SERVER.sessions);
    }
}
