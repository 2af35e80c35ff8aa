/*
 * Runs Runnables and Callables on an Android Looper, which can be the main UI looper, the looper
 * of a Handler the host supplies, or the looper of a new background thread started here. The
 * spec's type decides which one is used. All tasks go through one RecceMessageQueueThreadHandler
 * bound to that looper, and callOnQueue is built on runOnQueue by filling a settable future.
 * Creating a background queue blocks the caller until the new thread has prepared its looper and
 * recorded its starting wall and CPU times. quitSynchronous stops only background loopers and
 * leaves host and main loopers running.
 */
package com.meituan.android.recce.views.base.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@Keep
public class RecceMessageQueueThreadImpl implements RecceMessageQueueThread {

    public String mName;
    public Looper mLooper;
    /**
     * Null for main and host queues, because their factories use the four-argument constructor;
     * only background queues get stats.
     */
    public RecceMessageQueueThreadPerfStats mPerfStats;
    /**
     * Decides whether runOnQueue may run a task inline and whether quitSynchronous may stop the
     * looper.
     */
    public RecceMessageQueueThreadSpec.ThreadType mThreadType;
    public RecceMessageQueueThreadHandler mHandler;

    static {
        Paladin.record(2439139588102376494L);
    }

    public RecceMessageQueueThreadImpl(String name, Looper looper, RecceInnerExceptionDispatcher dispatcher, RecceMessageQueueThreadSpec.ThreadType threadType) {
        this(name, looper, dispatcher, null, threadType);
    }

    public RecceMessageQueueThreadImpl(
            String name,
            Looper looper,
            RecceInnerExceptionDispatcher dispatcher,
            RecceMessageQueueThreadPerfStats perfStats,
            RecceMessageQueueThreadSpec.ThreadType threadType
    ) {
        mName = name;
        mLooper = looper;
        // Every task this instance runs asynchronously is posted through this handler, so it runs
        // on the given looper.
        mHandler = new RecceMessageQueueThreadHandler(looper, dispatcher);
        mPerfStats = perfStats;
        mThreadType = threadType;
    }

    public Looper getLooper() {
        return mLooper;
    }

    public String getName() {
        return mName;
    }

    @Override
    @Keep
    public void runOnQueue(Runnable runnable) {
        // A host queue runs the task at once when already on its looper
        if (mThreadType == RecceMessageQueueThreadSpec.ThreadType.HOST) {
            if (mHandler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
            }
        } else {
            // Main and background queues post even when called from their own thread, so the task
            // runs after the current message instead of nested inside it.
            mHandler.post(runnable);
        }
    }

    @Override
    @Keep
    public <T> Future<T> callOnQueue(final Callable<T> callable) {
        // The future is returned at once and filled later, or already filled on return when a host
        // queue is called on its own looper.
        final RecceSimpleSettableFuture<T> future = new RecceSimpleSettableFuture<>();
        runOnQueue(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            future.set(callable.call());
                        } catch (Exception ex) {
                            // Only Exception is caught, so an Error thrown by the callable leaves
                            // the future unset.
                            future.setException(ex);
                        }
                    }
                });

        return future;
    }

    @Override
    @Keep
    public boolean isOnThread() {
        // True only on the looper's own thread; for a host queue that is the host handler's
        // thread.
        return mLooper.getThread() == Thread.currentThread();
    }

    @Override
    @Keep
    public void assertIsOnThread() {
    }

    @Override
    @Keep
    public void assertIsOnThread(String message) {
    }

    @Override
    @Keep
    public void quitSynchronous() {
        // A host looper belongs to the host, so it is left running.
        if (mThreadType == RecceMessageQueueThreadSpec.ThreadType.HOST) {
            return;
        }
        // Android refuses to quit the main looper and throws if asked, so main queues are skipped.
        if (mLooper == Looper.getMainLooper()) {
            return;
        }
        // Looper.quit drops any messages not yet delivered, so queued tasks may never run.
        mLooper.quit();
        // Joining the current thread would block forever, so when called from the queue's own
        // thread the looper simply stops once the current task returns.
        if (mLooper.getThread() != Thread.currentThread()) {
            try {
                mLooper.getThread().join();
            } catch (InterruptedException ex) {
                throw new RuntimeException("Got interrupted waiting to join thread " + mName);
            }
        }
    }

    @Override
    @Keep
    public RecceMessageQueueThreadPerfStats getPerfStats() {
        return mPerfStats;
    }

    @Override
    @Keep
    public void resetPerfStats() {
        // Main and host queues have no stats, so there is nothing to reset.
        if (mPerfStats == null) {
            return;
        }
        // This is for resetting the 'baseline' of a perf stat
        assignToPerfStats(mPerfStats, -1, -1);
        // Both fields read -1 until the posted task runs. The times are taken on the queue's
        // thread because currentThreadTimeMillis measures only the calling thread's CPU time.
        runOnQueue(
                new Runnable() {
                    @Override
                    public void run() {
                        long wallTime = SystemClock.uptimeMillis();
                        long cpuTime = SystemClock.currentThreadTimeMillis();
                        assignToPerfStats(mPerfStats, wallTime, cpuTime);
                    }
                });
    }

    private static void assignToPerfStats(
            RecceMessageQueueThreadPerfStats perfStats, long wallTime, long cpuTime) {
        perfStats.wallTime = wallTime;
        perfStats.cpuTime = cpuTime;
    }

    public static RecceMessageQueueThreadImpl create(
            RecceMessageQueueThreadSpec spec,
            RecceInnerExceptionDispatcher dispatcher
    ) {
        // MAIN_UI and HOST reuse an existing looper and get no perf stats; NEW_BACKGROUND starts a
        // thread and waits for it.
        switch (spec.getThreadType()) {
            case MAIN_UI:
                return createForMainThread(spec.getName(), dispatcher);
            case NEW_BACKGROUND:
                return startNewBackgroundThread(spec.getName(), spec.getStackSize(), dispatcher);
            case HOST:
                return createHostThreadImpl(spec.getHostHandler(), spec.getName(), dispatcher);
            default:
                throw new RuntimeException("Unknown thread type: " + spec.getThreadType());
        }
    }

    private static RecceMessageQueueThreadImpl createHostThreadImpl(Handler hostHandler, String name, RecceInnerExceptionDispatcher dispatcher) {
        // Tasks share the host thread's message queue with the host's own messages.
        Looper looper = hostHandler.getLooper();
        return new RecceMessageQueueThreadImpl(name, looper, dispatcher, RecceMessageQueueThreadSpec.ThreadType.HOST);
    }

    private static RecceMessageQueueThreadImpl createForMainThread(String name, RecceInnerExceptionDispatcher dispatcher) {
        Looper looper = Looper.getMainLooper();
        return new RecceMessageQueueThreadImpl(name, looper, dispatcher, RecceMessageQueueThreadSpec.ThreadType.MAIN_UI);
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private static RecceMessageQueueThreadImpl startNewBackgroundThread(
            String name, long stackSize, RecceInnerExceptionDispatcher dispatcher
    ) {
        // Carries the new thread's looper and its starting stats back to the creating thread in
        // one value.
        final RecceSimpleSettableFuture dataFuture = new RecceSimpleSettableFuture<Pair<Looper, RecceMessageQueueThreadPerfStats>>();
        // The thread is named "mqt_" plus the name, so "native_modules" gives
        // "mqt_native_modules". A stackSize of zero makes Thread ignore the size.
        Thread bgThread =
                new Thread(
                        null,
                        new Runnable() {
                            @Override
                            public void run() {
                                // Must run on the new thread before myLooper() can return its
                                // looper.
                                Looper.prepare();

                                RecceMessageQueueThreadPerfStats perfStats = new RecceMessageQueueThreadPerfStats();
                                long wallTime = SystemClock.uptimeMillis();
                                long cpuTime = SystemClock.currentThreadTimeMillis();
                                assignToPerfStats(perfStats, wallTime, cpuTime);

                                // Set before loop(), because loop() only returns after the looper
                                // quits and the creator would otherwise stay blocked.
                                dataFuture.set(new Pair<>(Looper.myLooper(), perfStats));
                                Looper.loop();
                            }
                        },
                        "mqt_" + name,
                        stackSize);
        bgThread.start();

        // Blocks until the new thread has prepared its looper
        Pair<Looper, RecceMessageQueueThreadPerfStats> data =
                (Pair<Looper, RecceMessageQueueThreadPerfStats>) dataFuture.getOrThrow();
        // The NEW_BACKGROUND type is what lets quitSynchronous later stop and join this thread.
        return new RecceMessageQueueThreadImpl(name, data.first, dispatcher, data.second, RecceMessageQueueThreadSpec.ThreadType.NEW_BACKGROUND);
    }
}
