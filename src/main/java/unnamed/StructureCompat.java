package unnamed;

import android.view.ViewStructure;

/** A view structure reported for content capture. */
public final class StructureCompat {
    public final ViewStructure structure;

    public StructureCompat(ViewStructure structure) {
        this.structure = structure;
    }
}
