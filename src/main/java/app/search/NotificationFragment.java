/*
 * Shows a vertical list of notifications fetched from the server. After the view is created, the
 * RecyclerView gets a layout manager, an animator and a divider, and then loadNotifications sends
 * an authorized request. Its callback parses the response and installs a NotificationAdapter only
 * when the status code is 200. Context and activity are captured in onAttach and used later by the
 * request and the callback, so loading depends on the fragment already being attached.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.NotificationAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ApiEndpoints;
import app.ui.CallbackFragment;
import app.ui.DividerDecoration;
import app.ui.ResultListener;
import app.ui.SessionPrefs;
import in.elementto.Model.NotificationResponse;
import in.elementto.R;
import json.JsonParseException;
import json.JsonParser;
import app.network.HttpClient;
import app.listeners.Logger;

import java.util.HashMap;

public class NotificationFragment extends CallbackFragment {

    public Context context;
    public FragmentActivity activity;
    public final String tag = NotificationFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public final JsonParser parser = new JsonParser();

    public NotificationFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the request and the adapter; onAttach runs before onViewCreated, so it is set
        // by the time loadNotifications uses it.
        this.context = context;
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_notification);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));

        try {
            loadNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadNotifications() {
        try {
            // The instance is discarded; only its construction with the activity comes before the
            // static token read below.
            new SessionPrefs(activity);

            HashMap<String, String> header = new HashMap<>();
            // The token goes out as a bearer credential, and the request body map is empty.
            header.put("Authorization", "Bearer " + SessionPrefs.getUserToken());

            HttpClient.sendRequest(
                    context,
                    ApiEndpoints.notificationUrl,
                    new HashMap<>(),
                    header,
                    new ResultListener() {
                        @Override
                        public void onSuccess(String result) {

                            Logger.logWithTag("getNotifications onSuccess: ", result, tag);

                            try {
                                // A null or empty body leaves the list without an adapter instead
                                // of reaching the parser.
                                if (result != null && !result.isEmpty()) {
                                    NotificationResponse response = parser.fromJson(NotificationResponse.class, result);
                                    // Any other status code leaves the current adapter in place,
                                    // if one was set earlier.
                                    if (response.getStatusCode() == 200) {
                                        // A new adapter is built on each successful load rather
                                        // than updating an existing one.
                                        adapter = new NotificationAdapter(context, response.getNotificationList());
                                        recyclerView.setAdapter(adapter);
                                    }
                                }
                            } catch (JsonParseException e) {
                                // A malformed body is only logged, and the list stays as it was.
                                Log.e(tag, "onSuccess: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String result) {
                            // Failures are only logged; no message reaches the user.
                            Logger.logWithTag("getNotifications onError: ", result, tag);
                        }
                    }
            );
        } catch (Exception e) {
            Log.e(tag, "getNotifications: " + e.getMessage());
        }
    }

}
