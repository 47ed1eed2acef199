/*
 * Groups rules by class name: each key maps to its own RulesList, created on first use by
 * addClass, which every add method calls first so rules can be added under a class not yet
 * present. All mutators return this so calls can be chained, and clearRules empties the lists
 * while keeping every class key.
 */
package it.dmi.unict.ferrolab.DataMining.Common;

import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * Represents an hashtable containing rules lists divided by class.
 */
public class ClassifiedRules extends HashMap<String, RulesList> implements TextOutput<ClassifiedRules> {

    public ClassifiedRules() {
        super();
    }

    public ClassifiedRules(String[] classes) {
        super();
        addClasses(classes);
    }

    public ClassifiedRules(Collection<? extends String> c){
        super();
        addClasses(c);
    }

    /**
     * The HashMap copy constructor copies the key mapping only, so the RulesList values stay
     * shared with the given map.
     */
    public ClassifiedRules(HashMap<String,RulesList> rules){
        super(rules);
    }

    /**
     * Leaves an existing list untouched, so adding a class twice keeps its rules.
     */
    public ClassifiedRules addClass(String className) {
        if (!containsKey(className))
            put(className,new RulesList());
        return this;
    }


    public ClassifiedRules addClasses(String[] classes) {
        for (String aClass :classes){
            addClass(aClass);
        }
        return this;
    }


    public ClassifiedRules addClasses(Collection<? extends String> c){
        for (String aClass : c){
            addClass(aClass);
        }
        return this;
    }


    public ClassifiedRules addRule(Rule rule,String className){
        this.addClass(className).get(className).add(rule);
        return this;
    }


    public ClassifiedRules addRules(Rule[] rules,String className){
        Collections.addAll(this.addClass(className).get(className),rules);
        return this;
    }


    public ClassifiedRules addRules (Collection<? extends Rule> c,String className){
        this.addClass(className).get(className).addAll(c);
        return this;
    }

    /**
     * Keys survive, so afterwards get on a class returns an empty list rather than null.
     */
    public ClassifiedRules clearRules(){
        for (String s : this.keySet()){
            this.get(s).clear();
        }
        return this;
    }


    @Override
    public String toString(Beautifier<ClassifiedRules> beautifier) {
        return beautifier.beautify(this);
    }
}
