/*
 * Holds a resolution in pixels, with its area and height-to-width ratio computed on first request
 * and cached in public fields. The factories convert the size types of both camera APIs into lists
 * of CameraSize. Equality is by exact width and height, unlike AspectRatio2, which compares only
 * the ratio.
 */
package com.sankuai.wme.camera.config.size;

import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.RequiresApi;
import android.util.Size;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera分辨率
 */
public final class CameraSize {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2328603070658477470L);
    }

    /**
     * 画面宽度（横向像素量）
     */
    public int width;

    /**
     * 画面高度（竖向像素量）
     */
    public int height;

    /**
     * 宽*高，返回总像素数
     */
    public int area;

    /**
     * 画面比例浮点值
     */
    public double ratio;

    private CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
        // -1 marks area as not yet computed, and ratio keeps its default 0 for the same purpose.
        this.area = -1;
    }

    private int getWidth() {
        return width;
    }

    private int getHeight() {
        return height;
    }

    /**
     * 1920x1080 gives 2073600, computed once. Because width and height are public, changing them
     * after this call leaves the cached area as it was.
     */
    public final int getArea() {
        if (area == -1) {
            area = width * height;
        }
        return area;
    }

    /**
     * For 1920x1080 the ratio is 1080 / 1920 = 0.5625. A zero width skips the division and leaves
     * 0, and a stored 0 is recomputed on every call.
     */
    public final double getRatio() {
        if (ratio == 0) {
            if (width != 0) {
                ratio = ((double) height) / width;
            }
        }
        return ratio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CameraSize size = (CameraSize) o;

        if (width != size.width) {
            return false;
        }
        return height == size.height;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; 1920x1080 hashes to 1920 * 31 + 1080 = 60600.
        return width * 31 + height;
    }

    @Override
    public final String toString() {
        return "(" + width + ", " + height + ")";
    }

    /**
     * 用指定的尺寸创建CameraSize对象
     * ratio = height / width
     *
     * @param width  画面宽度（像素点数量）
     * @param height 画面高度
     * @return 分辨率对象
     */
    public static CameraSize create(@IntRange(from = 1) int width, @IntRange(from = 0) int height) {
        Object[] args = {new Integer(width), new Integer(height)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cab8f514470363c5d59eec8aaa94063f",
                4611686018427387904L)) {
            return (CameraSize) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "cab8f514470363c5d59eec8aaa94063f");
        }
        // Neither IntRange bound is checked at runtime; the values are stored as passed.
        return new CameraSize(width, height);
    }

    public static List<CameraSize> fromCameraSizes(List<Camera.Size> sizes) {
        Object[] args = {sizes};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "19c8bfd7dda225211733dfbea65fc727",
                4611686018427387904L)) {
            return (List<CameraSize>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "19c8bfd7dda225211733dfbea65fc727");
        }
        List<CameraSize> result = new ArrayList<>();
        // A null list yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (sizes == null) {
            return result;
        }

        for (Camera.Size size : sizes) {
            result.add(CameraSize.create(size.width, size.height));
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static List<CameraSize> fromSizes(Size[] sizes) {
        Object[] args = new Object[1];
        args[0] = sizes;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "62ada666e8d2b1ed462f8b17927b13cc",
                4611686018427387904L)) {
            return (List<CameraSize>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "62ada666e8d2b1ed462f8b17927b13cc");
        }
        List<CameraSize> result = new ArrayList<>();
        // There is no null check here, so a null array throws NullPointerException, unlike the
        // Camera.Size overload above.
        for (Size size : sizes) {
            result.add(CameraSize.create(size.getWidth(), size.getHeight()));
        }
        return result;
    }
}
