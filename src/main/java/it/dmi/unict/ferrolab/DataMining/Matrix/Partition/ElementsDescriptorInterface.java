package it.dmi.unict.ferrolab.DataMining.Matrix.Partition;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;
import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

/**
 * <p>It uses two templates:
 * <ul>
 * <li><code>M</code> (as <b>matrix</b>) represents the class that realize this interface.
 * This kind of element will be used for estetical reason: it allow to use the following
 * method definition <pre><code>public MyClass myMethod();</code></pre>
 * allowing the invocation of methods that are not already inherited from this interface
 * (<i>i.e.: is not possible to call MyClass#getXXXX inside this interface</i>).
 * </li>
 * <li><code>E</code> (as <b>element</b>) represents a generic MatrixElement.</li>
 * </ul></p>
 * <p>This interface allow the descriptor of an matrix element to extend TextOutput in
 * order to be converted into a more user friendly text.</p>
 *
 * @param <M> The class that realizes this interface
 * @param <E> The MatrixElement class type for elements
 */
public interface ElementsDescriptorInterface<M extends ElementsDescriptorInterface<M, E>, E extends MatrixElementInterface<E>>
	extends TextOutput<M>
{
	/**
	 * This method return an array of elements (E[]) that are described from this partial
	 * instance of an MatrixElementPartitionInterface.
	 *
	 * @return Array of private elements
	 */
	E[] getElements();

	/**
	 * This method is used to fix this object attaching to it its private array of E.
	 *
	 * @param elements
	 */
	void setElements(E[] elements);

	/**
	 * This method returns the index of this object into a MatrixElementPartitionInterface.
	 * Index is here used to indicate the position in a 2D or a 3D matrix.
	 *
	 * @return The internal index respect the Partition
	 */
	int getOriginalIndex();

	/**
	 * This method is used to set the Index of this partial object in his partition.
	 *
	 * @param originalIndex
	 */
	void setOriginalIndex(int originalIndex);


	/**
	 * This method returns a text representing the classification of the elements described
	 * by this part.
	 *
	 * @return Classification string
	 */
	String getOriginalClassification();

	/**
	 * This method is used to set the classification of the elements described by this part.
	 *
	 * @param originalClassification
	 */
	void setOriginalClassification(String originalClassification);
}
