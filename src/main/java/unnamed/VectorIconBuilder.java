/*
 * Assembles a VectorIcon tree step by step through a stack of open groups. An identity root group
 * sits at the bottom of the stack and is never popped. addGroup appends a group to the current one
 * and pushes it, clearGroup pops it, and addPath appends to whichever group is on top. build
 * closes any still-open groups and wraps the root.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds a VectorIcon: groups nest until clearGroup, paths go into the current group. */
public class VectorIconBuilder {
    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final long tint;
    /**
     * Identity transform: scale 1, no rotation or translation, empty clip.
     */
    private final VectorIcon.Group root = new VectorIcon.Group(0f, 0f, 0f, 1f, 1f, 0f, 0f, PathData.EMPTY);
    private final ArrayList<VectorIcon.Group> stack = new ArrayList<>();

    /** (name, width dp, height dp, viewport width, viewport height, tint, tint mode, auto-mirror, mask). */
    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tint, int tintMode, boolean autoMirror, int mask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        // When bit 0x20 of mask is set, the tint argument is ignored and the tint stays
        // unspecified.
        this.tint = (mask & 0x20) != 0 ? ColorValue.UNSPECIFIED : tint;
        stack.add(root);
    }

    private VectorIcon.Group current() {
        // Top of the stack; the root at index 0 is never removed, so the list is never empty here.
        return stack.get(stack.size() - 1);
    }

    public void addGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY,
            float translationX, float translationY, List<?> clipPath) {
        VectorIcon.Group group = new VectorIcon.Group(rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPath);
        current().children.add(group);
        stack.add(group);
    }

    public void clearGroup() {
        // The guard keeps the root on the stack, so an unmatched clearGroup is ignored.
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
        }
    }

    /** addPath(builder, nodes, fillType, fill, stroke, strokeWidth, cap, join, mask). */
    public static void addPath(VectorIconBuilder builder, List<?> nodes, int fillType, PaintBrush fill, PaintBrush stroke,
            float strokeWidth, int cap, int join, int mask) {
        // mask is not used here; the path goes into the innermost open group.
        builder.current().children.add(new VectorIcon.PathItem(nodes, fillType, fill, stroke, strokeWidth, cap, join));
    }

    public VectorIcon build() {
        // The tree is already linked, so popping only returns the stack to the root.
        while (stack.size() > 1) {
            clearGroup();
        }
        return new VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, root);
    }
}
