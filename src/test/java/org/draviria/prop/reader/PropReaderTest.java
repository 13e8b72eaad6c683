/*
 * Checks PropReader.main three ways: capturing stdout in-process, reading a missing-file exception
 * message, and running a child JVM to see the usage exit.
 */
package org.draviria.prop.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.Test;

public class PropReaderTest {
    @Test
    public void printsEachKeyAndNullForMissing() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Swapping System.out captures the output; the finally block restores it even if main
        // throws.
        System.setOut(new PrintStream(buffer));
        try {
            PropReader.main(new String[] {"test.properties", "port", "user", "host"});
        } finally {
            System.setOut(out);
        }
        // Only the header and the end use the platform separator; keys are joined by a bare \n,
        // and a missing key prints null.
        assertEquals(String.format("filename: test.properties%nport=8080\nuser=null\nhost=localhost%n"), buffer.toString());
    }

    @Test
    public void failsClearlyOnMissingFile() {
        assertEquals("java.io.IOException: missing.properties not found", assertThrows(RuntimeException.class,
                () -> PropReader.main(new String[] {"missing.properties", "host"})).getMessage());
    }

    @Test
    public void exitsWithUsageOnOneArg() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // A child JVM is used because the usage path exits with status 1; stderr is merged so the
        // message is caught from either stream.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                PropReader.class.getName(), "test.properties").redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(1, process.waitFor());
        assertEquals(String.format("you must provide two args: [file_name] [prop_key]%n"), output);
    }
}
