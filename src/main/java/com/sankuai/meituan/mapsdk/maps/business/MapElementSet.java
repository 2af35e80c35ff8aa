/*
 * Keeps a group of map elements in a copy-on-write set, so adding, removing and iterating can
 * interleave. Elements equal to one already held are stored once. clear(true) also calls remove()
 * on each element before emptying the set.
 */
package com.sankuai.meituan.mapsdk.maps.business;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMapElement;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MapElementSet {
    static {
        Paladin.record(-2884218918768938374L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Iterators see a snapshot of the set, and every write copies the backing array.
     */
    public final Set<IMapElement> elements = new CopyOnWriteArraySet<>();

    public void addElement(@NonNull IMapElement element) {
        elements.add(element);
    }

    public void removeElement(@NonNull IMapElement element) {
        elements.remove(element);
    }

    /**
     * Returns the live set itself, so changes made by callers show up here.
     */
    public Set<IMapElement> getElements() {
        return elements;
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean clearingElement) {
        // 需要时先对每个元素调用 remove()，再清空集合
        if (clearingElement) {
            // Iterates over a copy, so changes to elements made while remove() runs do not alter
            // which elements are visited.
            Set<IMapElement> clearingElementSet = new HashSet<>(elements);
            for (IMapElement element : clearingElementSet) {
                element.remove();
            }
            clearingElementSet.clear();
        }
        elements.clear();
    }
}
