/*
 * Contract for asking for several permissions at once, producing a map from permission name to
 * whether it was granted. createIntent packs the names into a request-permissions intent.
 * getSynchronousResult answers without launching when the list is empty or every permission is
 * already held, and parseResult pairs the returned names with their grant codes.
 */
package contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        boolean allGranted = true;
        if (permissions.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        int length = permissions.length;
        int index = 0;
        // Stops at the first permission not held; for [A, B] with A denied, B is never checked.
        while (true) {
            if (index < length) {
                String permission = permissions[index];
                if (!(ContextCompat.checkSelfPermission(componentActivity, permission) == PackageManager.PERMISSION_GRANTED)) {
                    allGranted = false;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // With any permission missing there is no synchronous map; only the all-granted case
        // builds one.
        if (!allGranted) {
            return null;
        }
        int capacity = MapsKt.mapCapacity(permissions.length);
        // The capacity never drops below 16, so for three permissions the computed value is raised
        // to 16.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap grantedMap = new LinkedHashMap(capacity);
        // Each value is TRUE, since reaching this loop required every permission to pass the
        // check; duplicate names collapse into one entry.
        for (String permission : permissions) {
            grantedMap.put(permission, Boolean.TRUE);
        }
        return new SynchronousResult(grantedMap);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map emptyResult = MapsKt.emptyMap();
        // A result code other than RESULT_OK, a null intent, or a missing names or codes array
        // each give an empty map.
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return emptyResult;
            }
            String[] requestedNames = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantCodes = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantCodes != null && requestedNames != null) {
                ArrayList grantResults = new ArrayList(grantCodes.length);
                // A code counts as granted only when it equals PERMISSION_GRANTED, which is 0;
                // denial is -1.
                for (int grantResult : grantCodes) {
                    grantResults.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
                }
                ArrayList<String> permissions = new ArrayList();
                // Null names are dropped before pairing, and the remaining names are matched to
                // codes in index order.
                for (String permission : requestedNames) {
                    if (permission != null) {
                        permissions.add(permission);
                    }
                }
                Iterator permissionIterator = permissions.iterator();
                Iterator<Boolean> grantIterator = grantResults.iterator();
                ArrayList pairs = new ArrayList(Math.min(permissions.size(), grantResults.size()));
                // Pairing stops at the shorter list: names [A, null, B] with codes [0, -1] become
                // names [A, B] and grants [true, false], giving {A=true, B=false}.
                while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                    pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
                }
                // If a name repeats, the later pair's value is the one kept in the map.
                return MapsKt.toMap(pairs);
            }
            return emptyResult;
        }
        return emptyResult;
    }
}
