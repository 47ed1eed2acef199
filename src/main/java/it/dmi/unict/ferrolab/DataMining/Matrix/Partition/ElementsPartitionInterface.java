/*
 * Contract for a list of parts that splits a matrix by column or by row, letting parts be excluded
 * by index, looked up, and restored.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.Partition;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

import java.util.HashMap;
import java.util.List;

public interface ElementsPartitionInterface<M extends ElementsPartInterface<N,E>, N extends ElementsDescriptorInterface<N, E>,
	E extends MatrixElementInterface<E>>
	extends List<M>
{
	PartitionType getType();
	void setType(PartitionType type);

	ElementsPartitionInterface<M, N, E> exclude(int part);

	M getExcluded(int part);

	HashMap<Integer, M> getExcluded();

	boolean isExcluded(int part);

	void clearExclusion();

	int countRows();

	int countColumns();
}
