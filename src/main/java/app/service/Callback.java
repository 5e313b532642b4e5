package app.service;

/**
 * What a client hands ServiceCallback.openSession to hear from its session.
 */
public interface Callback {
}
