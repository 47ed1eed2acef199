package it.dmi.unict.ferrolab.DataMining.Matrix.Partition;

/**
 * Tells whether a partition splits a matrix by column or by row.
 */
public enum PartitionType
{
	/**
	 * BY_COLUMN groups matrix columns into parts; BY_ROW groups rows.
	 */
	BY_COLUMN,
	BY_ROW
}
