/*
 * Checks that a column partition hides columns excluded by their current position and that
 * clearing the exclusion restores every column to its original order.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column;

import static org.junit.Assert.assertEquals;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import org.junit.Test;

public class MatrixColumnPartitionTest {

    /** Parts excluded in turn, each by its index at that moment, come back each to its own place. */
    @Test
    public void partsExcludedInTurnComeBackInOrder() {
        // There is one row of four columns whose values equal their index, with classes A, B, A,
        // B.
        Matrix m = new Matrix(new float[][]{{0, 1, 2, 3}}, new String[]{"A", "B", "A", "B"});
        MatrixColumnPartition<MatrixElement> partition = new MatrixColumnPartition<MatrixElement>();
        // Each part wraps one column and records j as its original index.
        for (int j = 0; j < 4; j++) partition.add(new MatrixColumnPart<MatrixElement>().add(m.getColumn(j), j, m.getColumnClass(j)));

        // Tracing it: [0,1,2,3] excluding position 0 leaves [1,2,3], excluding position 0 again
        // leaves [2,3], and excluding position 1 leaves [2].
        partition.exclude(0).exclude(0).exclude(1);
        assertEquals(1, partition.countColumns());
        assertEquals(2, partition.get(0).get(0).getOriginalIndex());
        partition.clearExclusion();
        // After clearing, position j must again hold column j.
        for (int j = 0; j < 4; j++) assertEquals(j, partition.get(j).get(0).getOriginalIndex());
    }
}
