/*
 * Runs tasks on a SerialExecutor that wraps a background executor supplied by the caller, and
 * offers a main-thread executor that posts to a Handler on the main looper. The constructor
 * creates the handler, the main-thread adapter, the serial executor and a dispatcher made from it.
 * All four are final fields returned by the getters, so every caller shares these same instances.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import dispatchers.TaskDispatcher;
import dispatchers.DispatcherFactory;

import executors.SerialExecutor;

/**
 * A {@link TaskExecutor} that runs tasks on a {@link SerialExecutor} wrapping a background
 * {@link Executor}.
 */
public final class DefaultTaskExecutor implements TaskExecutor {
    public final SerialExecutor serialExecutor;
    public final MainThreadExecutor mainThreadExecutor;
    public final TaskDispatcher dispatcher;
    public final Handler mainHandler;

    /**
     * Construct a new {@code DefaultTaskExecutor}.
     */
    public DefaultTaskExecutor(Executor backgroundExecutor) {
        mainHandler = new Handler(Looper.getMainLooper());
        // Passing this before the remaining fields are set works because the adapter reads
        // mainHandler only when execute runs, and mainHandler is assigned on the line above.
        mainThreadExecutor = new MainThreadExecutor(this);
        serialExecutor = new SerialExecutor(backgroundExecutor);
        // The dispatcher is built from the same serialExecutor instance that execute uses.
        dispatcher = DispatcherFactory.fromExecutor(serialExecutor);
    }

    @Override
    public void execute(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    @Override
    public MainThreadExecutor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }

    @Override
    public TaskDispatcher getDispatcher() {
        return dispatcher;
    }


    /**
     * A {@link DefaultTaskExecutor} adapter that runs all tasks on the main thread.
     */
    public static class MainThreadExecutor implements Executor {
        private final DefaultTaskExecutor defaultTaskExecutor;

        MainThreadExecutor(DefaultTaskExecutor defaultTaskExecutor) {
            this.defaultTaskExecutor = defaultTaskExecutor;
        }

        @Override
        public void execute(Runnable runnable) {
            // Post's boolean result is dropped, so a runnable refused by a quitting looper goes
            // unreported.
            defaultTaskExecutor.mainHandler.post(runnable);
        }
    }
}
