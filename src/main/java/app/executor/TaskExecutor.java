package app.executor;

import dispatchers.TaskDispatcher;

import executors.SerialExecutor;

/**
 * Threading abstraction for running tasks.
 */
public interface TaskExecutor {

    /**
     * Runs the given {@link Runnable}.
     */
    void execute(Runnable runnable);

    /**
     * Retrieves the {@link SerialExecutor} used by this executor.
     */
    SerialExecutor getSerialExecutor();

    /**
     * Retrieves the {@link TaskDispatcher} used by this executor.
     */
    TaskDispatcher getDispatcher();

    /**
     * Retrieves the {@link DefaultTaskExecutor.MainThreadExecutor}, which runs tasks on the main thread.
     */
    DefaultTaskExecutor.MainThreadExecutor getMainThreadExecutor();
}
