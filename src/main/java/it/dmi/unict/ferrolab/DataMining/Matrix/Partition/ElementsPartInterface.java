package it.dmi.unict.ferrolab.DataMining.Matrix.Partition;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

import java.util.List;

/**
 * A part of a partition: a list of element descriptors.
 *
 * @param <N> Template representing the descriptor class held by this part
 * @param <E> Template representing a generic MatrixElement
 *
 * @see ElementsPartitionInterface
 */
public interface ElementsPartInterface<N extends ElementsDescriptorInterface<N, E>, E extends MatrixElementInterface<E>>
	extends List<N>
{
	/**
	 * Appends a descriptor built from the column and its index in the source matrix; the second
	 * form also sets a classification.
	 */
	void add(E[] column, int originalIndex);
	void add(E[] column, int originalIndex, String classification);
	List<E[]> toListOfElements();
}
