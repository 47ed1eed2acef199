/*
 * Describes tabular output as column names and row names plus a two-dimensional grid of text
 * cells.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

public interface GridOutput {

    String[] getColumnNames();

    String[] getRowNames();

    TextOutput[][] getData();

}
