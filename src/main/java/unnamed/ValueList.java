package unnamed;

/** The several values kept under one key of a {@link MultiMapWrapper}; the same thing as {@link ObjectList}. */
public class ValueList extends ObjectList {
}
