/* Stand-in for the host client's dialog framework: the client's session, one for the process. */
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.catjsyenv.CATEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The user, the environment, the message catalog and the named properties that dialogs share. */
public class CATSession {

    private final CATEnvironment env = new CATEnvironment("CollabDesign");
    private final CATMessageCatalog messageCatalog = new CATMessageCatalog();
    private final Map<String, Object> properties = new HashMap<>();

    public CATEnvironment getEnv() {
        return env;
    }

    public CATMessageCatalog getMessageCatalog() {
        return messageCatalog;
    }

    /** The user who runs the client. */
    public String getUserID() {
        return System.getProperty("user.name");
    }

    public void setProperty(String iName, Object iValue) {
        properties.put(iName, iValue);
    }

    public Object getProperty(String iName) {
        return properties.get(iName);
    }
}
