/*
 * Validates and sends a user query: the query text is checked first, then the product field, and
 * only when both are filled are Query and the fragment's queryType posted with a bearer token to
 * the update-user-query endpoint, with QuerySubmitCallback handling the reply.
 */
package app.search;

import android.util.Log;
import android.view.View;

import app.network.HttpClient;
import app.ui.ApiEndpoints;
import app.ui.SessionPrefs;
import in.elementto.R;

import java.util.HashMap;

public final class SubmitQueryClickListener implements View.OnClickListener {
    public final ProductInfoFragment fragment;

    public SubmitQueryClickListener(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // msgRes is assigned only in the two empty-field branches; the send branch returns on both
        // success and exception, which satisfies definite assignment at the snackbar call.
        int msgRes;
        // With both fields empty only the enter_query message shows, since the query is checked
        // first.
        if (fragment.queryEditText.getText().toString().isEmpty()) {
            msgRes = R.string.enter_query;
        } else if (fragment.searchAutoComplete.getText().toString().isEmpty()) {
            msgRes = R.string.enter_product;
        } else {
            try {
                new SessionPrefs(fragment.context);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + SessionPrefs.getUserToken());
                HashMap<String, String> params = new HashMap<>();
                params.put("Query", fragment.queryEditText.getText().toString());
                params.put("QueryType", fragment.queryType);
                HttpClient.sendRequest(fragment.context, ApiEndpoints.updateUserQueryUrl, params, headers, new QuerySubmitCallback(fragment));
                return;
            } catch (Exception e) {
                // Failures are only logged, and no snackbar is shown.
                Log.e(fragment.logTag, "submitQuery: " + e.getMessage());
                return;
            }
        }

        // Reached only from the two empty-field branches, which set msgRes.
        ProductInfoFragment.showSnackbar(fragment, fragment.context.getString(msgRes));
    }
}
