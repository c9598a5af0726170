package jp.co.renmeto.sdk.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one shared single-thread executor, so submitted tasks run one after another.
 */

public class SingletonExecutorService {
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static ExecutorService executor;

    private SingletonExecutorService() {
    }

    /**
     * Returns the shared executor, creating it on first use.
     */
    public static ExecutorService getInstance() {
        if (executor == null) {
            // A single worker thread means submitted tasks never run concurrently.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
