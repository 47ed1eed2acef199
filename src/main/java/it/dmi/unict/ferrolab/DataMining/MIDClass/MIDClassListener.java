/*
 * Callbacks that extend the cross-validation listener with three MIDClass stages: the discretized
 * training set, the mined rules and the discretized input; each returns the listener.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.CrossValidationListener;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

public interface MIDClassListener extends CrossValidationListener {

    MIDClassListener trainingSetDiscretized(Matrix trainingSet);

    MIDClassListener rulesReady(ClassifiedRules rules);

    MIDClassListener inputDiscretized(Matrix input);

}
