/*
 * Base contract for one matrix cell: a float value, a column (element) name and a row (gene) name,
 * comparable and printable.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

public interface MatrixElementInterface<E extends MatrixElementInterface<E>> extends Comparable<E>, TextOutput<E>{
    float getValue();

    E setValue(float value);

    String getElementName();

    E setElementName(String elementName);

    String getGeneName();

    E setGeneName(String geneName);
}
