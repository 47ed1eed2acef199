/*
 * Checks that CommonWorkflow reads a tab-separated matrix the same way from a file path and from a
 * Swing document. The matrix has a header row of sample names, a class row and then one row per
 * gene. It also checks that a matrix read without a class row counts all its samples under the
 * null class key.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;

import java.io.File;
import java.nio.file.Files;

import javax.swing.text.PlainDocument;

import org.junit.Test;

public class CommonWorkflowTest {

    /** A spreadsheet export leaves the header's first cell, the gene column's name, empty. */
    @Test
    public void headerWithAnEmptyFirstCellKeepsEveryColumn() throws Exception {
        // The header's first cell is empty, then S1 to S3. The class row gives A, B, B. G1 holds 1
        // 2 3 and G2 holds 4 5 6, so get(1, 2) is G2's third sample, 6.
        String text = "\tS1\tS2\tS3\nClass\tA\tB\tB\nG1\t1\t2\t3\nG2\t4\t5\t6\n";
        File f = File.createTempFile("matrix", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        PlainDocument document = new PlainDocument();
        document.insertString(0, text, null);

        // Both readers get the same text, so every assertion below must hold for each of them.
        for (Matrix m : new Matrix[]{CommonWorkflow.readMatrixFromFile(f.getPath()), CommonWorkflow.readMatrixFromDocument(document)}) {
            assertArrayEquals(new String[]{"S1", "S2", "S3"}, m.getColumnNames());
            assertEquals("A", m.getColumnClass(0));
            // A delta of 0 is enough because small whole numbers are exact as floats.
            assertEquals(1f, m.get(0, 0).getValue(), 0f);
            assertEquals(6f, m.get(1, 2).getValue(), 0f);
        }
    }

    /** An input matrix has no class line: all its samples fall under the null class. */
    @Test
    public void inputMatrixCountsItsSamplesUnderNoClass() {
        Matrix input = CommonWorkflow.readUnclassifiedMatrixFromFile("examples/input_matrix.txt");
        // getClassesSize maps a class to its sample count; here the single key null must hold
        // every column.
        assertEquals(Integer.valueOf(input.getNumCols()), input.getClassesSize().get(null));
    }
}
