/*
 * Wraps a Runnable as a future-like task: running it delegates to the wrapped task, and any
 * RuntimeException or Error is recorded through setException and then rethrown.
 */
package ads;

public final class RunnableTask extends TrustedFutureBase implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable runnable) {
        // Rejects a null task.
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String describe() {
        return "task=[" + this.task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (RuntimeException | Error e) {
            setException(e);
            throw e;
        }
    }
}
