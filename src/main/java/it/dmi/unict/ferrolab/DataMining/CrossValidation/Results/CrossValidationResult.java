package it.dmi.unict.ferrolab.DataMining.CrossValidation.Results;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;

import java.util.ArrayList;

/**
 * This class represent the result of a cross validation process. It stores
 * a confusion matrix, a list of results obtained for each fold and some statistics
 * about the obtained classification
 */
public class CrossValidationResult implements TextOutput<CrossValidationResult>
{
    private int numberOfFolds; /// The number of folds
    private ConfusionMatrix confusionMatrix; /// The confusion matrix obtained after classifying
    private ArrayList<FoldResult> resultsByFold; /// The list of results

    /**
     * Default constructor
     */
    public CrossValidationResult()
    {
        // Fields stay null until the setters are called, so the getters may return null on an
        // object built this way.
        confusionMatrix = null;
        numberOfFolds = 0;
        resultsByFold = null;
    }

    /**
     * Constructor
     * @param m the confusion matrix
     * @param fv a simple {@link ArrayList} containing the {@link FoldResult} for each fold
     */
    public CrossValidationResult(ConfusionMatrix m, ArrayList<FoldResult> fv)
    {
        confusionMatrix = m;
        resultsByFold = fv;
        // numberOfFolds is the list size at this moment, so elements added to the list later are
        // not counted. A null list throws NullPointerException here.
        numberOfFolds = fv.size();
    }

    /**
     * Returns the confusion matrix
     * @return the confusion matrix
     */
    public ConfusionMatrix getConfusionMatrix()
    {
        return confusionMatrix;
    }

    /**
     * Sets the confusion matrix
     * @param c the confusion matrix
     * @return the instance on which it has been called
     */
    public CrossValidationResult setConfusionMatrix(ConfusionMatrix c)
    {
        // Changing the matrix leaves the fold list and the fold count untouched.
        confusionMatrix = c;
        return  this;
    }

    /**
     * Returns a list of the results obtained for each fold
     * @return the {@link ArrayList} data structure
     */
    public ArrayList<FoldResult> getResultsByFold()
    {
        return resultsByFold;
    }

    /**
     * Sets the structure containing the results obtained for each fold
     * @param l the structure
     * @return the instance on which it has been called
     */
    public CrossValidationResult setResultsByFold(ArrayList<FoldResult> l)
    {
        resultsByFold = l;
        // The same snapshot rule applies: the fold count is read from the list once, and a null
        // list throws.
        numberOfFolds = l.size();
        return this;
    }

    /**
     * Returns the number of folds
     * @return the number of folds
     */
    public int getNumberOfFolds()
    {
        return numberOfFolds;
    }

    /**
     * Used to create the output file using a given Beautifier
     * @return the String describing the output content
     */
    public String toString(Beautifier<CrossValidationResult> b)
    {
        return b.beautify(this);
    }
}
