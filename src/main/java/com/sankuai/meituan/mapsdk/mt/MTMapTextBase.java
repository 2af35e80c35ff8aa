/*
 * Adds text overlays to the map through the native engine that each subclass supplies.
 */
package com.sankuai.meituan.mapsdk.mt;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.AbsMTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.IText;
import com.sankuai.meituan.mapsdk.maps.model.Text;
import com.sankuai.meituan.mapsdk.maps.model.TextOptions;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;
import com.sankuai.meituan.mapsdk.mt.overlay.MTText;

public abstract class MTMapTextBase extends AbsMTMap {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 添加文本
     */
    @Override
    public Text addText(TextOptions options) {
        // A null options or a null MTText from the engine both yield null. Otherwise the engine
        // registers the text with mOverlayKeeper, and the caller gets a Text built around an IText
        // proxy from UIThreadInsurer, not around the MTText itself.
        if (null == options) {
            return null;
        }
        MTText nativeText =  getNativeEngine().addText(options, mOverlayKeeper);
        if (null == nativeText){
            return null;
        }
        IText textProxy = (IText) UIThreadInsurer.createProxy(nativeText, IText.class);
        return new Text(textProxy);
    }

    /**
     * Subclasses supply the engine that addText uses on each call.
     */
    public abstract INativeEngine getNativeEngine();
}
