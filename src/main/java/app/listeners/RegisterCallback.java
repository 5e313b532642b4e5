/*
 * Turns the sign-up response into a status dialog or, on network failure, into a snackbar on the
 * register screen.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;

import in.elementto.Activity.INRegisterActivity;
import in.elementto.R;

import app.util.JsonUtils;

import org.json.JSONObject;

import app.ui.ResultListener;

public final class RegisterCallback implements ResultListener {
    public final INRegisterActivity activity;

    public RegisterCallback(INRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Logger.logWithTag("onSuccess: ", result, activity.TAG);
        String msg;
        // Success needs StatusCode 200 and a true Flag: {"StatusCode":200,"Flag":true} gives
        // "Congratulations", while {"StatusCode":400,"Flag":true}, a missing Flag or unparseable
        // text gives "Error".
        boolean isFlag = false;
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.has("StatusCode") && !obj.isNull("StatusCode") && obj.getInt("StatusCode") == 200) {
                    if (obj.has("Flag") && !obj.isNull("Flag")) {
                        isFlag = obj.getBoolean("Flag");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isFlag) {
            msg = "Congratulations";
        } else {
            msg = "Error";
        }
        // The dialog body comes from the response via JsonUtils, independent of the title chosen
        // above.
        String message = JsonUtils.extractMessage(result);
        INRegisterActivity.showStatusDialog(activity, msg, message);
    }

    @Override
    public final void onFailure(String error) {
        Logger.logWithTag("onError: ", error, activity.TAG);
        // The error text is shown with an OK action that only closes the snackbar.
        Snackbar snackbar = Snackbar.make(activity.rootScrollView, error, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, new RegisterSnackbarDismissListener(0));
        snackbar.show();
    }
}
