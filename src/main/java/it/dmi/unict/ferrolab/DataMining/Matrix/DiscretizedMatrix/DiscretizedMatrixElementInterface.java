/*
 * Adds the discretized form of a classified element's value: an integer discretized value, an
 * interval given by a min and a max that a Beautifier can render as text, and a cutoff. Setters
 * return E so calls can chain.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.DiscretizedMatrix;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.ClassifiedMatrix.ClassifiedMatrixElementInterface;

public interface DiscretizedMatrixElementInterface<E extends DiscretizedMatrixElementInterface<E>> extends ClassifiedMatrixElementInterface<E>{
    public int getDiscretizedValue();

    public E setDiscretizedValue(int discretizedValue);

    public String getDiscretizedInterval();

    public String getDiscretizedInterval(Beautifier<double[]> beautifier);

    public double getDiscretizedIntervalMin();

    public double getDiscretizedIntervalMax();

    E setDiscretizedInterval(double min, double max);

    double getCutOff();

    E setCutOff(double cutoff);
}
