/* Stand-in for the host client's dialog framework: opens the plug-in's documents and runs their callbacks. */
package com.lanvebex.catjdialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The open documents, one on top of the other. A document is declared in the plug-in's class-path
 * resource documents.properties as name=controller class.
 */
public class CATDocumentManager {

    private static final CATDocumentManager MANAGER = new CATDocumentManager();

    /** An open document: its controller, the dialog handed to its callbacks and its widgets by field name. */
    public static class Document {
        public final String name;
        public final Object controller;
        public final Map<String, CATDialog> widgets = new LinkedHashMap<>();
        private final CATDialog dialog;

        private Document(String iName, Object iController, CATDialog iDialog) {
            name = iName;
            controller = iController;
            dialog = iDialog;
        }
    }

    private final Deque<Document> documents = new ArrayDeque<>();

    public static CATDocumentManager getDocumentManager(CATDialog iDialog) {
        return MANAGER;
    }

    /**
     * Opens the document on top of the others: creates its controller and a widget for each public
     * widget field, then calls its onCreate with iUserData.
     */
    public void stack(String iDocument, Object iUserData) {
        Document document;
        try (InputStream in = CATDocumentManager.class.getResourceAsStream("/documents.properties")) {
            Properties declared = new Properties();
            declared.load(in);
            String className = declared.getProperty(iDocument);
            if (className == null)
                throw new IllegalArgumentException("no document " + iDocument + " is declared");
            Object controller = Class.forName(className).getConstructor().newInstance();
            document = new Document(iDocument, controller,
                    controller instanceof CATDialog ? (CATDialog) controller : new CATDialog());
            for (Field field : controller.getClass().getFields()) {
                if (CATDialog.class.isAssignableFrom(field.getType())) {
                    CATDialog widget = (CATDialog) field.getType().getConstructor().newInstance();
                    widget.document = iDocument;
                    field.set(controller, widget);
                    document.widgets.put(field.getName(), widget);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot open " + iDocument, e);
        }
        documents.push(document);
        call("onCreate", iUserData);
    }

    /** The document on top, or null when none is open. */
    public Document top() {
        return documents.peek();
    }

    /**
     * Calls the named callback of the top document, as a click would. An exception out of it is
     * printed and the host goes on. False when the controller has no such callback.
     */
    public boolean call(String iCallback, Object iUserData) {
        Document top = documents.getFirst();
        Method callback;
        try {
            callback = top.controller.getClass().getMethod(iCallback, CATDialog.class, CATNotification.class, Object.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
        try {
            callback.invoke(top.controller, top.dialog, new CATNotification(), iUserData);
        } catch (InvocationTargetException e) {
            System.err.print(top.name + "." + iCallback + ": ");
            e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Closes the top document, calling its onDestroy where it has one. */
    public void close() {
        call("onDestroy", null);
        documents.pop();
    }
}
