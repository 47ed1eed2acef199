package it.dmi.unict.ferrolab.DataMining.Matrix.DiscretizedMatrix;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.ClassifiedMatrix.ClassifiedMatrixInterface;

/**
 * This interface represents a discretized {@link ClassifiedMatrixInterface} of {@link DiscretizedMatrixElementInterface}s
 *
 * @param <E> the type of the elements in the matrix
 * @param <V> the type of the matrix
 */
public interface DiscretizedMatrixInterface<E extends DiscretizedMatrixElementInterface<E>, V extends DiscretizedMatrixInterface<E, V>> extends ClassifiedMatrixInterface<E, V>{
    int getMinDiscretizedValueRow(int i);

    int getMaxDiscretizedValueRow(int i);

    /**
     * In Matrix, each element's discretized value becomes its raw value truncated toward zero.
     */
    V setSameDiscretizedValues();

    /**
     * Returns the interval text of the first element whose discretized value is val. In Matrix, it
     * returns an empty string if none matches.
     */
    String findInterval(int val);

    String findInterval(int val, Beautifier<double[]> beautifier);
}
