/*
 * Returns the network held by the JobParameters a job was started with.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkUtil {
    public static Network getNetwork(JobParameters parameters) {
        return parameters.getNetwork();
    }
}
