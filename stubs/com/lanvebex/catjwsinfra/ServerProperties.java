/* Stand-in servers' data: reads stubs/server.properties, or the file named by the system property stubs.server. */
package com.lanvebex.catjwsinfra;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** Read at each call, so that an edit of the file counts at once. */
public class ServerProperties {

    public static Properties read() {
        Properties properties = new Properties();
        try (Reader in = new FileReader(System.getProperty("stubs.server", "stubs/server.properties"))) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    /** The comma-separated values of the property. */
    public static List<String> list(String iKey) {
        return Arrays.stream(read().getProperty(iKey, "").split(","))
                .map(String::trim).filter(value -> !value.isEmpty()).toList();
    }
}
