/*
 * Wraps the private elemento_pref store in static fields set by the constructor, which must run
 * before any static call; each new instance replaces both.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public SessionPrefs(Context context) {
        prefs = context.getSharedPreferences("elemento_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static String getUserToken() {
        // Returns an empty string when no token is stored.
        return prefs.getString("user_token", "");
    }
    public static void setLoggedIn(boolean logged) {
        editor.putBoolean("user_logged_in", logged);
        editor.commit();
    }

}
