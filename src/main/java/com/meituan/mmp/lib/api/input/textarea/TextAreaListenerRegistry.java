/*
 * Keeps an ordered list of selection listeners and forwards each selection range change to every
 * one of them. Adding and notifying may first be routed through PatchProxy, which skips the local
 * body when it reports support; clearing empties the list directly.
 */
package com.meituan.mmp.lib.api.input.textarea;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class TextAreaListenerRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6990194631342793095L);
    }

    public ArrayList<SelectionListener> listeners = new ArrayList<>();

    private void addListener(SelectionListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect changeQuickRedirect = TextAreaListenerRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9dd9a74701efc78ada9359090ac9f98d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9dd9a74701efc78ada9359090ac9f98d");
            return;
        }
        // No duplicate check, so a listener added twice is notified twice per change.
        listeners.add(listener);
    }

    private void notifySelectionChanged(int start, int end) {
        Object[] args = {new Integer(start), new Integer(end)};
        ChangeQuickRedirect changeQuickRedirect = TextAreaListenerRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7b22d868fb667b0890464565a9294cdb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7b22d868fb667b0890464565a9294cdb");
            return;
        }
        // Notified in insertion order; a listener that adds or removes entries during this loop
        // makes the ArrayList iterator throw ConcurrentModificationException.
        for (SelectionListener listener : listeners) {
            listener.onSelectionChanged(start, end);
        }
    }

    private void clearListeners() {
        listeners.clear();
    }
}
