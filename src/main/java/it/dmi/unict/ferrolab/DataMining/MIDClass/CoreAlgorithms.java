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
        Runtime r = Runtime.getRuntime();
        try {
            File app = Utils.loadExtAppFromJar("mafia");
            Process p1 = r.exec(app.getAbsolutePath()+" -mfi " + parameter + " -ascii "+file + " " + file + ".out");
            p1.waitFor();
            File f = new File(file + ".out");
            if (!f.exists()) throw new RuntimeException("Unable to compute output file. MAFIA returned: " + readProcessOutput(p1));
            return f;
        } catch (Exception e) {
            throw new RuntimeException("Exception executing Mafia!",e);
        }
    }

    public static File fimClosed(String file, String parameter)
    {
        Runtime r = Runtime.getRuntime();
        try {
            File app = Utils.loadExtAppFromJar("fim_closed");
            File f = new File(file + ".out");
            if (f.exists() && (!f.delete())) throw new RuntimeException("Unable to create an empty output file.");
            Process p1 = r.exec(app.getAbsolutePath()+" "+file + " " + parameter + " " + file + ".out");
            p1.waitFor();
            if (!f.exists()) throw new RuntimeException("Unable to compute output file. FIM-Closed returned: " + readProcessOutput(p1));
            return f;
        } catch (Exception e) {
            throw new RuntimeException("Exception executing Mafia!",e);
        }
    }

}
