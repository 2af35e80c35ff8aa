/*
 * Broadcasts a page change to every registered PageChangeListener except the one that reported it.
 * A component such as TitleTabView passes itself as dispatcher, so it does not get its own change
 * back, while every other listener is told the new position.
 */
package com.meituan.android.elsa.clipper.album.ui;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PageChangeDispatcher implements PageChangeListener {
    public List<PageChangeListener> listeners = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4607195020923517037L);
    }

    public final void addListener(PageChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "4f2af7d4c273fe5d27aa0f6de0cc5ce1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "4f2af7d4c273fe5d27aa0f6de0cc5ce1");
        } else {
            listeners.add(listener);
        }
    }

    @Override
    public final void onPageChanged(PageChangeListener dispatcher, int position) {
        if (PatchProxy.isSupport(new Object[]{dispatcher, new Integer(position)}, this, changeQuickRedirect, false, "5cfba99d70d65b3dd659767ef0b926f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dispatcher, new Integer(position)}, this, changeQuickRedirect, false, "5cfba99d70d65b3dd659767ef0b926f5");
        } else {
            for (PageChangeListener listener : listeners) {
                // The check is by reference. For example, with A and B registered, A reporting
                // position 2 reaches only B, while a null dispatcher reaches both.
                if (listener != dispatcher) {
                    listener.onPageChanged(dispatcher, position);
                }
            }
        }
    }
}
