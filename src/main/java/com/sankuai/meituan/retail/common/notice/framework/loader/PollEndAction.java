/*
 * Completion handler for the polling chain, shared as one stateless instance; it only writes a
 * verbose "polling ended" line under PollingLoader.TAG. It runs when the stream completes, not
 * when it is unsubscribed.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import rx.functions.Action0;

public final class PollEndAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(387693438696478675L);
    }

    public static final PollEndAction INSTANCE = new PollEndAction();


    @Override
    public final void call() {
        AppLogger.logVerbose(PollingLoader.TAG, "商家触达消息轮询结束");
    }
}
