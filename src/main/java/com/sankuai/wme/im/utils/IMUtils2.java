/*
 * Opens IM chats tied to an order and formats IM data for display. openChat first asks the server
 * for an IMCondition and shows a dialog when the IM switch, client version or validity flag is 0.
 * Otherwise it routes to a scene adapter, to the retail adapter or to createGroupAndOpenChat,
 * which asks the server to create a group and then opens either a group session or a single
 * session. showLoading and hideLoading bracket these requests on BaseActivity contexts. The
 * remaining static helpers build sender names, message summaries and message types, sort messages
 * by server time, and expose at-me group ids and order info as Observables.
 */
package com.sankuai.wme.im.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.manager.bean.IMGroupCondition;
import com.sankuai.wme.im.manager.request.IMCreateGroupChatService;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.request.IMConditionRequestBuilder;
import com.sankuai.wme.im.view.generalMsg.bean.IMRiderReqLocItem;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ImPushSwitches;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.CustomEmotionMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 打开会话的工具类
 */
public final class IMUtils2 {

    /**
     * Bundle keys; DEFAULT_INPUT_CONTENT carries the prefilled input text that openChat stores in
     * the session's extra bundle.
     */
    public interface ChatKeys {
        String CHAT_INFO = "chat_info";
        String DEFAULT_INPUT_CONTENT = "default_input_content";
    }

    /**
     * Uses an empty draft, no reminder and actionType -1, so createGroupAndOpenChat never takes
     * its actionType 5 shortcut on this path.
     */
    private static void openChatByOrder(Context context, IMOrderInfo imOrderInfo) {
        openChat(context, imOrderInfo.wmUserId, imOrderInfo.view_id, "", null, -1);
    }

    /**
     * Shows loading, then sends the condition request scoped to the context's identity; every
     * early exit in the callbacks below calls hideLoading so the progress indicator does not stay
     * up.
     */
    public static void openChat(Context context, String wmUserId, long order_view_id, String content, @Nullable String reminderId, int actionType) {
        showLoading(context);

        HashMap<String, String> params = new HashMap<>();

        // uuid and wmUserId are only added when non-empty, so the server sees a missing key rather
        // than an empty value; orderViewId is always sent, e.g. 123 becomes "123".
        String uuid = DeviceInfo2.getSessionId();
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }

        if (!TextUtils.isEmpty(wmUserId)) {
            params.put("wmUserId", wmUserId);
        }

        params.put("orderViewId", order_view_id + "");
        ResponseSubscriber<BaseResponse<IMCondition>> responseSubscriber = new ResponseSubscriber<BaseResponse<IMCondition>>() {

            @Override
            public void onSuccess(BaseResponse<IMCondition> data) {
                // A missing body or payload ends the flow silently, with no dialog.
                if (data == null || data.data == null) {
                    hideLoading(context);
                    return;
                }
                IMCondition imCondition = data.data;
                //首先判断是否是im的开关
                if (imCondition.poiImSwitch == 0) {
                    hideLoading(context);
                    SessionOpenUtil.showImDisabledDialog(context);
                    return;
                }
                // The checks run in a fixed order (switch, client version, validity), so only the
                // first flag found at 0 decides which dialog the user sees.
                if (imCondition.userVersionSupport == 0) {
                    hideLoading(context);
                    showAlertDialog(context, R.string.im_client_version_unsupport);
                    return;
                }
                if (imCondition.poiImValid == 0) {
                    hideLoading(context);
                    showAlertDialog(context, R.string.im_invalid_desc);
                    return;
                }

                SessionParams sessionParams = new SessionParams();
                Bundle extraBundle = sessionParams.getExtraParamBundle();
                // If the bundle is null, none of the order details are stored, and a null bundle
                // is passed to whichever route opens the chat.
                if (extraBundle != null) {
                    extraBundle.putString("userNickName", imCondition.userNickName);
                    extraBundle.putString("avatarUrl", imCondition.avatarUrl);
                    extraBundle.putString("wmUserId", wmUserId);
                    extraBundle.putString("viewId", String.valueOf(order_view_id));
                    extraBundle.putString("reminderId", reminderId);
                    extraBundle.putString(ChatKeys.DEFAULT_INPUT_CONTENT, content);
                }

                // Route priority: the scene adapter when the switch is on and an adapter exists,
                // then the retail adapter for retail POIs, then group creation.
                if (ImPushSwitches.imOtherEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
                    long userId = 0;
                    if (!TextUtils.isEmpty(wmUserId)) {
                        // An empty wmUserId becomes 0; a non-numeric one makes Long.parseLong
                        // throw NumberFormatException out of onSuccess.
                        userId = Long.parseLong(wmUserId);
                    }
                    SceneAdapterFactory.getSceneAdapter().openScene(context, imCondition, sessionParams, userId, order_view_id, extraBundle, actionType);
                } else if (PoiLicenseHelper.isRetailPoi()) {
                    IRetailIM retailIM = AdapterManager.getInstance().findAdapter(IRetailIM.class,
                            true);
                    retailIM.openRetailSession(context, imCondition, sessionParams);
                } else {
                    long userId = 0;
                    if (!TextUtils.isEmpty(wmUserId)) {
                        userId = Long.parseLong(wmUserId);
                    }
                    createGroupAndOpenChat(context, imCondition, userId, order_view_id, extraBundle, actionType);
                }
            }

            @Override
            public void handleError(ResponseWrapper<BaseResponse<IMCondition>> responseWrapper) {
                // Base error handling runs first, then the loading indicator is cleared.
                super.handleError(responseWrapper);
                hideLoading(context);
            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(IMConditionRequestBuilder.class).request(params), responseSubscriber, ObjectIdentity.identityOf(context));
    }

    /**
     * Every branch below, including the shortcut, calls hideLoading before returning or opening a
     * session.
     */
    public static void createGroupAndOpenChat(final Context context, final IMCondition imCondition, final long wmUserId, final long order_view_id, final Bundle extraBundle, final int actionType) {

        // actionType 5 skips the group request and opens the single session directly from the
        // condition's ids.
        if (actionType == 5) {
            hideLoading(context);
            SessionOpenUtil.openSessionByCondition(context, wmUserId, imCondition.poiPubId, imCondition.userXmId, extraBundle, false);
            return;
        }

        WMNetwork.sendRequest(WMNetwork.getService(IMCreateGroupChatService.class).request(order_view_id), new ResponseSubscriber<BaseResponse<IMGroupCondition>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<IMGroupCondition> ignored) {
                // Decision order: a null response only hides loading; code 1 opens the single
                // session; a null payload only hides loading; then state 0 opens the single
                // session and any other state opens the group session by groupId.
                if (ignored == null) {
                    hideLoading(context);
                    return;
                }

                if (ignored.code == 1) {
                    hideLoading(context);
                    SessionOpenUtil.openSessionByCondition(context, wmUserId, imCondition.poiPubId, imCondition.userXmId, extraBundle, false);
                    return;
                }

                if (ignored.data == null) {
                    hideLoading(context);
                    return;
                }
                hideLoading(context);
                if (ignored.data.state == 0) {
                    // Logs code and state before falling back to the single session, so this path
                    // can be traced in logs.
                    AppLogger.logInfo("IMUtils", "code:" + ignored.code + " state:" + ignored.data.state);
                    SessionOpenUtil.openSessionByCondition(context, wmUserId, imCondition.poiPubId, imCondition.userXmId, extraBundle, false);
                } else {
                    SessionOpenUtil.openGroupSession(context, ignored.data.groupId, extraBundle, false);
                }
            }

            @Override
            public boolean isValidResponse(@NonNull BaseResponse<IMGroupCondition> response) {
                // Code 1 is accepted whatever the base check says, so onSuccess handles it and
                // opens the single chat.
                if (response.code == 1) {
                    return true;
                }
                return super.isValidResponse(response);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<IMGroupCondition>> baseResponseResponseWrapper) {
                super.handleError(baseResponseResponseWrapper);
                hideLoading(context);
            }
        }, ObjectIdentity.identityOf(context));
    }

    public static void showLoading(Context context) {
        // Only BaseActivity contexts get a progress indicator; for any other context this and
        // hideLoading do nothing, so callers may pair them without checking the type.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(R.string.loading);
        }
    }

    public static void hideLoading(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    /**
     * With no group (groupId empty or "0"), a single session opens only when all three other ids
     * are non-empty and not "0", otherwise nothing happens; e.g. groupId "0", poiPubId "12",
     * userXmId "34", wmUserId "56" opens openSessionByCondition(56, 12, 34). orderId is only
     * logged.
     */
    public static void openChatByIds(Context context, String poiPubId, String userXmId, String groupId, String orderId, String wmUserId) {
        AppLogger.logDebug("IMUtils", "poiPubId:" + poiPubId + ",userXmId:" + userXmId + ",groupId:" + groupId + ",orderId:" + orderId + ",userId:" + wmUserId);
        if (TextUtils.isEmpty(groupId) || "0".equals(groupId)) {
            if (!TextUtils.isEmpty(poiPubId) && !"0".equals(poiPubId) && !TextUtils.isEmpty(userXmId) &&
                    !"0".equals(userXmId) && !TextUtils.isEmpty(wmUserId) && !"0".equals(wmUserId)) {
                SessionOpenUtil.openSessionByCondition(context, Long.parseLong(wmUserId),
                        Long.parseLong(poiPubId),
                        Long.parseLong(userXmId),null,false);
            }
        } else {
            // Any non-empty groupId other than "0" is parsed as a long; non-numeric text throws
            // NumberFormatException.
            SessionOpenUtil.openGroupSession(context, Long.parseLong(groupId),null,false);
        }

    }

    public static void showAlertDialog(Context context, int messageId) {
        // The dialog is shown only for an Activity that is not finishing; otherwise the call is a
        // no-op.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                WmAlertDialog dialog = DialogUtils.createDialog(activity);
                dialog.setPositiveButtonRes(R.string.dialog_confirm, null);
                dialog.setMessageRes(messageId);
                dialog.show();
            }
        }
    }

    /**
     * 处理会话名称的接口
     */
    @Nullable
    private static String maskCustomerName(@Nullable IMOrderInfo imOrderInfo, String defaultValue) {
        // Keeps only the first character, e.g. "Wang" becomes "W**"; a null order or empty name
        // returns defaultValue unchanged.
        if (imOrderInfo != null && !TextUtils.isEmpty(imOrderInfo.customer_name)) {
            return imOrderInfo.customer_name.substring(0, 1) + "**";
        }
        return defaultValue;
    }

    public static String maskName(String name) {
        // Same masking as maskCustomerName, but empty or null input yields "" instead of a
        // fallback.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.substring(0, 1) + "**";
    }

    public static String buildRoleName(String phoneTail, String name) {
        // An empty name ignores phoneTail and returns the default client role; otherwise the
        // formatted tail is appended, or nothing is appended when the tail is empty.
        if (TextUtils.isEmpty(name)) {
            return TextResources.getString(R.string.im_role_name_client_default);
        }
        String phone = TextUtils.isEmpty(phoneTail) ? "" : TextResources.getFormattedString(R.string.im_customer_template, phoneTail);
        return name + phone;
    }

    @Nullable
    private static String firstChar(@Nullable String nameValue) {
        if (TextUtils.isEmpty(nameValue)) {
            return "";
        }
        return nameValue.substring(0, 1);
    }

    /**
     * groupExtension and imMessage must be non-null. An extension marked conversation_type 1 wins
     * over everything else; a JSONException from an unparsable extension or a missing key is
     * printed and the role-based name is built instead.
     */
    public static String getSenderDisplayName(GroupExtension groupExtension, IMMessage imMessage, IMOrderInfo IMOrderInfo) {
        try {
            JSONObject jsonObject = new JSONObject((imMessage.getExtension()));
            boolean isAnonymous = jsonObject.getInt("conversation_type") == 1;
            if (isAnonymous) {
                return TextResources.getString(R.string.name_anonymous_dialog_title);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        StringBuilder headEdit = new StringBuilder();

        // imRole 1 gives the rider default label, followed by the first character of the sender
        // name when one exists.
        if (groupExtension.imRole == 1) {
            if (TextUtils.isEmpty(imMessage.getFromName())) {
                headEdit.append(TextResources.getString(R.string.im_role_name_rider_default));
            } else {
                headEdit.append(AppEnv.getAppContext().getResources().getString(R.string.im_role_name_rider_default)).append(firstChar(imMessage.getFromName()));
            }
        } else {
            String roleName;
            String customerName;
            String number;
            // Food-safe orders use a fixed default name, with no masking and no phone tail.
            if (IMOrderInfo != null && IMOrderInfo.isFoodSafe)
            {
                customerName = TextResources.getString(R.string.im_c_name_default);
            } else {
                // Trace: customer_name "Li" and tail "5678" give "L**" and then "L**" plus the
                // formatted tail. A null order gives the role default and tail "", so
                // buildRoleName returns the role default unchanged.
                roleName = TextResources.getString(R.string.im_role_name_client_default);
                customerName = maskCustomerName(IMOrderInfo, roleName);
                number = IMOrderInfo == null ? "" : IMOrderInfo.getTailNumber();
                customerName = buildRoleName(number, customerName);
            }

            headEdit.append(customerName);
        }

        return headEdit.toString();

    }

    /**
     * Dispatches on the runtime message type; a null message matches no instanceof check and falls
     * through to the generic "other" description at the end.
     */
    public static String getMessageSummary(IMMessage message) {

        if (message instanceof TextMessage) {
            return ((TextMessage) message).getText();
        } else if (message instanceof ImageMessage) {
            return TextResources.getString(R.string.im_image_type_desc);
        } else if (message instanceof GeneralMessage) {
            //檢查是否命中灰度
            byte[] rawData = ((GeneralMessage) message).getData();
            // Only when gray mode is on: a summary is taken from the message only if its data JSON
            // has a TGData object. Any parse error, including null data, is logged, and the lookup
            // continues below.
            if (GrayStrategyManager.getInstance().isGrayEnabled()) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(rawData, "utf-8"));
                    JSONObject TGData = jsonObject.optJSONObject("TGData");
                    String summary = "";
                    if (TGData != null) {
                        summary = ((GeneralMessage) message).getSummary();
                    }
                    if (!TextUtils.isEmpty(summary)) {
                        return summary;
                    }
                } catch (Exception e) {
                    AppLogger.logError("IMUtils", "parse summary  : " + e.getMessage());
                }
            }
            try {
                //如果新描述字段存在，则直接返回
                String newDesText = message.getExtension();
                if (!TextUtils.isEmpty(newDesText)) {
                    JSONObject newObject = new JSONObject(newDesText);
                    String desText = newObject.optString("desc_text", null);
                    if (!TextUtils.isEmpty(desText)) {
                        return desText;
                    }
                }
                //自定义消息type：0 是商品点评 301:消息居中的地图 302：消息居中的时间
                String jsonString = new String(rawData, "utf-8");
                JSONObject jsonObject = new JSONObject(jsonString);
                int typeInt = jsonObject.getInt("type");
                if (typeInt == 0) {
                    return TextResources.getString(R.string.im_food_type_desc);
                } else if (typeInt == 301) {
                    return TextResources.getString(R.string.im_map_type_desc);
                } else if (typeInt == 302) {
                    return TextResources.getString(R.string.im_time_type_desc);
                } else if (typeInt == 1001) {
                    // 1001: 骑手请求用户重新定位
                    IMRiderReqLocItem obj = new Gson().fromJson(jsonString, IMRiderReqLocItem.class);
                    if (obj != null && obj.data != null && !TextUtils.isEmpty(obj.data.message)) {
                        return obj.data.message;
                    }
                } else if (typeInt == 501) {
                    return TextResources.getString(R.string.im_fans_group_guide);
                } else if (typeInt == 551) {
                    return TextResources.getString(R.string.im_recommend_goods);
                } else if (typeInt == 3002) {
                    return TextResources.getString(R.string.im_customer_service_desc);
                } else {
                    if (!TextUtils.isEmpty(jsonObject.optString("summary", ""))) {
                        return jsonObject.optString("summary");
                    }
                }
            } catch (Exception e) {
                // Invalid JSON or a missing "type" key lands here, and the generic description is
                // returned.
                e.printStackTrace();
            }
            return TextResources.getString(R.string.im_general_msg_desc);
        } else if (message instanceof AudioMessage) {
            return TextResources.getString(R.string.im_audio_type_desc);
        } else if (message instanceof VideoMessage) {
            return TextResources.getString(R.string.im_video_type_desc);
        } else if (message instanceof EventMessage) {
            return ((EventMessage) message).getText();
        } else if (message instanceof GPSMessage) {
            return TextResources.getString(R.string.im_location_type_desc);
        } else if (message instanceof CustomEmotionMessage) {
            return TextResources.getFormattedString(R.string.im_emoj_desc, ((CustomEmotionMessage) message).getName());
        }

        return TextResources.getString(R.string.im_other_type_desc);
    }

    /**
     * Observable.create runs the OnSubscribe per subscription, so each subscriber triggers its own
     * IMKit at-me lookup.
     */
    private static Observable<List<AtMeInfo>> fetchAtMeInfoList() {
        return Observable.create(new AtMeInfoOnSubscribe());
    }

    /**
     * 提供AtMeInfo中的GroupId
     *
     * @return Observable
     */
    public static Observable<Set<Long>> getAtMeGroupIds() {
        // Duplicate group ids collapse in the set. A null or empty list maps to
        // Collections.emptySet(), which cannot be modified. The map runs on the thread that
        // delivers the IM callback; only downstream operators move to the computation scheduler.
        return fetchAtMeInfoList().map(new Func1<List<AtMeInfo>, Set<Long>>() {
            @Override
            public Set<Long> call(List<AtMeInfo> mList) {
                if (CollectionUtil.isEmpty(mList)) {
                    return Collections.emptySet();
                }
                Set<Long> gIds = new HashSet<Long>(mList.size());
                for (AtMeInfo atMeInfo : mList) {
                    gIds.add(atMeInfo.getGid());
                }
                return gIds;
            }
        }).observeOn(Schedulers.computation());
    }

    /**
     * The comparator writes to the messages: any message with sts <= 0 has its sts set to cts, and
     * that change stays after sorting.
     */
    public static void sortMessages(List<? extends IMMessage> list, final boolean desc) {
        Collections.sort(list, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage lhs, IMMessage rhs) {
                if (lhs.getSts() <= 0)
                    lhs.setSts(lhs.getCts());
                if (rhs.getSts() <= 0)
                    rhs.setSts(rhs.getCts());

                if (desc) {
                    // Descending: a higher sts comes first, and on equal sts a higher msgId comes
                    // first; e.g. sts 10 vs 20 returns 1, so the 20 message is placed before the
                    // 10 one.
                    return lhs.getSts() < rhs.getSts() ? 1 : lhs.getSts() == rhs.getSts() ? (lhs.getMsgId() < rhs.getMsgId() ? 1 : lhs.getMsgId() == rhs.getMsgId() ? 0 : -1) : -1;
                } else {
                    // Ascending: a lower sts comes first, and on equal sts a lower msgId comes
                    // first.
                    return rhs.getSts() < lhs.getSts() ? 1 : rhs.getSts() == lhs.getSts() ? (lhs.getMsgId() < rhs.getMsgId() ? -1 : lhs.getMsgId() == rhs.getMsgId() ? 0 : 1) : -1;
                }
            }
        });
    }

    public static int getMessageType(UIMessage UIMessage) {
        // Returns the integer "type" from the message's data JSON; -1 means a null message,
        // another message kind or msg type, undecodable data or a missing "type" key.
        if (UIMessage != null && UIMessage.getRawMsg() instanceof GeneralMessage
                && UIMessage.getRawMsg().getMsgType() == 0x11) {

            try {
                String jsonString = new String(((GeneralMessage) UIMessage.getRawMsg()).getData(), "utf-8");
                JSONObject jsonObject = new JSONObject(jsonString);
                int type = jsonObject.getInt("type");
                return type;
            } catch (Exception ex) {
                AppLogger.logThrowableWithTag(ex);
            }
        }
        return -1;
    }

    /**
     * 根据orderId请求order
     */
    public static Observable<IMOrderInfo> getOrderInfo(String orderId) {
        // Delegates to the order API; String.valueOf passes a null orderId as the text "null".
        return OrderApi.getOrder().observeOrderInfo(String.valueOf(orderId));
    }
}
