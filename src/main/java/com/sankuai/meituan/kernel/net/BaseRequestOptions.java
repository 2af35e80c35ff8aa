/*
 * Supplies default request options that subclasses override as needed: retries are allowed,
 * compression, async, enabled and blocked are all off, and getArgs returns null. customizeClient
 * is an empty hook that receives an OkHttpClient.Builder.
 */
package com.sankuai.meituan.kernel.net;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

import okhttp3.OkHttpClient;

public abstract class BaseRequestOptions implements RequestOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isEnabled() {
        return false;
    }

    public boolean isBlocked() {
        return false;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public Object[] getArgs() {
        return null;
    }

    public void customizeClient(@NonNull OkHttpClient.Builder builder) {
    }
}
