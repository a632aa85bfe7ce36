package unnamed;

/**
 * Lets callers read how many parameters the lambda declares.
 */
public interface HasArity extends ContentLambda {
    int getArity();
}
