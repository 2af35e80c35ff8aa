/*
 * Holds the parameters for rendering one page: path, view id, reload flag, start time, URL and
 * page container. Other code reads the fields directly, because the getters are private and unused
 * by other classes. The fields stay mutable after construction.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.PageContainer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageRenderParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PageContainer container;
    public boolean reloading;
    public long startTime;
    public String url;
    public String path;
    public int viewId;

    static {
        Paladin.record(-5247195808837379607L);
    }

    /**
     * The argument order differs from the field order: path comes first and URL fifth, with the
     * container last.
     */
    public PageRenderParams(String str, int i, boolean z, long j, String str2, PageContainer pageContainer) {
        // The boolean is boxed as byte 1 or 0 so all arguments fit the Object array passed to
        // PatchProxy.
        Object[] objArr = {str, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0), Long.valueOf(j), str2, pageContainer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is dispatched, the constructor returns early and every field keeps its
        // default (null, 0 or false).
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb164f7c54a2184fd040a0f90c0a5f30", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb164f7c54a2184fd040a0f90c0a5f30");
            return;
        }
        this.path = str;
        this.viewId = i;
        this.container = pageContainer;
        this.reloading = z;
        this.startTime = j;
        this.url = str2;
    }

    private String getPath() {
        return this.path;
    }

    private int getViewId() {
        return this.viewId;
    }

    private PageContainer getContainer() {
        return this.container;
    }

    private boolean isReloading() {
        return this.reloading;
    }

    private long getStartTime() {
        return this.startTime;
    }

    private String getUrl() {
        return this.url;
    }
}
