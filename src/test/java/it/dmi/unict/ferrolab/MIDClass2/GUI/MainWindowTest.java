/*
 * Checks that MainWindow builds, and that the main run's input, rules and tables survive a
 * cross-validation. The test drives the window's listener methods directly in the bridge's order
 * on the Swing event thread. It then switches the fold selector between a fold and the blank item,
 * and finally presses Reset. Private fields are read by reflection.
 */
package it.dmi.unict.ferrolab.MIDClass2.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;
import it.dmi.unict.ferrolab.DataMining.MIDClass.CommonWorkflow;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainWindowTest {

    /**
     * The lambdas assign this field so that field() can read from the same window.
     */
    private MainWindow w;

    /** Building the window reads every text from UIStrings: a missing key throws. Needs a display (xvfb-run). */
    @Test
    public void buildsWithAllTexts() throws Exception {
        // invokeAndWait runs the block on the event thread as Swing requires and waits for it; an
        // assertion failing inside comes back as InvocationTargetException and fails the test.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                MainWindow w = new MainWindow();
                assertTrue(w.getTitle().startsWith("MIDClass2"));
                w.dispose();
            }
        });
    }

    /** The main run's tables survive a cross-validation's start and the fold selector's blank item brings them back. */
    @Test
    public void foldSelectorBlankItemBringsBackTheMainRun() throws Exception {
        final Matrix data = CommonWorkflow.readMatrixFromFile("examples/data_matrix.txt");
        final Matrix input = CommonWorkflow.readUnclassifiedMatrixFromFile("examples/input_matrix.txt");
        // The fold's matrix has one gene and two samples, unlike the example data.
        final Matrix foldData = new Matrix(new float[][]{{1, 2}}, new String[]{"A", "B"}, new String[]{"G"}, new String[]{"S1", "S2"});
        final ClassifiedRules rules = new ClassifiedRules(new String[]{"ALL", "AML"});
        SwingUtilities.invokeAndWait(() -> {
            w = new MainWindow();
            // the main run, then a one-fold cross-validation, in the bridge's order
            w.inputReady(input);
            w.trainingSetDiscretized(data);
            w.rulesReady(rules);
            // This begins a one-fold cross-validation; the events after it belong to fold 0.
            w.statusChanged(true);
            w.currentFoldChanged(0);
            w.trainingSetDiscretized(foldData);
            w.rulesReady(new ClassifiedRules(new String[]{"A", "B"}));
            w.inputReady(foldData);
            w.inputDiscretized(foldData);
            w.statusChanged(false);
            // Even after the fold's events, the window must still hold the main run's input and
            // rules.
            assertSame(input, field("inputMatrix"));
            assertSame(rules, field("rules"));
            ((JComboBox<?>) field("selectFoldCombo")).setSelectedItem("1");
        });
        // Each check runs in a later event-thread task, after any events the previous task posted.
        SwingUtilities.invokeAndWait(() -> {
            // The table has one more column than the matrix has samples: 3 for the fold's two
            // samples.
            assertEquals(foldData.getNumCols() + 1, ((JTable) field("dtsTable")).getModel().getColumnCount());
            ((JComboBox<?>) field("selectFoldCombo")).setSelectedItem(" ");
            assertSame(input, field("inputMatrix"));
            assertSame(rules, field("rules"));
        });
        SwingUtilities.invokeAndWait(() -> {
            // The blank item restores the main run's table, sized to the example data.
            assertEquals(data.getNumCols() + 1, ((JTable) field("dtsTable")).getModel().getColumnCount());
            // Reset while a fold is shown empties the tables
            ((JComboBox<?>) field("selectFoldCombo")).setSelectedItem("1");
            ((JMenuItem) field("resetMenuItem")).doClick();
            // Reset with a fold selected must clear the main run's rules and matrix.
            assertNull(field("rules"));
            assertNull(field("dDataMatrix"));
            w.dispose();
        });
    }

    /**
     * This reads a private MainWindow field of w; a missing or inaccessible field becomes an
     * AssertionError so the test fails with its cause.
     */
    private Object field(String name) {
        try {
            Field f = MainWindow.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(w);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
