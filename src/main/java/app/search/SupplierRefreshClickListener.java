/*
 * Opens the supplier bottom sheet and starts a fresh supplier load. It first swaps the icon for a
 * progress bar, empties both spinners and resets their backgrounds, then posts the request on the
 * supplied Handler with a 200 ms delay and shows the sheet with a transparent window and the
 * keyboard hidden. SupplierCallback later fills the supplier spinner, and selections chain on to
 * collections and then products.
 */
package app.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;
import in.elementto.R;

import java.util.HashMap;

public final class SupplierRefreshClickListener implements View.OnClickListener {
    public final ProductInfoFragment fragment;
    /**
     * Supplied by the caller; its looper decides which thread runs the delayed request.
     */
    public final Handler handler;

    public SupplierRefreshClickListener(ProductInfoFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onClick(View v) {
        if (fragment.bottomSheetSupplierIcon != null && fragment.supplierProgressBar != null) {
            fragment.bottomSheetSupplierIcon.setVisibility(View.GONE);
            fragment.supplierProgressBar.setVisibility(View.VISIBLE);
        }
        // Clearing the adapters drops old supplier and collection entries, so stale names can't be
        // picked while the new list loads.
        if (fragment.supplierSpinner != null && fragment.collectionSpinner != null) {
            fragment.supplierSpinner.setAdapter(null);
            fragment.collectionSpinner.setAdapter(null);
            fragment.supplierSpinner.setBackground(fragment.context.getDrawable(R.drawable.edit_text_bg));
            fragment.collectionSpinner.setBackground(fragment.context.getDrawable(R.drawable.edit_text_bg));
        }

        // Load the supplier list shortly after the sheet opens
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    new SessionPrefs(fragment.context);
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                    HashMap<String, String> params = new HashMap<>();
                    // No parameters are sent; only the bearer header goes with the request.
                    HttpClient.sendRequest(fragment.context, ApiEndpoints.supplierUrl, params, headers, new SupplierCallback(fragment));
                } catch (Exception e) {
                    // Only logged; the progress bar shown above stays visible in this case.
                    Log.e(fragment.logTag, "getSupplier: " + e.getMessage());
                }
            }
        };
        handler.postDelayed(runnable, 200);

        Dialog dialog = fragment.bottomSheet;
        if (dialog != null) {
            dialog.show();
            fragment.bottomSheet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the focused view's window token, falling back to a
                // new View when nothing has focus so the call always has a view to read a token
                // from.
                View view = activity.getCurrentFocus();
                if (view == null) {
                    view = new View(activity);
                }
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
