package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATDocumentManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ENOVCollaborationConfigTest {

    private final CATDocumentManager manager = CATDocumentManager.getDocumentManager(null);

    @AfterEach
    void closeAll() {
        while (manager.top() != null)
            manager.close();
    }

    private ENOVCollaborationConfig open() {
        manager.stack("ENOVCollaborationConfig", null);
        return (ENOVCollaborationConfig) manager.top().controller;
    }

    @Test
    void savedSettingsShowOnTheNextOpen() {
        File repository = new File("Administrator/CollaborationConfig.properties");
        repository.delete();
        ENOVCollaborationConfig frame = open();
        assertEquals("Enovia Config", frame._DialogFrame.getTitle());
        assertFalse(frame._Enoviachkbox.getState());
        assertFalse(frame._HostTextField.getVisibility());
        assertFalse(frame._PortTextField.getVisibility());

        frame._Enoviachkbox.setState(true);
        manager.call("onCheck", null);
        assertTrue(frame._HostTextField.getVisibility());
        assertTrue(frame._testServer.getVisibility());
        assertEquals("EnoviaServer", frame._HostTextField.getText());
        assertEquals("1570", frame._PortTextField.getText());

        frame._HostTextField.setText("collab-host");
        frame._PortTextField.setText("8080");
        manager.call("onSave", null);
        assertTrue(repository.isFile());
        manager.close();

        ENOVCollaborationConfig again = open();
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
        open();
        manager.call("onTestServer", null);
        assertInstanceOf(TestServerInstall.class, manager.top().controller);
    }
}
