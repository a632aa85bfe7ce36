/*
 * Single-method contract that turns a SessionsModuleArg into a result object.
 */
package unnamed;

public interface Transformer {
    Object apply(SessionsModuleArg sessionsModuleArg);
}
