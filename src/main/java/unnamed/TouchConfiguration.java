package unnamed;

/** The view configuration (LocalViewConfiguration value): touch slop and gesture timeouts. */
public interface TouchConfiguration {
    float touchSlop();

    long longPressTimeout();

    long doubleTapTimeout();
}
