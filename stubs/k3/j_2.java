package k3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the Kotlin runtime's list helpers under their shrunk name; hands on to kotlin-stdlib.
 */
public final class j_2 {
    private j_2() {
    }

    /** The list as a read-only one, compacted: empty and single-element lists are replaced. */
    public static <T> List<T> f(List<? extends T> list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
