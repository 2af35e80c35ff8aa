/*
 * Shadow node for an image placed inline in text. The src prop fills one lazily created image
 * source object with the first entry's uri and optional width and height. The width and height
 * props fill the node's own fields. a() packs the source and the ceiled size into a new
 * GlideBasedReactTextInlineImageSpan. The node reports itself virtual, and its view manager
 * creates no view for it.
 */
package com.facebook.react.views.text.glidesupport;

import android.text.TextUtils;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.u;
import com.facebook.react.views.image.c;
import com.facebook.react.views.text.ReactTextInlineImageShadowNode;
import com.facebook.react.views.text.o;
import com.meituan.android.paladin.Paladin;

import javax.annotation.Nullable;

public class GlideBasedReactTextInlineImageShadowNode extends ReactTextInlineImageShadowNode {

    static {
        Paladin.record(-1469783284201546006L);
    }

    private c imageSource;
    /**
     * NaN until setWidth runs. Math.ceil keeps NaN and Java casts NaN to 0, so an unset width
     * reaches the span as 0.
     */
    private float width = Float.NaN;
    private float height = Float.NaN;

    @ReactProp(name = "src")
    public void setSource(@Nullable ReadableArray sources) {
        // The source object is created once and then reused, so later src updates overwrite the
        // same object.
        if (imageSource == null) {
            imageSource = new c(getThemedContext());
        }
        if (sources != null && sources.size() > 0) {
            // Only the first array entry is read. Inside this block the local map shadows the
            // field, which is reached through this.
            ReadableMap imageSource = sources.getMap(0);
            String sourceUri = null;
            if (imageSource.hasKey("uri")) {
                sourceUri = imageSource.getString("uri");
            }
            // A missing or empty uri returns early, which leaves the earlier source as it was and
            // skips markUpdated.
            if (TextUtils.isEmpty(sourceUri)){
                return;
            }
            this.imageSource.a(sourceUri);
            if (imageSource.hasKey("width")) {
                this.imageSource.a((int) u.b(imageSource.getDouble("width")));
            }
            if (imageSource.hasKey("height")) {
                this.imageSource.b((int) u.b(imageSource.getDouble("height")));
            }
            markUpdated();
        }
    }

    @Override
    public void setWidth(Dynamic width) {
        // Any non-number Dynamic, such as a percentage string, throws; only numbers are converted
        // and stored.
        if (width.getType() != ReadableType.Number) {
            throw new JSApplicationIllegalArgumentException("Inline images must not have percentage based width");
        }
        this.width = u.b(width.asDouble());
    }

    @Override
    public void setHeight(Dynamic height) {
        if (height.getType() != ReadableType.Number) {
            throw new JSApplicationIllegalArgumentException("Inline images must not have percentage based height");
        }
        this.height = u.b(height.asDouble());
    }

    @Override
    public final o a() {
        // Rounds up to whole pixels: a stored 20.3 becomes 21, and an unset NaN becomes 0.
        int width = (int) Math.ceil(this.width);
        int height = (int) Math.ceil(this.height);
        return new GlideBasedReactTextInlineImageSpan(getThemedContext(), imageSource, width, height);
    }

    @Override
    public boolean isVirtual() {
        return true;
    }
}
