/*
 * Runs the chat screen between the shop and one customer on top of IMBaseChatFragment. onCreate
 * reads the launch extras and the serialized IMUserChatInfo, and scrollMach copies the title,
 * banner, input-top-bar JSON, user id and last order id out of it into fields. onCreateView then
 * reconnects the IM client if needed, listens for session changes and asks for the latest session
 * message. handleLastMessage and updateFromSessions read that message's JSON extension into
 * customerName, cts, isFavoritePoi and poiOrderCount, which onPrepareMsg later writes into the
 * extension of a message being prepared. The inner MsgViewAdapter parses type-17 GeneralMessage
 * payloads to pick bubble style, background, avatar visibility and a report menu item.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.chat.bean.info.IMChatTitleInfo;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.chat.bean.info.ReportStatusInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.UserChatSendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.chat.request.IMChatInfoService;
import com.sankuai.wme.im.horn.ChatHornConfig;
import com.sankuai.wme.im.horn.MachPlatformHorn;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.model.SwitchStatusInfo;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.IMMessageUtil;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.ImMessageMonitor;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.ViewTouchUtil;
import com.sankuai.wme.im.utils.account.AccountInfoFetcher;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.CustomEmotionMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.MsgListEvent;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.login.ConnectionClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.functions.Action1;

public class IMUserChatFragment extends IMBaseChatFragment implements IMClient.OnSessionChangeListener {

    /**
     * Request code given to openForResult when the voice page opens, so the host activity can tell
     * that result apart from others.
     */
    public static final int VOICE_REQUEST_CODE = 0x65;
    /**
     * Action of the local broadcast that makes the input field re-read its enabled state from the
     * current chatInfo.
     */
    public static final String ACTION_REFRESH_INPUT_STATE = "action_refresh_input_state";
    public static final String TAG = "IMUserChatFragment";
    public static final String INSERT_ORDER_CUSTOMER_VIEW = "insertOrderCustomerView";

    /**
     * Taken from the SessionCenter session id in onCreate, together with subChatId.
     * updateFromSessions accepts only session messages that match both values.
     */
    public long chatId;
    public long subChatId;

    /**
     * Set in two ways: by updateFromSessions, to the newest non-event message of this chat, or by
     * the owner/other query, to the first of exactly two results. onPrepareMsg reads orderDaySeq
     * from its extension, and the remind event in onCreateView copies its extension.
     */
    public IMMessage lastMessage;
    /**
     * cts, isFavoritePoi and poiOrderCount are copied from a message extension and written back
     * into each extension that onPrepareMsg builds.
     */
    public long cts;

    public String isFavoritePoi;
    public String customerName;
    public String avatarUrl;
    public boolean sendRedPacket;
    public String userId;
    public String orderId;
    public String refundId;
    /**
     * Filled by scrollMach from chatInfo.userId ("" when the id is not positive).
     * handleLastMessage replaces it only while it is empty, so the value from chatInfo takes
     * precedence.
     */
    public String wmUserId;
    /**
     * Derived from chatInfo.lastOrderId, or from the last message extension when still empty.
     * getLoadingDialog needs it to parse as a long to load the order.
     */
    public String chatOrderId;

    public String defaultInputContent;
    public String poiOrderCount;
    /**
     * Comes from the launch extras. It is cleared only after confirmAction reports true, so a
     * failed confirmation is tried again on the next successful send.
     */
    public String reminderId;
    /**
     * Replaced on every successful onRefreshChatInfo. processSendQueue, onPrepareMsg, getGroupId
     * and getTimestamp dereference it without a check.
     */
    public IMUserChatInfo chatInfo;
    public UserChatSendPanelAdapter sendPanelAdapter;
    public BroadcastReceiver refreshReceiver;
    /**
     * Touch down sets it and touch up or cancel clears it. The first scroll event seen while it is
     * set sends one page_view_scroll JS event and clears it, so each drag gesture sends at most
     * one event.
     */
    public boolean scrollPending = false;

    /**
     * The fields below are filled in order: launch extras first, then values derived from
     * chatInfo, then the session ids.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle != null) {
                if (bundle.containsKey("sendRedPackage")) {
                    // The flag is true only when the extra is exactly the string "true". userId,
                    // refundId and orderId are read only when this key is present.
                    this.sendRedPacket = bundle.getString("sendRedPackage").equals("true");
                    this.userId = bundle.getString("userId");
                    this.refundId = bundle.getString("refundId");
                    this.orderId = bundle.getString("orderId");
                }
                if (bundle.containsKey("reminderId")) {
                    this.reminderId = bundle.getString("reminderId");
                }
                AppLogger.logInfo(TAG, "onCreate reminderId:" + reminderId);
                if (bundle.containsKey("avatarUrl")) {
                    this.avatarUrl = bundle.getString("avatarUrl");
                }
                if (bundle.containsKey("default_input_content")) {
                    this.defaultInputContent = bundle.getString("default_input_content");
                }

                // With a serialized chat_info, scrollMach derives its fields at once. Without one,
                // the host activity is asked to finish, but the rest of onCreate still runs with
                // chatInfo null.
                if (bundle.containsKey("chat_info") && bundle.getSerializable("chat_info") != null) {
                    this.chatInfo = (IMUserChatInfo) bundle.getSerializable("chat_info");
                    scrollMach();
                } else {
                    getActivity().finish();
                }
                // The chat ids come from the global SessionCenter, not from the bundle. A null
                // session id also finishes the host activity, and chatId and subChatId then stay
                // 0.
                SessionId sId = SessionCenter.getInstance().getSessionId();
                if (sId != null) {
                    chatId = sId.getChatId();
                    subChatId = sId.getSubChatId();
                } else {
                    getActivity().finish();
                }
            }
        }
        // Pairs with the touch listener set up in onCreateView: the scroll event fires the banner
        // JS event only while a touch is in progress.
        SessionContext.obtain(getContext()).subscribeEvent(MsgListEvent.OnScroll.class, new OnEventListener<MsgListEvent.OnScroll>() {
            @Override
            public boolean onEvent(MsgListEvent.OnScroll data) {
                if (scrollPending) {
                    scrollMachInside();
                    scrollPending = false;
                }
                return false;
            }
        }, true);
        // Built from chatInfo as it is now, possibly null. Later refreshes update this same
        // adapter through refreshInputTopBar instead of creating a new one.
        sendPanelAdapter = new UserChatSendPanelAdapter(chatInfo);
        // Registered against the fragment's context here and unregistered in onDestroy; both steps
        // are skipped when the context is null.
        registerRefreshReceiver();
        AccountInfoFetcher.loadAccountInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null && refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    private void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The chatInfo check is needed because processSendQueue dereferences chatInfo
                // directly.
                if (ACTION_REFRESH_INPUT_STATE.equals(intent.getAction()) && getSendPanel() != null
                        && chatInfo != null) {
                    processSendQueue();
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_REFRESH_INPUT_STATE);
        if (getContext() != null) {
            getContext().registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class gives no view, none of the setup below runs, including the session
        // listener registration and the remind-message insert.
        View hostView = super.onCreateView(inflater, container, savedInstanceState);
        if (hostView == null) {
            return null;
        }
        ConnectionClient connectionClient = IMManager.getInstance().getIMClient().getConnectionClient();
        if (connectionClient != null) {
            // An existing but unauthenticated connection triggers connect2. A null connection
            // client triggers no reconnect.
            if (!connectionClient.isAuthed()) {
                IMManager.getInstance().connect2();
            }
        }
        // Listener id 1001 must match the unregister call in onDestroyView.
        IMManager.getInstance().getIMClient().registerSessionChangeListener((short) 1001, this);
        if (chatInfo != null) {
            // Applies the input enabled state from the launch chatInfo right away. The refresh
            // broadcast and onRefreshChatInfo apply it again later.
            processSendQueue();
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // 获取最后一条IM消息
        IMManager.getInstance().getIMClient().getSession(sessionId, new IMClient.OperationCallback<Session>() {
            @Override
            public void onResult(Session session) {
                // The result goes to handleLastMessage, which fills customer and extension fields
                // and keeps any non-empty wmUserId, chatOrderId and avatarUrl already set.
                if (session != null && session.getIMMessage() != null) {
                    IMMessage imMessage = session.getIMMessage();
                    if (imMessage != null) {
                        handleLastMessage(imMessage);
                    }
                } else {
                    AppLogger.logInfo(TAG, "initLastIMMessage getSession is null");
                }
            }
        });
        // 获取归属自己/对方的的最后一条IM消息
        IMManager.getInstance().getIMClient().queryOwnerOrOtherLatestMessage(sessionId, (short) 2,
                50, 0, new Callback<IMMessage[]>() {
                    @Override
                    public void onSuccess(IMMessage[] imMessages) {
                        // Only a result of exactly two messages is used, and the first becomes
                        // lastMessage. Any other count, including null, is logged and leaves
                        // lastMessage unchanged.
                        if (imMessages != null && imMessages.length == 2) {
                            lastMessage = imMessages[0];
                        } else {
                            AppLogger.logInfo(TAG, "queryOwnerOrOtherLatestMessage get imMessages size:"
                                    + (imMessages == null ? "null" : String.valueOf(imMessages.length)));
                        }

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        AppLogger.logInfo(TAG, "queryOwnerOrOtherLatestMessage onFailure:" + s);
                    }
                });
        // Despite its name, this loads the order when chatOrderId parses as a number; it does not
        // show a dialog.
        getLoadingDialog();
        if (sendRedPacket) {
            // Example: chatOrderId "123", refundId "9" and userId "7" give
            // "&orderId=123&refundId=9&userId=7", which is appended to the payment page route.
            final String param = "&orderId=" + chatOrderId + "&refundId=" + refundId + "&userId=" + userId;
            MemoryGcHook.createRoute(AppContextHolder.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=im_payment&flap_entry=IMPaymentPage&moduleName=waimai_e_flutter_im&mtf_opaque=false&mtf_present=true&mtf_animated=true&bizType=1" + param).open(this.getContext());
        }

        if (chatInfo != null) {
            // Shows the server's remind text as a local event message with status 9, inserted into
            // the UI only. It takes chat, peer, app, channel and category from the current
            // session.
            if (!TextUtils.isEmpty(chatInfo.remind_msg)) {
                EventMessage eventMessage = IMKitMessageUtils.createEventMessage(chatInfo.remind_msg);
                SessionId currentSessionId = SessionCenter.getInstance().getSessionId();
                eventMessage.setChatId(currentSessionId.getChatId());
                eventMessage.setPeerUid(currentSessionId.getSubChatId());
                eventMessage.setToAppId(currentSessionId.getPeerAppId());

                // lastMessage is set only by the callbacks above or by session updates, so its
                // extension is copied only if one of them has already run.
                if (lastMessage != null && !TextUtils.isEmpty(lastMessage.getExtension())) {
                    eventMessage.setExtension(lastMessage.getExtension());
                }
                eventMessage.setMsgStatus(9);
                eventMessage.setChannel(currentSessionId.getChannel());
                eventMessage.setCategory(currentSessionId.getCategory());

                // 插入UI, 不发给服务器
                IMUIManager.getInstance().insertMessageOnUI(eventMessage);
            }
        }
        MonitorManager2.getInstance().trackFragment(this);
        MonitorManager2.getInstance().startMeter("im_open_wm_time", "end").commit();

        // The listener returns false, so it only records the gesture state for the scroll handler
        // and never consumes the touch.
        ViewTouchUtil.chainOnTouchListener(getHostView(), new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollPending = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        scrollPending = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        openVoiceShortIfNotified(hostView);
        return hostView;
    }

    /**
     * When chatInfo.voiceNotify is 1, this disables input with an empty hint and opens the voice
     * page for a result. The page gets a JSON map of session values; when there is no session id
     * it holds -1 or "-999" placeholders. messageBodyId carries the chat id as a string.
     */
    private void openVoiceShortIfNotified(View hostView) {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        IMUserChatInfo info = chatInfo;
        if (info != null && info.voiceNotify == 1) {
            // Input stays disabled until something else re-enables it, such as processSendQueue
            // after a refresh or the refresh broadcast.
            setInputEnabled(false, "");

            long chatId = -1;
            long subChatId = -1;
            String messageIdStr = "-999";
            String channel = "-999";
            String chatType = "-999";
            String sid = "-999";
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId != null) {
                chatId = sessionId.getChatId();
                subChatId = sessionId.getSubChatId();
                messageIdStr = String.valueOf(sessionId.getChatId());
                channel = String.valueOf(sessionId.getChannel());
                chatType = String.valueOf(sessionId.getChatType());
                sid = sessionId.getSID();
            }
            String poiId = chatInfo.poiIdStr;

            Map<String, Object> params = new HashMap<>();
            params.put("chatId", chatId);
            params.put("peerUid", subChatId);
            params.put("messageBodyId", messageIdStr);
            params.put("channelId", channel);
            params.put("chatType", chatType);
            params.put("sid", sid);
            params.put("poiIdStr", poiId);

            // The Gson-serialized map is appended as the data query value of the route. Its keys
            // are the seven put above.
            String data = GsonProvider2.getGson().toJson(params);
            MemoryGcHook.createRoute(AppContextHolder.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=im_voice_short&flap_entry=IMVoiceShortPage&moduleName=waimai_e_flutter_im&mtf_opaque=false&mtf_present=true&mtf_animated=true&data=" + data).openForResult(hostActivity, VOICE_REQUEST_CODE);
        }
    }

    /**
     * Writes a page view with the shop id and session details, using "-999" for any value that is
     * missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        String messageId = "-999";
        String subChatId = "-999";
        String channel = "-999";
        String chatType = "-999";
        String sessionId1 = "-999";
        if (sessionId != null) {
            messageId = String.valueOf(sessionId.getChatId());
            channel = String.valueOf(sessionId.getChannel());
            chatType = String.valueOf(sessionId.getChatType());
            sessionId1 = String.valueOf(sessionId.getSubChatId());
            // The local subChatId holds the SID and sessionId1 holds the sub chat id. They are
            // reported as sid/trace and peer_uid respectively.
            subChatId = sessionId.getSID();
        }
        Map<String, Object> ratings = new HashMap<>();
        ratings.put("poi_id", chatInfo == null ? "" : chatInfo.poiIdStr);
        Map<String, Object> effects = new HashMap<>();//额外数据
        effects.put("biz_id", "-999");
        effects.put("bu_id", 1705);
        effects.put("channel_id", channel);
        effects.put("chat_type", chatType);
        effects.put("guide_type", "-999");
        effects.put("message_body_id", messageId);
        effects.put("msg_type", "-999");
        effects.put("peer_uid", sessionId1);
        effects.put("poi_id", chatInfo == null ? "" : chatInfo.poiIdStr);
        effects.put("real_cid", "c_waimai_e_3peispqz");
        effects.put("sid", subChatId);
        effects.put("trace", subChatId);
        effects.put("button_name", "");
        effects.put("zhubo_id", "-999");
        String accountId = UserCenter2.getAcctId();
        effects.put("category_id", "-999");
        effects.put("type", "0");
        effects.put("viewtime", "-999");
        effects.put("page_source", "-999");
        effects.put("account_type", "-999");
        // An empty account id is reported as "-999", like the other placeholders.
        effects.put("biz_acct_id", TextUtils.isEmpty(accountId) ? "-999" : accountId);
        ratings.put("custom", effects);

        Statistics.getChannel("group").writePageView("", "c_group_1mf1b4m8", ratings);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener registered in onCreateView with the same id 1001.
        IMManager.getInstance().getIMClient().unregisterSessionChangeListener((short) 1001, this);
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        // Returns the adapter created in onCreate, which is null only if onCreate has not run.
        return sendPanelAdapter;
    }

    /**
     * Each call builds a new adapter. Only extra flag 16 and the common adapter are customised;
     * everything else falls back to MsgViewAdapter.
     */
    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter() {
            @Override
            public IExtraAdapter getExtraAdapter(int extraFlag) {
                // Extra flag 16 gets an IIMessageAdapter. With the Mach container switch on, it
                // also receives this fragment and is added as a lifecycle observer so it follows
                // the fragment's lifecycle.
                if (extraFlag == 16) {
                    IIMessageAdapter machAdapter;
                    if (MachPlatformHorn.getMachPlatformContainer()) {
                        machAdapter = new IIMessageAdapter(IMUserChatFragment.this.getContext(), IMUserChatFragment.this);

                    } else {
                        machAdapter = new IIMessageAdapter(IMUserChatFragment.this.getContext());
                    }
                    if (MachPlatformHorn.getMachPlatformContainer()) {
                        IMUserChatFragment.this.getLifecycle().addObserver(machAdapter);
                    }
                    return machAdapter;
                }
                return super.getExtraAdapter(extraFlag);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                return new IMMessageCommonAdapter() {
                    @Override
                    public int getStyle(UIMessage msg) {
                        // For type-17 GeneralMessages: when the Mach container is on and the card
                        // matches the platform and has a template type, the style is 3 if the
                        // banner shows, 2 for direction 1, else 1. Otherwise the JSON "type" picks
                        // the style. Example: data {"type":301} gives 3, {"type":3002} gives 1,
                        // and {"type":5} falls to super.
                        if (msg != null && msg.getRawMsg() instanceof GeneralMessage && msg.getRawMsg().getMsgType() == 17) {
                            try {
                                if (MachPlatformHorn.getMachPlatformContainer() && IMMessageUtil.matchesDynamicCardPlatform((GeneralMessage) msg.getRawMsg(), commonDataInfo)
                                        && IMMessageUtil.hasCardTemplateType((GeneralMessage) msg.getRawMsg())) {
                                    if (IMMessageUtil.isBannerShow((GeneralMessage) msg.getRawMsg())) {
                                        return 3;
                                    } else if (msg.getRawMsg().getDirection() == 1) {
                                        return 2;
                                    } else {
                                        return 1;
                                    }
                                }
                                // A payload that is not UTF-8 JSON, or has no integer "type" key,
                                // throws here. The exception is logged and the style falls back to
                                // super.
                                String json = new String(((GeneralMessage) msg.getRawMsg()).getData(), "utf-8");
                                int type = new JSONObject(json).getInt("type");
                                if (type == 1 || type == 301 || type == 302
                                        || type == 80002 || type == 80003) {
                                    return 3;
                                } else if (type == 0 || type == 3002) {
                                    return 1;
                                }
                            } catch (Exception e) {
                                AppLogger.logThrowableWithTag(e);
                            }

                        }
                        return super.getStyle(msg);
                    }

                    @Override
                    public int getBackgroundResource(UIMessage msg) {
                        // The payload type is parsed first, with -1 on any failure, because the
                        // template branch below needs it.
                        int type = -1;
                        if (msg != null && msg.getRawMsg() instanceof GeneralMessage && msg.getRawMsg().getMsgType() == 17) {
                            try {
                                String json = new String(((GeneralMessage) msg.getRawMsg()).getData(), "utf-8");
                                type = new JSONObject(json).getInt("type");
                            } catch (Exception e) {
                                AppLogger.logThrowableWithTag(e);
                                type = -1;
                            }
                        }
                        if (msg != null && msg.getRawMsg() instanceof GeneralMessage && msg.getRawMsg().getMsgType() == 17
                                && MachPlatformHorn.getMachPlatformContainer()) {
                            // Under the Mach container, a platform-matching card gets resource 0.
                            // A template card of type 99999 gets the white bubble for style 1 and
                            // the yellow one for style 2, and any other style falls through to
                            // super. Other template types outside SUPPORTED_TYPES get 0.
                            if (IMMessageUtil.matchesDynamicCardPlatform((GeneralMessage) msg.getRawMsg(), commonDataInfo)) {
                                return 0;
                            } else if (IMMessageUtil.hasCardTemplateType((GeneralMessage) msg.getRawMsg())) {
                                if (type == 99999) {
                                    if (msg.getStyle() == 1) {
                                        return R.drawable.im_bg_bubble_msg_white;
                                    } else if (msg.getStyle() == 2) {
                                        return R.drawable.im_bg_bubble_msg_yellow;
                                    }
                                } else {
                                    if (!IIMessageAdapter.SUPPORTED_TYPES.contains(type)) {
                                        return 0;
                                    }
                                }
                            }
                        }
                        return super.getBackgroundResource(msg);
                    }

                    @Override
                    public int getNickNameVisibility(UIMessage msg) {
                        IMUtils2.getMessageType(msg);
                        return super.getNickNameVisibility(msg);
                    }

                    @Override
                    public int getAvatarVisibility(UIMessage msg) {
                        // Payload types 1, 301 and 302 hide the avatar. These are a subset of the
                        // types that getStyle maps to style 3. Parse failures are logged and fall
                        // back to super.
                        if (msg != null && msg.getRawMsg() instanceof GeneralMessage && msg.getRawMsg().getMsgType() == 17) {
                            try {
                                String json = new String(((GeneralMessage) msg.getRawMsg()).getData(), "utf-8");
                                int type = new JSONObject(json).getInt("type");
                                if (type == 1
                                        || type == 301
                                        || type == 302) {
                                    return View.GONE;
                                }
                            } catch (Exception e) {
                                AppLogger.logThrowableWithTag(e);
                            }
                        }
                        return super.getAvatarVisibility(msg);
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage msg) {
                        return R.drawable.im_icon_bd_default_img;
                    }

                    @Override
                    public boolean onMenuItemClick(DialogInterface dialog, int itemId, IMMessage rawMsg) {
                        // Handles item 21, added by createMenus, only while the report switch is
                        // on. It returns true even when an id check fails and no request is sent,
                        // so super never sees item 21 while the switch is on.
                        if (ChatHornConfig.getMessageReport() && itemId == 21 && rawMsg != null) {
                            String msgId = String.valueOf(rawMsg.getMsgId());
                            int msgType = rawMsg.getMsgType();
                            if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(wmUserId) && chatInfo != null && !TextUtils.isEmpty(chatInfo.poiIdStr)) {
                                // The context is taken before the asynchronous request so that the
                                // callback can open the returned jump URL.
                                final Context context = getContext();
                                WMNetwork.request(WMNetwork.getService(IMChatInfoService.class).getReportStatus(msgId, msgType, wmUserId, chatInfo.poiIdStr), new ResponseSubscriber<BaseResponse<ReportStatusInfo>>() {
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse<ReportStatusInfo> reportStatusInfoBaseResponse) {
                                        // A missing body or data shows a fixed failure toast.
                                        // reportStatus 0 with a jump URL opens that route. Any
                                        // other case shows the server's toast text if there is
                                        // one, and otherwise does nothing.
                                        if (reportStatusInfoBaseResponse == null || reportStatusInfoBaseResponse.data == null) {
                                            ToastUtils.showToast("数据加载失败，请稍后再试");
                                        } else if (reportStatusInfoBaseResponse.data.reportStatus == 0 && !TextUtils.isEmpty(reportStatusInfoBaseResponse.data.jumpUrl)) {
                                            MemoryGcHook.createRoute(AppContextHolder.getInstance(), reportStatusInfoBaseResponse.data.jumpUrl).open(context);
                                        } else if (!TextUtils.isEmpty(reportStatusInfoBaseResponse.data.toast)) {
                                            ToastUtils.showToast(reportStatusInfoBaseResponse.data.toast);
                                        }
                                    }

                                    @Override
                                    public void handleError(@NonNull ResponseWrapper<BaseResponse<ReportStatusInfo>> bBaseResponseResponseWrapper) {
                                        super.handleError(bBaseResponseResponseWrapper);
                                    }
                                }, null);
                            }
                            return true;
                        }
                        return super.onMenuItemClick(dialog, itemId, rawMsg);
                    }

                    @Override
                    public Map<Integer, String> createMenus(UIMessage msg) {
                        // Adds report item 21 to the base menu for message types 1 to 4, only when
                        // the report switch is on and the message direction is not 1. A null base
                        // menu is replaced by a new map first.
                        Map<Integer, String> menus = super.createMenus(msg);
                        if (ChatHornConfig.getMessageReport() && msg.getRawMsg().getDirection() != 1) {
                            if (menus == null) {
                                menus = new HashMap<>();
                            }
                            switch (msg.getRawMsg().getMsgType()) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    menus.put(21, "举报");
                                    break;
                            }
                        }
                        return menus;
                    }
                };
            }
        };
    }

    @Override
    public void onSessionChanged(final List<Session> sessions) {
        // Session changes are handled on the main thread, while deletions below run on the
        // caller's thread. Both write lastMessage and the extension-derived fields.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                updateFromSessions(sessions);
            }
        });


    }

    @Override
    public void onSessionDeleted(List<Session> sessions) {
        updateFromSessions(sessions);
    }

    @Override
    public void onSendMsg(int code, UIMessage message) {
        AppLogger.logInfo(TAG, "onSendMsg rescode:" + code + " reminderId:" + reminderId);
        // Runs only for result code 0 with a pending reminder. The confirmation content is the
        // text itself, a string resource for image or audio, and "" for any other message class.
        if (code == 0 && !TextUtils.isEmpty(reminderId) && message != null) {
            IMMessage imMessage = message.getRawMsg();
            String content = imMessage instanceof TextMessage ? ((TextMessage) imMessage).getText() : imMessage instanceof ImageMessage ? getString(R.string.image_type_message)
                    : imMessage instanceof AudioMessage ? getString(R.string.audio_type_message) : "";
            OrderApi.getOrder().confirmAction(getContext(), reminderId, content, new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        reminderId = null;
                    }
                    AppLogger.logInfo(TAG, "updateRemindStatus success:" + aBoolean);
                }
            }, ObjectIdentity.identityOf(this));
        }
        // Runs on every send callback, whatever the code, before the base class handles it.
        sendBusyStatus();
        super.onSendMsg(code, message);
    }

    /**
     * Status 1 enables input with an empty hint. Any other status disables it and shows
     * chatInfo.inputFieldMsg. Callers must ensure chatInfo is non-null.
     */
    private void processSendQueue() {
        if (chatInfo.status != 1) {
            setInputEnabled(false, chatInfo.inputFieldMsg);
        } else {
            setInputEnabled(true, "");
        }
    }

    private void getLoadingDialog() {
        if (!TextUtils.isEmpty(chatOrderId)) {
            try {
                // Example: "12345" loads order 12345L. A non-numeric id is logged and loads
                // nothing, and an empty id is skipped before parsing.
                long orderViewIdL = Long.parseLong(chatOrderId);
                loadOrder(orderViewIdL);
            } catch (Exception e) {
                AppLogger.logError(TAG, "checkChatOrderInfo:" + e, new Object[0]);
            }
        }
    }

    /**
     * Walks the list from the end and stops at the first session whose message is not an
     * EventMessage. Sessions with no message or whose message belongs to another chat are
     * skipped. The list must be non-null. An empty list changes nothing.
     */
    private void updateFromSessions(List<Session> sessions) {
        if (sessions.size() > 0) {
            for (int i = sessions.size() - 1; i >= 0; i--) {
                IMMessage sessionMessage = sessions.get(i).getIMMessage();
                // All customers of the shop share chatId (the shop's pub id); peerUid is the customer.
                if (sessionMessage == null || sessionMessage.getChatId() != chatId || sessionMessage.getPeerUid() != subChatId) {
                    continue;
                }
                // Event messages are skipped and the loop moves on to earlier sessions, so only a
                // real message can become lastMessage.
                if (!((sessions.get(i).getIMMessage()) instanceof EventMessage)) {
                    lastMessage = sessions.get(i).getIMMessage();
                    if (lastMessage != null) {
                        // If the extension parses to null, lastMessage still changes but cts,
                        // isFavoritePoi and poiOrderCount keep their earlier values.
                        Extension extension = new Gson().fromJson(lastMessage.getExtension(), Extension.class);
                        if (extension != null) {
                            cts = extension.cts;
                            isFavoritePoi = extension.is_favorite_poi;
                            poiOrderCount = extension.poi_order_count;
                        }
                    }
                    // Stops at the newest matching message, so earlier sessions in the list never
                    // overwrite it.
                    break;
                }
            }
        }
    }

    /**
     * On success with an attached activity, this tracks the reply type: text 2, image 4, audio 3,
     * custom emotion 6 (with the sticker name), and 0 for any other class. The monitor reports
     * below run for every code.
     */
    @Override
    public boolean onPostSendMessage(int code, UIMessage msg) {
        AppLogger.logInfo(TAG, "onPostSendMessage resCode:" + code);
        if (code == 0) {
            if (msg != null && getActivity() != null) {
                int replyType = 0;
                Map<String, Object> params = new HashMap<>();
                IMMessage rawMsg = msg.getRawMsg();
                if (rawMsg instanceof TextMessage) {
                    replyType = 2;
                } else if (rawMsg instanceof ImageMessage) {
                    replyType = 4;
                } else if (rawMsg instanceof AudioMessage) {
                    replyType = 3;
                } else if (rawMsg instanceof CustomEmotionMessage) {
                    replyType = 6;
                    params.put("sticker_name", ((CustomEmotionMessage) rawMsg).getName());
                }
                params.put("reply_type", replyType);
                params.put("session_type", 1);
                params.put("session_id", MonitorKeys.buildDailyKey(wmUserId));
                params.put("msg_id", rawMsg.getMsgId());
                OceanEventTracker.trackClickOrderParams(getActivity(), params);
            }

        }
        ImMonitor.reportResult("im_send_message", code, "1001",
                "im_message_chat",
                msg != null && msg.getRawMsg() != null ? String.valueOf(msg.getRawMsg().getMsgType()) : "");
        // An empty wmUserId is reported as "-1".
        ImMessageMonitor.reportSendMessage(msg, TextUtils.isEmpty(wmUserId) ? "-1" : String.valueOf(wmUserId));
        return super.onPostSendMessage(code, msg);
    }

    /**
     * Replaces the outgoing message's extension with a fresh one. Only orderDaySeq is carried over
     * from lastMessage, and a parse failure there is ignored. Shop fields come from PoiManager
     * when it has info, and the nickname defaults to the settings value. Returns false in every
     * case.
     */
    @Override
    public boolean onPrepareMsg(UIMessage msg) {
        if (msg == null) {
            return false;
        }
        Extension originalExt = null;
        try {
            if (lastMessage != null) {
                originalExt = new Gson().fromJson(lastMessage.getExtension(), Extension.class);
            }
        } catch (Exception ignore) {
        }
        Extension ext = new Extension();
        ext.c_avatar_url = avatarUrl;
        ext.c_name = customerName;
        ext.order_id = chatOrderId;
        ext.user_id = wmUserId;
        ext.custom_nick_name = customerName;
        ext.poi_order_count = poiOrderCount;
        ext.is_favorite_poi = isFavoritePoi;
        ext.cts = cts;
        ext.version = DeviceInfo2.appVersion;
        ext.source = "android";
        if (originalExt != null) {
            ext.orderDaySeq = originalExt.orderDaySeq;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            ext.poi_id = poiInfo.wmPoiId;
            ext.poi_name = poiInfo.poiName;
            ext.poi_logo_url = poiInfo.logo;
        }
        ext.deviceId = DeviceInfo2.getSessionId();
        ext.poi_nickname = IMSettingHelper.getNickName();
        // This dereferences chatInfo, so preparing a message with chatInfo null throws.
        if (!TextUtils.isEmpty(chatInfo.poiIdStr)) {
            ext.poi_id_str = chatInfo.poiIdStr;
        }
        try {
            // The message's own extension is read before it is overwritten below. A non-empty
            // poi_nickname4c there replaces the settings nickname; moving setExtension above this
            // would lose that value.
            JSONObject obj = new JSONObject(msg.getRawMsg().getExtension());
            String nickName = obj.optString("poi_nickname4c");
            if (!TextHighlightUtils.isEmptyOrNullText(nickName)) {
                ext.poi_nickname = nickName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Extension.MsgTypeData msgTypeData = new Extension.MsgTypeData();
        msgTypeData.msgType = 0;
        ext.tGData = msgTypeData;
        // The whole extension is serialized over the message's existing one, so any other keys it
        // had are dropped.
        msg.getRawMsg().setExtension(ext.toJSONString());
        AppLogger.logInfo(TAG, "cts:" + ext.cts);
        return false;
    }

    @Override
    public final void onRefreshChatInfo() {
        // An empty wmUserId is sent as 0, and needOrderInfo is 1 only in red-packet mode. A
        // non-numeric wmUserId throws before the request, and the exception is swallowed, so no
        // refresh happens.
        long wmUserIdL = 0;
        try {
            wmUserIdL = TextUtils.isEmpty(wmUserId) ? 0 : Long.parseLong(wmUserId);
            final int needOrderInfo = sendRedPacket ? 1 : 0;
            IMChatInfoApi.requestUserChatInfo(chatId, wmUserIdL, subChatId, needOrderInfo,
                    new IMChatInfoApi.SuccessCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            IMUserChatInfo userChatInfo = (IMUserChatInfo) obj;
                            IMUserChatFragment.this.chatInfo = userChatInfo;
                            // scrollMach must run before refreshInputTopBar, because it recomputes
                            // inputTopJson from the new chatInfo. processSendQueue then re-applies
                            // the input state for the new status.
                            scrollMach();
                            setChatInfo(userChatInfo);
                            IMUserChatFragment.this.refreshMachBundles();
                            sendPanelAdapter.refreshInputTopBar(inputTopJson, sendPanelAdapter.topView);
                            processSendQueue();
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFunctionClick(Intent intent) {
        try {
            if (intent.hasExtra("data")) {
                String data = intent.getStringExtra("data");
                JSONObject dataJson = new JSONObject(data);
                // optInt gives 0 when "type" is absent. Type 3 and type 4 pick their event keys,
                // and any other type is still tracked with an empty key. Malformed data JSON is
                // logged and nothing is tracked.
                Integer type = dataJson.optInt("type");
                String key = "";
                if (type == 3) {
                    key = "b_waimai_e_ta9bruqc_mc";
                } else if (type == 4) {
                    key = "b_waimai_e_djzo0rnc_mc";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("session_id", MonitorKeys.buildDailyKey(wmUserId));
                params.put("order_id", chatOrderId);
                OceanEventTracker.trackViewCustomEvent(getActivity(), key, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    @Override
    public final long getGroupId() {
        // Returns chatInfo.userId, so chatInfo must be set before this is called.
        return chatInfo.userId;
    }

    @Override
    public final long getTimestamp() {
        return chatInfo.userId;
    }

    @Override
    public final void onOrderInfoLoaded(IMOrderInfo orderInfo) {
        // The order banner is bound only in dialog mode; otherwise the loaded order is ignored
        // here.
        if (isDialogMode2()) {
            bindOrderBanner(orderInfo);
        }
    }

    /**
     * Derives title, banner and ids from chatInfo. Example: userId 8821 and lastOrderId 0 give
     * wmUserId "8821" and chatOrderId "". A non-empty inputTopBar is parsed, gets a
     * mach_biz_custom_data map of session values and is written back, so a later call on the same
     * chatInfo rebuilds that key from the enriched JSON. A parse failure keeps the raw text.
     */
    private void scrollMach() {
        if (chatInfo != null) {
            titleJson = chatInfo.title;
            bannerJson = chatInfo.banner;
            wmUserId = chatInfo.userId > 0 ? String.valueOf(chatInfo.userId) : "";
            chatOrderId = chatInfo.lastOrderId > 0 ? String.valueOf(chatInfo.lastOrderId) : "";
            if (!TextUtils.isEmpty(chatInfo.inputTopBar)) {
                try {
                    Map<String, Object> topMap = JsonUtil2.parseJsonToMap(chatInfo.inputTopBar);
                    Map<String, Object> initialProperties = new HashMap<>();
                    String subChatId = "-999";
                    String channel = "-999";
                    String chatType = "-999";
                    String sessionId1 = "-999";
                    String messageIdStr = "-999";
                    SessionId sessionId = SessionCenter.getInstance().getSessionId();
                    if (sessionId != null) {
                        messageIdStr = String.valueOf(sessionId.getChatId());
                        channel = String.valueOf(sessionId.getChannel());
                        chatType = String.valueOf(sessionId.getChatType());
                        sessionId1 = sessionId.getSID();
                        subChatId = String.valueOf(sessionId.getSubChatId());
                    }
                    initialProperties.put("channel_id", channel);
                    initialProperties.put("message_body_id", messageIdStr);
                    initialProperties.put("chat_type", chatType);
                    initialProperties.put("sid", sessionId1);
                    initialProperties.put("peer_uid", subChatId);
                    initialProperties.put("poi_id_str", chatInfo.poiIdStr);
                    // session_id and order_id use the wmUserId and chatOrderId just assigned
                    // above, so the order of these steps matters.
                    initialProperties.put("session_id", MonitorKeys.buildDailyKey(wmUserId));
                    initialProperties.put("order_id", chatOrderId);
                    topMap.put("mach_biz_custom_data", initialProperties);
                    inputTopJson = GsonProvider2.getGson().toJson(topMap);
                    chatInfo.inputTopBar = inputTopJson;
                } catch (Exception exp) {
                    inputTopJson = chatInfo.inputTopBar;
                }
            } else {
                inputTopJson = chatInfo.inputTopBar;
            }
            ImageLoader2.load(chatInfo.userAvatarUrl);
            // customerName comes from the "title" field of the title JSON and is kept only when
            // that JSON parses to a non-null object.
            IMChatTitleInfo when = new Gson().fromJson(chatInfo.title, IMChatTitleInfo.class);
            if (when != null) {
                customerName = when.title;
            }
            if (MachPlatformHorn.getMachPlatformContainer()) {
                // Mach is initialised with the common data and scene code only when the container
                // switch is on.
                initMach(chatInfo.wm_common_data, chatInfo.chatSceneCode);
            }
        }
    }

    private void scrollMachInside() {
        // Does nothing until bannerMach exists, so a scroll before the banner is built sends no
        // event.
        if (bannerMach != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("scroll", 1);
            bannerMach.sendJsEvent("page_view_scroll", params);
        }
    }

    /**
     * Repeats the session lookup and owner/other latest-message query from onCreateView, with the
     * same effects on the fields.
     */
    private void setAutofillDisabled() {
        // 获取最后一条IM消息
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        IMManager.getInstance().getIMClient().getSession(sessionId, new IMClient.OperationCallback<Session>() {
            @Override
            public void onResult(Session session) {
                if (session != null && session.getIMMessage() != null) {
                    IMMessage imMessage = session.getIMMessage();
                    if (imMessage != null) {
                        handleLastMessage(imMessage);
                    }
                } else {
                    AppLogger.logInfo(TAG, "initLastIMMessage getSession is null");
                }
            }
        });
        // 获取归属自己/对方的的最后一条IM消息
        IMManager.getInstance().getIMClient().queryOwnerOrOtherLatestMessage(sessionId, (short) 2,
                50, 0, new Callback<IMMessage[]>() {
                    @Override
                    public void onSuccess(IMMessage[] imMessages) {
                        if (imMessages != null && imMessages.length == 2) {
                            lastMessage = imMessages[0];
                        } else {
                            AppLogger.logInfo(TAG, "queryOwnerOrOtherLatestMessage get imMessages size:"
                                    + (imMessages == null ? "null" : String.valueOf(imMessages.length)));
                        }

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        AppLogger.logInfo(TAG, "queryOwnerOrOtherLatestMessage onFailure:" + s);
                    }
                });
    }

    /**
     * customerName, cts, isFavoritePoi and poiOrderCount are always overwritten, even with null.
     * wmUserId, chatOrderId and avatarUrl are filled only while still empty, so values from
     * chatInfo or the launch extras take precedence. A null extension leaves all of them
     * unchanged.
     */
    private void handleLastMessage(IMMessage imMessage) {
        Extension extension = new Gson().fromJson(imMessage.getExtension(), Extension.class);
        if (extension == null) {
            return;
        }
        customerName = extension.c_name;
        if (TextUtils.isEmpty(wmUserId))
            wmUserId = extension.user_id;
        reportUserIdStatus(extension.user_id);
        AppLogger.logInfo(TAG, "wmUserId from Extension: " + wmUserId);
        if (TextHighlightUtils.isEmptyOrNullText(chatOrderId)) {
            chatOrderId = extension.order_id;
        }
        if (TextHighlightUtils.isEmptyOrNullText(avatarUrl)) {
            avatarUrl = extension.c_avatar_url;
        }
        cts = extension.cts;
        isFavoritePoi = extension.is_favorite_poi;

        poiOrderCount = extension.poi_order_count;
    }

    private void reportUserIdStatus(String user_id) {
        // Reports 1 when the extension had no user id and 0 otherwise, under scene id 1001.
        ImMonitor.reportResult("im_message_userId", TextUtils.isEmpty(user_id) ? 1 : 0, "1001",
                TAG, null);
    }

    private void sendBusyStatus() {
        // When the busy switch is 1, a send asks the server to set switch type 1 to status 0. Only
        // a successful response clears busySwitch, so until then each send repeats the request.
        if (chatInfo != null && chatInfo.busySwitch == 1) {
            SwitchStatusInfo switchStatusInfo = new SwitchStatusInfo();
            switchStatusInfo.switchType = 1;
            switchStatusInfo.updateStatus = true;
            switchStatusInfo.status = 0;
            switchStatusInfo.updateContent = false;
            WMNetwork.request(WMNetwork.getService(AutoSendRequestBuilder.class).updateIMStatus(switchStatusInfo.toMap()),
                    new ResponseSubscriber<StringResponse>() {
                        @Override
                        public void onSuccess(@NonNull StringResponse bVoidResponse) {
                            chatInfo.busySwitch = 0;
                            ToastUtils.showToastById(R.string.string_im_change_online_status_done);
                        }
                    }, null);
        }
    }
}
