package it.dmi.unict.ferrolab.DataMining.CrossValidation;

import it.dmi.unict.ferrolab.DataMining.Bridge.CrossValidationBridge;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.Workflow.ClassificationWorkflow;

import java.util.HashMap;

/**
 * Represents a cross validation execution on the workflow.
 */
public interface CrossValidationInterface {

    /**
     * Executes a specific algorithm of cross validation using the {@link ClassificationWorkflow} given as parameter.
     * @param workflow The {@link ClassificationWorkflow} to use in cross validation.
     * @param params The parameters to pass to the workflow.
     * @return A {@link CrossValidationResult} which represents the result of the executed cross validation.
     */
    CrossValidationResult validate(ClassificationWorkflow workflow,HashMap<String,Object> params);

    /**
     * Executes a specific algorithm of cross validation using the {@link ClassificationWorkflow} given as parameter and
     * showing the execution progress in the {@link CrossValidationBridge} provided.
     *
     * @param bridge The {@link CrossValidationBridge} to use to output execution data such as progress and status.
     * @param workflow The {@link ClassificationWorkflow} to use in cross validation.
     * @param params The parameters to pass to the workflow.
     * @return A {@link CrossValidationResult} which represents the result of the executed cross validation.
     */
    CrossValidationResult validate(CrossValidationBridge  bridge,ClassificationWorkflow workflow,HashMap<String,Object> params);

}
