package it.dmi.unict.ferrolab.MIDClass2.GUI.CustomTable;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.Matrix;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl.MatrixElement;

import javax.swing.table.AbstractTableModel;

/**
 * A read-only table model showing a {@link Matrix}: the gene names in column 0, then one column per sample
 * headed by the sample's name. When the matrix has classes, the first row shows each sample's class.
 */
public class MatrixTableModel extends AbstractTableModel {

    private final Matrix matrix;
    private final boolean classified;
    private final String[] columnNames;

    /**
     * Builds the model of a matrix with classes.
     * @param matrix the matrix to show
     */
    public MatrixTableModel(Matrix matrix) {
        this(matrix, true);
    }

    /**
     * Builds the model of a matrix.
     * @param matrix the matrix to show
     * @param classified true if the matrix has classes, shown in the first row
     */
    public MatrixTableModel(Matrix matrix, boolean classified) {
        this.matrix = matrix;
        this.classified = classified;
        this.columnNames = matrix.getNumRows() > 0 ? matrix.getColumnNames() : new String[matrix.getNumCols()];
    }

    @Override
    public int getRowCount() {
        return matrix.getNumRows() + (classified ? 1 : 0);
    }

    @Override
    public int getColumnCount() {
        return matrix.getNumCols() + 1;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "Gene" : columnNames[column - 1];
    }

    @Override
    public Object getValueAt(int row, int column) {
        if(classified) {
            if(row == 0) {
                return column == 0 ? "Class" : matrix.getColumnClass(column - 1);
            }
            row--;
        }
        if(column == 0) {
            return matrix.get(row, 0).getGeneName();
        }
        return getElementValue(matrix.get(row, column - 1));
    }

    /**
     * Gives what a sample's cell shows for an element.
     * @param element the element
     * @return its value
     */
    protected Object getElementValue(MatrixElement element) {
        return element.getValue();
    }
}
