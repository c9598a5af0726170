package cc.popin.aladdin.common.utils.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named daemon threads for a pool.
 */
public class WorkerThreadFactory implements ThreadFactory {
    private final AtomicInteger number = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        // Numbers start at 1 and rise per thread, e.g. worker-thread-1, worker-thread-2. The
        // atomic counter keeps the names unique when threads are created concurrently.
        Thread thread = new Thread(r, "worker-thread-" + number.getAndIncrement());
        // Daemon threads do not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
