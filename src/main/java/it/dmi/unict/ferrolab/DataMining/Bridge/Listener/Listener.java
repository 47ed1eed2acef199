package it.dmi.unict.ferrolab.DataMining.Bridge.Listener;

import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

import java.util.List;

public interface Listener<I> {

    Listener<I> logCleared();

    /**
     * BridgeImpl empties this list after notifying; copy entries to keep them.
     */
    Listener<I> logAdded(List<String> logs);

    Listener<I> inputReady(I input);

    Listener<I> outputReady(TextOutput output);

    Listener<I> outputReady(GridOutput output);

}
