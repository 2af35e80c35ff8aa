/*
 * A HashSet whose add swaps an equal element already present for the newly given instance instead
 * of keeping the old one.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;

public class ReplaceableHashSet<E> extends HashSet<E> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1831133810738792005L);
    }

    @Override
    public boolean add(E e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "d82a75fe4ad9d5bb17d09145f3f66ba3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "d82a75fe4ad9d5bb17d09145f3f66ba3");
        }
        // Removing first lets the new element replace an equal one already in the set
        remove(e);
        // Because the equal element was just removed, this returns true even when an equal one was
        // present; adding a second equal object replaces the first and still reports true.
        return super.add(e);
    }
}
