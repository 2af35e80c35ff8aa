/*
 * A KNBFragmentCommon whose page-finished hook, after the base handling, tells an optional
 * ReadyListener that the page has loaded and passes the fragment itself. The listener is held in
 * one field set only through the private setListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.printer;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.KNBFragmentCommon;

public class AnalysisWebFragment extends KNBFragmentCommon {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReadyListener listener;

    public interface ReadyListener {
        void onReady(AnalysisWebFragment analysisWebFragment);
    }

    static {
        PaladinResolver.register("c1ae3ddae621d94e68fa2e00ef9debca");
    }

    private void setListener(ReadyListener readyListener) {
        this.listener = readyListener;
    }

    @Override
    public final void onPageFinishedHook(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63db189f5c4b507067b34b5b046fb200", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63db189f5c4b507067b34b5b046fb200");
            return;
        }
        // The base hook runs first, so the listener hears only after that handling completes; with
        // no listener set, nothing else happens.
        super.onPageFinishedHook(str);
        if (this.listener != null) {
            this.listener.onReady(this);
        }
    }
}
