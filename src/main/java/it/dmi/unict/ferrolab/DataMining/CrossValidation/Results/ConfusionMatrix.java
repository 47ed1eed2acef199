package it.dmi.unict.ferrolab.DataMining.CrossValidation.Results;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;

import java.util.HashMap;

/**
 * This class represent a Confusion Matrix. It is used to construct results during
 * a cross validation process
 */
public class ConfusionMatrix implements TextOutput<ConfusionMatrix>
{
    private int numberOfClasses; /// The number of considered classes
    private HashMap<Integer, String> uniqueClassesId; /// An HashMap containing the correspondence between class names and class ids
    /**
     * Rows are indexed by the real class id and columns by the predicted one, so the diagonal
     * holds the correct classifications. Both ids must lie in [0, numberOfClasses).
     */
    private int[][] matrix; /// The matrix itself
    private int totalElements; /// The total number of classified elements
    private int correctlyClassified; /// The number of correctly classified elements
    private int misclassified; /// The number of misclassified elements

    /**
     * The default constructor, it creates a matrix of zeros with the given number of classes
     * @param c the number of classes considered
     * @param u an HashMap containing the correspondence between class names and class ids
     */
    public ConfusionMatrix(int c, HashMap<Integer, String> u)
    {
        // The map is kept by reference, not copied. This class only stores and returns it and
        // never reads it.
        numberOfClasses = c;
        uniqueClassesId = u;
        matrix = new int[numberOfClasses][numberOfClasses];

        // Java already fills a new int array with zeros, so this loop only makes that starting
        // state explicit.
        for(int row = 0; row < numberOfClasses; row++)
        {
            for(int col = 0; col < numberOfClasses; col++)
            {
                matrix[row][col] = 0;
            }
        }

        totalElements = 0;
        correctlyClassified = 0;
        misclassified = 0;
    }

    /**
     * Returns the number of considered classes
     * @return the number of classes
     */
    public int getNumberOfClasses()
    {
        return numberOfClasses;
    }

    /**
     * Returns the matrix itself
     * @return the matrix
     */
    public int[][] getMatrix()
    {
        // The live array is returned, so writing to it changes the matrix without updating the
        // counters.
        return matrix;
    }

    /**
     * Returns the signature, the HashMap containing the correspondence between class names and class ids
     * @return the signature
     */
    public HashMap<Integer, String> getUniqueClassesId()
    {
        return uniqueClassesId;
    }

    /**
     * This method is used to signal that an element has been classified by a classifier.
     * It updates the matrix and the counters
     * @param fromClass the real class of the element
     * @param toClass the predicted class by the classifier
     * @return the instance on which it has been called
     */
    public ConfusionMatrix classified(int fromClass, int toClass)
    {
        // An id outside [0, numberOfClasses) throws here, before any counter changes, so the
        // counters stay equal to the sum of the matrix cells.
        matrix[fromClass][toClass]++;
        totalElements++;

        // Exactly one of the two counters grows per call, so correctlyClassified + misclassified
        // always equals totalElements.
        if(fromClass == toClass)
        {
            correctlyClassified++;
        }

        if(fromClass != toClass)
        {
            misclassified++;
        }

        return this;
    }

    /**
     * Returns the number of total classified elements
     * @return the total number of elements
     */
    public int getTotalElements()
    {
        return totalElements;
    }

    /**
     * Returns the number of correctly classified elements
     * @return the number of correctly classified elements
     */
    public int getCorrectlyClassified()
    {
        return correctlyClassified;
    }

    /**
     * Returns the number of misclassified elements
     * @return the number of misclassified elements
     */
    public int getMisclassified()
    {
        return misclassified;
    }

    /**
     * Returns a vector [0-1] with the percentages of correctly and misclassified elements.
     * When at least one element has been classified the sum is 1.
     * @return the vector with the performances
     */
    public double[] getClassifierPerformancePercentage()
    {
        // For example, 8 correct out of 10 gives {0.8, 0.2}. With nothing classified both entries
        // are 0.0/0.0, which is NaN.
        return new double[] {
            ((double) correctlyClassified) / ((double) totalElements),
            ((double) misclassified) / ((double) totalElements)
        };
    }

    /**
     * Used to create the output file using a given Beautifier
     * @return the String describing the confusion matrix obtained after cross validation process
     */
    @Override
    public String toString(Beautifier<ConfusionMatrix> b)
    {
        return b.beautify(this);
    }
}
