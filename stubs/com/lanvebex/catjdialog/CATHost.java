/* Stand-in for the host client: opens one of the plug-in's documents and plays the user's actions on it. */
package com.lanvebex.catjdialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Opens the document named by the argument, then reads actions from standard input, one a line:
 * "type field text", "check field true|false", "call callback" and "close". After opening and after
 * each line it prints the top document and its widgets.
 */
public class CATHost {

    public static void main(String[] args) throws Exception {
        CATDocumentManager manager = CATDocumentManager.getDocumentManager(null);
        manager.stack(args[0], null);
        print(manager.top());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] word = line.stripLeading().split(" ", 3);
            try {
                switch (word[0]) {
                    case "type" -> ((CATTextField) widget(manager, word[1])).setText(word.length > 2 ? word[2] : "");
                    case "check" -> ((CATCheckBox) widget(manager, word[1])).setState(Boolean.parseBoolean(word[2]));
                    case "call" -> {
                        if (!manager.call(word[1], null))
                            System.out.println(manager.top().name + " has no callback " + word[1]);
                    }
                    case "close" -> manager.close();
                    case "" -> { }
                    default -> System.out.println("unknown action " + word[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("cannot " + line + ": " + e);
            }
            print(manager.top());
        }
    }

    private static CATDialog widget(CATDocumentManager iManager, String iField) {
        CATDialog widget = iManager.top().widgets.get(iField);
        if (widget == null)
            throw new IllegalArgumentException("no widget " + iField);
        return widget;
    }

    private static void print(CATDocumentManager.Document iTop) {
        if (iTop == null) {
            System.out.println("no document open");
            return;
        }
        System.out.println("[" + iTop.name + "]");
        for (Map.Entry<String, CATDialog> entry : iTop.widgets.entrySet()) {
            CATDialog widget = entry.getValue();
            StringBuilder line = new StringBuilder("  " + entry.getKey() + (widget.getVisibility() ? " visible" : " hidden"));
            if (widget instanceof CATTextField field && field.getText() != null)
                line.append(" text=").append(field.getText());
            if (widget.getTitle() != null)
                line.append(" title=").append(widget.getTitle());
            if (widget instanceof CATCheckBox box)
                line.append(" state=").append(box.getState());
            if (widget instanceof CATLabel label && label.getImage() != null)
                line.append(" image=").append(label.getImage());
            System.out.println(line);
        }
    }
}
