/*
 * Holds one exposed view together with an index and a from/to position pair, keeping the view only
 * through a weak reference so this holder does not keep it alive. The integer setters and getters
 * are plain field access. The view setter and getter can first be diverted to an installed Robust
 * patch. getExposeView returns null when no view was set, null was passed, or the view has been
 * garbage collected.
 */
package com.dianping.judas.expose;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ExposeViewInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8238099111567865515L);
    }

    /**
     * Null until setExposeView is given a non-null view, and set back to null whenever it is given
     * null.
     */
    public WeakReference<View> mExposeView;
    public int mIndex;
    public int mFromPos;
    public int mToPos;

    public void setExposeView(View exposeView) {
        Object[] args = {exposeView};
        ChangeQuickRedirect redirect = ExposeViewInfo.changeQuickRedirect;
        // Hands the call over to a hot-fix patch when one is installed
        if (PatchProxy.isSupport(args, this, redirect, false, "fd8b19ab59963c5b271bd7e5e0684f96",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fd8b19ab59963c5b271bd7e5e0684f96");
            return;
        }
        // Clearing first makes a null argument drop any previously stored view instead of leaving
        // the old one in place.
        mExposeView = null;
        if (exposeView != null) {
            this.mExposeView = new WeakReference<>(exposeView);
        }
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setFromPos(int fromPos) {
        this.mFromPos = fromPos;
    }

    public void setToPos(int toPos) {
        this.mToPos = toPos;
    }

    public View getExposeView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ExposeViewInfo.changeQuickRedirect;
        // Hands the call over to a hot-fix patch when one is installed
        if (PatchProxy.isSupport(args, this, redirect, false, "65e1ec668d7ccc413c1699facc12a858",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false,
                    "65e1ec668d7ccc413c1699facc12a858");
        }
        WeakReference<View> exposeView = this.mExposeView;
        if (exposeView != null) {
            // May still be null if the view was collected, so callers must check the result.
            return exposeView.get();
        }
        return null;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getFromPos() {
        return mFromPos;
    }

    public int getToPos() {
        return mToPos;
    }
}
