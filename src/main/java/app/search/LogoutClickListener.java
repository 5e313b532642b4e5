/*
 * Marks the session as logged out, opens the login screen and finishes the hosting activity.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import app.ui.SessionPrefs;
import in.elementto.Activity.INLoginScreenActivity;

/**
 * Signs the session out and returns to the login screen.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A SessionPrefs is built from the fragment's context before the static setter runs, and
        // the instance is not kept.
        new SessionPrefs(fragment.context);
        SessionPrefs.setLoggedIn(false);
        fragment.startActivity(new Intent(fragment.activity, INLoginScreenActivity.class));
        // Finishing the activity means back does not lead to the signed-out profile.
        fragment.activity.finish();
    }
}
