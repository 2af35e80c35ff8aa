/*
 * Hosts an anonymous chat session tied to a comment, reading its chat info from the session's
 * extra bundle and its group chat id from the current session. The chat info sets the title,
 * banner and input bar JSON, the comment id, the reply rule and the status, and the status decides
 * whether input is enabled. While the view exists, the fragment listens for group member changes
 * and opposite-status info under one short key, and registers and unregisters them in pairs. On
 * first entry it fetches the comment detail, sends a comment card and then, after a delay, a first
 * text message. When that text's send result arrives, it inserts a local event message carrying
 * the reply rule. Every outgoing message gets extension fields for the comment, the store and the
 * device.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.chat.bean.GroupRoles;
import com.sankuai.wme.im.chat.bean.info.IMAnonymousChatInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.AnonymousSendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.chat.request.GetGroupStatusRequestBuilder;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.CustomEmotionMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.opposite.GroupOppositeController;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.controller.group.OnGroupMemberChangeListener;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.ui.IMKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMAnonymousChatFragment extends IMBaseChatFragment implements
        OnGroupMemberChangeListener {

    public static final String TAG = "IMAnonymousChatFragment";
    /**
     * Group chat id taken from SessionCenter's current session; group callbacks for other ids are
     * ignored, and it is used as the session id in tracking.
     */
    private long chatId;
    /**
     * Comes from chat info; a value of 0 stops refreshBannerBundle from requesting the comment
     * detail.
     */
    private long commentId;

    /**
     * Chat status from chat info; 0 enables input, and any other value is looked up as a decimal
     * string in imCloseTypeMappings.
     */
    private int status;
    private String replyRule;
    /**
     * Maps a status or send result code, written as a decimal string, to the text shown while
     * input is disabled; while it is null, showLoadingRes changes nothing.
     */
    private Map<String, String> imCloseTypeMappings;
    private String firstMessage;
    /**
     * Set from the "is_first_in" extra; it gates the one-time sending of the comment card and
     * first text.
     */
    private boolean firstIn = false;
    /**
     * Uuid of the delayed first text message, recorded so onPostSendMessage can recognize that
     * message's send result.
     */
    private String pendingMsgUuid;
    private IMAnonymousChatInfo chatInfo;
    /**
     * Cleared after the first opposite-info callback, so the tracking event fires at most once per
     * fragment instance.
     */
    private boolean showOppositeTip = true;
    private GroupOppositeController.OnGroupOppositeChangeListener oppositeChangeListener =
            new GroupOppositeController.OnGroupOppositeChangeListener() {
                @Override
                public void onOppositeConfigChanged() {
                }

                @Override
                public void onSendOppositeRes(final int error, final List<Long> msgUuidList) {

                }

                @Override
                public void onReceiveOppositeInfo(final List<GroupOppositeController.GroupOppositeMsgStatus> list) {
                    if (showOppositeTip) {
                        OceanEventTracker.trackSessionIdEvent(getActivity(), String.valueOf(chatId));
                        showOppositeTip = false;
                    }
                }
            };

    static {
        Paladin.record(8102541641337156065L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionParams sessionParams = getSessionParams();

        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();

            if (bundle != null) {
                // The flag is stored as a string; missing or empty gives false, and
                // Boolean.parseBoolean gives true only for "true" in any case, e.g. "TRUE" ->
                // true, "yes" -> false.
                if (bundle.containsKey("is_first_in")) {
                    String firstInStr = bundle.getString("is_first_in");
                    firstIn = TextUtils.isEmpty(firstInStr) ? false : Boolean.parseBoolean(firstInStr);
                }

                // Without chat info the host activity is finished; the rest of onCreate still
                // runs.
                if (bundle.containsKey("chat_info") && bundle.getSerializable("chat_info") != null) {
                    chatInfo = (IMAnonymousChatInfo) bundle.getSerializable("chat_info");
                    // Fields are applied here, before onCreateView, because refreshTitleBundle and
                    // refreshBannerBundle there read imCloseTypeMappings, commentId and status.
                    applyChatInfo(chatInfo);
                } else {
                    getActivity().finish();
                }
            }

            // The chat id comes from the session center rather than from the extras.
            SessionId sessionId = SessionCenter.getInstance().getSessionId();

            if (sessionId != null) {
                chatId = sessionId.getChatId();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class builds no view, no listeners are registered and no bundles are
        // refreshed.
        if (view == null) {
            return null;
        }
        IMManager.getInstance().connect2();
        try {
            // Registration and removal in onDestroyView use the same short key and listener, so a
            // change to either must be mirrored in the other.
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
        IMManager.getInstance().getIMClient().registerGroupOppositeChangeListener((short) 1025, oppositeChangeListener);
        // Applies the input state from chat info, may start the first-entry comment card flow,
        // then caches group roles and refreshes the message list.
        refreshTitleBundle();
        refreshBannerBundle();
        scrollMach();
        MonitorManager2.getInstance().startMeter("im_open_comment_time", "end").commit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        OceanEventTracker.trackDefaultEvent(getContext());
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        // The panel is built from chatInfo as it is at call time; a later onRefreshChatInfo does
        // not rebuild it here.
        return new AnonymousSendPanelAdapter(chatInfo);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter() {
            @Override
            public IExtraAdapter getExtraAdapter(final int viewType) {
                // View type 16 is rendered by IIMessageAdapter; every other type falls back to the
                // default extra adapter.
                if (viewType == 16) {
                    return new IIMessageAdapter(IMAnonymousChatFragment.this.getContext());
                }
                return super.getExtraAdapter(viewType);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                return new IMMessageCommonAdapter() {

                    @Override
                    public final boolean shouldUseInnerLayoutVariant() {
                        return true;
                    }

                    @Override
                    public int getBackgroundResource(UIMessage message) {
                        // Card type 401 is the comment card built in sendCommentMessage; with
                        // style 2 it gets the white bubble, and every other message gets the
                        // inherited background.
                        if (message != null && getCardType(message) == 401 && message.getStyle() == 2) {
                            return Paladin.trace(R.drawable.im_bg_bubble_msg_white);
                        } else {
                            return super.getBackgroundResource(message);
                        }
                    }

                    @Override
                    public int getNickNameVisibility(UIMessage message) {
                        // Styles 1 and 2 always show the nickname; other styles defer to the
                        // parent adapter.
                        if (message != null
                                && (message.getStyle() == 1
                                || message.getStyle() == 2)) {
                            return View.VISIBLE;
                        }
                        return super.getNickNameVisibility(message);
                    }

                    @Override
                    public int getStatusGravity(UIMessage message) {
                        // Every message gets the fixed status gravity value 2.
                        return 2;
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage message) {
                        return Paladin.trace(R.drawable.im_icon_bd_default_img);
                    }
                };
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations made in onCreateView, with the same key.
        try {
            IMKit.getInstance().getService(GroupService.class).unregisterGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
        if (oppositeChangeListener != null) {
            IMManager.getInstance().getIMClient().unregisterGroupOppositeChangeListener((short) 1025, oppositeChangeListener);
        }
    }

    @Override
    public boolean onPrepareMsg(UIMessage uiMessage) {
        // Returns false on every path; the work here is appending extension fields to the raw
        // message before it is sent.
        if (uiMessage == null) {
            return false;
        }
        Map<String, Object> extension = new HashMap<>();
        extension.put("comment_id", commentId);
        extension.put("im_role", 3);
        // The store id, logo and name are added only when PoiManager has store info; the other
        // fields are always added.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            extension.put("poi_id", poiInfo.wmPoiId);
            extension.put("role_logo_url", poiInfo.logo);
            extension.put("role_name", poiInfo.poiName);
        }
        extension.put("deviceId", DeviceInfo2.getSessionId());
        extension.put("conversation_type", 1);
        extension.put("poi_nickname", IMSettingHelper.getNickName());
        extension.put("version", DeviceInfo2.appVersion);
        extension.put("source", "android");
        // chatInfo must be non-null here; onCreate finishes the activity when the extras lack it.
        if (!TextUtils.isEmpty(chatInfo.poiIdStr)) {
            extension.put("poi_id_str", chatInfo.poiIdStr);
        }
        IMMessage message = uiMessage.getRawMsg();
        message.appendExtension(extension);

        return false;
    }

    @Override
    public boolean onPostSendMessage(final int code, final UIMessage uiMsg) {
        // When the result belongs to the delayed first text, a local event message with the reply
        // rule is inserted into the same session, copying that text's extension, with message
        // status 9.
        if (TextUtils.equals(uiMsg.getMsgUuid(), pendingMsgUuid)) {
            IMMessage eventMsg = IMKitMessageUtils.createEventMessage(replyRule);
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            eventMsg.setChatId(sessionId.getChatId());
            eventMsg.setPeerUid(sessionId.getSubChatId());
            eventMsg.setToAppId(sessionId.getPeerAppId());
            eventMsg.setExtension(uiMsg.getRawMsg().getExtension());
            eventMsg.setMsgStatus(9);
            eventMsg.setChannel(sessionId.getChannel());
            eventMsg.setCategory(sessionId.getCategory());
            IMUIManager.getInstance().insertLocalMessage(eventMsg, false, null);
        }
        // Only a send result code with a close text in the mappings disables input; any other code
        // leaves input following the current chat status.
        boolean closedByResult = code != 0 && imCloseTypeMappings != null && imCloseTypeMappings.containsKey(code + "");
        // Example: code 0 applies status; code 5 with key "5" disables input with that text; code
        // 5 without that key applies status.
        showLoadingRes(closedByResult ? code : status);
        // Only successful sends are tracked; reply type is 2 for text, 4 for image, 3 for audio, 6
        // for a sticker (with its name) and 0 otherwise.
        if (code == 0 && uiMsg != null && getActivity() != null) {
            Map<String, Object> params = new HashMap<>();
            IMMessage message = uiMsg.getRawMsg();
            int replyType = 0;
            if (message instanceof TextMessage) {
                replyType = 2;
            } else if (message instanceof ImageMessage) {
                replyType = 4;
            } else if (message instanceof AudioMessage) {
                replyType = 3;
            } else if (message instanceof CustomEmotionMessage) {
                replyType = 6;
                params.put("sticker_name", ((CustomEmotionMessage) message).getName());
            }
            params.put("reply_type", replyType);
            params.put("session_type", 4);
            params.put("session_id", chatId);
            params.put("msg_id", message.getMsgId());
            OceanEventTracker.trackClickOrderParams(getActivity(), params);
        }
        // Reported for every result code, failures included; the message type is an empty string
        // when there is no raw message.
        ImMonitor.reportResult("im_send_message", code, "1026", "im_message_anonymous",
                uiMsg == null || uiMsg.getRawMsg() == null ? "" : String.valueOf(uiMsg.getRawMsg().getMsgType()));
        return true;
    }

    @Override
    public void onChanged(long groupId) {
        // Member changes in other groups are ignored.
        if (groupId == chatId) {
            onRefreshChatInfo();
        }
    }

    @Override
    public void onKick(long l) {
        // Kicks from other groups are ignored.
        if (l == chatId) {
            onRefreshChatInfo();
        }
    }

    @Override
    public final void onRefreshChatInfo() {
        // Only success is handled: the fresh info replaces chatInfo, is reapplied to fields and
        // passed to the base class, and then the bundles and input state are refreshed.
        IMChatInfoApi.getAnonymousChatInfo2(chatId, new IMChatInfoApi.SuccessCallback<IMAnonymousChatInfo>() {
            @Override
            public void onSuccess(IMAnonymousChatInfo info) {
                chatInfo = info;
                applyChatInfo(chatInfo);
                setChatInfo(chatInfo);
                refreshMachBundles();
                refreshTitleBundle();
            }
        });
    }

    private void applyChatInfo(IMAnonymousChatInfo info) {
        // A null info leaves every previously applied field unchanged.
        if (info != null) {
            titleJson = info.title;
            bannerJson = info.banner;
            inputTopJson = info.inputTopBar;
            commentId = info.commentId;
            imCloseTypeMappings = info.imCloseTypeMappings;
            status = info.status;
            replyRule = info.replyRule;
            firstMessage = info.firstMessage;
        }
    }

    private void refreshTitleBundle() {
        if (chatInfo == null) {
            return;
        }
        // Uses the status on chatInfo, which applyChatInfo has already copied into the status
        // field.
        showLoadingRes(chatInfo.status);
    }

    private void refreshBannerBundle() {
        // The detail request is sent only on first entry with a nonzero comment id, and is tagged
        // with this fragment's identity.
        if (firstIn && commentId != 0) {
            WMNetwork.sendRequest(WMNetwork.getService(GetGroupStatusRequestBuilder.class).getCommentDetail(commentId),
                    new ResponseSubscriber<BaseResponse<IMCommentItem.Comment>>() {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<IMCommentItem.Comment> response) {
                            if (response != null && response.data != null) {
                                // firstIn is cleared only when the response carries data; on error
                                // it is only logged.
                                firstIn = false;
                                sendCommentMessage(response.data);
                            }
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper<BaseResponse<IMCommentItem.Comment>> error) {
                            super.handleError(error);
                            AppLogger.logError(TAG, "getCommentDetail:" + error);
                        }
                    }, ObjectIdentity.identityOf(this));
        }
    }

    private void refreshInputTopBundle() {
        // Sends the same comment detail request as refreshBannerBundle, but without the firstIn or
        // commentId checks.
        WMNetwork.sendRequest(WMNetwork.getService(GetGroupStatusRequestBuilder.class).getCommentDetail(commentId),
                new ResponseSubscriber<BaseResponse<IMCommentItem.Comment>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<IMCommentItem.Comment> response) {
                        if (response != null && response.data != null) {
                            firstIn = false;
                            sendCommentMessage(response.data);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<IMCommentItem.Comment>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getCommentDetail:" + error);
                    }
                }, ObjectIdentity.identityOf(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 卡片相关
    ///////////////////////////////////////////////////////////////////////////

    private void scrollMach() {
        if (chatInfo == null) {
            return;
        }
        // Roles are built from the user's id in chat info and 0L, cached under chatId, and the
        // message list is refreshed.
        GroupRoles roles = GroupRoles.createGroupRoles(chatInfo.userXmId, 0L);
        IMManager.getInstance().cacheGroupRoles(chatId, roles);
        refreshMsgListView();
    }

    private void sendCommentMessage(IMCommentItem.Comment comment) {
        // 仅在 status 为 0 时发送评论卡片，随后延迟发送首条文本消息
        if (status != 0) {
            // A nonzero status returns early without clearing firstIn.
            return;
        }
        List<IMMessage> messageList = new ArrayList<>();
        IMCommentItem commentItem = new IMCommentItem(401, comment);
        // The card is serialized to JSON bytes as card type 401, the type that
        // getBackgroundResource checks for the white bubble.
        GeneralMessage message = IMKitMessageUtils.createGeneralMessage(GsonProvider2.getGson().toJson(commentItem).getBytes(), 401);
        messageList.add(message);

        IMUIManager.getInstance().sendSimpleMessage(message, false);

        // The first text is sent 600 ms after the card, on the UI thread, and reads firstMessage
        // when it runs rather than when it is scheduled.
        ThreadManager.getInstance().postDelay(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                IMMessage imMessage = IMKitMessageUtils.createTextMessage(firstMessage);

                IMUIManager.getInstance().sendSimpleMessage(imMessage, false);
                pendingMsgUuid = imMessage.getMsgUuid();
            }
        }, 600L);
        firstIn = false;
    }

    private void showLoadingRes(int status) {
        // Without mappings, input is left exactly as it is.
        if (imCloseTypeMappings == null) {
            return;
        }
        if (status != 0) {
            // Example: status 3 looks up key "3"; if the key is missing, input is disabled with a
            // null text.
            setInputEnabled(false, imCloseTypeMappings.get(status + ""));
        } else {
            setInputEnabled(true, "");
        }
    }
}
