package it.dmi.unict.ferrolab.MIDClass2.GUI;

import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.StringOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.JFileChooser;

/**
 * Helpers of the main window: file choosers and the HTML shown in the Output tab.
 */
class Utils {

    private Utils() {
    }

    /**
     * Asks the user for a file to open.
     * @param title the dialog's title
     * @param parent the dialog's parent
     * @return the chosen file, or null when cancelled
     */
    public static File chooseFile(String title, Component parent) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /**
     * Asks the user for a file to save to.
     * @param title the dialog's title
     * @param parent the dialog's parent
     * @return the chosen file, or null when cancelled
     */
    public static File chooseFileSave(String title, Component parent) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        return chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /**
     * Renders a grid as an HTML table: the column names as its header, then each row's name and its cells.
     * @param output the grid
     * @return the HTML document
     */
    public static String renderGridOutput(GridOutput output) {
        String[] columns = output.getColumnNames();
        String[] rows = output.getRowNames();
        TextOutput[][] data = output.getData();
        StringBuilder sb = new StringBuilder("<html><body><table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">\n<tr><th></th>");
        for(String c : columns) {
            sb.append("<th>").append(escapeHtml(c)).append("</th>");
        }
        sb.append("</tr>\n");
        for(int i = 0; i < rows.length; i++) {
            sb.append("<tr><th>").append(escapeHtml(rows[i])).append("</th>");
            for(TextOutput cell : data[i]) {
                sb.append("<td>").append(cell == null ? "" : escapeHtml(cell.toString())).append("</td>");
            }
            sb.append("</tr>\n");
        }
        return sb.append("</table></body></html>").toString();
    }

    /**
     * Makes the grid of a classification: one row per input sample, one column per class of the data matrix with
     * the sample's score for it, and a last column with the best-scoring class (on a tie, the one with the lowest
     * class id, as the cross-validation decides).
     * @param results the scores, as results[sample][class id]
     * @param dataMatrix the training matrix, whose class ids the scores follow
     * @param inputColumnNames the names of the input samples
     * @return the grid
     */
    public static GridOutput renderClassificationResult(double[][] results, Matrix dataMatrix, String[] inputColumnNames) {
        HashMap<Integer,String> classes = dataMatrix.getUniqueClassesIds();
        int numClasses = classes.size();
        final String[] columns = new String[numClasses + 1];
        for(int c = 0; c < numClasses; c++) {
            columns[c] = classes.get(c);
        }
        columns[numClasses] = "Classified as";
        final String[] rows = inputColumnNames.clone();
        final TextOutput[][] data = new TextOutput[results.length][numClasses + 1];
        for(int s = 0; s < results.length; s++) {
            int best = 0;
            for(int c = 0; c < numClasses; c++) {
                data[s][c] = new StringOutput(String.format(Locale.ROOT, "%.4f", results[s][c]));
                if(results[s][c] > results[s][best]) {
                    best = c;
                }
            }
            data[s][numClasses] = new StringOutput(classes.get(best));
        }
        return new GridOutput() {
            @Override
            public String[] getColumnNames() {
                return columns;
            }

            @Override
            public String[] getRowNames() {
                return rows;
            }

            @Override
            public TextOutput[][] getData() {
                return data;
            }
        };
    }

    /**
     * Escapes the characters that HTML gives a meaning to.
     */
    static String escapeHtml(String s) {
        if(s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
