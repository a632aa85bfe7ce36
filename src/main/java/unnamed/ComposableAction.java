/*
 * Marker type joining a lifecycle source with a one-argument Kotlin function; it adds no members
 * of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ComposableAction extends LifecycleSource, Function1 {
}
