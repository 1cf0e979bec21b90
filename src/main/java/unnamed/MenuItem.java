package unnamed;

/** A dropdown menu entry: checked null is a plain item, otherwise a check item. mask bits 2, 4 and 0x10 take the defaults of enabled, checked and icon. */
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
