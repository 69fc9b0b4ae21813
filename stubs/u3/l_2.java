package u3;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Kotlin runtime's one-argument function under its shrunk name.
 */
public interface l_2 extends Function1<Object, Object> {
}
