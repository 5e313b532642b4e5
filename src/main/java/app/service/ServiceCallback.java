/*
 * Opens and closes sessions by client id and sends Bundle messages on a topic.
 */
package app.service;

import android.os.Bundle;

public interface ServiceCallback {
    Session openSession(String clientId, Callback callback);

    void closeSession(String clientId);

    void sendMessage(String id, String topic, Bundle msg);

    public interface Marker {
    }
}
