package unnamed;

/** Options held by an {@link OptionsHolder}. */
public final class OptionsData {
}
