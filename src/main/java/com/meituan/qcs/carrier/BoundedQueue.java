/*
 * Holds up to capacity items between producer threads that call offer and consumer threads that
 * call poll or take. Items sit in a lock-free ConcurrentLinkedQueue, and count tracks the reserved
 * slots: offer reserves a slot with a compare-and-set on count before it adds, and poll and take
 * decrement count after they remove an item. The lock and the notEmpty condition are used only
 * when a consumer finds the queue empty. That consumer sets waiting to true and sleeps, and the
 * next offer that sees waiting flips it back and signals. The callback is initialised in the
 * constructor, screens each offered item, and is released by clear.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * bounded queue with blocking take and timed poll
 */
public final class BoundedQueue<T> {
    /**
     * Read at the start of each method and handed to PatchProxy, which decides whether the method
     * body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9200848887674609075L);
    }

    /**
     * maximum capacity for queue
     */
    public int capacity;

    /**
     * queued items
     */
    public volatile ConcurrentLinkedQueue<T> items;
    /**
     * A consumer sets this just before it sleeps on notEmpty. Offer clears it with a
     * compare-and-set, so only the producer that observes it takes the lock and signals, and
     * offers with no sleeper never touch the lock.
     */
    public AtomicBoolean waiting;

    /**
     * queue's condition lock
     */
    public Condition notEmpty;

    /**
     * queue's current elements counter
     */
    public AtomicInteger count;

    /**
     * reentrant lock for condition
     */
    public ReentrantLock lock;

    /**
     * Never null after construction, because a pass-through callback is used when none is given.
     */
    public QueueCallback<T> callback;

    public BoundedQueue(int capacity, @Nullable QueueCallback<T> callback) {

        Object[] objects = new Object[]{capacity, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this constructor, accessDispatch handles the call
        // and returns early, so none of the fields below are assigned.
        if (PatchProxy.isSupport(objects, this, redirect, false, "6d3b9bf95f5709c404be776de4f72159",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "6d3b9bf95f5709c404be776de4f72159");
            return;
        }
        waiting = new AtomicBoolean(false);

        count = new AtomicInteger();

        this.capacity = capacity;

        items = new ConcurrentLinkedQueue<>();

        // The lock is non-fair and guards only the await and signal hand-off on notEmpty, not
        // access to items.
        lock = new ReentrantLock(false);

        this.notEmpty = lock.newCondition();

        // The identity callback never returns null from transform, so with no callback given,
        // offer fails only when the queue is full.
        this.callback = callback != null ? callback : new QueueCallback<T>() {
            @Override
            public final T transform(T item) {
                return item;
            }

            @Override
            public final void init() {
            }

            @Override
            public final void release() {
            }
        };

        // init runs once per instance after every field is set, and clear calls release as its
        // counterpart.
        this.callback.init();
    }

    private BoundedQueue(int capacity) {
        // Delegates with a null callback, so this queue gets the identity callback.
        this(capacity, null);
        Object[] objects = new Object[]{capacity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "90b9d57a22814755f44560bddf439844",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "90b9d57a22814755f44560bddf439844");
            return;
        }
    }

    private int size() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "f99509b65eacd198b727bfeea3f763e8",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "f99509b65eacd198b727bfeea3f763e8"));
        }
        // count is kept apart from items and moves just before or after them, so it can briefly
        // differ from them while an offer or poll is between its two steps.
        return count.get();
    }

    /**
     * offer the object with callback transform
     * @param event raw object
     * @return whether the capacity fit & the value fit callback's predicate
     */
    public final boolean offer(@NonNull T event) {
        Object[] objects = new Object[]{event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "2aa1c9887d11b6dc55c374a002b07dd3",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "2aa1c9887d11b6dc55c374a002b07dd3"));
        }
        // Reserve a slot before touching items: read count, refuse at capacity, then retry the
        // compare-and-set until it wins or the queue is full. Example with capacity 2 and count 1:
        // two producers both read 1, one moves it to 2, and the other's compareAndSet fails,
        // rereads 2 and returns false.
        int c = count.get();
        // transform acts only as a filter here: a null result rejects the event, and the original
        // event, not the transformed value, is what gets queued.
        if (c >= capacity || callback.transform(event) == null) return false;
        while (!count.compareAndSet(c, c + 1)) {
            c = count.get();
            if (c >= capacity) return false;
        }

        // The add comes after the reservation, so for a moment count can be one higher than the
        // number of items actually held.
        items.offer(event);

        // 当 waiting 等于 true 时，会将其置为 false，
        // 表明当前有阻塞等待新数据到来，此时新数据到达，需要将其 signal 唤醒阻塞线程
        if (waiting.compareAndSet(true, false)){
            // 当前队列有阻塞线程
            final ReentrantLock lock = this.lock;
            lock.lock();
            notEmpty.signal();
            // hasWaiters must be called while holding the lock. Waiting stays true if other
            // consumers are still parked on notEmpty, so the next offer signals one of them as
            // well.
            waiting.set(lock.hasWaiters(notEmpty));
            lock.unlock();
        }

        return true;
    }

    /**
     * take from the queue, blocking while it is empty.
     *
     * @return T value
     * @throws InterruptedException maybe occur :)
     */
    @Nullable
    private T take() throws InterruptedException {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "6a94811c88ea0e66d285c12b2267136a",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "6a94811c88ea0e66d285c12b2267136a");
        }
        final ReentrantLock lock = this.lock;
        AtomicInteger count = this.count;
        // Emptiness is checked once. After waking, the method polls a single time, so it returns
        // null if items is empty again by then.
        if (items.isEmpty()) {
            lock.lock();
            // waiting is set under the lock and before await. An offer that sees it must then
            // block on lock() until await releases the lock, so its signal cannot arrive before
            // this thread is waiting.
            waiting.set(true);
            notEmpty.await();
            lock.unlock();
        }
        T item = items.poll();
        if (item != null) {
            // count drops only when an item was really removed, which keeps it in step with
            // successful offers.
            count.decrementAndGet();
        }
        return item;
    }

    /**
     * poll from the queue; if it is empty, wait up to the timeout.
     *
     * @param timeout the interval value
     * @param unit    timeUnit object
     * @return T value
     * @throws InterruptedException maybe occur :)
     */
    @Nullable
    public final T poll(long timeout, TimeUnit unit)
            throws InterruptedException {
        Object[] objects = new Object[]{timeout, unit};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "42415e5ce99d64ac14c30b42fcfbc3b8",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "42415e5ce99d64ac14c30b42fcfbc3b8");
        }
        final ReentrantLock lock = this.lock;
        AtomicInteger count = this.count;
        if (items.isEmpty()) {
            lock.lock();
            boolean success;
            try {
                waiting.set(true);
                // items is rechecked under the lock because an offer may have landed between the
                // first isEmpty and lock(), and in that case waiting is skipped. await returns
                // false when the timeout passes without a signal, and poll then returns null.
                success = !items.isEmpty() || notEmpty.await(timeout, unit);
            } finally {
                // Unlocking in finally releases the lock even when await throws
                // InterruptedException.
                lock.unlock();
            }

            if (!success) {
                return null;
            }
        }
        // Even after a signal, this poll can return null if another consumer removed the item
        // first.
        T item = items.poll();
        if (item != null) {
            count.decrementAndGet();
        }
        return item;
    }

    /**
     * clear the queue's cached items while release.
     */
    private void clear() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "524a5c6ad624fb5d8050c8a3ceecd79a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "524a5c6ad624fb5d8050c8a3ceecd79a");
            return;
        }
        // Empties items and resets count to 0, so the full capacity is available again, then calls
        // release.
        items.clear();
        count.getAndSet(0);

        callback.release();
    }

    /**
     * transform defaults to filter, and filter defaults to identity. An implementation can
     * override filter alone to drop items by returning null, or override transform to change them.
     * init and release have no default and must be implemented.
     */
    interface QueueCallback<K> {
        @Nullable
        default K transform(K k) {
            return filter(k);
        }

        @Nullable
        default K filter(K k) {
            return k;
        }

        void init();

        void release();
    }
}
