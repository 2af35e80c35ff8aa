package com.meituan.msc.mmpviews.perflist.view;

import android.view.View;

import com.meituan.msc.dev.aop.NativeRendererAop;
import com.meituan.msc.mmpviews.scroll.MPScrollViewManager;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.lib.interfaces.IFileModule;

/**
 * Manager of the r-list component ("MSCRList"), kept for pages that still use it (scroll-view
 * replaces it): its items are shown one under another in a vertical scroll view. fileModule is
 * the runtime's file module the renderer hands to its managers.
 */
public class PerfListViewManager extends MPScrollViewManager {
    public static final String VIEW_NAME = "MSCRList";

    public final IFileModule fileModule;

    public PerfListViewManager(IFileModule fileModule) {
        this.fileModule = fileModule;
    }

    @Override
    public String getName() {
        return VIEW_NAME;
    }

    @Override
    public View createViewWithProps(int tag, MSCContext context, EventPayload eventPayload) {
        NativeRendererAop.onCreateView(this, tag, context, eventPayload);
        return createViewInstance(context);
    }
}
