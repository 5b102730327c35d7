/*
 * Random helpers for percentage checks and inclusive integer rolls, backed by the thread-local
 * generator.
 */
package org.project.util;

import java.util.concurrent.ThreadLocalRandom;

/** Thin wrapper around ThreadLocalRandom for readability. */
public final class Dice{

    private Dice() { }

    /** True with the given percent chance */
    public static boolean chance(int percent) {
        // nextInt(100) gives 0 to 99, so 30 succeeds on 30 of 100 values, 0 never succeeds, and
        // 100 always does.
        return ThreadLocalRandom.current().nextInt(100) < percent;
    }

    /** Random from inclusive range */
    public static int between(int min, int max) {
        // max+1 because the upper bound is exclusive; for example, between(1,6) returns 1 to 6. If
        // min>max, or if max is Integer.MAX_VALUE (which wraps around), the call throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
