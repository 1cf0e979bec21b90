package unnamed;

/** A modifier node that hands data (weight, alignment) to the parent's measure policy. */
public interface ParentDataNode {
    Object modifyParentData(Object parentData);
}
