/*
 * Runs an anonymous review chat screen on top of the IM UI kit: it customizes the title bar,
 * privacy banner, input panel and message rendering, and turns the input box on or off from a chat
 * status fetched from the server. onCreateView reads the comment id, score and first-entry flag
 * from the session's extra bundle, then dismissProgressDialog requests the status, plus the
 * comment detail in parallel on a first entry. applyCommentStatus stores the reply into fields
 * that later calls read, and sendCommentCard posts the opening messages whose uuid
 * onPostSendMessage matches. Group member changes for the current chat rerun the fetch, and
 * onDestroyView undoes what onCreateView registered. Each method first asks PatchProxy whether a
 * redirect exists and, if one does, hands the call to accessDispatch instead of running its own
 * body.
 */
package com.sankuai.wme.im.chat.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.im.chat.bean.CommentStatusData;
import com.sankuai.wme.im.manager.bean.GroupRoles;
import com.sankuai.wme.im.chat.request.GetGroupStatusRequestBuilder;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.manager.GroupRolesManager;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImTrackUtils;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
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
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.controller.group.OnGroupMemberChangeListener;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.ui.IMKit;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Implements OnGroupMemberChangeListener so that kicks and member changes in the open group
 * refetch the chat status. The listener is registered in onCreateView and removed in
 * onDestroyView.
 */
public class IMChatCommentFragment extends IMBaseChatFragment implements OnGroupMemberChangeListener {

    /**
     * Static redirect handle that is passed to every PatchProxy call in this class. Each anonymous
     * class below declares its own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "IMChatCommentFragment";
    /**
     * Status value that means the chat is open. showProgressDialogById enables input only for this
     * value and treats every other value as closed, and sendCommentCard sends nothing unless
     * imStatus equals it.
     */
    private static final int DEFAULT_STATUS = 0;

    static {
        // Registers a fixed key with PaladinResolver once, when the class is first loaded.
        PaladinResolver.register("f9000c67406ed15ad214fa7f43b3048a");
    }

    /**
     * Comes from the bundle's "comment_id" and is then overwritten by every status response. A
     * value of 0 forces the single-request path in dismissProgressDialog.
     */
    private long commentId;
    /**
     * Last status received from the server, where 0 means open. It is read by
     * showProgressDialogById, sendCommentCard and the fallback in onPostSendMessage.
     */
    private int imStatus;
    /**
     * Comes from the bundle's "score". A nonzero value is sent as a request parameter and is also
     * required for the combined status-and-detail request.
     */
    private int score;
    private boolean isFirstIn; //是否是第一次进入
    /**
     * Text of the local event message that is inserted once the first text message has been sent.
     */
    private String replyRule;
    /**
     * Text that sendCommentCard sends 600 ms after the comment card.
     */
    private String firstMessage;
    /**
     * Uuid of the delayed first text message; onPostSendMessage compares each sent message against
     * it.
     */
    private String sentMessageUuid;
    /**
     * Assigned only on the combined-request path, and unsubscribed in onDestroyView so that a late
     * reply does not touch a destroyed view.
     */
    private Subscription commentSubscription;
    /**
     * Keys are status codes written as decimal strings, built as "" + code, and values are the
     * texts shown while input is disabled. The map is taken from the first status response that
     * supplies one. While it is null, showProgressDialogById leaves the input state as it is.
     */
    private Map<String, String> imCloseTypeMappings;

    /*---------------- 标题 ------------------*/
    private TextView rightButton;
    /**
     * Keeps the adapter built by getTitleBarAdapter; each call to that method replaces it.
     */
    private DefaultTitleBarAdapter titleBarAdapter;
    /*---------------- 角色 ------------------*/
    private GroupRoles groupRoles;
    /**
     * roleTitle and roleContent are filled by disableAutofill and shown by getProgressDialog. An
     * empty roleContent keeps the role dialog from opening.
     */
    private String roleTitle;
    private String roleContent;
    /**
     * Refreshed from SessionCenter on every status fetch, and used as the group id in requests and
     * as the session id in tracking.
     */
    private long chatId;
    /*---------------- 隐私 ------------------*/
    private LinearLayout privacyLayout;
    /**
     * privacyTipView and privacyLayout are assigned only when the banner is built outside dialog
     * mode, and applyCommentStatus touches them only in that same mode.
     */
    private TextView privacyTipView;
    /**
     * Starts true and is cleared by the first opposite-info callback, so trackOppositeRead fires
     * at most once per fragment instance.
     */
    private boolean oppositeNoticePending;
    /**
     * Registered with the opposite controller under key 1025 in onCreateView and removed under the
     * same key in onDestroyView.
     */
    private GroupOppositeController.OnGroupOppositeChangeListener oppositeChangeListener;

    /**
     * Sets the first-entry flag to false until the bundle says otherwise, arms the one-shot read
     * tracking, and builds the opposite listener. When a redirect exists, none of this runs.
     */
    public IMChatCommentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3604eca026e7806b4fa4189987b9aff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3604eca026e7806b4fa4189987b9aff");
            return;
        }
        isFirstIn = false;
        oppositeNoticePending = true;
        // Only onReceiveOppositeInfo does any work; the other two callbacks are left empty.
        oppositeChangeListener = new GroupOppositeController.OnGroupOppositeChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSendOppositeRes(final int i, final List<Long> list) {
            }

            @Override
            public final void onOppositeConfigChanged() {
            }

            // The list contents are ignored. The first call tracks a read event for the current
            // chatId and clears the pending flag, and later calls do nothing.
            @Override
            public final void onReceiveOppositeInfo(final List<GroupOppositeController.GroupOppositeMsgStatus> list) {
                if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "911c059c49c91ee2878148033909cb73", 4611686018427387904L)) {
                    if (IMChatCommentFragment.this.oppositeNoticePending) {
                        ImTrackUtils.trackOppositeRead(IMChatCommentFragment.this.getActivity(),
                                String.valueOf(IMChatCommentFragment.this.chatId));
                        oppositeNoticePending = false;
                        return;
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false,
                            "911c059c49c91ee2878148033909cb73");
                    return;
                }
            }
        };
    }

    /**
     * Called when a member is kicked from a group. A session is needed for the comparison, so with
     * no session the call returns without doing anything.
     */
    @Override
    public void onKick(long l) {
        if (!PatchProxy.isSupport(new Object[]{new Long(l)}, this, changeQuickRedirect, false, "5fec37747af6d9a34cd0f07fe3d002d7", 4611686018427387904L)) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId == null) {
                return;
            }
            // Only an event for the chat that is currently open triggers a refetch of its status.
            // Events for other groups are ignored.
            if (l == sessionId.getChatId()) {
                dismissProgressDialog();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Long(l)}, this, changeQuickRedirect, false,
                "5fec37747af6d9a34cd0f07fe3d002d7");
    }

    /**
     * Handles member changes the same way onKick does. By the time this runs, sendCommentCard may
     * already have cleared isFirstIn, in which case only the status is requested again.
     */
    @Override
    public void onChanged(long l) {
        if (!PatchProxy.isSupport(new Object[]{new Long(l)}, this, changeQuickRedirect, false, "77a7f86036c2a48fadfb2a0a5f17d146", 4611686018427387904L)) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId == null) {
                return;
            }
            if (l == sessionId.getChatId()) {
                dismissProgressDialog();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Long(l)}, this, changeQuickRedirect, false,
                "77a7f86036c2a48fadfb2a0a5f17d146");
    }

    @Override
    public boolean onPostSendMessage(int resultCode, UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resultCode), message}, this, changeQuickRedirect,
                false, "1b987b366c0f44bd2f06993ab605be12", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(resultCode), message}, this,
                    changeQuickRedirect, false, "1b987b366c0f44bd2f06993ab605be12");
        }
        // 首条消息发出后，插入回复规则的事件消息
        if (TextUtils.equals(message.getMsgUuid(), sentMessageUuid)) {
            // The event message takes the chat id, peer, app id, channel and category from the
            // current session so that it lands in this conversation. It also copies the sent
            // message's extension and is stored locally with status 9 and without being sent.
            IMMessage eventMessage = IMKitMessageUtils.createEventMessage(replyRule);
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            eventMessage.setChatId(sessionId.getChatId());
            eventMessage.setPeerUid(sessionId.getSubChatId());
            eventMessage.setToAppId(sessionId.getPeerAppId());
            eventMessage.setExtension(message.getRawMsg().getExtension());
            eventMessage.setMsgStatus(9);
            eventMessage.setChannel(sessionId.getChannel());
            eventMessage.setCategory(sessionId.getCategory());
            IMUIManager.getInstance().insertLocalMessage(eventMessage, false, null);
        }
        // A send result code that has a close text in the mappings disables input with that text;
        // any other code (e.g. a network failure) leaves input following the current chat status.
        boolean closedByResult = resultCode != DEFAULT_STATUS && imCloseTypeMappings != null && imCloseTypeMappings.containsKey("" + resultCode);
        // Worked example: with mappings {"3": text} and imStatus 0, a result code of 3 disables
        // input and shows that text. A result code of 7, which has no entry, falls back to
        // imStatus 0 and re-enables input.
        showProgressDialogById(closedByResult ? resultCode : imStatus);
        // Only successful sends, with result code 0, are tracked, and only while the fragment is
        // attached. The reply types are text 2, audio 3, image 4 and custom emotion 6, which also
        // records the sticker name; any other message keeps type 0.
        if (resultCode == 0 && message != null && getActivity() != null) {
            Map<String, Object> params = new HashMap<>();
            int type = 0;
            IMMessage rawMsg = message.getRawMsg();
            if (rawMsg instanceof TextMessage) {
                type = 2;
            } else if (rawMsg instanceof ImageMessage) {
                type = 4;
            } else if (rawMsg instanceof AudioMessage) {
                type = 3;
            } else if (rawMsg instanceof CustomEmotionMessage) {
                type = 6;
                params.put("sticker_name", ((CustomEmotionMessage) rawMsg).getName());
            }
            params.put("reply_type", type);
            params.put("session_type", 4);
            params.put("session_id", chatId);
            params.put("msg_id", rawMsg.getMsgId()); // 个人匿名客户回复关联
            ImTrackUtils.trackReply(getActivity(), params);
        }
        // Reports every send result to the monitor, failures included, so this line also runs when
        // tracking was skipped.
        ImMonitor.reportResult("im_send_message", resultCode, "1026", "im_message_anonymous", null);
        // Returns true for every result code.
        return true;
    }

    /**
     * Adds metadata to each outgoing raw message before it is sent: the comment id, a fixed role
     * 3, the store id, logo and name when a PoiInfo exists, the device id, nickname, app version
     * and platform. It returns false both for a null message and after adding the metadata.
     */
    @Override
    public boolean onPrepareMsg(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "82818082673829a1c18d2c819d58ca34", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "82818082673829a1c18d2c819d58ca34");
        }
        if (message == null) {
            return false;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("comment_id", commentId);
        info.put("im_role", 3);

        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            info.put("poi_id", poiInfo.wmPoiId);
            info.put("role_logo_url", poiInfo.logo);
            info.put("role_name", poiInfo.poiName);
        }
        info.put("deviceId", AppInfo.getDeviceId());
        info.put("conversation_type", 1);
        info.put("poi_nickname", IMSettingHelper.getNickName());
        info.put("version", AppInfo.versionName);
        info.put("source", "android");
        // appendExtension merges this map into the message's extension. onPostSendMessage later
        // copies that extension onto the reply-rule event.
        message.getRawMsg().appendExtension(info);
        return false;
    }

    /**
     * The order matters: the super view is created, then the role manager is prepared, the
     * listener registered, the bundle parsed, and only then the status fetched. The page-active
     * flags set here are cleared in onDestroyView.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, "b3ce6856644f4014a02c33e4c1d1e623", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, "b3ce6856644f4014a02c33e4c1d1e623");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        GroupRolesManager.getInstance().prepare();
        try {
            // If the group service is unavailable, the failure is only logged, and this fragment
            // then receives no onKick or onChanged callbacks.
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            LogUtils.logThrowable(e);
        }
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            // The fields are parsed only when the bundle contains "is_first_in", and empty values
            // become 0 or false. For example, "true", "88" and "5" give isFirstIn true, commentId
            // 88 and score 5, which selects the combined request. Non-numeric text makes the parse
            // calls throw.
            if (bundle != null && bundle.containsKey("is_first_in")) {
                String is_first_in = bundle.getString("is_first_in");
                String comment_id = bundle.getString("comment_id");
                String scoreStr = bundle.getString("score");
                commentId = TextUtils.isEmpty(comment_id) ? 0 : Long.parseLong(comment_id);
                isFirstIn = TextUtils.isEmpty(is_first_in) ? false : Boolean.parseBoolean(is_first_in);
                score = TextUtils.isEmpty(scoreStr) ? 0 : Integer.parseInt(scoreStr);
            }
        }

        // This must come after the parsing above, because the choice of request path reads
        // isFirstIn, commentId and score.
        dismissProgressDialog();
        // Fetches the role title and content that the title bar's right button shows.
        disableAutofill();
        // Uses the same key 1025 as the group member listener. onDestroyView unregisters it under
        // that key.
        GroupRolesManager.getInstance().getOppositeController().registerGroupOppositeChangeListener((short) 1025, oppositeChangeListener);
        BluetoothManager.getInstance().setChatPageActive(true);
        IMManager.getInstance().inChatPage = true;
        // Commits the "end" point of the meter that measures how long the comment chat takes to
        // open.
        MonitorManager2.getInstance().startMeter("im_open_comment_time", "end").commit();
        return rootView;
    }

    /**
     * Shows a dialog that explains the roles. It stays silent until disableAutofill has stored
     * non-empty content.
     */
    private void getProgressDialog() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c72ebcca3d0125f59a8c892987a9297", 4611686018427387904L)) {
            if (TextUtils.isEmpty(roleContent)) {
                return;
            }

            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            View view = View.inflate(getActivity(), PaladinResolver.resolve(R.layout.dialog_comment_role), null);
            TextView bt_know = view.findViewById(R.id.bt_know);
            WebView tvContent = view.findViewById(R.id.role_content);
            TextView tvRole = view.findViewById(R.id.role_text);
            tvRole.setText(roleTitle);
            // roleContent is rendered as HTML with a null base URL, so the WebView receives no
            // base URL for resolving relative links.
            tvContent.loadDataWithBaseURL(null, roleContent, "text/html", "utf-8",
                    null);
            // The custom view is set only after show(), so it replaces the dialog's own content
            // instead of being overwritten when the dialog is first shown.
            dialog.show();
            dialog.setContentView(view);
            bt_know.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3b7dd3ad981b74860ef18fbc51044850", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3b7dd3ad981b74860ef18fbc51044850");
                    } else if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c72ebcca3d0125f59a8c892987a9297");
    }

    /**
     * Despite the dismiss wording, this method fetches the chat status and applies it. Without a
     * session it returns and the input state is left unchanged.
     */
    private void dismissProgressDialog() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b8c692f60ca4758f87f20043d88a34f", 4611686018427387904L)) {
            final SessionId id = SessionCenter.getInstance().getSessionId();
            if (id == null) {
                return;
            }
            chatId = id.getChatId();
            final GetGroupStatusRequestBuilder builder = WMNetwork.create(GetGroupStatusRequestBuilder.class);
            // Worked example: with isFirstIn true, commentId 88 and score 5, status and detail are
            // requested together. If any of the three is false or 0, for instance score 0, only
            // the status is requested.
            if (!isFirstIn || commentId == 0 || score == 0) {
                if (PatchProxy.isSupport(new Object[]{builder, new Long(chatId)}, this, changeQuickRedirect, false, "97fd7f5564b1ee197e24993957868991", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{builder, new Long(chatId)}, this, changeQuickRedirect, false, "97fd7f5564b1ee197e24993957868991");
                } else {
                    // The request is tagged with this fragment, so RequestTagUtils.cancel in
                    // onDestroyView can drop it.
                    WMNetwork.request(builder.getCommentStatus(buildRequestParams(chatId)), new ResponseCallback<BaseResponse<CommentStatusData>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(@NonNull BaseResponse<CommentStatusData> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ddb2d7bef66a4de889a941c92d5fdfcd", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ddb2d7bef66a4de889a941c92d5fdfcd");
                                return;
                            }
                            // A null response or a response without data is ignored, and the
                            // current input state stays as it is.
                            if (response == null) {
                                return;
                            }

                            if (response.data == null) {
                                return;
                            }

                            IMChatCommentFragment.this.applyCommentStatus(response.data);
                        }

                        @Override
                        public void onError(@NonNull ResponseError<BaseResponse<CommentStatusData>> error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "512f72ad3bbff930032ee0344c388f31", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "512f72ad3bbff930032ee0344c388f31");
                                return;
                            }
                            // Failures use the base callback's default handling, and the status
                            // fields keep their previous values.
                            super.onError(error);
                        }

                    }, RequestTagUtils.getTag(this));
                }
            } else {
                //双请求合并
                if (PatchProxy.isSupport(new Object[]{builder, new Long(chatId)}, this, changeQuickRedirect, false, "d4bdc420076d27cb03de7541ac3b583b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{builder, new Long(chatId)}, this, changeQuickRedirect, false, "d4bdc420076d27cb03de7541ac3b583b");
                } else {
                    // zip emits one pair only after both requests have emitted. If either fails,
                    // onError only logs the error, so neither the status nor the comment card is
                    // applied. The work is subscribed on the io scheduler and observed on the main
                    // thread, so the UI updates below run on the main thread.
                    commentSubscription = Observable.zip(builder.getCommentStatus(buildRequestParams(chatId)), builder.getCommentDetail(commentId), new Func2<BaseResponse<CommentStatusData>, BaseResponse<IMCommentItem.Comment>, Pair<CommentStatusData, IMCommentItem.Comment>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Pair<CommentStatusData, IMCommentItem.Comment> call(BaseResponse<CommentStatusData> response, BaseResponse<IMCommentItem.Comment> response2) {
                            if (PatchProxy.isSupport(new Object[]{response, response2}, this, changeQuickRedirect, false, "a810cfd5fe6a70843521fc2e26d4ce32", 4611686018427387904L)) {
                                return (Pair<CommentStatusData, IMCommentItem.Comment>) PatchProxy.accessDispatch(new Object[]{response, response2}, this, changeQuickRedirect, false, "a810cfd5fe6a70843521fc2e26d4ce32");
                            }
                            // Both response objects are dereferenced here. Their data fields may
                            // still be null, and onNext checks each one separately.
                            return new Pair<>(response.data, response2.data);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Pair<CommentStatusData, IMCommentItem.Comment>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "76a453e8aaa006fbb1916c633471bb5e", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "76a453e8aaa006fbb1916c633471bb5e");
                                        return;
                                    }
                                    LogUtils.logError(TAG, e);
                                }

                                @Override
                                public void onNext(Pair<CommentStatusData, IMCommentItem.Comment> dataCommentPair) {
                                    if (PatchProxy.isSupport(new Object[]{dataCommentPair}, this, changeQuickRedirect, false, "1e2f14dc36f10826e88a61739cd4f9a7", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{dataCommentPair}, this, changeQuickRedirect, false, "1e2f14dc36f10826e88a61739cd4f9a7");
                                        return;
                                    }
                                    // The status is applied before the card is sent, so
                                    // sendCommentCard checks the freshly received imStatus. A
                                    // closed chat therefore gets no comment card.
                                    CommentStatusData data = dataCommentPair.first;
                                    IMCommentItem.Comment comment = dataCommentPair.second;
                                    if (data != null) {
                                        applyCommentStatus(data);
                                    }
                                    if (comment != null) {
                                        sendCommentCard(comment);
                                    }
                                }
                            });
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b8c692f60ca4758f87f20043d88a34f");
    }

    /**
     * Copies the server status into the fields, updates the input box, registers the group roles
     * and shows or hides the privacy banner. Callers must pass non-null data.
     */
    private void applyCommentStatus(CommentStatusData data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b53e75778546cc0f4d57cd88a2497916", 4611686018427387904L)) {
            commentId = data.commentId;
            // 通过拉取接口更新聊天状态
            imStatus = data.imStatus;
            replyRule = data.replyRule;
            firstMessage = data.firstMessage;
            // Only the first mapping that is received is kept. For example, if the first reply
            // carries {"2": text}, later replies cannot replace it, but a reply with a null map
            // leaves the field null so the next reply can fill it.
            if (imCloseTypeMappings == null) {
                imCloseTypeMappings = data.imCloseTypeMappings;
            }
            // The mappings must be set before this call, because showProgressDialogById returns
            // early while they are null.
            this.showProgressDialogById(imStatus);
            /*--------------------- 角色相关 ---------------------*/
            groupRoles = new GroupRoles();
            groupRoles.userDXIds = data.userDXIds;
            groupRoles.poiDXIds = data.poiDXIds;
            // Stores the user and store ids under the server's group id, then refreshes the list
            // so that messages already on screen are redrawn with the roles.
            GroupRolesManager.getInstance().putGroupRoles(data.groupId, GroupRoles.createGroupRoles(groupRoles));
            refreshMsgListView();
            /*--------------------- 隐私相关 ---------------------*/
            if (!isDialogMode()) {
                if (!TextUtils.isEmpty(data.privacy)) {
                    privacyLayout.setVisibility(View.VISIBLE);
                    privacyTipView.setText(data.privacy);
                } else {
                    privacyLayout.setVisibility(View.GONE);
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b53e75778546cc0f4d57cd88a2497916");
    }

    /**
     * Worked example: with chatId 123 and score 0 the map is {groupId: 123}; with score 5 it
     * becomes {groupId: 123, score: 5}. The score key is left out when the score is 0.
     */
    private Map<String, Object> buildRequestParams(long chatId) {
        if (PatchProxy.isSupport(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "345add3735228abd4b80568dab67c9c6", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "345add3735228abd4b80568dab67c9c6");
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("groupId", chatId);
        if (score != 0) {
            result.put("score", score);
        }
        return result;
    }

    /**
     * Sends the opening messages of a first entry. It is reached only from the combined-request
     * path, after applyCommentStatus has run.
     */
    private void sendCommentCard(IMCommentItem.Comment comment) {
        if (!PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, "5659569259fe1e4928ab547a718e6c5e", 4611686018427387904L)) {
            // 关闭状态直接return
            if (imStatus != DEFAULT_STATUS) {
                return;
            }
            List<IMMessage> messages = new ArrayList<>();
            // The comment is wrapped in an item of type 401, serialized to JSON bytes with the
            // shared Gson and sent as a general message of the same type 401.
            IMCommentItem commentItem = new IMCommentItem(401, comment);
            GeneralMessage message = IMKitMessageUtils.createGeneralMessage(GsonProvider2.getGson().toJson(commentItem).getBytes(), 401);
            messages.add(message);
            IMUIManager.getInstance().sendSimpleMessage(message, false);

            // The first text message is sent 600 ms later on the UI thread, so it follows the
            // card. Its uuid is stored so that onPostSendMessage can recognize it and insert the
            // reply-rule event.
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fdcaeb6c614a7fb24347ba221725807", 4611686018427387904L)) {
                        IMMessage textMessage = IMKitMessageUtils.createTextMessage(firstMessage);
                        IMUIManager.getInstance().sendSimpleMessage(textMessage, false);
                        sentMessageUuid = textMessage.getMsgUuid();
                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fdcaeb6c614a7fb24347ba221725807");
                    }
                }
            }, 600L);
            // isFirstIn is cleared at once rather than after the delay, so any refetch triggered
            // by onKick or onChanged takes the single-request path and does not send the card
            // again.
            isFirstIn = false;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false, "5659569259fe1e4928ab547a718e6c5e");
    }

    /**
     * Worked example: status 0 enables input with an empty hint, and status 2 disables it with the
     * text stored under key "2". A status with no entry passes whatever get returns, which is null
     * for a missing key.
     */
    private void showProgressDialogById(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "299fda0eb8e5d75e97c4dcfbe442cae2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "299fda0eb8e5d75e97c4dcfbe442cae2");
            return;
        }
        if (imCloseTypeMappings == null) {
            return;
        }
        if (status != DEFAULT_STATUS) {
            setInputEnabled(false, imCloseTypeMappings.get("" + status));
        } else {
            setInputEnabled(true, "");
        }
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3068ff31e87b153a920ac726d97ef0cc", 4611686018427387904L)) {
            return (ISendPanelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "3068ff31e87b153a920ac726d97ef0cc");
        }
        return new DefaultSendPanelAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int getInputBarLayout(final Context context) {
                if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c3fdb8b1f87e929a4f5e77f3f5fdbda3", 4611686018427387904L)) {
                    return PaladinResolver.resolve(R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion);
                } else {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect,
                            false, "c3fdb8b1f87e929a4f5e77f3f5fdbda3");
                }

            }

            @Override
            public final View createView(final Context context, final ViewGroup parentView) {
                if (!PatchProxy.isSupport(new Object[]{context, parentView}, this, changeQuickRedirect, false, "b952ac481b474d198d2cb300e06f6df4", 4611686018427387904L)) {
                    final View rootView = super.createView(context, parentView);
                    final VoicePlugin voicePlugin = rootView.findViewById(R.id.voice_plugin);
                    // The voice plugin is optional in the layout, so it is reversed only when it
                    // is present.
                    if (voicePlugin != null) {
                        voicePlugin.setReverse(true);
                    }
                    final ExtraPlugin extraPlugin = rootView.findViewById(R.id.extra_plugin);
                    // The extra plugin is used without a null check, so the input bar layout must
                    // contain R.id.extra_plugin. Its options come from an array resource.
                    extraPlugin.setOptionConfigResource(R.array.wm_c_xm_sdk_extra_plugins);
                    return rootView;
                } else {
                    return (View) PatchProxy.accessDispatch(new Object[]{context, parentView}, this, changeQuickRedirect, false, "b952ac481b474d198d2cb300e06f6df4");
                }

            }
        };
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e714ac99b7d491ce78f0bbebeccb6248", 4611686018427387904L)) {
            return new MsgViewAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public IExtraAdapter getExtraAdapter(int type) {
                    if (!PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "fac7e8afd0cf795666822802dd2a1a8f", 4611686018427387904L)) {
                        if (type == 16) {
                            return new IIMessageAdapter();
                        } else {
                            return super.getExtraAdapter(type);
                        }

                    } else {
                        return (IExtraAdapter) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "fac7e8afd0cf795666822802dd2a1a8f");
                    }

                }

                @Override
                public ICommonAdapter getCommonAdapter() {
                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "149b0fb288762ec7f6498488f58db95f", 4611686018427387904L)) {
                        return new CommonAdapter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public int getBackgroundResource(UIMessage message) {
                                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "e893e58f3b0c1603020a6245422b981c", 4611686018427387904L)) {
                                    return (Integer) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "e893e58f3b0c1603020a6245422b981c");
                                }
                                if (message != null && message.getRawMsg() != null) {
                                    if (message.getRawMsg().getMsgType() == 17) {
                                        if (message.getStyle() == 1) {
                                            return PaladinResolver.resolve(R.drawable.im_xm_sdk_chat_msg_bg_left_normal_default);
                                        } else if (message.getStyle() == 2) {
                                            return PaladinResolver.resolve(R.drawable.im_xm_sdk_chat_msg_bg_right_normal_white);
                                        }
                                    } else if (message.getRawMsg().getMsgType() == 1 || message.getRawMsg().getMsgType() == 2) {
                                        if (message.getStyle() == 1) {
                                            return PaladinResolver.resolve(R.drawable.im_xm_sdk_chat_msg_bg_left_normal_default);
                                        } else if (message.getStyle() == 2) {
                                            return PaladinResolver.resolve(R.drawable.im_xm_sdk_chat_msg_bg_right_normal_default);
                                        }
                                    }
                                }
                                return super.getBackgroundResource(message);
                            }

                            @Override
                            public int getNickNameVisibility(UIMessage message) {
                                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "5f5712b3753fbf7d63aa90f1cd4307f7", 4611686018427387904L)) {
                                    return (Integer) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "5f5712b3753fbf7d63aa90f1cd4307f7");
                                }
                                if (message != null && (message.getStyle() == 1 || message.getStyle() == 2)) {
                                    return View.VISIBLE;
                                }
                                return super.getNickNameVisibility(message);
                            }

                            @Override
                            public int getAvatarCornerRadius(UIMessage message) {
                                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "fe930281f3dc2c562c54d1c671156995", 4611686018427387904L)) {
                                    return (Integer) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "fe930281f3dc2c562c54d1c671156995");
                                }
                                // Every avatar uses a fixed corner radius of 2 dp, converted to
                                // pixels.
                                return DensityUtils2.dp2px(2.0F);
                            }

                            @Override
                            public int getInnerSideLayout(final Context context, final UIMessage uiMessage) {
                                if (PatchProxy.isSupport(new Object[]{context, uiMessage}, this, changeQuickRedirect, false, "4b8a6b8e5a70f41e0e859ddf24d490cb", 4611686018427387904L)) {
                                    return (Integer) PatchProxy.accessDispatch(new Object[]{context, uiMessage}, this, changeQuickRedirect, false, "4b8a6b8e5a70f41e0e859ddf24d490cb");
                                }
                                return PaladinResolver.resolve(R.layout.im_msg_side_inner_layout);
                            }

                            @Override
                            public int getDefaultAvatarDrawableResource(UIMessage message) {
                                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "2f679935613f93931cdd5f575dd5d9f5", 4611686018427387904L)) {
                                    return (Integer) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "2f679935613f93931cdd5f575dd5d9f5");
                                }
                                return PaladinResolver.resolve(R.drawable.im_icon_bd_default_img);
                            }

                            @Override
                            public int getStatusGravity(UIMessage message) {
                                // Returns a fixed gravity of 2 for every message and skips the
                                // redirect check that the other methods make.
                                return 2;
                            }
                        };
                    } else {
                        return (ICommonAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "149b0fb288762ec7f6498488f58db95f");
                    }

                }
            };
        } else {
            return (IMsgViewAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e714ac99b7d491ce78f0bbebeccb6248");
        }

    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9195992a8297d6c666bff26e4672497e", 4611686018427387904L)) {
            return (TitleBarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9195992a8297d6c666bff26e4672497e");
        }
        titleBarAdapter = new DefaultTitleBarAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View createView(final Context context, final ViewGroup parentView) {
                if (PatchProxy.isSupport(new Object[]{context, parentView}, this, changeQuickRedirect, false,
                        "82e0b26bfcb154dbbd3aadc220085f18", 4611686018427387904L)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{context, parentView}, this,
                            changeQuickRedirect, false, "82e0b26bfcb154dbbd3aadc220085f18");
                }
                if (IMChatCommentFragment.this.isDialogMode()) {
                    View view = IMChatCommentFragment.this.createTitleView(context, parentView);
                    IMChatCommentFragment.this.setDialogTitle(TextFormatUtils.getString(R.string.name_anonymous_notification_title));
                    return view;
                }
                // The layout is inflated straight into parentView, and the returned view is then
                // searched for the two buttons below.
                final View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.im_comment_chat_title), parentView, true);
                View viewById = view.findViewById(R.id.img_back);
                viewById.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1a9c50a607ebd5f3fb38fd86debcebd6", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1a9c50a607ebd5f3fb38fd86debcebd6");
                        } else {
                            // The host activity is finished only while the fragment is still
                            // attached.
                            Activity activity = IMChatCommentFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                });
                rightButton = view.findViewById(R.id.tv_right_button);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e0aefbfecd5fc1e90f0243871cded095", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e0aefbfecd5fc1e90f0243871cded095");
                        } else {
                            // Opens the role explanation dialog, which does nothing until the role
                            // content has loaded.
                            IMChatCommentFragment.this.getProgressDialog();
                        }
                    }
                });
                return view;
            }
        };
        return titleBarAdapter;
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "840eb8b4807f97dab60f5ab2031b8d6a", 4611686018427387904L)) {
            return new IBannerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container) {
                    if (PatchProxy.isSupport(new Object[]{layoutInflater, container}, this, changeQuickRedirect, false, "9fbb86f30181c67b523714aea75cd4a5", 4611686018427387904L)) {
                        return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, container}, this, changeQuickRedirect, false, "9fbb86f30181c67b523714aea75cd4a5");
                    }
                    // Returning null in dialog mode means there is no banner, and the privacy
                    // fields stay null.
                    if (IMChatCommentFragment.this.isDialogMode()) {
                        return null;
                    }
                    View inflate = View.inflate(IMChatCommentFragment.this.getActivity(), PaladinResolver.resolve(R.layout.im_chat_privacy_top_tips), null);
                    IMChatCommentFragment.this.privacyTipView = inflate.findViewById(R.id.im_comment_tip);
                    IMChatCommentFragment.this.privacyLayout = inflate.findViewById(R.id.ll_privary_tip);
                    return inflate;
                }

                @Override
                public final boolean isOverlay() {
                    // isOverlay returns false for the banner.
                    return false;
                }

                @Override
                public final void onDestroy() {
                    // The banner has nothing to release here; onDestroy only forwards to a
                    // redirect when one exists.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a30ed96a10d267fe2a4c1d8d5926aa4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a30ed96a10d267fe2a4c1d8d5926aa4");
                    }
                }
            };
        } else {
            return (IBannerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "840eb8b4807f97dab60f5ab2031b8d6a");
        }

    }

    /**
     * Undoes what onCreateView set up, so that no callbacks or replies reach this fragment after
     * its view has gone.
     */
    @Override
    public void onDestroyView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34a9e07b7c9aa75b8ff65f862437674b", 4611686018427387904L)) {
            super.onDestroyView();
            try {
                IMKit.getInstance().getService(GroupService.class).unregisterGMChangeListener((short) 1025, this);
            } catch (ServiceNotAvailableException e) {
                LogUtils.logThrowable(e);
            }
            // Cancels the tagged requests, which include the single status request and the role
            // request. The zip path is not tagged and is stopped separately below.
            RequestTagUtils.cancel(RequestTagUtils.getTag(this));
            if (commentSubscription != null) {
                commentSubscription.unsubscribe();
            }
            if (oppositeChangeListener != null) {
                GroupRolesManager.getInstance().getOppositeController().unregisterGroupOppositeChangeListener((short) 1025, oppositeChangeListener);
            }
            // Resets the global page flags that onCreateView set to true.
            BluetoothManager.getInstance().setChatPageActive(false);
            IMManager.getInstance().inChatPage = false;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34a9e07b7c9aa75b8ff65f862437674b");
    }

    /**
     * Despite its name, this method fetches the role explanation as a raw string and parses JSON
     * with "title" and "content" keys.
     */
    private void disableAutofill() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "979f674dc54af9e5c63ffb3dbe0f971a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "979f674dc54af9e5c63ffb3dbe0f971a");
            return;
        }
        WMNetwork.request(WMNetwork.create(GetGroupStatusRequestBuilder.class).getCommentRoles(), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull final BaseResponse response) {
                StringResponse stringResponse = (StringResponse) response;
                if (!PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "112ec14e460c23b5b0502ff4255e257d", 4611686018427387904L)) {
                    if (stringResponse != null && ((StringResponse) response).data != null) {
                        try {
                            // The title is read first. If "title" is missing, the JSONException is
                            // printed and neither field changes. If only "content" is missing,
                            // roleTitle is stored but roleContent stays empty, so the dialog still
                            // does not open.
                            final JSONObject jsonObject = new JSONObject(stringResponse.data);
                            roleTitle = jsonObject.getString("title");
                            roleContent = jsonObject.getString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "112ec14e460c23b5b0502ff4255e257d");
                    return;
                }
            }

            @Override
            public final void onError(@NonNull final ResponseError e) {
                if (!PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "e48139c03231a57ca6f7e42d8a25b490", 4611686018427387904L)) {
                    // Failures use the base callback's default handling, and roleTitle and
                    // roleContent keep their current values.
                    super.onError(e);
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "e48139c03231a57ca6f7e42d8a25b490");
            }
        }, RequestTagUtils.getTag(this));
    }
}
