/*
 * Adds a cross-validation status and a current fold number, each set first and then announced by a
 * separate notify call.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

public interface CrossValidationBridge extends ClassificationBridge {

    CrossValidationBridge setCrossValidationActive(boolean status);

    CrossValidationBridge notifyStatusChange();

    CrossValidationBridge setCurrentFold(int fold);

    CrossValidationBridge notifyCurrentFoldChanged();

}
