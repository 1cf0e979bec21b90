/*
 * Emits one layout node into the composition. It captures the compound key hash and local map,
 * materializes the modifier, creates or reuses the node, sets its properties, runs the children
 * inside it and closes it.
 */
package unnamed;

/** Emits one layout node with a measure policy and modifier, and its children from {@code children}. */
public final class LayoutEmitter {
    private LayoutEmitter() {
    }

    public static void emit(Composer composer, MeasureRule policy, UiModifier modifier, Runnable children) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Object locals = composer.currentLocalMap();
        UiModifier materialized = Modifiers.materialize(composer, modifier);
        composer.startReusableNode();
        // A new node is made only while inserting; otherwise the existing node at this slot is
        // reused.
        if (composer.inserting) {
            composer.createNode(NodeFactoryImpl.INSTANCE);
        } else {
            composer.useNode();
        }
        composer.setNodeValue(NodeProperty.MEASURE_POLICY, policy);
        composer.setNodeValue(NodeProperty.LOCALS, locals);
        composer.setNodeValue(NodeProperty.KEY_HASH, Integer.valueOf(keyHash));
        composer.initNode(NodeCallback.INSERTED);
        composer.setNodeValue(NodeProperty.MODIFIER, materialized);
        // Children run before endNode, so their nodes nest under this one.
        if (children != null) {
            children.run();
        }
        composer.endNode();
    }
}
