/*
 * Deferred task that takes the page view for the captured context from the page and then calls
 * setContext on that same view with the same context, so the view is bound to it at run time.
 */
package com.meituan.mmp.lib.engine;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class AppPage$12 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppPage appPage;
    public final Context context;

    public AppPage$12(AppPage appPage, Context context) {
        this.appPage = appPage;
        this.context = context;
    }

    @Override
    public final void run() {
        this.appPage.getPageView(this.context).setContext(this.context);
    }
}
