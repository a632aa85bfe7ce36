/*
 * Gathers the settings and shared objects for background work into one immutable holder built from
 * an AppConfig. The constructor creates two executors, a cache, a request queue and a buffer
 * holder, and fixes the numeric limits. Every field is final, so a built instance never changes.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {
    public final AppConfig appConfig;
    public final MultiTypeHolder bufferPool;
    public final int chunkSize;
    public final SharedHelper lruCache;
    public final int maxQueueSize;
    public final ExecutorService priorityPool;
    public final int parallelism;
    public final RequestQueue requestQueue;
    public final int threadCount;
    public final ExecutorService workerPool;

    public ExecutorConfig(AppConfig appConfig) {
        this.workerPool = nv0.createExecutor(false);
        this.priorityPool = nv0.createExecutor(true);
        this.lruCache = new SharedHelper(22);
        String NAME = StringConstants.NAME;
        this.requestQueue = new RequestQueue();
        this.appConfig = appConfig;
        this.bufferPool = new MultiTypeHolder((byte) 0, 8);
        this.threadCount = 4;
        this.maxQueueSize = Integer.MAX_VALUE;
        // parallelism is 10 only when SDK_INT is exactly 23; every other level gets 20, so both 22
        // and 24 give 20.
        this.parallelism = Build.VERSION.SDK_INT == 23 ? 10 : 20;
        this.chunkSize = 8;
    }
}
