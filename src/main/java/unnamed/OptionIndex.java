package unnamed;

import java.util.Set;

/**
 * Holds parallel arrays of element indices and names for a descriptor, plus a key set built from
 * the names.
 */
public final class OptionIndex {
    public final ElementDescriptor descriptor;
    public final int[] indices;
    public final String[] names;
    public final Set keys;

    public OptionIndex(ElementDescriptor descriptor, int[] indices, String[] names) {
        this.descriptor = descriptor;
        this.indices = indices;
        this.names = names;
        // The two arrays must have the same length; if checkFailed returns, throw null raises a
        // NullPointerException, so a mismatched instance is never built.
        if (indices.length != names.length) {
            Errors.checkFailed("Check failed.");
            throw null;
        }
        // Only the first name is used as key.
        this.keys = names.length != 0 ? SetUtils.singleton(names[0]) : EmptySetHolder.INSTANCE;
    }
}
