package contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import p7.e_2;

/**
 * Passes the caller's Intent straight through and wraps whatever comes back.
 */
public final class StartActivityForResult extends ActivityResultContract<Intent, androidx.activity.result.a_2> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        Intent intent = (Intent) input;
        e_2.e(componentActivity, "context");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Any result code is kept together with the returned Intent, which may be null.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
