package it.dmi.unict.ferrolab.DataMining.Matrix.Partition.Column;

import it.dmi.unict.ferrolab.DataMining.Matrix.MatrixElementInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <p>This class is used to 'partition' the columns of a matrix into groups of columns
 * and to exclude some of the groups temporarily.</p>
 *
 * @param <E> Template representing the class that implements MatrixElementInterface.
 */
public class MatrixColumnPartition<E extends MatrixElementInterface<E>>
	extends ArrayList<MatrixColumnPart<E>>
{
	private HashMap<Integer, MatrixColumnPart<E>> excluded;

	public MatrixColumnPartition()
	{
		super();
		excluded = new HashMap<Integer, MatrixColumnPart<E>>();
	}

	public MatrixColumnPartition<E> exclude(int part)
	{
		// move the part into the excluded set, under its index before any exclusion
		int index = part;
		// Maps the current position back to its position before any exclusion. Keys are visited in
		// ascending order because each step can pass later keys: with {1,2} excluded, part 1
		// becomes 2, then 3.
		for (int e : new TreeSet<Integer>(excluded.keySet()))
			if (e <= index)
				index++;
		excluded.put(index, this.get(part));
		// Later parts shift left; a bad index throws in get() above before anything is stored.
		this.remove(part);

		return this;
	}

	public MatrixColumnPart<E> getExcluded(int part)
	{ return excluded.get(part); }

	public HashMap<Integer, MatrixColumnPart<E>> getExcluded()
	{ return excluded; }


	public boolean isExcluded(int part)
	{ return excluded.containsKey(part); }

	public MatrixColumnPartition<E> clearExclusion()
	{
		// Ascending key order lets each insert land at its first position: keys 1 and 2 back into
		// [A,D] give [A,B,D], then [A,B,C,D].
		for (Map.Entry<Integer, MatrixColumnPart<E>> e : new TreeMap<Integer, MatrixColumnPart<E>>(excluded).entrySet()) {
			// put the excluded part back at its index
			this.add(e.getKey(), e.getValue());
		}

		excluded.clear();

		return this;
	}


	/**
	 * Longest column among parts not excluded; 0 for an empty partition.
	 */
	public int countRows()
	{
		int maxRows = 0;

		for (MatrixColumnPart<E> p : this)
			for (MatrixColumnDescriptor<E> d : p)
				if (maxRows < d.getColumn().length)
					maxRows = d.getColumn().length;

		return maxRows;
	}



	/**
	 * Counts descriptors in parts not excluded.
	 */
	public int countColumns()
	{
		int totalColumns = 0;

		for (MatrixColumnPart<E> p : this)
			totalColumns += p.size();

		return totalColumns;
	}
}
