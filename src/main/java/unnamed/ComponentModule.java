/*
 * Contract for a module that lists its dependencies and builds its object from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentModule {
    List dependencies();

    Object create(Context context);
}
