/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** A frame that groups widgets. */
public class CATFrame extends CATDialog {
}
