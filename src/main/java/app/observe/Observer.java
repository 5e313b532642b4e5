/*
 * Sink is the callback that receives each delivered event of type T.
 */
package app.observe;

public interface Observer<T> {
    public interface Sink<T> {
        void deliver(Event<T> event);
    }
}
