/*
 * Runs the three-party group chat screen and keeps it in step with the server's chat info.
 * onCreate reads the chat info, reminder id and default input from the session extras, and takes
 * chatId from the current session. onCreateView then applies input state and group roles and loads
 * the linked order. Outgoing messages get an extension map before sending; after a successful send
 * the pending reminder is confirmed and tracking events are reported. Group change or kick events
 * for the same chatId refetch the chat info and re-apply it. The shared fields chatInfo, chatId,
 * orderId, riderGroupEnabled and sendPanelAdapter tie these paths and the message-view adapters
 * together.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.chat.bean.GroupRoles;
import com.sankuai.wme.im.chat.bean.info.IMThreeChatInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.ThreeGroupSendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImConfig;
import com.sankuai.wme.im.utils.ImMessageMonitor;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.account.AccountInfoFetcher;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.im.view.generalMsg.LocationMessageAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.CustomEmotionMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.entity.AtInfo;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IInputEditorPlugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.controller.group.OnGroupMemberChangeListener;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.ui.IMKit;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Listens for group member changes so that a change or kick on this chat's own group refreshes
 * chatInfo and everything derived from it.
 */
public class IMThreeChatFragment extends IMBaseChatFragment implements OnGroupMemberChangeListener {

    public static final String TAG = "IMThreeChatFragment";

    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record(4153752943298180874L);
    }

    /**
     * 三方聊天会话信息
     */
    public IMThreeChatInfo chatInfo;

    /**
     * 服务会话ID，同sessionId的chatId
     */
    public long chatId;
    /**
     * 订单号
     */
    public long orderId;

    /**
     * Set in onCreate from the default_input_content extra. It stays null when that key or the
     * extras bundle is absent.
     */
    public String defaultInputContent;

    /**
     * 首次进入聊天界面时带入的reminderId，发送消息成功后置空
     */
    public String reminderId;

    /**
     * 三方群聊的发送面板 adapter
     */
    public ThreeGroupSendPanelAdapter sendPanelAdapter;

    /**
     * 是否开启骑手群聊
     */
    public boolean riderGroupEnabled = false;

    /**
     * The gray flag is read first because getLayoutID and the adapters built later branch on
     * riderGroupEnabled. chatInfo and chatId must be valid here, or the activity is asked to
     * finish. Note that finish() does not stop the rest of this method from running.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 灰度开关
        riderGroupEnabled = GrayStrategyManager.getInstance().isGrayEnabled();
        // When either the params or their extra bundle is null, the whole extras block is skipped.
        // chatInfo then stays null and nothing here finishes the activity.
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle != null) {
                if (bundle.containsKey("default_input_content")) {
                    defaultInputContent = bundle.getString("default_input_content");
                }
                if (bundle.containsKey("reminderId")) {
                    reminderId = bundle.getString("reminderId");
                }
                // Both the key and a non-null value are required. A key that maps to null takes
                // the finish branch, the same as a missing key.
                if (bundle.containsKey("chat_info") &&
                        bundle.getSerializable("chat_info") != null) {
                    chatInfo = (IMThreeChatInfo) bundle.getSerializable("chat_info");
                    // Copies the title, banner and input-top JSON and orderId into fields before
                    // the view exists, so onCreateView can read orderId when it loads the order.
                    applyChatInfo(chatInfo);
                } else {
                    getActivity().finish();
                }
            }
        }

        // The chat id comes from the global session center, not from the extras. A null session or
        // a chat id of zero or less ends the screen.
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null && sessionId.getChatId() > 0) {
            chatId = sessionId.getChatId();
        } else {
            getActivity().finish();
        }

        AccountInfoFetcher.loadAccountInfo();
    }

    /**
     * When the base class returns no view, the method returns before any registration happens, so
     * there is nothing for onDestroyView to pair with. Otherwise it reconnects if needed,
     * registers the group listener, applies chat state, then starts order loading and the
     * open-time meter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }

        // The reconnect runs only when a connection client exists and is not yet authenticated. A
        // null client skips it.
        ConnectionClient client = IMManager.getInstance().getIMClient().getConnectionClient();
        if (client != null && !client.isAuthed()) {
            IMManager.getInstance().connect2();
        }

        try {
            // The same short value, 1025, is passed when unregistering in onDestroyView. A
            // mismatch would leave this fragment registered after its view is gone.
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
        // These two calls read chatInfo fields directly, so they are guarded here. When chatInfo
        // is null they first run after a successful onRefreshChatInfo.
        if (chatInfo != null) {
            updateInputState();
            setupGroupRoles();
        }

        // Does nothing unless applyChatInfo has already stored an orderId above zero.
        loadChatOrderInfo();

        MonitorManager2.getInstance().trackFragment(this);
        MonitorManager2.getInstance().startMeter("im_open_group_time", "end").commit();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onCreateView. A missing group service is logged rather than
        // thrown, so the view teardown still completes.
        super.onDestroyView();
        try {
            IMKit.getInstance().getService(GroupService.class).
                    unregisterGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Adds one extension map to every outgoing raw message and returns false on every path.
     * order_id is sent as a string, so an orderId of 123 becomes "123". The three poi fields
     * appear only when PoiManager has a PoiInfo. logistics_id and poi_id_str are added only when
     * the chat info values are non-empty. role_phone_number is always an empty string.
     */
    @Override
    public boolean onPrepareMsg(UIMessage uiMsg) {

        if (uiMsg == null) {
            return false;
        }

        IMMessage msg = uiMsg.getRawMsg();
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", String.valueOf(orderId));
        map.put("im_role", 3);
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            map.put("poi_id", poiInfo.wmPoiId);
            map.put("role_logo_url", poiInfo.logo);
            map.put("role_name", poiInfo.poiName);
        }
        map.put("deviceId", DeviceInfo2.getSessionId());
        map.put("role_phone_number", "");
        map.put("poi_nickname", IMSettingHelper.getNickName());
        map.put("version", DeviceInfo2.appVersion);
        map.put("source", "android");
        // Reads chatInfo without a local null guard, so this relies on chatInfo having been set
        // before any message is prepared.
        if (!TextUtils.isEmpty(chatInfo.packageId)) {
            map.put("logistics_id", chatInfo.packageId);
        }
        if(!TextUtils.isEmpty(chatInfo.poiIdStr)){
            map.put("poi_id_str", chatInfo.poiIdStr);
        }
        msg.appendExtension(map);

        return false;
    }

    /**
     * Confirms the pending reminder only after a send that returned rescode 0, when reminderId is
     * non-empty and a message exists. The base handler is called afterwards in every case.
     */
    @Override
    public void onSendMsg(int rescode, UIMessage uiMsg) {
        AppLogger.logInfo(TAG, "onSendMsg rescode:" + rescode + " reminderId:" + reminderId);
        if (rescode == 0
                && !TextUtils.isEmpty(reminderId)
                && uiMsg != null) {
            IMMessage msg = uiMsg.getRawMsg();
            // The reminder summary is the message text for text messages, a localized label for
            // image or audio messages, and an empty string for any other type.
            String remindCallback =
                    msg instanceof TextMessage ? ((TextMessage) msg).getText() :
                            msg instanceof ImageMessage ? getString(R.string.image_type_message) :
                                    msg instanceof AudioMessage ? getString(R.string.audio_type_message) : "";
            IOrder iOrder = OrderApi.getOrder();
            // reminderId is cleared only when the callback reports success. After a failed
            // confirmation the next successful send tries the same reminder again.
            iOrder.confirmAction(getContext(), reminderId, remindCallback, new Action1<Boolean>() {
                @Override
                public void call(Boolean success) {
                    if (success) {
                        reminderId = null;
                    }
                    AppLogger.logInfo(TAG, "updateRemindStatus success:" + success);
                }
            }, ObjectIdentity.identityOf(IMThreeChatFragment.this));

        }

        super.onSendMsg(rescode, uiMsg);
    }

    /**
     * Builds the tracking dict only for a successful send while the fragment is attached to an
     * activity. The two monitor reports below run for every result, failures included.
     */
    @Override
    public boolean onPostSendMessage(int rescode, UIMessage uiMsg) {
        AppLogger.logInfo(TAG, "onPostSendMessage resCode:" + rescode);
        if (rescode == 0 && uiMsg != null && getActivity() != null) {
            Map<String, Object> dict = new HashMap<>();
            IMMessage msg = uiMsg.getRawMsg();
            // Maps the message type to a reply code: text 2, audio 3, image 4, custom emotion 6. A
            // custom emotion also adds its sticker_name. Any other type keeps 0.
            int reply_type = 0;
            if (msg instanceof TextMessage) {
                reply_type = 2;

            } else if (msg instanceof ImageMessage) {
                reply_type = 4;
            } else if (msg instanceof AudioMessage) {
                reply_type = 3;

            } else if (msg instanceof CustomEmotionMessage) {
                reply_type = 6;
                String name = ((CustomEmotionMessage) msg).getName();
                dict.put("sticker_name", name);
            }
            dict.put("reply_type", reply_type);
            dict.put("session_type", 2);
            dict.put("session_id", chatId);
            dict.put("msg_id", msg.getMsgId());
            OceanEventTracker.trackClickOrderParams(getActivity(), dict);
        }
        // The last argument is the raw message type as text. It is an empty string when the UI
        // message or its raw message is null.
        ImMonitor.reportResult("im_send_message", rescode, "1025",
                "im_message_group", uiMsg == null || uiMsg.getRawMsg() == null ? "" : String.valueOf(uiMsg.getRawMsg().getMsgType()));
        ImMessageMonitor.reportSendMessage(uiMsg, String.valueOf(chatId));
        return super.onPostSendMessage(rescode, uiMsg);
    }

    /**
     * Creates a new adapter on every call and overwrites the field. updateRoleActions only
     * configures the instance the field holds at the time it runs.
     */
    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        sendPanelAdapter = new ThreeGroupSendPanelAdapter(chatInfo, riderGroupEnabled);
        return sendPanelAdapter;
    }

    /**
     * The common adapter below reads fields of the outer fragment on each call, so refreshed
     * chatInfo and riderGroupEnabled take effect without rebuilding the adapter.
     */
    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter() {
            // View types 16 and 8 get their own extra adapters. Each call makes a new instance and
            // passes it to getLifecycle().addObserver before returning it.
            @Override
            public IExtraAdapter getExtraAdapter(int viewType) {
                if (viewType == 16) {
                    IIMessageAdapter adapter = new IIMessageAdapter(IMThreeChatFragment.this.getContext());
                    IMThreeChatFragment.this.getLifecycle().addObserver(adapter);
                    return adapter;
                }

                if (viewType == 8) {
                    LocationMessageAdapter adapter = new LocationMessageAdapter();
                    IMThreeChatFragment.this.getLifecycle().addObserver(adapter);
                    return adapter;
                }
                return super.getExtraAdapter(viewType);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                // A new anonymous adapter is returned on each call. Its overrides decide menus,
                // avatars, nicknames, styles and bubble backgrounds for each message.
                return new IMMessageCommonAdapter() {
                    @Override
                    public final int getDefaultInnerSideLayout() {
                        // When the gray flag is on, uses the three-group side layout. Otherwise
                        // keeps the base class layout.
                        return IMThreeChatFragment.this.riderGroupEnabled ? Paladin.trace(R.layout.im_msg_side_inner_default_layout_three_group) :
                                super.getDefaultInnerSideLayout();
                    }

                    // Runs the base handling first, then adds the behavior for two items. Returns
                    // true on every path. Item 4 is the same key that createMenus puts for the
                    // rider-reply entry. Item 2 copies the text of a text message.
                    @Override
                    public boolean onMenuItemClick(DialogInterface dialog, int which, IMMessage imMsg) {
                        super.onMenuItemClick(dialog, which, imMsg);
                        Activity activity = IMThreeChatFragment.this.getActivity();
                        if (activity == null) {
                            return true;
                        }

                        if (4 == which) {
                            // A finishing activity or a decor view without a window token cannot
                            // show the alert dialog, so the click is dropped.
                            if (activity.isFinishing() || activity.getWindow().getDecorView() == null ||
                                    activity.getWindow().getDecorView().getWindowToken() == null) {
                                return true;
                            }

                            OceanEventTracker.trackClickAcceptEntry(IMThreeChatFragment.this.getActivity());
                            // Without a rider in the group, an alert is shown instead of sending.
                            // With a rider, the text goes out to riderXmId.
                            if (!IMThreeChatFragment.this.chatInfo.hasRider) {
                                DialogUtils.showAlert(activity, R.string.rider_not_in_group,
                                        R.string.please_call_rider, null);
                            } else {
                                sendRiderReply(imMsg, IMThreeChatFragment.this.chatInfo.riderXmId);
                            }
                        } else if (2 == which) {
                            if (imMsg instanceof TextMessage) {
                                ApiCompatUtil.copyTextWithChannel(activity, ((TextMessage) imMsg).getText(),
                                        "dj-725ec3ee8afe8c38");
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onLongClick(View v, UIMessage msg) {
                        // The long-press menu opens only when chatInfo status is 1, the same
                        // status that enables input in updateInputState. The method returns true
                        // whether or not the menu is shown.
                        if (IMThreeChatFragment.this.chatInfo != null && IMThreeChatFragment.this.chatInfo.status == 1) {
                            showMsgLongClickMenu(v, msg, createMenus(msg));
                        }
                        return true;
                    }

                    @Override
                    public Map<Integer, String> createMenus(UIMessage msg) {
                        Map<Integer, String> menus = super.createMenus(msg);
                        menus.remove(7);
                        // 文本消息才显示通知骑手回复
                        if (msg.getRawMsg().getMsgType() == 1) {
                            OceanEventTracker.trackViewAcceptEntry(IMThreeChatFragment.this.getActivity());
                            menus.put(4, IMThreeChatFragment.this.getString(R.string.string_im_group_notice_rider_reply));
                        }
                        return menus;
                    }

                    @Override
                    public int getAvatarLayout(Context context, UIMessage msg) {
                        // The flag picks the three-group avatar layout. Otherwise the base layout
                        // is used.
                        return IMThreeChatFragment.this.riderGroupEnabled ? Paladin.trace(R.layout.xm_sdk_chat_msg_avatar_for_three_group) :
                                super.getAvatarLayout(context, msg);
                    }

                    @Override
                    public int getNickNameVisibility(UIMessage msg) {
                        // Nicknames are forced visible for styles 1 and 2, which getStyle assigns
                        // to some card types. Other styles defer to the base class.
                        if (msg != null && (msg.getStyle() == 1
                        || msg.getStyle() == 2)) {
                            return View.VISIBLE;
                        }
                        return super.getNickNameVisibility(msg);
                    }

                    @Override
                    public int getAvatarVisibility(UIMessage msg) {
                        if (msg == null
                                || !(msg.getRawMsg() instanceof GeneralMessage)
                                || msg.getRawMsg().getMsgType() != 17) {
                            return super.getAvatarVisibility(msg);
                        }

                        try {
                            String ext = new String(((GeneralMessage) msg.getRawMsg()).getData(), "utf-8");
                            JSONObject msgObj = new JSONObject(ext);
                            // 部分卡片类型不显示头像
                            int cardType = msgObj.getInt("type");
                            if (cardType == 1
                                    || cardType == 301
                                    || cardType == 302) {
                                return View.GONE;
                            }
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }

                        return super.getAvatarVisibility(msg);
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage msg) {
                        // The rider default avatar is used only when the flag is on and the sender
                        // uid equals chatInfo.riderXmId. Every other case uses the other default
                        // image.
                        return (IMThreeChatFragment.this.riderGroupEnabled && IMThreeChatFragment.this.isRiderMessage(msg)) ?
                                Paladin.trace(R.drawable.rider_default) : Paladin.trace(R.drawable.im_icon_bd_default_img);
                    }

                    @Override
                    public final boolean shouldUseInnerLayoutVariant() {
                        return true;
                    }

                    @Override
                    public boolean onAvatarLongClick(View v, UIMessage msg) {
                        // 拦截三方群聊头像长按
                        return true;
                    }

                    @Override
                    public int getStyle(UIMessage msg) {
                        if (msg == null
                                || !(msg.getRawMsg() instanceof GeneralMessage)
                                || msg.getRawMsg().getMsgType() != 17) {
                            return super.getStyle(msg);
                        }

                        try {
                            String ext = new String(((GeneralMessage) msg.getRawMsg()).getData(), "utf-8");
                            JSONObject msgObj = new JSONObject(ext);
                            int cardType = msgObj.getInt("type");

                            if (cardType == 1
                                    || cardType == 301
                                    || cardType == 302
                                    || cardType == 80002
                                    || cardType == 80003) {
                                return 3;
                            }

                            if (cardType == 0 || cardType == 1001) {
                                return 1;
                            }
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                        return super.getStyle(msg);
                    }

                    @Override
                    public int getAvatarCornerRadius(UIMessage msg) {
                        // With the flag on, the corner radius is the _8dp dimension in pixels.
                        // Otherwise the base radius is used.
                        return IMThreeChatFragment.this.riderGroupEnabled ? getContext().getResources().getDimensionPixelOffset(R.dimen._8dp) : super.getAvatarCornerRadius(msg);
                    }

                    @Override
                    public int getBackgroundResource(UIMessage msg) {
                        if (IMThreeChatFragment.this.riderGroupEnabled && msg != null && msg.getRawMsg() != null) {
                            switch (msg.getRawMsg().getMsgType()) {
                                case 1:
                                case 2:
                                case 6:
                                case 17:
                                    // 过滤掉配置化卡片
                                    if (parseMachMessageItem(msg) != null || getCardType(msg) == 601
                                    || isSpecialGeneralMessage(msg)) {
                                        return 0;
                                    }

                                    if (getCardType(msg) == 551) {
                                        return Paladin.trace(R.drawable.im_three_group_bg_bubble_msg_white);
                                    }

                                    if (msg.getStyle() == 1) {
                                        return Paladin.trace(R.drawable.im_three_group_bg_bubble_msg_white);
                                    }

                                    if (msg.getStyle() == 2) {
                                        return Paladin.trace(R.drawable.im_three_group_bg_bubble_msg);
                                    }

                                    break;
                                case 12:
                                    // Type 12 gets the gray event background only when its style
                                    // is 3.
                                    if (msg.getStyle() == 3) {
                                        return Paladin.trace(R.drawable.im_bg_gray_event_msg);
                                    }
                                    break;
                                default:break;
                            }
                        }
                        return super.getBackgroundResource(msg);
                    }

                    @Override
                    public int getStatusGravity(UIMessage uiMsg) {
                        // Returns 2 for every message.
                        return 2;
                    }
                };
            }
        };
    }

    @Override
    public void onChanged(long groupId) {
        // 重新拉取群聊信息
        if (groupId == chatId) {
            onRefreshChatInfo();
        }
    }

    @Override
    public void onKick(long groupId) {
        if (groupId == chatId) {
            onRefreshChatInfo();
        }
    }

    @Override
    public final void onRefreshChatInfo() {
        IMChatInfoApi.getThreeChatInfo2(chatId, new IMChatInfoApi.SuccessCallback<IMThreeChatInfo>() {
            @Override
            public void onSuccess(IMThreeChatInfo info) {
                chatInfo = info;
                applyChatInfo(chatInfo);
                //更新群成员和群角色
                setupGroupRoles();
                setChatInfo(chatInfo);
                refreshMachBundles();
                updateInputState();
            }
        });
    }

    //订单信息加载后的回调
    @Override
    public final void onOrderInfoLoaded(IMOrderInfo info) {
        // In dialog mode the order goes into the banner. Otherwise a local general message
        // carrying {"type":1,"order":<Gson JSON of info>} is inserted into the list, unless there
        // is no session or order_status is 9.
        if (isDialogMode2()) {
            bindOrderBanner(info);
        } else {
            try {
                JSONObject inputContent = new JSONObject();
                inputContent.put("type", 1);
                inputContent.put("order", new Gson().toJson(info));
                SessionId sessionId = SessionCenter.getInstance().getSessionId();
                if (sessionId != null && info.order_status != 9) {
                    // The payload is stored as UTF-8 bytes. The message takes the chat, peer, app,
                    // channel and category from the current session and a server-time cts.
                    GeneralMessage message = IMKitMessageUtils.createGeneralMessage(inputContent.toString().getBytes("utf-8"));
                    message.setChatId(sessionId.getChatId());
                    message.setPeerUid(sessionId.getSubChatId());
                    message.setToAppId(sessionId.getPeerAppId());
                    message.setMsgStatus(9);
                    message.setCts(TimeUtil2.getServerTimeMillis());
                    message.setChannel(sessionId.getChannel());
                    message.setCategory(sessionId.getCategory());
                    // Inserted through IMUIManager.insertMessageOnUI, unlike sendRiderNotice,
                    // which goes through sendSimpleMessage.
                    IMUIManager.getInstance().insertMessageOnUI(message);
                }
            } catch (JSONException e) {
                // JSON and encoding errors are only printed, so the order card is silently missing
                // in those cases.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getLayoutID() {
        // The flag selects the three-chat title layout. Otherwise the base layout is used.
        if (riderGroupEnabled) {
            return Paladin.trace(R.layout.im_three_chat_conversation_title);
        } else {
            return super.getLayoutID();
        }
    }

    /**
     * A null argument changes nothing. Otherwise it copies the title, banner and input-top JSON
     * into the base-class fields and sets orderId. It also passes the customer name and avatar URL
     * to static ImConfig setters.
     */
    private void applyChatInfo(IMThreeChatInfo chatInfo) {
        if (chatInfo != null) {
            titleJson = chatInfo.title;
            bannerJson = chatInfo.banner;
            inputTopJson = chatInfo.inputTopBar;
            orderId = chatInfo.orderId;
            ImConfig.setClientRoleName(chatInfo.userName);
            ImConfig.setCustomerAvatarUrl(chatInfo.userAvatarUrl);
        }
    }

    /**
     * Expects a non-null chatInfo, and both callers ensure this. Roles are cached under chatId
     * before the message list is refreshed, so the redrawn rows can see them. The send panel is
     * updated last.
     */
    private void setupGroupRoles() {
        GroupRoles roles = GroupRoles.createGroupRoles(chatInfo.userXmId, chatInfo.riderXmId);
        IMManager.getInstance().cacheGroupRoles(chatId, roles);
        refreshMsgListView();
        updateRoleActions(roles);
    }

    private void updateInputState() {
        // Status 1 enables input with an empty hint. Any other status disables it and shows
        // chatInfo.inputFieldMsg.
        if (chatInfo.status == 1) {
            setInputEnabled(true, "");
        } else {
            setInputEnabled(false, chatInfo.inputFieldMsg);
        }
    }

    private void loadChatOrderInfo() {
        // orderId stays 0 until applyChatInfo runs, so no order is requested without chat info.
        long orderId = this.orderId;
        if (orderId > 0) {
            loadOrder(orderId);
        }
    }

    /**
     * Returns early when getSendPanelAdapter has not yet created a panel adapter. The @ shortcuts
     * are set up only when a rider is present with an id above zero. Both listeners use the roles
     * passed in, so only a later call swaps in new ids.
     */
    private void updateRoleActions(final GroupRoles roles) {
        if (sendPanelAdapter == null) {
            return;
        }
        if (chatInfo.hasRider && chatInfo.riderXmId > 0) {
            OceanEventTracker.trackViewRejectEntry(getActivity());
            sendPanelAdapter.setIndicatorVisible(true);
            sendPanelAdapter.setAtCustomerClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OceanEventTracker.trackClickRejectEntry(getActivity());
                    insertAtMention(v, roles.userXmId, getString(R.string.string_im_group_customer));
                }
            });
            sendPanelAdapter.setAtRiderClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OceanEventTracker.trackClickIgnoreEntry(getActivity());
                    insertAtMention(v, roles.riderXmId, getString(R.string.string_im_group_rider));
                }
            });
        } else {
            sendPanelAdapter.setIndicatorVisible(false);
        }
    }

    /**
     * Finds the input editor plugin reached from the clicked view. When none is found, the mention
     * is dropped.
     */
    private void insertAtMention(View view, long xmid, String nickname) {
        AtInfo atInfo = new AtInfo(xmid, nickname);
        IInputEditorPlugin plugin = SessionContext.obtainSendPanelPlugin(view, IInputEditorPlugin.class);
        if (plugin != null) {
            plugin.insertAtInfo(atInfo, true);
        }
    }

    /**
     * Only text messages are forwarded, and only when riderId is above zero. Other message types
     * are ignored.
     */
    private void sendRiderReply(IMMessage msg, long riderId) {
        if (msg != null && msg instanceof TextMessage && riderId > 0) {
            String text = ((TextMessage) msg).getText();
            sendRiderNotice(text, riderId);
        }
    }

    /**
     * Appends a separator line to the text and @-mentions the rider. For example, "hi" is sent as
     * "hi", a line of dots, then a trailing newline, with an AtInfo for riderId.
     */
    private void sendRiderNotice(String text, long riderId) {
        TextMessage textMessage = IMKitMessageUtils.createTextMessage(text + "\n .................... \n");
        AtInfo atInfo = new AtInfo(riderId, getString(R.string.string_im_group_rider));
        ArrayList<AtInfo> atInfoList = new ArrayList<>();
        atInfoList.add(atInfo);
        IMKitMessageUtils.appendAtInfo(textMessage, atInfoList, true);
        //发送这条通知消息
        IMUIManager.getInstance().sendSimpleMessage(textMessage, false);
    }

    /**
     * Returns false on any null input. Otherwise it compares the sender uid with the current
     * chatInfo.riderXmId.
     */
    private boolean isRiderMessage(UIMessage uiMessage) {
        if (uiMessage == null || uiMessage.getRawMsg() == null || chatInfo == null) {
            return false;
        }

        return uiMessage.getRawMsg().getFromUid() == chatInfo.riderXmId;
    }
}
