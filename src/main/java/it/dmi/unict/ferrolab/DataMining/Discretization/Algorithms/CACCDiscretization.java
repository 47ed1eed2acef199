package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Class-attribute contingency coefficient discretization, CACC (Tsai, Lee and Yang, 2008): starting from a
 * single interval, greedily adds the candidate cut point giving the highest contingency coefficient, for as
 * long as the coefficient rises or there are fewer intervals than classes.
 * The parameters are not used.
 */
public class CACCDiscretization implements AlgorithmInterface {

    private List<Double> cutPoints = new ArrayList<>();

    @Override
    public AlgorithmInterface setParameters(HashMap<String, Double> parameters) {
        return this;
    }

    @Override
    public void discretize(ArrayList<MatrixElement> values, ArrayList<String> classes, int numClasses, HashMap<String, Integer> uniqueClasses) {
        SortedGene gene = new SortedGene(values, classes, numClasses, uniqueClasses);
        TreeSet<Integer> cuts = new TreeSet<>();
        double globalCacc = 0;

        while (true) {
            int best = -1;
            double bestCacc = -1;
            for (int i = 1; i < gene.size(); i++) {
                if (!gene.isCandidate(i) || cuts.contains(i)) continue;
                cuts.add(i);
                double c = cacc(gene, cuts);
                cuts.remove(i);
                if (c > bestCacc) {
                    bestCacc = c;
                    best = i;
                }
            }

            if (best < 0 || (bestCacc <= globalCacc && cuts.size() + 1 >= numClasses)) break;
            cuts.add(best);
            globalCacc = bestCacc;
        }

        cutPoints = gene.cutPoints(cuts);
    }

    @Override
    public List<Double> getCutPoints() {
        return cutPoints;
    }

    /** cacc = sqrt(y / (y + M)), y = M (sum_ir q_ir^2 / (M_i+ M_+r) - 1) / log(n), for the given cuts. */
    private static double cacc(SortedGene gene, TreeSet<Integer> cuts) {
        int m = gene.size();
        int[] classTotals = gene.counts(0, m);
        List<Integer> ends = new ArrayList<>(cuts);
        ends.add(m);

        double sum = 0;
        int from = 0;
        for (int to : ends) {
            int[] q = gene.counts(from, to);
            for (int i = 0; i < q.length; i++) {
                if (q[i] > 0) sum += (double) q[i] * q[i] / ((double) classTotals[i] * (to - from));
            }
            from = to;
        }

        double y = m * Math.max(0, sum - 1) / Math.log(ends.size());
        return Math.sqrt(y / (y + m));
    }
}
