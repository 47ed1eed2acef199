/*
 * Wraps one column of matrix elements with the index it held in its source matrix and an optional
 * classification label. MatrixColumnPart builds these, and SimpleMatrix copies each descriptor's
 * column into consecutive columns of its array.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

import java.util.Arrays;

public class MatrixColumnDescriptor<E extends MatrixElementInterface<E>>
{
	private E[] column;
	private int originalIndex;
	private String originalClassification;


	public MatrixColumnDescriptor(E[] column, int originalIndex)
	{
		super();
		// The array is kept by reference, so changes to it through getColumn are seen by every
		// holder of the same array.
		this.column                = column;
		this.originalIndex         = originalIndex;
		// Without a classification the label stays null, which toString prints as 'null'.
		this.originalClassification= null;
	}

	public MatrixColumnDescriptor(E[] column, int originalIndex,
	                              String originalClassification)
	{
		super();
		this.column                = column;
		this.originalIndex         = originalIndex;
		this.originalClassification= originalClassification;
	}

	public E[] getColumn()
		{ return column; }

	public void setColumn(E[] column)
		{ this.column = column; }


	public int getOriginalIndex()
		 { return originalIndex;  }

	public void setOriginalIndex(int originalIndex)
		{ this.originalIndex = originalIndex; }


	public String getOriginalClassification()
		{ return originalClassification;	}

	public void setOriginalClassification(String originalClassification)
		{ this.originalClassification = originalClassification; }


	@Override
	public String toString()
	{
		return "MatrixColumnDescriptor{"+"column="+Arrays.toString(column)+", originalIndex="+originalIndex+", originalClassification='"+originalClassification+'\''+'}';
	}


	public String toString(Beautifier<MatrixColumnDescriptor<E>> beautifier)
	{
		return beautifier.beautify(this);
	}
}
