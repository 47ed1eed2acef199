/*
 * Runs the bundled external itemset miners, MAFIA and FIM-Closed, as child processes on a
 * transaction file and returns the file they write next to it, named with an added .out suffix.
 * Both runners delete any old output first, so the file existing afterwards shows that the tool
 * produced it. Each runner wraps every failure in a RuntimeException, including the tool's console
 * text when no output appeared.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import com.alaimos.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class CoreAlgorithms  {
    private CoreAlgorithms()
    {

    }

    /**
     * Reads all standard output and then all error text, joining the lines with no separator
     * between them.
     */
    private static String readProcessOutput(Process p) throws IOException
    {
        String str;
        String output = "";
        BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
        while ((str = br.readLine())!=null) output += str;
        br.close();
        br = new BufferedReader(new InputStreamReader(p.getErrorStream()));
        while ((str = br.readLine())!=null) output += str;
        br.close();
        return output;
    }

    public static File aPriori(String file, String parameter)
    {
        try {
            File app = Utils.loadExtAppFromJar("mafia");
            File f = new File(file + ".out");
            if (f.exists() && (!f.delete())) throw new RuntimeException("Unable to create an empty output file.");
            // Output is drained before waitFor so the child cannot block on a full pipe.
            Process p1 = new ProcessBuilder(app.getAbsolutePath(), "-mfi", parameter, "-ascii", file, file + ".out").redirectErrorStream(true).start();
            String output = readProcessOutput(p1);
            p1.waitFor();
            if (!f.exists()) throw new RuntimeException("Unable to compute output file. MAFIA returned: " + output);
            return f;
        } catch (Exception e) {
            throw new RuntimeException("Exception executing Mafia!",e);
        }
    }

    public static File fimClosed(String file, String parameter)
    {
        try {
            File app = Utils.loadExtAppFromJar("fim_closed");
            File f = new File(file + ".out");
            if (f.exists() && (!f.delete())) throw new RuntimeException("Unable to create an empty output file.");
            // FIM-Closed takes input, parameter and output as positional arguments.
            Process p1 = new ProcessBuilder(app.getAbsolutePath(), file, parameter, file + ".out").redirectErrorStream(true).start();
            String output = readProcessOutput(p1);
            p1.waitFor();
            if (!f.exists()) throw new RuntimeException("Unable to compute output file. FIM-Closed returned: " + output);
            return f;
        } catch (Exception e) {
            throw new RuntimeException("Exception executing FIM-Closed!",e);
        }
    }

}
