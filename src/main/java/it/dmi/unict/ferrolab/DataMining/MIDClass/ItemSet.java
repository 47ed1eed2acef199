/*
 * Holds all item sets mined for one class, loaded from the miner's output file, and maps their
 * discretized values back onto a matrix to produce gene descriptors, interval rules or text.
 * evaluate scores a sample against every item set and keeps per-item scores in values. variance
 * and getItemSize read those scores, so they need a prior evaluate call. writeItemSet writes the
 * same "values (support)" line format that the file constructors parse.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Common.Constants;
import it.dmi.unict.ferrolab.DataMining.Common.GeneIntervalElement;
import it.dmi.unict.ferrolab.DataMining.Common.GeneValueDescriptor;
import it.dmi.unict.ferrolab.DataMining.Common.Rule;
import it.dmi.unict.ferrolab.DataMining.Common.RulesList;
import it.dmi.unict.ferrolab.DataMining.Discretization.Discretization;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class ItemSet extends ArrayList<Item> 
{
    private String className;
    /**
     * Per-item scores from the last evaluate call; they are filled only for function 1 and left at
     * zero otherwise.
     */
    private double[] values;
    private int usage;

    private HashMap hashMap;
    public ArrayList<Integer> al = new ArrayList<>();

    /**
     * Creates an empty set, whose items are added through the list methods.
     */
    public ItemSet(String _className)
    {
        this.className = _className;
    }

    /**
     * Each line is split on single spaces and read as an Item with probe labels; items with one
     * value or none are dropped.
     */
    public ItemSet(String _className, String file, Hashtable<String,String> _probeValues) throws IOException
    {
        usage = 0;
        this.className = _className;
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String s;
            Item it1;
            while ((s=in.readLine())!=null) {
                it1 = new Item(s.split(" "), _probeValues);
                if (it1.size() > 1) this.add(it1);
            }
        }
    }
    public ItemSet(String className, String file) throws IOException
    {
        usage = 0;
        this.className = className;
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String s;
            Item it1;
            while ((s = in.readLine()) != null) {
                it1 = new Item(s.split(" "));
                if (it1.size() > 1) this.add(it1);
            }
        }
    }

    /**
     * Sums a per-item score from the chosen function, dividing each term by the set size except in
     * function 4. Sets with no more than Constants.NUM_RULES items are not scored and return -1.
     * Because each Item's evaluate also bumps its usage, repeated scoring keeps adding to the
     * counts.
     */
    public double evaluate(MatrixElement[] me, int function)
    {
        double intermediateValue=0;
        double total = 0;

        double equalValues;

        values = new double[this.size()];

        if (this.size()>Constants.NUM_RULES)
        {
            for (int i=0; i<this.size(); i++)
            {
                Item item = this.get(i);

                equalValues = item.evaluate(me);

                switch (function)
                {
                    case 1:
                        // With 2 matches in a 4-value item the score is 2 / 4 * ln 4 ≈ 0.693,
                        // stored before it is divided by the set size.
                        values[i] = equalValues / item.size() * Math.log(item.size());
                        intermediateValue = values[i] / this.size();
                        break;
                    case 2:
                        intermediateValue = equalValues / item.size() * Math.pow(Math.E, equalValues) / this.size();
                        break;
                    case 3:
                        // Zero matches score 0 directly, which avoids the NaN from 0 times log 0.
                        intermediateValue = equalValues == 0 ? 0 : equalValues / item.size() * Math.log(equalValues * equalValues) / this.size();
                        break;
                    case 4:
                        intermediateValue = equalValues / item.size() * Math.log(item.size());
                        break;
                }
                total+=intermediateValue;
            }
        }
        else
        {
            total = -1;
        }
        return total;
    }
    public double[] getValues()
    {
        return this.values;
    }

    /**
     * Total of all items' usage counters.
     */
    public int getUsage()
    {
        int usage = 0;
        for (Item it1 : this) usage += it1.getUsage();
        return usage;
    }

    public String getClassName()
    {
        return this.className;
    }
    /**
     * Population variance of the scores from the last evaluate around the given mean; values is
     * null before any evaluate call.
     */
    public double variance(double mean)
    {
        double var = 0;

        for (double value : values) var += Math.pow((value - mean), 2);

        return var / values.length;
    }
    /**
     * Counts the values of the first values.length items, that is, the items scored by the last
     * evaluate.
     */
    public int getItemSize()
    {
        int size = 0;
        
        for (int i=0; i<values.length; i++) {
            size += this.get(i).size();
        }
        return size;
    }

    /**
     * For each value of each item, scans the rows and, within a row, takes the first column of the
     * given class whose discretized value matches. The break leaves only the column loop, so each
     * row can add one descriptor per value. Items with no match still add an empty list.
     */
    public ArrayList<ArrayList<GeneValueDescriptor>> getGeneValues(Matrix m, String className)
    {
        ArrayList<ArrayList<GeneValueDescriptor>> values = new ArrayList<>();

        for (Item it1 : this) {
            ArrayList<GeneValueDescriptor> valuesPerItem = new ArrayList<>();

            for (int val : it1) {
                for (int j = 0; j < m.getNumRows(); j++) {
                    for (int k = 0; k < m.getNumCols(); k++) {
                        if (m.getColumnClass(k).equals(className)) {
                            MatrixElement me = m.get(j, k);
                            if (me.getDiscretizedValue() == val) {
                                valuesPerItem.add(new GeneValueDescriptor(me.getGeneName(),me.getElementName(),me.getValue()));
                                break;
                            }
                        }
                    }
                }
            }
            values.add(valuesPerItem);
        }
        return values;
    }

    /**
     * Print representation of genes and values for all rules and classes
     * @param m Matrix
     * @param className Class name
     * @param b Beautifier
     */
    public void printGeneValues(Matrix m, String className, Beautifier<List<GeneValueDescriptor>> b)
    {
        printGeneValues(m, className, System.out, b);
    }

    /**
     * Print representation of genes and values for all rules and classes
     * @param m Matrix
     * @param className Class name
     * @param p Printer (used to print strings)
     * @param b Beautifier (used to convert a collection to a string)
     */
    public void printGeneValues(Matrix m, String className, PrintStream p, Beautifier<List<GeneValueDescriptor>> b)
    {
        ArrayList<ArrayList<GeneValueDescriptor>> lLGV = getGeneValues(m, className);

        for (ArrayList<GeneValueDescriptor> lGV : lLGV) {
            p.println(b.beautify(lGV));
        }
    }

    private double[] getMinMaxForElement(MatrixElement me, int k, Discretization dis)
    {
        List<Double> cuts = dis.getCutPointsForRow(k);

        double[] res = {-Double.MIN_VALUE,Double.MAX_VALUE};

        boolean set = false;
        for (int r=0; r<cuts.size(); r++)
        {
            if (me.getValue()<=cuts.get(r))
            {
                set = true;
                if ((r != 0) && (r!=(cuts.size()-1)))
                {
                    res[0] = cuts.get(r-1);
                    res[1] = cuts.get(r);
                } else {
                    if (r==0) res[1] = cuts.get(r);
                }
            }
        }
        if (!set)
        {
            res[0] = cuts.get(cuts.size()-1);
        }
        return res;
    }

    /**
     * Builds rules from this single set for every class in the matrix, each filtered by that
     * class's columns.
     */
    public ClassifiedRules getRules(Matrix m, Discretization dis)
    {
        Collection<String> classes = m.getUniqueClasses().keySet();
        ClassifiedRules rules = new ClassifiedRules(classes);
        for (String c : classes)
        {
            rules.addRules(getRules(m, c, dis),c);
        }

        return rules;
    }

    /**
     * Uses the same row and column scan as getGeneValues, but each match becomes a gene interval
     * taken from the element. Items with no match give no rule, so the list may be shorter than
     * the set.
     */
    public RulesList getRules(Matrix m, String className, Discretization dis)
    {
        RulesList rules = new RulesList();

        for (Item it1 : this) {

            ArrayList<GeneIntervalElement> gie = new ArrayList<>();

            for (int val : it1) {
                for (int k = 0; k < m.getNumRows(); k++) {
                    for (int h = 0; h < m.getNumCols(); h++) {
                        if (m.getColumnClass(h).equals(className)) {
                            MatrixElement me = m.get(k, h);
                            if (me.getDiscretizedValue() == val) {
                                gie.add(new GeneIntervalElement(me.getGeneName(), me.getDiscretizedIntervalMin(), me.getDiscretizedIntervalMax()));
                                break;
                            }
                        }
                    }
                }
            }
            if (!gie.isEmpty())
            {
                rules.add(new Rule(className, gie));
            }
        }

        return rules;
    }

    /**
     * Unlike getRules, this matches columns of every class. Each match adds the gene name and
     * interval followed by a tab, and each item ends with a newline.
     */
    public String getGeneIntervalString(Matrix m)
    {
        StringBuilder sb = new StringBuilder();
        for (Item it1 : this) {
            for (int val : it1) {
                for (int k = 0; k < m.getNumRows(); k++) {
                    for (int h = 0; h < m.getNumCols(); h++) {
                        MatrixElement me = m.get(k, h);
                        if (me.getDiscretizedValue() == val) {
                            sb.append(me.getGeneName()).append(" ").append(me.getDiscretizedInterval()).append("\t");
                            break;
                        }
                    }
                }
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    public void printGeneIntervalToFile(String file, Matrix m, String className, Discretization dis, Beautifier<Rule> b) throws IOException
    {
        // RulesList is used as an ArrayList of Rule; one line is written per rule, replacing any
        // existing file.
        ArrayList<Rule> rules = getRules(m, className, dis);
        try (PrintWriter pi = new PrintWriter(new FileWriter(file))) {
            for (Rule r : rules) {
                pi.println(r.getTextRepresentation(b));
            }
        }
    }

    /**
     * Writes one line per item, with its values each followed by a space and then the support in
     * parentheses, such as "3 7 (5)", which the file constructors read back.
     */
    public void writeItemSet(String filename) throws IOException {
        try (BufferedWriter out = new BufferedWriter(new FileWriter(filename))) {
            for (Item it1 : this) {
                for (Object anIt : it1) {
                    out.write(anIt + " ");
                }
                out.write("(" + it1.getSupport() + ")");
                out.newLine();
            }
        }
    }
}
