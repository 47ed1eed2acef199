package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

/**
 * Recursive minimal description length discretization, RMDL (Fayyad and Irani, 1993): the ID3 recursion,
 * but a cut is kept only when its information gain passes the MDL criterion
 * gain &gt; (log2(N - 1) + log2(3^k - 2) - (k Ent(S) - k1 Ent(S1) - k2 Ent(S2))) / N.
 * The parameters are not used.
 */
public class MDLDiscretization extends ID3Discretization {

    @Override
    boolean accept(SortedGene gene, int from, int cut, int to) {
        int n = to - from;
        double ent = gene.entropy(from, to);
        double ent1 = gene.entropy(from, cut);
        double ent2 = gene.entropy(cut, to);
        double gain = ent - ((cut - from) * ent1 + (to - cut) * ent2) / n;

        int k = gene.classesIn(from, to);
        double delta = log2(Math.pow(3, k) - 2)
                - (k * ent - gene.classesIn(from, cut) * ent1 - gene.classesIn(cut, to) * ent2);

        return gain > (log2(n - 1) + delta) / n;
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
