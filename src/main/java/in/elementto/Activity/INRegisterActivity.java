/*
 * Registration screen. onCreate inflates the layout, recolours the status bar and looks up the
 * form views into public fields. It then attaches a focus listener to each input, a show/hide
 * listener to the password image and a click listener to the sign-up button, and each listener is
 * constructed with this activity. Because the fields are public, anything holding the activity can
 * reach the form through them. showStatusDialog is a static helper that puts a non-cancelable
 * message dialog over a given instance of this activity.
 */
package in.elementto.Activity;

import app.listeners.DismissDialogListener;
import app.listeners.FieldFocusListener;
import app.listeners.PasswordToggleListener;
import app.listeners.SignUpClickListener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import in.elementto.R;

public class INRegisterActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Hide the bar
        getSupportActionBar().hide();

        // Context.getColor(int) exists only from API 23, hence the guard; on older devices the
        // status bar keeps the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.app_primary_color));
        }

        // Every view field stays null until these lookups run, so anything that uses the fields
        // must run after onCreate reaches this point.
        fullNameInput = findViewById(R.id.reg_fullName);
        mobileInput = findViewById(R.id.reg_mobileNo);
        emailInput = findViewById(R.id.reg_mailId);
        addressInput = findViewById(R.id.reg_address);
        passwordInput = findViewById(R.id.reg_password);
        signUpButton = findViewById(R.id.reg_SignUp);
        rootScrollView = findViewById(R.id.reg_rootLayout);

        showHideImage = findViewById(R.id.reg_showHideImg);
        showHideImage.setOnClickListener(new PasswordToggleListener(this));

        // Focus Listener...
        fullNameInput.setOnFocusChangeListener(new FieldFocusListener(this, fullNameInput));
        mobileInput.setOnFocusChangeListener(new FieldFocusListener(this, mobileInput));
        emailInput.setOnFocusChangeListener(new FieldFocusListener(this, emailInput));
        addressInput.setOnFocusChangeListener(new FieldFocusListener(this, addressInput));
        passwordInput.setOnFocusChangeListener(new FieldFocusListener(this, passwordInput));

        signUpButton.setOnClickListener(new SignUpClickListener(this));
    }

    public EditText fullNameInput;
    public EditText mobileInput;
    public EditText emailInput;
    public EditText addressInput;
    public EditText passwordInput;
    public Button signUpButton;
    public ScrollView rootScrollView;
    public final String TAG = "INRegisterActivity";
    /**
     * Set at construction, so it is already FALSE before onCreate runs; as a boxed Boolean it
     * could also hold null.
     */
    public Boolean passwordVisible = Boolean.FALSE;
    public ImageView showHideImage;


    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so only
     * the okay button, given the dialog through DismissDialogListener, can close it. The
     * transparent window background lets the inflated layout's own shape show instead of the
     * default dialog frame.
     */
    public static void showStatusDialog(INRegisterActivity activity, String title, String message) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.transaction_status_dialog, null);
        TextView titleView = dialogView.findViewById(R.id.msg_Title);
        TextView messageView = dialogView.findViewById(R.id.msg);
        Button button = dialogView.findViewById(R.id.okay);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Setting the text after show() works because the view references were taken from the
        // inflated layout beforehand.
        titleView.setText(title);
        messageView.setText(message);
        button.setOnClickListener(new DismissDialogListener(activity, dialog));
    }
}
