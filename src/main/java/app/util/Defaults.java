/*
 * Holds one int constant, set to zero in a static initializer.
 */
package app.util;

public final class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
