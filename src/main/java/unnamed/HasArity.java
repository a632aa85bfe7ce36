/*
 * Marks a Kotlin Function that reports how many parameters it takes.
 */
package unnamed;

import kotlin.Function;

public interface HasArity extends Function {
    int getArity();
}
