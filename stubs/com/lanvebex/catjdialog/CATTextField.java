/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** A one-line text field. */
public class CATTextField extends CATDialog {

    private String text;

    public void setText(String iText) {
        text = iText;
    }

    public String getText() {
        return text;
    }
}
