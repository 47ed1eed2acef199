package it.dmi.unict.ferrolab.DataMining.Common;

/**
 * A gene and the interval (min, max] that holds its discretized value.
 */
public class GeneIntervalElement {

    private String gene;
    private double min;
    private double max;

    /**
     * Constructs a GeneIntervalElement from its text form, gene[min,max], as {@link #toString()} writes it.
     * @param text The text form.
     */
    public GeneIntervalElement(String text) {
        int open = text.lastIndexOf('[');
        int comma = text.indexOf(',', open);
        this.gene = text.substring(0, open);
        this.min = Double.parseDouble(text.substring(open + 1, comma));
        this.max = Double.parseDouble(text.substring(comma + 1, text.length() - 1));
    }

    public GeneIntervalElement(String gene, double min, double max) {
        this.gene = gene;
        this.min = min;
        this.max = max;
    }

    /**
     * Gets the natural language representation of the element.
     * @return The gene and its interval, for example "GENE in (1.00, 2.50]".
     */
    public String getDefaultTextRepresentation() {
        return gene + " in (" + String.format("%.2f", min) + ", " + String.format("%.2f", max) + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeneIntervalElement)) return false;

        GeneIntervalElement that = (GeneIntervalElement) o;

        return gene.equals(that.gene) && Double.compare(min, that.min) == 0 && Double.compare(max, that.max) == 0;
    }

    @Override
    public int hashCode() {
        int result = gene.hashCode();
        result = 31 * result + Double.hashCode(min);
        result = 31 * result + Double.hashCode(max);
        return result;
    }

    /**
     * Gets the text form of the element, with no white space: gene[min,max].
     * @return The text form.
     */
    @Override
    public String toString() {
        return gene + "[" + min + "," + max + "]";
    }
}
