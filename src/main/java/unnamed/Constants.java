/*
 * Holds EMPTY, one shared Token created with the argument 0.
 */
package unnamed;

public abstract class Constants {
    public static final Token EMPTY = new Token(0);
}
