/*
 * Toggles the dealer cost fields of a ProductInfoFragment between hidden and shown on each click,
 * flipping its dealerCostVisible flag and the eye icon to match.
 */
package app.search;

import android.view.View;

import in.elementto.R;

public final class VisibilityToggleListener implements View.OnClickListener {

    public final ProductInfoFragment host;

    public VisibilityToggleListener(ProductInfoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // While the costs show, a click hides them.
        if (host.dealerCostVisible) {
            host.dealerCostPerUnitView.setText("NA");
            host.dealerCostPerSqftView.setText("NA");
            host.showHideImage.setImageDrawable(host.context.getDrawable(R.drawable.visibility_off));
            host.dealerCostVisible = false;
        } else {
            // With no product info loaded yet, the click changes nothing and the flag stays false,
            // so the next click tries again.
            if (host.productInfoResponse != null) {
                // Both values come from the first product in the response's list.
                host.dealerCostPerUnitView.setText(host.productInfoResponse.getProductList().get(0).getDealerCostPerUnit());
                host.dealerCostPerSqftView.setText(host.productInfoResponse.getProductList().get(0).getDealerCostPerSqft());
                host.showHideImage.setImageDrawable(host.context.getDrawable(R.drawable.visibility));
                host.dealerCostVisible = true;
            }
        }
    }
}
