package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Joins the JDK scheduling contract with BaseExecutorService and declares nothing of its own.
 */
public interface ScheduledExecutor extends ScheduledExecutorService, BaseExecutorService {
}
