package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unparametrized supervised discretization, USD (Giraldez et al., 2002): starts from the intervals that the
 * sorted values make pure (a cut wherever the class changes between distinct values), then repeatedly joins
 * the adjacent pair whose union has the best goodness, hits / (1 + errors) for its majority class, among
 * the pairs sharing a majority class whose union is at least as good as the mean of the two.
 * The parameters are not used.
 */
public class USDDiscretization implements AlgorithmInterface {

    private List<Double> cutPoints = new ArrayList<>();

    @Override
    public AlgorithmInterface setParameters(HashMap<String, Double> parameters) {
        return this;
    }

    @Override
    public void discretize(ArrayList<MatrixElement> values, ArrayList<String> classes, int numClasses, HashMap<String, Integer> uniqueClasses) {
        SortedGene gene = new SortedGene(values, classes, numClasses, uniqueClasses);
        int n = gene.size();

        // groups of equal values: bounds[j] .. bounds[j+1]
        List<Integer> bounds = new ArrayList<>();
        bounds.add(0);
        for (int i = 1; i < n; i++) {
            if (gene.isCandidate(i)) bounds.add(i);
        }
        bounds.add(n);

        // keep a boundary only where the class changes, i.e. the two groups around it are not all of one class
        List<Integer> cuts = new ArrayList<>();
        cuts.add(0);
        for (int j = 1; j + 1 < bounds.size(); j++) {
            if (gene.classesIn(bounds.get(j - 1), bounds.get(j + 1)) > 1) cuts.add(bounds.get(j));
        }
        cuts.add(n);

        while (true) {
            int best = -1;
            double bestGoodness = -1;
            for (int j = 1; j + 1 < cuts.size(); j++) {
                int[] left = gene.counts(cuts.get(j - 1), cuts.get(j));
                int[] right = gene.counts(cuts.get(j), cuts.get(j + 1));
                double g = goodness(gene.counts(cuts.get(j - 1), cuts.get(j + 1)));
                if (shareMajority(left, right) && g >= (goodness(left) + goodness(right)) / 2 && g > bestGoodness) {
                    bestGoodness = g;
                    best = j;
                }
            }

            if (best < 0) break;
            cuts.remove(best);
        }

        cutPoints = gene.cutPoints(cuts.subList(1, cuts.size() - 1));
    }

    @Override
    public List<Double> getCutPoints() {
        return cutPoints;
    }

    private static int max(int[] counts) {
        int m = 0;
        for (int c : counts) m = Math.max(m, c);
        return m;
    }

    private static double goodness(int[] counts) {
        int total = 0;
        for (int c : counts) total += c;
        int hits = max(counts);
        return hits / (1.0 + total - hits);
    }

    /** Whether some class is a majority class (ties included) of both intervals. */
    private static boolean shareMajority(int[] a, int[] b) {
        int maxA = max(a), maxB = max(b);
        for (int c = 0; c < a.length; c++) {
            if (a[c] == maxA && b[c] == maxB) return true;
        }
        return false;
    }
}
