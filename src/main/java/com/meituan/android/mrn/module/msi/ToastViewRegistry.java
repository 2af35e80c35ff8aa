/*
 * Stores toast views by React root tag in a ConcurrentHashMap, so lookups and updates from several
 * threads do not corrupt the map. Reads are public; adding and removing are package-private, so
 * only classes in this package, such as MRNMsiPage, change the contents.
 */
package com.meituan.android.mrn.module.msi;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.view.ToastView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ToastViewRegistry {
    static {
        Paladin.record(5960791903709478469L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps root view tag to its toast view; each tag holds at most one toast, and storing again
     * under a tag replaces the previous one.
     */
    public Map<Integer, ToastView> toastViewMap;

    public ToastViewRegistry() {
        this.toastViewMap = new ConcurrentHashMap<>();
    }

    /**
     * Returns null for a tag with no entry, including -1 unless something was stored under it.
     */
    public final ToastView getToastView(int viewId) {
        Object[] objArr = {new Integer(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e2aace07f9bbcf6903229a048598711", 4611686018427387904L)) {
            return (ToastView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e2aace07f9bbcf6903229a048598711");
        } else if (this.toastViewMap.containsKey(Integer.valueOf(viewId))) {
            return this.toastViewMap.get(Integer.valueOf(viewId));
        } else {
            return null;
        }
    }

    /**
     * A null toast is skipped rather than stored, since ConcurrentHashMap rejects null values with
     * a NullPointerException.
     */
    final void putToastView(int viewId, ToastView toastView) {
        Object[] objArr = {new Integer(viewId), toastView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c5c14ee2bccc17d5eec6011dc31c64a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c5c14ee2bccc17d5eec6011dc31c64a");
        } else if (toastView != null) {
            this.toastViewMap.put(Integer.valueOf(viewId), toastView);
        }
    }

    /**
     * Removing a tag that has no entry does nothing.
     */
    final void removeToastView(int viewId) {
        Object[] objArr = {new Integer(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11d4324f88f35cd9b0926558acd7ad53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11d4324f88f35cd9b0926558acd7ad53");
        } else if (this.toastViewMap.containsKey(Integer.valueOf(viewId))) {
            this.toastViewMap.remove(Integer.valueOf(viewId));
        }
    }
}
