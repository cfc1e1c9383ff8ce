/* Stand-in for the host client's system services: the type of a replica attribute. */
package com.lanvebex.catjsystem.catjsyreplica;

/** String values are text, Binary values are bytes. */
public enum AttributeType {
    String,
    Binary
}
