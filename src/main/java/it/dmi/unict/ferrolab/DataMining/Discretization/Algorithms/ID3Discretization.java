package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ID3 discretization (Quinlan): cuts where the weighted class entropy of the two sides is lowest, then
 * cuts each side again until it holds a single class or has no candidate cut point left.
 * The parameters are not used.
 */
public class ID3Discretization implements AlgorithmInterface {

    private List<Double> cutPoints = new ArrayList<>();

    @Override
    public AlgorithmInterface setParameters(HashMap<String, Double> parameters) {
        return this;
    }

    @Override
    public void discretize(ArrayList<MatrixElement> values, ArrayList<String> classes, int numClasses, HashMap<String, Integer> uniqueClasses) {
        SortedGene gene = new SortedGene(values, classes, numClasses, uniqueClasses);
        cutPoints = new ArrayList<>();
        split(gene, 0, gene.size());
    }

    @Override
    public List<Double> getCutPoints() {
        return cutPoints;
    }

    /** Whether to keep the best cut of [from, to); ID3 keeps every one. */
    boolean accept(SortedGene gene, int from, int cut, int to) {
        return true;
    }

    private void split(SortedGene gene, int from, int to) {
        if (gene.classesIn(from, to) < 2) return;

        int cut = gene.bestEntropyCut(from, to);
        if (cut < 0 || !accept(gene, from, cut, to)) return;

        split(gene, from, cut);
        cutPoints.add(gene.cutPoint(cut));
        split(gene, cut, to);
    }
}
