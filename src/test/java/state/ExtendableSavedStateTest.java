/*
 * Checks that ExtendableSavedState keeps its named bundles through a Parcel round trip and that
 * its no-argument constructor throws.
 */
package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void namedBundlesSurviveAParcel() {
        Bundle first = new Bundle();
        first.putString("text", "one");
        Bundle second = new Bundle();
        second.putInt("count", 2);
        Parcel written = Parcel.obtain();
        // The parcel is written by hand in the order CREATOR reads it: a null parcelable, the
        // count, the names, then the bundles, each bundle paired with the name at the same index.
        // Changing either side's order breaks the round trip.
        written.writeParcelable(null, 0);
        written.writeInt(2);
        written.writeStringArray(new String[] {"first", "second"});
        written.writeTypedArray(new Bundle[] {first, second}, 0);
        written.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(written);

        Parcel again = Parcel.obtain();
        state.writeToParcel(again, 0);
        again.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(again);

        assertEquals(2, read.states.size());
        assertEquals("one", read.states.get("first").getString("text"));
        assertEquals(2, read.states.get("second").getInt("count"));
    }

    @Test
    public void noArgumentConstructorAlwaysFails() {
        assertThrows(NullPointerException.class, ExtendableSavedState::new);
    }
}
