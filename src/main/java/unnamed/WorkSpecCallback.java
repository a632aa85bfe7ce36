/*
 * Callback that receives a WorkManager WorkSpec together with a ConstraintsState value.
 */
package unnamed;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

public interface WorkSpecCallback {
   void handle(WorkSpec workSpec, ConstraintsState param);
}
