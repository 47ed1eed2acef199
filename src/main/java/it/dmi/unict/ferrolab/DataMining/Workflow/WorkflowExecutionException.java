package it.dmi.unict.ferrolab.DataMining.Workflow;

/**
 * Thrown when a workflow cannot complete its run.
 */
public class WorkflowExecutionException extends RuntimeException {

    public WorkflowExecutionException(String message) {
        super(message);
    }

    public WorkflowExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
