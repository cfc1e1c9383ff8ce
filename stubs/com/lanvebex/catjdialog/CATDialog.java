/* Stand-in for the host client's dialog framework: a dialog or widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/**
 * A dialog or widget. It keeps what the code sets on it: its visibility (visible at first) and its
 * title; the widgets below add their own text, state or image.
 */
public class CATDialog {

    private static final CATSession SESSION = new CATSession();

    /** The document this dialog belongs to, set by CATDocumentManager. */
    String document;
    private boolean visible = true;
    private String title;

    /** The one session of the process, shared by every dialog. */
    public CATSession getSession() {
        return SESSION;
    }

    public void setVisibility(boolean iVisible) {
        visible = iVisible;
    }

    public boolean getVisibility() {
        return visible;
    }

    public void setTitle(String iTitle) {
        title = iTitle;
    }

    public String getTitle() {
        return title;
    }
}
