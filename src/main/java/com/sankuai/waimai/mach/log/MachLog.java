/*
 * Holds shared tag and message strings for Mach logging, two numeric levels and a helper that
 * writes a line through android.util.Log. Callers pick a tag from LogTags and build messages from
 * LogMessages prefixes and labels. log joins the parts with single spaces and writes them at debug
 * priority.
 */
package com.sankuai.waimai.mach.log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Mach标准化log方案
 */

public final class MachLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3869491682335958252L);
    }

    /**
     * 日志等级：
     * levelLow 上报数据低量，
     * levelHigh 上报数据高量
     */
    public static int levelLow = 1;
    /**
     * Set once when the class loads: 1 + 1 = 2. Later changes to levelLow don't change it.
     */
    public static int levelHigh = levelLow + 1;

    /**
     * Values for the tag argument of log.
     */
    public static final class LogTags {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Mach模板相关
         */
        public static final String tagTemplate = "MachTemplate";

        /**
         * Mach fillData相关
         */
        public static final String tagFillData = "MachFillData";

        /**
         * Mach 渲染相关
         */
        public static final String tagRender = "MachRender";

        /**
         * Mach js 相关
         */
        public static final String tagJs = "MachJS";

        /**
         * Mach js v8 相关
         */
        public static final String tagJsV8 = "MachJS_V8";

        /**
         * Mach animator相关
         */
        public static final String tagAnimator = "MachAnimator";
    }

    /**
     * Most prefixes end in a space, so passing one and a value as separate elements gives two
     * spaces, e.g. "template start parse  a".
     */
    public static final class LogMessages {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Mach模板相关
         */
        public static final String templateParseStart = "template start parse ";
        public static final String templateParseSucceed = "template parse succeed ";
        public static final String templateParseError = "template parse error templates:";
        public static final String templateLoadStart = "template load start ";
        public static final String templateLoadSucceed = "template load succeed ";
        public static final String templateLoadError = "template load error with bundleName:";

        /**
         * Mach fillData相关
         */
        public static final String fillDataStart = "fillData start ";
        public static final String fillDataEnd = "fillData end ";

        /**
         * Mach 渲染相关
         */
        public static final String renderBuildTree = "render build render node tree ";
        public static final String renderYogaLayoutSucceed = "render yoga layout succeed ";
        public static final String renderPrerenderSucceed = "render prerender succeed ";
        public static final String renderCreateViewTreeSucceed = "render create view tree succeed ";
        public static final String renderDiffViewTreeSucceed = "render diff view tree succeed ";
        public static final String renderError = "render error with templates:";

        /**
         * Mach js 相关
         */
        public static final String jsException = "js exception exception:";
        public static final String jsReceiveEvent = "js receive event eventName:";

        public static final String jsKnbCallMethod = "js knb call method:";
        public static final String jsNativeModuleCall = "js native module call module:";

        /**
         * Labels end in a colon with no space, so {templateIdLabel, "42"} logs as "templateID:
         * 42".
         */
        public static final String templateIdLabel = "templateID:";
        public static final String errorMessageLabel = "errorMessage:";
        public static final String bundleVersionLabel = "bundleVersion:";
        public static final String paramsLabel = "params:";

    }


    /** Writes the messages under tag to the Android log, one line, separated by spaces. */
    public static void log(String tag, String[] messages) {
        StringBuilder sb = new StringBuilder();
        // A null array logs an empty message instead of throwing.
        if (messages != null) {
            for (String message : messages) {
                // The separator goes in only once text exists, so {"", "a"} gives "a" with no
                // leading space. A null element is appended as "null".
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(message);
            }
        }
        android.util.Log.d(tag, sb.toString());
    }
}
