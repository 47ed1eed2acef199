/*
 * Holds log lines, a single input, and either a text or a grid output, and forwards each one to
 * every registered listener when the matching notify method runs. Setting a value and notifying
 * are separate calls, so a notify made before its setter delivers null or the previously stored
 * value. Every method returns this for chaining.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl;

import it.dmi.unict.ferrolab.DataMining.Bridge.Bridge;
import it.dmi.unict.ferrolab.DataMining.Bridge.GridOutput;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.Listener;
import it.dmi.unict.ferrolab.DataMining.Bridge.TextOutput;

import java.util.ArrayList;

public class BridgeImpl<I, L extends Listener<I>> implements Bridge<I, L> {

    /**
     * Protected so subclass constructors can assign their own lists.
     */
    protected ArrayList<L> listeners = null;
    protected ArrayList<String> logs = null;

    protected I input = null;
    protected TextOutput textOutput = null;
    protected GridOutput gridOutput = null;

    public BridgeImpl() {
        this.listeners = new ArrayList<>();
        this.logs = new ArrayList<>();
    }

    @SuppressWarnings("unused")
    public BridgeImpl(ArrayList<L> listeners) {
        // The caller's list is stored as given, so changes the caller makes to it later also
        // change who is notified.
        this.listeners = listeners;
        this.logs = new ArrayList<>();
    }

    @SuppressWarnings("unused")
    public BridgeImpl<I, L> clearListeners() {
        this.listeners.clear();
        return this;
    }

    @Override
    public Bridge<I, L> addListener(L l) {
        this.listeners.add(l);
        return this;
    }

    @Override
    public Bridge<I, L> addLog(String log) {
        this.logs.add(log);
        return this;
    }

    @Override
    public Bridge<I, L> clearLog() {
        this.logs.clear();
        return this;
    }

    @Override
    public Bridge<I, L> notifyLogAdded() {
        for (Listener<I> l : this.listeners) {
            l.logAdded(this.logs);
        }

        // Logs are emptied after delivery, so each line reaches listeners once. A listener that
        // keeps the passed list will see it emptied.
        this.logs.clear();

        return this;
    }

    @Override
    public Bridge<I, L> notifyLogCleared() {
        for (Listener<I> l : this.listeners) {
            l.logCleared();
        }

        return this;
    }

    @Override
    public Bridge<I, L> setInput(I input) {
        this.input = input;
        return this;
    }

    @Override
    public Bridge<I, L> notifyInputReady() {
        for (Listener<I> l : this.listeners) {
            l.inputReady(this.input);
        }

        return this;
    }

    @Override
    public Bridge<I, L> setOutput(TextOutput<?> output) {
        this.textOutput = output;
        // Only one kind of output is held at a time, so setting one discards the other.
        this.gridOutput = null;

        return this;
    }

    @Override
    public Bridge<I, L> setOutput(GridOutput output) {
        this.gridOutput = output;
        this.textOutput = null;

        return this;
    }

    @Override
    public Bridge<I, L> notifyOutputReady() {
        for (Listener<I> l : this.listeners) {
            // A null grid output selects the text overload, so if no output was ever set,
            // listeners receive a null TextOutput.
            if (this.gridOutput == null) l.outputReady(this.textOutput);
            else l.outputReady(this.gridOutput);
        }

        return this;
    }

}
