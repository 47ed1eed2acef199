package it.dmi.unict.ferrolab.DataMining.Workflow;

import it.dmi.unict.ferrolab.DataMining.Bridge.ClassificationBridge;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;

import java.util.HashMap;

/**
 * A workflow that learns from a training set and scores each column of a test set against each class.
 */
public interface ClassificationWorkflow {

    ClassificationWorkflow init();

    ClassificationWorkflow setBridge(ClassificationBridge bridge);

    ClassificationWorkflow setParameters(HashMap<String, Object> parameters);

    ClassificationWorkflow setTrainingSet(Matrix trainingSet);

    ClassificationWorkflow setTestSet(MatrixColumnPart<MatrixElement> testSet);

    ClassificationWorkflow setTestSet(Matrix testSet);

    ClassificationWorkflow run();

    /**
     * Gets the scores of the last run.
     * @return the score of each test column (first index) for each class id of the training set (second index).
     */
    double[][] getResults();

}
