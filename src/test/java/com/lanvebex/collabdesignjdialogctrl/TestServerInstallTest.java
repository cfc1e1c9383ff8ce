/*
 * Tests the server-connection step. With all three services listed it shows OK, hides its test
 * button, shows Next and leads on to the login test. With the members service left out it shows
 * the second error text and keeps the test button.
 */
package com.lanvebex.collabdesignjdialogctrl;

import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.*;

class TestServerInstallTest extends HostTest {

    @Test
    void allServicesDeployedLeadOnToTheLoginTest() throws IOException {
        serve("services=" + GENERIC + "," + REAL_TIME + "," + MEMBERS);
        TestServerInstall dialog = open("TestServerInstall");
        manager.call("onTestConnection", null);
        assertEquals(text("TestServerInstall", "Result_OK"), dialog._result.getTitle());
        assertFalse(dialog._testWSButton.getVisibility());
        assertTrue(dialog._next.getVisibility());
        manager.call("onNext", null);
        assertInstanceOf(TestServerInstall2.class, manager.top().controller);
    }

    @Test
    void aMissingServiceShowsItsError() throws IOException {
        // Only the members service is missing, and that alone gives the second error text.
        serve("services=" + GENERIC + "," + REAL_TIME);
        TestServerInstall dialog = open("TestServerInstall");
        manager.call("onTestConnection", null);
        assertEquals(text("TestServerInstall", "Result_error2"), dialog._result.getTitle());
        assertTrue(dialog._testWSButton.getVisibility());
    }
}
