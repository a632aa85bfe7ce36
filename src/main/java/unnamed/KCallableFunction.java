/*
 * Contract for a callable member: call it with positional arguments or a parameter map, and read
 * its parameters, return and type parameters, visibility and modifiers.
 */
package unnamed;

import kotlin.reflect.KVisibility;
import kotlin.reflect.KType;
import java.util.List;
import java.util.Map;

public interface KCallableFunction extends Annotated {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
