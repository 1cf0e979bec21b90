package unnamed;

/** Another name for {@link Arrangement}. */
public interface ContentArrangement {
}
