/*
 * Holds the string constants for CSS text values. Each nested class groups the keywords of one
 * property: text-overflow, white-space and word-break. UNDEFINED_VALUE sits at the top level.
 * Nothing here has state, so there is no call order to keep.
 */
package com.meituan.msc.mmpviews.text;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提供CSS属性值全局常量访问。
 */
public final class TextStyleValues {
    /**
     * Static hook field read by the Robust patching library; the outer class and each nested class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5596025292273631771L);
    }

    /**
     * Holds the literal text undefined, which matches none of the keyword constants in the nested
     * classes, so comparing against it tells it apart from every real keyword.
     */
    public static final String UNDEFINED_VALUE = "undefined";

    /**
     * 将CSS属性 {@code text-overflow} 的值抽象成常量。
     */
    public static final class TextOverflow {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * {@code clip}
         */
        public static final String CLIP = "clip";
        /**
         * {@code ellipsis}
         */
        public static final String ELLIPSIS = "ellipsis";
    }

    /**
     * 将CSS属性 {@code white-space} 的值抽象成常量。
     */
    public static final class WhiteSpace {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String NORMAL = "normal";
        public static final String PRE = "pre";
        public static final String NOWRAP = "nowrap";
        public static final String PRE_LINE = "pre-line";
        public static final String PRE_WRAP = "pre-wrap";
    }

    /**
     * 将CSS属性 {@code word-break} 的值抽象成常量。
     */
    public static final class WordBreak {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both this constant and WhiteSpace.NORMAL are the same text "normal", so a bare string
         * cannot tell which property it came from.
         */
        public static final String NORMAL = "normal";
        public static final String BREAK_ALL = "break-all";
        public static final String KEEP_ALL = "keep-all";
        public static final String BREAK_WORD = "break-word";
    }
}
