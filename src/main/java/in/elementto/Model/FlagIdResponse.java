/*
 * Parsed reply with flag, id, message and status code bound by their @JsonField keys; only message
 * and status code have getters.
 */
package in.elementto.Model;

import json.JsonField;

public final class FlagIdResponse {
    @JsonField("Flag")
    boolean flag;

    @JsonField("Id")
    String id;

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    public final String getMessage() {
        return this.message;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}
