/*
 * Adds classification to the rules workflow. The parent run discretizes the training set and mines
 * its rules. The stored test set is then announced to the bridge, discretized with the same
 * discretizer, and scored against each class's trained rules using the chosen evaluation function.
 * Scores go into results[column][classId], which getResults returns, and init clears the test set
 * and results along with the training state. A test set must be set before run, since run reads
 * testSet directly.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Bridge.ClassificationBridge;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Workflow.ClassificationWorkflow;

import java.util.HashMap;

/**
 * Mines the rules of each class of the training set, then scores each column of the test set against each class.
 */
public class MIDClassClassifierWorkflow extends MIDClassRulesWorkflow implements ClassificationWorkflow {

    protected int evaluationFunction = 1;
    protected Matrix testSet = null;
    protected double[][] results = null;

    @Override
    public MIDClassClassifierWorkflow init() {
        super.init();
        this.testSet = null;
        this.results = null;
        return this;
    }

    @Override
    public MIDClassClassifierWorkflow setBridge(ClassificationBridge bridge) {
        super.setBridge(bridge);
        return this;
    }

    /**
     * Sets the parameters, as MainWindow builds them.
     * @param parameters those of {@link MIDClassRulesWorkflow#setParameters(HashMap)}, and evaluationFunction
     * @return this workflow
     */
    @Override
    public MIDClassClassifierWorkflow setParameters(HashMap<String, Object> parameters) {
        super.setParameters(parameters);
        // The key is required: if it is missing, the cast yields null and intValue throws a
        // NullPointerException.
        this.evaluationFunction = ((Number) parameters.get("evaluationFunction")).intValue();
        return this;
    }

    @Override
    public MIDClassClassifierWorkflow setTrainingSet(Matrix trainingSet) {
        super.setTrainingSet(trainingSet);
        return this;
    }

    @Override
    public MIDClassClassifierWorkflow setTestSet(MatrixColumnPart<MatrixElement> testSet) {
        return this.setTestSet(new Matrix(testSet.toListOfColumns()));
    }

    @Override
    public MIDClassClassifierWorkflow setTestSet(Matrix testSet) {
        // The copy holds new elements, so discretizing it in run leaves the caller's matrix
        // untouched.
        this.testSet = copy(testSet);
        return this;
    }

    @Override
    public MIDClassClassifierWorkflow run() {
        // Training comes first, so dis and trainedRules exist before the test columns use them.
        super.run();
        if (this.bridge != null) this.bridge.setInput(testSet).notifyInputReady();
        for (int j = 0; j < testSet.getNumCols(); j++) {
            // Each test column is discretized by the discretizer built and fitted on the training
            // set in the parent run.
            dis.discretize(testSet.getColumn(j), trainingSet.getNumCols());
        }
        if (this.bridge instanceof MIDClassBridge) ((MIDClassBridge) this.bridge).notifyInputDiscretized();
        // One row per test column and one entry per class id of the training set; for example, 5
        // test samples and 3 classes give a 5 by 3 array.
        results = new double[testSet.getNumCols()][trainingSet.getNumClasses()];
        for (int j = 0; j < testSet.getNumCols(); j++) {
            for (int c = 0; c < results[j].length; c++) {
                results[j][c] = trainedRules[c].evaluate(testSet.getColumn(j), evaluationFunction);
            }
        }
        log("    Classified " + testSet.getNumCols() + " samples.");
        return this;
    }

    @Override
    public double[][] getResults() {
        return results;
    }
}
