/*
 * Plays the Enovia settings dialog through the document manager. With no saved settings the box
 * starts unchecked and the host and port are hidden. Checking it shows them with their defaults;
 * new values are saved and come back on reopening. Unchecking hides the widgets again, and the
 * server test opens the install test above the dialog.
 */
package com.lanvebex.collabdesignjdialogctrl;

import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ENOVCollaborationConfigTest extends HostTest {

    @Test
    void savedSettingsShowOnTheNextOpen() {
        File repository = new File("Administrator/CollaborationConfig.properties");
        // Removing the saved file first makes the first open start from the unsaved state the
        // asserts expect, whatever an earlier run wrote.
        repository.delete();
        ENOVCollaborationConfig frame = open("ENOVCollaborationConfig");
        assertEquals("Enovia Config", frame._DialogFrame.getTitle());
        assertFalse(frame._Enoviachkbox.getState());
        assertFalse(frame._HostTextField.getVisibility());
        assertFalse(frame._PortTextField.getVisibility());

        frame._Enoviachkbox.setState(true);
        // Setting the state runs no callback, so onCheck is called as a click would call it.
        manager.call("onCheck", null);
        assertTrue(frame._HostTextField.getVisibility());
        assertTrue(frame._testServer.getVisibility());
        assertEquals("EnoviaServer", frame._HostTextField.getText());
        assertEquals("1570", frame._PortTextField.getText());

        frame._HostTextField.setText("collab-host");
        frame._PortTextField.setText("8080");
        manager.call("onSave", null);
        assertTrue(repository.isFile());
        // Closing runs onDestroy and pops the document, so the next open builds a new controller
        // and new widgets instead of reusing these.
        manager.close();

        ENOVCollaborationConfig again = open("ENOVCollaborationConfig");
        assertTrue(again._Enoviachkbox.getState());
        assertTrue(again._PortTextField.getVisibility());
        assertEquals("collab-host", again._HostTextField.getText());
        assertEquals("8080", again._PortTextField.getText());

        again._Enoviachkbox.setState(false);
        manager.call("onCheck", null);
        assertFalse(again._HostTextField.getVisibility());
        assertFalse(again._testServer.getVisibility());
    }

    @Test
    void testServerOpensTheInstallTestOnTop() {
        open("ENOVCollaborationConfig");
        manager.call("onTestServer", null);
        assertInstanceOf(TestServerInstall.class, manager.top().controller);
    }
}
