/*
 * Carries a failed network response and its throwable, held in the inherited ResponseResult
 * fields, together with the context, share title and share URL that an error handler may need.
 */
package com.sankuai.android.share.common.bean;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Response;

/**
 * 错误response
 */
public final class ErrorResponseBean<T> extends ResponseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8618070557127516186L);
    }

    public Context context;

    public String shareTitle;

    public String shareUrl;

    /**
     * Stores both arguments as given and does not check either for null.
     */
    public ErrorResponseBean(Response<T> response, Throwable throwable) {
        this.response = response;
        this.throwable = throwable;
    }
}
