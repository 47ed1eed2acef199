/*
 * Builds a two-class confusion matrix and one fold with a single result, renders them through the
 * cross-validation beautifier, and checks the totals, the per-class table and the fold line in the
 * text that remains once the markup is stripped.
 */
package it.dmi.unict.ferrolab.MIDClass2.GUI;

import static org.junit.Assert.assertTrue;

import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.ConfusionMatrix;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.CrossValidationResult;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.FoldResult;
import it.dmi.unict.ferrolab.DataMining.CrossValidation.Results.SingleResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class BeautifiersTest {

    /** The cross-validation output shows the totals, the confusion matrix by class and each fold's samples. */
    @Test
    public void crossValidationShowsConfusionMatrix() {
        HashMap<Integer,String> classes = new HashMap<>();
        classes.put(0, "tumor");
        classes.put(1, "normal");
        ConfusionMatrix cm = new ConfusionMatrix(2, classes);
        // The calls give row tumor 3 and 1, and row normal 0 and 1, so 4 of 5 are correct (80%)
        // and 1 is misclassified (20%).
        cm.classified(0, 0).classified(0, 0).classified(0, 0).classified(0, 1).classified(1, 1);
        FoldResult fold = new FoldResult(0);
        // This result has index 6 in fold 0; the output shows them as 7 and as Fold 1, and counts
        // it as not ok.
        fold.add(new SingleResult(0, "tumor", 6, false, false, 1, "normal"));
        ArrayList<FoldResult> folds = new ArrayList<>();
        folds.add(fold);

        String html = new CrossValidationResult(cm, folds).toString(Beautifiers.getCrossValidationResultBeautifier());
        // Tags become spaces and runs of whitespace collapse, so the checks match visible text
        // whatever the markup.
        String text = html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertTrue(text, text.contains("Correctly classified: 4 of 5 (80.00%)"));
        assertTrue(text, text.contains("Misclassified: 1 of 5 (20.00%)"));
        assertTrue(text, text.contains("tumor normal tumor 3 1 normal 0 1 "));
        assertTrue(text, text.contains("Fold 1 Ok: 0, ok with warning: 0, not ok: 1"));
        assertTrue(text, text.contains(" 7 tumor normal "));
    }
}
