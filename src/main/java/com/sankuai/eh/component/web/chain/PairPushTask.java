/*
 * Carries a key string and a payload string, and when ProtectedRunnable runs it, passes both to
 * RecorderPushService.pushPair.
 */
package com.sankuai.eh.component.web.chain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.utils.thread.ProtectedRunnable;

/**
 * 推送两个字符串的任务
 */
public final class PairPushTask implements ProtectedRunnable.Task {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String key;

    public final String payload;

    /**
     * This public constructor is how other classes get an instance, since create is private.
     */
    public PairPushTask(String key, String payload) {
        this.key = key;
        this.payload = payload;
    }

    private static ProtectedRunnable.Task create(String key, String payload) {
        return new PairPushTask(key, payload);
    }

    @Override
    public final void execute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for execute, the dispatched version runs and the method
        // returns early, so pushPair is not called.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a779ccaae2ec2e5f0e6a9e9a48c11b82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a779ccaae2ec2e5f0e6a9e9a48c11b82");
            return;
        }
        RecorderPushService.pushPair(key, payload);
    }
}
