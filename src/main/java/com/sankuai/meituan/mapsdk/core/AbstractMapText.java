/*
 * Creates map text labels. addText returns null early when hasFeature("addText") is true, or when
 * MapConfig asks for null options to yield null. Otherwise it builds an IText backend and wraps it
 * in a new Text. The backend comes from the hot-patch dispatcher when PatchProxy.isSupport accepts
 * the call for the annotation context, and otherwise from a new TextImpl tied to that context's
 * owner.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.annotations.MapContext;
import com.sankuai.meituan.mapsdk.core.annotations.TextImpl;
import com.sankuai.meituan.mapsdk.core.annotations.TextPatchHolder;
import com.sankuai.meituan.mapsdk.core.interfaces.AnnotatedEntry;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.maps.AbsMTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.IText;
import com.sankuai.meituan.mapsdk.maps.model.Text;
import com.sankuai.meituan.mapsdk.maps.model.TextOptions;

public abstract class AbstractMapText extends AbsMTMap implements AnnotatedEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Text addText(TextOptions textOptions) {
        if (hasFeature("addText")) {
            return null;
        }
        // Null options get past this check unless the config flag is on, so the backend may then
        // be built from null options.
        if (MapConfig.shouldReturnNullForNullOptions() && textOptions == null) {
            return null;
        }
        MapContext mapContext = getAnnotation();
        Object[] objArr = {textOptions};
        ChangeQuickRedirect changeQuickRedirect2 = TextPatchHolder.changeQuickRedirect;
        // A hot patch, when present, supplies the text implementation instead
        IText text = PatchProxy.isSupport(objArr, mapContext, changeQuickRedirect2, false, "ac9fde01c61cca354f4e443ddbefe4e9", 4611686018427387904L)
                ? (IText) PatchProxy.accessDispatch(objArr, mapContext, changeQuickRedirect2, false, "ac9fde01c61cca354f4e443ddbefe4e9")
                : new TextImpl(mapContext.getOwner(), textOptions);
        // The returned Text wraps whichever IText was chosen above, and nothing is cached here, so
        // each call yields a new Text.
        return new Text(text);
    }
}
