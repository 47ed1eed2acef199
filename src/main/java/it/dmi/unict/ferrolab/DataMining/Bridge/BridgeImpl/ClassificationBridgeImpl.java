/*
 * Specializes the bridge for matrix classification. It adds a training set that is stored and
 * broadcast separately from the input. It also converts raw column arrays, or a single column
 * part, into a Matrix before storing it as the input.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl;

import it.dmi.unict.ferrolab.DataMining.Bridge.Bridge;
import it.dmi.unict.ferrolab.DataMining.Bridge.ClassificationBridge;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.ClassificationListener;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPartition;

import java.util.ArrayList;
import java.util.List;

public class ClassificationBridgeImpl extends BridgeImpl<Matrix, ClassificationListener> implements ClassificationBridge {

    protected Matrix trainingSet = null;

    public ClassificationBridgeImpl() {
        // The implicit superclass constructor has already built these lists, and they are replaced
        // with fresh empty ones here.
        this.listeners = new ArrayList<>();
        this.logs = new ArrayList<>();
    }

    @SuppressWarnings("unused")
    public ClassificationBridgeImpl(ArrayList<ClassificationListener> listeners) {
        this.listeners = listeners;
        this.logs = new ArrayList<>();
    }

    @Override
    public Bridge<Matrix, ClassificationListener> addListener(ClassificationListener l) {
        this.listeners.add(l);
        return this;
    }

    @SuppressWarnings("unused")
    public ClassificationBridgeImpl clearListeners() {
        this.listeners.clear();
        return this;
    }

    @Override
    public ClassificationBridge setTrainingSet(Matrix trainingSet) {
        this.trainingSet = trainingSet;
        return this;
    }

    @Override
    public ClassificationBridge notifyTrainingSetReady() {
        for (ClassificationListener l : this.listeners) {
            l.trainingSetReady(this.trainingSet);
        }

        return this;
    }

    @Override
    public ClassificationBridge setInput(List<MatrixElement[]> input) {
        // Each array becomes one column, indexed by its position in the list starting at zero. For
        // example, three arrays get the indices 0, 1 and 2.
        MatrixColumnPart<MatrixElement> p = new MatrixColumnPart<>();
        int i = 0;

        for (MatrixElement[] column : input) {
            p.add(column, i++, null);
        }

        // Hands the assembled part to the column-part overload, which wraps it into a Matrix.
        return this.setInput(p);
    }

    @Override
    public ClassificationBridge setInput(MatrixColumnPart input) {
        MatrixColumnPartition<MatrixElement> p = new MatrixColumnPartition<>();
        // The part becomes the only member of a new partition, from which the Matrix is built.
        p.add(input);

        // Resolves to the inherited generic setInput for a Matrix, because the overloads differ by
        // parameter type. It therefore does not call itself again.
        this.setInput(new Matrix(p));

        return this;
    }

}
