/*
 * Holds the string constants used to name and describe animations, grouped into nested classes by
 * role: style and layout property names, animated property and transform function names, timing
 * functions, playback directions, alignment keywords, fill modes, the infinite iteration keyword,
 * a name suffix and separator characters. Every string field is a compile-time constant, and the
 * nested classes hold no behaviour, so each group can be read without going through any other.
 */
package com.sankuai.waimai.machpro.animator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AnimatorConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7735151577247290912L);
    }

    public static final class StyleProperty {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String transform = "transform";
        public static final String opacity = "opacity";

        /**
         * Background color appears in a hyphenated and a camelCase spelling. The two strings are
         * not equal, so a match on one spelling misses the other.
         */
        public static final String dashedBackgroundColor = "background-color";
        public static final String backgroundColor = "backgroundColor";
    }

    public static final class LayoutProperty {
        public static final String width = "width";
        public static final String height = "height";
        public static final String left = "left";

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String right = "right";
        public static final String top = "top";
        public static final String bottom = "bottom";

        /**
         * The camelCase margin names here have hyphenated twins just below. Code that accepts
         * either form has to compare against both sets.
         */
        public static final String marginLeft = "marginLeft";
        public static final String marginRight = "marginRight";
        public static final String marginTop = "marginTop";
        public static final String marginBottom = "marginBottom";

        public static final String dashedMarginLeft = "margin-left";
        public static final String dashedMarginRight = "margin-right";
        public static final String dashedMarginTop = "margin-top";
        public static final String dashedMarginBottom = "margin-bottom";
    }


    /**
     * These are property names such as translationX and rotation, not the transform function names
     * such as translateX and rotate in TransformFunction. Only scale, scaleX and scaleY have the
     * same string in both classes.
     */
    public static final class AnimatedProperty {
        // Transform properties
        public static final String scale = "scale";

        public static final String scaleX = "scaleX";

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String scaleY = "scaleY";

        public static final String translationX = "translationX";
        public static final String translationY = "translationY";
        public static final String translationZ = "translationZ";
        public static final String rotation = "rotation";
        public static final String rotationX = "rotationX";
        public static final String rotationY = "rotationY";
        public static final String rotationZ = "rotationZ";

        public static final String alpha = "alpha";
        /**
         * Same value as StyleProperty.backgroundColor, so the two constants can be used
         * interchangeably.
         */
        public static final String backgroundColor = "backgroundColor";
    }

    public static final class TransformFunction {
        public static final String scale = "scale";

        public static final String scaleX = "scaleX";

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String scaleY = "scaleY";

        public static final String translate = "translate";
        public static final String translateX = "translateX";
        public static final String translateY = "translateY";

        public static final String translateZ = "translateZ";
        public static final String rotate = "rotate";
        public static final String rotateX = "rotateX";
        public static final String rotateY = "rotateY";
        public static final String rotateZ = "rotateZ";
    }

    /**
     * These values are lowercase and hyphenated, for example "ease-in-out", and are unlike the
     * camelCase property names above.
     */
    public static final class TimingFunction {
        public static final String linear = "linear";

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String ease = "ease";
        public static final String easeIn = "ease-in";
        public static final String easeOut = "ease-out";

        public static final String easeInOut = "ease-in-out";
        public static final String cubicBezier = "cubic-bezier";
    }

    public static final class PlaybackDirection {
        public static final String normal = "normal";

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String reverse = "reverse";
        public static final String alternate = "alternate";

        public static final String alternateReverse = "alternate-reverse";
    }

    public static final class Alignment {
        /**
         * These strings equal the LayoutProperty left, right, top and bottom values. The string
         * alone does not tell an alignment from a layout property.
         */
        public static final String left = "left";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String right = "right";
        public static final String top = "top";

        public static final String bottom = "bottom";
        public static final String center = "center";
    }

    public static final class FillMode {
        public static final String forwards = "forwards";
        public static final String backwards = "backwards";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String both = "both";
    }

    public static final class InfiniteIteration {
        public static final String infinite = "infinite";
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final class PercentSuffix {

        /**
         * Starts with a capital letter so it joins a camelCase name directly. For example, "width"
         * + withPercent gives "widthWithPercent".
         */
        public static final String withPercent = "WithPercent";
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final class SeparatorConstants {

        /**
         * Each separator is a single character. For example, appending percent to "50" gives
         * "50%", and splitting "1,2,3" on comma gives three parts.
         */
        public static final String comma = ",";


        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String percent = "%";

        public static final String space = " ";
        public static final String hash = "#";
    }

}
