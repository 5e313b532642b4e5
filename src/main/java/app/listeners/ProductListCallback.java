/*
 * Saves the raw product-list response under product_info_list in SessionPrefs, the key
 * LoginCallback checks for emptiness; a failure is only logged under the start-up tag.
 */
package app.listeners;

import android.util.Log;

import in.elementto.Activity.INStartUpActivity;

import app.ui.ResultListener;
import app.ui.SessionPrefs;

public final class ProductListCallback implements ResultListener {
    public final INStartUpActivity activity;

    public ProductListCallback(INStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Log.e("INStartUpActivity", "onSuccess: " + result);
        Log.e("INStartUpActivity", "getProductList: " + result);
        new SessionPrefs(activity.getApplicationContext());
        // The response is stored exactly as received, without parsing.
        SessionPrefs.editor.putString("product_info_list", result);
        SessionPrefs.editor.commit();
    }

    @Override
    public final void onFailure(String error) {
        Logger.logWithTag("onError: ", error, "INStartUpActivity");
    }
}
