package app.observe;

/**
 * What an Observer's Sink is given.
 */
public interface Event<T> {
}
