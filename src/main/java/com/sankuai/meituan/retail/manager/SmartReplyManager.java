/*
 * Keeps one process-wide smart-reply state: feature switches, the message currently in view, the
 * last text asked about and the replies returned for it. onStatusChanged decides whether replies
 * apply to the current message, then either resends cached replies or tells listeners that loading
 * began and starts a request. That request's ReplyCallback writes results back through the static
 * accessors and notifies the registered listeners. Switch values arrive through the callback
 * installed on switchUseCase, while updateSmartSwitch sends a change request. A separate pair of
 * methods records a reply click for reporting and later reports a send under the same session key.
 */
package com.sankuai.meituan.retail.manager;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplySwitch;
import com.sankuai.meituan.retail.domain.usecase.SmartReplySwitchUseCase;
import com.sankuai.meituan.retail.domain.usecase.SmartSwitchUseCase;
import com.sankuai.meituan.retail.domain.usecase.SmartReplyUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class SmartReplyManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same three-reply limit that ReplyCallback applies when trimming results.
     */
    public static final int MAX_REPLY_COUNT = 3;
    /**
     * Gate read by shouldShowSmartReply; filled from the switch lookup result, not by
     * updateSmartSwitch.
     */
    public boolean smartSwitch = false;
    /**
     * Stored and handed to SwitchCallback; the reply decision in this class does not read it or
     * autoSmartSwitch.
     */
    public boolean chatSwitch = false;
    public boolean autoSmartSwitch = false;
    /**
     * Plain list: a listener added twice is notified twice, and each removeListener call drops one
     * occurrence.
     */
    public List<ReplyListener> listeners;
    /**
     * All three use cases are built with this tag; it is declared first, so it is set before their
     * initializers run.
     */
    public final String useCaseTag = "IMGetSmartSwitchUseCase";
    public SmartReplySwitchUseCase switchUseCase = new SmartReplySwitchUseCase(this.useCaseTag);
    public SmartSwitchUseCase switchUpdateUseCase = new SmartSwitchUseCase(this.useCaseTag);
    @Nullable
    public IMMessage currentMessage;
    @Nullable
    public TextMessage lastTextMessage;
    public SmartReplyUseCase smartReplyUseCase = new SmartReplyUseCase(this.useCaseTag);
    /**
     * Set by startOcean; notifyOceanSession reports nothing until it is true.
     */
    public boolean oceanStarted = false;
    /**
     * Last trimmed reply list, replaced by ReplyCallback.onResult; onStatusChanged reuses it only
     * when it is not empty.
     */
    public List<IMSmartReplyInfo> replyInfos = new ArrayList();
    /**
     * Key captured by startOcean and reused by the report in notifyOceanSession.
     */
    public String sessionKey = "";
    @Status
    public int status = 0;

    public interface ReplyListener {
        void onRepliesCleared();

        void onRepliesLoading();

        /**
         * The list is null when a request completes without a result or the message text is empty;
         * status is the manager's value at the moment of notification.
         */
        void onRepliesReceived(@Nullable List<IMSmartReplyInfo> list, int status, String msgId);
    }

    public interface SwitchCallback {
        /**
         * Called with false, false when the lookup completes without a result.
         */
        void onSwitchLoaded(boolean chatSwitch, boolean autoSmartSwitch);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        public static final int STATUS_INIT = 0;
        public static final int STATUS_MONITOR = 2;
        public static final int STATUS_START = 1;
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call; the JVM runs class initialization once, and the constructor is private, so
     * only one manager is created.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SmartReplyManager INSTANCE = new SmartReplyManager();

        public InstanceHolder() {
        }

        public static SmartReplyManager getInstance() {
            return INSTANCE;
        }
    }

    static {
        Paladin.record(6453589554849191000L);
    }

    /**
     * These static accessors give ReplyCallback access to the manager's fields; each setter
     * returns the value it stored.
     */
    public static List setReplyInfos(SmartReplyManager manager, List replyInfos) {
        manager.replyInfos = replyInfos;
        return replyInfos;
    }

    public static void notifyReplies(SmartReplyManager manager, List list, String msgId) {
        manager.notifyListeners(list, msgId);
    }

    public static boolean getChatSwitch(SmartReplyManager manager) {
        return manager.chatSwitch;
    }

    public static boolean setSmartSwitch(SmartReplyManager manager, boolean smartSwitch) {
        manager.smartSwitch = smartSwitch;
        return smartSwitch;
    }

    public static boolean getAutoSmartSwitch(SmartReplyManager manager) {
        return manager.autoSmartSwitch;
    }

    public static boolean setChatSwitch(SmartReplyManager manager, boolean chatSwitch) {
        manager.chatSwitch = chatSwitch;
        return chatSwitch;
    }

    /**
     * Only sends onRepliesCleared to listeners; replyInfos keeps its content.
     */
    public static void clearReplies(SmartReplyManager manager) {
        manager.notifyRepliesCleared();
    }

    public static boolean setAutoSmartSwitch(SmartReplyManager manager, boolean autoSmartSwitch) {
        manager.autoSmartSwitch = autoSmartSwitch;
        return autoSmartSwitch;
    }

    private SmartReplyManager() {
        this.listeners = new ArrayList();
    }

    public static SmartReplyManager getInstance() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        // Without a patch redirect, returns the single instance held by InstanceHolder.
        return PatchProxy.isSupport(params, null, changeQuickRedirect, true, "1e4f343a91efad17ccd02a99364b6eb7", 4611686018427387904L) ? (SmartReplyManager) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "1e4f343a91efad17ccd02a99364b6eb7") : InstanceHolder.getInstance();
    }

    private void loadSwitchState() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c935ed9ebbfd23bc01de31d9a9abdc0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c935ed9ebbfd23bc01de31d9a9abdc0d");
            return;
        }
        // Loads switches with no caller to report to, so the result only updates the fields.
        fetchSwitchState(null);
    }

    public final void fetchSwitchState(@Nullable SwitchCallback switchCallback) {
        Object[] params = new Object[]{switchCallback};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "9b34b5781bd343cf45b12447068ae6db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "9b34b5781bd343cf45b12447068ae6db");
            return;
        }
        // The three switch fields change only when this callback is invoked with a result; nothing
        // is read back here.
        this.switchUseCase.setCallback(new BasePresenter3.PresenterCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onComplete() {
                Object[] params = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(params, this, redirect, false, "701416ac52fb14781e7c9821483ccfce", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(params, this, redirect, false, "701416ac52fb14781e7c9821483ccfce");
                    return;
                }
                // Completion without a result reports both switches off and leaves the stored
                // fields unchanged.
                if (switchCallback != null) {
                    switchCallback.onSwitchLoaded(false, false);
                }
            }

            @Override
            public final void onResult(@NonNull Object result) {
                SmartReplySwitchUseCase.SmartReplySwitchResult smartReplySwitchResult = (SmartReplySwitchUseCase.SmartReplySwitchResult) result;
                Object[] params = new Object[]{smartReplySwitchResult};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(params, this, redirect, false, "63c43ff94b27402e16d0b5af787f7d2c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(params, this, redirect, false, "63c43ff94b27402e16d0b5af787f7d2c");
                    return;
                }
                IMSmartReplySwitch switchInfo = smartReplySwitchResult.switchInfo;
                // A null switchInfo keeps the earlier values, which are then reported as they
                // stand; for example, a chatSwitch of true from an earlier lookup is reported as
                // true again.
                if (switchInfo != null) {
                    SmartReplyManager.this.smartSwitch = switchInfo.smartSwitch;
                    SmartReplyManager.this.chatSwitch = switchInfo.chatSwitch;
                    SmartReplyManager.this.autoSmartSwitch = switchInfo.autoSmartSwitch;
                }
                if (switchCallback != null) {
                    switchCallback.onSwitchLoaded(SmartReplyManager.this.chatSwitch, SmartReplyManager.this.autoSmartSwitch);
                }
            }

            // Same copy-and-report steps as onResult, for an already typed result.
            private void handleSwitchResult(@NonNull SmartReplySwitchUseCase.SmartReplySwitchResult smartReplySwitchResult) {
                Object[] params = new Object[]{smartReplySwitchResult};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(params, this, redirect, false, "63c43ff94b27402e16d0b5af787f7d2c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(params, this, redirect, false, "63c43ff94b27402e16d0b5af787f7d2c");
                    return;
                }
                IMSmartReplySwitch switchInfo = smartReplySwitchResult.switchInfo;
                if (switchInfo != null) {
                    SmartReplyManager.this.smartSwitch = switchInfo.smartSwitch;
                    SmartReplyManager.this.chatSwitch = switchInfo.chatSwitch;
                    SmartReplyManager.this.autoSmartSwitch = switchInfo.autoSmartSwitch;
                }
                if (switchCallback != null) {
                    switchCallback.onSwitchLoaded(SmartReplyManager.this.chatSwitch, SmartReplyManager.this.autoSmartSwitch);
                }
            }
        });
    }

    public final void requestSwitchState(@Nullable SwitchCallback switchCallback) {
        Object[] params = new Object[]{switchCallback};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "eb8f79d888f1dea2078332eea2652987", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "eb8f79d888f1dea2078332eea2652987");
        } else {
            // Plain delegation to fetchSwitchState with the same callback.
            fetchSwitchState(switchCallback);
        }
    }

    @MainThread
    private void setCurrentMessage(@Nullable IMMessage message) {
        // Restricted to the main thread by its annotation; the fields it feeds are read without
        // locking.
        this.currentMessage = message;
    }

    public final boolean isCurrentMessageEligible() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "47c5f0f72ad740b3ed9c38739f1028e0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "47c5f0f72ad740b3ed9c38739f1028e0")).booleanValue();
        }
        // True only for a message that MsgUtils marks as sent by self; with no message the answer
        // is false.
        if (this.currentMessage == null) {
            return false;
        }
        return MsgUtils.isSelfSent(this.currentMessage);
    }

    public void updateSmartSwitch(boolean enabled) {
        // The flag is boxed as a Byte of 1 or 0 only for the patch dispatch array.
        Object[] params = new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "8170c30857896f6c786e658b518f3e7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "8170c30857896f6c786e658b518f3e7a");
        } else {
            // Only sends the change request; smartSwitch is updated by a later switch lookup, not
            // here.
            this.switchUpdateUseCase.onRequest(new SmartSwitchUseCase.SmartSwitchParams(enabled));
        }
    }

    public void setStatus(@Status int newStatus) {
        this.status = newStatus;
    }

    public final boolean shouldShowSmartReply() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        // All four must hold: the message is a TextMessage, it was not sent by self, smartSwitch
        // is on and the remote "smart_reply_switch" flag is on; a null currentMessage fails the
        // instanceof test.
        return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "d1e8afa440e7230238f7600a53dc022b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "d1e8afa440e7230238f7600a53dc022b")).booleanValue() : (this.currentMessage instanceof TextMessage) && !MsgUtils.isSelfSent(this.currentMessage) && this.smartSwitch && SwitchConfig.isSwitchOn("smart_reply_switch");
    }

    public final void onStatusChanged(@Status int newStatus) {
        Object[] params = new Object[]{Integer.valueOf(newStatus)};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7ac93c6a20ed9b412376f7ca9812d2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7ac93c6a20ed9b412376f7ca9812d2c0");
            return;
        }
        // A move from START (1) to MONITOR (2) is ignored, so no loading event or request follows;
        // any other pair, such as INIT (0) to MONITOR, goes on. The status field itself is not
        // changed here.
        if (this.status == 1 && newStatus == 2) {
            return;
        }
        if (!shouldShowSmartReply()) {
            return;
        }
        // The cast cannot fail, because shouldShowSmartReply has just required a TextMessage.
        TextMessage textMessage = (TextMessage) this.currentMessage;
        // Same text as the last request: reuse the cached replies instead of asking again
        if (this.lastTextMessage != null && textMessage.getText().equals(this.lastTextMessage.getText()) && !CollectionUtils2.isEmpty(this.replyInfos)) {
            // The id sent is the new message's, while the replies are the ones stored for the
            // earlier message with equal text; no loading event is sent on this path.
            notifyCachedReplies(String.valueOf(textMessage.getMsgId()));
            return;
        }
        // lastTextMessage moves to this message before the request, so a later message with the
        // same text takes the cache path once replies are stored.
        notifyRepliesLoading();
        this.lastTextMessage = textMessage;
        requestSmartReplies(textMessage);
    }

    private void requestSmartReplies(TextMessage textMessage) {
        Object[] params = new Object[]{textMessage};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c80d0e23d8ab34ff7fe80aaf45305015", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c80d0e23d8ab34ff7fe80aaf45305015");
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // For example, channel 1, chat id 123 and peer app id 2 give the key "1-123_2".
        String chatKey = ((int) sessionId.getChannel()) + "-" + sessionId.getChatId() + "_" + ((int) sessionId.getPeerAppId());
        long userId = MsgUtils.getUserId(textMessage);
        String msgId = String.valueOf(textMessage.getMsgId());
        String text = textMessage.getText();
        long cts = textMessage.getCts();
        // Empty text gets no request: listeners see a clear and a null list, while lastTextMessage
        // still points at this message.
        if (TextStyleUtils.isEmptyOrNull(text)) {
            notifyRepliesCleared();
            notifyListeners(null, msgId);
            return;
        }
        // A new callback per request binds that request's message id, so its notifications carry
        // the id the request was made for.
        ReplyCallback replyCallback = new ReplyCallback(this, msgId);
        this.smartReplyUseCase.execute(new SmartReplyUseCase.SmartReplyRequest(userId, chatKey, msgId, text, cts), replyCallback);
    }

    private void notifyCachedReplies(String msgId) {
        Object[] params = new Object[]{msgId};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "d1b68c6612d0f32050beccc97d22247b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "d1b68c6612d0f32050beccc97d22247b");
        } else {
            // Sends the cache as stored, together with the current status.
            notifyListeners(this.replyInfos, msgId);
        }
    }

    private void notifyListeners(@Nullable List<IMSmartReplyInfo> list, String msgId) {
        Object[] params = new Object[]{list, msgId};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "76687b3986d08428d58b08917f398927", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "76687b3986d08428d58b08917f398927");
            return;
        }
        // Each listener gets the same list object, and a null list is passed on as null.
        for (ReplyListener listener : this.listeners) {
            listener.onRepliesReceived(list, this.status, msgId);
        }
    }

    private void notifyRepliesLoading() {
        for (ReplyListener listener : this.listeners) {
            listener.onRepliesLoading();
        }
    }

    private void notifyRepliesCleared() {
        for (ReplyListener listener : this.listeners) {
            listener.onRepliesCleared();
        }
    }

    public final void addListener(ReplyListener replyListener) {
        Object[] params = new Object[]{replyListener};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "db05b208a086ed3fdc5c450931ef9c99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "db05b208a086ed3fdc5c450931ef9c99");
        } else {
            // No check for duplicates or null, so the same listener can be registered more than
            // once.
            this.listeners.add(replyListener);
        }
    }

    public final void removeListener(ReplyListener replyListener) {
        Object[] params = new Object[]{replyListener};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "199fde8b2a707ae4d554449a8c1a99f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "199fde8b2a707ae4d554449a8c1a99f4");
        } else {
            this.listeners.remove(replyListener);
        }
    }

    public final void startOcean(String sessionKey, int type, int position, String label) {
        Object[] params = {sessionKey, Integer.valueOf(type), Integer.valueOf(position), label};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f468a88daac0ebd80bb085f3acf2bf2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f468a88daac0ebd80bb085f3acf2bf2d");
            return;
        }
        // The flag and key are set before reporting, so a later notifyOceanSession uses this
        // session key.
        this.oceanStarted = true;
        this.sessionKey = sessionKey;
        IMOceanHelper.reportSmartReplyClick(sessionKey, type, position, label);
    }

    public void notifyOceanSession(String label) {
        Object[] params = {label};
        ChangeQuickRedirect changeQuickRedirect = SmartReplyManager.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "46927935533d248ca72fd7f2fcfe059b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "46927935533d248ca72fd7f2fcfe059b");
        } else if (this.oceanStarted) {
            IMOceanHelper.reportSmartReplyAndSendClick(this.sessionKey, label);
        }
    }

    private void resetOceanState() {
        // Clears only the flag; sessionKey stays until the next startOcean overwrites it.
        this.oceanStarted = false;
    }
}
