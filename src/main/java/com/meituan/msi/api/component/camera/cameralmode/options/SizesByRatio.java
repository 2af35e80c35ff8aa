/*
 * Groups Size values under AspectRatio keys, keeping each group in a TreeSet ordered from smallest
 * to largest area. addSize puts a size under the first existing key whose matches accepts it. If
 * no key accepts it, addSize makes a new key from AspectRatio.of with the size's own sides.
 * getRatios and getSizes return the live key set and groups, so changes made through them alter
 * this map.
 */
package com.meituan.msi.api.component.camera.cameralmode.options;

import android.support.v4.util.ArrayMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class SizesByRatio {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8722442909387439348L);
    }
    public final ArrayMap<AspectRatio, SortedSet<Size>> sizesByRatio = new ArrayMap<>();

    /**
     * Returns false only when the matching group already holds the size. TreeSet.contains uses
     * Size.compareTo, so any stored size of equal area counts as present.
     */
    public final boolean addSize(Size size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "bd3fb38b8d73f216fdaba5589208525d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "bd3fb38b8d73f216fdaba5589208525d");
        }
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            if (ratio.matches(size)) {
                final SortedSet<Size> sizes = sizesByRatio.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        // None of the existing ratio matches the provided size; add a new key
        final SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        // The key comes from the size itself, so 1920x1080 starts a group under
        // AspectRatio.of(1920, 1080).
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public final void removeRatio(AspectRatio ratio) {
        if (PatchProxy.isSupport(new Object[]{ratio}, this, changeQuickRedirect, false, "57211a9ac2620a9e8e66d806780c4438", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ratio}, this, changeQuickRedirect, false, "57211a9ac2620a9e8e66d806780c4438");
            return;
        }
        sizesByRatio.remove(ratio);
    }

    public final Set<AspectRatio> getRatios() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7a3a627b859a1643c4bca046d9bb43e5", 4611686018427387904L)) {
            return (Set<AspectRatio>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7a3a627b859a1643c4bca046d9bb43e5");
        }
        return sizesByRatio.keySet();
    }

    public final SortedSet<Size> getSizes(AspectRatio ratio) {
        if (PatchProxy.isSupport(new Object[]{ratio}, this, changeQuickRedirect, false, "cab8ec3a11531aac7aa95448bd460d43", 4611686018427387904L)) {
            return (SortedSet<Size>) PatchProxy.accessDispatch(new Object[]{ratio}, this, changeQuickRedirect, false, "cab8ec3a11531aac7aa95448bd460d43");
        }
        // Returns null for a ratio that has no group, for example after removeRatio.
        return sizesByRatio.get(ratio);
    }

    private void clear() {
        sizesByRatio.clear();
    }

}
