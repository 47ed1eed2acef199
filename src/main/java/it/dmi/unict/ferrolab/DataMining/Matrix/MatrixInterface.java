package it.dmi.unict.ferrolab.DataMining.Matrix;

import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

/**
 * It defines a matrix of Elements
 *
 * @param <E> the type of the elements
 * @param <V> the type of the matrix
 *
 * @see it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix
 * @see MatrixElementInterface
 */
public interface MatrixInterface<E extends MatrixElementInterface<E>, V extends MatrixInterface<E, V>> extends TextOutput<V>, GridOutput {
    /**
     * Resizes to N by M. Matrix keeps overlapping elements and throws on non-positive sizes.
     */
    V setDimensions(int N, int M);

    int[] getDimensions();

    E[] getColumn(int j);

    /**
     * In Matrix this is the backing row, while getColumn returns a copy.
     */
    E[] getRow(int i);

    E[][] getMatrix();

    int getNumRows();

    int getNumCols();

    E get(int i, int j);

    V set(float val, int i, int j);
}
