package com.meituan.msc.uimanager;

import android.view.View;

import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.jse.bridge.WritableMap;

/**
 * Geometry of the page's views as a selector query reports it.
 */
public final class ImageCropUtils {

    private ImageCropUtils() {
    }

    /**
     * The rect of element relative to parent, in css px: left, top, right, bottom (the "rect"
     * field) and width, height (the "size" field). A field that fields sets to false is left out.
     */
    public static WritableMap getBoundingClientRect(View parent, View element, ReadableMap fields) {
        int[] parentLocation = new int[2];
        int[] elementLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        element.getLocationInWindow(elementLocation);
        float left = DensityUtil2.pxToDp(elementLocation[0] - parentLocation[0]);
        float top = DensityUtil2.pxToDp(elementLocation[1] - parentLocation[1]);
        float width = DensityUtil2.pxToDp(element.getWidth());
        float height = DensityUtil2.pxToDp(element.getHeight());
        MSCWritableMap rect = new MSCWritableMap();
        if (isWanted(fields, "rect")) {
            rect.putDouble("left", left);
            rect.putDouble("top", top);
            rect.putDouble("right", left + width);
            rect.putDouble("bottom", top + height);
        }
        if (isWanted(fields, "size")) {
            rect.putDouble("width", width);
            rect.putDouble("height", height);
        }
        return rect;
    }

    private static boolean isWanted(ReadableMap fields, String name) {
        return fields == null || !fields.hasKey(name) || fields.getBoolean(name);
    }
}
