package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Discretization.Discretization;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DiscretizationAlgorithmsTest {

    /** Cut points that the algorithm the GUI calls {@code name} finds on a one-gene matrix. */
    private static List<Double> cuts(String name, float[] values, String... classes) {
        Discretization d = new Discretization(10, 0.05f, name, new HashMap<String, Double>());
        d.discretize(new Matrix(new float[][]{values}, classes));
        return d.getCutPointsForRow(0);
    }

    @Test
    public void eachCutsOnceBetweenTwoPureBlocksGivenInAnyOrder() {
        for (String name : new String[]{"ID3", "RMDL", "CACC", "USD"}) {
            // Sorted, the values run 1, 2, 3 of class A then 4, 5, 6 of class B, so the one
            // boundary is the midpoint 3.5 whatever order the values come in.
            assertEquals(name, Arrays.asList(3.5),
                    cuts(name, new float[]{4, 1, 6, 2, 5, 3}, "B", "A", "B", "A", "B", "A"));
        }
    }

    @Test
    public void ewibTakesItsBinsFromTheDiscretizationWithNoParameterMap() {
        // from 0 to 7 (the values, one wider each side) in 7 bins of width 1
        Discretization d = new Discretization(7, 0.05f, "EWIB", null);
        d.discretize(new Matrix(new float[][]{{1, 2, 3, 4, 5, 6}}, new String[]{"A", "A", "A", "B", "B", "B"}));
        // Seven bins of width 1 starting at 0 have six inner edges, 1.0 through 6.0.
        assertEquals(6, d.getCutPointsForRow(0).size());
        assertEquals(1.0, d.getCutPointsForRow(0).get(0), 1e-6);
    }

    @Test
    public void id3CutsEachSideUntilItIsPure() {
        // The runs A A, B B, A A give two boundaries, the midpoints 2.5 and 4.5; a single cut
        // would leave one side mixed.
        assertEquals(Arrays.asList(2.5, 4.5),
                cuts("ID3", new float[]{1, 2, 3, 4, 5, 6}, "A", "A", "B", "B", "A", "A"));
    }

    @Test
    public void rmdlMakesNoCutWithoutClassStructure() {
        // With the classes alternating at every value, the expected answer is an empty list, not
        // null.
        assertEquals(Collections.<Double>emptyList(),
                cuts("RMDL", new float[]{1, 2, 3, 4, 5, 6}, "A", "B", "A", "B", "A", "B"));
    }

    @Test
    public void caccKeepsAddingCutsWhileTheCoefficientRises() {
        assertEquals(Arrays.asList(2.5, 4.5),
                cuts("CACC", new float[]{1, 2, 3, 4, 5, 6}, "A", "A", "B", "B", "A", "A"));
    }

    /**
     * 1, 1 against 2, 2 is the only possible split, so its midpoint 1.5 is the one cut.
     */
    @Test
    public void caccCutsUntilThereAreAsManyIntervalsAsClasses() {
        // the only candidate leaves both sides with the same class mix, so the coefficient stays 0
        assertEquals(Arrays.asList(1.5), cuts("CACC", new float[]{1, 1, 2, 2}, "A", "B", "A", "B"));
    }

    @Test
    public void usdJoinsAMixedIntervalToItsNeighbourWithTheSameMajorityClass() {
        // pure start: {1,2} A | {3,3,3} A,A,B | {4,5,6} B; the first two join (goodness 2 >= (2 + 1) / 2)
        assertEquals(Arrays.asList(3.5),
                cuts("USD", new float[]{1, 2, 3, 3, 3, 4, 5, 6}, "A", "A", "A", "A", "B", "B", "B", "B"));
    }

    @Test
    public void usdDoesNotJoinWhenTheUnionIsWorseOrTheMajorityClassesDiffer() {
        // {1..4} A (goodness 4) and {5 x5} A,A,A,B,B (1): union 7 / 3 is below their mean 2.5
        assertEquals(Arrays.asList(4.5, 5.5), cuts("USD", new float[]{1, 2, 3, 4, 5, 5, 5, 5, 5, 6, 7, 8},
                "A", "A", "A", "A", "A", "A", "A", "B", "B", "B", "B", "B"));
        // {1 x8} 7 A and 1 B (goodness 3.5) and {2} B (1): union 7 / 3 beats their mean 2.25, but majorities differ
        assertEquals(Arrays.asList(1.5), cuts("USD", new float[]{1, 1, 1, 1, 1, 1, 1, 1, 2},
                "A", "A", "A", "A", "A", "A", "A", "B", "B"));
    }
}
