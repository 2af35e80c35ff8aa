/*
 * Holds the CSS property names the Mach style layer works with as string constants, plus a nested
 * group of animation, keyframe and transition keys. StyleResetUtils switches on string literals
 * equal to these values rather than on the constants themselves, so changing a value here does not
 * change which reset case that property reaches there. Apart from the static initializer, the
 * class holds nothing but constants.
 */
package com.sankuai.waimai.machpro.util;

import com.meituan.android.paladin.Paladin;

public final class CssPropertyNames {

    static {
        // Runs once when the class loads and passes a fixed number to Paladin.record; because the
        // fields below are compile-time constants, javac inlines references to them, so reading a
        // constant does not by itself trigger this initializer.
        Paladin.record(-4233996189172565692L);
    }

    // 展示类
    public static final String OPACITY = "opacity";
    // 元素可见性
    public static final String VISIBILITY = "visibility";
    // 显示与隐藏
    public static final String DISPLAY = "display";
    // 阴影
    public static final String BOX_SHADOW = "box-shadow";

    // transform
    public static final String TRANSFORM = "transform";
    // filter
    public static final String FILTER = "filter";
    // 设置 View 的透视属性
    public static final String PERSPECTIVE = "perspective";
    /**
     * Same value as AnimationStyleNames.TRANSFORM_ORIGIN; StyleResetUtils resets it by handing the
     * view to CssValueParser.resetTransformOrigin.
     */
    public static final String TRANSFORM_ORIGIN = "transform-origin";
    // 背景相关
    public static final String BACKGROUND_COLOR = "background-color";
    /**
     * background and background-image share the reset case of background-color, which clears the
     * decoration and sets colour 0.
     */
    public static final String BACKGROUND = "background";
    public static final String BACKGROUND_IMAGE = "background-image";
    // 图片尺寸
    public static final String BACKGROUND_SIZE = "background-size";
    // 图片位置
    public static final String BACKGROUND_POSITION = "background-position";
    // 图片渐变色
    public static final String LINEAR_GRADIENT = "linear-gradient";
    // 通用圆角属性
    public static final String BORDER_RADIUS = "border-radius";
    /**
     * In StyleResetUtils each corner owns two consecutive slots of the component's radii array:
     * top-left 0-1, top-right 2-3, bottom-right 4-5, bottom-left 6-7, while border-radius clears
     * all of them.
     */
    public static final String BORDER_TOP_LEFT_RADIUS = "border-top-left-radius";
    public static final String BORDER_BOTTOM_LEFT_RADIUS = "border-bottom-left-radius";
    public static final String BORDER_TOP_RIGHT_RADIUS = "border-top-right-radius";
    public static final String BORDER_BOTTOM_RIGHT_RADIUS = "border-bottom-right-radius";

    // 边框相关
    public static final String BORDER = "border";
    /**
     * Every one of the twenty border names, shorthand or per side, reaches the same resetBorder
     * call, so resetting any one of them clears all edges at once.
     */
    public static final String BORDER_WIDTH = "border-width";
    public static final String BORDER_STYLE = "border-style";
    public static final String BORDER_COLOR = "border-color";

    /**
     * Per-side shorthand followed by its width, colour and style longhands; the same four-name
     * pattern repeats for right, top and bottom.
     */
    public static final String BORDER_LEFT = "border-left";
    public static final String BORDER_LEFT_WIDTH = "border-left-width";
    public static final String BORDER_LEFT_COLOR = "border-left-color";
    public static final String BORDER_LEFT_STYLE = "border-left-style";

    public static final String BORDER_RIGHT = "border-right";
    public static final String BORDER_RIGHT_WIDTH = "border-right-width";
    public static final String BORDER_RIGHT_COLOR = "border-right-color";
    public static final String BORDER_RIGHT_STYLE = "border-right-style";

    public static final String BORDER_TOP = "border-top";
    public static final String BORDER_TOP_WIDTH = "border-top-width";
    public static final String BORDER_TOP_COLOR = "border-top-color";
    public static final String BORDER_TOP_STYLE = "border-top-style";

    public static final String BORDER_BOTTOM = "border-bottom";
    public static final String BORDER_BOTTOM_WIDTH = "border-bottom-width";
    public static final String BORDER_BOTTOM_COLOR = "border-bottom-color";
    public static final String BORDER_BOTTOM_STYLE = "border-bottom-style";

    /**
     * Mach css 动画样式
     * 1.keyFrames
     * 2.animation
     */
    public final static class AnimationStyleNames {

        /**
         * Kebab-case names as written in a style declaration; the camelCase keys further down use
         * a different spelling for related values, such as fillMode against animation-fill-mode.
         */
        public static final String ANIMATION_NAME                   = "animation-name";
        public static final String ANIMATION_DURATION               = "animation-duration";
        public static final String ANIMATION_DELAY                  = "animation-delay";
        public static final String ANIMATION_ITERATION_COUNT        = "animation-iteration-count";
        public static final String ANIMATION_FILL_MODE              = "animation-fill-mode";
        /**
         * Duplicates the outer TRANSFORM_ORIGIN value, so both constants compare equal against the
         * same input.
         */
        public static final String TRANSFORM_ORIGIN                 = "transform-origin";
        public static final String ANIMATION_TIMING_FUNCTION        = "animation-timing-function";
        public static final String ANIMATION_DIRECTION              = "animation-direction";

        /**
         * The value ends with a single space, so it only matches text where the at-rule is
         * followed by exactly that space.
         */
        public static final String KEYFRAMES_RULE_PREFIX            = "@keyframes ";
        /**
         * from and to are the keyframe selectors that CSS defines as 0% and 100%.
         */
        public static final String FROM                             = "from";
        public static final String TO                               = "to";
        public static final String TRANSFORM                        = "transform";

        /**
         * From here on the keys are camelCase, so a lookup has to use the same spelling as the
         * data it reads from.
         */
        public static final String TRANSITION                       = "transition";
        public static final String DURATION                         = "duration";
        public static final String DELAY                            = "delay";
        public static final String ITERATION_COUNT                  = "iterationCount";
        public static final String FILL_MODE                        = "fillMode";
        public static final String TRANSFORM_ORIGIN_CAMEL           = "transformOrigin";
        public static final String TIMING_FUNCTION                  = "timingFunction";
        /**
         * playState has no kebab-case counterpart in this class.
         */
        public static final String PLAY_STATE                       = "playState";
        public static final String DIRECTION                        = "direction";
        public static final String KEY_FRAMES                       = "keyFrames";
        public static final String PROPERTY_NAME                    = "propertyName";



    }

}
