package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * Reads a JSON body into a model class, each field under the key that its @JsonField names.
 */
public final class JsonParser {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonField jsonField = field.getAnnotation(JsonField.class);
                // Unannotated fields fall back to their own name.
                return jsonField != null ? jsonField.value() : field.getName();
            })
            .create();

    public <T> T fromJson(Class<T> type, String json) {
        try {
            // Only syntax errors are wrapped. Gson returns null for an empty body, so callers
            // check for null.
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            throw new JsonParseException("Cannot read " + type.getSimpleName() + ": " + e.getMessage(), e);
        }
    }
}
