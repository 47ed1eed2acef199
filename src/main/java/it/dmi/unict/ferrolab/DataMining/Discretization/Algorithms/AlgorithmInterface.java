/*
 * Contract for a discretizer: setParameters configures it and returns the same instance for
 * chaining, discretize computes cut points for one column, and getCutPoints reads them afterwards.
 */
package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface AlgorithmInterface {

    public AlgorithmInterface  setParameters(HashMap<String, Double> parameters);
    public void discretize(ArrayList<MatrixElement> values, ArrayList<String> classes, int numClasses,
                           HashMap<String, Integer> uniqueClasses);
    public List<Double> getCutPoints();
}
