/*
 * Wraps a Runnable so a priority queue can order it.
 */
package cc.popin.aladdin.common.utils.thread;

/**
 * A task with a priority; in the pool's PriorityBlockingQueue a higher priority runs first.
 */
public class WorkerRunnable implements Runnable, Comparable<WorkerRunnable> {
    private final Runnable runnable;
    private final int priority;

    public WorkerRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public int compareTo(WorkerRunnable other) {
        // The arguments are reversed, so a higher priority sorts first. For example, this=5 and
        // other=1 gives compare(1, 5) = -1, so this one runs first. Equal priorities compare as 0,
        // and their order is then not fixed.
        return Integer.compare(other.priority, priority);
    }
}
