/*
 * Receives matrix inputs plus a separate training-set callback, and returns itself for chaining.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge.Listener;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

public interface ClassificationListener extends Listener<Matrix> {

    ClassificationListener trainingSetReady(Matrix trainingSet);

}
