package it.dmi.unict.ferrolab.DataMining.CrossValidation;

import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Workflow.ClassificationWorkflow;

import java.util.HashMap;

public abstract class AbstractCrossValidation implements CrossValidationInterface {

    protected MatrixColumnPart<MatrixElement>[] columnsByFold;
    protected int numFolds;

    /**
     * Creates one empty column part per fold. It must run before any fold is filled, and it
     * replaces any earlier folds.
     */
    protected void init(int k){
        numFolds = k;
        columnsByFold = new MatrixColumnPart[k];
        for (int f=0;f<k;f++){
            columnsByFold[f] = new MatrixColumnPart<MatrixElement>();
        }
    }

    public int getFoldsSize(int j){
        return columnsByFold[j].size();
    }

    /**
     * Orders a sample's scores, which the workflow gives by the class ids of the fold's training matrix, by the
     * class ids of the whole matrix; a class that the fold's training matrix lacks scores -1.
     */
    protected static double[] scoresByClassId(double[] scores, Matrix training, HashMap<Integer,String> uniqueClassesId){
        double[] s = new double[uniqueClassesId.size()];
        for (int c=0;c<s.length;c++){
            // Example: the whole matrix has ids {0:A, 1:B} and the fold's training matrix has only
            // B, at id 0; the result is [-1, scores[0]].
            Integer t = training.getUniqueClasses().get(uniqueClassesId.get(c));
            s[c] = t == null ? -1 : scores[t];
        }
        return s;
    }

    @Override
    public CrossValidationResult validate(ClassificationWorkflow workflow,HashMap<String,Object> parameters) {
        // A null bridge means no progress or log output.
        return validate(null,workflow,parameters);
    }
}
