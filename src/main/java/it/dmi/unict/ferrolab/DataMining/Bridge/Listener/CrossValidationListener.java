/*
 * Receives classification events plus changes to the cross-validation status and to the current
 * fold number.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge.Listener;

public interface CrossValidationListener extends ClassificationListener {

    CrossValidationListener statusChanged(boolean status);

    CrossValidationListener currentFoldChanged(int fold);

}
