/*
 * Web fragment used by the printer activity that reports each finished page load to at most one
 * listener. The listener can then call isPageLoadSuccess to learn whether a url was loaded.
 */
package com.sankuai.wme.knb.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.KNBFragmentCommon;

import pnf.this_.object.does.not.Exist;

public class AnalysisWebFragment extends KNBFragmentCommon {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single listener slot: setLoadListener replaces any earlier listener, and null turns
     * notification off.
     */
    private PageLoadListener loadListener;

    public interface PageLoadListener {
        void onWebPageLoaded(AnalysisWebFragment analysisWebFragment);
    }

    public AnalysisWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa406a765ec1732c119079b73666f2f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa406a765ec1732c119079b73666f2f3", new Class[0], Void.TYPE);
        }
    }

    public final void setLoadListener(PageLoadListener pageLoadListener) {
        this.loadListener = pageLoadListener;
    }

    /**
     * True once a page has finished loading; currentUrl is set just before the finish hook runs.
     */
    public final boolean isPageLoadSuccess() {
        // currentUrl is inherited from the base fragment; null or empty counts as not loaded.
        return !android.text.TextUtils.isEmpty(this.currentUrl);
    }

    @Override
    public final void onPageFinishedHook(String str) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "245e0fa9d9616773bf49b367cdd4f718", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "245e0fa9d9616773bf49b367cdd4f718", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The base class handles the finish first, and only then is the listener told.
        super.onPageFinishedHook(str);
        // Without a listener the finished load is not reported.
        if (this.loadListener != null) {
            this.loadListener.onWebPageLoaded(this);
        }
    }
}
