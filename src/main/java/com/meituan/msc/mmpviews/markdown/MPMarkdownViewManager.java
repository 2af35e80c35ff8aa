/*
 * Registers the markdown view with the bridge, creating MPMarkdownView instances and
 * MPMarkdownShadowNode shadow nodes, and passes each JS prop, converted from its Dynamic value by
 * MSCViewUtil, to a matching view setter. Both configure hooks cast to MPMarkdownView and run the
 * base group configuration before the view's onConfigured callback.
 */
package com.meituan.msc.mmpviews.markdown;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.MSCContext;

import org.json.JSONObject;

@ReactModule(name = MPMarkdownViewManager.moduleName)
public class MPMarkdownViewManager extends MPShellDelegateViewGroupManager {
    
    static {
        Paladin.record(-4411912323870895136L);
    }

    /**
     * Used both as the ReactModule name and as the view manager name, so changing it renames the
     * component seen from JS.
     */
    public static final String moduleName = "MSCMarkdownText";

    @Override
    public final String getViewManagerName() {
        return moduleName;
    }

    @Override
    public final View createViewInstance(MSCContext c) {
        return createMarkdownView(c);
    }

    @Override
    public final void configureView(@NonNull View v) {
        // The cast throws ClassCastException if a view of another type is passed in.
        configureMarkdownView((MPMarkdownView) v);
    }

    @Override
    public final void configureViewGroup(@NonNull ViewGroup v) {
        configureMarkdownView((MPMarkdownView) v);
    }

    @Override
    public final ShadowNode newShadowNode() {
        return createShadowNode();
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPMarkdownShadowNode.class;
    }

    @Override
    public final MPLayoutShadowNode createShadowNode() {
        return new MPMarkdownShadowNode();
    }

    private MPMarkdownView createMarkdownView(MSCContext context) {
        return new MPMarkdownView(context);
    }

    @ReactProp(name = "content")
    public void setContent(MPMarkdownView view, Dynamic value) {
        view.setContent(MSCViewUtil.toJsString(value));
    }

    @ReactProp(name = "customMdStyle")
    public void setCustomMdStyle(MPMarkdownView view, Dynamic value) {
        String customMdStyleStr = MSCViewUtil.toJsString(value);
        // Any parse failure, such as a string that is not a JSON object, is only logged, and the
        // view setter is not called.
        try {
            view.setCustomMdStyle(new JSONObject(customMdStyleStr));
        } catch (Throwable e) {
            ReporterLogger.log(moduleName, "setCustomMdStyle error: " + e);
        }
    }

    @ReactProp(name = "streamAnimationType")
    public void setStreamAnimationType(MPMarkdownView view, Dynamic value) {
        view.setStreamAnimationType(MSCViewUtil.toJsString(value));
    }

    @ReactProp(name = "charactersPerRender")
    public void setCharactersPerRender(MPMarkdownView view, Dynamic value) {
        // The cast truncates toward zero, so 2.9 becomes 2.
        view.setCharactersPerRender((int) MSCViewUtil.toNumber(value));
    }

    @ReactProp(name = "renderInterval")
    public void setRenderInterval(MPMarkdownView view, Dynamic value) {
        view.setRenderInterval(MSCViewUtil.toNumber(value));
    }

    @ReactProp(name = "streamFinished")
    public void setStreamFinished(MPMarkdownView view, Dynamic value) {
        view.setFinishCallbackEnabled(MSCViewUtil.toBoolean(value));
    }

    @ReactProp(name = "streamPaused")
    public void setStreamPaused(MPMarkdownView view, Dynamic value) {
        view.setStreamPaused(MSCViewUtil.toBoolean(value));
    }

    private void configureMarkdownView(@NonNull MPMarkdownView view) {
        // Base configuration is applied before onConfigured is notified.
        super.configureViewGroup(view);
        view.onConfigured();
    }
}
