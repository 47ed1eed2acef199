/*
 * Extends the classification bridge with a cross-validation on/off flag and a current fold number,
 * each stored by a setter and broadcast by its own notify method. Only listeners that also
 * implement the cross-validation listener interface receive these events. Plain classification
 * listeners are skipped without error.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl;

import it.dmi.unict.ferrolab.DataMining.Bridge.CrossValidationBridge;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.ClassificationListener;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.CrossValidationListener;

import java.util.ArrayList;

public class CrossValidationBridgeImpl extends ClassificationBridgeImpl implements CrossValidationBridge {

    protected boolean crossValidationStatus = false;
    /**
     * Stays at -1 until setCurrentFold is called, so a fold notification sent before that reports
     * -1.
     */
    protected int fold = -1;

    public CrossValidationBridgeImpl() {
        this.listeners = new ArrayList<>();
        this.logs = new ArrayList<>();
    }

    @SuppressWarnings("unused")
    public CrossValidationBridgeImpl(ArrayList<ClassificationListener> listeners) {
        this.listeners = listeners;
        this.logs = new ArrayList<>();
    }

    @Override
    public CrossValidationBridge setCrossValidationActive(boolean status) {
        this.crossValidationStatus = status;
        return this;
    }

    @Override
    public CrossValidationBridge notifyStatusChange() {
        for (ClassificationListener l : this.listeners) {
            // The list is typed for classification listeners, so each one is checked before the
            // downcast.
            if (l instanceof CrossValidationListener) {
                ((CrossValidationListener) l).statusChanged(this.crossValidationStatus);
            }
        }

        return this;
    }

    @Override
    public CrossValidationBridge setCurrentFold(int fold) {
        this.fold = fold;
        return this;
    }

    @Override
    public CrossValidationBridge notifyCurrentFoldChanged() {
        for (ClassificationListener l : this.listeners) {
            if (l instanceof CrossValidationListener) {
                ((CrossValidationListener) l).currentFoldChanged(this.fold);
            }
        }

        return this;
    }

}
