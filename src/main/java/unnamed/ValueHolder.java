/*
 * Contract for anything that exposes a single value through getValue.
 */
package unnamed;

public interface ValueHolder {
    Object getValue();
}
