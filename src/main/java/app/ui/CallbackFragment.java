package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CallbackFragment extends Fragment {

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
    public void onAttach(Context context) {
        super.onAttach(context);

        // initialize the mListener
        if (context instanceof Listener) {
            // This stays null when the host context does not implement Listener, so callers must
            // check before using it.
            mListener = (Listener) context;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    /**
     * This is the interface of the callback.  The context this fragment is attached to may implement
     * this interface
     */
    public interface Listener {}
}
