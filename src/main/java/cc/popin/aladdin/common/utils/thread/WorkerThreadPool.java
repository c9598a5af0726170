/*
 * Provides one process-wide pair of executors. The first is a ThreadPoolExecutor with a priority
 * queue; the second is a plain cached pool for work that should start at once. execute wraps
 * ordinary runnables in WorkerRunnable with a high or normal priority before submitting them. It
 * returns the wrapper so callers keep a handle on the task.
 */
package cc.popin.aladdin.common.utils.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkerThreadPool implements Executor {
    /**
     * CPU Core Thread Number;
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core Thread Number;
     */
    public static final int THREAD_NUM = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * MAX Thread Number;
     */
    private static final int MAX_THREAD_DEFAULT_NUM = CPU_COUNT * 2 + 1;
    /**
     * Twice the CPU count plus one, capped at 10: 4 cores give 9, 8 cores give 10.
     */
    public static final int MAX_THREAD_NUM  = MAX_THREAD_DEFAULT_NUM > 10 ? 10 : MAX_THREAD_DEFAULT_NUM;
    /**
     * Thread Keep Alive Time
     */
    private static final int KEEP_ALIVE_SECONDS = 30;
    /**
     * HIGH Priority
     */
    public static final int PRIORITY_HIGH = 10;
    /**
     * NORMAL Priority
     */
    public static final int PRIORITY_NORMAL = 5;
    private static final WorkerThreadPool INSTANCE = new WorkerThreadPool();
    private ExecutorService mThreadPool;
    private ExecutorService mCacheTheadPool;

    private WorkerThreadPool() {
        // The PriorityBlockingQueue is unbounded, so tasks beyond the core threads wait in the
        // queue rather than starting extra threads.
        mThreadPool = new ThreadPoolExecutor(THREAD_NUM, MAX_THREAD_NUM, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new WorkerThreadFactory());

        mCacheTheadPool = Executors.newCachedThreadPool();
    }

    public static WorkerThreadPool getInstance() {
        return INSTANCE;
    }

    public ExecutorService getCacheTheadPool(){
        return mCacheTheadPool ;
    }

    public void executeWithCacheThreadPool(Runnable command){
        mCacheTheadPool.execute(command);
    }

    /**
     * The Executor entry point always submits plain runnables at normal priority.
     */
    @Override
    public void execute(Runnable runnable) {
        execute(runnable, false);
    }

    /**
     * @param maxPriority Set Runnable Task Priority: if true, PRIORITY_HIGH, otherwise PRIORITY_NORMAL.
     * @return Runnable Task
     */
    public WorkerRunnable execute(Runnable runnable, boolean maxPriority) {
        WorkerRunnable workRunnable;
        // A runnable that is already a WorkerRunnable keeps its own priority, and maxPriority is
        // ignored for it.
        if (!(runnable instanceof WorkerRunnable)) {
            workRunnable = new WorkerRunnable(runnable, maxPriority ? PRIORITY_HIGH : PRIORITY_NORMAL);
        } else {
            workRunnable = (WorkerRunnable) runnable;
        }
        if (mThreadPool != null) {
            mThreadPool.execute(workRunnable);
        }
        return workRunnable;
    }

}
