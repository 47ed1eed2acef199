/*
 * Text output is self-typed, so each concrete type renders through a Beautifier specialized for
 * that same type.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

import it.dmi.unict.ferrolab.DataMining.Common.Beautifier;

public interface TextOutput<T extends TextOutput<T>> {

    String toString(Beautifier<T> beautifier);

}
