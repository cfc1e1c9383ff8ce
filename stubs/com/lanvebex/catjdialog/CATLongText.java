/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** A multi-line text; the code sets its title. */
public class CATLongText extends CATDialog {
}
