package it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixInterface;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnDescriptor;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPart;
import it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column.MatrixColumnPartition;

import java.util.List;

/**
 * <p>This class provides a simple implementation for the MatrixInterface interface.</p>
 * <p>The internal matrix is an array of arrays of SimpleMatrixElements.</p>
 * <p>This allows the program to handle matrixes whose rows are labeled
 * with the gene names.</p>
 * <p>The matrix can be set and accessed directly or through an accessor.
 * The latter method is very inefficient.</p>
 */
public class SimpleMatrix implements MatrixInterface<SimpleMatrixElement,SimpleMatrix>
{
	/**
	 * Internal variables
	 */
	private int nRows=-1;
	/**
	 * Both sizes stay -1 until dimensions are set; setDimensions treats values of zero or less as
	 * "no previous matrix".
	 */
	private int nColumns=-1;

	private SimpleMatrixElement[][] matrix=null;

	/**
	 * Constructors
	 *
	 */
	public SimpleMatrix()
	{
	}


	public SimpleMatrix(int N, int M)
	{
		nRows=N;
		nColumns=M;
			// Every cell gets its own new element, so set() and the name setters never meet a null
			// cell; a negative size throws NegativeArraySizeException.
			matrix=new SimpleMatrixElement[nRows][nColumns];
		for(int j=0; j<nColumns; j++)
			for(int i=0; i<nRows; i++)
			{
				matrix[i][j]= new SimpleMatrixElement();
			}
	}


	/**
	 * Builds the matrix from raw values; rows and columns are named by their indexes.
	 *
	 * @param data
	 */
	public SimpleMatrix(float[][] data)
	{
		// Empty data throws here, and the column count comes from the first row only; a shorter
		// later row throws ArrayIndexOutOfBoundsException below.
		this(data.length, data[0].length);

		// Setting float values
		for(int j=0; j<nColumns; j++)
			for(int i=0; i<nRows; i++)
			{
				matrix[i][j].setValue(data[i][j]).setGeneName(Integer.toString(i)).setElementName(Integer.toString(j));
			}
	}


	/**
	 * Builds the matrix from raw values, labeling rows with gene names and columns with element names.
	 *
	 * @param data
	 * @param geneNames
	 * @param elementNames
	 */
	public SimpleMatrix(float[][] data, String[] geneNames, String[] elementNames)
	{
		// Columns are counted from elementNames, not from data, so every data row needs at least
		// that many values; the gene-name check runs only after allocation.
		this(data.length, elementNames.length);

		if(data.length!=geneNames.length)
			throw new RuntimeException("Matrix Constructor: invalid number of gene names");

		// Setting float values
		for(int j=0; j<nColumns; j++)
			for(int i=0; i<nRows; i++)
				matrix[i][j].setValue(data[i][j]).setGeneName(geneNames[i]).setElementName(elementNames[j]);
	}

	public SimpleMatrix(MatrixColumnPartition<SimpleMatrixElement> partition)
	{
		// Create a structure for data
		this(partition.countRows(), partition.countColumns());

		// Set the proper value into matrix 1 by 1
		int column = 0;
		// Columns go in part order, then descriptor order, skipping excluded parts. Cells
		// reference the descriptor's elements, not copies; a short column leaves the new empty
		// elements in its lower rows.
		for (MatrixColumnPart<SimpleMatrixElement> part:partition)
			// Set column values
			for (MatrixColumnDescriptor<SimpleMatrixElement> descriptor:part)
			{
				SimpleMatrixElement[] c = descriptor.getColumn();

				for (int i=0;i<c.length;i++)
					matrix[i][column] = c[i];

				column++;
			}
	}


	public SimpleMatrix(List<SimpleMatrixElement[]> columns)
	{
		// An empty list throws here; rows are counted from the first column only, so a longer
		// later column overflows.
		this(columns.get(0).length, columns.size());

		for (int c=0;c<columns.size();c++)
		{
			SimpleMatrixElement[] me = columns.get(c);

			for (int i=0;i<me.length;i++)
				matrix[i][c] = me[i];
		}
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public SimpleMatrix setDimensions(int N, int M)
	{
		if(N<=0 || M<=0)
			throw new RuntimeException("Invalid matrix size");

		int oldRows       = nRows;
		int oldCols       = nColumns;
		SimpleMatrixElement[][] oldArray = matrix;

		nRows             = N;
		nColumns          = M;
		matrix            = new SimpleMatrixElement[nRows][nColumns];

		// New elements are created only when no earlier size exists; otherwise the overlap keeps
		// the same element objects, growth adds new ones and shrinking drops the rest.
		if(oldRows<=0 && oldCols<=0)
			for(int j=0; j<nColumns; j++)
				for(int i=0; i<nRows; i++)
				{
					matrix[i][j]=new SimpleMatrixElement();
				}
		else
			for(int j=0; j<nColumns; j++)
				for(int i=0; i<nRows; i++)
				{
					if(i<oldRows && j<oldCols)
						matrix[i][j]=oldArray[i][j];
					else
						matrix[i][j]= new SimpleMatrixElement();
				}

		return this;
	}


	/**
	 * Returns the current matrix dimensions as an two-elements integer array.<br>
	 * Position <code>[0]</code> holds the number of rows,<br>
	 * position <code>[1]</code> holds the number of columns.
	 *
	 * @return matrix dimensions
	 */
	@Override
	public int[] getDimensions()
	{
		return new int[]{nRows, nColumns};
	}


	/**
	 * Accessor methods of the <code>MatrixInterface</code> interface.<br>
	 * <b>Warning:</b> Use of these methods instead of <code>get(row, column)</code>
	 * directly on the two-dimensional array is highly inefficient.
	 *
	 * @param j
	 * @return the column specified
	 */
	@Override
	public SimpleMatrixElement[] getColumn(int j)
	{
		// A new array is built on each call, costing one pass over the rows, but it holds the same
		// elements as the matrix.
		SimpleMatrixElement[] m=new SimpleMatrixElement[nRows];
		for(int i=0; i<nRows; i++)
				m[i]=matrix[i][j];
		return m;
	}



	/**
	 * @param i
	 * @return the row specified
	 */
	@Override
	public SimpleMatrixElement[] getRow(int i)
	{
		// The internal row array is returned itself, so writes to it change the matrix.
		return matrix[i];
	}


	/**
	 * @return the matrix itself
	 */
	@Override
	public SimpleMatrixElement[][] getMatrix()
	{
		return matrix;
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public int getNumRows() {
		return nRows;
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public int getNumCols() {
		return nColumns;
	}


	/**
	 * @inheritDoc
	 */
	@Override
	public SimpleMatrixElement get(int i, int j) {
		return matrix[i][j];
	}


	@Override
	public SimpleMatrix set(float val, int i, int j)
	{
		// The element object is changed in place, so every array or descriptor sharing it sees the
		// new value.
		matrix[i][j].setValue(val);

		return this;
	}


	@Override
	public String toString()
	{
		return "SimpleMatrix("+nRows+", "+nColumns+")";
	}


	@Override
	public String[] getRowNames()
	{
		// Row names are read from column 0, so a matrix with no columns throws here.
		String[] rows = new String[nRows];

		for (int i=0;i<nRows;i++)
			rows[i] = get(i,0).getGeneName();

		return rows;
	}


	@Override
	public String[] getColumnNames()
	{
		// Column names are read from row 0 only.
		String[] columns = new String[nColumns];

		for (int i=0;i<nColumns;i++)
			columns[i] = get(0,i).getElementName();

		return columns;
	}


	@Override
	public TextOutput[][] getData()
	{
		// The internal array is returned through array covariance; storing a
		// non-SimpleMatrixElement into the result throws ArrayStoreException.
		return matrix;
	}


	@Override
	public String toString(Beautifier<SimpleMatrix> beautifier)
	{
		return beautifier.beautify(this);
	}
}
