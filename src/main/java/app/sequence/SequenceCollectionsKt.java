/*
 * Drains a sequence into collections. toList and toMutableList both go through toCollection, which
 * pulls every element from one iterator into the destination, in order.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

class SequenceCollectionsKt extends SequenceCollectionsBase {
    /**
     * Returns the destination it was given, with the new elements appended after whatever it
     * already held; duplicates stay if that collection type keeps them.
     */
    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> sequence, C destination) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return destination;
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // The list is filled in full first and only then passed to optimizeReadOnlyList. Each
        // conversion calls iterator() once, so a ConstrainedOnceSequence can be converted only one
        // time.
        return CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return toCollection(sequence, new ArrayList<>());
    }
}
