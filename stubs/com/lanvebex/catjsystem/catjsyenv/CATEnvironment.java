/* Stand-in for the host client's system services: a named environment of values. */
package com.lanvebex.catjsystem.catjsyenv;

import java.util.HashMap;
import java.util.Map;

/** Values set on the environment, over the process environment variables of the same names. */
public class CATEnvironment {

    private final String name;
    private final Map<String, String> values = new HashMap<>();

    public CATEnvironment(String iName) {
        name = iName;
    }

    public String getName() {
        return name;
    }

    public void setValue(String iKey, String iValue) {
        values.put(iKey, iValue);
    }

    /** The value set on this environment, else the process environment variable, else iDefault. */
    public String getValue(String iKey, String iDefault) {
        String value = values.containsKey(iKey) ? values.get(iKey) : System.getenv(iKey);
        return value == null ? iDefault : value;
    }
}
