/* Stand-in for the host client's system services: the plug-in's message catalogs. */
package com.lanvebex.catjsystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** A catalog is the class-path resource catalog.properties, in key=text form. */
public class CATMessageCatalog {

    /** The key's text in the catalog, or null where the catalog or the key is missing. */
    public String get(String iCatalog, String iKey) {
        try (InputStream in = CATMessageCatalog.class.getResourceAsStream("/" + iCatalog + ".properties")) {
            if (in == null)
                return null;
            Properties texts = new Properties();
            texts.load(in);
            return texts.getProperty(iKey);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
