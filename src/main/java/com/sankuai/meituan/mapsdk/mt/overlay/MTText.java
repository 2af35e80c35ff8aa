/*
 * Wraps a native map text label, caching each property in Java and writing it back into the
 * TextOptions it was created from. The constructor builds the shared native mapping, binds the
 * pointer, then replays every option through the public setters. Those setters all return early
 * while nativePtr is 0. Typefaces reach native code under a generated name registered in
 * TypefaceRegistry. remove() destroys the native label, drops it from the MapElementSet and
 * unregisters that name.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtmap.engine.TypefaceRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.business.MapElementSet;
import com.sankuai.meituan.mapsdk.maps.interfaces.IText;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.TextOptions;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.UniqueNameGenerator;

public class MTText implements IText {
    /**
     * Upper bound applied by setFontSize: larger sizes are clamped, while smaller or negative ones
     * pass unchanged.
     */
    public static final int FONT_MAX_SIZE = 50;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all instances. While it is false, each construction retries
     * NativeEngine.initMTTextMapping.
     */
    public static boolean sMappingInitialized;

    public String id;
    public LatLng position;
    public String text;
    public int fontSize;
    public int fontColor;
    public int backgroundColor;
    public Typeface typeface;
    /**
     * Registry key for the current typeface. It is replaced on every setTypeface call and
     * unregistered on remove.
     */
    public String typefaceName;
    public float anchorX;
    public float anchorY;
    public float rotateAngle;
    public float zIndex;
    public boolean isVisible;
    public TextOptions options;
    public Object object;
    /**
     * Zero means no native label is bound. Every setter, getId and remove check it through
     * isUnavailable.
     */
    public long nativePtr;
    public MapElementSet overlayKeeper;

    static {
        Paladin.record(6794805500890265651L);
    }

    /**
     * 地图文本构造器
     *
     * @param ptr           指针
     * @param textOptions   文本初始化参数
     * @param overlayKeeper 存储文本
     */
    public MTText(long ptr, TextOptions textOptions, MapElementSet overlayKeeper) {
        // 热修复补丁拦截
        Object[] args = {Long.valueOf(ptr), textOptions, overlayKeeper};
        // When PatchProxy reports a redirect, accessDispatch handles construction and none of the
        // binding below runs.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ac502a60535eadd2bfd8c16345480abb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ac502a60535eadd2bfd8c16345480abb");
            return;
        }
        if (!sMappingInitialized) {
            sMappingInitialized = NativeEngine.initMTTextMapping();
        }
        // If the mapping cannot be built, the constructor returns before storing overlayKeeper or
        // binding, which leaves an inert label.
        if (!sMappingInitialized) {
            LogUtil.h("Failed to build MTText mapping.");
            return;
        }
        this.overlayKeeper = overlayKeeper;
        // A zero pointer keeps overlayKeeper but binds nothing, and the label is never added to
        // the keeper.
        if (ptr == 0L) {
            return;
        }

        // The setters below return early while nativePtr is 0, so they take effect only if
        // nativePtr is nonzero after this call.
        nativeInitialize(ptr);

        // Assigned before the setters so each one also writes its value back into textOptions. A
        // value a setter skips, such as a null position or empty text, is left as it was in
        // textOptions.
        this.options = textOptions;
        setPosition(textOptions.getPosition());
        setZIndex(textOptions.getZIndex());
        setVisible(textOptions.isVisible());
        setAnchor(textOptions.getAnchorX(), textOptions.getAnchorY());
        setText(textOptions.getText());
        setRotateAngle(textOptions.getRotate());
        setTypeface(textOptions.getTypeface());
        setFontSize(textOptions.getFontSize());
        setFontColor(textOptions.getFontColor());
        setBackgroundColor(textOptions.getBackgroundColor());
        setObject(textOptions.getObject());

        // 初始化，构建id字段
        getId();
        // 添加本对象至overlayKeeper内
        overlayKeeper.addElement(this);
    }

    private native void nativeInitialize(long ptr);

    private native void nativeSetPosition(LatLng position);

    private native void nativeSetAnchor(float x, float y);

    private boolean isUnavailable() {
        return nativePtr == 0L;
    }

    @Override
    public void setPosition(LatLng position) {
        // A null position is ignored and the previous one kept.
        if (isUnavailable() || position == null) {
            return;
        }
        this.position = position;
        nativeSetPosition(position);
        if (this.options != null) {
            options.position(position);
        }
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public void setText(String text) {
        // Null or empty text is ignored, keeping the previous text.
        if (isUnavailable() || TextUtils.isEmpty(text)) {
            return;
        }
        this.text = text;
        nativeSetText(text);
        if (this.options != null) {
            options.text(text);
        }
    }

    @Override
    public String getText() {
        return text;
    }

    private native void nativeSetText(String text);

    @Override
    public void setFontSize(int fontSize) {
        if (isUnavailable()) {
            return;
        }

        // Clamps only from above: a requested size of 72 reaches native code and the options as
        // 50, and getFontSize then returns 50.
        if (fontSize > FONT_MAX_SIZE) {
            fontSize = FONT_MAX_SIZE;
        }
        this.fontSize = fontSize;
        nativeSetFontSize(fontSize);
        if (this.options != null) {
            options.fontSize(fontSize);
        }
    }

    @Override
    public int getFontSize() {
        return this.fontSize;
    }

    private native void nativeSetFontSize(int fontSize);

    @Override
    public void setFontColor(int fontColor) {
        if (isUnavailable()) {
            return;
        }
        this.fontColor = fontColor;
        nativeSetFontColor(fontColor);
        if (this.options != null) {
            options.fontColor(fontColor);
        }
    }

    @Override
    public int getFontColor() {
        return this.fontColor;
    }

    private native void nativeSetFontColor(int fontColor);

    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (isUnavailable()) {
            return;
        }
        this.backgroundColor = backgroundColor;
        nativeSetBackgroundColor(backgroundColor);
        if (this.options != null) {
            options.backgroundColor(backgroundColor);
        }
    }

    @Override
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    private native void nativeSetBackgroundColor(int backgroundColor);

    @Override
    public void setTypeface(Typeface typeface) {
        // A null typeface is ignored, and the current registration stays in place.
        if (isUnavailable() || typeface == null) {
            return;
        }
        // 清理上一个typeface
        TypefaceRegistry.removeTypeface(typefaceName);

        this.typeface = typeface;
        // 设置新的typeface
        typefaceName = UniqueNameGenerator.nextTypefaceName();
        // The typeface is registered under the new name before native code is told that name, so
        // the lookup can resolve.
        TypefaceRegistry.putTypeface(typefaceName, typeface);
        nativeSetTypeface(typefaceName);
        if (this.options != null) {
            options.typeface(typeface);
        }
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    private native void nativeSetTypeface(String typefaceName);

    /**
     * Public entry point for setAnchor: the horizontal value becomes anchorX and the vertical
     * value anchorY.
     */
    @Override
    public void setAlign(float anchorU, float anchorV) {
        setAnchor(anchorU, anchorV);
    }

    private void setAnchor(float anchorU, float anchorV) {
        if (isUnavailable()) {
            return;
        }
        this.anchorX = anchorU;
        this.anchorY = anchorV;
        nativeSetAnchor(anchorU, anchorV);
        if (this.options != null) {
            options.anchor(anchorU, anchorV);
        }
    }

    @Override
    public float getAlignXValue() {
        return anchorX;
    }

    @Override
    public float getAlignYValue() {
        return anchorY;
    }

    @Override
    public void setRotateAngle(float rotateAngle) {
        if (isUnavailable()) {
            return;
        }
        // The angle is stored, sent and written back after GlVersionInfo.normalizeRotateAngle, so
        // getRotateAngle may differ from the argument.
        rotateAngle = GlVersionInfo.normalizeRotateAngle(rotateAngle);
        this.rotateAngle = rotateAngle;
        nativeSetRotation(rotateAngle);
        if (this.options != null) {
            options.rotate(rotateAngle);
        }
    }

    @Override
    public float getRotateAngle() {
        return rotateAngle;
    }

    @Override
    public void setZIndex(float zIndex) {
        if (isUnavailable()) {
            return;
        }
        this.zIndex = zIndex;
        nativeSetZIndex(zIndex);
        if (this.options != null) {
            options.zIndex(zIndex);
        }
    }

    @Override
    public float getZIndex() {
        return zIndex;
    }

    @Override
    public String getId() {
        // Lazily cached: native code is asked only while the id is empty and the label is bound.
        // Once set, the cached id is returned without checking nativePtr.
        if (!isUnavailable() && TextUtils.isEmpty(id)) {
            id = nativeGetId();
        }
        return id;
    }

    private native String nativeGetId();

    @Override
    public void setVisible(boolean isVisible) {
        if (isUnavailable()) {
            return;
        }
        this.isVisible = isVisible;
        nativeSetVisible(isVisible);
        if (this.options != null) {
            options.visible(isVisible);
        }
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    private native void nativeSetVisible(boolean isVisible);

    @Override
    public void setObject(Object object) {
        if (isUnavailable()) {
            return;
        }
        this.object = object;
        if (this.options != null) {
            options.setObject(object);
        }
    }

    @Override
    public Object getObject() {
        return object;
    }

    @Override
    public void remove() {
        if (isUnavailable()) {
            return;
        }
        nativeDestroy();
        overlayKeeper.removeElement(this);
        TypefaceRegistry.removeTypeface(typefaceName);
    }

    @Override
    @Deprecated
    public void destroy() {
        // Behaves exactly as remove().
        remove();
    }

    private native void nativeDestroy();

    private native void nativeSetZIndex(float zIndex);

    private native void nativeSetRotation(float rotation);
}
