package app.color;

import android.content.Context;

import in.elementto.R;

/** The text colour of a spinner's selectable rows. */
public final class EnabledItemColor {

    /**
     * Read from the given context on each call; nothing is cached here.
     */
    public static int get(Context context) {
        return context.getColor(R.color.enabled_item);
    }
}
