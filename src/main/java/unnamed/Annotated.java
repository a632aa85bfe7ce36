/*
 * Contract for anything that can report its annotations as a List.
 */
package unnamed;

import java.util.List;

public interface Annotated {

    List getAnnotations();
}
