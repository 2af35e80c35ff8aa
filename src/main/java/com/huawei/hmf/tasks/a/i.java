package com.huawei.hmf.tasks.a;

import android.app.Activity;

import com.huawei.hmf.tasks.k;
import com.huawei.hmf.tasks.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This implementation of {@link k} is completed by calling {@link #a(Object)} or
 * {@link #a(Exception)}, or cancelled by calling {@link #f()}.
 *
 * @param <TResult> The task result type
 */
public final class i<TResult> extends k<TResult> {
    /**
     * Lock that protects completion state and the listeners.
     */
    private final Object a = new Object();
    /**
     * The listeners to notify when the task is complete.
     */
    private List<com.huawei.hmf.tasks.e<TResult>> f = new ArrayList<>();
    /**
     * The final result of this Task if successful.
     */
    private TResult d;
    /**
     * The final exception of this Task if it failed.
     */
    private Exception e;
    /**
     * Whether this Task has been completed by a result, an exception or cancellation.
     */
    private boolean b;

    /**
     * Cancellable flag for a task.
     */
    private volatile boolean c;

    @Override
    public final boolean b() {
        synchronized (a) {
            // Success requires completion without cancellation and without an exception, so a
            // cancelled task reports false.
            return b && !c && e == null;
        }
    }

    @Override
    public final boolean c() {
        // This is read without the lock. The flag is volatile, so the latest cancellation is seen.
        return c;
    }

    @Override
    public final boolean a() {
        synchronized (a) {
            return b;
        }
    }

    @Override
    public final TResult d() {
        synchronized (a) {
            // A failure is rethrown wrapped. A cancelled task has neither a value nor an
            // exception, so it yields null.
            if (e != null) {
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    @Override
    public final <E extends Throwable> TResult a(Class<E> throwableClass) throws E {
        synchronized (a) {
            // The caller's exception type is thrown unwrapped. isInstance is false for null, so a
            // task with no exception falls through.
            if (throwableClass != null && throwableClass.isInstance(e)) {
                throw throwableClass.cast(e);
            }
            if (e != null) {
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    @Override
    public final Exception e() {
        synchronized (a) {
            return e;
        }
    }

    @Override
    public final k<TResult> a(com.huawei.hmf.tasks.i<TResult> listener) {
        return a(m.b(), listener);
    }

    @Override
    public final k<TResult> a(Executor executor, com.huawei.hmf.tasks.i<TResult> listener) {
        return a(new h(executor, listener));
    }

    @Override
    public final k<TResult> a(Activity activity, com.huawei.hmf.tasks.i<TResult> listener) {
        h call = new h<>(m.b(), listener);
        g.a(activity, call);
        return a(call);
    }

    @Override
    public final <TContinuationResult> k<TContinuationResult> b(
            com.huawei.hmf.tasks.d<TResult, TContinuationResult> continuation) {
        Executor executor = m.b();
        i<TContinuationResult> task = new i<>();
        // When this task is cancelled, the returned task is cancelled without calling the
        // continuation.
        a(executor, new i$5(this, task, continuation));
        return task;
    }

    @Override
    public final <TContinuationResult> k<TContinuationResult> a(com.huawei.hmf.tasks.j<TResult,
            TContinuationResult> continuation) {
        Executor executor = m.b();
        i<TContinuationResult> task = new i<>();
        // Three listeners split the outcome. Success runs the continuation on the given executor,
        // and failure and cancellation are passed straight to the new task.
        a(executor, new i$1(this, continuation, task));
        a(new i$2(this, task));
        a(m.b(), new i$3(this, task));
        return task;
    }

    @Override
    public final <TContinuationResult> k<TContinuationResult> a(
            com.huawei.hmf.tasks.d<TResult, k<TContinuationResult>> continuation) {
        Executor executor = m.b();
        i<TContinuationResult> task = new i<>();
        // The continuation receives this task whatever its outcome, including cancellation.
        a(executor, new i$4(this, continuation, task));
        return task;
    }

    @Override
    public final <TContinuationResult> k<TContinuationResult> b(Executor executor,
            com.huawei.hmf.tasks.d<TResult, TContinuationResult> continuation) {
        i<TContinuationResult> task = new i<>();
        a(executor, new i$5(this, task, continuation));
        return task;
    }

    @Override
    public final <TContinuationResult> k<TContinuationResult> a(Executor executor,
            com.huawei.hmf.tasks.j<TResult, TContinuationResult> continuation) {
        i<TContinuationResult> task = new i<>();
        a(executor, new i$1(this, continuation, task));
        a(new i$2(this, task));
        a(m.b(), new i$3(this, task));
        return task;
    }

    @Override
    public final <TContinuationResult> k<TContinuationResult> a(Executor executor,
            com.huawei.hmf.tasks.d<TResult, k<TContinuationResult>> continuation) {
        i<TContinuationResult> task = new i<>();
        a(executor, new i$4(this, continuation, task));
        return task;
    }

    @Override
    public final k<TResult> a(com.huawei.hmf.tasks.f listener) {
        return a(m.b(), listener);
    }

    @Override
    public final k<TResult> a(Executor executor, com.huawei.hmf.tasks.f listener) {
        return a(new b(executor, listener));
    }

    @Override
    public final k<TResult> a(Activity activity, com.huawei.hmf.tasks.f listener) {
        b<TResult> call = new b<>(m.b(), listener);
        g.a(activity, call);
        return a(call);
    }

    @Override
    public final k<TResult> a(com.huawei.hmf.tasks.g<TResult> listener) {
        return a(m.b(), listener);
    }

    @Override
    public final k<TResult> a(Executor executor, com.huawei.hmf.tasks.g<TResult> listener) {
        return a(new d(executor, listener));
    }

    @Override
    public final k<TResult> a(Activity activity, com.huawei.hmf.tasks.g<TResult> listener) {
        d call = new d<>(m.b(), listener);
        g.a(activity, call);
        return a(call);
    }

    @Override
    public final k<TResult> a(com.huawei.hmf.tasks.h listener) {
        return a(m.b(), listener);
    }

    @Override
    public final k<TResult> a(Executor executor, com.huawei.hmf.tasks.h listener) {
        return a(new f(executor, listener));
    }

    @Override
    public final k<TResult> a(Activity activity, com.huawei.hmf.tasks.h listener) {
        f<TResult> call = new f<>(m.b(), listener);
        g.a(activity, call);
        return a(call);
    }

    /**
     * Sets the result for this Task. If the Task has already been completed (cancellation counts),
     * then this does nothing.
     *
     * @param result the result for the Task
     */
    public final void a(TResult result) {
        synchronized (a) {
            // The first completion wins. Later results, failures and cancellations are dropped.
            if (b) {
                return;
            }
            // The flag is set before notifying, so woken threads and listeners see the task as
            // complete.
            b = true;
            d = result;
            a.notifyAll();
            g();
        }
    }

    /**
     * Sets an exception for this Task. If the Task has already been completed (cancellation counts),
     * then this does nothing.
     *
     * @param exception the exception for the Task
     */
    public final void a(Exception exception) {
        synchronized (a) {
            if (b) {
                return;
            }
            b = true;
            e = exception;
            a.notifyAll();
            g();
        }
    }

    /**
     * If the Task has already been completed (e.g. success, error, cancellation), then this returns
     * false. Otherwise this Task is marked as cancelled, waiters and listeners are notified, and
     * true is returned.
     */
    public final boolean f() {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            // Cancellation sets both flags. b alone marks completion, and c tells cancellation
            // apart from a result.
            c = true;
            a.notifyAll();
            g();
            return true;
        }
    }

    /**
     * Adds a listener to this Task. If this Task is already completed, this listener will still be
     * invoked.
     *
     * @param listener add a listener to this task
     * @return this Task itself
     */
    private k<TResult> a(com.huawei.hmf.tasks.e<TResult> listener) {
        boolean isComplete;
        synchronized (a) {
            // The check and the add share the lock with g(), so every listener is either in the
            // list when g() runs or sees the task complete. It is called exactly once.
            isComplete = a();
            if (!isComplete) {
                f.add(listener);
            }
        }
        // For a task that was already complete, the listener is invoked outside the lock.
        if (isComplete) {
            listener.a(this);
        }
        return this;
    }

    private void g() {
        synchronized (a) {
            // This runs while holding the lock, so a listener being added concurrently waits and
            // then takes the already-complete path. That is why the list can be released
            // afterwards.
            for (com.huawei.hmf.tasks.e<TResult> listener : f) {
                try {
                    listener.a(this);
                } catch (RuntimeException exception) {
                    // Checked exceptions from a listener are wrapped. Either kind leaves g() and
                    // the call that completed the task.
                    throw exception;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }

            // release the references to the listeners
            f = null;
        }
    }
}
