/*
 * Runs a group chat screen that pairs the merchant with a customer and, when one is present, a
 * rider, on top of IMBaseChatFragment. When its view is created it registers for group-member
 * changes and starts two requests: one builds the title text, the other fetches the group status,
 * which opens or closes the input and then triggers a role lookup. The role lookup records the
 * order id, caches the roles, shows or hides the @ buttons and, the first time the group is open,
 * inserts an order card. The adapter factories supply the title bar, send panel, message rendering
 * and banner, while the send hooks attach merchant fields, confirm a pending reminder and report
 * replies. Most methods first offer the call to PatchProxy and run their own body only when no
 * replacement is registered.
 */
package com.sankuai.wme.im.chat;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.im.chat.model.IMApi;
import com.sankuai.wme.im.manager.GroupRolesManager;
import com.sankuai.wme.im.manager.bean.GroupRoles;
import com.sankuai.wme.im.manager.bean.GroupStatus;
import com.sankuai.wme.im.manager.view.GetGroupRoleListResquestBuilder;
import com.sankuai.wme.im.manager.view.GetGroupStatusRequestBuilder;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.AtUtils;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.im.view.CustomGeneralMsgProvider;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.xm.im.message.bean.AudioMessage;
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
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action1;

/**
 * 三方会话的Fragment
 */
public class IMChatThreeConversationFragment extends IMBaseChatFragment implements OnGroupMemberChangeListener {
    /**
     * Patch hook checked by PatchProxy.isSupport at the top of most methods of this class; when
     * support is reported, accessDispatch handles the call and the body below is skipped. Each
     * anonymous class declares its own changeQuickRedirect for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect3;
    /**
     * log tag
     */
    private static final String TAG = "IMChatThreeConversationFragment";
    /***
     * 标题栏
     */
    protected DefaultTitleBarAdapter titleBarAdapter;
    /**
     * 顾客与骑手参数
     */
    private TextView titleView;
    /**
     * Label in the title bar that shows the member-count text chosen in loadConversationInfo; it
     * stays null until the title bar view has been created.
     */
    private TextView numView;
    /**
     * Set from groupRoles.orderViewId when the role lookup succeeds; until then it is 0, so
     * onPrepareMsg sends "0" as order_id for messages prepared before the roles arrive.
     */
    private long orderId;
    /**
     * Despite its name this holds groupStatus.userId; the right title button parses it as a long
     * and passes it as mIMCustomerID.
     */
    private String customerName;
    /**
     * Button on the right of the title bar that opens the customer order list; it is assigned in
     * the title bar's createView.
     */
    private TextView rightButtonView;
    /**
     * Last group status returned by the server. It is null until loadGroupStatus succeeds, and the
     * long-click menu and the order-card check both test status == 1 on it.
     */
    private GroupStatus groupStatus;
    /**
     * Last role list returned by the server; onMenuItemClick reads riderDXIds from it to decide
     * whether a rider can be notified.
     */
    private GroupRoles groupRoles;
    /**
     * Send panel adapter built in getSendPanelAdapter; updateRiderButton does nothing while this
     * is still null.
     */
    private WM3PartyConversationPanelAdapter sendPanelAdapter;
    /**
     * Text taken from the session's default_input_content extra in onCreateView and placed in the
     * editor in onActivityCreated.
     */
    private String defaultInput;
    /**
     * Chat id captured in loadConversationInfo; onPostSendMessage reports it as session_id, so it
     * is 0 if no session existed when the view was created.
     */
    private long chatId;
    /**
     * One-shot flag that keeps the order card from being inserted more than once per fragment
     * instance; nothing in this class resets it to false.
     */
    private boolean statusReady;
    /**
     * Reminder to confirm after a successful send; onSendMsg skips the confirmation while it is
     * empty and clears it once confirmAction reports true.
     */
    private String reminderId;

    /**
     * The non-patched path starts statusReady as false, so the first role response that finds an
     * open group inserts the order card.
     */
    public IMChatThreeConversationFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "0ff772c7fdd11634cead86b112c4c7aa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "0ff772c7fdd11634cead86b112c4c7aa", new Class[0], Void.TYPE);
        } else {
            this.statusReady = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView;
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect3, false, "503e7606c142356199c0f10d6673cccf", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            onCreateView = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect3, false, "503e7606c142356199c0f10d6673cccf", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The base class builds the chat views first; the requests below are asynchronous and
            // update the title views and the input state only when their responses arrive, in
            // whichever order they come.
            onCreateView = super.onCreateView(inflater, container, savedInstanceState);
            // The manager is initialised before a listener is added to its group controller; the
            // key 1025 must match the one passed to unregisterGMChangeListener in onDestroyView,
            // or the fragment stays registered after its view is gone.
            GroupRolesManager.getInstance().init();
            GroupRolesManager.getInstance().getGroupController().registerGMChangeListener((short) 1025, this);
            // Both lookups read the current session from SessionCenter and quietly do nothing when
            // there is none.
            loadConversationInfo();
            loadGroupStatus();
            LogUtils2.debug("refresh", "end:" + System.currentTimeMillis());
            // The default input text is only stored here; the send panel's editor is filled later,
            // in onActivityCreated.
            SessionParams sessionParams = getSessionParams();
            if (sessionParams != null) {
                Bundle extraParamBundle = sessionParams.getExtraParamBundle();
                if (extraParamBundle != null && extraParamBundle.containsKey("default_input_content")) {
                    this.defaultInput = extraParamBundle.getString("default_input_content");
                }
            }
        }
        return onCreateView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect3, false, "00e98a0dbda92f783fb5306b0ecb8969", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect3, false, "00e98a0dbda92f783fb5306b0ecb8969", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The text is written only when it is non-empty. Each step of the chain from activity to
        // EditText is null-checked, so a missing send panel or editor plugin skips both the text
        // and the keyboard without an error.
        if (!com.sankuai.wme.utils.text.StringUtils.isEmpty(this.defaultInput)) {
            if (getActivity() != null && getSendPanel() != null && getSendPanel().getInputEditorPlugin() != null && getSendPanel().getInputEditorPlugin().getEditText() != null) {
                getSendPanel().getInputEditorPlugin().getEditText().setText(this.defaultInput);
                // The soft keyboard opens only after the text is set, so the user can edit the
                // prefilled message right away.
                KeyboardUtils.showSoftInput((Context) getActivity());
            }
        }
    }

    /**
     * Fetches the conversation summary for the current chat and builds the title: the customer
     * name (or the generic customer label), an optional tail-number part, then a rider part or a
     * no-rider part. It also picks the two- or three-member label, stores chatId, and shares the
     * customer title and rider name through GroupRolesManager's static fields.
     */
    private void loadConversationInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "bcca254723c266ec8968988f131515bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "bcca254723c266ec8968988f131515bc", new Class[0], Void.TYPE);
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            ArrayList arrayList = new ArrayList();
            this.chatId = sessionId.getChatId();
            // Exactly one conversation is requested, which is why onSuccess accepts only a result
            // list of size one and ignores any other size.
            arrayList.add(new IMApi.IMInfo(this.chatId, 0));
            WMNetwork.sendRequest(IMApi.fetchConversationInfo(arrayList), new ResponseCallback<BaseResponse<List<IMApi.ImConversationResult>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<List<IMApi.ImConversationResult>> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "0a24208a864d9b42513a26bb15d24392", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "0a24208a864d9b42513a26bb15d24392", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (baseResponse.data != null && baseResponse.data.size() == 1) {
                        IMApi.ImConversationResult imConversationResult = baseResponse.data.get(0);
                        if (imConversationResult != null) {
                            StringBuilder sb = new StringBuilder();
                            // Example: with userName empty and tailNumber set, the text starts
                            // with the customer label, then im_customer_template filled with the
                            // tail number; with both empty, only the customer label remains before
                            // the rider part.
                            sb.append(!TextUtils.isEmpty(imConversationResult.userName) ? imConversationResult.userName : DrawableUtils.getString(R.string.string_im_group_customer));
                            if (!TextUtils.isEmpty(imConversationResult.tailNumber)) {
                                sb.append(DrawableUtils.getString(R.string.im_customer_template, imConversationResult.tailNumber));
                            }
                            // The shared customer title is saved before the rider part is
                            // appended, so GroupRolesManager.customerTitle holds only the name and
                            // tail-number parts.
                            GroupRolesManager.customerTitle = sb.toString();
                            String memberText;
                            // isRider equal to 1 selects the three-member label and adds the rider
                            // name (or the rider label when the name is empty); any other value
                            // selects the two-member label and the no-rider text.
                            if (imConversationResult.isRider == 1) {
                                String riderName = !TextUtils.isEmpty(imConversationResult.riderName) ? imConversationResult.riderName : DrawableUtils.getString(R.string.string_im_group_rider);
                                // The rider name goes into a static field of GroupRolesManager, so
                                // it stays shared beyond this fragment.
                                GroupRolesManager.riderName = riderName;
                                memberText = DrawableUtils.getString(R.string.im_three_template);
                                sb.append(DrawableUtils.getString(R.string.im_rider_template, riderName));
                            } else {
                                memberText = DrawableUtils.getString(R.string.im_two_template);
                                sb.append(DrawableUtils.getString(R.string.im_no_rider_template));
                            }
                            // The title views exist only once the title bar's createView has run;
                            // if the response comes first, the text is dropped until a later call,
                            // such as one from onChanged or onKick, loads it again.
                            if (IMChatThreeConversationFragment.this.titleView != null) {
                                IMChatThreeConversationFragment.this.titleView.setText(sb.toString());
                            }
                            if (IMChatThreeConversationFragment.this.numView != null) {
                                IMChatThreeConversationFragment.this.numView.setText(memberText);
                            }
                        }
                    }
                }

                @Override
                public final void onError(@NonNull ResponseError<BaseResponse<List<IMApi.ImConversationResult>>> responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "454ada85b4b4379a5d662b3beaee6fe1", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "454ada85b4b4379a5d662b3beaee6fe1", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    // Failures change nothing on screen; the super handler runs and the error is
                    // logged.
                    super.onError(responseError);
                    LogUtils2.error(String.valueOf(responseError.error));
                }
            }, ContextTagUtils.getTag(getActivity()));
        }
    }

    /**
     * Fetches the open/closed state of the group for the current chat, keyed by groupId as the
     * chat id in decimal. A success stores the status, applies it to the input, and only then
     * starts the role lookup, so on this path groupStatus is already set when the role callback
     * checks it for the order card.
     */
    private void loadGroupStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "78c47feb3ff7062f49dbfa0eb7e30d15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "78c47feb3ff7062f49dbfa0eb7e30d15", new Class[0], Void.TYPE);
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("groupId", String.valueOf(sessionId.getChatId()));
            // No tag is passed and no onError is overridden here, so a failed lookup leaves
            // groupStatus null, the input unchanged and the roles unloaded until onChanged or
            // onKick reloads the roles.
            WMNetwork.sendRequest(WMNetwork.getService(GetGroupStatusRequestBuilder.class).getGroupStatus(hashMap), new ResponseCallback<BaseResponse<GroupStatus>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<GroupStatus> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "a2fb3029c39ae946a8a2b6199b6782be", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "a2fb3029c39ae946a8a2b6199b6782be", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (baseResponse != null && baseResponse.data != null) {
                        IMChatThreeConversationFragment.this.groupStatus = baseResponse.data;
                        // The group's userId becomes customerName, which the title bar's right
                        // button later parses as the customer id.
                        IMChatThreeConversationFragment.this.customerName = IMChatThreeConversationFragment.this.groupStatus.userId;
                        IMChatThreeConversationFragment.this.applyGroupStatus(IMChatThreeConversationFragment.this.groupStatus);
                        IMChatThreeConversationFragment.this.loadGroupRoles();
                    }
                }
            }, null);
        }
    }

    /**
     * Loads the role list of the current chat. A success updates orderId, caches the roles,
     * refreshes the message list, updates the @ buttons and may insert the order card. It runs
     * after each successful status lookup and again on every member change or kick for this chat.
     */
    private void loadGroupRoles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "f1003991a0b9a3471e9a0f251e37c990", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "f1003991a0b9a3471e9a0f251e37c990", new Class[0], Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        // The session is final so the callback caches the roles under the chat id that was current
        // when the request was sent.
        final SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            hashMap.put("groupId", String.valueOf(sessionId.getChatId()));
            WMNetwork.sendRequest(WMNetwork.getService(GetGroupRoleListResquestBuilder.class).request(hashMap), new ResponseCallback<BaseResponse<GroupRoles>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<GroupRoles> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fad848b64d97fd8743bdd3c69d2b4835", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fad848b64d97fd8743bdd3c69d2b4835", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (baseResponse != null && baseResponse.data != null) {
                        IMChatThreeConversationFragment.this.groupRoles = baseResponse.data;
                        IMChatThreeConversationFragment.this.orderId = IMChatThreeConversationFragment.this.groupRoles.orderViewId;
                        // The roles are stored in the shared manager under the chat id as built by
                        // GroupRoles.createGroupRoles; the message list is refreshed after this.
                        GroupRolesManager.getInstance().putGroupRoles(sessionId.getChatId(), GroupRoles.createGroupRoles(IMChatThreeConversationFragment.this.groupRoles));
                        IMChatThreeConversationFragment.this.refreshMsgListView();
                        IMChatThreeConversationFragment.this.updateRiderButton(IMChatThreeConversationFragment.this.groupRoles);
                        // Example: the first role response after a status with status == 1 sets
                        // statusReady and inserts the order card for orderViewId. Later reloads
                        // skip it. A reload from onChanged that arrives before any status response
                        // also skips it, because groupStatus is still null.
                        if (!IMChatThreeConversationFragment.this.statusReady && IMChatThreeConversationFragment.this.groupStatus != null && IMChatThreeConversationFragment.this.groupStatus.status == 1) {
                            IMChatThreeConversationFragment.this.statusReady = true;
                            IMChatThreeConversationFragment.this.sendOrderViewMessage(IMChatThreeConversationFragment.this.groupRoles.orderViewId);
                        }
                    }
                }
            }, null);
        }
    }

    /**
     * Builds an event message from the given text and inserts it into the local message list
     * through insertMessageOnUI rather than sending it. applyGroupStatus uses it to show why a
     * group is closed. The chat, peer, app, channel and category come from the current session,
     * the timestamp from server time.
     */
    private void sendEventMessage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect3, false, "01b46e05936caf17d6b8f3b4bbd8fffc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect3, false, "01b46e05936caf17d6b8f3b4bbd8fffc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            IMMessage createEventMessage = IMKitMessageUtils.createEventMessage(str);
            createEventMessage.setChatId(sessionId.getChatId());
            createEventMessage.setPeerUid(sessionId.getSubChatId());
            createEventMessage.setToAppId(sessionId.getPeerAppId());
            // Status 9 and server time are set the same way as in the order card built in
            // sendOrderViewMessage.
            createEventMessage.setMsgStatus(9);
            createEventMessage.setCts(TimeUtil2.getServerTimeMillis());
            createEventMessage.setChannel(sessionId.getChannel());
            createEventMessage.setCategory(sessionId.getCategory());
            IMUIManager.getInstance().insertMessageOnUI(createEventMessage);
        }
    }

    /**
     * Looks up the order by its view id on the ORDER thread, then builds a general message whose
     * UTF-8 JSON payload holds type 1 and the order's view_id, and inserts it locally for the
     * current session. A null order or no session inserts nothing.
     */
    private void sendOrderViewMessage(long j) {
        if (!PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect3, false, "0bb8b8daecc9a89bbdf47a0b7cc5cb48", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            new ThreadManager.ThreadTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object doInBackground(Object obj) {
                    // The value given to withParam arrives here as the Object argument and is cast
                    // back to Long before the order lookup.
                    Long orderViewId = (Long) obj;
                    if (PatchProxy.isSupport(new Object[]{orderViewId}, this, changeQuickRedirect, false, "b19703be31a2907efa9c6c9e6b03d8a1", 4611686018427387904L, new Class[]{Long.class}, Order.class)) {
                        return (Order) PatchProxy.accessDispatch(new Object[]{orderViewId}, this, changeQuickRedirect, false, "b19703be31a2907efa9c6c9e6b03d8a1", new Class[]{Long.class}, Order.class);
                    }
                    return OrderApi.getOrder().getOrderById(String.valueOf(orderViewId));
                }

                @Override
                public final void onPostExecute(Object obj) {
                    Order order = (Order) obj;
                    if (!PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "c3b6852548b79ee5b516c306210016ed", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
                        if (order != null) {
                            try {
                                // The "type" key here is the same key that getStyle and
                                // getAvatarVisibility read from the JSON of general messages when
                                // choosing their layout.
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("type", 1);
                                jSONObject.put("view_id", order.view_id);
                                SessionId sessionId = SessionCenter.getInstance().getSessionId();
                                if (sessionId != null) {
                                    IMMessage createGeneralMessage = IMKitMessageUtils.createGeneralMessage(jSONObject.toString().getBytes("utf-8"));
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
                                // A JSON or encoding failure is only printed, and no card is
                                // inserted.
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "c3b6852548b79ee5b516c306210016ed", new Class[]{Order.class}, Void.TYPE);
                    }
                }
            }.withParam(Long.valueOf(j)).execute(ThreadManager.ThreadType.ORDER);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect3, false, "0bb8b8daecc9a89bbdf47a0b7cc5cb48", new Class[]{Long.TYPE}, Void.TYPE);
        }
    }

    private void updateRiderButton(final GroupRoles groupRoles) {
        if (PatchProxy.isSupport(new Object[]{groupRoles}, this, changeQuickRedirect3, false, "e0444fc9c4088c9207ae41567b04d291", 4611686018427387904L, new Class[]{GroupRoles.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupRoles}, this, changeQuickRedirect3, false, "e0444fc9c4088c9207ae41567b04d291", new Class[]{GroupRoles.class}, Void.TYPE);
        } else if (this.sendPanelAdapter != null) {
            if (hasRiders(groupRoles)) {
                // The @ button statistic is reported on every role update that finds riders, not
                // only the first one.
                IMChatStatistics.reportAtButtonShow(getActivity());
                this.sendPanelAdapter.setIndicatorVisible(true);
                this.sendPanelAdapter.setAtCustomerClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bf8840fde0bf7ad00450b49c5151abaa", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bf8840fde0bf7ad00450b49c5151abaa", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        IMChatStatistics.reportAtCustomerClick(IMChatThreeConversationFragment.this.getActivity());
                        // The customer button mentions every id in userDXIds under the customer
                        // label.
                        IMChatThreeConversationFragment.this.insertAtMembers(view, groupRoles.userDXIds, IMChatThreeConversationFragment.this.getString(R.string.string_im_group_customer));
                    }
                });
                this.sendPanelAdapter.setAtRiderClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3a3f94cefab07ec42d9e61d932f99f42", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3a3f94cefab07ec42d9e61d932f99f42", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        IMChatStatistics.reportAtRiderClick(IMChatThreeConversationFragment.this.getActivity());
                        // The rider button mentions every id in riderDXIds under the rider label.
                        IMChatThreeConversationFragment.this.insertAtMembers(view, groupRoles.riderDXIds, IMChatThreeConversationFragment.this.getString(R.string.string_im_group_rider));
                    }
                });
                return;
            }
            this.sendPanelAdapter.setIndicatorVisible(false);
        }
    }

    /**
     * True only for non-null roles whose riderDXIds list is non-null and non-empty; a null list
     * and an empty list both count as no riders.
     */
    private boolean hasRiders(GroupRoles groupRoles) {
        return (PatchProxy.isSupport(new Object[]{groupRoles}, this, changeQuickRedirect3, false, "2a8471ddd59104e004caae0cc34f3bd1", 4611686018427387904L, new Class[]{GroupRoles.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{groupRoles}, this, changeQuickRedirect3, false, "2a8471ddd59104e004caae0cc34f3bd1", new Class[]{GroupRoles.class}, Boolean.TYPE)).booleanValue() : (groupRoles == null || groupRoles.riderDXIds == null || groupRoles.riderDXIds.size() == 0) ? false : true;
    }

    /**
     * Group-member change callback. Events for other chats are ignored; for the current chat the
     * roles and the conversation title are reloaded, but the group status is not, so the input's
     * open/closed state stays as it was.
     */
    @Override
    public void onChanged(long j) {
        if (!PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect3, false, "143cd08dde90dbeade6e474b4d8e99a0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId != null && j == sessionId.getChatId()) {
                loadGroupRoles();
                loadConversationInfo();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect3, false, "143cd08dde90dbeade6e474b4d8e99a0", new Class[]{Long.TYPE}, Void.TYPE);
    }

    /**
     * Handled the same way as onChanged: a kick in the current chat reloads the roles and the
     * title, and kicks in other chats are ignored.
     */
    @Override
    public void onKick(long j) {
        if (!PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect3, false, "19a17d98fb4f6ba85adfe3a913658f1d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId != null && j == sessionId.getChatId()) {
                loadGroupRoles();
                loadConversationInfo();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect3, false, "19a17d98fb4f6ba85adfe3a913658f1d", new Class[]{Long.TYPE}, Void.TYPE);
    }

    /**
     * Turns the string ids into a long array with AtUtils and inserts one AtInfo with the given
     * label into the send panel's input editor found from the clicked view. Despite the parameter
     * name, the customer button also passes its ids here. If no editor plugin is found, nothing
     * happens.
     */
    private void insertAtMembers(View view, List<String> riderDXIds, String text) {
        if (PatchProxy.isSupport(new Object[]{view, riderDXIds, text}, this, changeQuickRedirect3, false, "6314eb62cd2c5787006599ef6f2f3299", 4611686018427387904L, new Class[]{View.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, riderDXIds, text}, this, changeQuickRedirect3, false, "6314eb62cd2c5787006599ef6f2f3299", new Class[]{View.class, List.class, String.class}, Void.TYPE);
            return;
        }
        final AtInfo atInfo = new AtInfo(AtUtils.toLongArray(riderDXIds), text);
        IInputEditorPlugin iInputEditorPlugin = SessionContext.obtainSendPanelPlugin(view, IInputEditorPlugin.class);
        if (iInputEditorPlugin != null) {
            iInputEditorPlugin.insertAtInfo(atInfo, true);
        }
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "06a0cf72bf18eeefce886d694e22e20a", 4611686018427387904L, new Class[0], ISendPanelAdapter.class)) {
            return (ISendPanelAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "06a0cf72bf18eeefce886d694e22e20a", new Class[0], ISendPanelAdapter.class);
        }
        // A new adapter is created and kept on each call, so updateRiderButton always works on the
        // adapter that was returned last.
        this.sendPanelAdapter = new WM3PartyConversationPanelAdapter();
        return this.sendPanelAdapter;
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "5a428eb51614c9a5338af722aab4f04b", 4611686018427387904L, new Class[0], TitleBarAdapter.class)) {
            return (TitleBarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "5a428eb51614c9a5338af722aab4f04b", new Class[0], TitleBarAdapter.class);
        }
        // The title bar is a custom layout with a back button, a title, a member-count label and a
        // right button; the views are kept in fields so the conversation lookup can fill them
        // later.
        this.titleBarAdapter = new DefaultTitleBarAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public View createView(Context context, ViewGroup viewGroup) {
                if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "d6e9636788fce014e5d4d1ef8a11569c", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "d6e9636788fce014e5d4d1ef8a11569c", new Class[]{Context.class, ViewGroup.class}, View.class);
                }
                // With attachToRoot set to true, inflate returns the parent view group, so the
                // findViewById calls below search the whole parent and this method returns the
                // parent.
                View inflate = LayoutInflater.from(context).inflate(R.layout.im_threeparty_conversation_title, viewGroup, true);
                inflate.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c6428f50b0112264d70a3ad9cde8f9dc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c6428f50b0112264d70a3ad9cde8f9dc", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Back closes the hosting activity if the fragment is still attached.
                        Activity activity = IMChatThreeConversationFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                // These assignments are what let loadConversationInfo write the title and the
                // member count; before this runs, those fields are null.
                IMChatThreeConversationFragment.this.titleView = (TextView) inflate.findViewById(R.id.tv_group_title);
                IMChatThreeConversationFragment.this.numView = (TextView) inflate.findViewById(R.id.tv_group_num);
                IMChatThreeConversationFragment.this.rightButtonView = (TextView) inflate.findViewById(R.id.tv_right_button);
                IMChatThreeConversationFragment.this.rightButtonView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b5492efa9bef6be0ed4606328eedcce0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b5492efa9bef6be0ed4606328eedcce0", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Opens the customer order list route, passing customerName, which
                            // holds groupStatus.userId, parsed with StringUtils.parseLong as
                            // mIMCustomerID.
                            Router.getInstance().build("/customer/order/list").with("mIMCustomerID", StringUtils.parseLong(IMChatThreeConversationFragment.this.customerName)).navigate(IMChatThreeConversationFragment.this.getActivity());
                        }
                    }
                });
                return inflate;
            }
        };
        return this.titleBarAdapter;
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        // Message rendering for this chat: extra adapter type 16 is drawn by
        // CustomGeneralMsgProvider, every other type uses the default, and the common adapter
        // below adjusts avatars, bubbles, styles and the long-press menu.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "2fd14beedbf35fcdf0d8f8470fa905a4", 4611686018427387904L, new Class[0], IMsgViewAdapter.class) ? (IMsgViewAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "2fd14beedbf35fcdf0d8f8470fa905a4", new Class[0], IMsgViewAdapter.class) : new MsgViewAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public IExtraAdapter getExtraAdapter(int i) {
                return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "089cc2d55b61eeede132059880ccc9a2", 4611686018427387904L, new Class[]{Integer.TYPE}, IExtraAdapter.class) ? (IExtraAdapter) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "089cc2d55b61eeede132059880ccc9a2", new Class[]{Integer.TYPE}, IExtraAdapter.class) : i == 16 ? new CustomGeneralMsgProvider() : super.getExtraAdapter(i);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14dad2d8bae2c564ae15398777a68668", 4611686018427387904L, new Class[0], ICommonAdapter.class) ? (ICommonAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14dad2d8bae2c564ae15398777a68668", new Class[0], ICommonAdapter.class) : new CommonAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onAvatarLongClick(View view, UIMessage uIMessage) {
                        // Returning true consumes an avatar long-press, so no further action
                        // follows it.
                        return true;
                    }

                    @Override
                    public int getAvatarCornerRadius(UIMessage uIMessage) {
                        // Avatar corners are rounded by 2 dp, converted to pixels for the current
                        // screen density.
                        return PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "eb3a0bd1ab0b9c676c0b1d14a27a03f6", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "eb3a0bd1ab0b9c676c0b1d14a27a03f6", new Class[]{UIMessage.class}, Integer.TYPE)).intValue() : DensityUtils.dp2px(2.0f);
                    }

                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage uIMessage) {
                        return R.drawable.im_icon_bd_default_img;
                    }

                    @Override
                    public int getStatusGravity(UIMessage uIMessage) {
                        return 2;
                    }

                    @Override
                    public int getInnerSideLayout(Context context, UIMessage uIMessage) {
                        return R.layout.im_msg_side_inner_layout;
                    }

                    @Override
                    public int getBackgroundResource(UIMessage uIMessage) {
                        // The bubble selector applies only to messages of msgType 1 that also have
                        // style 2; every other message, and a null message or raw message, falls
                        // back to the default background.
                        return PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "ffe1afa9a6e326adc361568331e2049b", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "ffe1afa9a6e326adc361568331e2049b", new Class[]{UIMessage.class}, Integer.TYPE)).intValue() : (uIMessage != null && uIMessage.getRawMsg() != null && uIMessage.getRawMsg().getMsgType() == 1 && uIMessage.getStyle() == 2) ? R.drawable.im_bubble_selector : super.getBackgroundResource(uIMessage);
                    }

                    @Override
                    public int getStyle(UIMessage uIMessage) {
                        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "59f402f27db2dbbcd9ad2894ddfad52e", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "59f402f27db2dbbcd9ad2894ddfad52e", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                        }
                        // Only general messages with msgType 17 are inspected: their data is
                        // decoded as UTF-8 JSON and its "type" field picks the style. Example:
                        // {"type":1,...} gives style 3, {"type":0} gives style 1, and any other
                        // value, a missing key or bad JSON falls through to the default style,
                        // with the exception logged.
                        if (uIMessage != null && (uIMessage.getRawMsg() instanceof GeneralMessage) && uIMessage.getRawMsg().getMsgType() == 17) {
                            try {
                                String str = new String(((GeneralMessage) uIMessage.getRawMsg()).getData(), "utf-8");
                                int i = new JSONObject(str).getInt("type");
                                if (i == 1) {
                                    return 3;
                                }
                                if (i == 0) {
                                    return 1;
                                }
                            } catch (Exception e) {
                                LogUtils2.error(e);
                            }
                        }
                        return super.getStyle(uIMessage);
                    }

                    @Override
                    public int getAvatarVisibility(UIMessage uIMessage) {
                        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "f2da0dda55ca72c6c205582140eef633", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "f2da0dda55ca72c6c205582140eef633", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                        }
                        // General messages of msgType 17 whose JSON "type" is 1 hide the avatar (8
                        // is View.GONE); a parse failure is logged and the default visibility is
                        // used.
                        if (uIMessage != null && (uIMessage.getRawMsg() instanceof GeneralMessage) && uIMessage.getRawMsg().getMsgType() == 17) {
                            try {
                                String str = new String(((GeneralMessage) uIMessage.getRawMsg()).getData(), "utf-8");
                                if (new JSONObject(str).getInt("type") == 1) {
                                    return 8;
                                }
                            } catch (Exception e) {
                                LogUtils2.error(e);
                            }
                        }
                        return super.getAvatarVisibility(uIMessage);
                    }

                    @Override
                    public int getNickNameVisibility(UIMessage uIMessage) {
                        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "5eabd5a74e33dac44ab28f659e4fc7a6", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "5eabd5a74e33dac44ab28f659e4fc7a6", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                        }
                        // The nickname is shown (0 is View.VISIBLE) for messages of style 1 or 2;
                        // a null message or any other style uses the default.
                        if (uIMessage == null || !(uIMessage.getStyle() == 1 || uIMessage.getStyle() == 2)) {
                            return super.getNickNameVisibility(uIMessage);
                        }
                        return 0;
                    }

                    @Override
                    public boolean onMenuItemClick(DialogInterface dialogInterface, int i, IMMessage iMMessage) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i), iMMessage}, this, changeQuickRedirect, false, "de71b007de087670fd33851ecd3f7013", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE, IMMessage.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i), iMMessage}, this, changeQuickRedirect, false, "de71b007de087670fd33851ecd3f7013", new Class[]{DialogInterface.class, Integer.TYPE, IMMessage.class}, Boolean.TYPE)).booleanValue();
                        }
                        // The default handling runs first for every item; the branches below add
                        // behaviour for items 4 and 2, and the method returns true for every item.
                        super.onMenuItemClick(dialogInterface, i, iMMessage);
                        if (4 == i) {
                            // The rider notice needs a live activity with an attached window,
                            // because it may show a dialog; if the activity is finishing or
                            // detached, item 4 does nothing.
                            if (IMChatThreeConversationFragment.this.getActivity() != null && !IMChatThreeConversationFragment.this.getActivity().isFinishing() && IMChatThreeConversationFragment.this.getActivity().getWindow().getDecorView() != null && IMChatThreeConversationFragment.this.getActivity().getWindow().getDecorView().getWindowToken() != null) {
                                IMChatStatistics.reportNoticeRiderClick(IMChatThreeConversationFragment.this.getActivity());
                                // With no roles or no rider ids, a dialog tells the user to call
                                // the rider instead of sending a mention.
                                if (IMChatThreeConversationFragment.this.groupRoles == null || IMChatThreeConversationFragment.this.groupRoles.riderDXIds == null || IMChatThreeConversationFragment.this.groupRoles.riderDXIds.size() == 0) {
                                    DialogHelper.showDialog(IMChatThreeConversationFragment.this.getActivity(), R.string.rider_not_in_group, R.string.please_call_rider, null);
                                } else {
                                    long[] riderIds = AtUtils.toLongArray(IMChatThreeConversationFragment.this.groupRoles.riderDXIds);
                                    // This checks for a patch under the sendRiderTextMessage key
                                    // before running the same steps inline: only text messages are
                                    // forwarded, as their text, to sendRiderText.
                                    if (PatchProxy.isSupport(new Object[]{iMMessage, riderIds}, IMChatThreeConversationFragment.this, IMChatThreeConversationFragment.changeQuickRedirect3, false, "a221883952129e60a363ac91878e5891", 4611686018427387904L, new Class[]{IMMessage.class, long[].class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{iMMessage, riderIds}, IMChatThreeConversationFragment.this, IMChatThreeConversationFragment.changeQuickRedirect3, false, "a221883952129e60a363ac91878e5891", new Class[]{IMMessage.class, long[].class}, Void.TYPE);
                                    } else if (iMMessage != null && (iMMessage instanceof TextMessage)) {
                                        IMChatThreeConversationFragment.this.sendRiderText(((TextMessage) iMMessage).getText(), riderIds);
                                    }
                                }
                            }
                        } else if (2 == i && (iMMessage instanceof TextMessage)) {
                            // Item 2 copies the text of a text message to the clipboard; for other
                            // message types it does nothing beyond the default handling.
                            ClipboardUtils.copy(IMChatThreeConversationFragment.this.getActivity(), ((TextMessage) iMMessage).getText());
                        }
                        return true;
                    }

                    @Override
                    public Map<Integer, String> createMenus(UIMessage uIMessage) {
                        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "3cf88f87b7909f5ff1d76c7268d81d60", 4611686018427387904L, new Class[]{UIMessage.class}, Map.class)) {
                            return (Map) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "3cf88f87b7909f5ff1d76c7268d81d60", new Class[]{UIMessage.class}, Map.class);
                        }
                        // Starts from the default menu, removes item 7, and for messages of
                        // msgType 1 adds item 4, the notify-rider reply, reporting its display
                        // each time such a menu is built.
                        Map<Integer, String> createMenus = super.createMenus(uIMessage);
                        createMenus.remove(7);
                        if (uIMessage.getRawMsg().getMsgType() == 1) {
                            IMChatStatistics.reportNoticeRiderShow(IMChatThreeConversationFragment.this.getActivity());
                            createMenus.put(4, IMChatThreeConversationFragment.this.getString(R.string.string_im_group_notice_rider_reply));
                        }
                        return createMenus;
                    }

                    @Override
                    public boolean onLongClick(View view, UIMessage uIMessage) {
                        // The menu is shown only while the group status is 1. The method returns
                        // true in every case, so in a closed or not-yet-loaded group a long press
                        // is consumed and shows nothing.
                        boolean handled = true;
                        if (PatchProxy.isSupport(new Object[]{view, uIMessage}, this, changeQuickRedirect, false, "b37c9c9efb50d97c96ba756cf79054d1", 4611686018427387904L, new Class[]{View.class, UIMessage.class}, Boolean.TYPE)) {
                            handled = ((Boolean) PatchProxy.accessDispatch(new Object[]{view, uIMessage}, this, changeQuickRedirect, false, "b37c9c9efb50d97c96ba756cf79054d1", new Class[]{View.class, UIMessage.class}, Boolean.TYPE)).booleanValue();
                        } else if (IMChatThreeConversationFragment.this.groupStatus != null && IMChatThreeConversationFragment.this.groupStatus.status == 1) {
                            showMsgLongClickMenu(view, uIMessage, createMenus(uIMessage));
                        }
                        return handled;
                    }
                };
            }
        };
    }

    /**
     * Sends the quoted text back to the chat with a mention of the given riders. Example: "hello"
     * becomes "hello\n .................... \n" with an AtInfo for the rider ids under the rider
     * label appended by appendAtInfo. It is sent through sendSimpleMessage with false as the
     * second argument.
     */
    private void sendRiderText(String str, long[] jArr) {
        if (PatchProxy.isSupport(new Object[]{str, jArr}, this, changeQuickRedirect3, false, "136bd5614cb803a081aaafd875ea0604", 4611686018427387904L, new Class[]{String.class, long[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, jArr}, this, changeQuickRedirect3, false, "136bd5614cb803a081aaafd875ea0604", new Class[]{String.class, long[].class}, Void.TYPE);
            return;
        }
        TextMessage createTextMessage = IMKitMessageUtils.createTextMessage(str + "\n .................... \n");
        AtInfo atInfo = new AtInfo(jArr, getString(R.string.string_im_group_rider));
        List arrayList = new ArrayList();
        arrayList.add(atInfo);
        IMKitMessageUtils.appendAtInfo(createTextMessage, arrayList, true);
        IMUIManager.getInstance().sendSimpleMessage(createTextMessage, false);
    }

    /**
     * Does the same work as sendRiderText, taking the message itself: only a non-null TextMessage
     * is handled, and its text is checked against sendRiderText's patch key before the mention is
     * built and sent.
     */
    private void sendRiderTextMessage(IMMessage iMMessage, long[] jArr) {
        if (PatchProxy.isSupport(new Object[]{iMMessage, jArr}, this, changeQuickRedirect3, false, "a221883952129e60a363ac91878e5891", 4611686018427387904L, new Class[]{IMMessage.class, long[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iMMessage, jArr}, this, changeQuickRedirect3, false, "a221883952129e60a363ac91878e5891", new Class[]{IMMessage.class, long[].class}, Void.TYPE);
        } else if (iMMessage != null && (iMMessage instanceof TextMessage)) {
            String text = ((TextMessage) iMMessage).getText();
            if (!PatchProxy.isSupport(new Object[]{text, jArr}, this, changeQuickRedirect3, false, "136bd5614cb803a081aaafd875ea0604", 4611686018427387904L, new Class[]{String.class, long[].class}, Void.TYPE)) {
                TextMessage createTextMessage = IMKitMessageUtils.createTextMessage(text + "\n .................... \n");
                AtInfo atInfo = new AtInfo(jArr, getString(R.string.string_im_group_rider));
                List arrayList = new ArrayList();
                arrayList.add(atInfo);
                IMKitMessageUtils.appendAtInfo(createTextMessage, arrayList, true);
                IMUIManager.getInstance().sendSimpleMessage(createTextMessage, false);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{text, jArr}, this, changeQuickRedirect3, false, "136bd5614cb803a081aaafd875ea0604", new Class[]{String.class, long[].class}, Void.TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "11714254117f4a21b35ffeb449f0f99e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The listener is removed with the same key 1025 used in onCreateView, so member
            // events no longer reach a fragment without a view; requests tagged with this
            // fragment's context tag are then cancelled.
            super.onDestroyView();
            GroupRolesManager.getInstance().getGroupController().unregisterGMChangeListener((short) 1025, this);
            ContextTagUtils.cancelRequests(ContextTagUtils.getTag(this));
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "11714254117f4a21b35ffeb449f0f99e", new Class[0], Void.TYPE);
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        // A banner that sits in the layout rather than over the messages (isOverlay returns false)
        // and shows the chat tips layout, inflated with no parent.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "486874b6ad7c5edbcf5ce420d7acbb22", 4611686018427387904L, new Class[0], IBannerAdapter.class) ? (IBannerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "486874b6ad7c5edbcf5ce420d7acbb22", new Class[0], IBannerAdapter.class) : new IBannerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isOverlay() {
                return false;
            }

            @Override
            public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "c6259fd75f3fdb096587c3492e40917e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "c6259fd75f3fdb096587c3492e40917e", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class) : View.inflate(IMChatThreeConversationFragment.this.getActivity(), R.layout.im_view_chat_top_tips, null);
            }

            @Override
            public void onDestroy() {
                // Apart from the patch check, nothing needs releasing when the banner is
                // destroyed.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb767fb86d1a35fc24009d6ecf60bcec", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb767fb86d1a35fc24009d6ecf60bcec", new Class[0], Void.TYPE);
                }
            }
        };
    }

    @Override
    public boolean onPrepareMsg(UIMessage uIMessage) {
        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect3, false, "d1b9d64ceb4a01e2c4d48ec5f45006a3", 4611686018427387904L, new Class[]{UIMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect3, false, "d1b9d64ceb4a01e2c4d48ec5f45006a3", new Class[]{UIMessage.class}, Boolean.TYPE)).booleanValue();
        }
        // Adds merchant fields to the extension of each outgoing message: order_id (which is "0"
        // until roles load), im_role 3, the store id, logo and name when the account has store
        // info, an empty phone number and the merchant nickname. The method returns false whether
        // or not a message was given.
        if (uIMessage != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("order_id", String.valueOf(this.orderId));
            hashMap.put("im_role", 3);
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            if (poiInfo != null) {
                hashMap.put("poi_id", poiInfo.wmPoiId);
                hashMap.put("role_logo_url", poiInfo.logo);
                hashMap.put("role_name", poiInfo.poiName);
            }
            hashMap.put("role_phone_number", "");
            hashMap.put("poi_nickname", IMSettingHelper.getNickName());
            uIMessage.getRawMsg().appendExtension(hashMap);
        }
        return false;
    }

    @Override
    public void onSendMsg(int i, UIMessage uIMessage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), uIMessage}, this, changeQuickRedirect3, false, "d856db7897527ddf120525dca4c51fef", 4611686018427387904L, new Class[]{Integer.TYPE, UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), uIMessage}, this, changeQuickRedirect3, false, "d856db7897527ddf120525dca4c51fef", new Class[]{Integer.TYPE, UIMessage.class}, Void.TYPE);
            return;
        }
        LogUtils2.info(TAG, "onSendMsg rescode:" + i + " mReminderId:" + this.reminderId);
        // The reminder is confirmed only for a send with result code 0 while a reminder id is
        // pending. The summary is the text of a text message, a fixed label for an image or audio
        // message, and empty for any other type.
        if (i == 0 && !TextUtils.isEmpty(this.reminderId) && uIMessage != null) {
            IMMessage rawMsg = uIMessage.getRawMsg();
            String str = "";
            if (rawMsg instanceof TextMessage) {
                str = ((TextMessage) rawMsg).getText();
            } else if (rawMsg instanceof ImageMessage) {
                str = getString(R.string.image_type_message);
            } else if (rawMsg instanceof AudioMessage) {
                str = getString(R.string.audio_type_message);
            }
            OrderApi.getOrder().confirmAction(getContext(), this.reminderId, str, new Action1<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Boolean bool) {
                    if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "bd5bbc54d342f97d06a296f532126602", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "bd5bbc54d342f97d06a296f532126602", new Class[]{Boolean.class}, Void.TYPE);
                        return;
                    }
                    // Only a true result clears the reminder id, so after a false result the next
                    // successful send tries to confirm it again.
                    if (bool.booleanValue()) {
                        IMChatThreeConversationFragment.this.reminderId = null;
                    }
                    LogUtils2.info(IMChatThreeConversationFragment.TAG, "updateRemindStatus success:" + bool);
                }
            }, ContextTagUtils.getTag(this));
        }
        // The base class handler runs after the reminder check for every result code.
        super.onSendMsg(i, uIMessage);
    }

    @Override
    public boolean onPostSendMessage(int i, UIMessage uIMessage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), uIMessage}, this, changeQuickRedirect3, false, "e1a93cb0a9e71e09ed36028c01ba9bd3", 4611686018427387904L, new Class[]{Integer.TYPE, UIMessage.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), uIMessage}, this, changeQuickRedirect3, false, "e1a93cb0a9e71e09ed36028c01ba9bd3", new Class[]{Integer.TYPE, UIMessage.class}, Boolean.TYPE)).booleanValue();
        }
        LogUtils2.info(TAG, "onPostSendMessage resCode:" + i);
        // Reports each successful reply while attached. reply_type is 2 for text, 4 for image, 3
        // for audio and 0 for anything else; session_type is always 2. Example: a successful image
        // send reports reply_type 4 with chatId as session_id and the raw message id as msg_id.
        if (i == 0 && uIMessage != null && getActivity() != null) {
            IMMessage rawMsg = uIMessage.getRawMsg();
            int i2 = 0;
            if (rawMsg instanceof TextMessage) {
                i2 = 2;
            } else if (rawMsg instanceof ImageMessage) {
                i2 = 4;
            } else if (rawMsg instanceof AudioMessage) {
                i2 = 3;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("reply_type", Integer.valueOf(i2));
            hashMap.put("session_type", 2);
            hashMap.put("session_id", Long.valueOf(this.chatId));
            hashMap.put("msg_id", Long.valueOf(rawMsg.getMsgId()));
            IMChatStatistics.reportMessageReply(getActivity(), hashMap);
        }
        // The base result is returned whether or not a report was made.
        return super.onPostSendMessage(i, uIMessage);
    }

    /**
     * A null status is ignored. Status 1 opens the input with an empty hint. Any other value
     * closes it with the closed-chat hint and inserts the server's reason into the message list as
     * a local event message.
     */
    private void applyGroupStatus(GroupStatus groupStatus) {
        if (PatchProxy.isSupport(new Object[]{groupStatus}, this, changeQuickRedirect3, false, "5e2782da7c465404177a0b5d80ffb712", 4611686018427387904L, new Class[]{GroupStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupStatus}, this, changeQuickRedirect3, false, "5e2782da7c465404177a0b5d80ffb712", new Class[]{GroupStatus.class}, Void.TYPE);
        } else if (groupStatus == null) {
        } else {
            if (groupStatus.status == 1) {
                setInputEnabled(true, "");
                return;
            }
            setInputEnabled(false, getString(R.string.im_chat_input_close_hint));
            sendEventMessage(groupStatus.reason);
        }
    }
}
