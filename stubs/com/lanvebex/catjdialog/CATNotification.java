/* Stand-in for the host client's dialog framework: the notification that fires a callback. */
package com.lanvebex.catjdialog;

/** The event handed to a callback; the plug-in's callbacks don't read it. */
public class CATNotification {
}
