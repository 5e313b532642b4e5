/*
 * Robolectric tests of Logger's lookup tables, its visibility helpers, its map copy and its
 * dispatcher-factory loading. Each test feeds known codes or inputs and checks the exact names,
 * states or collections that come back.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void namesLookUpTheirCodesAndUnknownOnesAreNull() {
        assertEquals("SWITCH_TO_SOURCE_SERVICE", Logger.getRequestTypeName(2));
        assertEquals("AUTH_ERROR", Logger.getAuthStatusName(3));
        assertEquals("INVALID_PAYLOAD", Logger.getStatusName(4));
        assertEquals("GONE", Logger.getStateName(3));
        // An unknown state code gives the string "null", not a null reference.
        assertEquals("null", Logger.getStateName(9));
    }

    @Test
    public void visibilityStatesApplyAndConvert() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        // The view is given a parent so that its removal can be checked later.
        parent.addView(view);

        Logger.applyVisibility(3, view);
        assertEquals(View.GONE, view.getVisibility());
        // State 3 sets GONE and reads back as 3.
        assertEquals(3, Logger.getEffectiveState(view));
        Logger.applyVisibility(2, view);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.setAlpha(0f);
        // A visible view with alpha 0 reads back as state 4, the same code that convertVisibility
        // gives for INVISIBLE.
        assertEquals(4, Logger.getEffectiveState(view));
        Logger.applyVisibility(1, view);
        // State 1 removes the view from its parent.
        assertNull(view.getParent());

        assertEquals(4, Logger.convertVisibility(View.INVISIBLE));
        // 5 is none of the View visibility constants, so the conversion throws.
        assertThrows(IllegalArgumentException.class, () -> Logger.convertVisibility(5));
        assertTrue(Logger.isFinalState(4));
        assertFalse(Logger.isFinalState(2));
    }

    @Test
    public void copiesAndDispatcherFactories() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("a", 1);
        Map copy = Logger.unmodifiableCopy(map);
        map.put("b", 2);
        // The copy keeps one entry after "b" is added to the source, so it does not follow later
        // changes.
        assertEquals(1, copy.size());
        assertThrows(UnsupportedOperationException.class, () -> copy.put("c", 3));

        Iterator factories = Logger.loadDispatcherFactories();
        assertTrue(factories.next() instanceof AndroidDispatcherFactory);
        // Exactly one factory is found, and it is the Android one.
        assertFalse(factories.hasNext());
    }
}
