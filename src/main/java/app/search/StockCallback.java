/*
 * Handles the stock lookup reply for the selected product. A reply with stock rows is passed as
 * raw JSON to the dashboard's stock fragment, and the first tab is selected to show it; an empty
 * list gives a no-stock snackbar. Errors restore the search icon and show the server message or a
 * not-found text.
 */
package app.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.listeners.ActivityHolder;
import app.listeners.Logger;
import app.ui.ResultListener;
import app.util.KeyboardUtils;
import in.elementto.Activity.INDashBoardActivity;
import in.elementto.Model.StockResponse;
import in.elementto.R;

public final class StockCallback implements ResultListener {
    public final ProductInfoFragment fragment;

    public StockCallback(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onSuccess(String jsonBody) {
        Logger.logWithTag("onSuccess: ", jsonBody, fragment.logTag);
        if (jsonBody != null && !jsonBody.isEmpty()) {
            StockResponse response = fragment.jsonParser.fromJson(StockResponse.class, jsonBody);
            // Neither success branch restores the search icon or hides the progress bar; only
            // onFailure does that here.
            if (response.getStockList().size() > 0) {
                KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.searchAutoComplete);

                // dashboardListener must be an ActivityHolder or this cast throws.
                ActivityHolder activityHolder = (ActivityHolder) fragment.dashboardListener;

                // Hand the result to the dashboard and switch to the first tab
                Bundle responseBundle = new Bundle();
                // Stored under "response", the key SearchProductFragment.onResume reads when
                // hasStockResponse is true.
                responseBundle.putString("response", jsonBody);
                INDashBoardActivity dashboard = activityHolder.dashboardActivity;
                dashboard.stockFragment.setArguments(responseBundle);
                // The flag is set before the tab change, so a fragment that checks it on resume
                // already sees true.
                dashboard.hasStockResponse = true;

                TabLayout.Tab tab = dashboard.tabLayout.getTabAt(0);
                // Passing true to selectTab also moves the tab indicator.
                dashboard.tabLayout.selectTab(tab, true);
            } else {
                KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.searchAutoComplete);
                ProductInfoFragment.showSnackbar(fragment, fragment.context.getString(R.string.no_stock_available));
            }
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        Logger.logWithTag("getStock : onError: ", errorMessage, fragment.logTag);
        fragment.searchIcon.setVisibility(View.VISIBLE);
        fragment.searchProgressBar.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.searchAutoComplete);

        // An empty message falls back to the product_not_found text.
        String displayMessage = errorMessage.isEmpty() ? fragment.context.getString(R.string.product_not_found) : errorMessage;
        ProductInfoFragment.showSnackbar(fragment, displayMessage);
    }
}
