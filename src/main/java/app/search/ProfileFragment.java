/*
 * Sets up the profile screen. After the view is created it looks up the form fields, the logout
 * image, the update button with its progress bar and the root ScrollView. It then wires listeners
 * that each receive this fragment and read these public fields. Initial work is posted as a
 * ProfileStartTask shortly after, and showSnackbar lets helpers report messages anchored to the
 * root view.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.snackbar.Snackbar;

import app.ui.CallbackFragment;
import in.elementto.R;
import json.JsonParser;
import app.listeners.SnackbarDismissCallback;

public class ProfileFragment extends CallbackFragment {

    public final String tag = ProfileFragment.class.getSimpleName();
    public final JsonParser parser = new JsonParser();
    public EditText nameEditText, emailEditText, phoneEditText;
    public ImageView logoutImage;
    public TextView userNameText;
    public Button updateButton;
    public ProgressBar updateProgress;
    public ScrollView rootScrollView;
    public Context context;
    public FragmentActivity activity;

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set here rather than in onAttach, so the listeners created below and the delayed task
        // can read it, but only once the view exists.
        context = getContext();
        activity = getActivity();

        nameEditText = view.findViewById(R.id.edt_FullName);
        emailEditText = view.findViewById(R.id.edt_EmailId);
        phoneEditText = view.findViewById(R.id.edt_MobileNo);
        userNameText = view.findViewById(R.id.txt_userName);
        logoutImage = view.findViewById(R.id.profile_ivLogOut);
        updateButton = view.findViewById(R.id.profile_update);
        updateProgress = view.findViewById(R.id.profile_updateProgress);
        rootScrollView = view.findViewById(R.id.rootLayout);

        nameEditText.setOnFocusChangeListener(new FocusBackgroundListener(this, nameEditText));
        emailEditText.setOnFocusChangeListener(new FocusBackgroundListener(this, emailEditText));
        phoneEditText.setOnFocusChangeListener(new FocusBackgroundListener(this, phoneEditText));

        // The email field is shown but cannot be edited.
        emailEditText.setEnabled(false);

        logoutImage.setOnClickListener(new LogoutClickListener(this));

        updateButton.setOnClickListener(new UpdateClickListener(this));

        // The Handler binds to the current thread's looper, the main thread here, so the task runs
        // there after 100 ms.
        new Handler().postDelayed(new ProfileStartTask(this), 100);
    }

    public static void showSnackbar(ProfileFragment fragment, String message) {
        // Anchored to the root ScrollView, so it can only be used once onViewCreated has found
        // that view.
        Snackbar snackbar = Snackbar.make(fragment.rootScrollView, message, Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.ok, new SnackbarDismissCallback(1));
        snackbar.show();
    }

}
