/*
 * A callback that receives an event object together with a State to act on.
 */
package unnamed;

public interface EventHandler {
    void handle(Object event, State state);
}
