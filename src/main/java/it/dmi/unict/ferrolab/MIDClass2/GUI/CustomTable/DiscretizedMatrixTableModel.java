package it.dmi.unict.ferrolab.MIDClass2.GUI.CustomTable;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

/**
 * A {@link MatrixTableModel} of a discretized matrix: each cell shows the element's discretized value and its
 * interval.
 */
public class DiscretizedMatrixTableModel extends MatrixTableModel {

    public DiscretizedMatrixTableModel(Matrix matrix) {
        super(matrix);
    }

    public DiscretizedMatrixTableModel(Matrix matrix, boolean classified) {
        super(matrix, classified);
    }

    @Override
    protected Object getElementValue(MatrixElement element) {
        return element.getDiscretizedValue() + " " + element.getDiscretizedInterval();
    }
}
