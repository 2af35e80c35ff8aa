/*
 * Checks the inputs for an error report, then builds an ErrorCode through ErrorCodeBuilder, sends
 * it with ErrorCodeReporter and returns its text form. reportError is the only public method; it
 * calls isValidErrorType, which matches the type against VALID_ERROR_TYPES. When a check fails,
 * nothing is reported: an error is logged under TAG and an empty string is returned.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.monitor.ErrorCodeBuilder;
import com.sankuai.waimai.monitor.ErrorCodeReporter;
import com.sankuai.waimai.monitor.model.ErrorCode;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.Arrays;
import java.util.List;

public final class DiTingReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "DiTingUtil";

    /**
     * 有效的错误类型字符串,如果有其他的错误类型,那么在这里扩充
     */
    public static final List<String> VALID_ERROR_TYPES;

    static {
        Paladin.record(7040562442739277798L);
        // Arrays.asList returns a fixed-size list, so adding or removing a type at runtime throws
        // UnsupportedOperationException and new types go into this literal; matching is exact and
        // case-sensitive.
        VALID_ERROR_TYPES = Arrays.asList("B", "E", "F", "H", "M", "N", "W");
    }

    /**
     * 帝听平台使用,生成特定的错误码字符串
     *
     * @param errorType            错误类型
     * @param errorCode            错误码
     * @param pageCode             界面code
     * @param errorCodeProjectCode 项目代码errorcode
     * @param errorApi             接口,没有就为空
     * @return 生成该错误码字符串
     */
    public static String reportError(String errorCode, String errorType, String pageCode, String errorCodeProjectCode,
                                     String errorApi) {
        if (PatchProxy.isSupport(new Object[]{errorCode, errorType, pageCode, errorCodeProjectCode, errorApi}, null, changeQuickRedirect, true, "04cbe4553da975f6b91c3b9e2305a675", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{errorCode, errorType, pageCode, errorCodeProjectCode, errorApi}, null, changeQuickRedirect, true, "04cbe4553da975f6b91c3b9e2305a675");
        }
        String realErrorApi;
        // The checks run in order and stop at the first failure. The arguments are positional,
        // with errorCode first and errorType second, so swapping them fails the type check.
        if (!isValidErrorType(errorType)) {
            AppLogger.logError(TAG, "invalid error type");
            return "";
        }

        if (TextStyleUtils.isEmptyOrNull(errorCode)) {
            AppLogger.logError(TAG, "invalid error code");
            return "";
        }

        if (TextStyleUtils.isEmptyOrNull(pageCode)) {
            AppLogger.logError(TAG, "invalid page code");
            return "";
        }

        if (TextStyleUtils.isEmptyOrNull(errorCodeProjectCode)) {
            AppLogger.logError(TAG, "invalid project code");
            return "";
        }

        // errorApi is the only optional input; null or empty becomes "" before it reaches the
        // builder.
        realErrorApi = "";
        if (!TextStyleUtils.isEmptyOrNull(errorApi)) {
            realErrorApi = errorApi;
        }

        ErrorCode error = new ErrorCode(errorType, errorCode, errorCodeProjectCode);
        error.setContext(AppEnv.getAppContext());

        // Each builder call's return value is reassigned, so the chain works whether pageCode and
        // errorApi return the same builder or a new one.
        ErrorCodeBuilder monitor = ErrorCodeBuilder.from(error);
        monitor = monitor.pageCode(pageCode);
        monitor = monitor.errorApi(realErrorApi);

        // The configured ErrorCode is read from the builder's errorCode field, reported under a
        // fixed string key, and its buildErrorCodeStr() text is returned to the caller.
        ErrorCode errorCodeStr = monitor.errorCode;
        ErrorCodeReporter.report(errorCodeStr, "com.sankuai.shangouepc.reco.h5reuse");
        return errorCodeStr.buildErrorCodeStr();
    }

    private static boolean isValidErrorType(String errorType) {
        if (PatchProxy.isSupport(new Object[]{errorType}, null, changeQuickRedirect, true, "8b45b90b78c883308a439b31c14324ac", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{errorType}, null, changeQuickRedirect, true, "8b45b90b78c883308a439b31c14324ac");
        }
        // A null or unlisted type returns false; contains on an Arrays.asList list does not throw
        // on null.
        return VALID_ERROR_TYPES.contains(errorType);
    }

}
