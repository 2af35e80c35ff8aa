/*
 * Caches reusable TurboNode objects grouped by viewType, holding at most poolSize nodes per type
 * and never synchronizing access. release files a node under its viewType, creating that type's
 * list on first use, and acquire returns a cached node of the given type or null. Both methods
 * first let PatchProxy take the call when it reports support.
 */
package com.meituan.android.mrn.component.list.turbo;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

/**
 * 线程不安全的node缓存池
 */
public final class TurboNodePool {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3025197555846933179L);
    }

    /**
     * Each list is first-in first-out, since release appends at the tail and acquire takes from
     * the head.
     */
    public final SparseArray<LinkedList<TurboNode>> pools = new SparseArray<>();
    public final int poolSize;

    public TurboNodePool(int poolSize) {
        this.poolSize = poolSize;
    }

    private TurboNode acquire(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9b6052972381578fd9b99287558759f", 4611686018427387904L)) {
            return (TurboNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9b6052972381578fd9b99287558759f");
        }
        LinkedList<TurboNode> pool = pools.get(type);
        // A type never released and a drained list both give null.
        if (pool == null || pool.size() == 0) {
            return null;
        }
        return pool.pollFirst();
    }

    private void release(TurboNode node) {
        Object[] objArr = {node};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55108f1e45e50162e78cb11ebe83d8d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55108f1e45e50162e78cb11ebe83d8d5");
            return;
        }
        int type = node.viewType;
        LinkedList<TurboNode> pool = pools.get(type);
        if (pool == null) {
            pool = new LinkedList<>();
            pools.put(type, pool);
        }
        // With poolSize 2, releasing nodes A, B and C of one type keeps A and B and drops C, and
        // acquire then returns A.
        if (pool.size() < poolSize) {
            pool.addLast(node);
        }
    }

}
