package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.n_2;

public class CallbackFragment extends n_2 {

    /**
     * The callback
     */
    public Listener mListener;

    /**
     * Keeps the given context as the callback if it implements {@link Listener}.
     *
     * @param context the context this fragment is attached to
     */
    @Override
    public void u(Context context) {
        super.u(context);

        // initialize the mListener
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public void v(Bundle state) {
        super.v(state);
    }

    /**
     * This is the interface of the callback.  The context this fragment is attached to may implement
     * this interface
     */
    public interface Listener {}
}
