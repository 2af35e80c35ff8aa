/*
 * Acts as a LayoutInflater factory that never builds views itself but watches the tags being
 * inflated. For each tag that names an ImageView, or a dotted class name assignable to ImageView,
 * it reads the android:id and android:src resource values. When both are present, it records them
 * in ViewInfoManager under this factory's activityId. Each call also adds its elapsed time and
 * count to totals that logCost prints.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.paladin.Paladin;

public class FFPFactory implements LayoutInflater.Factory {

    public static final String ANDROID_NAME_SPACE = "http://schemas.android.com/apk/res/android";
    /**
     * These sentinels come back from getAttributeResourceValue when the attribute is absent, so
     * comparing against them detects a missing id or src.
     */
    public static final int IMAGE_VIEW_ATTR_ID_DEFAULT_VALUE = -2024;
    public static final int IMAGE_VIEW_ATTR_SRC_DEFAULT_VALUE = -2023;

    public String activityId = "";
    public int apiCount = 0;
    public long apiCost = 0;
    static {
        Paladin.record(7209400262616461481L);
    }

    public FFPFactory(String activityId) {
        this.activityId = activityId;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Cost is measured in wall-clock milliseconds, so a fast call can add zero to apiCost.
        long start = System.currentTimeMillis();
        Logger.getLogger().d(activityId, " FFPFactory.onCreateView name:", name, ", context:", context, ", attrs:", attrs);
        if (imageView(name) && attrs != null) {
            parseImageInfo(attrs);
        }
        apiCost += System.currentTimeMillis() - start;
        apiCount++;
        // Returning null makes the inflater fall back to its normal view creation, so this factory
        // only observes.
        return null;
    }

    private boolean imageView(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        boolean imageView;

        // 如果是自定义控件，那么直接查找是否继承自imageview
        if (name.contains(".")) {
            try {
                // Class.forName loads the named class, and any failure to load it counts as not an
                // image view. Among undotted names, only exactly "ImageView" matches.
                imageView = ImageView.class.isAssignableFrom(Class.forName(name));
            } catch (Throwable e) {
                imageView = false;
                Logger.getLogger().d(activityId, " catch throwable from image view judge ", e.getMessage());
            }
        } else {
            // 如果是系统控件，直接比较名字即可
            imageView = "ImageView".equals(name);
        }
        return imageView;
    }

    private void parseImageInfo(AttributeSet attrs) {
        int idValue = attrs.getAttributeResourceValue(ANDROID_NAME_SPACE, "id", IMAGE_VIEW_ATTR_ID_DEFAULT_VALUE);
        // src 是资源id
        int srcValue = attrs.getAttributeResourceValue(ANDROID_NAME_SPACE, "src", IMAGE_VIEW_ATTR_SRC_DEFAULT_VALUE);
        // Both attributes must resolve; an ImageView declaring only an id, or only a src, is not
        // recorded.
        if (idValue != IMAGE_VIEW_ATTR_ID_DEFAULT_VALUE && srcValue != IMAGE_VIEW_ATTR_SRC_DEFAULT_VALUE) {
            // 缓存 imageView 的id 以及 资源ID
            Logger.getLogger().d(activityId, " ImageView idValue:", idValue, ", srcValue:", srcValue);
            ViewInfoManager.getInstance().putImageInfo(activityId, idValue, srcValue);
        }
    }

    public void logCost() {
        Logger.getLogger().d(activityId, " FFPFactory.onCreateView apiCount:", apiCount, ", apiCost:", apiCost);
    }
}
