package unnamed;

import java.util.ArrayList;

/** A list built by appending (Kotlin's buildList builder); {@link Lists#build} finishes it. */
public final class RowList extends ArrayList<Object> {
}
