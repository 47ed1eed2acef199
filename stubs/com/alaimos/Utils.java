// Stand-in for com.alaimos.Utils, the authors' utility library, which no registry serves.
// Only the two methods that MIDClass2 calls are here: createTempFile (CommonWorkflow)
// and loadExtAppFromJar (CoreAlgorithms, which unpacks and runs "mafia" and "fim_closed").
package com.alaimos;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Utils {

    private Utils() {
    }

    /**
     * Creates a new empty temporary file named after a class, deleted when the JVM exits.
     *
     * @param c the class whose name prefixes the file name
     * @return the new file
     * @throws IOException if the file cannot be created
     */
    public static File createTempFile(Class<?> c) throws IOException {
        File f = File.createTempFile(c.getSimpleName() + ".", ".tmp");
        f.deleteOnExit();
        return f;
    }

    /**
     * Copies a resource from the root of the classpath into a new temporary executable file,
     * deleted when the JVM exits.
     *
     * @param name the resource name, e.g. "mafia"
     * @return the executable copy
     * @throws IOException if the resource is missing or cannot be copied or made executable
     */
    public static File loadExtAppFromJar(String name) throws IOException {
        try (InputStream in = Utils.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new FileNotFoundException("Resource not found in the classpath: " + name);
            File f = File.createTempFile(name + ".", ".app");
            f.deleteOnExit();
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (!f.setExecutable(true)) throw new IOException("Unable to make " + f + " executable");
            return f;
        }
    }
}
