/*
 * Holds the bridge's numeric error codes and the matching Chinese message strings in two nested
 * constant classes; a code and its message share a constant name, such as MISSING_REQUIRED_PARAM.
 */
package com.sankuai.waimai.alita.platform.knbbridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KnbBridgeConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static
    {
        // Runs once when the class is first initialized, passing a fixed long identifier to
        // Paladin.record.
        Paladin.record(-5292822976331241394L);
    }

    /**
     * The bridge's error codes.
     */
    public final class ErrorCodes {
        /**
         * The specific codes count down from -100001 through -100003, one per named failure.
         */
        public static final int MISSING_REQUIRED_PARAM = -100001;

        public static final int INVALID_PARAM_FORMAT = -100002;

        public static final int FEATURE_GENERATOR_NOT_FOUND = -100003;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The catch-all code is set apart at -190000, outside the -1000xx range of the specific
         * codes.
         */
        public static final int UNDEFINED_ERROR = -190000;

        /**
         * The private constructor keeps this constants holder from being instantiated.
         */
        private ErrorCodes() {
        }
    }

    /**
     * The bridge's error messages.
     */
    public final class ErrorMessages {
        /**
         * 缺少必传参数
         */
        public static final String MISSING_REQUIRED_PARAM = "缺少必传参数";
        /**
         * 参数格式不正确
         */
        public static final String INVALID_PARAM_FORMAT = "参数格式不正确";
        /**
         * 未找到合法的特征生成器
         */
        public static final String FEATURE_GENERATOR_NOT_FOUND = "未找到合法的特征生成器";

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 错误的返回值格式
         */
        public static final String INVALID_RETURN_FORMAT = "错误的返回值格式";

        /**
         * 其他未定义错误类型
         */
        public static final String UNDEFINED_ERROR = "其他未定义错误类型";

        private ErrorMessages() {
        }
    }

}
