/*
 * Adds group data to outgoing group-chat messages and turns the input box on or off from the
 * fan-group state. The constructor fetches the current session asynchronously and parses its group
 * extension into groupExtend. handleMessage reads groupExtend when it fills each message's
 * extension map. loadMessages runs FansGroupStateUseCase2 through PresenterManager, and
 * GroupStateSubscriber sets the view's input from the result. groupExtend is written from an IM
 * callback, so messages handled before that callback arrives carry only the group id.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.contact.ContactContract;
import com.sankuai.meituan.retail.domain.bean.IMFansGroupStateBean;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase2;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.HashMap;
import java.util.Map;

public final class GroupChatPresenter implements ContactContract.ContactPresenter {
    /**
     * Built once in the constructor from the view's page identity and reused for every
     * loadMessages call.
     */
    public FansGroupStateUseCase2 groupStateUseCase;
    public ContactContract.ContactView view;
    /**
     * Null until the session callback delivers a non-null session, and stays null if that session
     * is null.
     */
    public IMSession.GroupExtend groupExtend;


    public GroupChatPresenter(@NonNull ContactContract.ContactView view) {
        this.view = view;
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        RetailIMManager.getInstance();
        // Asynchronous, so the constructor can return before groupExtend is set, and early
        // handleMessage calls then see null.
        IMClient.getInstance().getSession(sessionId, new IMClient.OperationCallback<Session>() {
            @Override
            public void onResult(Session session) {
                if (session != null) {
                    com.sankuai.xm.im.message.bean.IMMessage imMessage = session.getIMMessage();
                    groupExtend = ImMessageUtils.parseGroupExtend(imMessage);
                }
            }
        });
        groupStateUseCase = new FansGroupStateUseCase2(view.getPageIdentity());

    }

    /**
     * Repeats the constructor's session lookup and overwrites groupExtend when a non-null session
     * arrives.
     */
    private void loadGroupSession(){
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        RetailIMManager.getInstance();
        IMClient.getInstance().getSession(sessionId, new IMClient.OperationCallback<Session>() {
            @Override
            public void onResult(Session session) {
                if (session != null) {
                    com.sankuai.xm.im.message.bean.IMMessage imMessage = session.getIMMessage();
                    groupExtend = ImMessageUtils.parseGroupExtend(imMessage);
                }
            }
        });
    }

    private void appendGroupInfo(UIMessage uiMessage) {
        com.sankuai.xm.im.message.bean.IMMessage rawMsg = uiMessage.getRawMsg();
        if(view.getSessionId() != null) {
            Map<String, Object> objectObj = new HashMap<>();
            objectObj.put("groupId", String.valueOf(view.getSessionId().getChatId()));
            if(groupExtend != null){
                objectObj.put("groupName", groupExtend.groupName);
                objectObj.put("groupUrl", groupExtend.groupIcon);
            }
            rawMsg.appendExtension(objectObj);
        }
    }

    @Override
    public void loadMessages(long sessionId) {
        // A session id of zero or below is ignored, so no state request is sent and the input is
        // left as it is.
        if (sessionId <= 0) {
            return;
        }

        RetailIMManager.getInstance();
        long myUid = IMClient.getInstance().getUid();
        // An unset uid of zero or below also skips the request.
        if (myUid <= 0) {
            return;
        }
        FansGroupStateUseCase2.FansGroupStateParams params =
                new FansGroupStateUseCase2.FansGroupStateParams(myUid, sessionId);
        // The subscriber is built with the view's lifecycle owner, and its callbacks change the
        // view's input state.
        PresenterManager.getInstance().attach(groupStateUseCase, params, new GroupStateSubscriber(view.getLifecycleOwner()));
    }

    @Override
    public boolean handleMessage(UIMessage uiMessage) {
        com.sankuai.xm.im.message.bean.IMMessage rawMsg = uiMessage.getRawMsg();
        // Without a session id nothing is appended. With one, groupId is the chat id as a string,
        // so chat id 42 gives "42".
        if(view.getSessionId() != null) {
            Map<String, Object> objectObj = new HashMap<>();
            objectObj.put("groupId", String.valueOf(view.getSessionId().getChatId()));
            // Name and icon URL are added only after the session callback has filled groupExtend.
            if(groupExtend != null){
                objectObj.put("groupName", groupExtend.groupName);
                objectObj.put("groupUrl", groupExtend.groupIcon);
            }
            rawMsg.appendExtension(objectObj);
        }
        // Always returns false, whether or not anything was appended.
        return false;
    }

    public final class GroupStateSubscriber extends LifecycleCallback {

        public GroupStateSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void handleResult(@NonNull Object result) {
            handleGroupState((FansGroupStateUseCase2.FansGroupStateResult) result);
        }

        /**
         * Completion calls enableInput with no condition.
         */
        @Override
        public void handleComplete() {
            view.enableInput();
        }

        private void handleGroupState(@NonNull FansGroupStateUseCase2.FansGroupStateResult result) {

            IMFansGroupStateBean state = result.state;
            // Status type 1 enables input. Any other value disables it and passes the state's
            // alert message to the view.
            if (state.statusType == 1) {
                view.enableInput();
            } else {
                view.disableInput(state.alertMsg);
            }
        }

    }

}
