/* Stand-in for the host client's system services: a named trace, printed to the console. */
package com.lanvebex.catjsystem;

/** Prints its lines with its name in front. */
public class CATTrace {

    private final String name;

    private CATTrace(String iName) {
        name = iName;
    }

    public static CATTrace getTrace(String iName) {
        return new CATTrace(iName);
    }

    public void println(String iText) {
        System.out.println("[" + name + "] " + iText);
    }

    public void printStackTrace(Exception iException) {
        System.err.print("[" + name + "] ");
        iException.printStackTrace();
    }
}
