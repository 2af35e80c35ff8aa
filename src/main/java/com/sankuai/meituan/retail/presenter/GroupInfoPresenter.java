/*
 * Presents group chat state to a chat session view by running two group use cases, a delayed
 * membership check and an IM data-message listener. sendTextMessage packs the session id, text and
 * the view's session title into status params, and loadGroupInfo packs the session id and pinned
 * flag into admin params. Each attaches its use case through PresenterManager with a subscriber
 * bound to the view's lifecycle owner, and the subscriber maps the result onto view calls.
 * refreshSession, reached directly or from a request 134 OK result, runs the membership check and
 * passes its Boolean to GroupLeaveSubscriber. The listener, once added to DataMsgReceiveManager
 * under key 1, applies type-1 forbid messages that match the view's group.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.ChatSessionContract;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.im.message.DataMsgReceiveManager;
import com.sankuai.meituan.retail.common.im.message.MessageCallback;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.im.message.model.GroupForbidMsgData;
import com.sankuai.meituan.retail.domain.bean.UserGroupState;
import com.sankuai.meituan.retail.domain.usecase.GroupAdminUseCase;
import com.sankuai.meituan.retail.domain.usecase.GroupStatusUseCase;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.im.session.SessionId;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public final class GroupInfoPresenter implements ChatSessionContract.ChatSessionPresenter {

    static {
        Paladin.record(-5401542424432552007L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public GroupAdminUseCase groupMemberUseCase;
    public GroupStatusUseCase groupStateUseCase;
    public GroupMessageListener messageListener;
    public ChatSessionContract.ChatSessionView view;

    /**
     * Static accessor that the inner subscribers and GroupLeaveSubscriber use to reach the view;
     * it reads the field on each call, so it returns whatever view is currently assigned.
     */
    public static ChatSessionContract.ChatSessionView getView(GroupInfoPresenter presenter) {
        return presenter.view;
    }

    /**
     * The view is stored as given and later dereferenced without null checks in sendTextMessage,
     * loadGroupInfo, refreshSession and the subscribers, so it must be non-null for those paths.
     */
    public GroupInfoPresenter(ChatSessionContract.ChatSessionView view) {
        groupMemberUseCase = new GroupAdminUseCase();
        groupStateUseCase = new GroupStatusUseCase();
        messageListener = new GroupMessageListener();
        this.view = view;
    }

    private void registerMessageListener() {
        // Key 1 and the same messageListener instance are used again on removal, so removal
        // matches this registration.
        DataMsgReceiveManager.getInstance().addListener(1, messageListener);
    }

    private void unregisterMessageListener() {
        // Also calls onDestroy on the status use case before detaching the listener.
        groupStateUseCase.onDestroy();
        DataMsgReceiveManager.getInstance().removeListener(1, messageListener);
    }

    @Override
    public final void sendTextMessage(SessionId sessionId, String text) {
        // A null session attaches nothing, so no subscriber ever calls back into the view.
        if (sessionId == null) {
            return;
        }
        GroupStatusUseCase.GroupStatusParams keyParam = new GroupStatusUseCase.GroupStatusParams(sessionId, text, view.getSessionTitle());
        PresenterManager.getInstance().attach(groupStateUseCase, keyParam, new UserGroupStateSubscriber(view.getLifecycleOwner()));
    }

    @Override
    public final void loadGroupInfo(SessionId sessionId, boolean pinned) {
        if (sessionId == null) {
            return;
        }
        GroupAdminUseCase.AdminParams adminParams = new GroupAdminUseCase.AdminParams(sessionId, pinned);
        PresenterManager.getInstance().attach(groupMemberUseCase, adminParams, new GroupMemberSubscriber(view.getLifecycleOwner()));
    }

    @Override
    public final void dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK with request code 134 or 135 acts; any other code or result is ignored,
        // and the intent is read only in the 135 branch.
        if (requestCode == 134 && resultCode == Activity.RESULT_OK) {
            refreshSession();
        } else if (requestCode == 135 && resultCode == Activity.RESULT_OK) {
            String uuid = intent.getStringExtra("bundle_key_red_msg_uuid");
            // A null or empty uuid skips the refresh.
            if (!TextHighlightUtils.isEmptyOrNullText(uuid)) {
                view.refreshMsgView(uuid);
            }
        }
    }

    @Override
    public final void refreshSession() {
        SessionId sessionId = view.getCurrentSessionId();
        if (sessionId != null) {
            queryGroupMember(sessionId);
        }
    }

    /**
     * delay shifts the emitted Boolean by 500 ms, while the check itself starts as soon as
     * subscribe runs. The callback then delivers true on success and false on failure.
     */
    private void queryGroupMember(SessionId sessionId) {
        // 延时500ms，再进行群成员检查
        Observable.create(new GroupMemberCheckOnSubscribe(this, sessionId))
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribe(new GroupLeaveSubscriber(this));
    }

    private void handleGroupForbidMsg(long groupId, DataMsgModel msgModel) {
        // Data of any other class is silently ignored.
        if (msgModel.getData() instanceof GroupForbidMsgData) {
            GroupForbidMsgData forbidMsgData = (GroupForbidMsgData) msgModel.getData();
            // Group ids must match exactly; a view on group 42 ignores a forbid message for group
            // 43.
            if (forbidMsgData.getGroupId() == groupId) {
                view.setForbidden(forbidMsgData.isForbidMsg());
            }
        }
    }

    public final class GroupMessageListener implements MessageCallback {

        private GroupMessageListener() {
        }

        @Override
        public final void onMessage(DataMessage dataMessage, DataMsgModel msgModel, boolean fromServer) {
            // -1 is treated as "no group yet", so messages arriving before the view has a group id
            // are dropped.
            if (view == null || view.getGroupId() == -1L || msgModel == null) {
                return;
            }
            if (msgModel.getType() == 1) {
                handleGroupForbidMsg(view.getGroupId(), msgModel);
            }
        }
    }

    /**
     * 群成员检查
     */
    private final class GroupMemberSubscriber extends LifecycleCallback {

        private GroupMemberSubscriber(@NonNull android.arch.lifecycle.LifecycleOwner lifecycleProvider) {
            super(lifecycleProvider);
        }

        @Override
        public final void handleResult(@NonNull Object data) {
            // The admin use case must emit an AdminState, otherwise this cast throws
            // ClassCastException.
            handleGroupMember((GroupAdminUseCase.AdminState) data);
        }

        private void handleGroupMember(@NonNull GroupAdminUseCase.AdminState adminState) {
            // A null moderator skips the timestamp update, but the loading flag is still set from
            // administrator.
            if (adminState.moderator != null) {
                getView(GroupInfoPresenter.this).updateTimestamp(adminState.moderator.getUid());
            }
            getView(GroupInfoPresenter.this).setLoading(adminState.administrator);
        }

        @Override
        public final void handleComplete() {
        }
    }

    /**
     * 群组状态
     */
    public final class UserGroupStateSubscriber extends LifecycleCallback {

        public UserGroupStateSubscriber(@NonNull android.arch.lifecycle.LifecycleOwner lifecycleProvider) {
            super(lifecycleProvider);
        }

        @Override
        public final void handleResult(@NonNull Object data) {
            // The status use case must emit a GroupStateResult, otherwise this cast throws
            // ClassCastException.
            handleGroupState((GroupStatusUseCase.GroupStateResult) data);
        }

        @Override
        public final void handleComplete() {
        }

        /**
         * Flags are tested in a fixed order and only the first true one acts. A state that is both
         * kicked out and forbidden only triggers onKickedOut, and a state with no flag set falls
         * through to finishPage.
         */
        private void handleGroupState(@NonNull GroupStatusUseCase.GroupStateResult result) {
            UserGroupState state = result.state;
            if (state.isDismiss()) {
                getView(GroupInfoPresenter.this).showKeyboard();
            } else if (state.isKickOut()) {
                getView(GroupInfoPresenter.this).onKickedOut();
            } else if (state.isTransfinite()) {
                getView(GroupInfoPresenter.this).hideSmartReply();
            } else if (state.isForbidden()) {
                getView(GroupInfoPresenter.this).hideLoading();
            } else {
                getView(GroupInfoPresenter.this).finishPage();
            }
        }
    }

}
