/*
 * A LinkedList capped at limit elements: add and addAll append, then remove from the head until
 * size is within limit, so the newest elements stay.
 */
package com.meituan.android.common.locate.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 有size 限制的队列，超出时丢弃最早的元素
 */
public class LimitedQueue<E> extends LinkedList<E> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1792183258939901970L);
    }

    public final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E o) {
        // Nulls are rejected with false and never stored.
        if (o == null) {
            return false;
        }
        super.add(o);
        // Example: with limit 3 holding a,b,c, adding d makes four elements, so a is removed.
        while (size() > limit) {
            super.remove();
        }
        return true;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        Object[] objArr = {c};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55b71f2b24624526e168475f333a9b94", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55b71f2b24624526e168475f333a9b94")).booleanValue();
        }
        // Unlike add, nulls inside c are kept, and true is returned even when c is empty.
        if (!c.isEmpty()) {
            super.addAll(c);
        }
        while (size() > limit) {
            super.remove();
        }
        return true;
    }


}
