/*
 * Two-method callback: onSuccess gets a JSON string, onFailure an error message.
 */
package app.ui;

public interface ResultListener {
    void onSuccess(String json);
    void onFailure(String err);
}
