package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Bridge.ClassificationBridge;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Common.Constants;
import it.dmi.unict.ferrolab.DataMining.Discretization.Discretization;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

import java.util.HashMap;

/**
 * Mines the rules of each class of a data matrix: discretization, MAFIA or FIM-Closed, rules.
 */
public class MIDClassRulesWorkflow extends CommonWorkflow {

    protected String discretizationMethod = Constants.ID3;
    protected int numberOfBins = Constants.EQUAL_INTERVAL_BINs;
    protected float intervalSize = 0.05f;

    public MIDClassRulesWorkflow init() {
        this.trainingSet = null;
        this.trainedRules = null;
        this.dis = null;
        return this;
    }

    public MIDClassRulesWorkflow setBridge(ClassificationBridge bridge) {
        this.bridge = bridge;
        return this;
    }

    /**
     * Sets the parameters, as MainWindow builds them.
     * @param parameters discretizationMethod, numberOfBins, intervalSize, coreAlgorithmParameters, aPriori
     * @return this workflow
     */
    public MIDClassRulesWorkflow setParameters(HashMap<String, Object> parameters) {
        this.discretizationMethod = parameters.get("discretizationMethod").toString();
        this.numberOfBins = ((Number) parameters.get("numberOfBins")).intValue();
        this.intervalSize = ((Number) parameters.get("intervalSize")).floatValue();
        this.coreAlgorithmParameters = parameters.get("coreAlgorithmParameters").toString();
        this.aPriori = (Boolean) parameters.get("aPriori");
        return this;
    }

    /**
     * Sets the training set: a copy of it, so that its discretization stays this run's, while the elements of
     * the given matrix, which cross-validation folds share, are left as they are.
     * @param trainingSet the training set
     * @return this workflow
     */
    public MIDClassRulesWorkflow setTrainingSet(Matrix trainingSet) {
        this.trainingSet = copy(trainingSet);
        return this;
    }

    public MIDClassRulesWorkflow run() {
        log("Mining rules with " + discretizationMethod + " discretization. Samples: " + trainingSet.getNumCols());
        if (this.bridge != null) this.bridge.setTrainingSet(trainingSet).notifyTrainingSetReady();
        dis = new Discretization(numberOfBins, intervalSize, discretizationMethod, new HashMap<String, Double>());
        dis.discretize(trainingSet);
        int g = trainingSet.findNonDiscriminant(Constants.THRESHOLD, Constants.EFRON_THRESHOLD, Constants.EFRON_ITERATIONS);
        log("    Discretized the training set: " + g + " non discriminant values.");
        if (this.bridge instanceof MIDClassBridge) ((MIDClassBridge) this.bridge).notifyTrainingSetDiscretized();
        buildItemSets();
        ClassifiedRules rules = getRules();
        if (this.bridge instanceof MIDClassBridge) ((MIDClassBridge) this.bridge).setRules(rules).notifyRulesReady();
        return this;
    }

    /**
     * Copies a matrix into new elements with the same values, names and classes.
     * @param m the matrix
     * @return the copy
     */
    protected static Matrix copy(Matrix m) {
        float[][] values = new float[m.getNumRows()][m.getNumCols()];
        String[] genes = new String[m.getNumRows()];
        for (int i = 0; i < m.getNumRows(); i++) {
            genes[i] = m.get(i, 0).getGeneName();
            for (int j = 0; j < m.getNumCols(); j++) values[i][j] = m.get(i, j).getValue();
        }
        return new Matrix(values, m.getClasses(), genes, m.getColumnNames());
    }

    protected void log(String message) {
        if (this.bridge != null) this.bridge.addLog(message).notifyLogAdded();
    }
}
