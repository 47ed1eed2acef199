/*
 * Adds a class label and a discriminant flag to the basic element contract; setters return E,
 * letting calls chain as the matrix constructors do.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.ClassifiedMatrix;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

public interface ClassifiedMatrixElementInterface<E extends ClassifiedMatrixElementInterface<E>> extends MatrixElementInterface<E> {
    public E setDiscriminant(boolean v);

    public boolean isDiscriminant();

    public String getClassName();

    public E setClassName(String className);

}
