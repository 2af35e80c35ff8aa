/*
 * Receives the outcome of one smart-reply request for SmartReplyManager and turns it into listener
 * events for the message id it was built with. A result is trimmed to at most three replies,
 * stored in the manager as its reply cache and then announced. Completion without a result
 * announces a null list instead. Each path first clears the listeners and only then notifies them.
 */
package com.sankuai.meituan.retail.manager;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.usecase.SmartReplyUseCase;

import java.util.ArrayList;
import java.util.List;

public final class ReplyCallback implements BasePresenter3.PresenterCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SmartReplyManager manager;
    /**
     * Message id of the request that created this callback, passed back unchanged with every
     * notification it sends.
     */
    public final String groupId;

    public ReplyCallback(SmartReplyManager smartReplyManager, String msgId) {
        this.manager = smartReplyManager;
        this.groupId = msgId;
    }

    @Override
    public final void onResult(@NonNull Object result) {
        SmartReplyUseCase.SmartReplyResult smartReplyResult = (SmartReplyUseCase.SmartReplyResult) result;
        Object[] params = new Object[]{smartReplyResult};
        ChangeQuickRedirect redirect = ReplyCallback.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the patched code handles the result
        // and the body below does not run.
        if (PatchProxy.isSupport(params, this, redirect, false, "aa1dbca34d9bba0be2db6cb793cefbb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "aa1dbca34d9bba0be2db6cb793cefbb5");
            return;
        }
        List<IMSmartReplyInfo> list = smartReplyResult.replies;
        List topReplies = new ArrayList();
        // Keep at most the first three replies
        if (CollectionUtils2.isEmpty(list) || list.size() <= 3) {
            // The null check keeps addAll from receiving a null list; in that case an empty list
            // is stored and sent.
            if (list != null) {
                topReplies.addAll(list);
            }
        } else {
            // With 5 replies, indexes 0, 1 and 2 are copied and the last two are dropped; with 2
            // replies the branch above copies both.
            for (int i = 0; i < 3; i++) {
                topReplies.add(list.get(i));
            }
        }
        // Listeners get onRepliesCleared before the new list, and setReplyInfos replaces the cache
        // that onStatusChanged reuses when the same text comes again.
        SmartReplyManager.clearReplies(this.manager);
        SmartReplyManager.setReplyInfos(this.manager, topReplies);
        SmartReplyManager.notifyReplies(this.manager, topReplies, this.groupId);
    }

    /**
     * Repeats the trimming, storing and notifying steps of onResult for an already typed result.
     */
    private void handleReplies(@NonNull SmartReplyUseCase.SmartReplyResult smartReplyResult) {
        Object[] params = new Object[]{smartReplyResult};
        ChangeQuickRedirect redirect = ReplyCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "aa1dbca34d9bba0be2db6cb793cefbb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "aa1dbca34d9bba0be2db6cb793cefbb5");
            return;
        }
        List<IMSmartReplyInfo> list = smartReplyResult.replies;
        List topReplies = new ArrayList();
        if (CollectionUtils2.isEmpty(list) || list.size() <= 3) {
            topReplies.addAll(list);
        } else {
            for (int i = 0; i < 3; i++) {
                topReplies.add(list.get(i));
            }
        }
        SmartReplyManager.clearReplies(this.manager);
        SmartReplyManager.setReplyInfos(this.manager, topReplies);
        SmartReplyManager.notifyReplies(this.manager, topReplies, this.groupId);
    }

    @Override
    public final void onComplete() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = ReplyCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "edf9a9e0b7ae6211517e9d5af8c7e678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "edf9a9e0b7ae6211517e9d5af8c7e678");
            return;
        }
        // The stored reply cache keeps its content; listeners see a clear followed by a null list
        // for this message id.
        SmartReplyManager.clearReplies(this.manager);
        SmartReplyManager.notifyReplies(this.manager, null, this.groupId);
    }
}
