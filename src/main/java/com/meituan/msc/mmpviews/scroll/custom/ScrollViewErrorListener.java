/*
 * Routes MSCLinearLayoutManager's exception callback to the custom scroll view. Each Throwable
 * passed to onException() is handed to the static MSCCustomScrollView.reportError, together with
 * the scroll view captured at construction.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.mmpviews.list.MSCLinearLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScrollViewErrorListener implements MSCLinearLayoutManager.ExceptionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view named in every report. It is fixed at construction, so one listener always reports
     * against the same scroll view.
     */
    public final MSCCustomScrollView scrollView;

    public ScrollViewErrorListener(MSCCustomScrollView mSCCustomScrollView) {
        this.scrollView = mSCCustomScrollView;
    }

    private static MSCLinearLayoutManager.ExceptionListener create(MSCCustomScrollView mSCCustomScrollView) {
        return new ScrollViewErrorListener(mSCCustomScrollView);
    }

    @Override
    public final void onException(Throwable th) {
        MSCCustomScrollView.reportError(this.scrollView, th);
    }
}
