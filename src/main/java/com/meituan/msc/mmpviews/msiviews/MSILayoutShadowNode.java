/*
 * Holds layout state for an MSI-backed component and passes placeholder styling and letter spacing
 * to the native view. Placeholder props are only stored and flagged when they arrive;
 * onPropsUpdated later creates one virtual mt-placeholder child and applies class and inline style
 * to it, which then sends the style through the API portal. Letter spacing goes to the native view
 * straight away through ApiPortal.updateView. Both paths do nothing unless their realtime config
 * switch is on.
 */
package com.meituan.msc.mmpviews.msiviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.label.LabelInfo;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msi.ApiPortal;

import org.json.JSONObject;

public class MSILayoutShadowNode extends MPLayoutShadowNode implements LabelInfo {
    /**
     * Each set flag marks a placeholder prop received since the last onPropsUpdated, which clears
     * the flag after applying it.
     */
    public boolean placeholderStyleSet = false;
    public String placeholderStyle;
    public boolean placeholderClassSet = false;
    public String placeholderClass;
    public MSIVirtualShadowNode placeholderNode;
    public ReactContext reactContext;
    public String componentName;

    static {
        Paladin.record(894465495545970421L);
    }

    public MSILayoutShadowNode(ReactApplicationContext reactContext, String componentName) {
        super();
        this.reactContext = reactContext;
        this.componentName = componentName;
    }

    @ReactProp(name = "placeholderStyle")
    public void setPlaceHolderStyle(Dynamic placeHolderStyle) {
        if (!MSCRenderRealtimeConfig.isInputTextAreaPlaceHolderStyleEnabled()) {
            return;
        }
        this.placeholderStyle = MSCViewUtil.toStringValue(placeHolderStyle);
        placeholderStyleSet = true;
    }

    @ReactProp(name = "placeholderClass")
    public void setPlaceHolderClass(Dynamic placeHolderClass) {
        if (!MSCRenderRealtimeConfig.isInputTextAreaPlaceHolderStyleEnabled()) {
            return;
        }
        this.placeholderClass = MSCViewUtil.toStringValue(placeHolderClass);
        placeholderClassSet = true;
    }

    @ReactProp(name = "letterSpacing")
    public void setLetterSpacing(Dynamic letterSpacing) {
        if (!MSCRenderRealtimeConfig.isMSITextAreaLetterSpacingEnabled()) {
            return;
        }
        // The view is found by this node's reactTag, and the page id comes from the runtime
        // delegate, so the update skips layout.
        try {
            MSCContext msccontext = getMSCContext();
            ApiPortal apiPortal = msccontext.getRuntimeDelegate().getApiPortal();
            int pageId = msccontext.getRuntimeDelegate().getPageId();
            int tag = this.reactTag;
            View targetView = msccontext.getUIImplementation().resolveView(tag);
            JSONObject params = new JSONObject();
            params.put("letterSpacing", MSCViewUtil.toNumber(letterSpacing));
            apiPortal.updateView(targetView, String.valueOf(tag), String.valueOf(pageId), params);
        } catch (Exception e) {
            // The runtime delegate is told only when a context is available, but the error is
            // always logged.
            if (getMSCContext() != null) {
                getMSCContext().getRuntimeDelegate().handleException(e);
            }
            ReporterLogger.error(MSILayoutShadowNode.class.getSimpleName(), "setLetterSpacing error", e);
        }
    }

    @Override
    public final void collectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
        super.collectExtraUpdates(uiViewOperationQueue);
    }

    private void applyUserAgentStyle(Context context) {
        CSSParserNative.parseGlobalCss(new UserAgentStyleProvider(this, context));
    }

    @Override
    public final void onPropsUpdated() {
        super.onPropsUpdated();
        if (!MSCRenderRealtimeConfig.isInputTextAreaPlaceHolderStyleEnabled()) {
            return;
        }
        // The placeholder node is built once, the first time either placeholder prop is set, and
        // the user-agent stylesheet provider is handed over before it exists. It keeps this node's
        // reactTag to find the host view later but takes its own new tag.
        if (this.placeholderNode == null && (placeholderClassSet || placeholderStyleSet)) {
            applyUserAgentStyle(this.reactContext);
            this.placeholderNode = new MSIVirtualShadowNode(reactTag, reactContext);
            placeholderNode.setViewClassName("MSIVirtualView");
            placeholderNode.setReactTag(MSIViewHelper.nextTag());
            placeholderNode.setTagName("mt-placeholder");
            reactContext.getUIImplementation().shadowNodeRegistry.addNode(placeholderNode);
            // The placeholder is inserted as the first child and was already registered so the UI
            // implementation can find it by its tag.
            addChildAt(this.placeholderNode, 0);
        }
        if (placeholderClassSet) {
            placeholderClassSet = false;
            // A null class or style becomes an empty string, which clears the value set before.
            placeholderNode.setCssClass(placeholderClass == null ? "" : placeholderClass);
            placeholderNode.recalculateStyle();
            placeholderNode.markUpdated();
        }
        if (placeholderStyleSet) {
            placeholderStyleSet = false;
            placeholderNode.setInlineStyle(placeholderStyle == null ? "" : placeholderStyle);
            placeholderNode.recalculateStyle();
            placeholderNode.markUpdated();
        }
    }

    @Override
    public final boolean isClickable() {
        // The node is clickable only when its component name is exactly MSCInput.
        return TextUtils.equals("MSCInput", componentName);
    }

    @Override
    public final String getText() {
        return text;
    }
}
