/*
 * Tests how context elements combine through plus and read back through get, fold and minusKey,
 * using two plainly keyed elements and one interceptor. The elements helper folds a context into a
 * list, so list order is fold order, with the outermost element last.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineContextTest {
    static final class Name extends AbstractContextElement {
        /**
         * Each key is its own anonymous object, so Name and Job never match each other's key.
         */
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() {};

        Name() {
            super(KEY);
        }
    }

    static final class Job extends AbstractContextElement {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() {};

        Job() {
            super(KEY);
        }
    }

    static final class Dispatcher extends AbstractContextElement implements ContinuationInterceptor {
        Dispatcher() {
            // Dispatcher carries the interceptor key, which plus places outermost.
            super(ContinuationInterceptor.InterceptorKey.INSTANCE);
        }
    }

    private static List<CoroutineContext.Element> elements(CoroutineContext context) {
        // The fold starts from a new list and appends each element as it is visited.
        return context.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        });
    }

    @Test
    public void plusCombinesElementsThatGetFoldAndMinusKeySee() {
        Name name = new Name();
        Job job = new Job();
        CoroutineContext both = name.plus(job);

        assertSame(name, both.get(Name.KEY));
        assertSame(job, both.get(Job.KEY));
        // The order [name, job] shows that plus put job outermost.
        assertEquals(List.of(name, job), elements(both));
        // Removing one of two keys leaves the single element itself, not a combined context.
        assertSame(job, both.minusKey(Name.KEY));
        assertSame(name, both.minusKey(Job.KEY));
        // Adding the empty context returns the receiver unchanged.
        assertSame(name, name.plus(EmptyContext.INSTANCE));
    }

    @Test
    public void aLaterElementOfTheSameKeyReplacesTheEarlier() {
        Name earlier = new Name();
        Name later = new Name();
        Job job = new Job();
        // A later element with the same key drops the earlier one; with nothing else present, the
        // result is the later element itself.
        assertSame(later, earlier.plus(later));

        CoroutineContext replaced = earlier.plus(job.plus(later));
        assertSame(later, replaced.get(Name.KEY));
        // The earlier name is removed from the middle, and the later one is appended after job.
        assertEquals(List.of(job, later), elements(replaced));
    }

    @Test
    public void theInterceptorIsKeptOutermost() {
        Dispatcher dispatcher = new Dispatcher();
        Name name = new Name();
        Job job = new Job();

        assertEquals(List.of(name, dispatcher), elements(name.plus(dispatcher)));
        // Whichever side it starts on, the interceptor ends up last in fold order.
        assertEquals(List.of(name, dispatcher), elements(dispatcher.plus(name)));
        // Built directly, this context folds as [dispatcher, job]; plus reorders it so the
        // interceptor comes last again.
        CoroutineContext three = name.plus(new CombinedContext(job, dispatcher));
        assertEquals(List.of(name, job, dispatcher), elements(three));
        assertSame(dispatcher, three.get(ContinuationInterceptor.InterceptorKey.INSTANCE));
        assertEquals(List.of(name, job), elements(three.minusKey(ContinuationInterceptor.InterceptorKey.INSTANCE)));
        // Without an interceptor, looking up its key gives null.
        assertNull(name.plus(job).get(ContinuationInterceptor.InterceptorKey.INSTANCE));
    }
}
