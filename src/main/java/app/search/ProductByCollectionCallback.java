/*
 * Shows the products of a chosen collection: a non-empty reply is parsed into
 * collectionProductsModel and bound to the product list, which replaces the product info layout,
 * and the bottom sheet is closed with both of its spinners emptied.
 */
package app.search;

import android.view.View;

import adapters.ProductAdapter;
import app.listeners.Logger;
import app.ui.ResultListener;
import in.elementto.Model.ProductCollectionResponse;

public final class ProductByCollectionCallback implements ResultListener {
    public final ProductInfoFragment fragment;

    public ProductByCollectionCallback(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String jsonBody) {
        Logger.logWithTag("getProductByCollection onSuccess: ", jsonBody, fragment.logTag);
        // On a null or empty body nothing changes, including the collection progress bar.
        if (jsonBody != null && !jsonBody.isEmpty()) {
            fragment.collectionProductsModel = null;
            fragment.collectionProductsModel = fragment.jsonParser.fromJson(ProductCollectionResponse.class, jsonBody);
            fragment.productAdapter = new ProductAdapter(fragment.context, fragment.collectionProductsModel.getProductList());
            // The adapter is also stored on the fragment as productAdapter.
            fragment.productListView.setAdapter(fragment.productAdapter);
            fragment.productInfoLayout.setVisibility(View.GONE);
            fragment.productListView.setVisibility(View.VISIBLE);
            fragment.collectionProgressBar.setVisibility(View.GONE);
            if (fragment.bottomSheet != null) {
                fragment.bottomSheet.dismiss();
            }
            // Dropping both adapters means the next SupplierRefreshClickListener click starts from
            // empty spinners, which it then refills.
            fragment.supplierSpinner.setAdapter(null);
            fragment.collectionSpinner.setAdapter(null);
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        Logger.logWithTag("getProductByCollection onError: ", errorMsg, fragment.logTag);
        // Hides the progress bar that CollectionSelectedListener showed, leaving the sheet open.
        fragment.collectionProgressBar.setVisibility(View.GONE);
    }
}
