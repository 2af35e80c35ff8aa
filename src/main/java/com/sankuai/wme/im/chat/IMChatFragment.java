/*
 * Runs a customer chat screen: it configures the IM UI (title bar, send panel, message views,
 * banner) and keeps per-customer context that is stamped onto every outgoing message. On view
 * creation it reads the session's extra bundle, registers a session-change listener, and starts
 * separate requests for the IM switch, the auto-reply settings, the session's last message and the
 * latest owner and other messages. The last message's extension can refill the customer fields,
 * after which refreshCustomerTitle looks up the customer's orders, inserts an order card and
 * timeout tips, and sets the title. onPrepareMsg writes those fields into each outgoing message's
 * extension, and the send callbacks confirm a pending reminder, refresh the busy status and report
 * statistics. The listener registered in onCreateView is unregistered in onDestroyView, where
 * requests tagged with this fragment are also cancelled.
 */
package com.sankuai.wme.im.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.WMSendPanelAdapter;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.manager.GroupRolesManager;
import com.sankuai.wme.im.model.IMSwitch;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.im.model.AutoSendConfig;
import com.sankuai.wme.im.model.SwitchStatusInfo;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.AtUtils;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.view.CustomGeneralMsgProvider;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements the session-change listener so that the latest message and the extension fields read
 * from it stay current while the chat is open; registration follows the view lifecycle, from
 * onCreateView to onDestroyView.
 */
public class IMChatFragment extends IMBaseChatFragment implements IMClient.OnSessionChangeListener{

    /**
     * Values of the fromEntry extra. Only ENTRY_FROM_ORDER changes behaviour here: the avatar,
     * order view id and default input text are then read from the bundle, and the last message's
     * extension is not applied over them.
     */
    public static final int ENTRY_FROM_ORDER = 0;
    public static final int ENTRY_DEFAULT = 1;
    public static final int ENTRY_OTHER = 2;
    private static final int ONE_DAY_MILLIS = 86400 * 1000;
    /**
     * Five of these (5 * 60000 = 300000 ms) form the owner-message age threshold in
     * checkCustomerTimeoutTips.
     */
    private static final int ONE_MINUTE_MILLIS = 60 * 1000;
    private static final String TAG = "IMChatFragment";
    /**
     * Log tag for the order lookup in refreshCustomerTitle and for building the order card in
     * insertOrderCustomerView.
     */
    private static final String INSERT_ORDER_TAG = "insertOrderCustomerView";

    private int fromEntry;
    protected DefaultTitleBarAdapter titleBarAdapter;
    /**
     * Customer user id. It is first set from the bundle and can be overwritten by the extension's
     * user_id. It drives the order lookup, the order-list route, the statistics session key and
     * the user_id of outgoing extensions.
     */
    private String wmUserId;
    private String customerName;
    private String orderId;
    /**
     * Reminder to confirm on the first successful send; it is set to null once confirmAction
     * reports success, so later sends do not confirm it again.
     */
    private String reminderId;
    private IMMessage lastIMMessage;
    private LinearLayout busyTipsLayout;
    /**
     * Auto-reply config; stays null until fetchImSetting succeeds, and while it is null neither
     * the busy banner nor sendOnlineStatusUpdate acts.
     */
    private AutoSendConfig onlineStatus;
    private IMSwitch imSwitch;
    private String customerAvatarUrl;
    private String defaultInputContent;
    /**
     * cts, favoritePoi and poiOrderCount are copied from an incoming message's extension
     * (applyMessageExtension or updateLatestMessage) and echoed back unchanged in every outgoing
     * extension.
     */
    private long cts;
    /**
     * Latest message from the first slot of queryOwnerOrOtherLatestMessage, later replaced by
     * updateLatestMessage; its extension's main_uuid decides the timeout tips and the main_uuid
     * that onPrepareMsg sends.
     */
    private IMMessage ownerLatestMessage;
    private IMMessage otherLatestMessage;
    private String favoritePoi;
    private String poiOrderCount;
    private long chatId;
    private long subChatId;
    private String customerTitle;
    /**
     * Keeps the bundle's user id, because applyMessageExtension can overwrite wmUserId with the
     * extension's user_id, even when that is empty; the order-list button falls back to this
     * value.
     */
    private String bundleWmUserId;

    public IMChatFragment() {
        this.fromEntry = ENTRY_DEFAULT;
    }
        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle != null) {
                if (bundle.containsKey("reminderId")) {
                    reminderId = bundle.getString("reminderId");
                }
                if (bundle.containsKey("wmUserId")) {
                    wmUserId = bundle.getString("wmUserId");
                    bundleWmUserId = wmUserId;
                    LogUtils2.log(TAG, "wmUserId from bundle: " + bundleWmUserId);
                }
                // The containsKey check matters: Bundle.getInt returns 0 for a missing key, and 0
                // equals ENTRY_FROM_ORDER, so without it every entry would be treated as coming
                // from an order.
                if (bundle.containsKey("fromEntry")) {
                    fromEntry = bundle.getInt("fromEntry");
                } else {
                    fromEntry=ENTRY_DEFAULT;
                }
                // Only an order entry takes the avatar, the order view id (stored as orderId) and
                // the prefilled input text from the bundle; onActivityCreated later uses the input
                // text.
                if (fromEntry == ENTRY_FROM_ORDER) {
                    if(bundle.containsKey("avatarUrl")){
                        customerAvatarUrl = bundle.getString("avatarUrl");
                    }
                    if (bundle.containsKey("viewId")) {
                        orderId = bundle.getString("viewId");
                    }
                    if(bundle.containsKey("default_input_content")){
                        defaultInputContent = bundle.getString("default_input_content");
                    }
                }
            }
        }

        // The default customer name is set after the bundle is read and stays in place for order
        // entries. Otherwise applyMessageExtension may replace it with the extension's c_name.
        customerName = com.sankuai.wme.utils.text.DrawableUtils.getString(R.string.im_role_name_client_default);

        // init runs before getIMClient is used. The same short value is passed to
        // unregisterSessionChangeListener in onDestroyView, so the two calls must keep matching.
        GroupRolesManager.getInstance().init();
        GroupRolesManager.getInstance().getIMClient().registerSessionChangeListener((short) 1001, this);

        ResponseCallback<IMSwitchResponse> getCallback = new ResponseCallback<IMSwitchResponse>() {
            @Override
            public final void onSuccess(IMSwitchResponse response) {
                handleSwitchResponse(response);
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                super.onError(error);
                handleSwitchResponse(null);
            }

            // Errors arrive here as null and do nothing, and so does a response that comes after
            // the fragment has left its activity. A poiImSwitch of 0 inserts a closed notice and
            // disables the input.
            private void handleSwitchResponse(final IMSwitchResponse response) {
                if (getActivity() == null || response == null || response.data == null) {
                    return;
                }
                imSwitch = response.data;
                if (imSwitch.poiImSwitch == 0) {//关闭
                    showSwitchClosed();
                }
            }
        };

        // Tagged with this fragment's context tag so that ContextTagUtils.cancel in onDestroyView
        // can cancel it.
        WMNetwork.enqueue(WMNetwork.createService(IMSwitchGetRequestBuilder.class).request(), getCallback, ContextTagUtils.getTag(this));

        LogUtils2.log(TAG, "onCreate mReminderId:" + reminderId);

        fetchImSetting();

        loadSessionAndMessages();

        return view;
    }
    /**
     * Handles success only: a non-null config is stored and the busy banner is updated. It is
     * called again after a busy-status update, so the banner follows the server state.
     */
    private void fetchImSetting() {
        IMSettingHelper.requestAutoReply(new ResponseCallback<BaseResponse<AutoSendConfig>>() {
            @Override
            public final void onSuccess(@NonNull final BaseResponse<AutoSendConfig> response) {
                if (response == null || response.data == null) {
                    return;
                }
                onlineStatus = response.data;
                updateStatusVisibility();
            }
        }, null);
    }

    // The busy tip is shown only while the status is 1 (busy).
    private void updateStatusVisibility() {
        // Changes nothing until two things exist: a config stored by fetchImSetting and the banner
        // view inflated in getBannerAdapter.
        if (onlineStatus != null && busyTipsLayout != null) {
            if (onlineStatus.busySwitch == AutoSendConfig.BUSY_SWITCH_ON) {
                busyTipsLayout.setVisibility(View.VISIBLE);
            } else {
                busyTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        if (AccountPermissions.isRetail()) {
            return AdapterManager.getInstance().findAdapter(IRetailIM.class, true).getSendPanelAdapter();
        } else {
            return new WMSendPanelAdapter();
        }
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        titleBarAdapter = new DefaultTitleBarAdapter();
        titleBarAdapter.setBackgroundResource(R.color.title_bg_color);
        titleBarAdapter.setTitleTextColor(getResources().getColor(R.color.white));
        titleBarAdapter.setSubTitleTextColor(getResources().getColor(R.color.white));
        titleBarAdapter.setBackImage(R.drawable.ic_actionbar_back);
        titleBarAdapter.setRightTextButtonText(getString(R.string.string_im_title_customer_order));
        titleBarAdapter.setRightTextButtonListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An empty wmUserId falls back to bundleWmUserId, and the result is parsed to a
                // long for the mIMCustomerID parameter.
                Router.getInstance()
                        .build("/customer/order/list")
                        .withParam("mIMCustomerID", ConvertUtils.parseLong(StringUtils.isEmpty(wmUserId) ? bundleWmUserId : wmUserId))
                        .navigate(getActivity());
            }
        });
        titleBarAdapter.showRightTextButton();
        return titleBarAdapter;
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {

        if (AccountPermissions.isRetail()) {
            return AdapterManager.getInstance().findAdapter(IRetailIM.class, true).getMsgViewAdapter();
        } else {

            return new MsgViewAdapter() {
                @Override
                public IExtraAdapter getExtraAdapter(int type) {
                    if (type == 16) {
                        return new CustomGeneralMsgProvider();
                    }
                    return super.getExtraAdapter(type);
                }

                @Override
                public ICommonAdapter getCommonAdapter() {
                    // A new common adapter is created on each call. It gives avatars a 2 dp corner
                    // radius and a fixed default drawable, and it reads the JSON payload of
                    // type-17 general messages.
                    return new MyCommonAdapter() {
                        @Override
                        public int getAvatarCornerRadius(UIMessage msg) {
                            return DensityUtils.dp2px(2.0F);
                        }

                        @Override
                        public int getDefaultAvatarDrawableResource(UIMessage msg) {
                            return R.drawable.im_icon_bd_default_img;
                        }

                        @Override
                        public int getAvatarVisibility(UIMessage msg) {

                            // The raw bytes are decoded as UTF-8 JSON. A "type" of 1, the shape
                            // insertOrderCustomerView builds, hides the avatar. Bad bytes or a
                            // missing "type" key are logged and fall back to the default
                            // visibility.
                            if (msg != null && msg.getRawMsg() instanceof GeneralMessage) {
                                GeneralMessage rawMsg = (GeneralMessage) msg.getRawMsg();
                                if (rawMsg.getMsgType() == 17) {
                                    try {
                                        String content = new String(rawMsg.getData(), "utf-8");
                                        JSONObject jsObject = new JSONObject(content);
                                        int type = jsObject.getInt("type");
                                        if (type == 1) {
                                            return View.GONE;
                                        }
                                    } catch (Exception e) {
                                        LogUtils2.logError(e);
                                    }
                                }
                            }

                            return super.getAvatarVisibility(msg);
                        }

                        @Override
                        public int getStyle(UIMessage msg) {

                            if (msg != null && msg.getRawMsg() instanceof GeneralMessage) {
                                GeneralMessage rawMsg = (GeneralMessage) msg.getRawMsg();
                                if (rawMsg.getMsgType() == 17) {
                                    try {
                                        String content = new String(rawMsg.getData(), "utf-8");
                                        JSONObject jsObject = new JSONObject(content);
                                        int type = jsObject.getInt("type");
                                        if (type == 1) {
                                            return 3;
                                        } else if (type == 0) {
                                            return 1;
                                        }
                                    } catch (Exception e) {
                                        LogUtils2.logError(e);
                                    }
                                }
                            }
                            return super.getStyle(msg);
                        }
                    };
                }
            };
        }
    }

    /**
     * Reads the current session id from SessionCenter and starts two independent queries whose
     * callbacks fill lastIMMessage, ownerLatestMessage and otherLatestMessage.
     */
    private void loadSessionAndMessages() {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // chatId is kept for the title-refresh logs; with subChatId it also picks this chat's
        // sessions in updateLatestMessage (all customers of the shop share chatId).
        chatId = sessionId.getChatId();
        subChatId = sessionId.getSubChatId();
        GroupRolesManager.getInstance().getIMClient().getSession(sessionId, new IMClient.OperationCallback<Session>() {
            @Override
            public final void onResult(Session session) {
                // The session's last message is stored for checkCustomerTimeoutTips. When it
                // exists, its extension may refill the customer fields, and then the title is
                // refreshed.
                lastIMMessage = session.getIMMessage();
                if (lastIMMessage != null) {
                    // When opened from an order, the values passed in the bundle are kept.
                    if (fromEntry != ENTRY_FROM_ORDER) {
                        applyMessageExtension(lastIMMessage);
                    }
                    refreshCustomerTitle();
                } else {
                    LogUtils2.log(TAG, "initLastIMMessage getSession is null");
                }
            }
        });


        // Expects exactly two results: index 0 is stored as the owner's latest message and index 1
        // as the other party's. Any other length is logged and leaves both fields unchanged.
        // checkCustomerTimeoutTips and onPrepareMsg skip the owner message while it is still null.
        GroupRolesManager.getInstance().getIMClient().queryOwnerOrOtherLatestMessage(sessionId, (short) 2, 50, 0,
                new Callback<IMMessage[]>() {
                    @Override
                    public final void onSuccess(IMMessage[] imMessages) {
                        if (imMessages == null || imMessages.length != 2) {
                            LogUtils2.log(TAG, "queryOwnerOrOtherLatestMessage get imMessages size:" + (imMessages == null ? "null" : String.valueOf(imMessages.length)));
                            return;
                        }

                        ownerLatestMessage = imMessages[0];
                        otherLatestMessage = imMessages[1];
                    }

                    @Override
                    public final void onFailure(int i, String s) {
                        LogUtils2.log(TAG, "queryOwnerOrOtherLatestMessage onFailure:" + s);
                    }
                });
    }

    /**
     * Posts to the UI thread, then loads the customer's orders through the IM thread pool. Without
     * a user id it only checks the timeout tips, and the title keeps whatever it already shows.
     */
    private void refreshCustomerTitle() {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public final void run() {
                if(!TextUtils.isEmpty(wmUserId)){
                    new ThreadManager.ThreadTask<Void, List<Order>>() {
                        @Override
                        public List<Order> doInBackground(Void avoid) {
                            IOrder orderApi = OrderApi.getOrder();
                            return orderApi.findOrders(IMChatFragment.this.wmUserId);
                        }

                        @Override
                        public void onPostExecute(List<Order> orderList) {
                            checkCustomerTimeoutTips();
                            String orderName = null;
                            String customerName = IMChatFragment.this.customerName;
                            if (!CollectionUtils2.isEmpty(orderList)) {
                                LogUtils2.log(INSERT_ORDER_TAG, "orders size:" + orderList.size());
                                // Sorts in place, newest first: Long.compare(o2, o1) with order
                                // times 100 and 200 puts 200 at index 0. That newest order
                                // supplies the order card, the tail number and the customer name.
                                Collections.sort(orderList, new Comparator<Order>() {
                                    @Override
                                    public int compare(Order o1, Order o2) {
                                        return Long.compare(o2.customer_order_time, o1.customer_order_time);
                                    }
                                });
                                Order order = orderList.get(0);
                                insertOrderCustomerView(order);
                                orderName = order.getTailNumber();
                                // An empty customer_name on the order falls back to the fragment's
                                // customerName.
                                customerName = TextUtils.isEmpty(order.customer_name) ? IMChatFragment.this.customerName : order.customer_name;
                            } else {
                                LogUtils2.log(INSERT_ORDER_TAG, "orders is null chatID:" + chatId);
                            }
                            if (titleBarAdapter != null) {
                                titleBarAdapter.setTitle(buildChatTitle(customerName, orderName));
                            }
                        }
                    }.execute(ThreadManager.ThreadType.IM);
                }else{
                    checkCustomerTimeoutTips();
                    LogUtils2.log(INSERT_ORDER_TAG, "mWmUserId is null chatid:" + chatId);
                }
            }
        });
    }

    /**
     * An empty nickname becomes the default client role name. A non-empty order name appends
     * im_customer_template formatted with it. For example, name N with tail 12 gives N followed by
     * the template filled with 12, while a null order name gives just N.
     */
    private String buildChatTitle(String customerNickName, String orderName) {
        String chatTitle;
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(customerNickName) ?
                DrawableUtils.getString(R.string.im_role_name_client_default) :
                customerNickName);
        if (!TextUtils.isEmpty(orderName)) {
            sb.append(DrawableUtils.getString(R.string.im_customer_template, orderName));
        }
        chatTitle = sb.toString();
        return chatTitle;
    }

    /**
     * Parses the message's extension with Gson and returns without change when that gives null.
     * Otherwise all seven fields are overwritten, even with null values. An extension without
     * user_id therefore clears wmUserId, which is why bundleWmUserId is kept separately.
     */
    private void applyMessageExtension(IMMessage message) {
        Extension extension = new Gson().fromJson(message.getExtension(), Extension.class);
        if (extension == null) {
            return;
        }
        customerName = extension.c_name;
        this.wmUserId = extension.user_id;
        LogUtils2.log(TAG, "wmUserId from Extension: " + this.wmUserId);
        orderId = extension.order_id;
        customerAvatarUrl = extension.c_avatar_url;
        cts = extension.cts;
        favoritePoi = extension.is_favorite_poi;
        poiOrderCount = extension.poi_order_count;
    }

    /**
     * Inserts a local event notice and disables the input with a hint; nothing is sent to the
     * peer.
     */
    private void showSwitchClosed() {
        insertEventMessage(getString(R.string.string_im_switch_close));

        setInputEnabled(false, getString(R.string.im_chat_input_close_hint));
    }

    /**
     * Builds a local general message with the JSON payload {"type":1,"view_id":...}. It is
     * addressed to the current session: chat id, subChatId as peer uid and the session's peer app
     * id, stamped with server time. It is only inserted into the UI. Encoding or JSON errors are
     * logged, and then no card appears.
     */
    private void insertOrderCustomerView(Order order) {
        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("type", 1);
            jsObject.put("view_id", order.view_id);
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            GeneralMessage msg = IMKitMessageUtils.createGeneralMessage(jsObject.toString().getBytes("utf-8"));
            msg.setChatId(sessionId.getChatId());
            msg.setPeerUid(sessionId.getSubChatId());
            msg.setToAppId(sessionId.getPeerAppId());
            msg.setMsgStatus(9);
            msg.setCts(TimeUtil2.getServerTimeMillis());
            msg.setChannel((short) 1001);
            msg.setCategory(3);
            IMUIManager.getInstance().insertMessageOnUI(msg);
        } catch (UnsupportedEncodingException e) {
            LogUtils2.logError(INSERT_ORDER_TAG, e);
        } catch (JSONException e) {
            LogUtils2.logError(INSERT_ORDER_TAG, e);
        }

    }

    /**
     * Acts only when the owner message's extension has a main_uuid and the last message did not
     * come from the current uid. With age = server now minus the owner cts: under 300000 ms and
     * another main_uuid gives the non-customer tip. Over 300000 ms gives the timeout tip when the
     * uuid is this device's, otherwise the non-customer timeout tip. Exactly 300000 ms inserts
     * nothing.
     */
    private void checkCustomerTimeoutTips() {

        if (ownerLatestMessage == null) {
            return;
        }

        Extension extension = new Gson().fromJson(ownerLatestMessage.getExtension(), Extension.class);
        if (extension != null && !TextUtils.isEmpty(extension.main_uuid) &&
                lastIMMessage.getFromUid() != GroupRolesManager.getInstance().getUid()) {

            if (TimeUtil2.getServerTimeMillis() - ownerLatestMessage.getCts() < 5 * ONE_MINUTE_MILLIS) {//owner<5min
                if (!extension.main_uuid.equals(AppInfo.getUuid())) {
                    insertEventMessage(String.format(getString(R.string.im_event_non_customer_tips), extension.custom_nick_name));
                }
            } else if (TimeUtil2.getServerTimeMillis() - ownerLatestMessage.getCts() > 5 * ONE_MINUTE_MILLIS) {//owner>5min
                if (extension.main_uuid.equals(AppInfo.getUuid())) { //我之前曾经有会话 owner
                    insertEventMessage(getString(R.string.im_event_customer_timeout_tips));
                } else {//我之前从未有会话 another owner
                    insertEventMessage(String.format(getString(R.string.im_event_non_customer_timeout_tips), extension.custom_nick_name));
                }
            }
        }
    }

    /**
     * Builds an event message for the current session, addressed to the current uid with the peer
     * app id from SessionCenter. It is inserted into the UI only; setToAppId is wrapped so that a
     * failure there is logged instead of stopping the insert.
     */
    private void insertEventMessage(String msg) {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        IMMessage message = IMKitMessageUtils.createEventMessage(msg);
        message.setCategory(sessionId.getCategory());
        message.setChatId(sessionId.getChatId());
        message.setPeerUid(sessionId.getSubChatId());
        message.setToUid(GroupRolesManager.getInstance().getUid());
        try {
            message.setToAppId((short) 4);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
        message.setPeerAppId(SessionCenter.getInstance().getToAppID());
        message.setMsgStatus(5);
        message.setChannel(SessionCenter.getInstance().getSessionId().getChannel());
        IMUIManager.getInstance().insertMessageOnUI(message);
    }

    @Override
    public boolean onPrepareMsg(UIMessage msg) {

        if (msg == null) {
            return false;
        }
        Extension customerExt = ownerLatestMessage == null ? null : new Gson().fromJson(ownerLatestMessage.getExtension(), Extension.class);
        Extension extension = new Extension();
        extension.c_avatar_url = customerAvatarUrl;
        extension.c_name = customerName;
        extension.order_id = orderId;
        extension.user_id = wmUserId;
        extension.custom_nick_name = customerName;
        extension.poi_order_count = poiOrderCount;
        extension.is_favorite_poi = favoritePoi;
        extension.cts = cts;
        //补全POI信息
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            extension.poi_id = poiInfo.wmPoiId;
            extension.poi_name = poiInfo.poiName;
            extension.poi_logo_url = poiInfo.logo;
        }
        // main_uuid is kept from the owner message's extension when it has one; otherwise this
        // device's uuid is used. The first responder's uuid therefore carries forward, and
        // checkCustomerTimeoutTips compares against it.
        if (customerExt != null && !TextUtils.isEmpty(customerExt.main_uuid)) {
            extension.main_uuid = customerExt.main_uuid;
        } else {
            extension.main_uuid = AppInfo.getUuid();
        }
        extension.poi_nickname = IMSettingHelper.getNickName();
        String extensionJsonString = extension.toJSONString();
        msg.getRawMsg().setExtension(extensionJsonString);
        LogUtils2.log(TAG, "cts:" + extension.cts);
        return false;
    }

    /**
     * Walks the list from its end toward index 0, skipping event messages and messages whose chat
     * id or peer uid belong to another chat. The first match replaces ownerLatestMessage and
     * copies cts, favoritePoi and poiOrderCount from its extension. A session with a null message
     * also matches and sets the field to null. An empty list changes nothing.
     */
    private void updateLatestMessage(List<Session> sessionList) {
        if (sessionList.size() > 0) {
            for (int i = sessionList.size() - 1; i >= 0; i--) {  //获取第一条消息的时候要忽略eventMessage
                if (!(sessionList.get(i).getIMMessage() instanceof EventMessage)) {
                    IMMessage sessionMessage = sessionList.get(i).getIMMessage();
                    if (sessionMessage != null && (sessionMessage.getChatId() != chatId || sessionMessage.getPeerUid() != subChatId)) {
                        continue;   //其他会话的消息
                    }
                    ownerLatestMessage = sessionList.get(i).getIMMessage();
                    if (ownerLatestMessage != null) {
                        Extension ext = new Gson().fromJson(ownerLatestMessage.getExtension(), Extension.class);
                        if (ext != null) {
                            cts = ext.cts;
                            favoritePoi = ext.is_favorite_poi;
                            poiOrderCount = ext.poi_order_count;
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GroupRolesManager.getInstance().getIMClient().unregisterSessionChangeListener((short) 1001, this);
        ContextTagUtils.cancel(ContextTagUtils.getTag(this));
    }

    @Override
    public void onSessionChanged(List<Session> sessionList) {
        // Changed and deleted session lists both go through updateLatestMessage, so either can
        // replace ownerLatestMessage.
        updateLatestMessage(sessionList);
    }

    @Override
    public void onSessionDeleted(List<Session> sessionList) {
        updateLatestMessage(sessionList);
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        return new IBannerAdapter() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container) {
                View root = View.inflate(getActivity(), R.layout.im_view_chat_top_tips, null);
                busyTipsLayout = (LinearLayout) root.findViewById(R.id.ll_im_status_busy_tips);
                return root;
            }

            @Override
            public void onDestroy() {

            }

            @Override
            public boolean isOverlay() {
                return false;
            }
        };
    }

    @Override
    public void onSendMsg(int resCode, UIMessage msg) {
        LogUtils2.log(TAG, "onSendMsg rescode:" + resCode + " mReminderId:" + reminderId);
        if (resCode == 0 && !TextUtils.isEmpty(reminderId) && msg != null) {
            //设置提醒已回复
            IMMessage latestMessage = msg.getRawMsg();
            String content = "";
            if (latestMessage instanceof TextMessage) {
                content = ((TextMessage) latestMessage).getText();
            } else if (latestMessage instanceof ImageMessage) {
                content = getString(R.string.image_type_message);
            } else if (latestMessage instanceof AudioMessage) {
                content = getString(R.string.audio_type_message);
            }


            OrderApi.getOrder().confirmAction(getContext(), reminderId, content, new Action1<Boolean>() {
                @Override
                public final void call(Boolean success) {
                    if (success) {
                        reminderId = null;
                    }
                    LogUtils2.log(TAG, "updateRemindStatus success:" + success);
                }
            }, ContextTagUtils.getTag(this));
        }
        sendOnlineStatusUpdate();
        super.onSendMsg(resCode, msg);
    }

    /**
     * Acts only while the stored config's busySwitch is BUSY_SWITCH_ON. It posts a status change
     * without changing the content, then refetches the settings so that onlineStatus and the
     * banner follow the new state, and shows a toast. A failure does nothing.
     */
    private void sendOnlineStatusUpdate() {
        if (onlineStatus != null) {

            if (onlineStatus.busySwitch == AutoSendConfig.BUSY_SWITCH_ON) {//繁忙状态
                SwitchStatusInfo request = new SwitchStatusInfo();
                request.switchType = 1;
                request.status = 1;
                request.updateStatus = true;
                request.updateContent = false;
                WMNetwork.enqueue(WMNetwork.createService(AutoSendRequestBuilder.class).updateIMStatus(request.toMap()), new ResponseCallback() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse response) {
                        handleOnlineStatusResult((StringResponse) response);
                    }

                    private void handleOnlineStatusResult(@NonNull final StringResponse response) {
                        fetchImSetting();
                        ToastUtils2.show(R.string.string_im_change_online_status_done);
                    }
                }, null);
            }
        }
    }

    @Override
    public boolean onPostSendMessage(int resCode, UIMessage msg) {
        LogUtils2.log(TAG, "onPostSendMessage resCode:" + resCode);
        if (resCode == 0 && msg != null && getActivity() != null) {
            // User statisticize.
            IMMessage latestMessage = msg.getRawMsg();

            int replyType = 0;
            if (latestMessage instanceof TextMessage) {
                replyType = 2;
            } else if (latestMessage instanceof ImageMessage) {
                replyType = 4;
            } else if (latestMessage instanceof AudioMessage) {
                replyType = 3;
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("reply_type", replyType);
            map.put("session_type", 1);
            map.put("session_id", MonitorKeys.buildDailyKey(wmUserId));
            map.put("msg_id", latestMessage.getMsgId());
            IMChatStatistics.report(getActivity(), map);
        }
        return super.onPostSendMessage(resCode, msg);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!StringUtils.isEmpty(defaultInputContent) && getActivity() != null && getSendPanel() != null
                && getSendPanel().getInputEditorPlugin() != null && getSendPanel().getInputEditorPlugin().getEditText() != null) {
            getSendPanel().getInputEditorPlugin().getEditText().setText(defaultInputContent);
            KeyboardUtils.showSoftInput((Context) getActivity());
        }
    }
}
