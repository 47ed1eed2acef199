package it.dmi.unict.ferrolab.DataMining.Discretization;

/**
 * A tuple (index, mean) where index could be the position of the element
 * in the ordered (by its value) list of elements and mean the mean of the given element with
 * the last previous element
 */
public class Pair
{
    /**
     * Both fields are set once in the constructor and never changed.
     */
    private int index;
    private double mean;

    /**
     * Constructor
     * @param v the index
     * @param m the mean
     */
    public Pair(int v, double m)
    {
        index = v;
        mean = m;
    }

    /**
     * Returns the index
     * @return the index
     */
    public int getIndex()
    {
        return index;
    }

    /**
     * Returns the mean
     * @return the mean
     */
    public double getMean()
    {
        return mean;
    }

    /**
     * Returns the String describing the pair (index, mean)
     * @return the string describing the pair
     */
    public String toString()
    {
        // Example: index 3 and mean 2.5 print as [3 2.5].
        return "[" + index + " " + mean + "]";
    }
}
