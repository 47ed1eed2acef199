package it.dmi.unict.ferrolab.DataMining.CrossValidation;

import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Workflow.ClassificationWorkflow;

import java.util.HashMap;

public abstract class AbstractCrossValidation implements CrossValidationInterface {

    protected MatrixColumnPart<MatrixElement>[] columnsByFold;
    protected int numFolds;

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

    @Override
    public CrossValidationResult validate(ClassificationWorkflow workflow,HashMap<String,Object> parameters) {
        return validate(null,workflow,parameters);
    }
}
