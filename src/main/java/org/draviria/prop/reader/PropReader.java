/*
 * Prints values looked up in a properties resource found on the system class path. The first
 * argument names the resource and each later argument is a key, printed one per line as
 * "key=value".
 */
package org.draviria.prop.reader;

import com.google.common.base.Joiner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PropReader {
    public static void main(String[] args) {
        // Needs the resource name plus at least one key, otherwise exits with status 1.
        if (args.length < 2) {
            System.out.println("you must provide two args: [file_name] [prop_key]");
            System.exit(1);
        }

        System.out.println("filename: " + args[0]);

        List<String> pairs = new ArrayList<String>();

        for (int i = 1; i < args.length; i++) {
            // Reloads the resource for every key; an absent key prints as "key=null".
            pairs.add(args[i] + "=" + PropertiesLoader.loadProperties(args[0]).getProperty(args[i]));
        }

        System.out.println(Joiner.on("\n").join(pairs));
    }

    private static class PropertiesLoader {
        static Properties loadProperties(String resourceFileName) {
            Properties properties;

            try (InputStream inputStream = ClassLoader.getSystemResourceAsStream(resourceFileName)) {
                // A resource that is not found surfaces as an unchecked RuntimeException, the same
                // way a read failure does.
                if (inputStream == null) {
                    throw new IOException(resourceFileName + " not found");
                }
                properties = new Properties();
                properties.load(inputStream);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            return properties;
        }
    }

}
