/*
 * Splits a column's range into equal-width bins, using only the first and last values of a sorted
 * copy, each padded by 1. The bin width is that range divided by numberOfBins, raised to
 * intervalSize when it is smaller.
 */
package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EqualIntervalWidthDiscretization implements AlgorithmInterface {

    private float intervalSize = 0.05f;
    private int numberOfBins;
    private ArrayList<Double> cutPoints;

    @Override
    public AlgorithmInterface setParameters(HashMap<String, Double> parameters) {
        if(parameters != null) {
            // A non-null map must hold both keys, or unboxing a missing entry throws.
            numberOfBins = parameters.get("numberOfBins").intValue();
            intervalSize = parameters.get("intervalSize").floatValue();
        }

        return this;
    }

    @Override
    public void discretize(ArrayList<MatrixElement> values, ArrayList<String> classes, int numClasses, HashMap<String, Integer> uniqueClasses) {
        ArrayList<MatrixElement> realValues = (ArrayList<MatrixElement>) values.clone();

        Collections.sort(realValues);
        float xMin = realValues.get(0).getValue() - 1;
        float xMax = realValues.get(realValues.size()-1).getValue() + 1;

        float delta = (xMax - xMin) / numberOfBins;

        if(delta < intervalSize){
            delta = intervalSize;
        }

        cutPoints = new ArrayList<>();

        // For example, values 0..8 with five bins give xMin -1, xMax 9, delta 2 and cuts 1, 3, 5,
        // 7. Without parameters numberOfBins stays 0, which makes delta infinite and leaves the
        // list empty.
        for(double v = xMin + delta ; v < xMax ; v += delta) {
            cutPoints.add(v);
        }
    }

    @Override
    public List<Double> getCutPoints() {
        return cutPoints;
    }
}
