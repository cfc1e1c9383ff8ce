/* Stand-in for the host client's system services: a replica, the set of objects sent to a web service. */
package com.lanvebex.catjsystem.catjsyreplica;

import java.util.ArrayList;
import java.util.List;

/** Named classes, each with its attributes and instances. */
public class Replica {

    private final String name;
    private final List<ClassDef> classDefs = new ArrayList<>();

    public Replica(String iName) {
        name = iName;
    }

    public ClassDef createClassDef(String iName) {
        ClassDef classDef = new ClassDef(iName);
        classDefs.add(classDef);
        return classDef;
    }

    public List<ClassDef> getClassDefs() {
        return classDefs;
    }
}
