package unnamed;

import java.util.List;

/** A run of menu items; groups are separated by dividers. */
public final class MenuGroup {
    public final List<MenuItem> items;

    public MenuGroup(List<MenuItem> items) {
        this.items = items;
    }
}
