/*
 * Runs leave-one-out cross validation of a ClassificationWorkflow: every column of the Matrix
 * becomes its own fold. validate trains the workflow on all other columns, scores the single
 * held-out column and records one result per fold in a list and a shared confusion matrix,
 * reporting progress to an optional bridge. The number of workflow runs equals the number of
 * columns.
 */
package it.dmi.unict.ferrolab.DataMining.CrossValidation;

import it.dmi.unict.ferrolab.DataMining.Bridge.CrossValidationBridge;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.ConfusionMatrix;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.FoldResult;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.SingleResult;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPartition;
import it.dmi.unict.ferrolab.DataMining.Workflow.ClassificationWorkflow;
import it.dmi.unict.ferrolab.DataMining.Workflow.WorkflowExecutionException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LOOCVCrossValidation extends AbstractCrossValidation implements CrossValidationInterface {

    protected int numClasses;
    protected HashMap<String,Integer> uniqueClasses;
    protected HashMap<Integer,String> uniqueClassesId;
    protected int matrixNumRows;
    protected int matrixNumCols;
    protected Matrix inputMatrix;

    public LOOCVCrossValidation(Matrix m){
        uniqueClasses = m.getUniqueClasses();
        uniqueClassesId = m.getUniqueClassesIds();
        numClasses = uniqueClasses.size();
        matrixNumRows = m.getNumRows();
        matrixNumCols = m.getNumCols();
        inputMatrix = m;
        // One fold per column, each holding exactly that column with its original index and class;
        // with 4 columns there are 4 folds and each training set has 3 columns.
        init(m.getNumCols());
        for (int i=0;i<matrixNumCols;i++){
            columnsByFold[i].add(m.getColumn(i),i,m.getColumnClass(i));
        }
    }

    @Override
    public CrossValidationResult validate(CrossValidationBridge bridge,ClassificationWorkflow workflow,HashMap<String,Object> parameters) {
        ConfusionMatrix confusionMatrix = new ConfusionMatrix(numClasses,uniqueClassesId);
        ArrayList<FoldResult> foldResults = new ArrayList<FoldResult>(numFolds);
        MatrixColumnPartition<MatrixElement> partition = new MatrixColumnPartition<MatrixElement>();
        Collections.addAll(partition,columnsByFold);
        if (bridge != null)
            bridge.
                    setCrossValidationActive(true).
                    notifyStatusChange().
                    addLog("Starting Leave-One-Out cross validation.").
                    notifyLogAdded();
        for (int fold = 0; fold < numFolds; fold++) {
            if (bridge != null)
                bridge.
                        setCurrentFold(fold).
                        notifyCurrentFoldChanged().
                        addLog("- Validating column " + (fold + 1) + "... ").
                        notifyLogAdded();
            MatrixColumnPart<MatrixElement> currFold = columnsByFold[fold];
            // Excluding the fold before building the training Matrix leaves the held-out column
            // out of training; clearExclusion restores it so the next iteration trains on every
            // other column.
            partition.exclude(fold);
            Matrix m = new Matrix(partition);
            try {
                // init runs before each fold's setup; a WorkflowExecutionException is logged to
                // the bridge and rethrown unchecked, so nothing is returned for the folds already
                // done.
                workflow.init().
                        setBridge(bridge).
                        setParameters(parameters);
                workflow.setTrainingSet(m).
                        setTestSet(currFold).
                        run();
            } catch (WorkflowExecutionException ex) {
                if (bridge != null)
                    bridge.addLog("Unable to complete cross validation. An error occurred: " + ex.getMessage()).
                            notifyLogAdded();
                throw new RuntimeException("Error during cross validation.", ex);
            }
            // Only row 0 of the results is read, matching the single test column. If that column
            // is the only one of its class, the training Matrix lacks the class and
            // scoresByClassId fills its slot with -1.
            double[][] workflowResults = workflow.getResults();
            FoldResult foldResult = new FoldResult(fold);
            String originalClass = currFold.get(0).getOriginalClassification();
            int originalClassId = uniqueClasses.get(originalClass);
            int originalIndex   = currFold.get(0).getOriginalIndex();
            SingleResult result = new SingleResult(originalClassId,originalClass,originalIndex);
            int evaluationResult = result.simpleEvaluation(scoresByClassId(workflowResults[0],m,uniqueClassesId),uniqueClassesId);
            // Only evaluation results 1 and 0 are tallied in the confusion matrix; the result
            // still goes into the fold result either way.
            if (evaluationResult == 1 || evaluationResult == 0)
                confusionMatrix.classified(originalClassId,result.getClassifiedId());
            foldResult.add(result);
            foldResults.add(foldResult);
            partition.clearExclusion();
        }
        CrossValidationResult r = new CrossValidationResult(confusionMatrix,foldResults);
        if (bridge != null) {
            // Setting the current fold to -1 marks that no fold is being validated any more.
            bridge.
                    setCurrentFold(-1).
                    setCrossValidationActive(false).
                    notifyStatusChange().
                    notifyCurrentFoldChanged().
                    addLog("Leave-One-Out cross validation finished without errors.").
                    notifyLogAdded().
                    setOutput(r).
                    notifyOutputReady();
        }
        return r;
    }




}
