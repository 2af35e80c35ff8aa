/*
 * Runs the customer chat screen of a shop on top of IMBaseChatFragment, supplying the send panel,
 * title bar, message view and banner adapters, with retail accounts getting their panel and
 * message adapters from IRetailIM. onCreateView reads bundle extras, reconnects the IM client when
 * it is not authenticated, listens for session changes on channel 1001, loads the IM switch and
 * the auto-reply status, and reads the session's latest message, whose extension fills the
 * customer fields not already given by the bundle. After that session read, an order lookup by
 * wmUserId picks the newest order to insert an order card and build the title. onPrepareMsg stamps
 * each outgoing message with an extension built from those shared fields, onSendMsg confirms a
 * pending reminder and resets the busy status, and onDestroyView undoes the listener, the pending
 * tagged requests and the chat-page flags.
 */
package com.sankuai.wme.im.chat.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.im.manager.GroupRolesManager;
import com.sankuai.wme.im.model.AutoSendConfig;
import com.sankuai.wme.im.model.SwitchStatusInfo;
import com.sankuai.wme.im.model.IMSwitch;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.ImTrackUtils;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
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
import com.sankuai.xm.login.ConnectionClient;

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
 * Customer fields come from three sources in a fixed priority: bundle extras first, then the
 * latest message's extension only where a field is still empty, and for the title alone, the
 * newest order found for wmUserId.
 */
public class IMChatFragment extends IMBaseChatFragment implements IMClient.OnSessionChangeListener {

    /**
     * Log tag shared by the order lookup and the order card insertion, so both steps can be
     * followed in the logs.
     */
    private static final String INSERT_ORDER_TAG = "insertOrderCustomerView";
    private static final String TAG4 = "IMChatFragment";

    static {
        PaladinResolver.register("67538a7f0f61b87269473ee78e551983");
    }

    private TextView chatTitleView;
    private LinearLayout busyTipsLayout;
    private long chatId;
    private long subChatId;
    /**
     * Filled from the switch response; a poiImSwitch of 0 closes input for this screen.
     */
    private IMSwitch imSwitch;
    private String clientName;
    private String tailNumber = null;
    private String reminderId;
    /**
     * Auto-reply config; null until the request in disableAutofill succeeds, and while null both
     * the busy tips and syncAutoSendStatus do nothing.
     */
    private AutoSendConfig imStatus;
    private IMMessage latestIMMessage;
    /**
     * Holds the shop's latest message, set at index 0 of the two-message query or by
     * handleSessionList; onPrepareMsg copies its orderDaySeq into every outgoing extension.
     */
    private IMMessage ownerLatestMessage;
    private IMMessage otherLatestMessage;
    private String defaultInputContent;

    /**
     * The bundle value wins; extension values only fill it when it is empty. It drives the order
     * lookup, the order list button and the tracking session_id.
     */
    private String wmUserId;
    private String wmUserIdFromBundle;//专属传客户的key
    private String avatarUrl;
    private String orderViewId;
    /**
     * Unlike the name and id fields, these three are overwritten from every extension that is
     * read, with no empty check.
     */
    private long cts;
    private String isFavoritePoi;
    private String poiOrderCount;

    /**
     * A new WMSendPanelAdapter is created on each call for non-retail accounts.
     */
    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        if (AccountPermissions.isRetail()) {
            return AdapterManager.getInstance().findAdapter(IRetailIM.class, true).getSendPanelAdapter();
        }
        return new WMSendPanelAdapter();
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        // In dialog mode the base class builds the title, so chatTitleView stays null and
        // scheduleOrderLookup sets the title through setDialogTitle instead.
        return new DefaultTitleBarAdapter() {
            @Override
            public View createView(final Context context, ViewGroup container) {
                if (isInDialogMode()) {
                    return createTitleView(context, container);
                }
                View view = LayoutInflater.from(context)
                        .inflate(PaladinResolver.resolve(R.layout.im_chat_conversation_title), container, true);
                view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity = IMChatFragment.this.getActivity();
                        if (null != activity) {
                            activity.finish();
                        }
                    }
                });
                // Kept as a field because the real title is only known after the asynchronous
                // order lookup finishes.
                chatTitleView = (TextView) view.findViewById(R.id.tv_chat_title);
                ((TextView) view.findViewById(R.id.tv_right_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // wmUserId is read at click time, so a value filled in later from the
                        // message extension is used.
                        Router.getInstance().open("/customer/order/list")
                                .withParam("mIMCustomerID", NumberUtils.toStr(wmUserId))
                                .start(IMChatFragment.this.getActivity());
                    }
                });
                return view;
            }
        };
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        if (AccountPermissions.isRetail()) {
            return AdapterManager.getInstance().findAdapter(IRetailIM.class, true).getMsgViewAdapter();
        }
        return new MsgViewAdapter() {
            @Override
            public IExtraAdapter getExtraAdapter(int type) {
                // Extra message type 16 gets IIMessageAdapter; every other type keeps the kit's
                // default adapter.
                if (type == 16) {
                    return new IIMessageAdapter();
                }
                return super.getExtraAdapter(type);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                return new MyCommonAdapter() {

                    @Override
                    public int getAvatarVisibility(UIMessage message) {
                        // Only general messages of msgType 17 are inspected. Their payload is
                        // decoded as UTF-8 JSON, and types 1, 301, 302 and 3004 hide the avatar. A
                        // bad payload or a missing "type" key (getInt throws) is logged and falls
                        // back to the default visibility.
                        if (message != null && message.getRawMsg() instanceof GeneralMessage && ((GeneralMessage) message.getRawMsg()).getMsgType() == 17) {
                            try {
                                String json = new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8");
                                JSONObject jsonObject = new JSONObject(json);
                                int type = jsonObject.getInt("type");
                                switch (type) {
                                    case 1:
                                    case 301:
                                    case 302:
                                    case 3004:
                                        return View.GONE;
                                }
                            } catch (Exception e) {
                                LogUtils.log(e);
                            }
                        }
                        return super.getAvatarVisibility(message);
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage message) {
                        return PaladinResolver.resolve(R.drawable.im_icon_bd_default_img);
                    }

                    @Override
                    public int getBottomSideLayout(Context context, UIMessage message) {
                        return PaladinResolver.resolve(R.layout.im_msg_side_bottom_layout);
                    }

                    @Override
                    public int getStyle(UIMessage message) {
                        // Uses the same parse as getAvatarVisibility and must keep the same four
                        // hidden-avatar types: these map to style 3, types 0 and 3002 map to style
                        // 1, and anything else, including a parse failure, uses the kit default.
                        if (message != null && message.getRawMsg() instanceof GeneralMessage && ((GeneralMessage) message.getRawMsg()).getMsgType() == 17) {
                            try {
                                String json = new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8");
                                JSONObject jsonObject = new JSONObject(json);
                                int type = jsonObject.getInt("type");
                                switch (type) {
                                    case 1:
                                    case 301:
                                    case 302:
                                    case 3004:
                                        return 3;
                                    case 0:
                                    case 3002:
                                        return 1;
                                }
                            } catch (Exception e) {
                                LogUtils.log(e);
                            }
                        }
                        return super.getStyle(message);
                    }

                    @Override
                    public int getAvatarCornerRadius(UIMessage message) {
                        // The 2dp radius is converted to pixels for the current screen density on
                        // each call.
                        return DensityUtils2.dp2px(2.0F);
                    }
                };
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first. The fields read below are later used by asynchronous
        // callbacks started further down, so this block must run before those requests.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        SessionParams params = getSessionParams();
        if (params != null) {
            Bundle extParams = params.getExtraParamBundle();
            if (extParams != null) {
                // Each key is checked first, so an extra that is absent leaves the field's current
                // value in place.
                if (extParams.containsKey("reminderId")) {
                    reminderId = extParams.getString("reminderId");
                }
                if (extParams.containsKey("wmUserId")) {
                    wmUserId = extParams.getString("wmUserId");
                    wmUserIdFromBundle = wmUserId;
                    LogUtils.log(TAG4,"wmUserId from bundle: "+ wmUserIdFromBundle);
                }
                if (extParams.containsKey("avatarUrl")) {
                    avatarUrl = extParams.getString("avatarUrl");
                }
                if (extParams.containsKey("viewId")) {
                    orderViewId = extParams.getString("viewId");
                }
                if(extParams.containsKey("default_input_content")){
                    defaultInputContent = extParams.getString("default_input_content");
                }
            }
        }

        // Placeholder name, replaced once an extension or an order supplies a real one.
        clientName = TextFormatUtils.getString(R.string.im_role_name_client_default);
        ConnectionClient connectionClient = GroupRolesManager.getInstance().getIMClient().getConnectionClient();
        // With no connection client the reconnect is skipped; it is only forced when a client
        // exists but is not authenticated.
        if (connectionClient != null) {
            if (!connectionClient.isAuthed()) {
                GroupRolesManager.getInstance().reconnect();
            }
        }
        // The channel must match the one passed to unregisterSessionChangeListener in
        // onDestroyView, or the listener outlives the view.
        GroupRolesManager.getInstance().getIMClient().registerSessionChangeListener((short)1001, this);

        // The request carries the fragment's tag so the cancel in onDestroyView drops it if the
        // view goes away first.
        WMNetwork.send(WMNetwork.getService(IMSwitchGetRequestBuilder.class).request(), new ResponseCallback<IMSwitchResponse>() {
            @Override
            public final void onSuccess(IMSwitchResponse response) {
                handleSwitchResponse(response);
            }

            private void handleSwitchResponse(IMSwitchResponse response) {
                // The activity check drops responses that arrive after the fragment has detached.
                // Errors pass null here, so a failed request leaves input enabled.
                if (getActivity() == null || response == null || response.data == null) {
                    return;
                }
                imSwitch = response.data;
                // A closed switch inserts a local notice into the list and disables the input box
                // with a hint.
                if (imSwitch.poiImSwitch == 0) {
                    sendCloseSwitchEvent();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                super.onError(error);
                handleSwitchResponse(null);
            }
        },  RequestTagUtils.getTag(this));

        LogUtils.log(TAG4, "onCreate mReminderId:" + reminderId);

        // Both loads are asynchronous and independent: the first refreshes the busy tips, and the
        // second records chatId and subChatId before any session callback can compare against
        // them.
        disableAutofill();
        getProgressDialog();

        // The Bluetooth flag and inChatPage are set here and cleared in onDestroyView, so they
        // track the view's lifetime.
        BluetoothManager.getInstance().setEnabled(true);
        IMManager.getInstance().inChatPage = true;
        // Page monitoring is registered by IMBaseChatFragment.onAttach.
        MonitorManager2.getInstance().startMeter("im_open_wm_time", "end").commit();

        MonitorManager2.getInstance().startMeter("im_open_wm_time_imutils", "end").commit();

        return view;
    }

    /**
     * Loads the IM online status and refreshes the busy tips.
     */
    private void disableAutofill() {
        // Only success is handled; on failure imStatus keeps its previous value. The null tag
        // keeps this request out of the cancel in onDestroyView.
        IMSettingHelper.requestAutoReply(new ResponseCallback<BaseResponse<AutoSendConfig>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<AutoSendConfig> response) {
                if (response == null || response.data == null) {
                    return;
                }
                imStatus = response.data;
                updateBusyTipsVisibility();
            }
        }, null);
    }

    private void updateBusyTipsVisibility() {
        // Returns early until both the status and the banner's tips layout exist; in dialog mode
        // the layout is never assigned, so the tips never show.
        if (imStatus == null || busyTipsLayout == null) {
            return;
        }
        // Any busySwitch value other than BUSY_SWITCH_ON hides the tips.
        if (imStatus.busySwitch == AutoSendConfig.BUSY_SWITCH_ON) {
            busyTipsLayout.setVisibility(View.VISIBLE);
        } else {
            busyTipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        return new IBannerAdapter() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
                if (isInDialogMode()) {
                    // Dialog mode uses the base class banner, so busyTipsLayout stays null there.
                    return createBannerView(getActivity());
                }
                View view = View.inflate(getActivity(), PaladinResolver.resolve(R.layout.im_view_chat_top_tips), null);
                // Stored so the busy tips can be toggled whenever the status response arrives.
                busyTipsLayout = (LinearLayout) view.findViewById(R.id.ll_im_status_busy_tips);
                return view;
            }

            @Override
            public boolean isOverlay() {
                return false;
            }

            @Override
            public void onDestroy() {

            }
        };
    }

    /**
     * Loads the latest message of the session and the latest messages of both sides.
     */
    private void getProgressDialog() {
        // chatId is stored for the log lines in the order lookup; with subChatId it also picks
        // this chat's sessions in handleSessionList (all customers of the shop share chatId).
        final SessionId sessionId = SessionCenter.getInstance().getSessionId();
        chatId = sessionId.getChatId();
        subChatId = sessionId.getSubChatId();
        // scheduleOrderLookup runs even when no session or message is found, so a wmUserId taken
        // from the bundle still produces a title.
        GroupRolesManager.getInstance().getIMClient().getSession(sessionId, new IMClient.OperationCallback<Session>() {
            @Override
            public void onResult(Session session) {
                if (session == null || session.getIMMessage() == null) {
                    LogUtils.log(TAG4, "initLastIMMessage getSession is null");
                } else {
                    IMChatFragment.this.latestIMMessage = session.getIMMessage();
                    parseLatestExtension();
                }
                scheduleOrderLookup();
            }
        });
        //获取最后一条给客户发的消息和最后一条客户发给商家的消息
        GroupRolesManager.getInstance().getIMClient().queryOwnerOrOtherLatestMessage(sessionId,
                (short) 2, 50, 0, new com.sankuai.xm.im.Callback<IMMessage[]>() {
                    @Override
                    public void onSuccess(IMMessage[] imMessages) {
                        // Index 0 is the shop's latest message and index 1 the customer's; any
                        // result that is not exactly two entries leaves both fields unchanged.
                        // This callback and handleSessionList both write ownerLatestMessage, and
                        // the last one to run wins.
                        if (imMessages == null || imMessages.length != 2) {
                            LogUtils.log(TAG4, "queryOwnerOrOtherLatestMessage get imMessages size:" + (imMessages == null ? "null" : imMessages.length));
                            return;
                        }
                        ownerLatestMessage = imMessages[0];
                        otherLatestMessage = imMessages[1];
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        LogUtils.log(TAG4, "queryOwnerOrOtherLatestMessage onFailure:" + s);
                    }
                });

    }


    /**
     * Gson yields null for a null or empty extension string, and then no field changes.
     */
    private void parseLatestExtension() {
        if (latestIMMessage != null) {
            Extension extension = new Gson().fromJson(latestIMMessage.getExtension(), Extension.class);
            if (extension == null) {
                return;
            }
            // The name and tail number are overwritten even with null; buildCustomerTitle falls
            // back to the default name when the name is empty.
            clientName = extension.c_name;
            tailNumber = extension.tailNumber;
            if (StringUtils2.isEmpty(wmUserId)) {
                wmUserId = extension.user_id;
            }
            // Reported for every parsed extension, whether or not the bundle already supplied
            // wmUserId.
            reportUserIdEvent(extension.user_id);
            LogUtils.log(TAG4,"wmUserId from Extension: "+ wmUserId);

            // The order id and avatar from the bundle take precedence; the extension only fills
            // them when they are empty.
            if (StringUtils2.isEmpty(orderViewId)) {
                orderViewId = extension.order_id;
            }
            if (StringUtils2.isEmpty(avatarUrl)) {
                avatarUrl = extension.c_avatar_url;
            }
            cts = extension.cts;
            isFavoritePoi = extension.is_favorite_poi;
            poiOrderCount = extension.poi_order_count;


        }
    }


    /**
     * Example: an empty name with customerID "0123" gives the default client name followed by the
     * customer template formatted with "0123". With an empty customerID the result is the name
     * alone.
     */
    private String buildCustomerTitle(String clientName, String customerID) {
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(TextUtils.isEmpty(clientName) ? TextFormatUtils.getString(R.string.im_role_name_client_default) : clientName);
        if (!TextUtils.isEmpty(customerID)) {
            titleBuilder.append(TextFormatUtils.getString(R.string.im_customer_template, customerID));
        }
        return titleBuilder.toString();
    }

    private void applyExtension(IMMessage imMessage) {
        Extension extension = new Gson().fromJson(imMessage.getExtension(), Extension.class);
        clientName = extension.c_name;
        tailNumber = extension.tailNumber;
        if (StringUtils2.isEmpty(wmUserId)) {
            wmUserId = extension.user_id;
        }
        reportUserIdEvent(extension.user_id);
        LogUtils.log(TAG4,"wmUserId from Extension: "+ wmUserId);

        if (StringUtils2.isEmpty(orderViewId)) {
            orderViewId = extension.order_id;
        }
        if (StringUtils2.isEmpty(avatarUrl)) {
            avatarUrl = extension.c_avatar_url;
        }
        cts = extension.cts;
        isFavoritePoi = extension.is_favorite_poi;
        poiOrderCount = extension.poi_order_count;
    }

    private void reportUserIdEvent(String user_id){
        // Reports result 1 when the extension has no user id and 0 when it has one.
        ImMonitor.reportResult("im_message_userId", TextUtils.isEmpty(user_id)? 1 : 0, "1001", TAG4, null);
    }


    private static final int ONE_MINUTE_MILLIS = 60000, ONE_DAY_MILLIS = 86400000;

    private void scheduleOrderLookup() {
        // Posting to the UI thread means wmUserId is read after the session callback has filled it
        // in. An empty id only logs, and then no title is set at all.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI,
                new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(wmUserId)) {
                            new ThreadManager.ThreadTask<Void, List<Order>>() {
                                @Override
                                public List<Order> doInBackground(Void unused) {
                                    // The order query runs on the IM thread type so the lookup
                                    // stays off the UI thread.
                                    return OrderApi.getOrder().findOrders(wmUserId);
                                }

                                @Override
                                public void onPostExecute(List<Order> orderList) {
                                    String clientName = IMChatFragment.this.clientName;
                                    String customerID = null;
                                    if (!CollectionUtils2.isEmpty(orderList)) {
                                        LogUtils.log(INSERT_ORDER_TAG, "orders size:" + orderList.size());
                                        // Sorts in place, newest customer_order_time first.
                                        // Example: times 100, 300 and 200 become 300, 200, 100,
                                        // and the order at 300 is used. Long.compare avoids the
                                        // overflow that subtracting the values could cause.
                                        Collections.sort(orderList, new Comparator<Order>() {
                                            @Override
                                            public int compare(Order orderA, Order orderB) {
                                                return Long.compare(orderB.customer_order_time, orderA.customer_order_time);
                                            }
                                        });
                                        Order order = orderList.get(0);
                                        insertOrderCustomerView(order);
                                        customerID = order.getTailNumber();
                                        // The order's customer name is preferred, with the name
                                        // taken from the extension as the fallback.
                                        clientName = TextUtils.isEmpty(order.customer_name) ? IMChatFragment.this.clientName : order.customer_name;
                                    } else {
                                        LogUtils.log(INSERT_ORDER_TAG, "orders is null chatID:" + chatId);
                                    }
                                    // With no orders, or an order without a tail number, the
                                    // extension's tailNumber is used as the customer ID.
                                    if (TextUtils.isEmpty(customerID)) {
                                        customerID = tailNumber;
                                    }
                                    if (isInDialogMode()) {
                                        setDialogTitle(buildCustomerTitle(clientName, customerID));
                                    } else if (chatTitleView != null) {
                                        chatTitleView.setText(buildCustomerTitle(clientName, customerID));
                                    }
                                }
                            }.execute(ThreadManager.ThreadType.IM);
                        } else {
                            LogUtils.log(INSERT_ORDER_TAG, "mWmUserId is null chatid:" + chatId);
                        }
                    }
                }
        );
    }

    private void sendCloseSwitchEvent() {
        String eventContent = getString(R.string.string_im_switch_close);
        // The notice is inserted only on the local UI, then input is locked with the closed hint.
        sendEventMessage(eventContent);
        setInputEnabled(false, getString(R.string.im_chat_input_close_hint));
    }

    private void insertOrderCustomerView(Order order) {
        // Dialog mode shows the order in the banner instead of adding a card to the message list.
        if (isInDialogMode()) {
            bindOrderBanner(order);
            return;
        }

        JSONObject json = new JSONObject();
        try {
            // The payload {"type":1,"view_id":...} is encoded as UTF-8 bytes. The message is
            // addressed to the current session and inserted only into the local UI, stamped with
            // server time rather than the device clock.
            json.put("type", 1);
            json.put("view_id", order.view_id);
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            IMMessage imMessage = IMKitMessageUtils.createGeneralMessage(json.toString().getBytes("utf-8"));
            imMessage.setChatId(sessionId.getChatId());
            imMessage.setPeerUid(sessionId.getSubChatId());
            imMessage.setToAppId(sessionId.getPeerAppId());
            imMessage.setMsgStatus(9);
            imMessage.setCts(TimeUtil2.getServerTimeMillis());
            imMessage.setChannel((short) 1001);
            imMessage.setCategory(3);
            IMUIManager.getInstance().insertMessageOnUI(imMessage);
        } catch (UnsupportedEncodingException e) {
            LogUtils.log(INSERT_ORDER_TAG, e);
        } catch (JSONException e) {
            LogUtils.log(INSERT_ORDER_TAG, e);
        }
    }

    /**
     * Builds a local event message for the current session, addressed to the current user, and
     * inserts it into the UI only, so nothing is sent to the peer.
     */
    private void sendEventMessage(String content) {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        IMMessage imMessage = IMKitMessageUtils.createEventMessage(content);
        imMessage.setCategory(sessionId.getCategory());
        imMessage.setChatId(sessionId.getChatId());
        imMessage.setPeerUid(sessionId.getSubChatId());
        imMessage.setToUid(GroupRolesManager.getInstance().getUid());
        try {
            imMessage.setToAppId((short) 4);
        } catch (Exception e) {
            LogUtils.log(e);
        }
        // The peer app id comes from SessionCenter, while the to app id is fixed above.
        imMessage.setPeerAppId(SessionCenter.getInstance().getToAppID());
        imMessage.setMsgStatus(5);
        imMessage.setChannel(SessionCenter.getInstance().getSessionId().getChannel());
        IMUIManager.getInstance().insertMessageOnUI(imMessage);
    }


    @Override
    public boolean onPrepareMsg(UIMessage message) {
        if (message == null) {
            return false;
        }
        Extension eI = null;
        if(ownerLatestMessage != null){
            eI = new Gson().fromJson(ownerLatestMessage.getExtension(), Extension.class);
        }
        Extension extension = new Extension();

        extension.c_avatar_url = avatarUrl;
        extension.c_name = clientName;
        extension.tailNumber = tailNumber;
        extension.order_id = orderViewId;
        extension.user_id = wmUserId;
        // The nickname field gets the same value as the client name.
        extension.custom_nick_name = clientName;
        extension.poi_order_count = poiOrderCount;
        extension.is_favorite_poi = isFavoritePoi;
        extension.cts = cts;
        extension.version = AppInfo.version;
        extension.source = "android";
        if (eI != null) {
            extension.orderDaySeq = eI.orderDaySeq;
        }
        // Without a current shop the shop id, name and logo keep the Extension defaults.
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        if (poiInfo != null) {
            extension.poi_id = poiInfo.wmPoiId;
            extension.poi_name = poiInfo.poiName;
            extension.poi_logo_url = poiInfo.logo;
        }
        extension.deviceId = AppInfo.getDeviceId();
        // Device id and the shop nickname are attached so every message carries the sender's
        // context.
        extension.poi_nickname = IMSettingHelper.getNickName();

        message.getRawMsg().setExtension(extension.toJSONString());
        LogUtils.log(TAG4, "cts:" + extension.cts);
        return false;
    }

    /**
     * Handled on the UI thread, while deletions below run on the caller's thread.
     */
    @Override
    public void onSessionChanged(final List<Session> sessions) {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                handleSessionList(sessions);
            }
        });
    }

    @Override
    public void onSessionDeleted(List<Session> sessions) {
        // A deletion list goes through the same selection, so the latest message of a deleted
        // session can still become ownerLatestMessage.
        handleSessionList(sessions);
    }

    /**
     * Walks the list from the last entry back, skipping messages of other chats, and stops at the
     * first session whose latest message is not an EventMessage, even when that message is null.
     * That message becomes
     * ownerLatestMessage, so the orderDaySeq copied in onPrepareMsg comes from it. An empty list
     * changes nothing.
     */
    private void handleSessionList(List<Session> sessions) {
        if (sessions.size() > 0) {
            for (int i = sessions.size() - 1; i >= 0; i--) {
                if (sessions.get(i).getIMMessage() instanceof EventMessage) {
                    continue;
                }
                // A message from another chat id or another sub chat id is skipped, because the
                // listener hears all sessions on the channel.
                if (sessions.get(i).getIMMessage() != null
                        && (sessions.get(i).getIMMessage().getChatId() != chatId
                        || sessions.get(i).getIMMessage().getPeerUid() != subChatId)) {
                    continue;
                }
                ownerLatestMessage = sessions.get(i).getIMMessage();
                if (ownerLatestMessage != null) {
                    Extension extension = new Gson().fromJson(ownerLatestMessage.getExtension(), Extension.class);
                    if (extension != null) {
                        // Only the time, favorite flag and order count are refreshed; the name,
                        // ids and avatar keep their bundle or first-extension values.
                        cts = extension.cts;
                        isFavoritePoi = extension.is_favorite_poi;
                        poiOrderCount = extension.poi_order_count;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has read default_input_content, and fills the box only when the
        // whole send panel chain exists. The keyboard is then hidden so the prefilled text is
        // shown without the keyboard opening.
        if (!StringUtils2.isEmpty(defaultInputContent)
                && getActivity() != null
                && getSendPanel() != null
                && getSendPanel().getInputEditorPlugin() != null
                && getSendPanel().getInputEditorPlugin().getEditText() != null ){
            getSendPanel().getInputEditorPlugin().getEditText().setText(defaultInputContent);
            KeyboardUtils.hide((Context) getActivity());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes everything onCreateView set up; requests sent with a null tag, such as the status
        // loads, are outside this cancel.
        GroupRolesManager.getInstance().getIMClient().unregisterSessionChangeListener((short)1001, this);
        RequestTagUtils.cancel(RequestTagUtils.getTag(this));
        BluetoothManager.getInstance().setEnabled(false);
        IMManager.getInstance().inChatPage = false;
    }

    @Override
    public void onSendMsg(int resCode, final UIMessage message) {
        LogUtils.log(TAG4, "onSendMsg rescode:" + resCode + " mReminderId:" + reminderId);
        // The reminder is confirmed only after a successful send while a reminder id is pending.
        // Text messages send their own text, images and audio send fixed labels, and other types
        // send an empty remark.
        if (resCode == 0
                && !TextUtils.isEmpty(reminderId)
                && message != null) {
            final IMMessage raw = message.getRawMsg();
            String remarkWord = "";
            if (raw instanceof TextMessage) {
                remarkWord = ((TextMessage) raw).getText();
            } else if (raw instanceof ImageMessage) {
                remarkWord = getString(R.string.image_type_message);
            } else if (raw instanceof AudioMessage) {
                remarkWord = getString(R.string.audio_type_message);
            }
            OrderApi.getOrder().confirmAction(getContext(), reminderId, remarkWord, new Action1<Boolean>() {
                @Override
                public void call(final Boolean remindOK) {
                    // The id is cleared only when the confirmation reports true, so after a failed
                    // confirmation the next successful send tries again.
                    if (remindOK)
                        reminderId = null;
                    LogUtils.log(TAG4, "updateRemindStatus success:" + remindOK);
                }
            }, RequestTagUtils.getTag(this));
        }
        // Runs for every result code, including failures, and before the base class handling.
        syncAutoSendStatus();
        super.onSendMsg(resCode, message);
    }

    @Override
    public boolean onPostSendMessage(final int resCode, final UIMessage message) {
        LogUtils.log(TAG4, "onPostSendMessage resCode:" + resCode);
        // Tracking only happens for successful sends while the fragment is attached. Reply types
        // are 2 for text, 4 for image, 3 for audio and 6 for sticker, with the sticker name added,
        // and 0 for anything else.
        if (resCode == 0 && message != null && getActivity() != null) {
            Map<String, Object> map = new HashMap<>();
            IMMessage imMessage = message.getRawMsg();
            int messageType = 0;
            if (imMessage instanceof TextMessage) {
                messageType = 2;
            } else if (imMessage instanceof ImageMessage) {
                messageType = 4;
            } else if (imMessage instanceof AudioMessage) {
                messageType = 3;
            } else if (imMessage instanceof CustomEmotionMessage) {
                messageType = 6;
                map.put("sticker_name", ((CustomEmotionMessage) imMessage).getName());
            }

            map.put("reply_type", messageType);
            map.put("session_type", 1);
            map.put("session_id", MonitorKeys.buildDailyKey(wmUserId));
            map.put("msg_id", imMessage.getMsgId());
            ImTrackUtils.trackReply(getActivity(), map);
        }
        // The send monitor is reported for every result code, success or not.
        ImMonitor.reportResult("im_send_message", resCode, "1001", "im_message_chat", null);
        return super.onPostSendMessage(resCode, message);
    }

    private void syncAutoSendStatus() {
        // Only acts while the loaded status has busy mode on. It posts status 1 for switch type 1,
        // updating the status but not the content.
        if (imStatus != null && imStatus.busySwitch == AutoSendConfig.BUSY_SWITCH_ON) {
            SwitchStatusInfo params = new SwitchStatusInfo();
            params.switchType = 1;
            params.status = 1;
            params.updateStatus = true;
            params.updateContent = false;
            WMNetwork.send(WMNetwork.getService(AutoSendRequestBuilder.class).updateIMStatus(params.toMap()), new ResponseCallback<StringResponse>() {
                @Override
                public final void onSuccess(@NonNull StringResponse response) {
                    onStatusChanged(response);
                }

                private void onStatusChanged(@NonNull StringResponse response) {
                    // On success the status is reloaded, which re-evaluates the busy tips, and a
                    // toast confirms the change; a failure shows nothing.
                    disableAutofill();
                    ToastUtils2.showToast(R.string.string_im_change_online_status_done);
                }
            }, null);
        }
    }

}
