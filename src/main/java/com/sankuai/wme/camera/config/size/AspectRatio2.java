/*
 * Represents a width-to-height proportion whose value is height divided by width, computed lazily
 * and cached in ratio. Instances come only from the static factories because the constructor is
 * private, and fromSize copies a CameraSize's pixel dimensions without reducing them. Equality and
 * hashing use the ratio alone, so proportions written with different numbers act as the same key,
 * which lets SizeMap group camera sizes by shape.
 */
package com.sankuai.wme.camera.config.size;

import android.support.annotation.IntRange;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

/**
 * 画面宽高比例
 */
public final class AspectRatio2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5569750846844754296L);
    }

    /**
     * 比例的浮点值
     * ratio = heightRatio / widthRatio
     */
    public double ratio;


    /**
     * 宽度比例
     */
    public int widthRatio;


    /**
     * 高度比例
     */
    public int heightRatio;


    /**
     * ratio is left at 0 here and filled on the first getRatio call.
     */
    private AspectRatio2(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /**
     * For 16:9 the value is 9 / 16 = 0.5625. Zero marks the value as not yet computed, so with
     * heightRatio 0 the division repeats on each call and keeps returning 0.
     */
    public final double getRatio() {
        if (ratio == 0) {
            ratio = ((double) heightRatio) / widthRatio;
        }
        return ratio;
    }

    private int getWidthRatio() {
        return widthRatio;
    }

    private int getHeightRatio() {
        return heightRatio;
    }

    /**
     * Compares through getRatio rather than the fields, so create(16, 9) equals create(32, 18) and
     * fromSize of 1920x1080, because all three give 0.5625. Double.compare treats two NaN values
     * as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AspectRatio2 that = (AspectRatio2) o;
        return Double.compare(that.getRatio(), getRatio()) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the 64 bits of the same ratio value that equals uses, so equal ratios always get
        // equal hash codes.
        long temp = Double.doubleToLongBits(getRatio());
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public final String toString() {
        // Prints the ratio field directly, so it shows 0.0 until getRatio has run once.
        return "AspectRadio{" +
                "ratio=" + ratio +
                ", widthRatio=" + widthRatio +
                ", heightRatio=" + heightRatio +
                '}';
    }

    /**
     * 将CameraSize转换为AspectRatio
     *
     * @param size CameraSize对象
     * @return 画面比例
     */
    public static AspectRatio2 fromSize(@NotNull CameraSize size) {
        Object[] args = {size};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "846e8b0f0931644e8fb2c3cc44dddb83",
                4611686018427387904L)) {
            return (AspectRatio2) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "846e8b0f0931644e8fb2c3cc44dddb83");
        }
        // Pixel counts serve as the ratio terms unchanged, so 1920x1080 keeps widthRatio 1920 and
        // heightRatio 1080.
        int widthRatio = size.width;
        int heightRatio = size.height;
        return new AspectRatio2(widthRatio, heightRatio);
    }

    /**
     * 根据给定的宽度和高度比例，生成AspectRatio。
     *
     * @param widthRatio  宽度比例
     * @param heightRatio 高度比例
     * @return 画面比例对象
     */
    public static AspectRatio2 create(@IntRange(from = 1) int widthRatio, @IntRange(from = 0) int heightRatio) {
        Object[] args = {new Integer(widthRatio), new Integer(heightRatio)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1a0fd2be15233f322a772b3a2253daf6",
                4611686018427387904L)) {
            return (AspectRatio2) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1a0fd2be15233f322a772b3a2253daf6");
        }
        // The IntRange bounds are annotations for lint only; the arguments are stored without any
        // runtime check.
        return new AspectRatio2(widthRatio, heightRatio);
    }

    /***
     * 解析“宽:高”格式的字符串，如“16:9”；没有冒号时返回null
     * @param value  宽，冒号，高
     * @return 画面比例对象
     */
    private static AspectRatio2 parse(@NotNull String value) {
        Object[] args = {value};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1f7fccb72804966f42937dd0f884c2e6",
                4611686018427387904L)) {
            return (AspectRatio2) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1f7fccb72804966f42937dd0f884c2e6");
        }
        int index = value.indexOf(":");
        if (index == -1) {
            return null;
        }
        return create(Integer.parseInt(value.substring(0, index)),
                Integer.parseInt(value.substring(index + 1)));
    }

    /**
     * 创建宽高调换后的比例
     *
     * @return 宽高互换后的比例
     */
    private AspectRatio2 transpose() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b4e3d6b2139a1408856bf02b2503b100",
                4611686018427387904L)) {
            return (AspectRatio2) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b4e3d6b2139a1408856bf02b2503b100");
        }
        return create(heightRatio, widthRatio);
    }
}
