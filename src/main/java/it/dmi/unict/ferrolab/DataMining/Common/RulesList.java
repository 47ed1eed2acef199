/*
 * An ArrayList of Rule that can be built from an array or copied from a list, and that hands its
 * text form to a given Beautifier.
 */
package it.dmi.unict.ferrolab.DataMining.Common;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a List of rules.
 */
public class RulesList extends ArrayList<Rule> implements TextOutput<RulesList> {

    public RulesList() {
    }

    public RulesList(Rule[] rules){
        Collections.addAll(this,rules);
    }

    public RulesList (List<Rule> rules){
        super(rules);
    }

    @Override
    public String toString(Beautifier<RulesList> beautifier) {
        return beautifier.beautify(this);
    }

}
