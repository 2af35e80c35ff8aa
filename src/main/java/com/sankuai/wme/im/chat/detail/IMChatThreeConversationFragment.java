/*
 * Runs a group chat screen tied to an order, shared by the store, the customer and possibly a
 * rider, on top of the IM kit's session UI. When the view opens, it starts server reads keyed by
 * the current session's chat id. Conversation info builds the title, and group status decides
 * whether input is open. Only after status succeeds are group roles fetched; they supply the order
 * id, the rider ids for the @ buttons and, at most once per fragment while the group is open, an
 * order card in the list. The anonymous adapters read the shared groupStatus and groupRoles fields
 * to gate long-press menus, the notify-rider action and message styling. Member changes or kicks
 * for this chat re-run the roles and title reads until onDestroyView unregisters the listener.
 */
package com.sankuai.wme.im.chat.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.Router;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.bluetooth.BluetoothManager;
import com.sankuai.wme.im.manager.bean.GroupRoles;
import com.sankuai.wme.im.manager.bean.GroupStatus;
import com.sankuai.wme.im.chat.model.IMApi;
import com.sankuai.wme.im.manager.view.GetGroupRoleListResquestBuilder;
import com.sankuai.wme.im.manager.view.GetGroupStatusRequestBuilder;
import com.sankuai.wme.im.manager.GroupRolesManager;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.im.utils.ImTrackUtils;
import com.sankuai.wme.im.utils.AtUtils;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.im.view.generalMsg.LocationMessageAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.RequestTagUtils;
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
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.entity.AtInfo;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IInputEditorPlugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class IMChatThreeConversationFragment extends IMBaseChatFragment implements OnGroupMemberChangeListener {
    private static final String TAG = "IMChatThreeConversationFragment";
    /**
     * Passed to PatchProxy.isSupport at the start of most methods here. When that returns true,
     * the work is handed to PatchProxy.accessDispatch and the method's own body is skipped, so
     * behaviour described in the other comments applies only on the non-dispatched path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every getTitleBarAdapter call, so it always holds the most recently built title
     * adapter.
     */
    protected DefaultTitleBarAdapter titleBarAdapter;
    /**
     * Set only when the non-dialog title layout is inflated, so it stays null in dialog mode and
     * until the title bar is created; the conversation-info callback checks it before writing.
     */
    private TextView groupTitleView;
    /**
     * Receives the two-party or three-party template text chosen from the conversation info; like
     * the title view, it is null in dialog mode.
     */
    private TextView groupNumView;
    /**
     * Bound to the right title button, which opens the customer's order list; set together with
     * the other title views and never in dialog mode.
     */
    private TextView rightButtonView;
    /**
     * Latest roles from the group role request, null until the first success; the notify-rider
     * menu treats null the same as a group without riders.
     */
    private GroupRoles groupRoles;
    /**
     * Latest group status. Status 1 counts as open: input is enabled, long-press menus are shown
     * and the order card may be loaded. Any other value closes input.
     */
    private GroupStatus groupStatus;
    /**
     * Copied from the status response's userId and read only by the right title button; null until
     * status arrives.
     */
    private String customerId;
    /**
     * Copied from the roles response's orderViewId. It is 0 until roles arrive, so a message
     * prepared before then carries order_id "0".
     */
    private long orderId;
    /**
     * Set to true when the order card load starts and never reset in this class. This keeps later
     * roles responses from onChanged or onKick from inserting a second card.
     */
    private boolean inputEnabledFlag;
    /**
     * Text taken from the session's extra bundle and placed into the input editor in
     * onActivityCreated; null when the extra is absent.
     */
    private String defaultInputContent;
    /**
     * Reminder taken from the extra bundle. It is cleared only after the order API reports a
     * successful update in onSendMsg, so at most one successful send confirms it.
     */
    private String reminderId;
    /**
     * Chat id recorded by disableAutofill from the current session and reported as session_id
     * after sends; stays 0 if no session existed when that method ran.
     */
    private long chatId;
    /**
     * The panel adapter returned by the latest getSendPanelAdapter call; updatePanelForRoles does
     * nothing while it is null.
     */
    private WM3PartyConversationPanelAdapter panelAdapter;

    static {
        PaladinResolver.a("bfd37cb95c5c196f268321198b26a476");
    }

    public IMChatThreeConversationFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5b9ce03d9941a464aebd5d20b06e0d0e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5b9ce03d9941a464aebd5d20b06e0d0e");
            return;
        }
        // Starts false so that the first roles response for an open group is allowed to load the
        // order card.
        this.inputEnabledFlag = false;
    }

    /**
     * Builds the base view, then starts reconnection, listener registration and the title and
     * status requests. All of these run asynchronously, so the view is returned before any group
     * data is known.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "26d0a16c27151b80bb54c57184603182", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "26d0a16c27151b80bb54c57184603182");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ConnectionClient connectionClient = GroupRolesManager.getInstance().getIMClient().getConnectionClient();
        // Reconnects only when a connection client exists but is not authenticated; a null client
        // is left as it is.
        if (connectionClient != null && !connectionClient.isAuthed()) {
            GroupRolesManager.getInstance().reconnect();
        }
        try {
            // Registers for group member changes under the same short key 1025 that onDestroyView
            // unregisters with. A missing GroupService is only logged, and the page then receives
            // no onChanged or onKick calls.
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            LogUtils.log(e);
        }
        // Requests conversation info for the current chat and fills the title from it.
        disableAutofill();
        // Requests group status; its success handler then requests the group roles, so roles are
        // never fetched before status here.
        dismissProgressDialog();
        LogUtils.debug("refresh", "end:" + System.currentTimeMillis());
        SessionParams params = getSessionParams();
        // Both extras are optional. Each key is read only when present, so a missing bundle or key
        // leaves the matching field null.
        if (params != null) {
            Bundle bundle = params.getExtraParamBundle();
            if (bundle != null) {
                if (bundle.containsKey("default_input_content")) {
                    this.defaultInputContent = bundle.getString("default_input_content");
                }
                if (bundle.containsKey("reminderId")) {
                    this.reminderId = bundle.getString("reminderId");
                }
            }
        }
        // Marks the chat page active in two singletons; onDestroyView sets both flags back to
        // false.
        BluetoothManager.getInstance().setChatPageActive(true);
        IMManager.getInstance().inChatPage = true;
        // Page monitoring is registered by IMBaseChatFragment.onAttach.
        MonitorManager2.getInstance().startMeter("im_open_group_time", "end").commit();
        MonitorManager2.getInstance().startMeter("im_open_wm_time_imutils", "end").commit();
        return view;
    }

    /**
     * Runs after the send panel exists, which is why the default text is filled here and not in
     * onCreateView.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f416e4cbdc749278550f416b67aa3da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f416e4cbdc749278550f416b67aa3da4");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Every link from activity to edit text is checked, so a missing activity, panel, plugin
        // or edit text quietly skips the prefill; an empty defaultInputContent also skips it.
        if (!StringUtils2.isEmpty(this.defaultInputContent) && getActivity() != null && getSendPanel() != null && getSendPanel().getInputEditorPlugin() != null && getSendPanel().getInputEditorPlugin().getEditText() != null) {
            getSendPanel().getInputEditorPlugin().getEditText().setText(this.defaultInputContent);
            // The keyboard opens only when text was actually placed into the editor.
            KeyboardUtils.showSoftInput((Context) getActivity());
        }
    }

    /**
     * Fetches the server's conversation info for the current chat and builds the title from it. It
     * also records chatId. With no session, no request is made and chatId keeps its previous
     * value.
     */
    private void disableAutofill() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0712a19137e643664e641c61992d2481", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0712a19137e643664e641c61992d2481");
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            List<IMApi.IMInfo> infoList = new ArrayList<>();
            chatId = sessionId.getChatId();
            // Requests info for exactly one chat, with 0 passed as the second IMInfo argument.
            infoList.add(new IMApi.IMInfo(chatId, 0));
            WMNetwork.a(IMApi.fetchConversationInfo(infoList), new ResponseCallback<BaseResponse<List<IMApi.ImConversationResult>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onSuccess(@NonNull BaseResponse<List<IMApi.ImConversationResult>> baseResponse) {
                    Object[] objArr = {baseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "2246126b22d33980462a4203dbb13753", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "2246126b22d33980462a4203dbb13753");
                    } else if (baseResponse.data != null && baseResponse.data.size() == 1) {
                        IMApi.ImConversationResult result = baseResponse.data.get(0);
                        if (result != null) {
                            StringBuilder sb = new StringBuilder();
                            // The customer part is the user name or, if empty, the default
                            // customer label, followed by the customer template filled with
                            // tailNumber when that is present.
                            sb.append(!TextUtils.isEmpty(result.userName) ? result.userName : TextFormatUtils.getString(R.string.string_im_group_customer));
                            if (!TextUtils.isEmpty(result.tailNumber)) {
                                sb.append(TextFormatUtils.getString(R.string.im_customer_template, result.tailNumber));
                            }
                            // customerTitle is saved before the rider part is appended, so it
                            // holds only the customer part of the title.
                            GroupRolesManager.customerTitle = sb.toString();
                            String template;
                            // isRider equal to 1 stores the rider name, or the default rider
                            // label, in GroupRolesManager and selects the three-party template.
                            // Any other value selects the two-party template and appends the
                            // no-rider text.
                            if (result.isRider == 1) {
                                String riderName;
                                if (!TextUtils.isEmpty(result.riderName)) {
                                    riderName = result.riderName;
                                } else {
                                    riderName = TextFormatUtils.getString(R.string.string_im_group_rider);
                                }
                                GroupRolesManager.riderName = riderName;
                                template = TextFormatUtils.getString(R.string.im_three_template);
                                sb.append(TextFormatUtils.getString(R.string.im_rider_template, !TextUtils.isEmpty(riderName) ? riderName : Integer.valueOf(R.string.string_im_group_rider)));
                            } else {
                                template = TextFormatUtils.getString(R.string.im_two_template);
                                sb.append(TextFormatUtils.getString(R.string.im_no_rider_template));
                            }
                            // In dialog mode the name line and template are joined into one dialog
                            // title. Otherwise they go to separate title views, each written only
                            // if it has been inflated.
                            if (IMChatThreeConversationFragment.this.isInDialogMode()) {
                                IMChatThreeConversationFragment.this.setDialogTitle((CharSequence) (sb.toString() + template));
                            } else {
                                if (IMChatThreeConversationFragment.this.groupTitleView != null) {
                                    IMChatThreeConversationFragment.this.groupTitleView.setText(sb.toString());
                                }
                                if (IMChatThreeConversationFragment.this.groupNumView != null) {
                                    IMChatThreeConversationFragment.this.groupNumView.setText(template);
                                }
                            }
                        }
                    }
                }

                public final void onError(@NonNull ResponseError<BaseResponse<List<IMApi.ImConversationResult>>> responseError) {
                    Object[] objArr = {responseError};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "9992304ff7a478bc233e82de5fcfe8c0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "9992304ff7a478bc233e82de5fcfe8c0");
                        return;
                    }
                    // A failure goes to the base callback and is logged; the title keeps whatever
                    // it already showed.
                    super.onError(responseError);
                    LogUtils.log(responseError.error);
                }
            }, RequestTagUtils.getTag(getActivity()));
        }
    }

    /**
     * Fetches the group status for the current chat. On success it stores the status and
     * customerId, applies the status to the input area, and only then requests the roles, so the
     * roles handler sees this fresh status. A failed or empty response ends the chain: no roles,
     * no order card and no @ buttons.
     */
    private void dismissProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fe9baa528a98234d244ea3dac2972151", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fe9baa528a98234d244ea3dac2972151");
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId == null) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The group id sent to the server is the session's chat id as a decimal string.
        paramsMap.put("groupId", String.valueOf(sessionId.getChatId()));
        WMNetwork.a(WMNetwork.a(GetGroupStatusRequestBuilder.class).getGroupStatus(paramsMap), new ResponseCallback<BaseResponse<GroupStatus>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onSuccess(@NonNull BaseResponse<GroupStatus> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "789531cc640be155fc4af3e4049369e5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "789531cc640be155fc4af3e4049369e5");
                } else if (!(baseResponse == null || baseResponse.data == null)) {
                    IMChatThreeConversationFragment.this.groupStatus = baseResponse.data;
                    IMChatThreeConversationFragment.this.customerId = IMChatThreeConversationFragment.this.groupStatus.userId;
                    IMChatThreeConversationFragment.this.applyGroupStatus(IMChatThreeConversationFragment.this.groupStatus);
                    IMChatThreeConversationFragment.this.getProgressDialog();
                }
            }
        }, null);
    }

    /**
     * Fetches the member roles of the current group. It caches them, refreshes the message list
     * and send panel, and may start the order card load. It does nothing without a session.
     */
    private void getProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ad5a41e676ca1a9a53c384fa98085072", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ad5a41e676ca1a9a53c384fa98085072");
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The session is read once and reused inside the callback, so the roles are cached under
        // the chat id the request was made for.
        SessionId session = SessionCenter.getInstance().getSessionId();
        if (session == null) {
            return;
        }
        paramsMap.put("groupId", String.valueOf(session.getChatId()));
        WMNetwork.a(WMNetwork.a(GetGroupRoleListResquestBuilder.class).request(paramsMap), new ResponseCallback<BaseResponse<GroupRoles>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onSuccess(BaseResponse<GroupRoles> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "d824bc6a6fe86558057fe86eb2adfa36", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "d824bc6a6fe86558057fe86eb2adfa36");
                } else if (!(baseResponse == null || baseResponse.data == null)) {
                    IMChatThreeConversationFragment.this.groupRoles = baseResponse.data;
                    // orderId becomes the order_id extension that onPrepareMsg adds to outgoing
                    // messages.
                    IMChatThreeConversationFragment.this.orderId = IMChatThreeConversationFragment.this.groupRoles.orderViewId;
                    // Stores the object built by GroupRoles.createGroupRoles under this chat id in
                    // the shared GroupRolesManager.
                    GroupRolesManager.getInstance().putGroupRoles(session.getChatId(), GroupRoles.createGroupRoles(IMChatThreeConversationFragment.this.groupRoles));
                    // Redraws the list after the roles are cached, before the panel is updated.
                    IMChatThreeConversationFragment.this.refreshMsgListView();
                    IMChatThreeConversationFragment.this.updatePanelForRoles(IMChatThreeConversationFragment.this.groupRoles);
                    // The order card is inserted only once, and only while the group is open
                    if (!(IMChatThreeConversationFragment.this.inputEnabledFlag || IMChatThreeConversationFragment.this.groupStatus == null || IMChatThreeConversationFragment.this.groupStatus.status != 1)) {
                        IMChatThreeConversationFragment.this.inputEnabledFlag = true;
                        IMChatThreeConversationFragment.this.loadOrder(IMChatThreeConversationFragment.this.groupRoles.orderViewId);
                    }
                }
            }
        }, null);
    }

    /**
     * Status 1 opens input with no hint. Any other value closes input with the closed hint and
     * shows the server's reason as an event message in the list. A null status changes nothing.
     */
    private void applyGroupStatus(GroupStatus groupStatus) {
        Object[] objArr = new Object[]{groupStatus};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c72b1a03529418713eaffc6fece490fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c72b1a03529418713eaffc6fece490fb");
        } else if (groupStatus != null) {
            if (groupStatus.status == 1) {
                setInputEnabled(true, "");
            } else {
                setInputEnabled(false, getString(R.string.im_chat_input_close_hint));
                String str = groupStatus.reason;
                Object[] eventArgs = new Object[]{str};
                ChangeQuickRedirect eventRedirect = changeQuickRedirect;
                // A second PatchProxy check guards the event-message part. When it dispatches, the
                // method returns after input has already been closed.
                if (PatchProxy.isSupport(eventArgs, this, eventRedirect, false, "ec5af16fffd6063f3227c9b5f4284041", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(eventArgs, this, eventRedirect, false, "ec5af16fffd6063f3227c9b5f4284041");
                    return;
                }
                SessionId sessionId = SessionCenter.getInstance().getSessionId();
                if (sessionId != null) {
                    // The event message is built from the reason text and given the session's chat
                    // id, peer ids, channel and category so that the UI places it in this chat.
                    // Status 9 and the server time are set before it is inserted.
                    IMMessage eventMessage = IMKitMessageUtils.createEventMessage(str);
                    eventMessage.setChatId(sessionId.getChatId());
                    eventMessage.setPeerUid(sessionId.getSubChatId());
                    eventMessage.setToAppId(sessionId.getPeerAppId());
                    eventMessage.setMsgStatus(9);
                    eventMessage.setCts(TimeUtil2.getServerTimeMillis());
                    eventMessage.setChannel(sessionId.getChannel());
                    eventMessage.setCategory(sessionId.getCategory());
                    // Inserts the message into the displayed list through IMUIManager.
                    IMUIManager.getInstance().insertMessageOnUI(eventMessage);
                }
            }
        }
    }

    /**
     * Looks up the order by id on the ORDER thread pool, then, on the result step, shows it as a
     * banner in dialog mode or as a card message otherwise. A null order does nothing.
     */
    private void loadOrder(long j) {
        Object[] objArr = new Object[]{new Long(j)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "18c28204faab9c3b282c8577fde28aa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "18c28204faab9c3b282c8577fde28aa8");
        } else {
            new ThreadManager.ThreadTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final Object doInBackground(Object obj) {
                    Long l = (Long) obj;
                    Object[] objArr = {l};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    // The long id is passed as its decimal string; for example 123 becomes "123"
                    // for getOrderById.
                    return PatchProxy.isSupport(objArr, this, redirect, false, "8198c931a86f240d9994d0571f1863da", 4611686018427387904L) ? (Order) PatchProxy.accessDispatch(objArr, this, redirect, false, "8198c931a86f240d9994d0571f1863da") : OrderApi.getOrder().getOrderById(String.valueOf(l));
                }

                public final void onPostExecute(Object obj) {
                    Order order = (Order) obj;
                    Object[] objArr = new Object[]{order};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "8ddcd4b84173e31dfba9040c529c30fc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "8ddcd4b84173e31dfba9040c529c30fc");
                    } else if (order != null) {
                        // Dialog mode binds the order to the banner and skips the card message
                        // entirely.
                        if (IMChatThreeConversationFragment.this.isInDialogMode()) {
                            IMChatThreeConversationFragment.this.bindOrderBanner(order);
                            return;
                        }
                        try {
                            // The card payload is a JSON object with type 1 and the order's
                            // view_id, encoded as UTF-8 bytes. The message adapters read this same
                            // type field back to choose style and avatar visibility.
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("type", 1);
                            jSONObject.put("view_id", order.view_id);
                            SessionId sessionId = SessionCenter.getInstance().getSessionId();
                            // Without a session, no card is inserted even though the order was
                            // found.
                            if (sessionId != null) {
                                GeneralMessage createGeneralMessage = IMKitMessageUtils.createGeneralMessage(jSONObject.toString().getBytes("utf-8"));
                                createGeneralMessage.setChatId(sessionId.getChatId());
                                createGeneralMessage.setPeerUid(sessionId.getSubChatId());
                                createGeneralMessage.setToAppId(sessionId.getPeerAppId());
                                createGeneralMessage.setMsgStatus(9);
                                createGeneralMessage.setCts(TimeUtil2.getServerTimeMillis());
                                createGeneralMessage.setChannel(sessionId.getChannel());
                                createGeneralMessage.setCategory(sessionId.getCategory());
                                IMUIManager.getInstance().insertMessageOnUI(createGeneralMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }.withParam(Long.valueOf(j)).execute(ThreadManager.ThreadType.ORDER);
        }
    }

    private void updatePanelForRoles(GroupRoles groupRoles) {
        Object[] objArr = new Object[]{groupRoles};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "bfaa5c4060a02aea879abb3d4d2a6866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "bfaa5c4060a02aea879abb3d4d2a6866");
        } else if (this.panelAdapter != null) {
            if (hasRiders(groupRoles)) {
                IMChatStatistics.reportAtButtonShow(getActivity());
                this.panelAdapter.setIndicatorVisible(true);
                // Both click listeners capture this call's groupRoles, so each roles response with
                // riders rebinds them to the newest id lists.
                this.panelAdapter.setAtCustomerClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(View view) {
                        Object[] objArr = new Object[]{view};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "75e1fdf6554f48f7ee7c4be387432846", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, redirect, false, "75e1fdf6554f48f7ee7c4be387432846");
                            return;
                        }
                        IMChatStatistics.reportAtCustomerClick(IMChatThreeConversationFragment.this.getActivity());
                        // Inserts one @ mention carrying every customer id, labelled with the
                        // customer string, into the input editor.
                        IMChatThreeConversationFragment.this.addAtMention(view, groupRoles.userDXIds, IMChatThreeConversationFragment.this.getString(R.string.string_im_group_customer));
                    }
                });
                this.panelAdapter.setAtRiderClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(View view) {
                        Object[] objArr = new Object[]{view};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "5f59064c1a2aebfa436e4a674e85b87f", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, redirect, false, "5f59064c1a2aebfa436e4a674e85b87f");
                            return;
                        }
                        IMChatStatistics.reportAtRiderClick(IMChatThreeConversationFragment.this.getActivity());
                        // Inserts one @ mention carrying every rider id, labelled with the rider
                        // string.
                        IMChatThreeConversationFragment.this.addAtMention(view, groupRoles.riderDXIds, IMChatThreeConversationFragment.this.getString(R.string.string_im_group_rider));
                    }
                });
            } else {
                this.panelAdapter.setIndicatorVisible(false);
            }
        }
    }

    private boolean hasRiders(GroupRoles groupRoles) {
        Object[] objArr = new Object[]{groupRoles};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "49f369f8869a3f402e29e3b6e52bedbb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "49f369f8869a3f402e29e3b6e52bedbb")).booleanValue();
        }
        // True only when roles are non-null and the rider id list is non-null and non-empty; for
        // example, an empty list returns false and hides the indicator.
        return (groupRoles == null || groupRoles.riderDXIds == null || groupRoles.riderDXIds.size() == 0) ? false : true;
    }

    /**
     * Creates a new panel adapter on every call and keeps the latest one, which is the one
     * updatePanelForRoles later changes.
     */
    public ISendPanelAdapter getSendPanelAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "25788129a031af7303b9830e6bf07e24", 4611686018427387904L)) {
            return (ISendPanelAdapter) PatchProxy.accessDispatch(objArr, this, redirect, false, "25788129a031af7303b9830e6bf07e24");
        }
        this.panelAdapter = new WM3PartyConversationPanelAdapter();
        return this.panelAdapter;
    }

    /**
     * Builds the title bar. In dialog mode the base class's title view is used, and the title,
     * number and right-button fields stay null.
     */
    public TitleBarAdapter getTitleBarAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d8beae571d16a5f112cf2f57ac476bcb", 4611686018427387904L)) {
            return (TitleBarAdapter) PatchProxy.accessDispatch(objArr, this, redirect, false, "d8beae571d16a5f112cf2f57ac476bcb");
        }
        this.titleBarAdapter = new DefaultTitleBarAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final View createView(Context context, ViewGroup viewGroup) {
                Object[] objArr = new Object[]{context, viewGroup};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "adc6adb04d2deb82141ae01408f4d6a7", 4611686018427387904L)) {
                    return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "adc6adb04d2deb82141ae01408f4d6a7");
                } else if (IMChatThreeConversationFragment.this.isInDialogMode()) {
                    return IMChatThreeConversationFragment.this.createTitleView(context, viewGroup);
                } else {
                    // Inflating with attachToRoot true adds the layout to viewGroup and returns
                    // viewGroup itself, so the lookups below search the whole bar container.
                    View inflate = LayoutInflater.from(context).inflate(PaladinResolver.a(R.layout.im_threeparty_conversation_title), viewGroup, true);
                    inflate.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void onClick(View view) {
                            Object[] objArr = new Object[]{view};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, redirect, false, "3b8294de73419c9f55ac2f156b9eecba", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr, this, redirect, false, "3b8294de73419c9f55ac2f156b9eecba");
                                return;
                            }
                            // The back arrow finishes the host activity if the fragment is still
                            // attached.
                            Activity activity = IMChatThreeConversationFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                    IMChatThreeConversationFragment.this.groupTitleView = (TextView) inflate.findViewById(R.id.tv_group_title);
                    IMChatThreeConversationFragment.this.groupNumView = (TextView) inflate.findViewById(R.id.tv_group_num);
                    // rightButtonView is used without a null check, so the title layout must
                    // contain tv_right_button.
                    IMChatThreeConversationFragment.this.rightButtonView = (TextView) inflate.findViewById(R.id.tv_right_button);
                    IMChatThreeConversationFragment.this.rightButtonView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void onClick(View view) {
                            Object[] objArr = new Object[]{view};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, redirect, false, "40c1f1492a077820a8325af82078a625", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr, this, redirect, false, "40c1f1492a077820a8325af82078a625");
                                return;
                            }
                            // Opens the customer order list for customerId parsed to a long.
                            // customerId comes from the status response, so it is still null if
                            // the button is tapped before that arrives.
                            Router.getInstance().build("/customer/order/list").with("mIMCustomerID", NumberUtils.parseLong(IMChatThreeConversationFragment.this.customerId)).navigate(IMChatThreeConversationFragment.this.getActivity());
                        }
                    });
                    return inflate;
                }
            }
        };
        return this.titleBarAdapter;
    }

    /**
     * Supplies message rendering. Two extra message types get lifecycle-aware adapters, and the
     * common adapter adjusts menus, avatars and styles using the fragment's group state.
     */
    public IMsgViewAdapter getMsgViewAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5ef5c0d147b35d19222b38005f8ab1c8", 4611686018427387904L)) {
            return (IMsgViewAdapter) PatchProxy.accessDispatch(objArr, this, redirect, false, "5ef5c0d147b35d19222b38005f8ab1c8");
        }
        return new MsgViewAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final IExtraAdapter getExtraAdapter(int i) {
                Object[] objArr = new Object[]{new Integer(i)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "899628dee07240063c0f84e48fc6c900", 4611686018427387904L)) {
                    return (IExtraAdapter) PatchProxy.accessDispatch(objArr, this, redirect, false, "899628dee07240063c0f84e48fc6c900");
                } else if (i == 16) {
                    IIMessageAdapter iIMessageAdapter = new IIMessageAdapter();
                    IMChatThreeConversationFragment.this.getLifecycle().addObserver(iIMessageAdapter);
                    return iIMessageAdapter;
                } else if (i == 8) {
                    LocationMessageAdapter locationMessageAdapter = new LocationMessageAdapter();
                    IMChatThreeConversationFragment.this.getLifecycle().addObserver(locationMessageAdapter);
                    return locationMessageAdapter;
                } else {
                    return super.getExtraAdapter(i);
                }
            }

            public final ICommonAdapter getCommonAdapter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "8beaf7d918396608628aa60ba78ce22e", 4611686018427387904L)) {
                    return (ICommonAdapter) PatchProxy.accessDispatch(objArr, this, redirect, false, "8beaf7d918396608628aa60ba78ce22e");
                }
                return new MyCommonAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final int getInnerSideLayout(Context context, UIMessage uIMessage) {
                        Object[] objArr = new Object[]{context, uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "681d4d5f54bf0d7cb9ba1362bab7500d", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "681d4d5f54bf0d7cb9ba1362bab7500d")).intValue();
                        }
                        // Every message uses the same inner side layout.
                        return PaladinResolver.a(R.layout.im_msg_side_inner_layout);
                    }

                    // Runs the base handling first, then this screen's actions, and returns true
                    // on every path, including when no activity is attached.
                    public final boolean onMenuItemClick(DialogInterface dialogInterface, int i, IMMessage iMMessage) {
                        Object[] objArr = new Object[]{dialogInterface, new Integer(i), iMMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "a3c707c622d51dc643c347c5478f7cfb", 4611686018427387904L)) {
                            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "a3c707c622d51dc643c347c5478f7cfb")).booleanValue();
                        }
                        super.onMenuItemClick(dialogInterface, i, iMMessage);
                        Activity activity = IMChatThreeConversationFragment.this.getActivity();
                        if (activity == null) {
                            return true;
                        }
                        if (4 == i) {
                            // The notify-rider action may show a dialog, so it needs a live
                            // window. A finishing activity or a decor view without a window token
                            // ends here without doing anything.
                            if (activity.isFinishing() || activity.getWindow().getDecorView() == null || activity.getWindow().getDecorView().getWindowToken() == null) {
                                return true;
                            }
                            IMChatStatistics.reportNoticeRiderClick(IMChatThreeConversationFragment.this.getActivity());
                            // With no roles or no rider ids, a dialog explains that the rider is
                            // not in the group. Otherwise the message is sent again with an @
                            // mention of every rider id.
                            if (IMChatThreeConversationFragment.this.groupRoles == null || IMChatThreeConversationFragment.this.groupRoles.riderDXIds == null || IMChatThreeConversationFragment.this.groupRoles.riderDXIds.size() == 0) {
                                DialogHelper.a(activity, R.string.rider_not_in_group, R.string.please_call_rider, null);
                            } else {
                                IMChatThreeConversationFragment.this.notifyRiders(iMMessage, AtUtils.toLongArray(IMChatThreeConversationFragment.this.groupRoles.riderDXIds));
                            }
                        } else if (2 == i && (iMMessage instanceof TextMessage)) {
                            ClipboardUtils.copy(activity, ((TextMessage) iMMessage).getText());
                        }
                        return true;
                    }

                    public final boolean onLongClick(View view, UIMessage uIMessage) {
                        Object[] objArr = new Object[]{view, uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "a797e8feb86a8809ade0db79f291c1bc", 4611686018427387904L)) {
                            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "a797e8feb86a8809ade0db79f291c1bc")).booleanValue();
                        }
                        // The menu appears only while the group is open (status 1). True is
                        // returned either way, so the press is reported as handled even when no
                        // menu shows.
                        if (IMChatThreeConversationFragment.this.groupStatus != null && IMChatThreeConversationFragment.this.groupStatus.status == 1) {
                            showMsgLongClickMenu(view, uIMessage, createMenus(uIMessage));
                        }
                        return true;
                    }

                    public final Map<Integer, String> createMenus(UIMessage uIMessage) {
                        Object[] objArr = new Object[]{uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "2b8c182db32439f5de057e5634c0f3ad", 4611686018427387904L)) {
                            return (Map) PatchProxy.accessDispatch(objArr, this, redirect, false, "2b8c182db32439f5de057e5634c0f3ad");
                        }
                        // Starts from the base menu and removes key 7. For messages whose type is
                        // 1, it adds key 4, which onMenuItemClick treats as notify rider, and
                        // counts the display in statistics.
                        Map<Integer, String> createMenus = super.createMenus(uIMessage);
                        createMenus.remove(Integer.valueOf(7));
                        if (uIMessage.getRawMsg().getMsgType() == 1) {
                            IMChatStatistics.reportNoticeRiderShow(IMChatThreeConversationFragment.this.getActivity());
                            createMenus.put(Integer.valueOf(4), IMChatThreeConversationFragment.this.getString(R.string.string_im_group_notice_rider_reply));
                        }
                        return createMenus;
                    }

                    public final boolean onAvatarLongClick(View view, UIMessage uIMessage) {
                        // Returns true for every avatar long press and does nothing else.
                        return true;
                    }

                    public final int getNickNameVisibility(UIMessage uIMessage) {
                        Object[] objArr = new Object[]{uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "8ab7ffcd47f68333cd172aa76dbe3a65", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "8ab7ffcd47f68333cd172aa76dbe3a65")).intValue();
                        } else if (uIMessage == null || !(uIMessage.getStyle() == 1 || uIMessage.getStyle() == 2)) {
                            return super.getNickNameVisibility(uIMessage);
                        } else {
                            return 0;
                        }
                    }

                    public final int getAvatarVisibility(UIMessage uIMessage) {
                        Object[] objArr = new Object[]{uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "c68796c43eaa01939fd376ec699d3fa1", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "c68796c43eaa01939fd376ec699d3fa1")).intValue();
                        } else if (!(uIMessage == null || !(uIMessage.getRawMsg() instanceof GeneralMessage) || uIMessage.getRawMsg().getMsgType() != 17)) {
                            try {
                                int i = new JSONObject(new String(((GeneralMessage) uIMessage.getRawMsg()).getData(), "utf-8")).getInt("type");
                                if (i == 1 || i == 301 || i == 302 || i == 3004) {
                                    return 8;
                                }
                            } catch (Exception e) {
                                LogUtils.log(e);
                            }
                        }
                        return super.getAvatarVisibility(uIMessage);
                    }

                    public final int getAvatarCornerRadius(UIMessage uIMessage) {
                        Object[] objArr = new Object[]{uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "9d3aeabe0f24e8b9075b48c8619132e6", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "9d3aeabe0f24e8b9075b48c8619132e6")).intValue();
                        }
                        // Avatar corners are rounded by 2dp, converted to pixels.
                        return DensityUtils2.dp2px(2.0f);
                    }

                    public final int getDefaultAvatarDrawableResource(UIMessage uIMessage) {
                        Object[] objArr = new Object[]{uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "3e3edb8834f1391c0da73cff28e5571b", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "3e3edb8834f1391c0da73cff28e5571b")).intValue();
                        }
                        return PaladinResolver.a(R.drawable.im_icon_bd_default_img);
                    }

                    public final int getStyle(UIMessage uIMessage) {
                        Object[] objArr = new Object[]{uIMessage};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "b8c1f248416c48aa9ef95e589d6aa6f7", 4611686018427387904L)) {
                            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "b8c1f248416c48aa9ef95e589d6aa6f7")).intValue();
                        } else if (!(uIMessage == null || !(uIMessage.getRawMsg() instanceof GeneralMessage) || uIMessage.getRawMsg().getMsgType() != 17)) {
                            try {
                                int i = new JSONObject(new String(((GeneralMessage) uIMessage.getRawMsg()).getData(), "utf-8")).getInt("type");
                                if (i == 1 || i == 301 || i == 302 || i == 3004) {
                                    return 3;
                                }
                                if (i == 0 || i == 1001) {
                                    return 1;
                                }
                            } catch (Exception e) {
                                LogUtils.log(e);
                            }
                        }
                        return super.getStyle(uIMessage);
                    }

                    public final int getStatusGravity(UIMessage uIMessage) {
                        // Status gravity is 2 for every message.
                        return 2;
                    }
                };
            }
        };
    }

    /**
     * Supplies the top banner. Dialog mode uses the base class's banner view for the current
     * activity; otherwise a tips layout is inflated without a parent. isOverlay returns false, and
     * onDestroy has nothing to release beyond its dispatch check.
     */
    public IBannerAdapter getBannerAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3433e9ff8d1bb4195b256ac2d2936cc1", 4611686018427387904L)) {
            return (IBannerAdapter) PatchProxy.accessDispatch(objArr, this, redirect, false, "3433e9ff8d1bb4195b256ac2d2936cc1");
        }
        return new IBannerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onDestroy() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "e677899f74f3df582e058667a31dbc85", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "e677899f74f3df582e058667a31dbc85");
                }
            }

            public final boolean isOverlay() {
                return false;
            }

            public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                Object[] objArr = new Object[]{layoutInflater, viewGroup};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "57062411f6bfb12ce0f5ea6b9f42bb27", 4611686018427387904L)) {
                    return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "57062411f6bfb12ce0f5ea6b9f42bb27");
                } else if (IMChatThreeConversationFragment.this.isInDialogMode()) {
                    return IMChatThreeConversationFragment.this.createBannerView(IMChatThreeConversationFragment.this.getActivity());
                } else {
                    return View.inflate(IMChatThreeConversationFragment.this.getActivity(), PaladinResolver.a(R.layout.im_view_chat_top_tips), null);
                }
            }
        };
    }

    /**
     * Reverses onCreateView. It unregisters the 1025 member listener, cancels requests tagged with
     * this fragment and clears the chat-page flags. The base teardown runs first.
     */
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f50d8594346aaa3b7adb443c53507525", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f50d8594346aaa3b7adb443c53507525");
            return;
        }
        super.onDestroyView();
        try {
            // A missing GroupService here is only logged, matching the registration in
            // onCreateView.
            IMKit.getInstance().getService(GroupService.class).unregisterGMChangeListener((short) 1025, this);
        } catch (ServiceNotAvailableException e) {
            LogUtils.log(e);
        }
        // Cancels requests carrying this fragment's tag, such as the reminder confirmation started
        // in onSendMsg.
        RequestTagUtils.cancelRequests(RequestTagUtils.getTag(this));
        BluetoothManager.getInstance().setChatPageActive(false);
        IMManager.getInstance().inChatPage = false;
    }

    private void notifyRiders(IMMessage iMMessage, long[] jArr) {
        Object[] objArr = new Object[]{iMMessage, jArr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "539d4a15bc09dee91cad097f2afdaada", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "539d4a15bc09dee91cad097f2afdaada");
        } else if (iMMessage != null && (iMMessage instanceof TextMessage)) {
            sendRiderMessage(((TextMessage) iMMessage).getText(), jArr);
        }
    }

    private void sendRiderMessage(String str, long[] jArr) {
        Object[] objArr = new Object[]{str, jArr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3511f3d275128f9ef0878ebe38412441", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3511f3d275128f9ef0878ebe38412441");
            return;
        }
        // Builds a new text message from the original text followed by a fixed suffix.
        TextMessage createTextMessage = IMKitMessageUtils.createTextMessage(str + "\n .................... \n");
        // One AtInfo lists every rider id under the rider label, so a single message mentions all
        // riders.
        AtInfo atInfo = new AtInfo(jArr, getString(R.string.string_im_group_rider));
        ArrayList<AtInfo> arrayList = new ArrayList<>();
        arrayList.add(atInfo);
        IMKitMessageUtils.appendAtInfo(createTextMessage, arrayList, true);
        // The message is sent through IMUIManager's simple send, with false as its second
        // argument.
        IMUIManager.getInstance().sendSimpleMessage(createTextMessage, false);
    }

    private void addAtMention(View view, List<String> list, String str) {
        Object[] objArr = new Object[]{view, list, str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "509b6afb284a6e5889f2163dbd54c977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "509b6afb284a6e5889f2163dbd54c977");
            return;
        }
        // Converts the string ids to longs for the mention. The same list order is kept.
        AtInfo atInfo = new AtInfo(AtUtils.toLongArray(list), str);
        // The editor plugin is looked up from the clicked view. If none is found, the click does
        // nothing.
        IInputEditorPlugin iInputEditorPlugin = SessionContext.obtainSendPanelPlugin(view, IInputEditorPlugin.class);
        if (iInputEditorPlugin != null) {
            iInputEditorPlugin.insertAtInfo(atInfo, true);
        }
    }

    public boolean onPrepareMsg(UIMessage uIMessage) {
        Object[] objArr = new Object[]{uIMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "101d765e5dec71333e67899ae9268428", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "101d765e5dec71333e67899ae9268428")).booleanValue();
        }
        // A null message gets no metadata and returns false.
        if (uIMessage == null) {
            return false;
        }
        Map<String, Object> map = new HashMap<>();
        // Every outgoing message gets store metadata: order id, a fixed im_role of 3, device id,
        // nickname, app version and source. poi_id, logo and name are added only when account poi
        // info exists.
        map.put("order_id", String.valueOf(this.orderId));
        map.put("im_role", Integer.valueOf(3));
        PoiInfo d = AccountManager2.getInstance().getPoiInfo();
        if (d != null) {
            map.put("poi_id", d.wmPoiId);
            map.put("role_logo_url", d.logo);
            map.put("role_name", d.poiName);
        }
        map.put("deviceId", AppInfo.getDeviceId());
        map.put("role_phone_number", "");
        map.put("poi_nickname", IMSettingHelper.getNickName());
        map.put("version", AppInfo.version);
        map.put("source", "android");
        // The map is appended to the raw message's extension, and false is returned on this path
        // as well.
        uIMessage.getRawMsg().appendExtension(map);
        return false;
    }

    public boolean onPostSendMessage(int i, UIMessage uIMessage) {
        Object[] objArr = new Object[]{new Integer(i), uIMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "8cf83129279dac512ead7ffbc7405389", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "8cf83129279dac512ead7ffbc7405389")).booleanValue();
        }
        LogUtils.info(TAG, "onPostSendMessage resCode:" + i);
        // A reply is reported only for result code 0 with a message and an attached activity. The
        // monitor result below is reported for every code.
        if (!(i != 0 || uIMessage == null || getActivity() == null)) {
            Map<String, Object> reportMapForMsg = new HashMap<>();
            IMMessage rawMsg = uIMessage.getRawMsg();
            int i2 = 0;
            // Sets reply_type to 2 for text, 3 for audio, 4 for image and 6 for custom emotion,
            // which also reports its sticker name; any other message type reports 0.
            if (rawMsg instanceof TextMessage) {
                i2 = 2;
            } else if (rawMsg instanceof ImageMessage) {
                i2 = 4;
            } else if (rawMsg instanceof AudioMessage) {
                i2 = 3;
            } else if (rawMsg instanceof CustomEmotionMessage) {
                i2 = 6;
                reportMapForMsg.put("sticker_name", ((CustomEmotionMessage) rawMsg).getName());
            }
            reportMapForMsg.put("reply_type", Integer.valueOf(i2));
            reportMapForMsg.put("session_type", Integer.valueOf(2));
            // session_id is the chatId recorded by disableAutofill, or 0 if that never ran with a
            // session.
            reportMapForMsg.put("session_id", Long.valueOf(this.chatId));
            reportMapForMsg.put("msg_id", rawMsg.getMsgId());
            IMChatStatistics.reportMessageReply(getActivity(), reportMapForMsg);
        }
        ImMonitor.reportResult("im_send_message", i, "1025", "im_message_group", null);
        // The base result is returned after both reports.
        return super.onPostSendMessage(i, uIMessage);
    }

    public void onSendMsg(int i, UIMessage uIMessage) {
        Object[] objArr = new Object[]{new Integer(i), uIMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "89690b71578a9be5a531b55eb1fca973", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "89690b71578a9be5a531b55eb1fca973");
            return;
        }
        LogUtils.info(TAG, "onSendMsg rescode:" + i + " mReminderId:" + this.reminderId);
        // The reminder is confirmed only for a successful send while reminderId is set.
        if (i == 0 && !TextUtils.isEmpty(this.reminderId) && uIMessage != null) {
            IMMessage rawMsg = uIMessage.getRawMsg();
            // The reminder gets a summary of the message: text as it is, image or audio as their
            // labels, and an empty string for any other type.
            String string = rawMsg instanceof TextMessage ? ((TextMessage) rawMsg).getText() : rawMsg instanceof ImageMessage ? getString(R.string.image_type_message) : rawMsg instanceof AudioMessage ? getString(R.string.audio_type_message) : "";
            IOrder order = OrderApi.getOrder();
            Action1<Boolean> onRemindUpdated = new Action1<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Boolean bool) {
                    Object[] objArr = new Object[]{bool};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "e8099f802dc83dc1be7dcaa285e1824f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "e8099f802dc83dc1be7dcaa285e1824f");
                        return;
                    }
                    // Only a true result clears reminderId, so after a failed update the next
                    // successful send tries again.
                    if (bool.booleanValue()) {
                        IMChatThreeConversationFragment.this.reminderId = null;
                    }
                    LogUtils.info(IMChatThreeConversationFragment.TAG, "updateRemindStatus success:" + bool);
                }
            };
            // The confirmation carries this fragment's tag, so onDestroyView cancels it if it is
            // still pending.
            order.confirmAction(getContext(), this.reminderId, string, onRemindUpdated, RequestTagUtils.getTag(this));
        }
        // The base handling runs last, whether or not a reminder was confirmed.
        super.onSendMsg(i, uIMessage);
    }

    /**
     * A member change for the current chat re-reads the roles and the title. Changes for other
     * chats, or no session, are ignored. Status is not re-read, so the roles handler checks the
     * last known groupStatus.
     */
    public void onChanged(long j) {
        Object[] objArr = new Object[]{new Long(j)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cff654d0232104314219d91e22c0710b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cff654d0232104314219d91e22c0710b");
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId == null) {
            return;
        }
        // Because inputEnabledFlag stays true once set, a re-read here refreshes roles and the
        // panel without adding a second order card.
        if (j == sessionId.getChatId()) {
            getProgressDialog();
            disableAutofill();
        }
    }

    /**
     * A kick for the current chat is handled exactly like onChanged: roles and title are re-read,
     * and other chats are ignored.
     */
    public void onKick(long j) {
        Object[] objArr = new Object[]{new Long(j)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "04417c79c2a021d3fa568526b72f3780", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "04417c79c2a021d3fa568526b72f3780");
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId == null) {
            return;
        }
        if (j == sessionId.getChatId()) {
            getProgressDialog();
            disableAutofill();
        }
    }
}
