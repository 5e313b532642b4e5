package app.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.ui.ResultListener;

/**
 * Posts a form to the shop's API off the main thread and hands the answer back on it.
 */
public final class HttpClient {
    /**
     * Created on the first call and shared by every later one. With NoCache, every post goes to
     * the network.
     */
    private static RequestQueue queue;

    /**
     * The body of a 2xx answer goes to onSuccess. Anything else goes to onFailure: the server's
     * body where it sent one, else what went wrong.
     */
    public static void sendRequest(Context context, String url, final Map<String, String> params,
            final Map<String, String> headers, final ResultListener listener) {
        // Built on first use and started once; the context argument plays no part in it.
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, listener::onSuccess, error -> {
            NetworkResponse response = error.networkResponse;
            // A missing or empty body falls back to the error's message, then to its toString, so
            // onFailure never gets null.
            if (response != null && response.data != null && response.data.length > 0) {
                listener.onFailure(new String(response.data, StandardCharsets.UTF_8));
            } else {
                listener.onFailure(error.getMessage() != null ? error.getMessage() : error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these into the body, so UserName "a b" goes out as
                // UserName=a+b&.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        queue.add(request);
    }
}
