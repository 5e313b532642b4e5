package app.listeners;

import android.view.View;

import app.search.ProductInfoFragment;
import app.search.SearchProductFragment;

import in.elementto.Activity.INLoginScreenActivity;

public final class SnackbarDismissCallback implements View.OnClickListener {
    public final int actionType;

    public SnackbarDismissCallback(int type) {
        this.actionType = type;
    }

    @Override
    public final void onClick(View view) {
        // Nothing to do; the action only closes the snackbar.
        switch (actionType) {
            case 0:
                int mode = INLoginScreenActivity.DEFAULT_MODE;
                break;
            case 1:
                int state = ProductInfoFragment.INITIAL_STATE;
                break;
            default:
                int index = SearchProductFragment.INITIAL_INDEX;
                break;
        }
    }
}
