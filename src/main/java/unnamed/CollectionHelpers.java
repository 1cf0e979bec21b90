package unnamed;

public class CollectionHelpers extends CollectionOps {
    public static final java.util.List<Object> asList(Object[] array) {
        return java.util.Arrays.asList(array);
    }

    public static final Object pop(java.util.List<?> list) {
        return removeLast(list);
    }

    /** The top node of a node stack, removed; null when the stack is null or empty. */
    public static final TreeNode pop(NodeStack stack) {
        return stack == null || stack.size == 0 ? null : (TreeNode) stack.removeAt(stack.size - 1);
    }

    /** Pushes the first modifier node of each layout node under node's own (those without modifier nodes: their children's). */
    public static final void addChildren(NodeStack stack, TreeNode node) {
        if (node instanceof ModifierNodeBase && ((ModifierNodeBase) node).layoutNode != null) {
            addLayoutChildren(stack, ((ModifierNodeBase) node).layoutNode);
        }
    }

    private static void addLayoutChildren(NodeStack stack, LayoutNode parent) {
        for (int i = parent.children.size - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) parent.children.items[i];
            if (child.nodes.isEmpty()) {
                addLayoutChildren(stack, child);
            } else {
                stack.add(child.nodes.get(0));
            }
        }
    }
}
