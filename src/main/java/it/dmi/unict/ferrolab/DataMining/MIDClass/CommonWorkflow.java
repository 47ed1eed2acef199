/*
 * Loads tab-separated expression matrices from text files or Swing documents, and runs the shared
 * training steps. It splits the discretized training matrix into one transaction file per class,
 * mines each file with an external frequent-itemset tool, and turns the resulting item sets into
 * classification rules. Subclasses set trainingSet, coreAlgorithmParameters, aPriori, dis and
 * optionally bridge before calling buildItemSets, which fills trainedRules. getItemSets and
 * getRules read that array afterwards. Progress and failures are logged only when bridge is
 * non-null.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import com.alaimos.Utils;

import it.dmi.unict.ferrolab.DataMining.Bridge.ClassificationBridge;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Discretization.Discretization;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Workflow.WorkflowExecutionException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.text.Document;

public abstract class CommonWorkflow  {
    /**
     * Optional log sink; every log call checks it for null, so training can run without one.
     */
    protected ClassificationBridge bridge   = null;

    protected Matrix trainingSet                = null;

    /**
     * Passed unchanged as the single parameter argument to whichever mining tool is chosen.
     */
    protected String coreAlgorithmParameters    = null;
    /**
     * Selects MAFIA when true and FIM-Closed when false in buildItemSets.
     */
    protected boolean aPriori                   = true;

    /**
     * One ItemSet per class, indexed like the class index; null until buildItemSets runs.
     */
    protected ItemSet[] trainedRules            = null;

    protected Discretization dis 				= null;


    /**
     * Writes each column of the training matrix as one line in the temporary file of its class.
     * The line holds the space-separated discretized values of the elements marked discriminant,
     * so each column becomes one transaction for the miner. For example, a column of class index 1
     * whose rows 0 and 2 are discriminant with values 4 and 9 adds the line "4 9 " to the second
     * file.
     */
    protected File[] saveDiscretizedMatrixToFile() throws IOException {
        int numberOfClasses = trainingSet.getUniqueClasses().size();
        File[] filesByClass = new File[numberOfClasses];
        BufferedWriter[] out = new BufferedWriter[numberOfClasses];
        try {
            for (int i = 0; i < numberOfClasses; i++) {
                filesByClass[i] = Utils.createTempFile(this.getClass());
                out[i] = new BufferedWriter(new FileWriter(filesByClass[i]));
            }
            for (int j = 0; j < trainingSet.getNumCols(); j++) {
                // The column's class name is mapped to its index in getUniqueClasses, which picks
                // the writer.
                BufferedWriter w = out[trainingSet.getUniqueClasses().get(trainingSet.getColumnClass(j))];
                for (int i = 0; i < trainingSet.getNumRows(); i++) {
                    if (trainingSet.get(i, j).isDiscriminant())
                        w.write(trainingSet.get(i, j).getDiscretizedValue() + " ");
                }
                // The line is ended even when no element is discriminant, which gives an empty
                // transaction.
                w.newLine();
            }
        } finally {
            // Writers are closed even on failure; null entries are the ones not yet opened when
            // creation stopped.
            for (BufferedWriter anOut : out) if (anOut != null) anOut.close();
        }
        return filesByClass;
    }

    /**
     * The file at position c is paired with the class id at position c of getUniqueClassesIds, so
     * that list must follow the indexes in getUniqueClasses. I/O errors are logged and rethrown as
     * WorkflowExecutionException; runtime errors from the tools pass through unchanged.
     */
    protected void buildItemSets() {
        int numberOfClasses = trainingSet.getUniqueClasses().size();
        try {
            trainedRules = new ItemSet[numberOfClasses];
            File[] outputFiles = saveDiscretizedMatrixToFile();
            // One item set per class, mined with MAFIA (aPriori) or FIM-Closed
            for (int c = 0; c < numberOfClasses; c++) {
                String cn = trainingSet.getUniqueClassesIds().get(c);
                File output;
                if (aPriori) {
                    if (this.bridge != null) this.bridge.addLog("    Running MAFIA(" + this.coreAlgorithmParameters + ") on class " + cn).notifyLogAdded();
                    output = CoreAlgorithms.aPriori(outputFiles[c].getAbsolutePath(), this.coreAlgorithmParameters);
                } else {
                    if (this.bridge != null) this.bridge.addLog("    Running FIM-Closed(" + this.coreAlgorithmParameters + ") on class " + cn).notifyLogAdded();
                    output = CoreAlgorithms.fimClosed(outputFiles[c].getAbsolutePath(), this.coreAlgorithmParameters);
                }
                // The miner's output file is parsed into an ItemSet, and only item sets with more
                // than one value are kept.
                trainedRules[c] = new ItemSet(trainingSet.getUniqueClassesIds().get(c), output.getAbsolutePath());
                if (this.bridge != null) this.bridge.addLog("    Found " + trainedRules[c].size() + " rules.").notifyLogAdded();
            }
        } catch (IOException e) {
            if (this.bridge != null) this.bridge.addLog("    Unable to continue classification: " + e.getMessage()).notifyLogAdded();
            throw new WorkflowExecutionException("Unable to compute classification.", e);
        }
    }

    public ItemSet[] getItemSets() {
        return trainedRules;
    }

    /**
     * Must run after buildItemSets, since each class reads its ItemSet from trainedRules by index
     * and turns it into rules for that class name.
     */
    public ClassifiedRules getRules() {
        int numberOfClasses = trainingSet.getUniqueClasses().size();
        ClassifiedRules rules = new ClassifiedRules(trainingSet.getUniqueClasses().keySet());
        for (int c = 0; c < numberOfClasses; c++) {
            String className = trainingSet.getUniqueClassesIds().get(c);
            rules.addRules(trainedRules[c].getRules(trainingSet, className, dis), className);
        }
        return rules;
    }

    /**
     * Read a matrix file from a Rich Text Box (Java Swing)
     * @param document The text (Document) of the Text Box
     * @return A matrix containing the data of the Text Box
     */
    public static Matrix readMatrixFromDocument(Document document)
    {
        try {
            // The text is split on \n only and blank lines are dropped, so the header is the first
            // non-blank line and the row indexes in arrayListToMatrix count only non-blank lines.
            String str = document.getText(0, document.getLength());
            String arr[] = str.split("\n");
            ArrayList<String> list = new ArrayList<>();
            for (String s : arr) if (!s.trim().isEmpty()) list.add(s);
            return arrayListToMatrix(list, false);
        } catch (Exception e) {
            throw new WorkflowExecutionException("Unable to read matrix", e);
        }
    }
    /**
     * Works like readMatrixFromDocument but with no classes line; every column gets a null class.
     */
    public static Matrix readUnclassifiedMatrixFromDocument(Document document)
    {
        try {
            String str = document.getText(0, document.getLength());
            String arr[] = str.split("\n");
            ArrayList<String> list = new ArrayList<>();
            for (String s : arr) if (!s.trim().isEmpty()) list.add(s);
            return arrayListToMatrix(list, true);
        } catch (Exception e) {
            throw new WorkflowExecutionException("Unable to read matrix", e);
        }
    }

    /**
     * Read a matrix file from a plain text file
     * @param file Path and name of the text file
     * @return A matrix containing the data of the file
     */
    public static Matrix readMatrixFromFile(String file)
    {
        // Any failure, including parse errors raised in arrayListToMatrix, is wrapped into
        // WorkflowExecutionException.
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            ArrayList<String> list = new ArrayList<>();
            String str;
            while ((str = in.readLine()) != null) if (!str.trim().isEmpty()) list.add(str);
            return arrayListToMatrix(list, false);
        } catch (Exception e) {
            throw new WorkflowExecutionException("Unable to read matrix", e);
        }
    }
    /**
     * In this file reader the second non-blank line is read as data, not as classes.
     */
    public static Matrix readUnclassifiedMatrixFromFile(String file)
    {
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            ArrayList<String> list = new ArrayList<>();
            String str;
            while ((str = in.readLine()) != null) if (!str.trim().isEmpty()) list.add(str);
            return arrayListToMatrix(list, true);
        } catch (Exception e) {
            throw new WorkflowExecutionException("Unable to read matrix", e);
        }
    }

    /**
     * Convert an ArrayList of strings into a Matrix
     * @param list The list
     * @param unclassified Whether the list has no classes line
     * @return The matrix
     */
    protected static Matrix arrayListToMatrix(ArrayList<? extends String> list, boolean unclassified)
    {
        int len = list.size();
        // An empty list yields a 0 by 0 matrix without reading anything.
        if (len <= 0) {
            return new Matrix(0, 0);
        }
        ArrayList<String> classesList = new ArrayList<>();
        ArrayList<String> colList     = new ArrayList<>();
        ArrayList<String> rowList     = new ArrayList<>();
        ArrayList<float[]> dataList   = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            String line = list.get(i).trim();
            if (i == 0) {
                /*
                 * Read the first line, split on tabs, populate the column names list
                 * The first column is omitted as it contains the row names
                 */
                String[] cols = list.get(i).stripTrailing().split("\t");
                // The header is not trimmed on the left, so a leading tab leaves an empty first
                // cell, and that cell is dropped here; "\tS1\tS2" gives the columns S1 and S2.
                Collections.addAll(colList, Arrays.copyOfRange(cols, 1, cols.length));
            } else if (i == 1 && !unclassified) {
                /*
                 * Read the second line, split on tabs, populate the classes list
                 */
                String cls[] = line.split("\t");
                if (cls.length == colList.size()) { //There's no initial empty column (just like Excel files)
                    Collections.addAll(classesList, cls);
                } else if (cls.length >= (colList.size() + 1)) { //There's an initial empty column (hack for wrong files)
                    // The first cell is skipped, then exactly colList.size() cells are taken and
                    // any extra cells are ignored; with 2 columns, "X\tA\tB\tC" gives the classes
                    // A and B.
                    Collections.addAll(classesList, Arrays.copyOfRange(cls, 1, colList.size() + 1));
                } else {
                    throw new WorkflowExecutionException("Invalid file format: the number of classes is less than the number of columns");
                }
            } else {
                /*
                 * Read any other line; it checks the length, parses all values and populate the row name list and data list
                 */
                String[] row = line.split("\t");
                // Lines with fewer cells than columns are skipped and add no row name.
                if (row.length < colList.size()) continue; // Incorrect line
                if (row.length >= (colList.size() + 1)) {
                    // The first column contains the row name
                    rowList.add(row[0]);
                    row = Arrays.copyOfRange(row, 1, row.length);
                } else {
                    // Without a name cell the row is named from its index among the non-blank
                    // lines, so the first data line of a classified input becomes "Row 2".
                    rowList.add("Row "+Integer.toString(i));
                }
                float[] dt = new float[colList.size()];
                for (int j = 0; j < colList.size(); j++) {
                    // Only the first colList.size() value cells are parsed; a non-numeric cell
                    // throws NumberFormatException, which the readers wrap.
                    dt[j] = Float.parseFloat(row[j]);
                }
                dataList.add(dt);
            }
        }
        if (unclassified) {
            for (String ignore : colList) {
                // Unclassified matrices still get one class entry per column, all null, so the
                // classes array has the same length as the columns array.
                classesList.add(null);
            }
        }
        float[][] data = new float[rowList.size()][];
        String[] classes = new String[classesList.size()], columns = new String[colList.size()], rows = new String[rowList.size()];
        data = dataList.toArray(data);
        classes = classesList.toArray(classes);
        columns = colList.toArray(columns);
        rows = rowList.toArray(rows);
        return new Matrix(data, classes, rows, columns);
    }

}
