/*
 * Holds the progress of one prefetch for a URL: status starts as pending, and the state counts as
 * settled once status holds anything else.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrefetchState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String status;
    public boolean prefetched;
    /**
     * 请求的url
     */
    public String url;
    public String errorMsg;
    public String result;
    public String configUrl;

    static {
        Paladin.record(-1426508151272385081L);
    }

    public PrefetchState(String url) {
        this.url = url;
        this.status = "pending";
    }

    private void setResult(String str) {
        this.result = str;
    }

    /**
     * Compares with TextUtils.equals, so a null status also counts as settled.
     */
    private boolean isSettled() {
        return !TextUtils.equals(this.status, "pending");
    }
}
