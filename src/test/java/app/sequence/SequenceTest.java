/*
 * Calls the Kotlin sequence helpers from Java. A sequence made from an iterator yields its items
 * once and then refuses to hand out a second iterator. The collection functions keep order and
 * duplicates, add to whatever the destination already held, and give an empty list for an empty
 * sequence.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SequenceTest {
    @Test
    public void asSequenceCanBeIteratedOnce() {
        Sequence<String> sequence = SequenceBuilderKt.asSequence(Arrays.asList("a", "b", "a").iterator());
        assertEquals(Arrays.asList("a", "b", "a"), SequenceCollectionsKt.toList(sequence));
        // The toList call above already took the only iterator, so asking again throws.
        IllegalStateException second = assertThrows(IllegalStateException.class, sequence::iterator);
        assertEquals("This sequence can be consumed only once.", second.getMessage());
        // A sequence that is already limited to one pass comes back from constrainOnce as the same
        // object.
        assertSame(sequence, SequenceBuilderKt.constrainOnce(sequence));
    }

    @Test
    public void collectionsKeepOrderDuplicatesAndWhatTheDestinationHeld() {
        Sequence<Integer> sequence = () -> Arrays.asList(3, 1, 3).iterator();
        List<Integer> destination = new ArrayList<>(List.of(9));
        assertSame(destination, SequenceCollectionsKt.toCollection(sequence, destination));
        assertEquals(Arrays.asList(9, 3, 1, 3), destination);
        List<Integer> mutable = SequenceCollectionsKt.toMutableList(sequence);
        mutable.add(0);
        assertEquals(Arrays.asList(3, 1, 3, 0), mutable);
        assertEquals(List.of(), SequenceCollectionsKt.toList(() -> List.<Integer>of().iterator()));
    }
}
