/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** The frame of a dialog, which reads texts from its document's message catalog. */
public class CATDialogFrame extends CATDialog {

    /** The key's text in the catalog named after this frame's document, else iDefault. */
    public String getNLS(String iKey, String iDefault) {
        String text = getSession().getMessageCatalog().get(document, iKey);
        return text == null ? iDefault : text;
    }
}
