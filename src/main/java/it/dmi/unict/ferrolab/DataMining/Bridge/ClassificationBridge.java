/*
 * Adds to the generic bridge a training set with its own notification. It also adds two input
 * setters that accept columns either as a list of arrays or as one column part.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.ClassificationListener;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;

import java.util.List;

public interface ClassificationBridge extends Bridge<Matrix, ClassificationListener> {

    ClassificationBridge setTrainingSet(Matrix trainingSet);

    ClassificationBridge notifyTrainingSetReady();

    ClassificationBridge setInput(List<MatrixElement[]> input);

    ClassificationBridge setInput(MatrixColumnPart input);

}
