/*
 * Builds a configured discretizer from either a short algorithm name or a fully qualified class
 * name. The name lookup is tried first and matches case-insensitively. Only its "Undefined Method"
 * failure falls through to loading the string as a class by reflection. Both paths finish by
 * calling setParameters on the new instance.
 */
package it.dmi.unict.ferrolab.DataMining.Discretization.Algorithms;

import it.dmi.unict.ferrolab.DataMining.Common.Constants;

import java.util.HashMap;

public class DiscretizationAlgorithmFactory {

    public static AlgorithmInterface factory(String nameOrClass, HashMap<String, Double> parameters) {

        try {
            return factoryByName(nameOrClass, parameters);
        } catch (RuntimeException e) {
            // Not a known name: try it as a class name
            if (!"Undefined Method".equals(e.getMessage())) throw e;
        }

        return factoryByClass(nameOrClass, parameters);
    }

    public static AlgorithmInterface factoryByName(String name, HashMap<String, Double> parameters) {
        if (name.equalsIgnoreCase(Constants.ID3)) {
            return (new ID3Discretization()).setParameters(parameters);
        } else if (name.equalsIgnoreCase(Constants.CACC)) {
            return (new CACCDiscretization()).setParameters(parameters);
        } else if (name.equalsIgnoreCase(Constants.MDL)) {
            return (new MDLDiscretization()).setParameters(parameters);
        } else if (name.equalsIgnoreCase(Constants.USD)) {
            return (new USDDiscretization()).setParameters(parameters);
        } else if (name.equalsIgnoreCase(Constants.EQUAL_INTERVAL_BIN)) {
            return new EqualIntervalWidthDiscretization().setParameters(parameters);
        } else {
            throw new RuntimeException("Undefined Method");
        }
    }

    public static AlgorithmInterface factoryByClass(String className, HashMap<String, Double> parameters) {
        try {
            Class<?> clazz = Class.forName(className);

            // This needs an accessible no-argument constructor. A class that is not an
            // AlgorithmInterface reaches the throw below, which the catch clauses, all for checked
            // exceptions, do not intercept.
            Object disc = clazz.newInstance();

            if (disc instanceof AlgorithmInterface) {
                return ((AlgorithmInterface) disc).setParameters(parameters);
            }

            throw new RuntimeException("Invalid discretization class");

        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Undefined Class");
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate discretization class");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to access discretization class");
        }
    }
}
