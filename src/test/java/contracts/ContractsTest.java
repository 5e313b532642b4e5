/*
 * Checks the permission contract's request intent, its synchronous shortcut and its parsing of
 * grant results against a Robolectric ComponentActivity. A last test checks that the
 * start-for-result contract passes its intent through and wraps the result code with it.
 */
package contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    /**
     * These are the extra keys the contract writes into its request and reads back from the
     * result.
     */
    private static final String RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    private final RequestMultiplePermissions contract = new RequestMultiplePermissions();
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    @Test
    public void requestCarriesTheNamesAndIsAnsweredAtOnceOnlyWhenNothingIsMissing() {
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        Intent intent = contract.createIntent(activity, asked);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        // Both requested names ride on the intent.
        assertEquals(2, intent.getStringArrayExtra(PERMISSIONS).length);

        // An empty request is answered at once with an empty map.
        assertTrue(((Map) contract.getSynchronousResult(activity, new String[0]).value).isEmpty());
        // While any requested permission is ungranted there is no synchronous answer, so the
        // request must be launched.
        assertNull(contract.getSynchronousResult(activity, asked));

        Shadows.shadowOf(activity.getApplication()).grantPermissions(asked);
        Map granted = (Map) contract.getSynchronousResult(activity, asked).value;
        assertEquals(2, granted.size());
        // Once both permissions are granted, the shortcut answers with TRUE for each.
        assertEquals(Boolean.TRUE, granted.get(Manifest.permission.READ_CONTACTS));
    }

    @Test
    public void resultPairsNamesWithGrantsByPositionUpToTheShorterList() {
        Intent result = new Intent()
                .putExtra(PERMISSIONS, new String[] {"a", null, "b", "c"})
                .putExtra(RESULTS, new int[] {0, -1});
        Map<String, Boolean> expected = new LinkedHashMap<>();
        expected.put("a", true);
        expected.put("b", false);
        // The null name is dropped before pairing, so a takes 0 (granted, true) and b takes -1
        // (false); c has no code left and is omitted.
        assertEquals(expected, contract.parseResult(result, Activity.RESULT_OK));

        // A cancelled result gives an empty map even though the extras are present.
        assertTrue(((Map) contract.parseResult(result, Activity.RESULT_CANCELED)).isEmpty());
        // Without a grant array nothing is paired.
        assertTrue(((Map) contract.parseResult(new Intent().putExtra(PERMISSIONS, new String[] {"a"}), Activity.RESULT_OK)).isEmpty());
        // A null intent also gives an empty map.
        assertTrue(((Map) contract.parseResult(null, Activity.RESULT_OK)).isEmpty());
    }

    @Test
    public void startActivityForResultPassesTheIntentAndWrapsTheResult() {
        StartActivityForResult forResult = new StartActivityForResult();
        Intent intent = new Intent("x");
        // createIntent returns the very intent it was given.
        assertSame(intent, forResult.createIntent(activity, intent));
        ActivityResult result = (ActivityResult) forResult.parseResult(intent, 7);
        assertEquals(7, result.getResultCode());
        // The result carries code 7 and the same intent as its data.
        assertSame(intent, result.getData());
    }
}
