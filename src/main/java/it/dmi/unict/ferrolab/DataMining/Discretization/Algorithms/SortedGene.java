package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The values of one gene sorted ascending, with the class id of each, and the class counts over any
 * range of them. Shared by the supervised discretizers of this package.
 *
 * A cut index i (0 &lt; i &lt; size) stands for the cut between the sorted values i-1 and i; it is a
 * candidate only when those values differ, and its cut point is their midpoint.
 */
final class SortedGene {

    private final float[] values;
    private final int numClasses;
    private final int[][] prefix; // prefix[i][c]: how many of the first i sorted values are of class c

    SortedGene(ArrayList<MatrixElement> values, ArrayList<String> classes, int numClasses,
               HashMap<String, Integer> uniqueClasses) {
        int n = values.size();
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) {
            order[i] = i;
        }
        Arrays.sort(order, Comparator.comparingDouble(i -> values.get(i).getValue()));

        this.values = new float[n];
        this.numClasses = numClasses;
        this.prefix = new int[n + 1][numClasses];
        for (int i = 0; i < n; i++) {
            this.values[i] = values.get(order[i]).getValue();
            prefix[i + 1] = prefix[i].clone();
            prefix[i + 1][uniqueClasses.get(classes.get(order[i]))]++;
        }
    }

    int size() {
        return values.length;
    }

    /** Class counts of the sorted values from (inclusive) to to (exclusive). */
    int[] counts(int from, int to) {
        int[] c = new int[numClasses];
        for (int k = 0; k < numClasses; k++) {
            c[k] = prefix[to][k] - prefix[from][k];
        }
        return c;
    }

    /** Number of classes present in [from, to). */
    int classesIn(int from, int to) {
        int k = 0;
        for (int c : counts(from, to)) {
            if (c > 0) k++;
        }
        return k;
    }

    /** Class entropy (bits) of [from, to). */
    double entropy(int from, int to) {
        double e = 0;
        for (int c : counts(from, to)) {
            if (c > 0) {
                double p = (double) c / (to - from);
                e -= p * Math.log(p) / Math.log(2);
            }
        }
        return e;
    }

    boolean isCandidate(int i) {
        return values[i - 1] < values[i];
    }

    double cutPoint(int i) {
        return ((double) values[i - 1] + values[i]) / 2;
    }

    /** Cut points of the given cut indices, in their iteration order. */
    List<Double> cutPoints(Collection<Integer> cutIndices) {
        List<Double> cuts = new ArrayList<>();
        for (int i : cutIndices) {
            cuts.add(cutPoint(i));
        }
        return cuts;
    }

    /** The candidate in (from, to) whose two sides have the lowest weighted entropy, or -1 if none. */
    int bestEntropyCut(int from, int to) {
        int best = -1;
        double bestEntropy = Double.POSITIVE_INFINITY;
        for (int i = from + 1; i < to; i++) {
            if (!isCandidate(i)) continue;
            double e = ((i - from) * entropy(from, i) + (to - i) * entropy(i, to)) / (to - from);
            if (e < bestEntropy) {
                bestEntropy = e;
                best = i;
            }
        }
        return best;
    }
}
