/*
 * Runs a group chat screen. onCreate reads the group info object from the session's extra bundle,
 * copies its title, banner, input-bar JSON, group name and public id into fields, and builds the
 * send panel adapter from it. Once the view exists, it reconnects an unauthenticated IM client,
 * listens for group member changes under type 1036, and registers a receiver that inserts
 * @-mentions, fills the input box or opens the photo picker. Outgoing messages pass through
 * onPrepareMsg, which appends sender fields and, while a remotely fetched flag is on, also sends
 * product-card and text messages through IMChatInfoApi. Member changes and kicks re-fetch the
 * group info and bind it again, while syncEnabled and fansGroupJoined are written from async
 * callbacks and read during sends.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.bean.FansGroupExtension;
import com.sankuai.wme.im.chat.bean.info.IMFansGroupChatInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.FansGroupSendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.manager.FansGuideBroadcaster;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.im.view.generalMsg.bean.IMFansGroupGuideItem;
import com.sankuai.wme.im.view.generalMsg.bean.IMRecommendGoodItem;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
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
import com.sankuai.xm.imui.session.view.menu.MenuUtils;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.ui.IMKit;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements OnGroupMemberChangeListener so that onChanged and onKick fire once onCreateView
 * registers this fragment with GroupService.
 */
public class IMFansGroupChatFragment extends IMBaseChatFragment implements OnGroupMemberChangeListener {
    public static final String TAG = "IMFansGroupChatFragment";
    /**
     * Replaced by each successful onRefreshChatInfo. refreshInputTopBundle, setAutofillDisabled
     * and onPrepareMsg read it directly.
     */
    public IMFansGroupChatInfo chatInfo;
    public FansGroupSendPanelAdapter sendPanelAdapter;
    /**
     * Set from the current SessionCenter session id. Member callbacks compare it with their
     * groupId, and the chat info API calls pass it along.
     */
    public long chatId;
    /**
     * Copied from the chat info. Avatar clicks open a session only while it is above zero.
     */
    public long poiPubId;
    public String groupName;
    public View rootView;
    /**
     * One-shot flag: setAutofillDisabled clears it right after inserting the guide message, so
     * later chat info refreshes do not insert the guide again.
     */
    public boolean isFirstIn = false;

    /**
     * False until the async flag request answers, so messages sent before then skip the sync
     * branch of onPrepareMsg.
     */
    public boolean syncEnabled;
    public boolean fansGroupJoined;
    /**
     * Set only after registerReceiver succeeds in onCreateView. It pairs that registration with
     * exactly one unregister.
     */
    private boolean receiverRegistered;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionParams sessionParams = getSessionParams();
        // Nothing below runs without a session extra bundle. Then chatInfo stays null and the
        // adapter is built from null.
        if (getSessionParams() != null && getSessionParams().getExtraParamBundle() != null) {
            Bundle extraParamBundle = sessionParams.getExtraParamBundle();
            if (extraParamBundle.containsKey("isFirstIn")) {
                isFirstIn = extraParamBundle.getBoolean("isFirstIn");
            }
            // A missing or null "chat_info" finishes the host activity, because every later step
            // needs the group info.
            if (extraParamBundle.containsKey("chat_info") && extraParamBundle.getSerializable("chat_info") != null) {
                chatInfo = (IMFansGroupChatInfo) extraParamBundle.getSerializable("chat_info");
                bindChatInfo(chatInfo);
            } else {
                getActivity().finish();
            }
            // The chat id comes from the live session, not from the bundle, so it matches the id
            // that member-change callbacks report.
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId != null) {
                this.chatId = sessionId.getChatId();
            } else {
                getActivity().finish();
            }
        }
        // Built after bindChatInfo so the adapter receives the chatInfo read from the bundle.
        sendPanelAdapter = new FansGroupSendPanelAdapter(chatInfo);
        scrollMach();
        // Runs asynchronously. syncEnabled and the adapter's customPrompt change later, whenever
        // the callbacks arrive.
        fetchSyncConfig();
    }

    /**
     * Chains two requests: first the sync flag, then, only if it is true, the join state. When
     * sync is off, customPrompt keeps the adapter's own default.
     */
    private void fetchSyncConfig() {
        IMChatInfoApi.getFansGroupGray2(new IMChatInfoApi.SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean enabled) {
                syncEnabled = enabled.booleanValue();
                if (enabled) {
                    // only query the join state when sync is enabled
                    IMChatInfoApi.isCustomModelEnabled(new IMChatInfoApi.SuccessCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean joined) {
                            fansGroupJoined = joined.booleanValue();
                            // The join state reaches the send panel only through customPrompt.
                            // fansGroupJoined itself is not read elsewhere in this class.
                            sendPanelAdapter.customPrompt = fansGroupJoined;
                        }
                    });
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class builds no view, the method returns before any listener or receiver is
        // registered.
        if (rootView == null) {
            return null;
        }
        ConnectionClient connectionClient = IMManager.getInstance().getIMClient().getConnectionClient();
        // Reconnects only when a connection client exists and is not yet authenticated. A null
        // client is left alone.
        if (connectionClient != null && !connectionClient.isAuthed()) {
            IMManager.getInstance().connect2();
        }
        try {
            // Registers for member changes under type 1036. onDestroyView unregisters with the
            // same value. If the service is unavailable, the error is logged and the screen works
            // without member updates.
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1036, this);
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
        // The input-bar state and @-mention enabling both read chatInfo fields, so they are
        // skipped when no group info was bound.
        if (chatInfo != null) {
            refreshInputTopBundle();
            setAutofillDisabled();
        }
        //启动观察者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_WMB_IM_AT_INFO");
        intentFilter.addAction("ACTION_WMB_IM_FILL_INPUT");
        intentFilter.addAction("ACTION_WMB_IM_FANS_GROUP_SEND_IMAGE_VIDEO");
        // The flag argument exists from API 33 on. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(actionReceiver, intentFilter);
        }
        receiverRegistered = true;
        MonitorManager2.getInstance().trackFragment(this);
        // Starts a timing meter under the named event key and commits it as the view is returned.
        MonitorManager2.getInstance().startMeter("im_open_fans_group_time", "end").commit();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires a tracking event on every resume, not just the first one.
        OceanEventTracker.trackGroupIdEvent(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends a survey-request map broadcast marked with the quit category each time the view is
        // torn down.
        refreshBannerBundle();
        try {
            IMKit.getInstance().getService(GroupService.class).unregisterGMChangeListener((short) 1036, this);
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
        // Marked unregistered after unregistering so a repeated call skips unregisterReceiver, which throws
        // IllegalArgumentException for a receiver that is no longer registered.
        if (actionReceiver != null && receiverRegistered) {
            getActivity().unregisterReceiver(actionReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        return sendPanelAdapter;
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        // Returns a new adapter on every call. Only the extra adapter for type 16 and the common
        // adapter are customised.
        return new MsgViewAdapter() {
            @Override
            public IExtraAdapter getExtraAdapter(int i) {
                // Each type-16 request creates an IIMessageAdapter and adds it as an observer of
                // the fragment's lifecycle, so it follows this fragment's lifecycle events.
                if (i == 16) {
                    IIMessageAdapter iIMessageAdapter = new IIMessageAdapter(IMFansGroupChatFragment.this.getContext());
                    IMFansGroupChatFragment.this.getLifecycle().addObserver(iIMessageAdapter);
                    return iIMessageAdapter;
                }
                return super.getExtraAdapter(i);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                return new IMMessageCommonAdapter() {

                    @Override
                    public int getBackgroundResource(UIMessage uiMessage) {
                        // Card type 551 gets a white bubble. Card type 601 returns resource 0, so
                        // it gets no bubble background. All other types fall back to the base
                        // adapter.
                        if (getCardType(uiMessage) == 551) {
                            return R.drawable.im_bg_bubble_msg_white;
                        }
                        if (getCardType(uiMessage) == 601) {
                            return 0;
                        }
                        return super.getBackgroundResource(uiMessage);
                    }

                    @Override
                    public int getStyle(UIMessage uiMessage) {
                        int cardType = getCardType(uiMessage);
                        // Maps card 501 to style 3 and card 551 to style 2. Other card types use
                        // the base style.
                        if (cardType == 501) {
                            return 3;
                        }
                        if (cardType == 551) {
                            return 2;
                        }
                        return super.getStyle(uiMessage);
                    }

                    @Override
                    public int getStatusGravity(UIMessage uiMessage) {
                        // Every message uses status gravity 2, whatever its type or sender.
                        return 2;
                    }

                    @Override
                    public void onAvatarClick(View v, UIMessage uiMessage) {
                        // Handles only style-1 messages with a positive public id. The raw message
                        // extension JSON is parsed for a userId string, and an empty or missing id
                        // leaves uid at 0, so nothing opens. For example, userId "123" gives uid
                        // 123, which is passed with poiPubId and the sender's uid.
                        if (uiMessage != null && uiMessage.getStyle() == 1
                                && poiPubId > 0L && uiMessage.getRawMsg() != null) {
                            FansGroupExtension fansGroupExtension =
                                    new Gson().fromJson(uiMessage.getRawMsg().getExtension(), FansGroupExtension.class);
                            String fromUid = (fansGroupExtension != null ? fansGroupExtension.userId : "");
                            long uid = 0;
                            if (!TextUtils.isEmpty(fromUid)) {
                                uid = Long.parseLong(fromUid);
                            }

                            if (uid > 0L) {
                                SessionOpenUtil.openSessionByCondition(getContext(), uid, poiPubId,
                                        uiMessage.getRawMsg().getFromUid(), null, true);
                            }
                        }
                    }

                    @Override
                    public boolean onTextLinkClick(View v, String url) {
                        // Only this one link prefix triggers a tracking event. Every link,
                        // including this one, is still handled by the base adapter.
                        if (!TextUtils.isEmpty(url) && url.startsWith("itakeawaybiz://biz.example/mrn?mrn_biz=waimaibiz&mrn_entry=feMarketing&mrn_component=marketing&init_route=ImCouponDetail")) {
                            OceanEventTracker.trackClickGroupSettings(getContext());
                        }
                        return super.onTextLinkClick(v, url);
                    }

                    @Override
                    public boolean onMenuItemClick(DialogInterface dialog, int itemId, IMMessage message) {
                        // Menu items 7 and 12 trigger a tracking event. The base adapter still
                        // performs every item's action.
                        if (itemId == 7 || itemId == 12) {
                            OceanEventTracker.trackClickGroupReport(getContext());
                        }
                        return super.onMenuItemClick(dialog, itemId, message);
                    }

                    @Override
                    public boolean onLongClick(View v, UIMessage message) {
                        // Builds the menu through createMenus so its tracking hook runs, then
                        // returns true to consume the long click.
                        showMsgLongClickMenu(v, message, createMenus(message));
                        return true;
                    }

                    @Override
                    public Map<Integer, String> createMenus(UIMessage item) {
                        // The base menu is returned unchanged. When the admin can cancel the
                        // message, only a tracking event is added.
                        Map<Integer, String> menuList = super.createMenus(item);
                        if (MenuUtils.adminCancelable(getContext(), item.getRawMsg())) {
                            OceanEventTracker.trackViewGroupNotice(getContext());
                        }
                        return menuList;
                    }

                    @Override
                    public int getNickNameVisibility(UIMessage item) {
                        // The values 8 and 0 are View.GONE and View.VISIBLE. A nickname shows only
                        // for style 1 or style 2, and a null item hides it.
                        if (item == null ||
                                item.getStyle() != 1 && item.getStyle() != 2) {
                            return 8;
                        }
                        return 0;
                    }

                    @Override
                    public int getAvatarVisibility(UIMessage uiMessage) {
                        // Card 501 is the type number that insertGuideMessage writes into its
                        // guide item, and these cards show no avatar.
                        if (getCardType(uiMessage) == 501) {
                            return View.GONE;
                        }
                        return super.getAvatarVisibility(uiMessage);
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage item) {
                        // Every sender without an avatar image gets the same local header
                        // drawable.
                        return R.drawable.cus_header_small;
                    }
                };
            }

        };
    }


    /**
     * Every path returns false. The only effects are extension fields added to the outgoing raw
     * message and the sync side calls below.
     */
    @Override
    public boolean onPrepareMsg(UIMessage uiMessage) {
        if (uiMessage != null) {
            // Adds the nickname, store id and logo (when store info exists), group name, device
            // session id, app version, platform and role type to every outgoing message.
            Map<String, Object> extMap = new HashMap<>();
            extMap.put("poi_nickname", IMSettingHelper.getNickName());
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                extMap.put("poi_id", poiInfo.wmPoiId);
                extMap.put("poi_logo_url", poiInfo.logo);
            }
            extMap.put("group_name", groupName);
            extMap.put("deviceId", DeviceInfo2.getSessionId());
            extMap.put("version", DeviceInfo2.appVersion);
            extMap.put("source", "android");
            extMap.put("role_type", "4");
            if (!TextUtils.isEmpty(chatInfo.poiIdStr)) {
                extMap.put("poi_id_str", chatInfo.poiIdStr);
            }
            uiMessage.getRawMsg().appendExtension(extMap);

            // The sync branch runs only after the flag request has answered true. Card type 551 is
            // parsed as a product recommendation, text messages go through the panel's draft
            // logic, and all other types only hide the recommend area.
            if (syncEnabled) {
                if (IMUtils2.getMessageType(uiMessage) == 551) {
                    GeneralMessage msg = (GeneralMessage) uiMessage.getRawMsg();
                    IMRecommendGoodItem recommendGoodItem = parseRecommendGood(msg);
                    // An unparseable card returns early with the same false result, but it skips
                    // the panel updates and the product send.
                    if (recommendGoodItem == null) {
                        return false;
                    }
                    IMRecommendGoodItem.Data data = recommendGoodItem.data;
                    sendPanelAdapter.spuName = data.name;
                    sendPanelAdapter.setSyncSelected(data.isSyncGroup);
                    sendPanelAdapter.setRecommendVisible(true);
                    // When the card says isSyncGroup, the product is also sent through the API
                    // with the message summary as its text.
                    if (data.isSyncGroup) {
                        IMChatInfoApi.sendFoodMsg2(chatId, false, true, msg.getSummary(), data, null);
                    }
                } else if (uiMessage.getRawMsg() instanceof TextMessage) {

                    // The adapter decides whether the draft text goes out through the API. That
                    // call passes the current sync checkbox value.
                    if (sendPanelAdapter.shouldSendRecommendTextMsg()) {
                        IMChatInfoApi.sendTextMsg2(chatId, false, sendPanelAdapter.syncSelected, sendPanelAdapter.getDraftText(), null);
                    }

                    if (sendPanelAdapter.shouldReportSyncSelect()) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("isSyncGroup", sendPanelAdapter.syncSelected);
                        sendPanelAdapter.reportEvent("b_waimai_e_wcn8ysqh_mc", map1);
                    }
                    // After a text send, the recommend area is hidden whether or not anything was
                    // synced or reported.
                    sendPanelAdapter.setRecommendVisible(false);
                } else {
                    sendPanelAdapter.setRecommendVisible(false);
                }
            }
        }
        return false;
    }

    @Override
    public void onChanged(long groupId) {
        // The listener is registered per type, not per group, so callbacks for other groups are
        // ignored here.
        if (chatId == groupId) {
            onRefreshChatInfo();//查询群信息
        }
    }

    @Override
    public void onKick(long groupId) {
        if (chatId == groupId) {
            onRefreshChatInfo();
        }
    }
    /**
     * Decodes the message's byte payload as UTF-8 JSON. A null message or payload, or any decoding
     * or parsing exception, yields null, and exceptions are logged.
     */
    private IMRecommendGoodItem parseRecommendGood(GeneralMessage msg) {
        if (msg != null && msg.getData() != null) {
            try {
                String msgData = new String(msg.getData(), "utf-8");
                Gson gson = new Gson();
                return gson.fromJson(msgData, IMRecommendGoodItem.class);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return null;
    }

    /**
     * Created with the fragment. It is registered in onCreateView and unregistered in
     * onDestroyView, and it reads rootView to find the input editor plugin.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // When the intent carries no "data" extra or the view is gone, the only action
                // left is opening the photo picker for the image/video action. Every other case
                // returns here.
                if (intent == null || !intent.hasExtra("data") || rootView == null) {
                    if ("ACTION_WMB_IM_FANS_GROUP_SEND_IMAGE_VIDEO".contains(intent.getAction())
                            && sendPanelAdapter.photoPlugin != null) {
                        sendPanelAdapter.photoPlugin.open();
                    }
                    return;
                }
                String data = intent.getStringExtra("data");
                JSONObject jsonObject = new JSONObject(data);
                // A mention is inserted only when the JSON has a positive uid and a non-empty
                // userName. Otherwise the broadcast is ignored.
                if ("ACTION_WMB_IM_AT_INFO".equals(intent.getAction())) {
                    long uid = jsonObject.optLong("uid");
                    String userName
                            = jsonObject.optString("userName");

                    if (uid > 0 && !TextUtils.isEmpty(userName)) {
                        AtInfo atInfo = new AtInfo(uid, userName);
                        IInputEditorPlugin inputEditorPlugin = SessionContext.obtainSendPanelPlugin(rootView, IInputEditorPlugin.class);
                        if (inputEditorPlugin != null) {
                            inputEditorPlugin.insertAtInfo(atInfo, true);
                        }
                    }
                } else if ("ACTION_WMB_IM_FILL_INPUT".equals(intent.getAction())) {
                    // Fills the editor, moves the cursor to the end and opens the editor. For
                    // example, content "hello" sets the selection to 5. Empty content or a missing
                    // editor plugin does nothing.
                    String content = jsonObject.optString("content");
                    IInputEditorPlugin inputEditorPlugin = SessionContext.obtainSendPanelPlugin(rootView, IInputEditorPlugin.class);
                    if (!TextUtils.isEmpty(content) && inputEditorPlugin != null) {
                        EditText editText = inputEditorPlugin.getEditText();
                        editText.setText(content);
                        editText.setSelection(content.length());
                        inputEditorPlugin.open();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionWithTag(TAG, e);
            }
        }
    };


    @Override
    public final void onRefreshChatInfo() {
        IMChatInfoApi.getFansGroupChatInfo2(chatId, new IMChatInfoApi.SuccessCallback<IMFansGroupChatInfo>() {
            @Override
            public void onSuccess(IMFansGroupChatInfo data) {
                chatInfo = data;
                bindInfo(chatInfo);
            }

            private void bindInfo(IMFansGroupChatInfo info) {
                chatInfo = info;
                // bindChatInfo copies the JSON and id fields before setChatInfo and
                // refreshMachBundles are called. setAutofillDisabled then recomputes atEnabled
                // from the new member count, and the guide is not inserted again because isFirstIn
                // is already cleared.
                bindChatInfo(chatInfo);
                setChatInfo(chatInfo);
                refreshMachBundles();
                setAutofillDisabled();
                refreshInputTopBundle();

            }
        });
    }


    /**
     * The method name notwithstanding, it only sends a survey-request map broadcast with a fixed
     * domain and category.
     */
    private void refreshBannerBundle() {
        Map<String, Object> extMap = new HashMap<>();
        extMap.put("domain", "imgroup");
        extMap.put("category", "imgroup_quit");
        BroadcastUtil.sendMapBroadcast("waimai_e_flutter/request_survey", extMap);
    }


    private void refreshInputTopBundle() {
        // Only status 1 enables input. Any other value disables it and shows the closed hint.
        if (chatInfo.status != 1) {
            setInputEnabled(false, getString(R.string.im_chat_input_close_hint));
        } else {
            setInputEnabled(true, "");
        }
    }

    /**
     * Broadcasts a fixed "enter_fans_home" event through the guide broadcaster once per onCreate.
     */
    private void scrollMach() {
        HashMap<String, Object> extMap = new HashMap<>();
        extMap.put("type", "enter_fans_home");
        FansGuideBroadcaster.sendFansGuideData(extMap);
    }

    private void bindChatInfo(IMFansGroupChatInfo info) {
        // A null info is ignored, so the fields keep whatever values were bound before.
        if (info != null) {
            titleJson = info.title;
            bannerJson = info.banner;
            inputTopJson = info.inputTopBar;
            groupName = info.groupName;
            poiPubId = info.poiPubId;
        }
    }

    private void setAutofillDisabled() {
        // @-mentions are enabled only when the group has more than one member. A memberCount of 1
        // gives false, and 2 gives true.
        sendPanelAdapter.atEnabled = chatInfo.memberCount > 1;
        if (isFirstIn) {
            isFirstIn = false;
            insertGuideMessage(chatInfo.couponConfigLink, chatInfo.groupOperaLink);
        }
    }


    /**
     * Builds a local general message whose JSON payload is a type-501 guide item holding the two
     * links. It addresses the message to the current session and stamps it with status 9 and the
     * server clock.
     */
    private void insertGuideMessage(String couponConfigLink, String groupOperaLink) {
        try {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            // With no current session nothing is inserted, but isFirstIn has already been cleared,
            // so the guide is not retried.
            if (sessionId != null) {
                IMFansGroupGuideItem msg = new IMFansGroupGuideItem();
                msg.type = 501;
                msg.groupId = sessionId.getChatId();
                msg.couponConfigLink = couponConfigLink;
                msg.groupOperaLink = groupOperaLink;
                GeneralMessage message = IMKitMessageUtils.createGeneralMessage(new Gson().toJson(msg, IMFansGroupGuideItem.class).getBytes("utf-8"));
                message.setChatId(sessionId.getChatId());
                message.setPeerUid(sessionId.getSubChatId());
                message.setToAppId(sessionId.getPeerAppId());
                message.setMsgStatus(9);
                message.setCts(TimeUtil2.getServerTimeMillis());
                message.setChannel(sessionId.getChannel());
                message.setCategory(sessionId.getCategory());
                // The message goes through insertLocalMessage, not a send call, and the callback
                // only logs the result code.
                IMUIManager.getInstance().insertLocalMessage(message, false, new IMClient.OperationCallback<Integer>() {

                    @Override
                    public void onResult(Integer result) {
                        AppLogger.logInfo(TAG, "insertGuideView:" + result);
                    }
                });

            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }

    }
}
