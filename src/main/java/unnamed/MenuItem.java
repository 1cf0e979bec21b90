package unnamed;

/** A dropdown menu entry: checked null is a plain item, otherwise a check item. mask bits 1, 2 take the defaults. */
public final class MenuItem {
    public final String title;
    public final boolean enabled;
    public final Boolean checked;
    public final Object onClick;
    public final VectorIcon icon;

    public MenuItem(String title, boolean enabled, boolean checked, Object onClick, VectorIcon icon, int mask) {
        this.title = title;
        this.enabled = (mask & 2) != 0 || enabled;
        this.checked = (mask & 4) != 0 ? null : checked;
        this.onClick = onClick;
        this.icon = (mask & 0x10) != 0 ? null : icon;
    }
}
