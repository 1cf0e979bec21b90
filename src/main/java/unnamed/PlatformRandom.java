/*
 * Wraps a java.util.Random, exposing it and forwarding bounded int draws. nextInt throws for a
 * bound that is not positive.
 */
package unnamed;

import java.util.Random;

/** A random source backed by a java.util.Random. */
public class PlatformRandom {
    private final Random random;

    public PlatformRandom(Random random) {
        this.random = random;
    }

    public final Random javaRandom() {
        return random;
    }

    public final int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
