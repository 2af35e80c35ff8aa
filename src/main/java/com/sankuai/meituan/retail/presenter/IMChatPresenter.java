/*
 * Drives one customer chat screen: it reads the session's latest message, fills the customer,
 * order and counter fields from that message's JSON extension, looks up the customer's orders,
 * builds the title bar text and stamps each outgoing message with an extension describing the
 * customer and the store. Loading is asynchronous. initSession, called from the constructor, asks
 * the IM client for the session; SessionLoadCallback and SessionPostTask bring the result to the
 * main thread, which runs refreshSessionState and loadOrders; OrderSyncTask and OrderLoadTask then
 * call insertOrderMessages and updateTitleFromOrders. Input and message events are also passed to
 * the shared smart reply manager and to a MessageStatusNotifier that the view listens to.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ImChatContract;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.RetailSubscriber;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMChatInfo;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfo;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfoV2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.usecase.SessionInfoUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.adapter.BasicMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.PubMsgViewAdapter;
import com.sankuai.meituan.retail.im.general.views.OrderMsgProvider;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.manager.ImMessageCache;
import com.sankuai.meituan.retail.manager.SessionInfoManager;
import com.sankuai.meituan.retail.manager.SmartReplyManager;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.utils.ImMessageMetrics;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.meituan.retail.utils.account.AccountInfoLoader;
import com.sankuai.meituan.retail.widget.SmartReplyContentView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * im聊天窗口presenter
 */
public final class IMChatPresenter extends MessageSendLimiter implements ImChatContract.ImChatPresenter,
        SmartReplyManager.ReplyListener, SmartReplyContentView.OnReplyClickListener,
        BasicMsgViewAdapter.AvatarClickListener {
    // pageSource sent by the chat (bubble) page to getSessionInfoV2; the value is not in the sources and was chosen here.
    private static final int BUBBLE_PAGE_SOURCE = 2;

    /**
     * Log tag for the order lookup and order card insertion; OrderSyncTask also uses it.
     */
    public static final String INSERT_ORDER_TAG = "insertOrderCustomerView";
    public static final String ORDER_ID_SP_KEY = "sp_key_order_id";
    /**
     * Log prefix shared with the session and message callbacks.
     */
    public static final String LOG_TAG = "IMChat:";
    /**
     * Read from the "reminderId" extra and returned by getReminderId. sendMessage clears it, so it
     * applies only until the first send.
     */
    private String reminderId;
    /**
     * Order view id. When fromEntry is 0 it comes from the "viewId" extra; otherwise
     * refreshSessionState reads order_id from the last message's extension. setSessionExtension
     * writes it back as order_id.
     */
    private String viewId;
    /**
     * Customer user id held as a decimal string. It keys the order lookup, the session info
     * request and the avatar page, and stays empty until the extras, the last message's extension
     * or PoiIdMessageCallback supply it.
     */
    private String wmUserId;
    private String avatarUrl;
    /**
     * Name shown in the title, set by setTitleAndTailNumber; it is separate from customerName,
     * which comes from the extension.
     */
    private String userName;

    private String customerName;

    /**
     * Phone tail that buildTitle appends to the name.
     */
    private String tailNumber;

    /**
     * Latest message of the session, set by SessionPostTask. Its extension feeds
     * refreshSessionState, the tail fallback in setTitleAndTailNumber and the inserted order
     * cards.
     */
    private IMMessage lastMessage;

    /**
     * Returned by getInputText; it is set only when fromEntry is 0 and the extra is present.
     */
    private String defaultInputContent;
    private String orderCount;
    private String favoritePoi;
    /**
     * Timestamp copied from an existing extension and written back unchanged into each outgoing
     * extension.
     */
    private long cts;
    /**
     * Written into outgoing extensions as subType 1 when true and 0 otherwise.
     */
    private boolean isComplaint;
    /**
     * Set by setLoadingState. While it is true, reply results neither hide the loading view nor
     * refresh the message list.
     */
    private boolean smartReplyDisabled;
    private SmartReplyContentView smartReplyView;

    private SessionInfoUseCase sessionInfoUseCase;
    /**
     * True when the current title was built locally because session info gave no nickname; while
     * it is true, setTitleAndTailNumber rebuilds the title with the new name and tail.
     */
    private boolean titleFromDefault;
    private ImChatContract.ImChatView view;
    /**
     * Each newly seen message is passed here so listeners attached through bindSessionAction can
     * show its status.
     */
    private MessageStatusNotifier chatRecorder = new MessageStatusNotifier();
    private IMMessage otherMessage;
    private IMMessage ownerMessage;
    /**
     * Defaults to 1. Only an explicit 0 in the extras makes the customer fields come from the
     * extras, and then refreshSessionState does not overwrite them from the extension.
     */
    private int fromEntry = 1;
    /**
     * postSession uses this handler so IM callbacks that arrive on other threads reach the
     * presenter on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public IMChatPresenter(ImChatContract.ImChatView view) {
        this.view = view;
        // This only starts asynchronous queries; their results arrive later through
        // SessionLoadCallback and LatestMessagesCallback.
        initSession();
        createSmartReplyView();
        SmartReplyManager.getInstance().fetchSwitchState(null);
        // Registered here and removed in release, so the manager keeps a reference to this
        // presenter until release runs.
        SmartReplyManager.getInstance().addListener(this);
        sessionInfoUseCase = new SessionInfoUseCase(view.getRequestTag());
    }

    void setOwnerMessage(IMMessage message) {
        ownerMessage = message;
    }

    void setOtherMessage(IMMessage message) {
        otherMessage = message;
    }

    void setLastMessage(IMMessage message) {
        lastMessage = message;
    }

    IMMessage getLastMessage() {
        return lastMessage;
    }

    MessageStatusNotifier getChatRecorder() {
        return chatRecorder;
    }

    String getWmUserId() {
        return wmUserId;
    }

    void setWmUserId(String wmUserId) {
        this.wmUserId = wmUserId;
    }

    String getCustomerName() {
        return customerName;
    }

    @Override
    public void start() {
        readSessionParams();
        refreshImState();
        AccountInfoLoader.loadAccountInfo();
    }

    @Override
    public void release() {
        SmartReplyManager.getInstance().removeListener(this);
    }

    private void initSession() {
        // Both queries target the session that SessionCenter currently holds.
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        RetailIMManager.getInstance();
        IMClient.getInstance().getSession(sessionId, new SessionLoadCallback(this));
        RetailIMManager.getInstance();
        // LatestMessagesCallback accepts the result only when exactly two messages come back.
        IMClient.getInstance().queryOwnerOrOtherLatestMessage(
                sessionId, (short) 2, 50, 0,
                new LatestMessagesCallback(this)
        );
    }

    private void readSessionParams() {
        SessionParams params = view.getSessionParams();
        if (params != null) {
            Bundle extraParams = params.getExtraParamBundle();
            if (extraParams != null) {
                // Each key is read only when present, so a missing key keeps the value already
                // held.
                if (extraParams.containsKey("reminderId")) {
                    reminderId = extraParams.getString("reminderId");
                }
                if (extraParams.containsKey("wmUserId")) {
                    wmUserId = extraParams.getString("wmUserId");
                    // The title bar adapter gets the id at once so that it matches the presenter.
                    syncUserIdToView();
                }
                // A missing key gives 1, so the extras in the block below are read only when the
                // caller passes 0.
                fromEntry = extraParams.containsKey("fromEntry")
                        ? extraParams.getInt("fromEntry")
                        : 1;

                if (extraParams.containsKey("complaint")) {
                    isComplaint = extraParams.getBoolean("complaint");
                }

                if (fromEntry == 0) {
                    if (extraParams.containsKey("avatarUrl")) {
                        avatarUrl = extraParams.getString("avatarUrl");
                    }
                    if (extraParams.containsKey("viewId")) {
                        viewId = extraParams.getString("viewId");
                    }
                    if (extraParams.containsKey("default_input_content")) {
                        defaultInputContent = extraParams.getString("default_input_content");
                    }
                }
            }
        }
    }

    @Override
    public String getReminderId() {
        return reminderId;
    }

    /**
     * After the first send getReminderId returns null.
     */
    @Override
    public void sendMessage() {
        reminderId = null;
    }

    @Override
    public boolean isRateLimited(UIMessage message) {
        // doSend holds the superclass's limit verdict. Only a message that is not limited gets its
        // extension set before this returns.
        boolean doSend = super.isRateLimited(message);
        if (!doSend) {
            setSessionExtension(message);
        }
        return doSend;
    }

    private void setSessionExtension(UIMessage message) {
        // Builds the JSON extension that carries customer, order and store fields with the
        // outgoing message; the customer name fills both c_name and custom_nick_name.
        IMSessionExtend sessionExtend = new IMSessionExtend();
        sessionExtend.c_avatar_url = avatarUrl;
        sessionExtend.c_name = sessionExtend.custom_nick_name = customerName;
        sessionExtend.order_id = viewId;
        sessionExtend.user_id = wmUserId;
        sessionExtend.poi_order_count = orderCount;
        sessionExtend.is_favorite_poi = favoritePoi;
        sessionExtend.cts = cts;
        sessionExtend.source = "android";
        sessionExtend.subType = isComplaint ? 1 : 0;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without store info, the store id, name and logo stay unset in the extension.
        if (poiInfo != null) {
            sessionExtend.poi_id = poiInfo.wmPoiId;
            sessionExtend.poi_name = poiInfo.poiName;
            sessionExtend.poi_logo_url = poiInfo.logo;
        }
        sessionExtend.poi_nickname = MsgUtils.getCurrentNickName();
        sessionExtend.chatReplyType = 1;
        sessionExtend.msg_source = "waimai_e_sg_android";
        // Replaces any extension already on the raw message.
        message.getRawMsg().setExtension(sessionExtend.toJSONString());
        AppLogger.logInfo(LOG_TAG, "cts:" + sessionExtend.cts);
    }

    @MainThread
    void postSession(Session session) {
        // Runs SessionPostTask on the main looper so that session handling touches presenter state
        // on one thread.
        mainHandler.post(new SessionPostTask(IMChatPresenter.this, session));

    }

    private boolean shouldCountMessage(IMMessage message) {
        if (message == null) {
            return false;
        }
        return isCountableMessage(message) && MsgUtils.getBadgeCount(message) > 0;
    }

    /**
     * A message from someone else always counts. An own message counts only when it is a system
     * message, a card or a custom message that is not hidden.
     */
    private boolean isCountableMessage(IMMessage message) {
        if (!MsgUtils.isSelfSent(message)) {
            return true;
        }
        if (MsgUtils.isSystemMessage(message)) {
            return true;
        }
        if (MsgUtils.isCardMessage(message)) {
            return true;
        }
        if (MsgUtils.isCustomMessage(message)) {
            return !MsgUtils.isHiddenCustomMessage(message);
        }
        return false;
    }

    @Override
    public void onSessionsLoaded(List<Session> sessions) {
        if (sessions.size() <= 0) {
            return;
        }

        SessionId currentSessionId = SessionCenter.getInstance().getSessionId();
        // Walks backwards from the last session and stops at the first non-event message that
        // belongs to this chat.
        for (int i = sessions.size() - 1; i >= 0; i--) {
            IMMessage sessionMessage = sessions.get(i).getIMMessage();
            // Messages of other chats must not feed this chat's cts and favourite fields.
            if (sessionMessage != null && currentSessionId != null && (sessionMessage.getChatId() != currentSessionId.getChatId()
                    || sessionMessage.getPeerUid() != currentSessionId.getSubChatId())) {
                continue;
            }
            if (!(sessions.get(i).getIMMessage() instanceof EventMessage)) {
                ownerMessage = sessions.get(i).getIMMessage();
                if (ownerMessage != null) {
                    // Gson returns null for a null or empty extension, and that leaves cts,
                    // favoritePoi and orderCount unchanged.
                    IMSessionExtend sessionExtend = new Gson().fromJson(ownerMessage.getExtension(),
                            IMSessionExtend.class);
                    if (sessionExtend != null) {
                        cts = sessionExtend.cts;
                        favoritePoi = sessionExtend.is_favorite_poi;
                        orderCount = sessionExtend.poi_order_count;
                    }
                }
                // After the first match, earlier sessions in the list are not examined.
                return;
            }
            chatRecorder.updateFromMessage(sessions.get(sessions.size() - 1).getIMMessage());
        }
    }

    @Override
    public void appendMessages(List<UIMessage> uiMessageList) {
        if (!CollectionUtils2.isEmpty(uiMessageList)) {
            // Only the newest appended message feeds the smart reply manager and the status
            // recorder.
            UIMessage msg = uiMessageList.get(uiMessageList.size() - 1);
            if (msg.getRawMsg() != null) {
                SmartReplyManager.getInstance().currentMessage = msg.getRawMsg();
                SmartReplyManager.getInstance().onStatusChanged(2);
            }
            chatRecorder.updateFromMessage(uiMessageList.get(uiMessageList.size() - 1).getRawMsg());
        }
    }

    @Override
    public void hideKeyboard() {
        // Sets the manager's status field directly without calling onStatusChanged, unlike
        // clearInput, which both sets and notifies.
        SmartReplyManager.getInstance().status = 2;
        if (smartReplyView != null) {
            smartReplyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearInput() {
        SmartReplyManager.getInstance().status = 1;
        SmartReplyManager.getInstance().onStatusChanged(1);
    }

    @Override
    public boolean notifyIfPenalized(int penalty, UIMessage message) {
        // Only a zero penalty with a raw message updates smart reply and the recorder; the send
        // metric and the superclass call run for every penalty.
        if (penalty == 0 && message != null && message.getRawMsg() != null) {
            IMMessage msg = message.getRawMsg();
            SmartReplyManager.getInstance().currentMessage = msg;
            // Only text messages pass their content to the reply session.
            if (msg instanceof TextMessage) {
                String content = ((TextMessage) msg).getText();
                SmartReplyManager.getInstance().notifyOceanSession(content);
            }
            SmartReplyManager.getInstance().oceanStarted = false;
            chatRecorder.updateFromMessage(msg);
        }
        ImMessageMetrics.reportSendMessage(message, wmUserId);
        return super.notifyIfPenalized(penalty, message);
    }

    @Override
    public void setLoadingState(boolean shouldDisableSmartReply) {
        smartReplyDisabled = shouldDisableSmartReply;
    }

    @Override
    public void onRepliesLoading() {
        view.hideSmartReply();
    }

    @Override
    public void onRepliesCleared() {
        view.dismissLoading();
    }

    @Override
    public void onRepliesReceived(@Nullable List<IMSmartReplyInfo> data, int status, String text) {
        // An empty result hides the loading view unless smart reply is disabled, and the reply
        // view keeps its previous items.
        if (CollectionUtils2.isEmpty(data)) {
            if (!smartReplyDisabled) {
                view.hideLoading();
            }
            return;
        } else {
            if (smartReplyView != null) {
                smartReplyView.setItem(data, text);
            }
            // The message list is refreshed only for status 2 and only while smart reply is
            // enabled.
            if (status == 2 && !smartReplyDisabled) {
                view.refreshMessageList();
            }
        }
    }

    @Override
    public void onReply(IMSmartReplyInfo info, int position, String text) {
        view.hideLoading();
        view.showSmartReply(info, position, text);
    }

    @Override
    public void onAvatarClicked(View v, UIMessage msg) {
        // Own messages open nothing. Another user's avatar opens the user page only when wmUserId
        // is known.
        if (msg != null && !MsgUtils.isSelfSent(msg.getRawMsg())) {
            String status = TextResources.getString(R.string.retail_im_new_order_user);
            if (!TextUtils.isEmpty(wmUserId)) {
                try {
                    // A non-numeric wmUserId throws here; the catch reports the exception and no
                    // page opens.
                    long uid = Long.parseLong(wmUserId);
                    // The label defaults to the new-customer string, and a cached status for this
                    // uid replaces it with the text from formatOrderCount.
                    Integer statusCode = ImMessageCache.getInstance().getStatus(uid);
                    if (statusCode != null) {
                        status = IMSessionUIModel.SessionUIModel.formatOrderCount(statusCode);
                    }
                    // The page receives the title's name and tail, the sender's uid as
                    // blockedUserUid and the logged-in uid as operatorUid.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_im_new_home&flap_entry=IMUserPage&moduleName=reco_sc_e_flutter")
                            .appendParam("avatarUrl", msg.getAvatarUrl())
                            .appendParam("userName", userName)
                            .appendParam("userId", wmUserId)
                            .appendParam("trailNumber", tailNumber)
                            .appendParam("label", status)
                            .appendParam("blockedUserUid", String.valueOf(msg.getRawMsg().getFromUid()))
                            .appendParam("operatorUid", String.valueOf(IMClient.getInstance().getUid()))
                            .open(v.getContext());
                    IMOceanHelper.reportAvatarClick(v.getContext());
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }
            }
        }
    }

    @Override
    public void bindSessionAction(MessageStatusNotifier.StatusListener listener) {
        chatRecorder.attachListener(listener);
    }

    @Override
    public void setOnlineState(boolean online) {
        // SGPubChatFragment passes true when the chat is closed, which hides the countdown status.
        chatRecorder.setHidden(online);
    }

    @Override
    public View getInputView() {
        // The view is rebuilt when it is missing, so callers always get one; createSmartReplyView
        // also registers this presenter as its click listener again.
        if (smartReplyView == null) {
            createSmartReplyView();
        }
        return smartReplyView;
    }

    private void createSmartReplyView() {
        smartReplyView = new SmartReplyContentView(view.getContext());
        smartReplyView.setOnClickListener(this);
    }

    void setTitleAndTailNumber(String customerName, @Nullable String tailNumber) {
        // Example: with an empty tail and a last-message extension whose tailNumber is "5678", the
        // title uses "5678"; a null parse result gives an empty tail instead.
        if (TextUtils.isEmpty(tailNumber) && lastMessage != null && !TextUtils.isEmpty(lastMessage.getExtension()) ) {
            IMSessionExtend extend = JsonUtils2.fromJson(lastMessage.getExtension(), IMSessionExtend.class);
            tailNumber = extend != null ? extend.tailNumber : "";
        }
        this.userName = customerName;
        this.tailNumber = tailNumber;
        // The title changes here only when the switch is on or the current title is the locally
        // built one; otherwise a nickname from session info stays in place.
        if (SwitchConfig.getSwitch("switch_retail_im_later_deal_degree", false) || titleFromDefault) {
            updateTitle(null);
        }

        IMsgViewAdapter msgViewAdapter = view.getMsgViewAdapter();
        // Avatar clicks are routed to onAvatarClicked only for the public chat adapter.
        if (msgViewAdapter instanceof PubMsgViewAdapter) {
            PubMsgViewAdapter pubMsgViewAdapter = (PubMsgViewAdapter) msgViewAdapter;
            pubMsgViewAdapter.avatarClickListener = this;
        }
    }

    void syncUserIdToView() {
        view.getPubTitleBarAdapter().mUserId = this.wmUserId;
    }

    private void updateTitle(String sessionInfoTitle) {
        // A null or empty title from session info marks the title as built, so later name or tail
        // updates rebuild it.
        titleFromDefault = TextUtils.isEmpty(sessionInfoTitle);
        String title = !titleFromDefault ? sessionInfoTitle : buildTitle(userName, tailNumber);
        view.getPubTitleBarAdapter().setTitle(title);
    }

    @Override
    public void refreshImState() {
        IMRepository.getInstance().getIMState(view.getRequestTag(), new com.sankuai.meituan.wmnetwork.response.c<RetailBaseResponse<IMStateBean>>() {

            @Override
            public void a(@NonNull RetailBaseResponse<IMStateBean> baseResponse) {
                // The view is updated only when the response and its data are both present.
                if (baseResponse != null && baseResponse.data != null) {
                    view.updateState(baseResponse.data);
                }
            }
        });
    }

    @Override
    public String getInputText() {
        return defaultInputContent;
    }

    void updateTitleFromOrders(List<Order> orders) {
        // With no orders the tail stays null, so setTitleAndTailNumber falls back to the last
        // message's tail, and the name stays customerName.
        String tail = null;
        String name = customerName;
        if (orders != null && orders.size() > 0) {
            AppLogger.logInfo(INSERT_ORDER_TAG,"orders size:" + orders.size());
            // Sorts the caller's list in place, newest customer_order_time first; for example,
            // times 200 and 100 put the 200 order at index 0.
            Collections.sort(orders, new OrderTimeComparator(this));
            final Order order = orders.get(0);
            tail = MsgUtils.getRecipientPhoneTail(order);
            name = MsgUtils.getCustomerMaskedName(order, customerName);
        } else {
            AppLogger.logInfo(INSERT_ORDER_TAG,"orders is null chatID:" + SessionCenter.getInstance().getSessionId().getChatId());
        }
        setTitleAndTailNumber(name, tail);
    }

    private Map<String, Object> buildOrderExtras(Order order) {
        // Maps OrderMsgProvider's keys to display text for the order card; view_id is stored as a
        // string.
        Map<String, Object> extras = new HashMap<>();
        extras.put(OrderMsgProvider.orderNumKey, ImMessageUtils.getOrderNumberTag(order));
        extras.put(OrderMsgProvider.orderStatusDescKey, ImMessageUtils.getOrderStatusText(order));
        extras.put(OrderMsgProvider.orderTimeKey, ImMessageUtils.getDeliveryTimeText(order));
        extras.put(OrderMsgProvider.orderFoodKey, ImMessageUtils.getFoodListText(order));
        extras.put(OrderMsgProvider.orderRemarkKey, ImMessageUtils.getCustomerRemark(order));
        extras.put(OrderMsgProvider.orderViewIdKey, String.valueOf(order.view_id));
        return extras;
    }

    void refreshSessionState() {
        // When fromEntry is 0 the extras have already set these fields, so the extension is not
        // read.
        if (fromEntry != 0 && lastMessage != null && lastMessage.getExtension() != null) {
            // Every field is overwritten, with null where the extension lacks a value.
            IMSessionExtend sessionExtend = new Gson().fromJson(lastMessage.getExtension(), IMSessionExtend.class);
            if (sessionExtend != null) {
                customerName = sessionExtend.c_name;
                wmUserId = sessionExtend.user_id;
                syncUserIdToView();
                viewId = sessionExtend.order_id;
                avatarUrl = sessionExtend.c_avatar_url;
                cts = sessionExtend.cts;
                favoritePoi = sessionExtend.is_favorite_poi;
                orderCount = sessionExtend.poi_order_count;
            }
        }

        if (TextStyleUtils.isEmptyOrNull(customerName)) {
            customerName = TextResources.getString(R.string.retail_im_pub_chat_nick_name_default);
        }
        // When no user id is known yet, PoiIdMessageCallback scans recent messages for one
        // asynchronously.
        if (TextStyleUtils.isEmptyOrNull(wmUserId)) {
            fetchRecentMessages();
        }
    }

    private void fetchRecentMessages() {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        RetailIMManager.getInstance();
        // Fetches up to 50 messages before the current time.
        IMClient.getInstance().getMessages(sessionId, System.currentTimeMillis(), 50, new PoiIdMessageCallback(this));
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 150 with RESULT_OK (-1) and non-null data is handled.
        if (requestCode != 150 || resultCode != -1 || data == null) {
            return;
        }
        String tip = "";
        String tagInfoString = "";
        if (data.hasExtra("resultData")) {
            try {
                // resultData is a JSON object; markTip and tagInfo both stay "" when absent.
                JSONObject result = new JSONObject(data.getStringExtra("resultData"));
                tip = result.has("markTip") ? result.getString("markTip") : tip;
                tagInfoString = result.has("tagInfo") ? result.getString("tagInfo") : tagInfoString;

                // A tag with an icon shows the icon plus the tip, a tag without an icon shows
                // nothing, and no tag shows the tip alone.
                if (!TextUtils.isEmpty(tagInfoString)) {
                    IMSessionInfo.TagInfo tagInfo = JsonUtils2.fromJson20(tagInfoString, IMSessionInfo.TagInfo.class);
                    if (tagInfo != null && !TextUtils.isEmpty(tagInfo.getIconUrl())) {
                        if (view != null) {
                            view.showNotification(tagInfo.getIconUrl(), tip);
                        }
                    }

                } else {
                    if (view != null) {
                        view.showNotification(null, tip);
                    }
                }
            } catch (Exception e) {
                // Parse errors are logged and nothing is shown.
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    void loadOrders() {
        // OrderSyncTask runs on the UI thread and checks wmUserId before it starts the background
        // order load.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new OrderSyncTask(this));
    }

    void insertOrderMessages(List<Order> orders) {
        if (CollectionUtils2.isEmpty(orders)) {
            return;
        }
        // Iterates from the last order to the first, so cards are inserted in reverse list order.
        for (int i = orders.size() - 1; i >= 0; --i) {
            final Order order = orders.get(i);
            // Only orders with status 4 get a card, and only once per view_id, because
            // InsertMessageCallback stores that flag after a successful insert.
            if (order == null || order.order_status != 4) {
                continue;
            }
            if (SpManager.getInstance().getBoolean(String.valueOf(order.view_id), false)) {
                continue;
            }

            try {
                JSONObject customUI = new JSONObject();
                // The body is a JSON object with type 1 and the order's view_id, encoded as UTF-8
                // bytes.
                customUI.put("type", 1);
                customUI.put("view_id", orders.get(i).view_id);
                SessionId sessionId = SessionCenter.getInstance().getSessionId();

                GeneralMessage message = IMKitMessageUtils.createGeneralMessage(customUI.toString().getBytes("utf-8"));
                // Addresses the local message to the current session's chat, peer and peer app.
                message.setChatId(sessionId.getChatId());
                message.setPeerUid(sessionId.getSubChatId());
                message.setToAppId(sessionId.getPeerAppId());
                message.setMsgStatus(9);
                message.setCts(TimeUtil2.getServerTimeMillis());
                message.setChannel((short) 1001);
                message.setCategory(3);
                // The card reuses the last message's extension without the countdown, so it
                // carries the same customer fields; the order extras are appended afterwards.
                if (lastMessage != null) {
                    message.setExtension(MsgUtils.getExtensionWithoutCountdown(lastMessage));
                }

                Map<String, Object> extras = buildOrderExtras(order);
                message.appendExtension(extras);

                IMUIManager.getInstance().insertLocalMessage(
                        message,
                        false,
                        new InsertMessageCallback(this, order, message)
                );

            } catch (JSONException e) {
                AppLogger.logExceptionTagged(INSERT_ORDER_TAG, e);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(INSERT_ORDER_TAG, e);
            }
        }
    }

    @Override
    public void fetchSessionInfo() {
        // The request covers one session type, 0, and one chat, each sent as a JSON string.
        List<Integer> sessionTypes = new ArrayList<>();
        sessionTypes.add(0);
        String sessionKeysJson = JsonUtils2.toJson10(sessionTypes);
        List<IMChatInfo> imChatInfos = new ArrayList<>();
        IMChatInfo imChatInfo = new IMChatInfo();
        if (!TextUtils.isEmpty(wmUserId)) {
            // An empty id leaves the user id unset; otherwise the call's default makes an
            // unparsable id 0.
            imChatInfo.setUserId(NumberUtils.parseLongOrDefault(wmUserId, 0L));
        }
        imChatInfo.setChatId(SessionCenter.getInstance().getSessionId().getChatId());
        imChatInfo.setUserUid(SessionCenter.getInstance().getSessionId().getSubChatId());
        imChatInfos.add(imChatInfo);
        String tokenJson = JsonUtils2.toJson10(imChatInfos);
        SessionInfoUseCase.SessionInfoRequest sessionInfoRequest =
                new SessionInfoUseCase.SessionInfoRequest(
                        sessionKeysJson,
                        tokenJson,
                        BUBBLE_PAGE_SOURCE);
        sessionInfoUseCase.execute(sessionInfoRequest, new LifecycleCallback<SessionInfoUseCase.SessionInfoResult>(view.getLifecycleOwner()) {

            @Override
            public void handleResult(@NonNull SessionInfoUseCase.SessionInfoResult result) {
                IMSessionInfoV2 response = result.info;
                if (response != null) {
                    List<IMSessionInfo> chatDataList = response.chatDataList;
                    // Only a list with exactly one entry is used; none or several fall back to the
                    // built title.
                    if (chatDataList != null && chatDataList.size() == 1) {
                        IMSessionInfo sessionInfo = chatDataList.get(0);
                        updateTitle(sessionInfo != null ? sessionInfo.getNickName() : null);
                        if (view != null) {
                            view.updateSessionInfo(sessionInfo);
                        }
                        // Also stored in SessionInfoManager's shared field.
                        SessionInfoManager.getInstance().sessionInfo = sessionInfo;
                    } else {
                        updateTitle(null);
                    }
                } else {
                    updateTitle(null);
                }
            }

            @Override
            public void handleComplete() {
                updateTitle(null);
            }
        });
    }

    private String buildTitle(String nickName, String tail) {
        StringBuilder builder = new StringBuilder();
        // Example: an empty nickname with tail "1234" gives the default nickname followed by
        // "1234" formatted through the title-tail string.
        builder.append(TextUtils.isEmpty(nickName) ?
                TextResources.getString(R.string.retail_im_pub_chat_nick_name_default)
                : nickName);
        if (!TextUtils.isEmpty(tail)) {
            builder.append(TextResources.getFormattedString(R.string.retail_im_pub_chat_title_tail_regex, tail));
        }
        return builder.toString();
    }
}
