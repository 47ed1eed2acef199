package it.dmi.unict.ferrolab.DataMining.Common;

/**
 * Handles Object natural language representation.
 * @param <T> The type of the Object to represent in natural language.
 */
public interface Beautifier<T> {
    /**
     * Gets the natural language representation of the object.
     * @param object The object to convert into natural language.
     * @return The string in natural language which represents the object.
     */
    String beautify(T object);

}
