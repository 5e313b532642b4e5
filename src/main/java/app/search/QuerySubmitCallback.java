/*
 * Handles the reply to a submitted query. On status 200 it hides the keyboard, empties the query
 * field and shows the server's message; on failure it shows the error text.
 */
package app.search;

import app.ui.ResultListener;
import app.util.KeyboardUtils;
import in.elementto.Model.FlagResponse;

public final class QuerySubmitCallback implements ResultListener {
    public final ProductInfoFragment fragment;

    public QuerySubmitCallback(ProductInfoFragment productInfoFragment) {
        this.fragment = productInfoFragment;
    }

    public final void onFailure(String error) {
        ProductInfoFragment.showSnackbar(this.fragment, error);
    }

    public final void onSuccess(String result) {
        FlagResponse flagResponse = fragment.jsonParser.fromJson(FlagResponse.class, result);
        // A null parse or any status other than 200 leaves the field and the screen unchanged.
        if (flagResponse != null && flagResponse.getStatusCode() == 200) {
            KeyboardUtils.hideKeyboard(fragment.getActivity(), fragment.queryEditText);
            fragment.queryEditText.getText().clear();
            ProductInfoFragment.showSnackbar(fragment, flagResponse.getMessage());
        }
    }
}
