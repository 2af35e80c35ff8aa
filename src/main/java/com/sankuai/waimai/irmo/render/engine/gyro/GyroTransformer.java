/*
 * Turns a pair of gyro readings into rotation, translation or alpha changes on one target view,
 * driven by the items of a gyro layer's config. The constructor fixes the limits and takes the
 * config from the layer data. Each applyGyro call walks the items and computes values through
 * calcRotation or calcTranslation, then writes them through the apply helpers. The readings are
 * crossed: valueX drives X-axis rotation and Y translation through gyroY, while valueY drives
 * Y-axis rotation and X translation through gyroX.
 */
package com.sankuai.waimai.irmo.render.engine.gyro;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.foundation.utils.DisplayUtils;
import com.sankuai.waimai.irmo.render.bean.layers.GyroLayer;
import com.sankuai.waimai.irmo.render.bean.layers.GyroLayer.GyroConfig;
import com.sankuai.waimai.irmo.render.bean.layers.GyroLayer.GyroItem;
import com.sankuai.waimai.irmo.render.bean.layers.Layer;

public final class GyroTransformer {

    static {
        Paladin.record(-2921486878328690903L);
    }

    public View target;
    public GyroConfig config;
    public float maxRotation;
    /** 最大平移距离（单位：PX） */
    public float maxTranslation;

    public GyroTransformer(View target, @NonNull Layer layer) {
        // Math.toDegrees of this radian value gives 22.5, the clamp used by calcRotation and the
        // divisor of the alpha ratio.
        maxRotation = (float) Math.toDegrees(0.39269908169872414); // 最大旋转角度
        maxTranslation = DisplayUtils.dpToPx(ContextHolder.getContext(), 20.0F);

        // Returning here leaves target and config null, so every later applyGyro call returns at
        // once; layer data that is not a GyroLayer likewise leaves config null.
        if (layer == null) {
            return;
        }
        this.target = target;
        if (layer.data instanceof GyroLayer) {
            config = ((GyroLayer) layer.data).config;
        }
    }

    public final void applyGyro(float valueX, float valueY) {
        if (target == null || config == null || config.items == null) {
            return;
        }
        // Each item sets only the property it names, matched without case; items naming the same
        // property overwrite one another in list order, because the setters replace the view's
        // value.
        for (GyroItem item : config.items) {
            if (item == null) {
                continue;
            }
            int xGyro = item.gyroX;
            int yGyro = item.gyroY;
            // Not reversed, rotationX becomes +calcRotation and rotationY becomes -calcRotation,
            // translationY becomes +factor*maxTranslation and translationX becomes
            // -factor*maxTranslation; reversal flips every one of these signs.
            int xDirection = item.isReversed() ? -1 : 1;
            int yDirection = item.isReversed() ? 1 : -1;
            // A gyro value of zero or below turns that axis off for this item.
            if (yGyro > 0) {
                if (PROPERTY_ROTATION.equalsIgnoreCase(item.property)) {
                    applyRotationX(target, calcRotation(valueX, yGyro) * yDirection * (-1));
                } else if (PROPERTY_TRANSLATION.equalsIgnoreCase(item.property)) {
                    applyTranslationY(target, calcTranslation(valueX, yGyro, yDirection));
                }
            }
            if (xGyro > 0) {
                if (PROPERTY_ROTATION.equalsIgnoreCase(item.property)) {
                    applyRotationY(target, calcRotation(valueY, xGyro) * xDirection * (-1));
                } else if (PROPERTY_TRANSLATION.equalsIgnoreCase(item.property)) {
                    applyTranslationX(target, calcTranslation(valueY, xGyro, xDirection));
                }
            }
            // Each ratio is a clamped rotation over maxRotation, so it lies in [-1, 1] and alpha
            // lies in [0, 1]; e.g. valueY 0.2 with gyroX 2 gives 9 degrees, a ratio of 0.4 and an
            // alpha of 0.6.
            if (PROPERTY_ALPHA.equalsIgnoreCase(item.property)) {
                float absX = 0;
                float absY = 0;
                if (xGyro > 0) {
                    absX = calcRotation(valueY, xGyro) / maxRotation;
                }
                if (yGyro > 0) {
                    absY = calcRotation(valueX, yGyro) / maxRotation;
                }
                // When both ratios are zero, alpha keeps its last value instead of returning to 1.
                if (absX != 0 || absY != 0) {
                    float alpha = 1 - Math.max(Math.abs(absX), Math.abs(absY));
                    applyAlpha(target, alpha);
                }
            }
        }
    }

    /**
     * 计算旋转角度，结果限制在 [-maxRotation, maxRotation] 内
     *
     * @param factor    陀螺仪系数
     * @param amplitude 放大倍数
     */
    private float calcRotation(double factor, int amplitude) {
        // With maxRotation 22.5, factor 0.5 and amplitude 3 give 33.75, which is clamped to 22.5;
        // factor -0.1 and amplitude 2 give -4.5.
        if (factor < 0) {
            return Math.max(-maxRotation, (float) factor * maxRotation * amplitude);
        }
        return Math.min(maxRotation, (float) factor * maxRotation * amplitude);
    }

    /**
     * 计算平移距离
     *
     * @param factor    陀螺仪系数
     * @param amplitude 放大倍数（未参与计算）
     * @param direction 平移方向，仅使用正负1
     */
    private float calcTranslation(float factor, int amplitude, int direction) {
        // Not clamped, so readings larger than 1 in size move the view further than
        // maxTranslation; e.g. factor 0.5 with direction 1 gives -0.5 * maxTranslation.
        return factor * maxTranslation * direction * (-1);
    }

    /**
     * 绕Y轴旋转
     */
    private void applyRotationY(View view, float rotationY) {
        if (view != null) {
            view.setRotationY(rotationY);
        }
    }

    /**
     * 绕X轴旋转
     */
    private void applyRotationX(View view, float rotationX) {
        if (view != null) {
            view.setRotationX(rotationX);
        }
    }

    /**
     * X轴平移
     */
    private void applyTranslationX(View view, float translationX) {
        if (view != null) {
            view.setTranslationX(translationX);
        }
    }

    /**
     * Y轴平移
     */
    private void applyTranslationY(View view, float translationY) {
        if (view != null) {
            view.setTranslationY(translationY);
        }
    }

    private void applyAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public static final String PROPERTY_ROTATION = "rotation";
    public static final String PROPERTY_TRANSLATION = "translation";
    public static final String PROPERTY_ALPHA = "alpha";
}
