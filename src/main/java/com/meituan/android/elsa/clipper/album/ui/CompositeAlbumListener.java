/*
 * Fans every ItemActionListener callback out to a list of listeners, so several handlers can react
 * to one click, long click, reset or selection. Listeners are called in the order they were added,
 * and each receives the arguments unchanged.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.view.View;

import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CompositeAlbumListener implements ItemActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4242641256057101984L);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per event. With an empty
     * list, every callback does nothing.
     */
    public final List<ItemActionListener> listeners = new ArrayList<>();

    private void addListener(ItemActionListener listener) {
        listeners.add(listener);
    }

    public final void addListeners(List<ItemActionListener> listeners) {
        if (PatchProxy.isSupport(new Object[]{listeners}, this, changeQuickRedirect, false, "b4703b00e0a23c92816208fa95382e2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listeners}, this, changeQuickRedirect, false, "b4703b00e0a23c92816208fa95382e2d");
            return;
        }
        // Appends after any existing entries; passing a null list throws from addAll.
        this.listeners.addAll(listeners);
    }

    @Override
    public final void onItemClick(View view, MediaItem item, int position) {
        // A listener that throws ends the loop, so listeners after it miss that event.
        for (ItemActionListener listener : listeners) {
            listener.onItemClick(view, item, position);
        }
    }

    @Override
    public final void onItemLongClick(View view, MediaItem item, int position) {
        for (ItemActionListener listener : listeners) {
            listener.onItemLongClick(view, item, position);
        }
    }

    @Override
    public final void onReset() {
        for (ItemActionListener listener : listeners) {
            listener.onReset();
        }
    }

    @Override
    public final void onItemSelected(MediaItem item) {
        for (ItemActionListener listener : listeners) {
            listener.onItemSelected(item);
        }
    }
}
