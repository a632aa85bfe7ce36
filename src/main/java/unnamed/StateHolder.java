/*
 * Mutable holder for a single StateValue reference, null until assigned.
 */
package unnamed;

public final class StateHolder {
    public StateValue target;
}
