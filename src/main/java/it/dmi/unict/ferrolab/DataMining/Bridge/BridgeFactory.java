/*
 * Creates bridges, either reflectively from any bridge class with a no-argument constructor or
 * through shortcuts that return the default generic, classification and cross-validation
 * implementations.
 */
package it.dmi.unict.ferrolab.DataMining.Bridge;

import it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl.BridgeImpl;
import it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl.ClassificationBridgeImpl;
import it.dmi.unict.ferrolab.DataMining.Bridge.BridgeImpl.CrossValidationBridgeImpl;
import it.dmi.unict.ferrolab.DataMining.Bridge.Listener.Listener;

public class BridgeFactory {

    private BridgeFactory() {
    }

    @SuppressWarnings({"WeakerAccess", "unchecked"})

    public static <U extends Bridge<?, ?>> U factory(Class<U> uClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. Either reflection
            // failure is rethrown as an unchecked RuntimeException naming the class.
            return uClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate class " + uClass.getName());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to access class " + uClass.getName());
        }

    }

    public static <I, L extends Listener<I>> Bridge<I, L> defaultBridgeFactory() {
        // Built with new rather than by reflection, so the type parameters are inferred from the
        // call site.
        return new BridgeImpl<>();
    }

    public static ClassificationBridge defaultClassificationBridgeFactory() {
        return BridgeFactory.factory(ClassificationBridgeImpl.class);
    }

    public static CrossValidationBridge defaultCrossValidationBridgeFactory() {
        return BridgeFactory.factory(CrossValidationBridgeImpl.class);
    }

}
