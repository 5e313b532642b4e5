/*
 * Starts a product lookup from the search field: with text present it swaps the search icon for a
 * progress bar and calls fetchProductById("") 400 ms later; otherwise it shows a snackbar asking
 * for a product name.
 */
package app.search;

import android.os.Handler;
import android.view.View;

import in.elementto.R;

public final class EmptyQueryClickListener implements View.OnClickListener {
    public final ProductInfoFragment fragment;

    public EmptyQueryClickListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!fragment.searchAutoComplete.getText().toString().isEmpty()) {
            fragment.searchIcon.setVisibility(View.GONE);
            fragment.searchProgressBar.setVisibility(View.VISIBLE);
            // new Handler() binds to the looper of the thread running onClick, so the delayed call
            // runs on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    fragment.fetchProductById("");
                }
            }, 400);
        } else {
            ProductInfoFragment.showSnackbar(fragment, fragment.context.getString(R.string.enter_product_name));
        }
    }
}
