/*
 * Holds one mined item set as a list of discretized values, together with its support, optional
 * probe labels per value and a usage counter per value. Items are built from a split line of miner
 * output, whose last token is the support in parentheses. evaluate records which values match a
 * sample.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Item extends ArrayList<Integer> 
{
    private int support;
    /**
     * For each value, the number of evaluate calls that found it; the counts are never reset.
     */
    private int[] usage;
    private List<String> probeValues;
    
    public Item(int[] e, int s)
    {
        for (int anE : e) this.add(anE);
        support = s;
        usage = new int[this.size()];
        probeValues = null;
    }
    /**
     * The last token is never stored as a value: "3 7 (5)" gives the values 3 and 7 with support
     * 5, while a last token with no ')' leaves support at -1.
     */
    public Item(String[] e)
    {
        for (int i=0; i<e.length-1; i++) 
        {
            this.add(Integer.parseInt(e[i]));
        }
        support = -1;
        if (e[e.length-1].indexOf(')')!=-1)
        {
            support = Integer.parseInt(e[e.length-1].substring(1, e[e.length-1].indexOf(')'))); 
        }
        usage = new int[this.size()];
        probeValues = null;
    }
    public Item(String[] e, Hashtable<String,String> _probeValues)
    {
        probeValues = new ArrayList<>();
        for (int i=0; i<e.length-1; i++) 
        {
            this.add(Integer.parseInt(e[i]));
            // Each label is looked up by the value's text, and a missing key stores null.
            probeValues.add(_probeValues.get(e[i]));
        }
        support = -1;
        if (e[e.length-1].indexOf(')')!=-1)
        {
            support = Integer.parseInt(e[e.length-1].substring(1, e[e.length-1].indexOf(')')));
        }
        usage = new int[this.size()];
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder().append("[");
        // An empty item prints support -1 whatever its stored support.
        if (this.size()==0) return s.append("] s: -1").toString();
        for (int i=0; i<this.size(); i++) {
            if (i != 0) {
                s.append(", ");
            }
            s.append(this.get(i));
            if (probeValues != null && probeValues.get(i) != null) {
                s.append(" {").append(probeValues.get(i)).append("}");
            }
        }
        return s.append("] s: ").append(support).toString();
    }
    
    public String toString(Beautifier<Item> b) {
        return b.beautify(this);
    }

    public String getProbeValue(int index) {
        return probeValues != null ? probeValues.get(index) : null;
    }

    /**
     * Counts how many of the item's values equal the discretized value of some element, and bumps
     * usage for each match. For the values [3, 7, 9] and elements with values 3, 9 and 12, it
     * returns 2 and increments usage[0] and usage[2].
     */
    public double evaluate(MatrixElement[] me)
    {
        int s;
        int count = 0;
        for (int i = 0; i < this.size(); i++) {
            s = this.get(i);
            for (MatrixElement aMe : me)
            {
                if (s == aMe.getDiscretizedValue()) {
                    usage[i]++;
                    count++;
                    break;
                }
            }
        }
        return count;
    }
    public String getUsageAsString()
    {
        String s = "";
        for (int i=0; i<this.size(); i++) {
            s += "[" + this.get(i) + " " + usage[i] + "]";
        }
        return s;
    }
    public int getUsage()
    {
        int us=0;
        for (int i=0; i<this.size(); i++) us+=usage[i];
        return us;
    }
    public int getUsage(int index)
    {
        return this.usage[index];
    }
    public int getSupport()
    {
        return support;
    }

}
