/*
 * Holder of a root, a list of entries, options and a name; the constructor keeps the given list
 * reference without copying, so later changes to that list show through entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathState {
    public static final int EMPTY_SIZE = 0;
    public final List entries;
    public final PathRoot root;
    public final PathOptions options;
    public final String name;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public PathState(PathRoot root, List entries, PathOptions options, String name) {
        this.root = root;
        this.entries = entries;
        this.options = options;
        this.name = name;
    }
}
