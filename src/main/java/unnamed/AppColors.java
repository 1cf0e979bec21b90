package unnamed;

/** The named colours the band screens read from the scheme. */
public interface AppColors {
    long primary();

    long accent();

    long onAccent();

    long surface();

    long mutedText();

    long bar();
}
