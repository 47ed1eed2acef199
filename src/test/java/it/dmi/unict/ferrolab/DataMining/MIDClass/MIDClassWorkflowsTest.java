/*
 * Runs the rule-mining workflow, the classifier workflow and the k-fold and leave-one-out
 * cross-validations on the example data and on small synthetic matrices. A Recorder listener
 * joined to the bridge collects the matrices, rule sets and log lines it receives, one entry per
 * run or fold. The tests then check those lists. JUnit 4 builds a new instance for each test
 * method, so every test starts with empty lists and a fresh bridge.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.ClassificationListener;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.CrossValidationListener;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.Listener;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Common.GeneIntervalElement;
import it.dmi.unict.ferrolab.DataMining.Common.Rule;
import it.dmi.unict.ferrolab.DataMining.Common.RulesList;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.KFoldCrossValidation;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.LOOCVCrossValidation;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.ConfusionMatrix;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * The MIDClass workflows and cross-validations, joined to a MIDClassBridgeImpl and a listener as MainWindow joins them.
 */
public class MIDClassWorkflowsTest {

    private final Recorder recorder = new Recorder();
    private final MIDClassBridge bridge = new MIDClassBridgeImpl();
    /**
     * The path is relative, so the tests must run from the project root where examples/ lives.
     */
    private final Matrix data = CommonWorkflow.readMatrixFromFile("examples/data_matrix.txt");

    @Before
    public void joinBridge() {
        // The listener must be on the bridge before any workflow runs, or the first events are
        // lost.
        bridge.addListener(recorder);
    }

    @Test
    public void rulesWorkflowMinesRulesForEachClassWithMafia() {
        MIDClassRulesWorkflow workflow = new MIDClassRulesWorkflow().init().setParameters(parameters(true, "0.05")).setBridge(bridge);
        workflow.setTrainingSet(data).run();

        // Index 0 is the single run's event; discretizing keeps every sample column of the
        // training data.
        assertEquals(data.getNumCols(), recorder.discretized.get(0).getNumCols());
        // The example data has two classes, ALL and AML, so the rules come as two lists and
        // neither may be empty.
        assertEquals(2, recorder.rules.get(0).size());
        for (RulesList rules : recorder.rules.get(0).values()) assertFalse(rules.isEmpty());
        // The log line must carry the first class's itemset count, with its four leading spaces
        // exactly as written.
        assertTrue(recorder.logs.contains("    Found " + workflow.getItemSets()[0].size() + " rules."));
    }

    @Test
    public void exportedRuleReadsBackEqual() {
        new MIDClassRulesWorkflow().init().setParameters(parameters(false, "5")).setBridge(bridge).setTrainingSet(data).run();

        for (RulesList rules : recorder.rules.get(0).values()) {
            // Each rule must survive a round trip through its text form, which relies on Rule's
            // String constructor and equals.
            for (Rule r : rules) assertEquals(r, new Rule(r.toString()));
        }
    }

    @Test
    public void classifierGivesEachInputSampleItsClassWithFimClosed() {
        Matrix input = CommonWorkflow.readUnclassifiedMatrixFromFile("examples/input_matrix.txt");
        // The data is captured as text before the run, so any in-place change to the input matrix
        // shows up below.
        String before = Arrays.deepToString(input.getData());
        MIDClassClassifierWorkflow workflow = new MIDClassClassifierWorkflow();
        workflow.init().setParameters(parameters(false, "5")).setBridge(bridge);
        workflow.setTrainingSet(data).setTestSet(input).run();
        // the given matrix, e.g. the window's main run, keeps its discretized values
        assertEquals(before, Arrays.deepToString(input.getData()));

        assertExampleInputClassified(workflow.getResults());
        // The input the listener receives discretized must still carry the sample names of the
        // given input.
        assertEquals(input.getColumnNames()[0], recorder.discretizedInputs.get(0).getColumnNames()[0]);
    }

    /** Scoring function 3 counts an itemset that matches nothing in a sample as 0. */
    @Test
    public void classifierScoresWithFunction3() {
        HashMap<String, Object> p = parameters(false, "5");
        // This overrides the default evaluation function 1 set by parameters.
        p.put("evaluationFunction", 3);
        MIDClassClassifierWorkflow workflow = new MIDClassClassifierWorkflow();
        workflow.init().setParameters(p).setBridge(bridge);
        workflow.setTrainingSet(data).setTestSet(CommonWorkflow.readUnclassifiedMatrixFromFile("examples/input_matrix.txt")).run();

        assertExampleInputClassified(workflow.getResults());
    }

    /** The example input's samples X1 to X4 are, by their values, ALL, AML, AML and ALL. */
    private void assertExampleInputClassified(double[][] results) {
        String[] expected = {"ALL", "AML", "AML", "ALL"};
        for (int j = 0; j < expected.length; j++) {
            // results[j] holds one score per class index. The higher score picks the class and a
            // tie picks index 1; for example, scores {0.2, 0.7} give index 1.
            int best = results[j][0] > results[j][1] ? 0 : 1;
            // getUniqueClassesIds turns the class index into the class name that is compared.
            assertEquals(expected[j], data.getUniqueClassesIds().get(best));
        }
    }

    /** The B columns come first, so the whole matrix and each fold's training matrix number the classes apart. */
    @Test
    public void kFoldScoresEverySampleRightWhenClassBComesFirst() {
        String[] classes = new String[18];
        // Columns 0 to 8 are B and 9 to 17 are A, so B is met first.
        for (int j = 0; j < 18; j++) classes[j] = j < 9 ? "B" : "A";
        // With 3 folds over 18 samples, all 18 must be right and each listener list must hold 3
        // entries.
        assertAllRight(new KFoldCrossValidation(separable(classes), 3)
                .validate(bridge, new MIDClassClassifierWorkflow(), parameters(true, "0.05")), 18, 3);
    }

    /** Leaving out the first column, the only A before the B columns, renumbers the fold's classes. */
    @Test
    public void loocvScoresEverySampleRight() {
        String[] classes = new String[14];
        // Column 0 is A, 1 to 7 are B and 8 to 13 are A: 8 A and 6 B samples, giving 14 folds.
        for (int j = 0; j < 14; j++) classes[j] = j == 0 || j > 7 ? "A" : "B";
        assertAllRight(new LOOCVCrossValidation(separable(classes))
                .validate(bridge, new MIDClassClassifierWorkflow(), parameters(false, "5")), 14, 14);
    }

    private void assertAllRight(CrossValidationResult result, int samples, int folds) {
        ConfusionMatrix confusion = result.getConfusionMatrix();
        assertEquals(samples, confusion.getCorrectlyClassified());
        assertEquals(0, confusion.getMisclassified());
        // Each fold must fire each recorded event exactly once; because the lists start empty,
        // this also proves no extra run fired them.
        assertEquals(folds, recorder.discretized.size());
        assertEquals(folds, recorder.inputs.size());
        assertEquals(folds, recorder.discretizedInputs.size());
        assertEquals(folds, recorder.rules.size());
        // each fold's discretized training set keeps the intervals of that fold's rules
        for (int f = 0; f < folds; f++) {
            // This collects every gene interval that appears in the fold's discretized training
            // matrix; the set lookup relies on GeneIntervalElement's equals and hashCode.
            Set<GeneIntervalElement> intervals = new HashSet<>();
            Matrix d = recorder.discretized.get(f);
            for (int i = 0; i < d.getNumRows(); i++) {
                for (MatrixElement e : d.getRow(i)) {
                    intervals.add(new GeneIntervalElement(e.getGeneName(), e.getDiscretizedIntervalMin(), e.getDiscretizedIntervalMax()));
                }
            }
            for (RulesList rules : recorder.rules.get(f).values()) {
                for (Rule r : rules) {
                    // Each item of each rule must be an interval from that same fold's
                    // discretization; the message names the missing interval.
                    for (GeneIntervalElement g : r) assertTrue(g.toString(), intervals.contains(g));
                }
            }
        }
    }

    /** Genes G1 to G3 tell A (low) from B (high) apart; G4 does not. */
    private static Matrix separable(String[] classes) {
        float[][] values = new float[4][classes.length];
        String[] names = new String[classes.length];
        for (int j = 0; j < classes.length; j++) {
            names[j] = "S" + j;
            // The offset j * (i + 3) % 7 / 10f is evaluated left to right and lies between 0 and
            // 0.6, so A stays within 1 to 1.6 and B within 6 to 6.6. For example, j = 4 and i = 0
            // give 12 % 7 = 5, so 0.5: 1.5 for A or 6.5 for B.
            for (int i = 0; i < 3; i++) values[i][j] = (classes[j].equals("A") ? 1 : 6) + j * (i + 3) % 7 / 10f;
            // G4 takes the values 0 to 8 from the column index alone, whatever the class; for
            // example, j = 2 gives 10 % 9 = 1.
            values[3][j] = j * 5 % 9;
        }
        // The arguments are the values with genes as rows, the class per column, the gene names
        // and the sample names.
        return new Matrix(values, classes, new String[]{"G1", "G2", "G3", "G4"}, names);
    }

    /** The parameters as MainWindow.makeParameterHashMap builds them, with ID3. */
    private static HashMap<String, Object> parameters(boolean aPriori, String support) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("discretizationMethod", "ID3");
        // numberOfBins and intervalSize are filled in even though ID3 is the chosen method.
        p.put("numberOfBins", 20);
        p.put("intervalSize", 0.05f);
        p.put("coreAlgorithmParameters", support);
        p.put("aPriori", aPriori);
        p.put("evaluationFunction", 1);
        return p;
    }

    /**
     * Every callback returns this so calls can chain. Only five events are stored; the rest are
     * accepted and ignored.
     */
    private static class Recorder implements MIDClassListener {
        final List<String> logs = new ArrayList<>();
        final List<Matrix> discretized = new ArrayList<>();
        final List<Matrix> inputs = new ArrayList<>();
        final List<Matrix> discretizedInputs = new ArrayList<>();
        final List<ClassifiedRules> rules = new ArrayList<>();

        @Override
        public MIDClassListener trainingSetDiscretized(Matrix trainingSet) {
            discretized.add(trainingSet);
            return this;
        }

        @Override
        public MIDClassListener rulesReady(ClassifiedRules r) {
            rules.add(r);
            return this;
        }

        @Override
        public MIDClassListener inputDiscretized(Matrix input) {
            discretizedInputs.add(input);
            return this;
        }

        @Override
        public CrossValidationListener statusChanged(boolean status) {
            return this;
        }

        @Override
        public CrossValidationListener currentFoldChanged(int fold) {
            return this;
        }

        @Override
        public ClassificationListener trainingSetReady(Matrix trainingSet) {
            return this;
        }

        @Override
        public Listener<Matrix> logCleared() {
            return this;
        }

        @Override
        public Listener<Matrix> logAdded(List<String> l) {
            logs.addAll(l);
            return this;
        }

        @Override
        public Listener<Matrix> inputReady(Matrix input) {
            inputs.add(input);
            return this;
        }

        @Override
        public Listener<Matrix> outputReady(TextOutput output) {
            return this;
        }

        @Override
        public Listener<Matrix> outputReady(GridOutput output) {
            return this;
        }
    }
}
