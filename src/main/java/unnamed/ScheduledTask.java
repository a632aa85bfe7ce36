package unnamed;

/**
 * A Task2 that also reports a priority and a timeout in milliseconds.
 */
public interface ScheduledTask extends Task2 {
    void execute();

    int getPriority();

    long getTimeoutMillis();
}
