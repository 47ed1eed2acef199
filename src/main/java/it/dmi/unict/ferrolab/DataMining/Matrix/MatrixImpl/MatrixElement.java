/*
 * Stores one cell of a Matrix: its float value, the row (gene) and column (element) names, the
 * column's class label, and the results of discretization and discriminant analysis. Identity,
 * hashing and ordering use only part of this state: equals and hashCode look at the value and the
 * three names, compareTo at the value alone. A second float v and a cutoff are stored alongside
 * but play no part in those methods.
 */
package it.dmi.unict.ferrolab.DataMining.Matrix.MatrixImpl;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;
import it.dmi.unict.ferrolab.DataMining.Matrix.DiscretizedMatrix.DiscretizedMatrixElementInterface;

/**
 * Matrix Elements Class
 *
 * This class represents a single element into a {@link Matrix} object
 */
public class MatrixElement implements DiscretizedMatrixElementInterface<MatrixElement> {
    private String elementName;
    private String geneName;
    private String className;
    private float value;
    /**
     * A second float, separate from value, that equals, hashCode and compareTo ignore.
     */
    private float v;
    private double cutoff;
    /**
     * Both constructors start it at -1, before any discretized value is set.
     */
    private int discretizedValue;
    /**
     * Both constructors start it as true; Matrix.findNonDiscriminant only clears it.
     */
    private boolean isDiscriminant;

    /**
     * Interval bounds default to 0.0, so an element never given an interval prints "[0.00:0.00]".
     */
    private double intervalMin;
    private double intervalMax;

    /**
     * The constructor
     *
     * It creates a new empty {@link MatrixElement}
     */
    public MatrixElement(){
        elementName = null;
        geneName = null;
        className = null;
        value = 0;
        discretizedValue = -1;
        isDiscriminant = true;
    }

    /**
     * The constructor
     *
     * It creates a new {@link MatrixElement} with the given parameters
     *
     * @param elementName the column name of the element
     * @param geneName the row name of the element
     * @param className the expected or known classification name
     * @param value the value of the element
     */
    public MatrixElement(String elementName, String geneName, String className, float value) {
        this.elementName = elementName;
        this.geneName = geneName;
        this.className = className;
        this.value = value;
        this.discretizedValue = -1;
        this.isDiscriminant = true;
    }

    /**
     * Equal when the value (compared with Float.compare) and the class, element and gene names all
     * match, with null equal only to null. Discretized value, flag, interval, cutoff and v are
     * ignored. Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatrixElement)) return false;

        MatrixElement that = (MatrixElement) o;

        return Float.compare(that.value, value) == 0
                && !(className != null ? !className.equals(that.className) : that.className != null)
                && !(elementName != null ? !elementName.equals(that.elementName) : that.elementName != null)
                && !(geneName != null ? !geneName.equals(that.geneName) : that.geneName != null);
    }

    /**
     * Mixes the same four fields that equals compares, so equal elements get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = elementName != null ? elementName.hashCode() : 0;
        result = 31 * result + (geneName != null ? geneName.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
        return result;
    }

    /**
     * Comma-separated: element name, gene name, class name, value, discretized value and interval;
     * null names print as "null".
     */
    public String toString(){
        return
                elementName+","+
                        geneName+","+
                        className+","+
                        value + "," +
                        discretizedValue + "," +
                        getDiscretizedInterval()
                ;
    }


    @Override
    public MatrixElement setDiscriminant(boolean v) {
        isDiscriminant = v;
        return this;
    }

    @Override
    public boolean isDiscriminant() {
        return isDiscriminant;
    }

    @Override
    public int getDiscretizedValue(){
        return discretizedValue;
    }

    @Override
    public MatrixElement setDiscretizedValue(int discretizedValue){
        this.discretizedValue = discretizedValue;
        return this;
    }

    /**
     * Two-decimal rendering: min 0.5 and max 1.25 give "[0.50:1.25]".
     */
    @Override
    public String getDiscretizedInterval() {
        return getDiscretizedInterval(new Beautifier<double[]>() {
            @Override
            public String beautify(double[] object) {
                return "[" + String.format("%.2f", object[0]) + ":" + String.format("%.2f", object[1]) + "]";
            }
        });
    }

    /**
     * Passes a new {min, max} array on each call.
     */
    @Override
    public String getDiscretizedInterval(Beautifier<double[]> beautifier){
        return beautifier.beautify(new double[]{intervalMin, intervalMax});
    }

    @Override
    public double getDiscretizedIntervalMin(){
        return intervalMin;
    }

    @Override
    public double getDiscretizedIntervalMax(){
        return intervalMax;
    }

    @Override
    public MatrixElement setDiscretizedInterval(double min, double max){
        intervalMin = min;
        intervalMax = max;
        return this;
    }



    @Override
    public float getValue() {
        return value;
    }

    @Override
    public MatrixElement setValue(float value) {
        this.value = value;
        return this;
    }

    public float getV() {
        return v;
    }

    public MatrixElement setV(float value) {
        this.v = value;
        return this;
    }

    @Override
    public double getCutOff(){
        return cutoff;
    }

    @Override
    public MatrixElement setCutOff(double value){
        cutoff = value;
        return this;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    @Override
    public MatrixElement setElementName(String elementName) {
        this.elementName = elementName;
        return this;
    }

    @Override
    public String getGeneName() {
        return geneName;
    }

    @Override
    public MatrixElement setGeneName(String geneName) {
        this.geneName = geneName;
        return this;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public MatrixElement setClassName(String className) {
        this.className = className;
        return this;
    }

    /**
     * Orders by value alone, so two elements with equal values compare as 0 even when equals finds
     * that their names differ.
     */
    @Override
    public int compareTo(MatrixElement o) {
        return Float.compare(value, o.value);
    }

    @Override
    public String toString(Beautifier<MatrixElement> beautifier) {
        return beautifier.beautify(this);
    }
}
