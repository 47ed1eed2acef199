/*
 * Declares a chainable go-between that holds log lines, one input and one output, and passes each
 * to registered listeners only when the matching notify method is called.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.Listener;

public interface Bridge<I, L extends Listener<I>> {

    Bridge<I, L> addListener(L l);

    Bridge<I, L> addLog(String log);

    Bridge<I, L> clearLog();

    Bridge<I, L> notifyLogAdded();

    Bridge<I, L> notifyLogCleared();

    Bridge<I, L> setInput(I input);

    Bridge<I, L> notifyInputReady();

    Bridge<I, L> setOutput(TextOutput<?> output);

    Bridge<I, L> setOutput(GridOutput output);

    Bridge<I, L> notifyOutputReady();

}
