/*
 * Wraps a single KnbPage, built around a weakly held KNB context, and exposes it as the page host.
 * Every page lookup returns that same page whatever id is asked for, the page name is its path
 * (the KNB title text, or empty once the context is gone), and no snapshot is offered.
 */
package com.meituan.android.knb.bridge.initializer;

import android.graphics.Bitmap;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.page.IPage;

import java.lang.ref.WeakReference;

public final class KnbPageContext implements com.meituan.msi.context.PageHost {
    static {
        Paladin.record(-4436230425458964434L);
    }

    public IPage page;

    public KnbPageContext(com.meituan.msi.context.ActivityContext context, KnbContext knbContext) {
        WeakReference<KnbContext> weakCOntext = new WeakReference<>(knbContext);
        page = new KnbPage(context, weakCOntext);
    }

    @Override
    public IPage getPage(int pageId) {
        return page;
    }

    @Override
    public IPage getCurrentPage() {
        return page;
    }

    @Override
    public String getPageName() {
        return page.getPagePath();
    }

    @Override
    public Bitmap getSnapshot() {
        return null;
    }
}
