/*
 * Virtual child with no native view of its own that turns its computed CSS into a placeholderStyle
 * update for its host MSI view. After the normal style handling, supported keys are converted and
 * queued in a UI block. When that block runs, it finds the host view by the stored tag and sends
 * the update through the API portal.
 */
package com.meituan.msc.mmpviews.msiviews;

import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msi.ApiPortal;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MSIVirtualShadowNode extends MPLayoutShadowNode {
    public int tag;
    public ReactContext reactContext;

    static {
        Paladin.record(-9037320547394483360L);
    }

    public MSIVirtualShadowNode(int tag, ReactContext reactContext) {
        super();
        this.tag = tag;
        this.reactContext = reactContext;
    }

    @Override
    public final boolean isVirtual() {
        return true;
    }

    @Override
    public final void applyCssStyle(JSONObject cssStyle) throws JSONException {
        super.applyCssStyle(cssStyle);
        final JSONObject style = new JSONObject();
        final JSONObject placeholderStyle = new JSONObject();
        style.put("placeholderStyle", placeholderStyle);
        if (cssStyle != null) {
            Iterator<String> keys = cssStyle.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Because && binds tighter than ||, a key is skipped if it is unsupported, or if
                // it is fontSize while that config disables it, or if it is letterSpacing while
                // that config is off.
                if (!MSIViewHelper.supportedStyleKeys.contains(key) ||
                        MSCRenderRealtimeConfig.isInputTextAreaPlaceHolderStyleFontSizeDisabled() && "fontSize".equals(key) ||
                        !MSCRenderRealtimeConfig.isMSITextAreaLetterSpacingEnabled() && "letterSpacing".equals(key)
                ) {
                    continue;
                }
                placeholderStyle.put(key, MSIViewHelper.convertStyleValue(key, cssStyle.opt(key)));
            }
        }
        // The update runs later with the UI operations and is dropped if there is no portal or
        // host view. A null or empty style still sends an empty placeholderStyle object.
        reactContext.getUIImplementation().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                ApiPortal apiPortal = reactContext.getRuntimeDelegate().getApiPortal();
                if (apiPortal == null)
                    return;
                ViewGroup parentView = (ViewGroup) reactContext.getUIImplementation().getViewByTag(tag);
                if (parentView == null)
                    return;
                apiPortal.updateView(MSIViewManager.findMSIView(parentView, tag), String.valueOf(tag),
                        String.valueOf(MSIViewHelper.getPageId(reactContext)), style);
            }
        });
    }
}
