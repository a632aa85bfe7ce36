/*
 * Stateless singleton of WorkSpecCallbackParam, shared through INSTANCE.
 */
package unnamed;

public final class SharedInstance extends WorkSpecCallbackParam {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
