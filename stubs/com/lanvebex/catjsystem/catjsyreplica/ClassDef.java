/* Stand-in for the host client's system services: a class of a replica. */
package com.lanvebex.catjsystem.catjsyreplica;

import java.util.ArrayList;
import java.util.List;

public class ClassDef {

    private final String name;
    private final AttributeDefList attributes = new AttributeDefList();
    private final List<Instance> instances = new ArrayList<>();

    ClassDef(String iName) {
        name = iName;
    }

    public String getName() {
        return name;
    }

    public AttributeDefList getAttributes() {
        return attributes;
    }

    public Instance createInstance() {
        Instance instance = new Instance(this);
        instances.add(instance);
        return instance;
    }

    public List<Instance> getInstances() {
        return instances;
    }
}
