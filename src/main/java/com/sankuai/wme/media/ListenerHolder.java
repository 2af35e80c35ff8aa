/*
 * Wraps a MediaService.MediaPlaybackListener together with an optional list of integer sequence
 * numbers. Comparison and hashing use the listener alone, so a holder built from just a listener
 * matches any holder for that listener whatever its list holds. Each constructor stores its
 * arguments unless PatchProxy reports a redirect, in which case accessDispatch runs in place of
 * the assignments.
 */
package com.sankuai.wme.media;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Objects;

public final class ListenerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3258297208899439449L);
    }

    public MediaService.MediaPlaybackListener listener;
    public List<Integer> seqList;

    public ListenerHolder(@NonNull MediaService.MediaPlaybackListener listener, List<Integer> seqList) {
        if (PatchProxy.isSupport(new Object[]{listener, seqList}, this, changeQuickRedirect, false, "c80c40a251d172fdf9e0238aeb2684d8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{listener, seqList}, this, changeQuickRedirect, false, "c80c40a251d172fdf9e0238aeb2684d8");
        } else {
            this.listener = listener;
            this.seqList = seqList;
        }
    }

    /**
     * seqList stays null with this constructor, so code that reads a holder has to handle a null
     * list.
     */
    public ListenerHolder(MediaService.MediaPlaybackListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "77e9dafb4563d60870c62c3a7027764e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "77e9dafb4563d60870c62c3a7027764e");
        } else {
            this.listener = listener;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!(o instanceof ListenerHolder)) return super.equals(o);
        ListenerHolder that = (ListenerHolder) o;
        // Only the listener decides equality. The contents of seqList play no part, and two null
        // listeners compare equal.
        return Objects.equals(listener, that.listener);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(listener);
    }
}
