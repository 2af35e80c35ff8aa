/*
 * Pairs an IndexCallback with an optional list of integer sequence numbers. Equality and hashing
 * depend on the callback alone and ignore seqList, so two holders wrapping the same callback act
 * as the same set or map key. Both constructors are private and store their arguments unless
 * PatchProxy reports a redirect, in which case accessDispatch runs in place of the assignments.
 */
package com.sankuai.wme.media;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Objects;

public final class CallbackHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1926289255968585378L);
    }

    public interface IndexCallback {
        void onIndex(int index);
    }

    public IndexCallback callback;
    public List<Integer> seqList;

    private CallbackHolder(@NonNull IndexCallback callback, List<Integer> seqList) {
        if (PatchProxy.isSupport(new Object[]{callback, seqList}, this, changeQuickRedirect, false, "e0cbe9e856e697cda8fc2a6fbd4f0123", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback, seqList}, this, changeQuickRedirect, false, "e0cbe9e856e697cda8fc2a6fbd4f0123");
        } else {
            this.callback = callback;
            this.seqList = seqList;
        }
    }

    /**
     * Leaves seqList null, and callback is not marked non-null here, so a holder may wrap null.
     */
    private CallbackHolder(IndexCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "cbe0e22caa3c7cd7b089e010c6ea9b31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "cbe0e22caa3c7cd7b089e010c6ea9b31");
        } else {
            this.callback = callback;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!(o instanceof CallbackHolder)) return super.equals(o);

        CallbackHolder that = (CallbackHolder) o;
        // Objects.equals treats two nulls as equal, so two holders that both wrap a null callback
        // compare equal.
        return Objects.equals(callback, that.callback);
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals by hashing only the callback; for a null callback
        // Objects.hash yields 31 (31 * 1 + 0).
        return Objects.hash(callback);
    }
}
