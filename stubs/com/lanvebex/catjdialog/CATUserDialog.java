/* Stand-in for the host client's dialog framework: the base of a plug-in's dialog controllers. */
package com.lanvebex.catjdialog;

/** A dialog whose controller is the plug-in's own class. */
public class CATUserDialog extends CATDialog {

    /** Kept for controllers built by a parent; the stand-in host uses the default constructor. */
    public CATUserDialog(CATDialog iParent, String iName, String iResource) {
    }

    public CATUserDialog() {
    }
}
