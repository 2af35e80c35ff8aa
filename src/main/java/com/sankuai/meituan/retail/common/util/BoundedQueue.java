/*
 * Keeps only the most recent elements, up to a fixed capacity, and drops the oldest first. add
 * appends at the tail of a linked list, polling the head first when the list is already full, so
 * the elements run from oldest to newest. toList copies them by index into a new ArrayList. Each
 * method guarded by PatchProxy first asks whether a replacement is registered on
 * changeQuickRedirect; if one is, it dispatches there and skips its own body. No synchronization
 * is done on the shared list.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 有穷列表
 *
 * @param <E> 元素类型
 */
public final class BoundedQueue<E> {
    static {
        Paladin.record(1358510323035044124L);
    }

    /**
     * Static hook passed to every PatchProxy call in this class; it decides whether a method runs
     * its own body or a registered replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 数据链表
     */
    public LinkedList<E> items;

    /**
     * 队列容量
     */
    public int capacity;

    public BoundedQueue(int capacity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(capacity)}, this, changeQuickRedirect, false, "26cf62e0dca9a3caf4ae727a5cd45bf3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(capacity)}, this, changeQuickRedirect, false, "26cf62e0dca9a3caf4ae727a5cd45bf3");
        } else {
            items = new LinkedList<>();
            this.capacity = capacity;
        }
    }

    public void add(E lastestEvent) {
        if (PatchProxy.isSupport(new Object[]{lastestEvent}, this, changeQuickRedirect, false, "e0feaa2f383f0287f968f9e70ec2cb69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{lastestEvent}, this, changeQuickRedirect, false, "e0feaa2f383f0287f968f9e70ec2cb69");
            return;
        }
        // Evicting before offering keeps the size at or below a positive capacity: with capacity 3
        // holding [a, b, c], adding d polls a and leaves [b, c, d]. With capacity 0 or below, the
        // head is polled if there is one and the new item is still added, so one element remains.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(lastestEvent);
    }

    private E get(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8c67900cf56beb5c5020bc27ea549283", 4611686018427387904L)) {
            return (E) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8c67900cf56beb5c5020bc27ea549283");
        }
        return items.get(position);
    }

    private E getLast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6afa3ce3b6eb6cee9c00a0dbfbba00e0", 4611686018427387904L)) {
            return (E) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6afa3ce3b6eb6cee9c00a0dbfbba00e0");
        }
        return items.getLast();
    }

    private E getFirst() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3650ceb3b6b2dbfec22c0056f9b4376f", 4611686018427387904L)) {
            return (E) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3650ceb3b6b2dbfec22c0056f9b4376f");
        }
        return items.getFirst();
    }

    private int getCapacity() {
        return capacity;
    }

    private int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83a924abeb0b7751b3fe8e6a3dba3335", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83a924abeb0b7751b3fe8e6a3dba3335");
        }
        return items.size();
    }

    public List<E> toList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f44c200fb0ccc3f99b53c325b11b22fd", 4611686018427387904L)) {
            return (List<E>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f44c200fb0ccc3f99b53c325b11b22fd");
        }
        List<E> list = new ArrayList<>();
        // size() and get(i) are called again on each pass, and LinkedList.get walks from the
        // nearer end, so the copy takes time quadratic in the element count. An empty queue yields
        // an empty list.
        for (int i = 0; i < size(); i++) {
            list.add(get(i));
        }
        return list;
    }
}
