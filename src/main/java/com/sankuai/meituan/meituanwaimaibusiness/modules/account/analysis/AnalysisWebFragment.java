/*
 * Web fragment that reports each URL change to its owner: onUrlChanged first lets the base
 * fragment handle the new URL, then hands this fragment to the one registered listener, if any, so
 * the owner can check the page state right after navigation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.analysis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.knb.KNBFragment;

import pnf.this_.object.does.not.Exist;

public class AnalysisWebFragment extends KNBFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only one listener is kept; setLoadedListener replaces any earlier one, and null turns the
     * callback off.
     */
    private OnLoadedListener loadedListener;

    public interface OnLoadedListener {
        void onLoaded(AnalysisWebFragment analysisWebFragment);
    }

    public AnalysisWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4701a44f17fd1e7376901771e394a963", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4701a44f17fd1e7376901771e394a963", new Class[0], Void.TYPE);
        }
    }

    public final void setLoadedListener(OnLoadedListener onLoadedListener) {
        this.loadedListener = onLoadedListener;
    }

    @Override
    public final void onUrlChanged(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e8e432960ad6d42c2eeb1634b5ce2190", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e8e432960ad6d42c2eeb1634b5ce2190", new Class[]{String.class}, Void.TYPE);
            return;
        }
        super.onUrlChanged(str);
        // Runs after the base handling, so the listener sees the fragment once it has processed
        // the URL; with no listener set, only the base class reacts to the change.
        if (this.loadedListener != null) {
            this.loadedListener.onLoaded(this);
        }
    }
}
