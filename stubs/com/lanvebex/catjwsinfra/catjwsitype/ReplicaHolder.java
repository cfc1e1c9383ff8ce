/* Stand-in for the collaboration web-services client: holds a replica a service hands back. */
package com.lanvebex.catjwsinfra.catjwsitype;

import com.lanvebex.catjsystem.catjsyreplica.Replica;

public class ReplicaHolder {

    public Replica value;
}
