/* Stand-in for the host client's system services: the attributes of a replica's class. */
package com.lanvebex.catjsystem.catjsyreplica;

import java.util.ArrayList;

public class AttributeDefList extends ArrayList<AttributeDef> {
}
