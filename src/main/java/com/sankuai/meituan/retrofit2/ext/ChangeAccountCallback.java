package com.sankuai.meituan.retrofit2.ext;

/**
 * The switch for reporting finer error codes ({@link com.sankuai.meituan.retrofit2.StackViewHandle})
 * of failed requests.
 */
public final class ChangeAccountCallback {
    private static volatile boolean subCodeEnabled = true;

    private ChangeAccountCallback() {
    }

    public static boolean isSubCodeEnabled() {
        return subCodeEnabled && RetrofitExtConfig.isEnabled();
    }
}
