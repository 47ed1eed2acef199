/*
 * Builds and drives the main Swing window, which loads a classified data matrix and an optional
 * unclassified input matrix from files, runs a rule-mining or classification workflow on a worker
 * thread, and shows each stage in its own tab. The window registers itself as the listener of one
 * shared bridge; workflow stages call back into it, and each callback stores its matrix, rules or
 * output in a field and queues a re-render of the matching tab on the event thread. Run parameters
 * are read from the discretization and algorithm controls at the moment a run begins. While
 * cross-validation is active, the callbacks divert per-fold results into parallel lists indexed by
 * a fold slot. A fold combo then swaps any fold into the tabs, saving the main results in the old*
 * fields and restoring them when the blank entry is chosen.
 */
package it.dmi.unict.ferrolab.MIDClass2.GUI;

import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.ClassificationListener;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.CrossValidationListener;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.Listener;
import it.dmi.unict.ferrolab.DataMining.Bridge.StringOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Common.Constants;
import it.dmi.unict.ferrolab.DataMining.Common.Rule;
import it.dmi.unict.ferrolab.DataMining.Common.RulesList;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.CrossValidationInterface;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.KFoldCrossValidation;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.LOOCVCrossValidation;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.MIDClass.CommonWorkflow;
import it.dmi.unict.ferrolab.DataMining.MIDClass.MIDClassBridge;
import it.dmi.unict.ferrolab.DataMining.MIDClass.MIDClassBridgeImpl;
import it.dmi.unict.ferrolab.DataMining.MIDClass.MIDClassClassifierWorkflow;
import it.dmi.unict.ferrolab.DataMining.MIDClass.MIDClassListener;
import it.dmi.unict.ferrolab.DataMining.MIDClass.MIDClassRulesWorkflow;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.MIDClass2.GUI.CustomTable.DiscretizedMatrixTableModel;
import it.dmi.unict.ferrolab.MIDClass2.GUI.CustomTable.MatrixTableModel;
import it.dmi.unict.ferrolab.MIDClass2.GUI.CustomTable.RowHeaderCellRenderer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * The application's main frame.
 *
 */
class MainWindow extends JFrame implements MIDClassListener {

    /**
     * Static, so one flag serves every window. renderException reads it to choose between logging
     * a full stack trace and logging only the localized message. It starts true, so stack traces
     * are logged unless setDebug(false) is called.
     */
    private static boolean isDebug = true;
    /**
     * Set only by outputReady once something has been written to the output tab, and cleared by
     * reset. The save-output menu does nothing while it is false, so an empty output pane is never
     * written to disk.
     */
    private boolean outputAvailable = false;
    /**
     * True while a fold's results are on display in place of the main ones, which are then held in
     * the old* fields. Because selectFoldComboItemStateChanged saves the main results only when
     * this is false, switching from one fold to another never overwrites them with fold data.
     */
    private boolean oldSet = false;
    /**
     * The classified training matrix. start, runKFold and runLOOCV all refuse to run while it is
     * null. It is replaced by readDataMatrix or by trainingSetReady outside cross-validation.
     */
    private Matrix dataMatrix = null;
    /**
     * The unclassified matrix to classify. Its nullness chooses the workflow in start: null runs
     * the rules-only workflow, and non-null runs the classifier against it.
     */
    private Matrix inputMatrix = null;
    /**
     * This and the other old* fields hold the main results while a fold is shown. They are
     * meaningful only while oldSet is true, and are handed back and nulled when the blank fold
     * entry is selected.
     */
    private Matrix oldInputMatrix = null;
    /**
     * Discretized training set as reported by trainingSetDiscretized, shown in the discretized
     * data tab.
     */
    private Matrix dDataMatrix = null;
    private Matrix oldDDataMatrix = null;
    /**
     * Discretized input set as reported by inputDiscretized, shown in the discretized input tab.
     */
    private Matrix dInputMatrix = null;
    private Matrix oldDInputMatrix = null;
    /**
     * Rules from the latest non-fold run. renderRules displays them and the rule export writes
     * them out; null shows an empty rules pane.
     */
    private ClassifiedRules rules = null;
    private ClassifiedRules oldRules = null;

    /**
     * Set and cleared only by statusChanged. While true, trainingSetReady is ignored, only
     * cross-validation results reach the output pane, and the other stage callbacks store into the
     * fold lists instead of the main fields.
     */
    private boolean crossValidating = false;
    /**
     * Counts the folds reported in the current cross-validation run and supplies the next slot
     * index. Example: folds 0, 1 and 2 reported in turn take slots 0, 1 and 2, and the count ends
     * at 3.
     */
    private int allFolds = 0;
    /**
     * Slot index in the fold lists that incoming fold results are inserted at; -1 until the first
     * currentFoldChanged of a run.
     */
    private int currentFold = -1;

    /**
     * Maps the 1-based fold label shown in the combo to its slot index in the four fold lists
     * below. Example: fold 0 is listed as "1" and maps to slot 0.
     */
    private HashMap<Integer,Integer> folds = new HashMap<Integer,Integer>();
    /**
     * This list and the three below run in parallel: index k holds the rules, discretized training
     * set, test set and discretized test set of the fold in slot k.
     */
    private ArrayList<ClassifiedRules> foldRules = new ArrayList<ClassifiedRules>();
    private ArrayList<Matrix> foldDTrainSets = new ArrayList<Matrix>();
    private ArrayList<Matrix> foldTestSets = new ArrayList<Matrix>();
    private ArrayList<Matrix> foldDTestSets = new ArrayList<Matrix>();
    /**
     * One bridge for the whole window; the constructor subscribes this window to it, and every
     * workflow and cross-validation run is given it, so all their callbacks arrive at the listener
     * methods below.
     */
    private final MIDClassBridge defaultBridge = new MIDClassBridgeImpl();

    /**
     * The components must exist before subscribing, because bridge callbacks write straight into
     * the tables, log area and fold combo.
     */
    public MainWindow() {
        initComponents();
        defaultBridge.addListener(this);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * Static, so the change applies to every window at once and to exceptions rendered afterwards.
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Collects the run settings from the controls into the map passed to workflows and
     * cross-validation. The radio choice sets "aPriori" and picks which spinner's value goes, as
     * text, under "coreAlgorithmParameters". Example with the defaults: MFI is selected and its
     * spinner shows 0.05, giving aPriori true, parameters "0.05" and method "ID3". Because it is
     * called inside each worker thread's run, the values are those showing when the run starts.
     */
    private HashMap<String,Object> makeParameterHashMap() {
        HashMap<String,Object> params = new HashMap<>();
        // Fallback values, used only if neither radio button is selected. The button group
        // normally keeps exactly one selected.
        boolean apriori = true;
        String param = "";

        if(this.MFIAlgorithm.isSelected()) {
            apriori = true;
            // The spinner value is turned into a string, so 0.05 becomes "0.05"; in the other
            // branch the integer 5 becomes "5".
            param = this.MFIAlgorithmSpinner.getModel().getValue().toString();
        } else if(this.CFIAlgorithm.isSelected()) {
            apriori = false;
            param = this.CFIAlgorithmSpinner.getModel().getValue().toString();
        }

        // The combo holds plain strings, so this stores a name such as "ID3". The bins and
        // interval values are stored as the spinner's Number objects, unconverted.
        params.put("discretizationMethod",this.algorithmCombo.getSelectedItem());
        params.put("numberOfBins",this.numberOfBinsSpinner.getModel().getValue());
        params.put("intervalSize",this.minIntervalSizeSpinner.getModel().getValue());
        params.put("coreAlgorithmParameters",param);
        params.put("aPriori",apriori);
        params.put("evaluationFunction", 1);
        return params;
    }

    /**
     * Without a data matrix it shows an error and returns. Otherwise it starts a new thread so the
     * window stays responsive while the workflow runs. The workflow reports its stages through
     * defaultBridge, which calls back into this window. Only the final tab switch or
     * classification output is posted here, after run() returns.
     */
    private void start() {

        if(dataMatrix == null) {
            JOptionPane.showMessageDialog(this,"You need to load at least a data matrix","Error",JOptionPane.ERROR_MESSAGE);
            return;
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                // The input matrix decides the mode: no input means mining rules from the training
                // set only, and an input means classifying it.
                if(inputMatrix == null) {

                    MIDClassRulesWorkflow workflow = new MIDClassRulesWorkflow();
                    workflow.init().setParameters(makeParameterHashMap()).setBridge(defaultBridge);
                    workflow.setTrainingSet(dataMatrix).run();

                    // This code runs on the worker thread, so the tab change is posted to the
                    // event thread. Because it is queued after run() returns, it follows any rules
                    // render queued by the callbacks.
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            mainContainer.setSelectedComponent(rulesContainer);
                        }
                    });

                } else {

                    MIDClassClassifierWorkflow workflow = new MIDClassClassifierWorkflow();
                    workflow.init().setParameters(makeParameterHashMap()).setBridge(defaultBridge);
                    workflow.setTrainingSet(dataMatrix).setTestSet(inputMatrix).run();

                    // Read once the run has finished; it must be final for the anonymous Runnable
                    // below to capture it.
                    final double[][] results = workflow.getResults();

                    javax.swing.SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            // The result rows are rendered with the training matrix and the
                            // input's column names, then sent through outputReady like any other
                            // output. Outside cross-validation that shows them in the output tab
                            // and enables saving.
                            outputReady(Utils.renderClassificationResult(results,dataMatrix,inputMatrix.getColumnNames()));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Stack traces go to the log only in debug mode; otherwise only the localized message does,
     * which may be null for some exceptions and then appears as "null".
     */
    private void renderException(Exception e) {
        if(MainWindow.isDebug()) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            this.addLog(sw.toString());
        } else {
            this.addLog(e.getLocalizedMessage());
        }
    }

    /**
     * Posts the rebuild of the data table to the event thread and returns this so renders can be
     * chained. The queued code reads dataMatrix when it runs, not when it is queued. A matrix gets
     * a fixed-width, 90 px row-header first column with auto-resize off, so wide matrices scroll
     * horizontally; null gives an empty model that fills the view. Each render selects its own
     * tab, so in a chain the last one queued stays selected.
     */
    private MainWindow renderDataMatrix() {

        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                assert javax.swing.SwingUtilities.isEventDispatchThread();
                if(dataMatrix != null) {
                    tsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    tsTable.setModel(new MatrixTableModel(dataMatrix));
                    tsTable.getColumnModel().getColumn(0).setPreferredWidth(90);
                    tsTable.getColumnModel().getColumn(0).setCellRenderer(new RowHeaderCellRenderer());
                } else {
                    tsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    tsTable.setModel(new javax.swing.table.DefaultTableModel(0, 0));
                }
                mainContainer.setSelectedComponent(tsContainer);
            }
        });
        return this;
    }

    /**
     * A null file, as from a cancelled chooser, leaves dataMatrix as it was. If reading fails the
     * exception is logged and the old matrix also stays. In every case the table is re-rendered
     * and the data tab is brought forward.
     */
    private MainWindow readDataMatrix(File f) {
        try {
            if(f != null) {
                this.dataMatrix = CommonWorkflow.readMatrixFromFile(f.getAbsolutePath());
                this.addLog("Loaded data matrix. Rows: " + this.dataMatrix.getNumRows() + " Columns: " + this.dataMatrix.getNumCols() + " Classes: " + this.dataMatrix.getNumClasses());
            }
        } catch (Exception e) {
            this.renderException(e);
        }
        return this.renderDataMatrix();
    }

    /**
     * Same pattern as renderDataMatrix for the discretized training set, using the discretized
     * table model and selecting the discretized data tab.
     */
    private MainWindow renderDiscretizedDataMatrix() {

        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                assert javax.swing.SwingUtilities.isEventDispatchThread();
                if(dDataMatrix != null) {
                    dtsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    dtsTable.setModel(new DiscretizedMatrixTableModel(dDataMatrix));
                    dtsTable.getColumnModel().getColumn(0).setPreferredWidth(90);
                    dtsTable.getColumnModel().getColumn(0).setCellRenderer(new RowHeaderCellRenderer());
                } else {
                    dtsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    dtsTable.setModel(new javax.swing.table.DefaultTableModel(0, 0));
                }
                mainContainer.setSelectedComponent(dtsContainer);
            }
        });
        return this;
    }

    /**
     * Renders the discretized input with the discretized model's two-argument form and a
     * row-header renderer on column 0. Unlike the training tables, no preferred width is set for
     * that column.
     */
    private MainWindow renderDiscretizedInputMatrix() {

        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                assert javax.swing.SwingUtilities.isEventDispatchThread();
                if(dInputMatrix != null) {
                    dInputTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    dInputTable.setModel(new DiscretizedMatrixTableModel(dInputMatrix, false));
                    dInputTable.getColumnModel().getColumn(0).setCellRenderer(new RowHeaderCellRenderer());
                } else {
                    dInputTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    dInputTable.setModel(new javax.swing.table.DefaultTableModel(0, 0));
                }
                mainContainer.setSelectedComponent(dInputContainer);
            }
        });
        return this;
    }

    /**
     * Renders the unclassified input with the two-argument MatrixTableModel, the same way
     * renderDiscretizedInputMatrix handles its table.
     */
    private MainWindow renderInputMatrix() {

        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                assert javax.swing.SwingUtilities.isEventDispatchThread();
                if(inputMatrix != null) {
                    inputTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    inputTable.setModel(new MatrixTableModel(inputMatrix, false));
                    inputTable.getColumnModel().getColumn(0).setCellRenderer(new RowHeaderCellRenderer());
                } else {
                    inputTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    inputTable.setModel(new javax.swing.table.DefaultTableModel(0, 0));
                }
                mainContainer.setSelectedComponent(inputContainer);
            }
        });
        return this;
    }

    /**
     * Mirrors readDataMatrix for the unclassified input: a null file keeps the current input, a
     * failed read is logged, and the input tab is re-rendered either way. A loaded input makes the
     * next start run the classifier.
     */
    private MainWindow readInputMatrix(File f) {
        try {
            if(f != null) {
                inputMatrix = CommonWorkflow.readUnclassifiedMatrixFromFile(f.getAbsolutePath());
                this.addLog("Loaded input matrix. Rows: " + this.inputMatrix.getNumRows() + " Columns: " + this.inputMatrix.getNumCols());
            }
        } catch (Exception e) {
            this.renderException(e);
        }
        return this.renderInputMatrix();
    }

    /**
     * Formats the rules with the rules beautifier and moves the caret to the end of the text, so
     * the pane scrolls to the last rules. With no rules it empties the pane and puts the caret at
     * 0.
     */
    private MainWindow renderRules() {

        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                assert javax.swing.SwingUtilities.isEventDispatchThread();
                if(rules != null) {
                    rulesData.setText(rules.toString(Beautifiers.getRulesBeautifier()));
                    rulesData.setCaretPosition(rulesData.getText().length());
                } else {
                    rulesData.setText("");
                    rulesData.setCaretPosition(0);
                }
                mainContainer.setSelectedComponent(rulesContainer);
            }
        });
        return this;
    }

    /**
     * Asks for the fold count, pre-filled with Constants.NUM_FOLDS. Cancel (null) or blank input
     * does nothing, and text that does not parse as an integer shows an error dialog. A parsed k
     * is given to KFoldCrossValidation on a worker thread, with a fresh classifier workflow and
     * the current parameters. Results come back through the bridge callbacks, where statusChanged
     * switches the window into fold-collecting mode.
     */
    private void runKFold() {
        if(this.dataMatrix == null) {
            JOptionPane.showMessageDialog(this,"You need to load a data matrix","Error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        String s = JOptionPane.showInputDialog("Enter the number of fold",Constants.NUM_FOLDS);
        if(s != null && s.trim().length() > 0) {
            try {
                // Final so the worker's anonymous Runnable can capture it.
                final int k = Integer.parseInt(s);
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        CrossValidationInterface cv = new KFoldCrossValidation(dataMatrix,k);
                        cv.validate(defaultBridge,new MIDClassClassifierWorkflow(),makeParameterHashMap());
                    }
                }).start();
            } catch (NumberFormatException ignore) {
                JOptionPane.showMessageDialog(this,"You need to enter a valid number","Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Leave-one-out counterpart of runKFold. It needs only the data matrix, asks nothing and
     * starts at once on a worker thread.
     */
    private void runLOOCV() {
        if(this.dataMatrix == null) {
            JOptionPane.showMessageDialog(this,"You need to load a data matrix","Error",JOptionPane.ERROR_MESSAGE);
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                CrossValidationInterface cv = new LOOCVCrossValidation(dataMatrix);
                cv.validate(defaultBridge,new MIDClassClassifierWorkflow(),makeParameterHashMap());
            }
        }).start();
    }

    /**
     * Returns the window to its empty state: matrices, rules, output flag, cross-validation
     * counters and fold lists. oldSet is cleared before the fold combo is touched. Adding " " to
     * the emptied combo selects it and fires a SELECTED event, which
     * selectFoldComboItemStateChanged then ignores because oldSet is false.
     */
    private void reset() {
        this.outputAvailable = false;
        this.dataMatrix = null;
        this.inputMatrix = null;
        this.oldInputMatrix = null;
        this.oldSet = false;
        this.dDataMatrix = null;
        this.dInputMatrix = null;
        this.rules = null;

        this.crossValidating = false;
        this.allFolds = 0;
        this.currentFold = -1;
        this.folds.clear();
        this.foldRules.clear();
        this.foldTestSets.clear();
        this.foldDTrainSets.clear();
        this.foldDTestSets.clear();
        this.selectFoldCombo.removeAllItems();
        this.selectFoldCombo.addItem(" ");

        this.cVContainer.setVisible(false);

        // Each render queues its own event-thread task, and they run in this order, so the data
        // matrix tab, selected last, ends up showing. clearLog runs immediately on the calling
        // thread.
        this.renderInputMatrix().renderDiscretizedDataMatrix().renderRules().renderDiscretizedInputMatrix().renderDataMatrix().clearLog();
    }

    /**
     * Each message gets its own line, and the caret jump keeps the view scrolled to the newest
     * entry. It returns this for chaining.
     */
    public MainWindow addLog(String message) {
        logTextArea.append(message + "\n");
        logTextArea.setCaretPosition(logTextArea.getText().length());
        return this;
    }

    public MainWindow clearLog() {
        logTextArea.setText("");
        return this;
    }

    /**
     * Only the switch from not validating to validating clears the fold storage, shows the fold
     * panel and resets the counters; a repeated true call changes nothing. The switch back only
     * clears the flag, so the fold data and panel remain for browsing after the run. Re-adding " "
     * fires a blank selection, which restores the main results if a fold from a previous run was
     * on display.
     */
    @Override
    public CrossValidationListener statusChanged(boolean crossValidationTakingPlace) {
        if(crossValidationTakingPlace && !this.crossValidating) {
            this.cVContainer.setVisible(true);
            this.crossValidating = true;
            this.folds.clear();
            this.foldRules.clear();
            this.foldTestSets.clear();
            this.foldDTrainSets.clear();
            this.foldDTestSets.clear();
            this.selectFoldCombo.removeAllItems();
            this.selectFoldCombo.addItem(" ");
            this.allFolds = 0;
            this.currentFold = -1;
        } else if(!crossValidationTakingPlace && this.crossValidating) {
            this.crossValidating = false;
        }
        return this;
    }

    /**
     * Negative fold numbers are ignored. Fold f is listed under the label f+1 and given the next
     * free slot, which becomes currentFold. Example: the first call with fold 0 stores 1→0, sets
     * allFolds to 1 and currentFold to 0, and adds "1" to the combo. A repeated fold number remaps
     * its label to a new slot and adds a second, identical combo entry.
     */
    @Override
    public CrossValidationListener currentFoldChanged(int fold) {
        if(fold >= 0) {
            this.folds.put(fold+1,this.allFolds++);
            this.currentFold = this.folds.get(fold+1);
            this.selectFoldCombo.addItem(Integer.toString(fold+1));
        }
        return this;
    }

    /**
     * Ignored during cross-validation so fold training sets never replace the loaded matrix;
     * otherwise the reported set becomes dataMatrix and is rendered.
     */
    @Override
    public ClassificationListener trainingSetReady(Matrix trainingSet) {
        if(this.crossValidating) return this;
        this.dataMatrix = trainingSet;
        return this.renderDataMatrix();
    }

    @Override
    public Listener<Matrix> logCleared() {
        this.clearLog();
        return this;
    }

    /**
     * Appends each reported log line in order through addLog.
     */
    @Override
    public Listener<Matrix> logAdded(List<String> logs) {
        for(String s: logs) {
            this.addLog(s);
        }
        return this;
    }

    /**
     * During cross-validation the fold's test set is inserted at its slot. The index equals the
     * list's size, so it is appended, as long as each fold reports its test set once and in fold
     * order. Outside cross-validation it replaces the input matrix and re-renders it.
     */
    @Override
    public Listener<Matrix> inputReady(Matrix input) {
        if(this.crossValidating) {
            this.foldTestSets.add(this.currentFold,input);
            return this;
        }
        this.inputMatrix = input;
        return this.renderInputMatrix();
    }

    /**
     * During cross-validation every output except the CrossValidationResult is dropped. Rules
     * outputs go through rulesReady, plain strings are shown as they are, and cross-validation
     * results are formatted with their beautifier. The output pane uses HTML content, so the text
     * is shown as HTML. Any accepted output selects the output tab and enables saving.
     */
    @Override
    public Listener<Matrix> outputReady(TextOutput output) {
        if(this.crossValidating && !(output instanceof CrossValidationResult)) return this;
        if(output instanceof ClassifiedRules) {
            this.rulesReady((ClassifiedRules)output);
        }
        if(output instanceof StringOutput) {
            this.outputData.setText(output.toString());
        }
        if(output instanceof CrossValidationResult) {
            this.outputData.setText(((CrossValidationResult)output).toString(it.dmi.unict.ferrolab.MIDClass2.GUI.Beautifiers.getCrossValidationResultBeautifier()));
        }
        this.mainContainer.setSelectedComponent(this.outputContainer);
        this.outputAvailable = true;
        return this;
    }

    /**
     * Grids are rendered to a string by Utils and wrapped, so they go through the same filtering
     * as text; during cross-validation they are therefore dropped.
     */
    @Override
    public Listener<Matrix> outputReady(GridOutput output) {
        return this.outputReady(new StringOutput(Utils.renderGridOutput(output)));
    }

    /**
     * Fold discretized training sets go to their slot, with the same order rule as inputReady;
     * otherwise the set replaces dDataMatrix and is rendered.
     */
    @Override
    public MIDClassListener trainingSetDiscretized(Matrix trainingSet) {
        if(this.crossValidating) {
            this.foldDTrainSets.add(this.currentFold,trainingSet);
            return this;
        }
        this.dDataMatrix = trainingSet;
        return this.renderDiscretizedDataMatrix();
    }

    /**
     * During cross-validation the rules go to the fold's slot and the rules pane is left alone.
     * Otherwise they become the current rules, which the export menu uses.
     */
    @Override
    public MIDClassListener rulesReady(ClassifiedRules rules) {
        if(this.crossValidating) {
            this.foldRules.add(this.currentFold,rules);
            return this;
        }
        this.rules = rules;
        this.renderRules();
        return this;
    }

    /**
     * Same slot rule for the discretized test sets; outside cross-validation it replaces
     * dInputMatrix and re-renders it.
     */
    @Override
    public MIDClassListener inputDiscretized(Matrix input) {
        if(this.crossValidating) {
            this.foldDTestSets.add(this.currentFold,input);
            return this;
        }
        this.dInputMatrix = input;
        return this.renderDiscretizedInputMatrix();
    }

    /**
     * The about dialog is shown from a task posted to the event thread.
     */
    private void aboutMenuItemActionPerformed(ActionEvent e) {
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                AboutDialog.display();
            }
        });
    }

    /**
     * The spinner is enabled only while its radio button is selected. The button group deselects
     * the other button whenever one is picked, so only the chosen algorithm's spinner stays
     * editable.
     */
    private void MFIAlgorithmItemStateChanged(ItemEvent e) {
        if(e.getStateChange() == ItemEvent.DESELECTED) {
            this.MFIAlgorithmSpinner.setEnabled(false);
        } else {
            this.MFIAlgorithmSpinner.setEnabled(true);
        }
    }

    /**
     * Same rule for the CFI spinner. It starts disabled to match MFI being selected initially.
     */
    private void CFIAlgorithmItemStateChanged(ItemEvent e) {
        if(e.getStateChange() == ItemEvent.DESELECTED) {
            this.CFIAlgorithmSpinner.setEnabled(false);
        } else {
            this.CFIAlgorithmSpinner.setEnabled(true);
        }
    }

    private void exitMenuItemActionPerformed(ActionEvent e) {
        this.exit();
    }

    private void thisWindowClosing(WindowEvent e) {
        this.exit();
    }

    /**
     * Shared by the menu item and the window-closing event. With EXIT_ON_CLOSE, a close from the
     * title bar runs this listener before the frame's default close handling ends the program.
     */
    private void exit() {
        AboutDialog.clean();
        setVisible(false);
        dispose();
    }

    /**
     * The chooser may return null on cancel, which readDataMatrix treats as no change. The catch
     * logs failures that escape the chooser itself.
     */
    private void loadDataMatrixButtonActionPerformed(ActionEvent e) {
        try {
            this.readDataMatrix(Utils.chooseFile("Choose a data matrix",this));
        } catch (Exception ex) {
            this.renderException(ex);
        }
    }

    private void loadDataMatrixMenuItemActionPerformed(ActionEvent e) {
        try {
            this.readDataMatrix(Utils.chooseFile("Choose a data matrix",this));
        } catch (Exception ex) {
            this.renderException(ex);
        }
    }

    /**
     * Same as the data-matrix button, for the unclassified input; the menu item below does the
     * same.
     */
    private void loadInputMatrixButtonActionPerformed(ActionEvent e) {
        try {
            this.readInputMatrix(Utils.chooseFile("Choose an input matrix",this));
        } catch (Exception ex) {
            this.renderException(ex);
        }
    }

    private void loadInputMatrixMenuItemActionPerformed(ActionEvent e) {
        try {
            this.readInputMatrix(Utils.chooseFile("Choose an input matrix",this));
        } catch (Exception ex) {
            this.renderException(ex);
        }
    }

    private void resetButtonActionPerformed(ActionEvent e) {
        this.reset();
    }

    private void resetMenuItemActionPerformed(ActionEvent e) {
        this.reset();
    }

    private void startButtonActionPerformed(ActionEvent e) {
        this.start();
    }

    private void startMenuItemActionPerformed(ActionEvent e) {
        this.start();
    }

    /**
     * Does nothing until an output has been shown, or when the save dialog is cancelled.
     * FileWriter without append replaces any existing file. Because the pane holds HTML content,
     * the text written is the HTML markup plus a final newline. Write errors are logged and the
     * writer is closed either way.
     */
    private void saveOutputMenuItemActionPerformed(ActionEvent e) {
        if(this.outputAvailable) {
            File f = Utils.chooseFileSave("Choose output file",this);
            if(f != null) {
                try(BufferedWriter bw = new BufferedWriter(new FileWriter(f))) {
                    bw.write(this.outputData.getText());
                    bw.newLine();
                    this.addLog("Output saved!");
                } catch (IOException ex) {
                    this.renderException(ex);
                }
            }
        }
    }

    /**
     * Writes nothing when there are no rules. Otherwise it writes each rule's toString on its own
     * line, grouped by map entry in the map's iteration order. An IOException is logged, and the
     * try-with-resources closes the file in every case.
     */
    private void exportRuleStandardMenuItemActionPerformed(ActionEvent e) {
        if(this.rules != null && !this.rules.isEmpty()) {
            File f = Utils.chooseFileSave("Choose output file",this);
            if(f != null) {
                try(BufferedWriter bw = new BufferedWriter(new FileWriter(f))) {
                    for(Map.Entry<String,RulesList> rls : this.rules.entrySet()) {
                        for(Rule r: rls.getValue()) {
                            bw.write(r.toString());
                            bw.newLine();
                        }
                    }
                    this.addLog("Rules saved!");
                } catch (IOException ex) {
                    this.renderException(ex);
                }
            }
        }
    }

    private void testLOOCVButtonActionPerformed(ActionEvent e) {
        this.runLOOCV();
    }

    private void LOOCVMenuItemActionPerformed(ActionEvent e) {
        this.runLOOCV();
    }

    private void kFoldCVMenuItemActionPerformed(ActionEvent e) {
        this.runKFold();
    }

    private void testKFCVButtonActionPerformed(ActionEvent e) {
        this.runKFold();
    }

    /**
     * Reacts only to SELECTED events; each combo change also fires a DESELECTED for the old item,
     * which is ignored. The blank entry restores the saved main results, if any, and clears
     * oldSet. A fold label first saves the main results once, then loads the fold's four results
     * by slot. Example: picking "2" looks up its slot, 1 for the second fold reported, and reads
     * index 1 of each list. dataMatrix is never swapped, so the raw data tab keeps the full
     * matrix.
     */
    private void selectFoldComboItemStateChanged(ItemEvent e) {
        if(e.getStateChange() == ItemEvent.SELECTED) {
            String item = e.getItem().toString().trim();
            if(item.isEmpty()) {
                if(!this.oldSet) return;
                this.inputMatrix = this.oldInputMatrix;
                this.oldInputMatrix = null;
                this.dDataMatrix = this.oldDDataMatrix;
                this.oldDDataMatrix = null;
                this.rules = this.oldRules;
                this.oldRules = null;
                this.dInputMatrix = this.oldDInputMatrix;
                this.oldDInputMatrix = null;
                this.oldSet = false;
                this.renderDiscretizedDataMatrix().renderRules().renderInputMatrix().renderDiscretizedInputMatrix();
            } else {
                if(!this.oldSet) {
                    this.oldInputMatrix = this.inputMatrix;
                    this.oldDDataMatrix = this.dDataMatrix;
                    this.oldRules = this.rules;
                    this.oldDInputMatrix = this.dInputMatrix;
                    this.oldSet = true;
                }
                // Labels other than " " come only from currentFoldChanged, so they parse as
                // integers and are present in the folds map.
                int fold = this.folds.get(Integer.parseInt(item));
                this.dDataMatrix = this.foldDTrainSets.get(fold);
                this.inputMatrix = this.foldTestSets.get(fold);
                this.dInputMatrix = this.foldDTestSets.get(fold);
                this.rules = this.foldRules.get(fold);
                // The discretized input render is queued last, so the discretized input tab ends
                // up selected.
                this.renderDiscretizedDataMatrix().renderRules().renderInputMatrix().renderDiscretizedInputMatrix();
            }
        }
    }

    private void clearLogsMenuItemActionPerformed(ActionEvent e) {
        this.clearLog();
    }

    /**
     * Opens the user manual in the system browser. A failed browse is ignored and nothing is
     * logged.
     */
    private void documentationMenuItemActionPerformed(ActionEvent e) {
        try {
            Desktop.getDesktop().browse(URI.create("http://manual.example/user_manual.pdf"));
        } catch (IOException ignore) {}
    }

    /**
     * Initializes gui's components and the layout.
     */

    private void initComponents() {
        //<editor-fold defaultstate="collapsed" desc="Generated Code">

        ResourceBundle bundle = ResourceBundle.getBundle("it.dmi.unict.ferrolab.MIDClass2.GUI.UIStrings");
        // Every component is created before any is configured, because later steps link them to
        // each other, such as labels to their spinners and the button group to both radio buttons.
        mainMenu = new JMenuBar();
        fileMenu = new JMenu();
        loadDataMatrixMenuItem = new JMenuItem();
        loadInputMatrixMenuItem = new JMenuItem();
        exportMenu = new JMenu();
        exportRuleStandardMenuItem = new JMenuItem();
        saveOutputMenuItem = new JMenuItem();
        exitMenuItem = new JMenuItem();
        actionsMenu = new JMenu();
        startMenuItem = new JMenuItem();
        resetMenuItem = new JMenuItem();
        clearLogsMenuItem = new JMenuItem();
        cvMenu = new JMenu();
        kFoldCVMenuItem = new JMenuItem();
        LOOCVMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        documentationMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();
        centerContainer = new JSplitPane();
        mainContainer = new JTabbedPane();
        tsContainer = new JScrollPane();
        tsTable = new JTable();
        // Column reordering is turned off so column 0, which renderDataMatrix uses as the row
        // header, stays first.
        tsTable.getTableHeader().setReorderingAllowed(false);
        dtsContainer = new JScrollPane();
        dtsTable = new JTable();
        rulesContainer = new JScrollPane();
        rulesData = new JEditorPane();
        inputContainer = new JScrollPane();
        inputTable = new JTable();
        dInputContainer = new JScrollPane();
        dInputTable = new JTable();
        outputContainer = new JScrollPane();
        outputData = new JEditorPane();
        logContainer = new JPanel();
        logLabel = new JLabel();
        logScrollPane = new JScrollPane();
        logTextArea = new JTextArea();
        rightContainer = new JPanel();
        actionsContainer = new JPanel();
        loadDataMatrixButton = new JButton();
        loadInputMatrixButton = new JButton();
        startButton = new JButton();
        resetButton = new JButton();
        testKFCVButton = new JButton();
        testLOOCVButton = new JButton();
        discretizationContainer = new JPanel();
        algorithmCombo = new JComboBox<>();
        nOfBinsLabel = new JLabel();
        numberOfBinsSpinner = new JSpinner();
        numberOfBinsSpinner.getModel().setValue(Constants.EQUAL_INTERVAL_BINs);
        mIntSizeLabel = new JLabel();
        minIntervalSizeSpinner = new JSpinner();
        algorithmContainer = new JPanel();
        MFIAlgorithm = new JRadioButton();
        MFIAlgorithmSpinner = new JSpinner();
        CFIAlgorithm = new JRadioButton();
        CFIAlgorithmSpinner = new JSpinner();
        cVContainer = new JPanel();
        selectFoldLabel = new JLabel();
        selectFoldCombo = new JComboBox();
        quickHelpContainer = new JPanel();
        quickHelpText = new JLabel();

        //======== this ========
        setMinimumSize(new Dimension(900, 800));
        // The window listener below runs exit() first; the frame's close handling then ends the
        // program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle(bundle.getString("MainWindow.this.title"));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                thisWindowClosing(e);
            }
        });
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout(5, 0));

        //======== mainMenu ========
        {

            //======== fileMenu ========
            {
                fileMenu.setText(bundle.getString("MainWindow.fileMenu.text"));
                // Mnemonics are the first character of each bundle string. A missing key throws
                // MissingResourceException here, while the window is being built.
                fileMenu.setMnemonic(bundle.getString("MainWindow.fileMenu.mnemonic").charAt(0));

                //---- loadDataMatrixMenuItem ----
                loadDataMatrixMenuItem.setText(bundle.getString("MainWindow.loadDataMatrixMenuItem.text"));
                loadDataMatrixMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        loadDataMatrixMenuItemActionPerformed(e);
                    }
                });
                fileMenu.add(loadDataMatrixMenuItem);

                //---- loadInputMatrixMenuItem ----
                loadInputMatrixMenuItem.setText(bundle.getString("MainWindow.loadInputMatrixMenuItem.text"));
                loadInputMatrixMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        loadInputMatrixMenuItemActionPerformed(e);
                    }
                });
                fileMenu.add(loadInputMatrixMenuItem);
                fileMenu.addSeparator();

                //======== exportMenu ========
                {
                    exportMenu.setText(bundle.getString("MainWindow.exportMenu.text"));

                    //---- exportRuleStandardMenuItem ----
                    exportRuleStandardMenuItem.setText(bundle.getString("MainWindow.exportRuleStandardMenuItem.text"));
                    exportRuleStandardMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            exportRuleStandardMenuItemActionPerformed(e);
                        }
                    });
                    exportMenu.add(exportRuleStandardMenuItem);

                    //---- saveOutputMenuItem ----
                    saveOutputMenuItem.setText(bundle.getString("MainWindow.saveOutputMenuItem.text"));
                    saveOutputMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            saveOutputMenuItemActionPerformed(e);
                        }
                    });
                    exportMenu.add(saveOutputMenuItem);
                }
                fileMenu.add(exportMenu);
                fileMenu.addSeparator();

                //---- exitMenuItem ----
                exitMenuItem.setText(bundle.getString("MainWindow.exitMenuItem.text"));
                exitMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exitMenuItemActionPerformed(e);
                    }
                });
                fileMenu.add(exitMenuItem);
            }
            mainMenu.add(fileMenu);

            //======== actionsMenu ========
            {
                actionsMenu.setText(bundle.getString("MainWindow.actionsMenu.text"));
                actionsMenu.setMnemonic(bundle.getString("MainWindow.actionsMenu.mnemonic").charAt(0));

                //---- startMenuItem ----
                startMenuItem.setText(bundle.getString("MainWindow.startMenuItem.text"));
                startMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        startMenuItemActionPerformed(e);
                    }
                });
                actionsMenu.add(startMenuItem);

                //---- resetMenuItem ----
                resetMenuItem.setText(bundle.getString("MainWindow.resetMenuItem.text"));
                resetMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        resetMenuItemActionPerformed(e);
                    }
                });
                actionsMenu.add(resetMenuItem);

                //---- clearLogsMenuItem ----
                clearLogsMenuItem.setText(bundle.getString("MainWindow.clearLogsMenuItem.text"));
                clearLogsMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        clearLogsMenuItemActionPerformed(e);
                    }
                });
                actionsMenu.add(clearLogsMenuItem);
                actionsMenu.addSeparator();

                //======== cvMenu ========
                {
                    cvMenu.setText(bundle.getString("MainWindow.cvMenu.text"));

                    //---- kFoldCVMenuItem ----
                    kFoldCVMenuItem.setText(bundle.getString("MainWindow.kFoldCVMenuItem.text"));
                    kFoldCVMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            kFoldCVMenuItemActionPerformed(e);
                        }
                    });
                    cvMenu.add(kFoldCVMenuItem);

                    //---- LOOCVMenuItem ----
                    LOOCVMenuItem.setText(bundle.getString("MainWindow.LOOCVMenuItem.text"));
                    LOOCVMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            LOOCVMenuItemActionPerformed(e);
                        }
                    });
                    cvMenu.add(LOOCVMenuItem);
                }
                actionsMenu.add(cvMenu);
            }
            mainMenu.add(actionsMenu);

            //======== helpMenu ========
            {
                helpMenu.setText(bundle.getString("MainWindow.helpMenu.text"));
                // The bundle value must parse as an integer, or building the window fails with
                // NumberFormatException.
                helpMenu.setDisplayedMnemonicIndex(Integer.parseInt(bundle.getString("MainWindow.helpMenu.displayedMnemonicIndex")));
                helpMenu.setMnemonic(bundle.getString("MainWindow.helpMenu.mnemonic").charAt(0));

                //---- documentationMenuItem ----
                documentationMenuItem.setText(bundle.getString("MainWindow.documentationMenuItem.text"));
                documentationMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        documentationMenuItemActionPerformed(e);
                    }
                });
                helpMenu.add(documentationMenuItem);
                helpMenu.addSeparator();

                //---- aboutMenuItem ----
                aboutMenuItem.setText(bundle.getString("MainWindow.aboutMenuItem.text"));
                aboutMenuItem.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        aboutMenuItemActionPerformed(e);
                    }
                });
                helpMenu.add(aboutMenuItem);
            }
            mainMenu.add(helpMenu);
        }
        setJMenuBar(mainMenu);

        //======== centerContainer ========
        {
            // Tabs sit above the log in a vertical split, with the divider first placed 500 px
            // from the top.
            centerContainer.setOrientation(JSplitPane.VERTICAL_SPLIT);
            centerContainer.setOneTouchExpandable(true);
            centerContainer.setDividerLocation(500);

            //======== mainContainer ========
            {

                //======== tsContainer ========
                {
                    tsContainer.setViewportBorder(null);

                    //---- tsTable ----
                    tsTable.setFillsViewportHeight(true);
                    tsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    tsContainer.setViewportView(tsTable);
                }
                // Tabs are later chosen by container through setSelectedComponent, not by index,
                // so this adding order only affects how they appear.
                mainContainer.addTab(bundle.getString("MainWindow.tsContainer.tab.title"), tsContainer);


                //---- dtsTable ----
                dtsTable.setFillsViewportHeight(true);
                dtsContainer.setViewportView(dtsTable);
                mainContainer.addTab(bundle.getString("MainWindow.dtsContainer.tab.title"), dtsContainer);


                //---- rulesData ----
                rulesData.setEditable(false);
                rulesContainer.setViewportView(rulesData);
                mainContainer.addTab(bundle.getString("MainWindow.rulesContainer.tab.title"), rulesContainer);


                //---- inputTable ----
                inputTable.setFillsViewportHeight(true);
                inputContainer.setViewportView(inputTable);
                mainContainer.addTab(bundle.getString("MainWindow.inputContainer.tab.title"), inputContainer);


                //---- dInputTable ----
                dInputTable.setFillsViewportHeight(true);
                dInputContainer.setViewportView(dInputTable);
                mainContainer.addTab(bundle.getString("MainWindow.dInputContainer.tab.title"), dInputContainer);


                //======== outputContainer ========
                {
                    outputContainer.setViewportBorder(null);

                    //---- outputData ----
                    outputData.setContentType("text/html");
                    outputData.setEditable(false);
                    outputContainer.setViewportView(outputData);
                }
                mainContainer.addTab(bundle.getString("MainWindow.outputContainer.tab.title"), outputContainer);

            }
            centerContainer.setTopComponent(mainContainer);

            //======== logContainer ========
            {
                logContainer.setLayout(new BorderLayout());

                //---- logLabel ----
                logLabel.setText(bundle.getString("MainWindow.logLabel.text"));
                logLabel.setFont(logLabel.getFont().deriveFont(logLabel.getFont().getStyle() | Font.BOLD, 14f));
                logContainer.add(logLabel, BorderLayout.NORTH);

                //======== logScrollPane ========
                {

                    //---- logTextArea ----
                    logTextArea.setEditable(false);
                    logScrollPane.setViewportView(logTextArea);
                }
                logContainer.add(logScrollPane, BorderLayout.CENTER);
            }
            centerContainer.setBottomComponent(logContainer);
        }
        contentPane.add(centerContainer, BorderLayout.CENTER);

        //======== rightContainer ========
        {
            // A single column of five panels. The constraints give the quick-help row a weighty of
            // 90 against 3 for each other row, so it takes most of any extra height, about 90 of
            // every 102 parts.
            rightContainer.setLayout(new GridBagLayout());
            ((GridBagLayout)rightContainer.getLayout()).columnWidths = new int[] {0, 0};
            ((GridBagLayout)rightContainer.getLayout()).rowHeights = new int[] {0, 0, 0, 0, 0, 0};
            ((GridBagLayout)rightContainer.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
            ((GridBagLayout)rightContainer.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 1.0E-4};

            //======== actionsContainer ========
            {
                actionsContainer.setBorder(new TitledBorder(null, bundle.getString("MainWindow.actionsContainer.border"), TitledBorder.RIGHT, TitledBorder.DEFAULT_JUSTIFICATION));
                // GridLayout with a non-zero row count ignores the column count, so six buttons in
                // 3 rows are laid out as 3 rows of 2.
                actionsContainer.setLayout(new GridLayout(3, 3, 5, 5));

                //---- loadDataMatrixButton ----
                loadDataMatrixButton.setText(bundle.getString("MainWindow.loadDataMatrixButton.text"));
                loadDataMatrixButton.setMnemonic(bundle.getString("MainWindow.loadDataMatrixButton.mnemonic").charAt(0));
                loadDataMatrixButton.setMinimumSize(new Dimension(90, 23));
                loadDataMatrixButton.setPreferredSize(new Dimension(90, 23));
                loadDataMatrixButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        loadDataMatrixButtonActionPerformed(e);
                    }
                });
                actionsContainer.add(loadDataMatrixButton);

                //---- loadInputMatrixButton ----
                loadInputMatrixButton.setText(bundle.getString("MainWindow.loadInputMatrixButton.text"));
                loadInputMatrixButton.setMnemonic(bundle.getString("MainWindow.loadInputMatrixButton.mnemonic").charAt(0));
                loadInputMatrixButton.setPreferredSize(new Dimension(90, 23));
                loadInputMatrixButton.setMinimumSize(new Dimension(90, 23));
                loadInputMatrixButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        loadInputMatrixButtonActionPerformed(e);
                    }
                });
                actionsContainer.add(loadInputMatrixButton);

                //---- startButton ----
                startButton.setText(bundle.getString("MainWindow.startButton.text"));
                startButton.setMnemonic(bundle.getString("MainWindow.startButton.mnemonic").charAt(0));
                startButton.setMinimumSize(new Dimension(90, 23));
                startButton.setPreferredSize(new Dimension(90, 23));
                startButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        startButtonActionPerformed(e);
                    }
                });
                actionsContainer.add(startButton);

                //---- resetButton ----
                resetButton.setText(bundle.getString("MainWindow.resetButton.text"));
                resetButton.setMnemonic(bundle.getString("MainWindow.resetButton.mnemonic").charAt(0));
                resetButton.setMinimumSize(new Dimension(90, 23));
                resetButton.setPreferredSize(new Dimension(90, 23));
                resetButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        resetButtonActionPerformed(e);
                    }
                });
                actionsContainer.add(resetButton);

                //---- testKFCVButton ----
                testKFCVButton.setText(bundle.getString("MainWindow.testKFCVButton.text"));
                testKFCVButton.setMnemonic(bundle.getString("MainWindow.testKFCVButton.mnemonic").charAt(0));
                testKFCVButton.setMinimumSize(new Dimension(150, 23));
                testKFCVButton.setPreferredSize(new Dimension(150, 23));
                testKFCVButton.setToolTipText(bundle.getString("MainWindow.testKFCVButton.toolTipText"));
                testKFCVButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        testKFCVButtonActionPerformed(e);
                    }
                });
                actionsContainer.add(testKFCVButton);

                //---- testLOOCVButton ----
                testLOOCVButton.setText(bundle.getString("MainWindow.testLOOCVButton.text"));
                testLOOCVButton.setMnemonic(bundle.getString("MainWindow.testLOOCVButton.mnemonic").charAt(0));
                testLOOCVButton.setPreferredSize(new Dimension(210, 23));
                testLOOCVButton.setOpaque(false);
                testLOOCVButton.setMinimumSize(new Dimension(210, 23));
                testLOOCVButton.setToolTipText(bundle.getString("MainWindow.testLOOCVButton.toolTipText"));
                testLOOCVButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        testLOOCVButtonActionPerformed(e);
                    }
                });
                actionsContainer.add(testLOOCVButton);
            }
            rightContainer.add(actionsContainer, new GridBagConstraints(0, 0, 1, 1, 100.0, 3.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

            //======== discretizationContainer ========
            {
                discretizationContainer.setBorder(new TitledBorder(null, bundle.getString("MainWindow.discretizationContainer.border"), TitledBorder.RIGHT, TitledBorder.DEFAULT_JUSTIFICATION));
                discretizationContainer.setPreferredSize(new Dimension(151, 100));
                discretizationContainer.setLayout(new GridBagLayout());
                ((GridBagLayout)discretizationContainer.getLayout()).columnWidths = new int[] {0, 0, 0};
                ((GridBagLayout)discretizationContainer.getLayout()).rowHeights = new int[] {0, 0, 0, 0};
                ((GridBagLayout)discretizationContainer.getLayout()).columnWeights = new double[] {0.0, 0.0, 1.0E-4};
                ((GridBagLayout)discretizationContainer.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};

                //---- algorithmCombo ----
                algorithmCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                    "NONE",
                    "ID3",
                    "EWIB",
                    "RMDL",
                    "CACC",
                    "USD"
                }));
                algorithmCombo.setToolTipText(bundle.getString("MainWindow.algorithmCombo.toolTipText"));
                algorithmCombo.setSelectedIndex(1);
                discretizationContainer.add(algorithmCombo, new GridBagConstraints(0, 0, 2, 1, 100.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 0), 0, 0));

                //---- nOfBinsLabel ----
                nOfBinsLabel.setText(bundle.getString("MainWindow.nOfBinsLabel.text"));
                nOfBinsLabel.setLabelFor(numberOfBinsSpinner);
                discretizationContainer.add(nOfBinsLabel, new GridBagConstraints(0, 1, 1, 1, 40.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 5), 0, 0));

                //---- numberOfBinsSpinner ----
                numberOfBinsSpinner.setModel(new SpinnerNumberModel(Constants.EQUAL_INTERVAL_BINs, 0, null, 1));
                numberOfBinsSpinner.setToolTipText(bundle.getString("MainWindow.numberOfBinsSpinner.toolTipText"));
                discretizationContainer.add(numberOfBinsSpinner, new GridBagConstraints(1, 1, 1, 1, 60.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 0), 0, 0));

                //---- mIntSizeLabel ----
                mIntSizeLabel.setText(bundle.getString("MainWindow.mIntSizeLabel.text"));
                mIntSizeLabel.setLabelFor(minIntervalSizeSpinner);
                discretizationContainer.add(mIntSizeLabel, new GridBagConstraints(0, 2, 1, 1, 40.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

                //---- minIntervalSizeSpinner ----
                minIntervalSizeSpinner.setModel(new SpinnerNumberModel(0.05f, 0.0f, null, 0.01f));
                minIntervalSizeSpinner.setToolTipText(bundle.getString("MainWindow.minIntervalSizeSpinner.toolTipText"));
                discretizationContainer.add(minIntervalSizeSpinner, new GridBagConstraints(1, 2, 1, 1, 60.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            rightContainer.add(discretizationContainer, new GridBagConstraints(0, 1, 1, 1, 100.0, 3.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

            //======== algorithmContainer ========
            {
                algorithmContainer.setBorder(new TitledBorder(null, bundle.getString("MainWindow.algorithmContainer.border"), TitledBorder.RIGHT, TitledBorder.DEFAULT_JUSTIFICATION));
                algorithmContainer.setPreferredSize(new Dimension(93, 75));
                algorithmContainer.setLayout(new GridBagLayout());
                ((GridBagLayout)algorithmContainer.getLayout()).columnWidths = new int[] {0, 0, 0};
                ((GridBagLayout)algorithmContainer.getLayout()).rowHeights = new int[] {0, 0, 0};
                ((GridBagLayout)algorithmContainer.getLayout()).columnWeights = new double[] {0.0, 0.0, 1.0E-4};
                ((GridBagLayout)algorithmContainer.getLayout()).rowWeights = new double[] {0.0, 0.0, 1.0E-4};

                //---- MFIAlgorithm ----
                MFIAlgorithm.setText(bundle.getString("MainWindow.MFIAlgorithm.text"));
                MFIAlgorithm.setSelected(true);
                MFIAlgorithm.setToolTipText(bundle.getString("MainWindow.MFIAlgorithm.toolTipText"));
                MFIAlgorithm.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        MFIAlgorithmItemStateChanged(e);
                    }
                });
                algorithmContainer.add(MFIAlgorithm, new GridBagConstraints(0, 0, 1, 1, 40.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 5), 0, 0));

                //---- MFIAlgorithmSpinner ----
                MFIAlgorithmSpinner.setModel(new SpinnerNumberModel(0.05, 0.01, null, 0.01));
                MFIAlgorithmSpinner.setToolTipText(bundle.getString("MainWindow.MFIAlgorithmSpinner.toolTipText"));
                algorithmContainer.add(MFIAlgorithmSpinner, new GridBagConstraints(1, 0, 1, 1, 60.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 5, 0), 0, 0));

                //---- CFIAlgorithm ----
                CFIAlgorithm.setText(bundle.getString("MainWindow.CFIAlgorithm.text"));
                CFIAlgorithm.setToolTipText(bundle.getString("MainWindow.CFIAlgorithm.toolTipText"));
                CFIAlgorithm.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        CFIAlgorithmItemStateChanged(e);
                    }
                });
                algorithmContainer.add(CFIAlgorithm, new GridBagConstraints(0, 1, 1, 1, 40.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

                //---- CFIAlgorithmSpinner ----
                CFIAlgorithmSpinner.setEnabled(false);
                CFIAlgorithmSpinner.setModel(new SpinnerNumberModel(5, 1, null, 1));
                CFIAlgorithmSpinner.setToolTipText(bundle.getString("MainWindow.CFIAlgorithmSpinner.toolTipText"));
                algorithmContainer.add(CFIAlgorithmSpinner, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            rightContainer.add(algorithmContainer, new GridBagConstraints(0, 2, 1, 1, 100.0, 3.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

            //======== cVContainer ========
            {
                cVContainer.setBorder(new TitledBorder(null, bundle.getString("MainWindow.cVContainer.border"), TitledBorder.RIGHT, TitledBorder.DEFAULT_JUSTIFICATION));
                // Hidden until statusChanged reports that cross-validation has started; after
                // that, only reset hides it again.
                cVContainer.setVisible(false);
                cVContainer.setLayout(new GridBagLayout());
                ((GridBagLayout)cVContainer.getLayout()).columnWidths = new int[] {0, 0, 0};
                ((GridBagLayout)cVContainer.getLayout()).rowHeights = new int[] {0, 0};
                ((GridBagLayout)cVContainer.getLayout()).columnWeights = new double[] {0.0, 0.0, 1.0E-4};
                ((GridBagLayout)cVContainer.getLayout()).rowWeights = new double[] {0.0, 1.0E-4};

                //---- selectFoldLabel ----
                selectFoldLabel.setText(bundle.getString("MainWindow.selectFoldLabel.text"));
                selectFoldLabel.setLabelFor(selectFoldCombo);
                cVContainer.add(selectFoldLabel, new GridBagConstraints(0, 0, 1, 1, 40.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 5), 0, 0));

                //---- selectFoldCombo ----
                selectFoldCombo.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        selectFoldComboItemStateChanged(e);
                    }
                });
                cVContainer.add(selectFoldCombo, new GridBagConstraints(1, 0, 1, 1, 60.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            rightContainer.add(cVContainer, new GridBagConstraints(0, 3, 1, 1, 100.0, 3.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

            //======== quickHelpContainer ========
            {
                quickHelpContainer.setBorder(new TitledBorder(null, bundle.getString("MainWindow.quickHelpContainer.border"), TitledBorder.RIGHT, TitledBorder.DEFAULT_JUSTIFICATION));
                quickHelpContainer.setLayout(new GridBagLayout());
                ((GridBagLayout)quickHelpContainer.getLayout()).columnWidths = new int[] {0, 0};
                ((GridBagLayout)quickHelpContainer.getLayout()).rowHeights = new int[] {0, 0};
                ((GridBagLayout)quickHelpContainer.getLayout()).columnWeights = new double[] {0.0, 1.0E-4};
                ((GridBagLayout)quickHelpContainer.getLayout()).rowWeights = new double[] {1.0, 1.0E-4};

                //---- quickHelpText ----
                quickHelpText.setText(bundle.getString("MainWindow.quickHelpText.text"));
                quickHelpText.setHorizontalTextPosition(SwingConstants.LEFT);
                quickHelpText.setVerticalAlignment(SwingConstants.TOP);
                quickHelpText.setHorizontalAlignment(SwingConstants.LEFT);
                quickHelpText.setVerticalTextPosition(SwingConstants.TOP);
                quickHelpContainer.add(quickHelpText, new GridBagConstraints(0, 0, 1, 1, 100.0, 100.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            rightContainer.add(quickHelpContainer, new GridBagConstraints(0, 4, 1, 1, 100.0, 90.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        }
        contentPane.add(rightContainer, BorderLayout.EAST);
        // The frame is sized to its contents, then centred. A top-level frame has no owner, so it
        // is centred on the screen.
        pack();
        setLocationRelativeTo(getOwner());

        //---- algorithmGroup ----
        ButtonGroup algorithmGroup = new ButtonGroup();
        algorithmGroup.add(MFIAlgorithm);
        algorithmGroup.add(CFIAlgorithm);
        //</editor-fold>
    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">

    private JMenuBar mainMenu;
    private JMenu fileMenu;
    private JMenuItem loadDataMatrixMenuItem;
    private JMenuItem loadInputMatrixMenuItem;
    private JMenu exportMenu;
    private JMenuItem exportRuleStandardMenuItem;
    private JMenuItem saveOutputMenuItem;
    private JMenuItem exitMenuItem;
    private JMenu actionsMenu;
    private JMenuItem startMenuItem;
    private JMenuItem resetMenuItem;
    private JMenuItem clearLogsMenuItem;
    private JMenu cvMenu;
    private JMenuItem kFoldCVMenuItem;
    private JMenuItem LOOCVMenuItem;
    private JMenu helpMenu;
    private JMenuItem documentationMenuItem;
    private JMenuItem aboutMenuItem;
    private JSplitPane centerContainer;
    /**
     * The tabbed pane that every render method and outputReady switches, by selecting one of the
     * scroll panes below.
     */
    private JTabbedPane mainContainer;
    private JScrollPane tsContainer;
    private JTable tsTable;
    private JScrollPane dtsContainer;
    private JTable dtsTable;
    private JScrollPane rulesContainer;
    private JEditorPane rulesData;
    private JScrollPane inputContainer;
    private JTable inputTable;
    private JScrollPane dInputContainer;
    private JTable dInputTable;
    private JScrollPane outputContainer;
    /**
     * Shared by outputReady and the save menu; saving reads its current text.
     */
    private JEditorPane outputData;
    private JPanel logContainer;
    private JLabel logLabel;
    private JScrollPane logScrollPane;
    private JTextArea logTextArea;
    private JPanel rightContainer;
    private JPanel actionsContainer;
    private JButton loadDataMatrixButton;
    private JButton loadInputMatrixButton;
    private JButton startButton;
    private JButton resetButton;
    private JButton testKFCVButton;
    private JButton testLOOCVButton;
    private JPanel discretizationContainer;
    private JComboBox<String> algorithmCombo;
    private JLabel nOfBinsLabel;
    private JSpinner numberOfBinsSpinner;
    private JLabel mIntSizeLabel;
    private JSpinner minIntervalSizeSpinner;
    private JPanel algorithmContainer;
    private JRadioButton MFIAlgorithm;
    private JSpinner MFIAlgorithmSpinner;
    private JRadioButton CFIAlgorithm;
    private JSpinner CFIAlgorithmSpinner;
    private JPanel cVContainer;
    private JLabel selectFoldLabel;
    /**
     * Holds the blank " " entry followed by one 1-based label per reported fold. Selecting an
     * entry drives selectFoldComboItemStateChanged.
     */
    private JComboBox selectFoldCombo;
    private JPanel quickHelpContainer;
    private JLabel quickHelpText;
    //</editor-fold>
}
