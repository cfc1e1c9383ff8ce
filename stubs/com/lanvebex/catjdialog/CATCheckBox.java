/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** A check box, unchecked at first. */
public class CATCheckBox extends CATDialog {

    private boolean state;

    public void setState(boolean iState) {
        state = iState;
    }

    public boolean getState() {
        return state;
    }
}
