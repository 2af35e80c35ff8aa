/*
 * Unbounded FIFO store for one report stream. Producers offer elements, and getAllData hands all
 * of them to a reader at once, emptying the queue. The limit inherited from AbstractCache never
 * caps the queue; going past it only calls limitNotify, which forwards to the listener given to
 * the constructor.
 */
package com.meituan.android.common.performance.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BlockingQueueCache<E> extends AbstractCache<E> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A LinkedBlockingQueue created without a capacity, so offer only fails once Integer.MAX_VALUE
     * elements are queued. Null elements are rejected with NullPointerException.
     */
    private BlockingQueue<E> mDataQueue;

    public BlockingQueueCache(ILimitNotify limitNotify) {
        super(limitNotify);
        if (PatchProxy.isSupport(new Object[]{limitNotify}, this, changeQuickRedirect, false, "ac32aad6b7477eb8b57e0c3200fa6acf", 4611686018427387904L, new Class[]{ILimitNotify.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{limitNotify}, this, changeQuickRedirect, false, "ac32aad6b7477eb8b57e0c3200fa6acf", new Class[]{ILimitNotify.class}, Void.TYPE);
            return;
        }
        // When the constructor's patch path is dispatched instead, this queue is never created.
        this.mDataQueue = new LinkedBlockingQueue<>();
    }

    @Override // com.meituan.android.common.performance.cache.AbstractCache, com.meituan.android.common.performance.cache.ICache
    public boolean addData(E element) {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "9944fd574b85245f50a3435095dab522", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "9944fd574b85245f50a3435095dab522", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // offer never blocks here. A null element throws NullPointerException instead of returning
        // false.
        boolean isAdd = this.mDataQueue.offer(element);
        // This fires on every successful add while the size is above the limit, and the element is
        // kept either way. With a limit of 3, the 4th, 5th and each later add call limitNotify
        // until the queue is drained.
        if (isAdd && this.mDataQueue.size() > this.mLimitSize && this.mLimitSize > 0) {
            limitNotify();
        }
        return isAdd;
    }

    @Override // com.meituan.android.common.performance.cache.AbstractCache, com.meituan.android.common.performance.cache.ICache
    public void getAllData(Collection<? super E> collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "c6430b5e2241d018a8bea5fc59b3b182", 4611686018427387904L, new Class[]{Collection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "c6430b5e2241d018a8bea5fc59b3b182", new Class[]{Collection.class}, Void.TYPE);
            return;
        }
        // drainTo moves every queued element into the collection and removes it from the queue, so
        // a second call straight afterwards adds nothing.
        this.mDataQueue.drainTo(collection);
    }

    @Override // com.meituan.android.common.performance.cache.AbstractCache, com.meituan.android.common.performance.cache.ICache
    public int size() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "325025a934db63156ef52237972b2591", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "325025a934db63156ef52237972b2591", new Class[0], Integer.TYPE)).intValue() : this.mDataQueue.size();
    }

    @Override // com.meituan.android.common.performance.cache.AbstractCache, com.meituan.android.common.performance.cache.ICache
    public void removeData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acec2a12ee90368aca0d5453e929ae9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acec2a12ee90368aca0d5453e929ae9a", new Class[0], Void.TYPE);
            return;
        }
        // Queued elements are discarded without being reported.
        this.mDataQueue.clear();
    }
}
