/*
 * Holds the styling values for a title bar and its expand arrows as ints that can only be filled
 * through the nested builder. Callers set the wanted fields on ThemeConfigBuilder in any order,
 * then call build to copy them into a fresh ThemeConfig. Any field never set stays 0. Because the
 * class has no setters, a built instance cannot be changed afterwards.
 */
package com.meituan.fd.xiaodai.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

public class ThemeConfig {
    /**
     * 标题背景颜色
     */
    @ColorInt
    private int titleBackgroundColor;
    /**
     * 左上角箭头
     */
    @DrawableRes
    private int imgBack;
    /**
     * 展开后的off的drawable向上的图片
     */
    @DrawableRes
    private int arrowUpDrawable;
    /**
     * 展开后的off的drawable向下的图片
     */
    @DrawableRes
    private int arrowDownDrawable;
    /**
     * 文字颜色
     */
    @ColorInt
    private int titleTextColor;
    /**
     * 字体大小
     */
    @DimenRes
    private int titleTextSize;
    /**
     * TextView 的位置，
     * 可以用 Gravity.LEFT | Gravity.CENTER_VERTICAL
     */
    private int titleGravity;

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public int getImgBack() {
        return imgBack;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getArrowUpDrawable() {
        return arrowUpDrawable;
    }

    public int getArrowDownDrawable() {
        return arrowDownDrawable;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    /**
     * Returns the raw Gravity flag combination, or 0, which equals Gravity.NO_GRAVITY, when it was
     * never set.
     */
    public int getTitleGravity() {
        return titleGravity;
    }

    /**
     * A mutable builder that mirrors every ThemeConfig field. Each setter stores its argument and
     * returns this so calls can chain, for example new
     * ThemeConfigBuilder().titleTextColor(c).titleGravity(g).build().
     */
    public static class ThemeConfigBuilder {

        @ColorInt
        private int titleBackgroundColor;
        @DrawableRes
        private int imgBack;
        @DrawableRes
        private int arrowUpDrawable;
        @DrawableRes
        private int arrowDownDrawable;
        @ColorInt
        private int titleTextColor;
        @DimenRes
        private int titleTextSize;
        private int titleGravity;

        public ThemeConfigBuilder titleBackgroundColor(int titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public ThemeConfigBuilder imgBack(int imgBack) {
            this.imgBack = imgBack;
            return this;
        }

        public ThemeConfigBuilder arrowUpDrawable(int arrowUpDrawable) {
            this.arrowUpDrawable = arrowUpDrawable;
            return this;
        }

        public ThemeConfigBuilder arrowDownDrawable(int arrowDownDrawable) {
            this.arrowDownDrawable = arrowDownDrawable;
            return this;
        }

        public ThemeConfigBuilder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public ThemeConfigBuilder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public ThemeConfigBuilder titleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        /**
         * Each call creates a new ThemeConfig and copies in the builder's current values. One
         * builder can therefore produce several independent configs, and later setter calls do not
         * alter configs already built.
         */
        public ThemeConfig build() {
            ThemeConfig themeConfig = new ThemeConfig();
            themeConfig.titleBackgroundColor = titleBackgroundColor;
            themeConfig.imgBack = imgBack;
            themeConfig.arrowUpDrawable = arrowUpDrawable;
            themeConfig.arrowDownDrawable = arrowDownDrawable;
            themeConfig.titleTextColor = titleTextColor;
            themeConfig.titleTextSize = titleTextSize;
            themeConfig.titleGravity = titleGravity;

            return themeConfig;
        }
    }
}
