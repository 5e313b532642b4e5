/*
 * Same fields and keys as FlagIdResponse (flag, id, message and status code), with getters only
 * for message and status code.
 */
package in.elementto.Model;

import json.JsonField;

public final class FlagResponse {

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
