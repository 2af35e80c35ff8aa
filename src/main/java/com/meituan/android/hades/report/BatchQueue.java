/*
 * Bounded queue of event batches shared by many producers, whose consumers block briefly when it
 * is empty. offerBatch adds non-empty lists, drops them once the separately tracked size reaches
 * capacity, and signals a consumer that has flagged itself as waiting. pollBatch, drainBatches and
 * drainAll each wait on the lock for at most one second when the queue is empty, and return null
 * if nothing arrives. The waiting flag and the size counter are shared by both sides: removals
 * decrement size and clear resets it.
 */
package com.meituan.android.hades.report;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A thread-safe queue of batches. Producers keep offering batches (dropped once the capacity is
 * reached), and consumers wait up to one second for a new batch when the queue is empty.
 */
public final class BatchQueue<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final static int DEFAULT_CAPACITY = 1000;

    public final static int DEFAULT_DRAIN_SIZE = 1;

    /**
     * A consumer sets this just before awaiting notEmpty, and a producer signals only if it wins
     * the flip back to false.
     */
    public final AtomicBoolean waiting = new AtomicBoolean(false);

    // size is tracked separately from the queue
    public final AtomicInteger size = new AtomicInteger();

    // the limit of the current queue (each item in which is a List of {@link T})
    public final int capacity;

    // the main queue, thread-safe
    public final ConcurrentLinkedQueue<List<T>> queue;

    // guards waiting on and signalling notEmpty
    public final ReentrantLock lock;

    public final Condition notEmpty;

    static {
        Paladin.record(-6733625942889284210L);
    }

    private BatchQueue(int capacity) {
        this.capacity = capacity;
        this.queue = new ConcurrentLinkedQueue<>();
        // Non-fair lock; notEmpty is bound to it, so both await and signal must hold it.
        this.lock = new ReentrantLock(false);
        this.notEmpty = lock.newCondition();
    }

    public BatchQueue() {
        this(DEFAULT_CAPACITY);
    }

    private void offerBatch(List<T> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        // Capacity counts batches, not events: with the default 1000, the 1001st list is dropped
        // whatever its length.
        if (size.get() >= capacity) {
            return;
        }
        if (queue.offer(events)) {
            size.incrementAndGet();
        }
        // compareAndSet clears the flag, so only one producer signals for each waiting episode.
        if (waiting.compareAndSet(true, false)) {
            lock.lock();
            notEmpty.signal();
            lock.unlock();
        }
    }

    @Nullable
    private List<T> pollBatch() throws InterruptedException {
        final ReentrantLock takeLock = lock;
        final AtomicInteger count = this.size;
        // The lock is held only around the wait; the poll itself relies on the concurrent queue.
        if (queue.isEmpty()) {
            takeLock.lock();
            waiting.set(true);
            boolean ret = notEmpty.await(1, TimeUnit.SECONDS);
            takeLock.unlock();
            // A timeout returns null. After a signal the queue is polled, which can still give
            // null if another consumer took the batch first.
            if (!ret) {
                return null;
            }
        }
        List<T> events = queue.poll();
        if (events != null) {
            count.decrementAndGet();
        }
        return events;
    }

    @Nullable
    private List<List<T>> drainBatches(int batchSize) throws InterruptedException {
        List<List<T>> results = new ArrayList<>();
        final ReentrantLock takeLock = lock;
        final AtomicInteger count = this.size;
        takeLock.lock();
        try {
            if (queue.isEmpty()) {
                waiting.set(true);
                // Null is returned here only when the wait timed out and the queue is still empty;
                // a batch that arrives late without a signal falls through to polling.
                if (!notEmpty.await(1, TimeUnit.SECONDS) && queue.isEmpty()) {
                    return null;
                }
            }
            // Takes at most batchSize lists. For example, batchSize 3 with 5 queued returns 3 and
            // leaves 2, and size drops once per list.
            for (int i = 0; i < batchSize; i++) {
                List<T> ev = queue.poll();
                if (ev == null) {
                    break;
                }
                count.decrementAndGet();
                results.add(ev);
            }
        } finally {
            // Cleared in finally, so a consumer that timed out or was interrupted does not leave
            // producers signalling nobody.
            waiting.set(false);
            takeLock.unlock();
        }
        if (results.isEmpty()) {
            return null;
        }
        return results;
    }

    @Nullable
    public final List<List<T>> drainAll() throws InterruptedException {
        List<List<T>> results = new ArrayList<>();
        final ReentrantLock takeLock = lock;
        final AtomicInteger count = this.size;
        takeLock.lock();
        try {
            if (queue.isEmpty()) {
                waiting.set(true);
                if (!notEmpty.await(1, TimeUnit.SECONDS) && queue.isEmpty()) {
                    return null;
                }
            }
            // Polls until empty, and can also pick up batches offered during the loop, since
            // producers do not take the lock to offer.
            while (true) {
                List<T> ev = queue.poll();
                if (ev == null) {
                    break;
                }
                count.decrementAndGet();
                results.add(ev);
            }
        } finally {
            waiting.set(false);
            takeLock.unlock();
        }
        // A signal followed by an empty queue also yields null, so callers cannot tell a timeout
        // from nothing to drain.
        if (results.isEmpty()) {
            return null;
        }
        return results;
    }

    /**
     * Resets the counter after emptying the queue, so the capacity check starts again from zero.
     */
    private void clear() {
        queue.clear();
        size.getAndSet(0);
    }

}
