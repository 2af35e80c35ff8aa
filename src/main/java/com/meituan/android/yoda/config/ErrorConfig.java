package com.meituan.android.yoda.config;

import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;

/**
 * Kinds of the verification service's errors. Some let the user try again on the same page (a
 * wrong captcha, stale page info); an error without an answer of the service is a network error;
 * every other error ends the verification.
 */
public final class ErrorConfig {

    /** Wrong captcha: a new one is shown. */
    public static final int CAPTCHA_WRONG = 121020;
    /** The entered answer does not match: the page asks again. */
    public static final int ANSWER_WRONG = 121008;
    /** The page info could not be made: the page offers to load it again. */
    public static final int INFO_FAILED = 121042;
    /** The page info is out of date: the page loads it again. */
    public static final int INFO_STALE = 121072;

    private ErrorConfig() {
    }

    public static boolean isNetworkError(Error error) {
        return error != null && error.code == YodaConstants.unknownErrorCode;
    }

    public static boolean isFatalError(int code) {
        return code != CAPTCHA_WRONG && code != ANSWER_WRONG && code != INFO_FAILED && code != INFO_STALE
                && code != YodaConstants.unknownErrorCode;
    }
}
