/*
 * Keeps elements in insertion order without duplicates. A HashSet answers membership tests and an
 * ArrayList keeps the order. Each change made through setSelected, addAll or clear updates both,
 * so they stay in step as long as nothing edits the public fields directly. Whether two elements
 * count as duplicates follows their equals and hashCode.
 */
package com.sankuai.waimai.gallery.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class UniqueList<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6252030938503448538L);
    }

    /**
     * Both fields are public and mutable, so an outside change to one must be mirrored in the
     * other or contains and the list order will disagree.
     */
    public final HashSet<T> set = new HashSet<>();
    public final ArrayList<T> list = new ArrayList<>();

    public final boolean contains(T o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "ee4acb192c393bb223b309630a595ca2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "ee4acb192c393bb223b309630a595ca2");
        }
        return set.contains(o);
    }

    public final boolean setSelected(T o, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{o, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f1641b56068542cc64453bfa20ac767", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f1641b56068542cc64453bfa20ac767");
        }
        // Selecting adds and deselecting removes. The boolean reports whether anything changed, so
        // selecting an item already present, or deselecting an absent one, returns false.
        return selected ? addItem(o) : removeItem(o);
    }

    /**
     * 向UniqueList添加元素
     *
     * @param item 需要添加的元素
     * @return 若添加成功，返回true；否则，返回false
     */
    private boolean addItem(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "7cd837ac8a36c03d51aad1424b01cb1b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "7cd837ac8a36c03d51aad1424b01cb1b");
        }
        // The item is added to both collections only after the set says it is new, which keeps
        // list free of duplicates.
        if (!contains(item)) {
            set.add(item);
            list.add(item);
            return true;
        }
        return false;
    }

    /**
     * 从UniqueList移除元素
     *
     * @param item 需要移除的元素
     * @return 若移除成功，返回true；否则，返回false
     */
    private boolean removeItem(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "c45c55e152ef1c0f27a10e9a3c1ef38c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "c45c55e152ef1c0f27a10e9a3c1ef38c");
        }
        if (contains(item)) {
            set.remove(item);
            // list.remove(Object) scans linearly and removes the first equal element. Because the
            // list holds no duplicates, that is the only copy.
            list.remove(item);
            return true;
        }
        return false;
    }

    public final int addAll(Collection<? extends T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "bc756708fcb18bd3f951cc666c846542", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "bc756708fcb18bd3f951cc666c846542");
        }
        // A null collection returns -1, which differs from 0 for a non-null collection that added
        // nothing new. Example: adding [a, b, a] when b is already held returns 1.
        int count = -1; //用于存储添加成功的数量

        if (list != null) {
            count = 0;
            for (T item : list) {
                if (addItem(item)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * 清除所有元素
     */
    public final void clear() {
        set.clear();
        list.clear();
    }

    /**
     * Returns the backing list itself rather than a copy, in insertion order.
     */
    private ArrayList<T> getItems() {
        return list;
    }

    private int getSize() {
        return list.size();
    }

    private boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "747a8079831337166fc3a3bbc5d55597", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "747a8079831337166fc3a3bbc5d55597");
        }
        return list.isEmpty();
    }
}
