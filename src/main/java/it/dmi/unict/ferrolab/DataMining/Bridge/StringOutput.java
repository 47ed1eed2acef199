/*
 * Wraps a fixed string as a TextOutput: toString returns it unchanged, and the beautifier overload
 * hands this object to the given beautifier and returns whatever string it produces.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;

/**
 * A plain text output.
 */
public class StringOutput implements TextOutput<StringOutput> {

    private String text;

    public StringOutput(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public String toString(Beautifier<StringOutput> beautifier) {
        return beautifier.beautify(this);
    }
}
