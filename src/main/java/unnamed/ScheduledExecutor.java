/*
 * Combines a scheduled executor with Firebase's pausable executor contract in one type.
 */
package unnamed;

import com.google.firebase.concurrent.PausableExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledExecutor extends ScheduledExecutorService, PausableExecutorService {
}
