package com.huawei.hmf.tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helpers for creating, combining and awaiting {@link k} tasks.
 */
public final class n {
    /**
     * Factory used to run callables as tasks.
     */
    private static com.huawei.hmf.tasks.a.j a = new com.huawei.hmf.tasks.a.j();

    /**
     * Combines the given tasks into one task.
     *
     * @param tasks the tasks to combine
     * @return the combined task
     */
    private static k<Void> a(k<?>... tasks) {
        // Arrays.asList wraps the varargs array without copying it.
        return com.huawei.hmf.tasks.a.j.c(Arrays.asList(tasks));
    }

    /**
     * Combines the given tasks into one task.
     *
     * @param tasks the tasks to combine
     * @return the combined task
     */
    private static k<Void> a(Collection<? extends k<?>> tasks) {
        return com.huawei.hmf.tasks.a.j.c(tasks);
    }

    /**
     * Returns the result of the provided task, blocking until the task completes.
     * Must not be called on the UI thread.
     *
     * @param task for await result
     * @return result of the task
     * @throws ExecutionException   if the Task failed
     * @throws InterruptedException if the current thread was interrupted while waiting
     */
    public static <TResult> TResult a(k<TResult> task)
            throws ExecutionException, InterruptedException {
        com.huawei.hmf.tasks.a.j.a("await must not be called on the UI thread");
        // A task that has already completed is read at once, without registering listeners.
        if (task.a()) {
            return com.huawei.hmf.tasks.a.j.a(task);
        }
        com.huawei.hmf.tasks.a.j.a listener = new com.huawei.hmf.tasks.a.j.a<>();
        // The same object is added as both the success and the failure listener, so the wait ends
        // on either outcome.
        task.a((i) listener).a((h) listener);
        listener.a.await();
        return com.huawei.hmf.tasks.a.j.a(task);
    }

    /**
     * Returns the result of the provided task, blocking if the task is not yet
     * complete, but returning prematurely if the specified timeout expires.
     *
     * @param task for await result
     * @return result of the task
     * @throws ExecutionException   if the task failed
     * @throws InterruptedException if the current thread was interrupted while waiting
     * @throws TimeoutException     if did not complete before timing out
     */
    private static <TResult> TResult a(k<TResult> task, long timeout, TimeUnit timeUnit)
            throws ExecutionException, InterruptedException, TimeoutException {
        com.huawei.hmf.tasks.a.j.a("await must not be called on the UI thread");
        // A task that has already completed skips the wait, so the timeout is not used.
        if (!task.a()) {
            com.huawei.hmf.tasks.a.j.a awaitListener = new com.huawei.hmf.tasks.a.j.a<>();
            task.a((i) awaitListener).a((h) awaitListener);
            // A false return means the time ran out before either listener fired. A task that
            // completes in time falls through to read its result.
            if (!awaitListener.a.await(timeout, timeUnit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        return com.huawei.hmf.tasks.a.j.a(task);
    }

    /**
     * Combines the given tasks into a task holding the list of tasks.
     *
     * @param tasks for composing
     * @return a continuation task
     */
    private static k<List<k<?>>> b(k<?>... tasks) {
        return com.huawei.hmf.tasks.a.j.a(Arrays.asList(tasks));
    }

    /**
     * Combines the given tasks into a task holding the list of tasks.
     *
     * @param tasks for composing
     * @return a continuation task
     */
    private static k<List<k<?>>> b(Collection<? extends k<?>> tasks) {
        return com.huawei.hmf.tasks.a.j.a(tasks);
    }

    /**
     * Combines the given tasks into a task holding the list of results.
     *
     * @param tasks for composing
     * @return a continuation task
     */
    private static <TResult> k<List<TResult>> c(k<?>... tasks) {
        return com.huawei.hmf.tasks.a.j.b(Arrays.asList(tasks));
    }

    /**
     * Combines the given tasks into a task holding the list of results.
     *
     * @param tasks for composing
     * @return a continuation task
     */
    private static <TResult> k<List<TResult>> c(
            Collection<? extends k<TResult>> tasks) {
        return com.huawei.hmf.tasks.a.j.b(tasks);
    }

    /**
     * Runs the callable through the task factory on the executor from {@link m#c()}.
     *
     * @param callable the callable to submit
     * @return a task representing the callable
     */
    public static <TResult> k<TResult> a(Callable<TResult> callable) {
        return a.a(m.c(), callable);
    }

    /**
     * Runs the callable through the task factory on the executor from {@link m#a()}.
     *
     * @param callable the callable to submit
     * @return a task representing the callable
     */
    private static <TResult> k<TResult> b(final Callable<TResult> callable) {
        return a.a(m.a(), callable);
    }

    /**
     * Runs the callable through the task factory on the provided executor.
     *
     * @param callable the callable to submit
     * @return a task representing the callable
     */
    private static <TResult> k<TResult> a(Executor executor, final Callable<TResult> callable) {
        return a.a(executor, callable);
    }

    /**
     * Returns a task that has the given value as its result.
     *
     * @param result successful you want
     * @return a {@link k} instance
     */
    private static <TResult> k<TResult> a(TResult result) {
        return com.huawei.hmf.tasks.a.j.a(result);
    }

    /**
     * Returns a failed task that has the given exception.
     *
     * @param exception you want
     * @return a {@link k} instance
     */
    private static <TResult> k<TResult> a(Exception exception) {
        // The source is failed before its task is returned, so the caller never sees the task
        // pending.
        l<TResult> taskCompletionSource = new l<>();
        taskCompletionSource.a(exception);
        return taskCompletionSource.a();
    }

    /**
     * Returns a cancelled task.
     *
     * @return a task which has been cancelled
     */
    private static <TResult> k<TResult> a() {
        // The task is new, so f() always succeeds here and the returned task is already cancelled.
        com.huawei.hmf.tasks.a.i<TResult> completableTask = new com.huawei.hmf.tasks.a.i<>();
        completableTask.f();
        return completableTask;
    }
}
