package it.dmi.unict.ferrolab.DataMining.Matrix.ClassifiedMatrix;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixInterface;

import java.util.HashMap;

/**
 * This interface represents a {@link ClassifiedMatrixElementInterface} matrix
 *
 * @param <E> the type of the elements in the matrix
 * @param <V> the type of the matrix
 */
public interface ClassifiedMatrixInterface<E extends ClassifiedMatrixElementInterface<E>, V extends ClassifiedMatrixInterface<E, V>> extends MatrixInterface<E, V>{
    /**
     * Sets column i's class. In Matrix this also renames every element of the column and rebuilds
     * the unique-class maps.
     */
    V setColumnClass(int i, String className);

    String getColumnClass(int i);

    /**
     * Maps each distinct class name to its id. getUniqueClassesIds holds the reverse mapping.
     */
    HashMap<String, Integer> getUniqueClasses();

    HashMap<Integer, String> getUniqueClassesIds();

    String[] getClasses();

    V setAllDiscriminant();

    HashMap<String, Integer> getClassesSize();

    int  getClassSize(String c);

    int getNumClasses();
}
