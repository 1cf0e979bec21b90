package unnamed;

/** The view configuration (LocalViewConfiguration value): touch slop and gesture timeouts. */
public interface oh2 {
    float touchSlop();

    long longPressTimeout();

    long doubleTapTimeout();
}
