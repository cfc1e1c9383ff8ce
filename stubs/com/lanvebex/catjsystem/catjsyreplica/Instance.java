/* Stand-in for the host client's system services: an object of a replica's class. */
package com.lanvebex.catjsystem.catjsyreplica;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attribute values by attribute name. */
public class Instance {

    private final ClassDef classDef;
    private final Map<String, Object> values = new LinkedHashMap<>();

    Instance(ClassDef iClassDef) {
        classDef = iClassDef;
    }

    public ClassDef getClassDef() {
        return classDef;
    }

    public void setValue(AttributeDef iAttribute, Object iValue) {
        values.put(iAttribute.getName(), iValue);
    }

    public Object getValue(String iAttribute) {
        return values.get(iAttribute);
    }
}
