/*
 * Adds MIDClass progress and result callbacks to the cross-validation bridge; each callback
 * returns the bridge so calls can be chained.
 */
package it.dmi.unict.ferrolab.DataMining.MIDClass;

import it.dmi.unict.ferrolab.DataMining.Bridge.CrossValidationBridge;
import it.dmi.unict.ferrolab.DataMining.Common.ClassifiedRules;

public interface MIDClassBridge extends CrossValidationBridge
{
    MIDClassBridge notifyTrainingSetDiscretized();
    MIDClassBridge setRules(ClassifiedRules rules);
    MIDClassBridge notifyRulesReady();
    MIDClassBridge notifyInputDiscretized();
}
