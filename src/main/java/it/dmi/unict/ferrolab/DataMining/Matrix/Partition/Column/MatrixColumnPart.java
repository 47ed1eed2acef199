package it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of column descriptors forming one part of a column partition.
 *
 * @param <E> Template representing the class that implements MatrixElementInterface.
 */
public class MatrixColumnPart<E extends MatrixElementInterface<E>>
	extends ArrayList<MatrixColumnDescriptor<E>>
{
	/**
	 * Returns this so calls can be chained, unlike the inherited add, which returns boolean.
	 */
	public MatrixColumnPart add(E[] column, int originalIndex)
	{
		this.add(new MatrixColumnDescriptor<E>(column, originalIndex));

		return this;
	}
	public MatrixColumnPart add(E[] column, int originalIndex, String classification)
	{
		this.add(new MatrixColumnDescriptor<E>(column, originalIndex, classification));

		return this;
	}

	/**
	 * The list holds the descriptors' own arrays in part order, which suits the SimpleMatrix list
	 * constructor.
	 */
	public List<E[]> toListOfColumns()
	{
		ArrayList<E[]> l=new ArrayList<E[]>();

		for (MatrixColumnDescriptor<E> d:this)
			l.add(d.getColumn());

		return l;
	}
}
