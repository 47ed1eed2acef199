package it.dmi.unict.ferrolab.MIDClass2.GUI;

import static org.junit.Assert.assertTrue;

import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

import org.junit.Test;

public class UtilsTest {

    /** Each input sample is named, with its scores, and classified as its best-scoring class. */
    @Test
    public void classificationNamesTheBestScoringClass() {
        // class ids follow first appearance: tumor 0, normal 1
        Matrix data = new Matrix(new float[][] {{1, 2, 3}}, new String[] {"tumor", "normal", "tumor"},
                new String[] {"g1"}, new String[] {"a", "b", "c"});
        // One row per input sample and one column per class id: s1 scores normal higher, s2 tumor.
        double[][] scores = {{0.2, 0.7}, {0.9, 0.1}};
        GridOutput grid = Utils.renderClassificationResult(scores, data, new String[] {"s1", "s2"});
        // Tags become spaces and runs of whitespace collapse before matching.
        String text = Utils.renderGridOutput(grid).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertTrue(text, text.contains("tumor normal Classified as"));
        // Scores show with four decimals.
        assertTrue(text, text.contains("s1 0.2000 0.7000 normal "));
        assertTrue(text, text.contains("s2 0.9000 0.1000 tumor "));
    }
}
