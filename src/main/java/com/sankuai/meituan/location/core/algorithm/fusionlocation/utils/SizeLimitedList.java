/*
 * Keeps a bounded, thread-safe window of the most recent elements. add appends at the tail and
 * then evicts from the head until the size is within maxSize, so the oldest entries drop out
 * first. Every public method is synchronized on the instance, so adds, removals and reads never
 * interleave, and getList hands out a copy that callers can iterate without holding the lock.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.util.LinkedList;
import java.util.List;

public class SizeLimitedList<E> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int maxSize;
    /**
     * A LinkedList removes index 0 without shifting the remaining elements, and the eviction loop
     * in add does that repeatedly.
     */
    public final List<E> backingList;

    static {
        Paladin.record(-2959283426604270997L);
    }

    public SizeLimitedList(int maxSize) {
        this.maxSize = maxSize;
        this.backingList = new LinkedList<>();
    }

    public synchronized E get(int index) {
        return backingList.get(index);
    }

    public synchronized void add(E e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, accessDispatch runs instead and
        // the normal body is skipped; the same guard opens the other methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d9f15e8ca08184a51dc4c6fb7ec5328", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d9f15e8ca08184a51dc4c6fb7ec5328");
            return;
        }
        backingList.add(e);
        try {
            // Example: maxSize 3 holding [a, b, c]; adding d makes four, one pass removes a and
            // leaves [b, c, d]. With maxSize 0 each added element is evicted at once. A failure
            // here is reported through LocateLog and swallowed, so add does not throw from
            // eviction.
            while (backingList.size() > maxSize) {
                backingList.remove(0);
            }
        } catch (Throwable e2) {
            LocateLog.reportException(this.getClass().getName(), e2);
        }
    }

    public synchronized int size() {
        return this.backingList.size();
    }

    public synchronized boolean contains(E e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47e5565b5cc721272e1cc6a40ac05e68", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47e5565b5cc721272e1cc6a40ac05e68")).booleanValue() : this.backingList.contains(e);
    }

    public synchronized void remove(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b0a676b9408ce42c22b4604688bd0aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b0a676b9408ce42c22b4604688bd0aa");
            return;
        }
        // Only the upper bound is checked, so an index at or past the size is ignored instead of
        // throwing.
        if (i < this.backingList.size()) {
            this.backingList.remove(i);
        }
    }

    public synchronized void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f95dc442b0ca7f023deda561b66ed5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f95dc442b0ca7f023deda561b66ed5c");
            return;
        }
        this.backingList.clear();
    }

    public synchronized LinkedList<E> getList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e88007400cf0daf8c138880e6bc8cfc", 4611686018427387904L)) {
            return (LinkedList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e88007400cf0daf8c138880e6bc8cfc");
        }
        // A new list is built, so later adds or evictions do not change what the caller holds.
        return new LinkedList<>(this.backingList);
    }
}
