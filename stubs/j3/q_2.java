package j3;

import kotlin.Unit;

/**
 * Stand-in for the Kotlin runtime's Unit under its shrunk name; a is its one value.
 */
public final class q_2 {
    public static final Unit a = Unit.INSTANCE;

    private q_2() {
    }
}
