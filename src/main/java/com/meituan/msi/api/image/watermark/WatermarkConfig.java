/*
 * Holds the text, color, alpha, size and rotation used to tile a text watermark, and is created
 * only through the nested Builder. build replaces each numeric field left at zero with a default,
 * and the private constructor copies the builder's values. Text size always passes through
 * DensityUtil2.dpToPxFloat, whether it is set or defaulted.
 */
package com.meituan.msi.api.image.watermark;

import android.graphics.Color;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.DensityUtil2;

/**
 * 水印配置
 */
public final class WatermarkConfig {
    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    /**
     * On the 0-255 scale that Paint.setAlpha takes.
     */
    public static final int DEFAULT_ALPHA = 15;
    public static final float DEFAULT_TEXT_SIZE = 10;
    /**
     * Degrees passed to Canvas.rotate; a negative value turns counter-clockwise.
     */
    public static final float DEFAULT_ROTATION = -20;
    /**
     * 水印内容
     */
    public String text;

    /**
     * 水印文字颜色
     */
    public int textColor;

    /**
     * 水印透明度
     */
    public int alpha;

    /**
     * 水印文字大小
     */
    public float textSize;
    /**
     * 水印文字旋转角度
     */
    public float rotation;

    public static final class Builder {
        public String text;
        public int textColor;
        public int alpha;
        public float textSize;
        public float rotation;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Takes a size in dp and stores the converted value, so callers pass dp, not pixels.
         */
        public Builder setTextSize(float textSize) {
            this.textSize = DensityUtil2.dpToPxFloat(textSize);
            return this;
        }

        public Builder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * Zero means unset for every numeric field, so an explicit zero cannot be kept: alpha 0
         * becomes 15, rotation 0 becomes -20, and color 0 (fully transparent) becomes opaque
         * black. A null text stays null.
         */
        public WatermarkConfig build() {
            if (textColor == 0) {
                textColor = DEFAULT_TEXT_COLOR;
            }

            if (alpha == 0) {
                alpha = DEFAULT_ALPHA;
            }

            // The default is given in dp and converted here, matching what setTextSize stores.
            if (textSize == 0) {
                textSize = DensityUtil2.dpToPxFloat(DEFAULT_TEXT_SIZE);
            }

            if (rotation == 0) {
                rotation = DEFAULT_ROTATION;
            }

            return new WatermarkConfig(this);
        }
    }

    static {
        Paladin.record(-1437879513694225362L);
    }

    /**
     * Copies field by field, so later changes to the builder do not affect this config.
     */
    private WatermarkConfig(Builder builder) {
        text = builder.text;
        textColor = builder.textColor;
        alpha = builder.alpha;
        textSize = builder.textSize;
        rotation = builder.rotation;
    }

    private String getText() {
        return text;
    }

    private int getTextColor() {
        return textColor;
    }

    private int getAlpha() {
        return alpha;
    }

    private float getTextSize() {
        return textSize;
    }

    private float getRotation() {
        return rotation;
    }

    @Override
    public String toString() {
        return ("WaterMarkConfig{" +
                "mWaterMarkText='" + text + '\'' +
                ", mWaterMarkTextColor=" + textColor +
                ", mWaterMarkTextSize=" + textSize +
                ", mWaterMarkRotation=" + rotation +
                '}');
    }
}
