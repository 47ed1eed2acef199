package it.dmi.unict.ferrolab.DataMining.CrossValidation.Results;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;

import java.util.HashMap;

/**
 * This class represent the single result of a classification. It stores information
 * about the correct class given to an element, the predicted class, if it is okay etc.
 */
public class SingleResult implements TextOutput<SingleResult>
{
    private int classId; /// The correct class id
    private String className; /// The correct class name
    private int classifiedId; /// The predicated class id
    private String classifiedAs; /// The predicted class name
    private int column; /// The column in the ClassificationResult on which an element has been classified
    private double[] scores; /// The scores for each class
    private boolean ok; /// If it is correctly classified
    private boolean warning; /// If there's a warning, when a classified element receive as class a zero array or is correctly classified with the correct zero array

    /**
     * Constructor
     * @param s the correct class id
     * @param c the correct class name
     * @param col the column in the ClassificationResult on which the element has been classified
     */
    public SingleResult(int s, String c, int col)
    {
        // This constructor leaves ok and warning false, classifiedId 0, and classifiedAs and
        // scores null until they are set or computed by simpleEvaluation.
        classId = s;
        className = c;
        column = col;
    }

    /**
     * Constructor
     * @param s the correct class id
     * @param c the correct class name
     * @param col the column in the ClassificationResult on which the element has been classified
     * @param o if it is correctly classified
     * @param w if there's a warning, when a classified element receive as class a zero array or is correctly classified with the correct zero array
     * @param id the predicted class id
     * @param as the predicted class name
     */
    public SingleResult(int s, String c, int col, boolean o, boolean w, int id, String as)
    {
        classId = s;
        className = c;
        column = col;
        ok = o;
        warning = w;
        classifiedId = id;
        classifiedAs = as;
    }

    /**
     * Returns the correct class id
     * @return the correct class id
     */
    public int getClassId()
    {
        return classId;
    }

    /**
     * Sets the correct class id
     * @param s the correct class id
     * @return the instance on which it has been called
     */
    public SingleResult setClassId(int s)
    {
        classId = s;
        return this;
    }

    /**
     * Returns the correct class name
     * @return the correct class name
     */
    public String getClassName()
    {
        return className;
    }

    public SingleResult setClassName(String c)
    {
        className = c;
        return this;
    }

    /**
     * Return the column in the ClassificationResult on which the element has been classified
     * @return the column id
     */
    public int getColumn()
    {
        return column;
    }

    public SingleResult setColumn(int c)
    {
        column = c;
        return this;
    }

    /**
     * Returns true if is correctly classified
     * @return true only if correctly classified
     */
    public boolean isOk()
    {
        return ok;
    }

    public SingleResult setOk(boolean o)
    {
        ok = o;
        return this;
    }

    /**
     * Returns true if there's a warning, when a classified element receive as class a zero array or is correctly classified with the correct zero array
     * @return true if there's a warning
     */
    public boolean isWarning()
    {
        return warning;
    }

    public SingleResult setWarning(boolean v)
    {
        warning = v;
        return this;
    }

    /**
     * Returns the list of scores obtained for each class
     * @return the scores
     */
    public double[] getScores()
    {
        return scores;
    }

    /**
     * Sets the scores vector
     * @param scores the vector
     */
    public void setScores(double[] scores)
    {
        // The array is stored by reference, so later changes made by the caller show through
        // getScores.
        this.scores = scores;
    }

    /**
     * Returns the predicted class id
     * @return the predicted class id
     */
    public int getClassifiedId()
    {
        return classifiedId;
    }

    /**
     * Sets the predicted class id
     * @param classifiedId the predicted class id
     */
    public void setClassifiedId(int classifiedId)
    {
        this.classifiedId = classifiedId;
    }

    /**
     * Returns the predicted class name
     * @return the predicted class name
     */
    public String getClassifiedAs()
    {
        return classifiedAs;
    }

    /**
     * Sets the predicted class name
     * @param classifiedAs the predicted class name
     */
    public void setClassifiedAs(String classifiedAs)
    {
        this.classifiedAs = classifiedAs;
    }

    /**
     * Uses a simple approach to evaluate the result
     * @param value the scores obtained for each class
     * @param uniqueClassesId the correspondence between class ids and class names
     * @return 2 in case of correct classification and almost null score, 1 in case of correct class, 3 in case of almost null score and 0 otherwise
     */
    public int simpleEvaluation(double[] value, HashMap<Integer, String> uniqueClassesId)
    {
        // Scores are recorded even when no class can be picked.
        setScores(value);

        // Starting at -1 with a strict comparison picks the first highest score on ties. If no
        // score exceeds -1, as with an empty array, index stays -1.
        double max = -1;
        int index = -1;

        for(int r = 0; r < value.length; r++)
        {
            if(max < value[r])
            {
                max = value[r];
                index = r;
            }
        }

        // With index -1 the previous predicted id and name are kept. HashMap.get yields null for
        // an index missing from the map.
        if(index >= 0)
        {
            setClassifiedId(index);
            setClassifiedAs( uniqueClassesId.get(index));
        }

        boolean v1 = false;
        boolean v2 = false;

        // ok and warning are always overwritten below, so values from the constructor or the
        // setters do not survive this call.
        int result = 0;

        if(index == classId)
        {
            v1 = true;
        }

        // A warning is raised when the best score is exactly zero or nothing beat -1. Example: {0,
        // 0, 0} picks index 0 with max 0, so for classId 0 the result is 2.
        if(max == 0.0f || max == -1.0f)
        {
            v2 = true;
        }

        // Example: {0.2, 0.7, 0.1} with classId 1 gives index 1 and max 0.7, so the result is 1
        // with ok true and warning false. With classId 0 the result is 0.
        if(v1 && v2)
        {
            this.ok = true;
            this.warning = true;
            result = 2;
        }
        else if(v1)
        {
            this.ok = true;
            this.warning = false;
            result = 1;
        }
        else if(v2)
        {
            this.ok = false;
            this.warning = true;
            result = 3;
        }
        else
        {
            this.ok = false;
            this.warning = false;
            result = 0;
        }

        return result;
    }

    /**
     * Used to create the output file using a given Beautifier
     * @return the String describing the object for the output file
     */
    public String toString(Beautifier<SingleResult> b)
    {
        return b.beautify(this);
    }
}
