/*
 * Holds one float value with the name of its gene and of its element (sample); the constructor
 * sets all three fields, and no shown method changes them afterwards.
 */
package it.dmi.unict.ferrolab.DataMining.Common;

/**
 * The value of a gene in an element (a sample).
 */
public class GeneValueDescriptor {

    private String geneName;
    private String elementName;
    private float value;

    public GeneValueDescriptor(String geneName, String elementName, float value) {
        this.geneName = geneName;
        this.elementName = elementName;
        this.value = value;
    }

    public String getGeneName() {
        return geneName;
    }

    public String getElementName() {
        return elementName;
    }

    public float getValue() {
        return value;
    }
}
