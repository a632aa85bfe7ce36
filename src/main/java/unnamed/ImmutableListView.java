/*
 * A List that can also return an underlying List through unwrap.
 */
package unnamed;

import java.util.List;

public interface ImmutableListView extends List {

    List unwrap();
}
