/*
 * Static helpers that share no state. They map integer codes to readable names, translate between
 * Android View visibility constants and a 1–4 state code that removes, shows, hides or makes a
 * view invisible, build strings with StringBuilder, and write error-level log lines. The codes
 * produced by convertVisibility and getEffectiveState feed applyVisibility and match the names
 * from getStateName, where 2 is VISIBLE, 3 GONE and 4 INVISIBLE.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class Logger {

    /**
     * Any code outside the listed cases returns the literal text "null", not a null reference; the
     * three lookups below follow the same rule.
     */
    public static final String getRequestTypeName(int t) {
        switch (t) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }
    public static final String getAuthStatusName(int s) {
        switch (s) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            case 3:
                return "AUTH_ERROR";
            default:
                return "null";
        }
    }
    public static final String getStatusName(int s) {
        switch (s) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }
    public static final String getStateName(int s) {
        switch (s) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }
    /**
     * Returns an iterator over exactly one AndroidDispatcherFactory; any Throwable raised while
     * creating it is rethrown as ServiceConfigurationError, keeping the original message and
     * cause.
     */
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
    /**
     * Codes 1 to 3 are not final and 4 and 5 are; any other value reaches throw null and so raises
     * NullPointerException.
     */
    public static final boolean isFinalState(int i) {
        switch (i) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }
    // State 1 removes the view from its parent; 2, 3 and 4 set it visible, gone or invisible.
    public static final void applyVisibility(int i, View view) {
        // Code 0 throws via throw null, while a code outside 0 to 4, such as 5, falls to the
        // default and leaves the view untouched.
        switch (i) {
            case 0:
                throw null;
            case 1: {
                ViewGroup viewParent = (ViewGroup) view.getParent();
                // A view with no parent is already detached, so removal is skipped.
                if (viewParent != null) {
                    String per = "SpecialEffectsController: Removing view ";
                    // The message is built and logged only when FragmentManager verbose logging is
                    // on.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", per + view + " from container " + viewParent);
                    }
                    viewParent.removeView(view);
                    return;
                }
                return;
            }
            case 2: {
                String per = "SpecialEffectsController: Setting view ";
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", per + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                String per = "SpecialEffectsController: Setting view ";
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", per + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                return;
            }
            case 4: {
                String per = "SpecialEffectsController: Setting view ";
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", per + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                return;
            }
            default:
        }
    }
    /**
     * Maps a View visibility constant to the state code, for example View.GONE to 3; any other
     * int, say 7, throws IllegalArgumentException with the message "Unknown visibility 7".
     */
    public static final int convertVisibility(int i) {
        switch (i) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                String per = "Unknown visibility ";
                throw new IllegalArgumentException(concatWithInt(per, i));
        }
    }
    public static final int getEffectiveState(View view) {
        // A VISIBLE view that is fully transparent counts as INVISIBLE: alpha 0 with VISIBLE gives
        // 4, alpha 0.5 with VISIBLE gives 2, and a non-VISIBLE view maps through convertVisibility
        // whatever its alpha.
        return (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) ? convertVisibility(view.getVisibility()) : 4;
    }
    public static final Map unmodifiableCopy(HashMap map) {
        // Copies into a new HashMap before wrapping, so later changes to the argument do not show
        // through the returned read-only map.
        return Collections.unmodifiableMap(new HashMap(map));
    }
    /**
     * Joins prefix and message and logs at error level under the given tag; a null message appears
     * as the text "null" because StringBuilder appends it that way.
     */
    public static void logWithTag(String prefix, String message, String tag) {
        String msg = concatTwo(prefix, message);
        Log.e(tag, msg);
    }
    public static final String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }
    /**
     * Example: ("Item ", 3, " of ", 10) yields "Item 3 of 10".
     */
    public static final String concatWithInts(
            String prefix, int value, String separator, int total) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        builder.append(total);
        return builder.toString();
    }
    public static final String concatTwo(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }
    /**
     * Appends to the caller's builder, changing it, and returns its whole content, including
     * anything it held before.
     */
    public static final String appendTwo(StringBuilder builder, String left, String right) {
        builder.append(left);
        builder.append(right);
        return builder.toString();
    }
    public static final String concatThree(
            String prefix, String separator, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(separator);
        builder.append(suffix);
        return builder.toString();
    }
    public static void fail(Object result, int errorCode, int newValue, int errorLabel) {
        throw null;
    }
}
