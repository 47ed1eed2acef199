package it.dmi.unict.ferrolab.DataMining.Common;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Represents an association rule.
 */
public class Rule implements Iterable<GeneIntervalElement>,TextOutput<Rule> {

    private String classification;
    private GeneIntervalElement[] geneIntervalPairs;

    /**
     * Constructs a Rule.
     * @param classification The classification string.
     * @param pairs The GeneIntervalElement array which composes the rule.
     */
    public Rule(String classification,GeneIntervalElement[] pairs){
        // Stores the given array itself, not a copy, so later writes to the caller's array show up
        // in this rule.
        this.classification = classification;
        this.geneIntervalPairs = pairs;
    }

    /**
     * Constructs a Rule.
     * @param classification The classification string.
     * @param pairs The GeneIntervalElement list which composes the rule.
     */
    public Rule(String classification,List<GeneIntervalElement> pairs){
        this.classification = classification;
        geneIntervalPairs = new GeneIntervalElement[pairs.size()];
        // toArray fills the pre-sized array because it is exactly large enough.
        geneIntervalPairs = pairs.toArray(geneIntervalPairs);
    }

    /**
     * Constructs a rule from its textual representation.
     *
     * The text is split on whitespace: the last token becomes the classification of the rule, every other token
     * becomes a GeneIntervalElement.
     *
     * @param data The textual representation of the rule to create.
     */
    public Rule(String data){
        // For example, "a b C" gives two elements built from "a" and "b" and the classification
        // "C". A single token gives a rule with no elements.
        String[] splitPairs = data.split("\\s+");
        this.classification = splitPairs[splitPairs.length - 1];
        this.geneIntervalPairs = new GeneIntervalElement[splitPairs.length - 1];
        for (int i=0;i<splitPairs.length -1;i++)
            this.geneIntervalPairs[i] = new GeneIntervalElement(splitPairs[i]);
    }

    /**
     * Gets the textual representation of the rule.
     * @return The gene interval pairs followed by the classification, separated by spaces.
     */
    public String getTextRepresentation(){
        StringBuilder s = new StringBuilder();
        for (GeneIntervalElement geneIntervalPair : this.geneIntervalPairs) {
            s.append(geneIntervalPair).append(" ");
        }
        s.append(this.classification);
        // With no elements, the result is only the classification.
        return s.toString().trim();
    }

    /**
     * Gets the natural language textual representation of the rule.
     * @return The natural language textual representation of the rule.
     */
    public String getDefaultTextRepresentation() {
        // Produces each element's default text, then "=> " and the classification, for example "x
        // y => C".
        return getTextRepresentation(new Beautifier<Rule>() {
            @Override
            public String beautify(Rule object) {
                StringBuilder s = new StringBuilder();
                GeneIntervalElement[] p = object.getGeneIntervalPairs();
                for (GeneIntervalElement g : p){
                    s.append(g.getDefaultTextRepresentation()).append(" ");
                }
                return s.append("=> ").append(object.getClassification()).toString();
            }
        });
    }

    public String getTextRepresentation(Beautifier<Rule> beautifier) {
        return beautifier.beautify(this);
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    /**
     * Returns the internal array, so writes through it change this rule, including its equality
     * and hash code.
     */
    public GeneIntervalElement[] getGeneIntervalPairs() {
        return geneIntervalPairs;
    }

    public void setGeneIntervalPairs(GeneIntervalElement[] geneIntervalPairs) {
        this.geneIntervalPairs = geneIntervalPairs;
    }

    public void setGeneIntervalPairs(List<GeneIntervalElement> geneIntervalPairs) {
        this.geneIntervalPairs = new GeneIntervalElement[geneIntervalPairs.size()];
        this.geneIntervalPairs = geneIntervalPairs.toArray(this.geneIntervalPairs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (! (o instanceof Rule)) return false;

        Rule rule = (Rule) o;

        // Two rules are equal when their classifications match and their elements are equal
        // position by position, by GeneIntervalElement.equals. A null classification throws here.
        return classification.equals(rule.classification) && Arrays.equals(geneIntervalPairs, rule.geneIntervalPairs);

    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, which keeps equal rules' hash codes equal.
        int result = classification.hashCode();
        result = 31 * result + Arrays.hashCode(geneIntervalPairs);
        return result;
    }

    @Override
    public String toString() {
        return this.getTextRepresentation();
    }

    @Override
    public Iterator<GeneIntervalElement> iterator() {
        return new Iterator<GeneIntervalElement>() {
            private int i = 0;
            // The length is taken once, when the iterator is created. Replacing the elements with
            // a shorter array during iteration makes next read past its end.
            private int max = geneIntervalPairs.length;
            @Override
            public boolean hasNext() {
                return i < max;
            }

            @Override
            public GeneIntervalElement next() {
                return geneIntervalPairs[i++];
            }

            @Override
            public void remove() {
                // Iteration is read-only because the backing store is a fixed array.
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public String toString(Beautifier<Rule> beautifier) {
        return this.getTextRepresentation(beautifier);
    }
}
