/*
 * Adds three MIDClass events to the cross-validation bridge. Each notify method walks the
 * inherited listener list and calls the matching callback only on MIDClassListener instances,
 * passing the bridge's current training set, rules or input. Each method returns this, so calls
 * can be chained. Rules must be stored with setRules before notifyRulesReady, or listeners receive
 * null.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl.CrossValidationBridgeImpl;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.ClassificationListener;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;

public class MIDClassBridgeImpl extends CrossValidationBridgeImpl implements MIDClassBridge {

    protected ClassifiedRules rules = null;

    @Override
    public MIDClassBridge notifyTrainingSetDiscretized() {
        for (ClassificationListener l : this.listeners) {
            // Other listeners are skipped silently, so plain cross-validation listeners never see
            // these events.
            if (l instanceof MIDClassListener) {
                ((MIDClassListener) l).trainingSetDiscretized(this.trainingSet);
            }
        }

        return this;
    }

    @Override
    public MIDClassBridge setRules(ClassifiedRules rules) {
        this.rules = rules;
        return this;
    }

    @Override
    public MIDClassBridge notifyRulesReady() {
        for (ClassificationListener l : this.listeners) {
            if (l instanceof MIDClassListener) {
                ((MIDClassListener) l).rulesReady(this.rules);
            }
        }

        return this;
    }

    @Override
    public MIDClassBridge notifyInputDiscretized() {
        for (ClassificationListener l : this.listeners) {
            if (l instanceof MIDClassListener) {
                ((MIDClassListener) l).inputDiscretized(this.input);
            }
        }

        return this;
    }

}
