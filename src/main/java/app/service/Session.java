package app.service;

/**
 * What ServiceCallback.openSession opens for a client.
 */
public interface Session {
}
