package app.util;

import org.json.JSONObject;

public final class JsonUtils {

    /**
     * The Message of a JSON body, or "" when the body is not JSON or has none.
     */
    public static String extractMessage(String json) {
        try {
            // optString gives "" for a missing key; a body that does not parse lands in the catch.
            return new JSONObject(json).optString("Message");
        } catch (Exception e) {
            return "";
        }
    }
}
