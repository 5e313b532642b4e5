package json;

/**
 * A body that JsonParser could not read into its model.
 */
public final class JsonParseException extends RuntimeException {
    /**
     * Keeps the Gson error as its cause, so its stack trace survives.
     */
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
