package it.dmi.unict.ferrolab.DataMining.CrossValidation.Results;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;

import java.util.ArrayList;

/**
 * This class represent the result of a classification on a given fold.
 * It is implemented as a simple {@link ArrayList} that contains {@link SingleResult} elements
 * In order to implements a faster way to get the number of correctly classified elements
 * etc it also uses others counters
 */
public class FoldResult extends ArrayList<SingleResult> implements TextOutput<FoldResult>
{
    private int fold; /// the fold number

    /// Few counter, this counters are maintained for quickly obtain statistics
    private int totalNumber = 0;
    /**
     * Each result falls in exactly one of the four counters by its ok and warning flags, so
     * totalNumber equals their sum.
     */
    private int numberOfOk = 0;
    private int numberOfNotOk = 0;
    private int numberOfNotOkWarning = 0;
    private int numberOfOkWarning = 0;

    /**
     * Constructor, it sets the fold number
     * @param f the fold number
     */
    public FoldResult(int f)
    {
        fold = f;
    }

    /**
     * Returns the fold number
     * @return the fold number
     */
    public int getFold()
    {
        return fold;
    }

    /**
     * Changing the fold number does not affect the stored results or the counters.
     */
    public void setFold(int f)
    {
        fold = f;
    }

    /**
     * This method is used to update counters. It is called when the object is
     * edited by adding/removing a single result in order to efficiently maintain an
     * aligned value of the total number of single results stored, the number of Ok and other
     *
     * @param r the result that is going to be added
     * @param removing true if it must be removed, false if added
     * @return the instance on which it has been called
     */
    private FoldResult updateCounter(SingleResult r, boolean removing)
    {
        // Adding and removing use the same ok/warning branching. A result is therefore uncounted
        // from the counter it was added to, as long as its flags did not change in between.
        if(removing)
        {
            if(r.isOk())
            {
                if(r.isWarning())
                    numberOfOkWarning--;
                else
                    numberOfOk--;
            }
            else
            {
                if(r.isWarning())
                    numberOfNotOkWarning--;
                else
                    numberOfNotOk--;
            }
            totalNumber--;
        }
        else
        {
            if(r.isOk())
            {
                if(r.isWarning())
                    numberOfOkWarning++;
                else
                    numberOfOk++;
            }
            else
            {
                if(r.isWarning())
                    numberOfNotOkWarning++;
                else
                    numberOfNotOk++;
            }
            totalNumber++;
        }

        return this;
    }

    @Override
    public SingleResult set(int index, SingleResult element) {
        // The replaced element is uncounted and the new one counted. The size is unchanged, so
        // totalNumber goes down and back up.
        SingleResult r = super.set(index, element);

        updateCounter(r, true);
        updateCounter(element, false);

        return r;
    }

    @Override
    public boolean add(SingleResult singleResult) {
        // The result is counted before insertion, and the return value of super.add is passed
        // through unchanged.
        updateCounter(singleResult, false);
        return super.add(singleResult);
    }

    public void add(int index, SingleResult element) {
        updateCounter(element, false);
        super.add(index, element);
    }

    public SingleResult remove(int index) {
        // Only the element actually removed is uncounted. A bad index throws before any counter
        // changes.
        SingleResult r = super.remove(index);
        updateCounter(r, true);

        return r;
    }

    public boolean remove(Object o) {
        boolean r = super.remove(o);

        // Counters change only when something was removed. Removal matches by equals, and the
        // flags of the argument are the ones uncounted.
        if(r == true && o instanceof SingleResult)
        {
            SingleResult sr = (SingleResult) o;
            updateCounter(sr, true);
        }

        return r;
    }

    /**
     * Returns the number of results that the object has
     * @return the number of results
     */
    public int getTotalNumber()
    {
        return totalNumber;
    }

    /**
     * Returns the number of correctly classified elements
     * @return the number of correctly classified elements
     */
    public int getNumberOfOk()
    {
        return numberOfOk;
    }

    /**
     * Returns the number of correctly classified elements, when there's a warning so a correct
     * element was given both the correct class and an almost null vector
     * @return the number of ok with warning
     */
    public int getNumberOfOkWarning()
    {
        return numberOfOkWarning;
    }

    /**
     * Returns the number of not correctly classified elements
     * @return the number of not ok classified elements
     */
    public int getNumberOfNotOk()
    {
        return numberOfNotOk;
    }

    /**
     * This method returns the number of not ok with warning, so all the elements that has been
     * associated with the almost null vector
     * @return the number of not ok with a warning
     */
    public int getNumberOfNotOkWarning()
    {
        return numberOfNotOkWarning;
    }

    /**
     * Used to create the output file using a given Beautifier
     * @return the String describing the object for the output file
     */
    public String toString(Beautifier<FoldResult> b)
    {
        return b.beautify(this);
    }
}
