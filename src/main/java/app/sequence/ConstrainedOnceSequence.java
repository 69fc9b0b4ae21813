/*
 * Wraps a sequence so its iterator can be taken only once, even across threads: the source sits in
 * an atomic reference that the first iterator() call swaps for null.
 */
package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ConstrainedOnceSequence<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> sourceRef;

    public ConstrainedOnceSequence(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sourceRef = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // The source is handed out once; later calls find the reference cleared
        Sequence<T> source = this.sourceRef.getAndSet(null);
        if (source != null) {
            return source.iterator();
        }
        // Reached on every call after the first; getAndSet is atomic, so when two threads race,
        // exactly one of them gets the source's iterator.
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
