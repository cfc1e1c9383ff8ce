/* Stand-in for the host client's system services: an attribute of a replica's class. */
package com.lanvebex.catjsystem.catjsyreplica;

public class AttributeDef {

    private final String name;
    private final AttributeType type;

    public AttributeDef(String iName, AttributeType iType) {
        name = iName;
        type = iType;
    }

    public String getName() {
        return name;
    }
}
