/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** A push button. */
public class CATButton extends CATDialog {
}
