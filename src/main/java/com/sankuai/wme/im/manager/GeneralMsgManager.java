/*
 * Builds and shows an in-app push dialog for an incoming IM message, choosing its button text,
 * avatar tag and summary from the message and its extension data. Each entry point fills an
 * IMPushDialogConfig from the parsed message and ends in showMessage. For some source types,
 * showMessage first makes one or two network calls that enrich the config, then showGeneralDialog
 * builds the dialog. The manager holds the current dialog only through a weak reference, and keeps
 * a session key, session type and user id in fields that showMessage writes before it starts those
 * calls. Showing a new dialog first dismisses any dialog that isReady reports as up.
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.IMHost;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.bean.FansGroupExtension;
import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.im.chat.bean.GeneralChatResult;
import com.sankuai.wme.im.chat.bean.RecommendTagResult;
import com.sankuai.wme.im.chat.bean.UnionGray;
import com.sankuai.wme.im.chat.model.IMApi;
import com.sankuai.wme.im.chat.model.IMPushDialogConfig;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.wme.im.view.generalMsg.ImPushDialog;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.orderapi.CustomerDisplay;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;

public final class GeneralMsgManager implements IMHost {
    /**
     * Tag names passed to WMNetwork so that cancelRequest can drop a pending request of the same
     * kind before a newer one is sent; refresh also cancels the recommend-tag request.
     */
    public static final String RECOMMEND_TAG_REQUEST = "get_recommend_tag_request";
    public static final String FRIDAY_TAG_REQUEST = "get_friday_tag_request";
    /**
     * Sent as the first argument of getGeneralChat, ahead of the JSON parameter string.
     */
    public static final String COMFORT_SUGGEST_INTENT = "COMFORT_SUGGEST";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as an empty reference, so get() returns null and isReady is false until a dialog has
     * been shown. Being weak, it does not keep the dialog or its activity alive.
     */
    public WeakReference<ImPushDialog> dialogRef = new WeakReference<>(null);
    /**
     * Written only by showMessage for source type 1001, and only when the extension has both
     * poi_id and user_id; otherwise it keeps its last value, or "" at first.
     */
    public String userId = "";
    /**
     * Set by showMessage for source types 1001 and 1025, then read by the network callbacks that
     * showMessage starts.
     */
    public String sessionKey = "";
    /**
     * 2 for the extension-based key and 3 for the chat-id key; it stays 0 until one of those
     * branches runs.
     */
    public long sessionType = 0L;

    static {
        Paladin.record(-4831818394915261316L);
    }

    public GeneralMsgManager() {
    }

    public final void showBdMessage(Activity activity, Extension extension, IMMessage message, short sourceType) {
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // rest of the body is skipped; the same guard recurs in other methods below.
        if (PatchProxy.isSupport(new Object[]{activity, extension, message, new Short(sourceType)}, this, changeQuickRedirect, false, "43a988bc07bf1082d84c7d6fbd096196", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, extension, message, new Short(sourceType)}, this, changeQuickRedirect, false, "43a988bc07bf1082d84c7d6fbd096196");
            return;
        }
        // A missing or finishing activity cannot host a dialog, so nothing is built.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IMPushDialogConfig config = new IMPushDialogConfig();
        config.sourceType = sourceType;
        // Later fields are written to the object that parseMessage returns, not to the one created
        // above.
        config = config.parseMessage(message);
        // extension is dereferenced without a null check, so callers must pass one. An empty
        // bd_name falls back to the default name resource; otherwise bd_name is used as it is.
        config.buttonText = TextUtils.isEmpty(extension.bd_name) ? TextResources.getString(R.string.string_bd_name_default) : extension.bd_name;
        config.tag = extension.bd_avatar_url;
        config.content = IMUtils2.getMessageSummary(message);
        showMessage(activity, config);
    }

    public final void showCustomerMessage(Activity activity, Extension extension, IMMessage message, short sourceType) {
        if (PatchProxy.isSupport(new Object[]{activity, extension, message, new Short(sourceType)}, this, changeQuickRedirect, false, "3b22e549bd439fa678229e739147edcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, extension, message, new Short(sourceType)}, this, changeQuickRedirect, false, "3b22e549bd439fa678229e739147edcd");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IMPushDialogConfig config = new IMPushDialogConfig();
        config.sourceType = sourceType;
        config = config.parseMessage(message);
        // Unlike the BD case, a non-empty c_name is appended to the default label after a space,
        // so c_name "X" gives "<label> X"; an empty c_name gives the label alone.
        config.buttonText = TextUtils.isEmpty(extension.c_name) ? TextResources.getString(R.string.string_bd_name_default) : TextResources.getString(R.string.string_bd_name_default) + " " + extension.c_name;
        config.tag = extension.c_avatar_url;
        config.content = IMUtils2.getMessageSummary(message);
        showMessage(activity, config);
    }

    public final void showGroupMessage(Activity activity, GroupExtension extension, IMMessage imMessage, short sourceType) {
        if (PatchProxy.isSupport(new Object[]{activity, extension, imMessage, new Short(sourceType)}, this, changeQuickRedirect, false, "1170e8a7aa538506d93951d842387c58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, extension, imMessage, new Short(sourceType)}, this, changeQuickRedirect, false, "1170e8a7aa538506d93951d842387c58");
            return;
        }
        // Unlike showCustomerMessage, a null extension is tolerated here and simply returns.
        if (activity == null || activity.isFinishing() || extension == null) {
            return;
        }

        // The dialog is attached to the tracked current activity; the activity passed in only
        // gates whether to go on.
        final Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        // With no order id, the dialog is built at once with null order info; otherwise the order
        // is fetched first.
        if (TextUtils.isEmpty(extension.orderId)) {
            buildOrderMessage(currentActivity, extension, imMessage, sourceType, null);
        } else {
            // Both outcomes lead to buildOrderMessage. onNext passes the fetched info, and onError
            // passes null so the dialog still appears without order details.
            IMUtils2.getOrderInfo(extension.orderId).subscribe(new Subscriber<IMOrderInfo>() {

                private void handleOrderInfo(@Nullable IMOrderInfo imOrderInfo) {
                    if (PatchProxy.isSupport(new Object[]{imOrderInfo}, this, changeQuickRedirect, false, "ba79f4ac79471e8beafc8c1f482df8e3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{imOrderInfo}, this, changeQuickRedirect, false, "ba79f4ac79471e8beafc8c1f482df8e3");
                        return;
                    }
                    buildOrderMessage(currentActivity, extension, imMessage, sourceType, imOrderInfo);
                }

                // Nothing to do here, because onNext already built the dialog.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "b67b3a6f948d81f87163b26daae4423c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "b67b3a6f948d81f87163b26daae4423c");
                        return;
                    }
                    handleOrderInfo(null);
                }

                @Override
                public void onNext(IMOrderInfo imOrderInfo) {
                    handleOrderInfo(imOrderInfo);
                }
            });
        }
    }

    /**
     * Shared by both paths of showGroupMessage. imOrderInfo may be null when there is no order id
     * or the fetch failed.
     */
    private void buildOrderMessage(final Activity activity, final GroupExtension extension, final IMMessage imMessage,
                                   final short sourceType, @Nullable IMOrderInfo imOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, extension, imMessage, new Short(sourceType), imOrderInfo}, this, changeQuickRedirect, false, "96bb7be283a497a59032a1d884918cef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, extension, imMessage, new Short(sourceType), imOrderInfo}, this, changeQuickRedirect, false, "96bb7be283a497a59032a1d884918cef");
            return;
        }
        IMPushDialogConfig config = new IMPushDialogConfig();
        config.sourceType = sourceType;
        config = config.parseMessage(imMessage);
        // Enabled only when order info exists and reports a rider; with null info this is false.
        config.enabled = imOrderInfo != null && imOrderInfo.hasRider();
        // With order info, the style takes the order's order_num; without it the style is 0.
        config.dialogStyle = imOrderInfo == null ? 0 : imOrderInfo.order_num;
        config.buttonText = IMUtils2.getSenderDisplayName(extension, imMessage, imOrderInfo);
        config.content = IMUtils2.getMessageSummary(imMessage);
        showMessage(activity, config);
    }

    public final void showFansGroupMessage(final Activity activity, final FansGroupExtension extension, final IMMessage imMessage, final short sourceType) {
        if (PatchProxy.isSupport(new Object[]{activity, extension, imMessage, new Short(sourceType)}, this, changeQuickRedirect, false, "2768f26121c5ff4106d80e5ead1766dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, extension, imMessage, new Short(sourceType)}, this, changeQuickRedirect, false, "2768f26121c5ff4106d80e5ead1766dd");
            return;
        }
        // Falls back to the fans-group title resource when the extension is null or has no group
        // name.
        String dialogButtonText = extension != null && !TextUtils.isEmpty(extension.groupName) ? extension.groupName : TextResources.getString(R.string.im_fans_group_title);
        // The nickname falls back first to the sender name on the message, and then, only when the
        // message itself is null, to the default client role name.
        String cNickName = extension != null && !TextUtils.isEmpty(extension.cNickName) ? extension.cNickName : (imMessage != null ? imMessage.getFromName() : TextResources.getString(R.string.im_role_name_client_default));

        IMPushDialogConfig config = new IMPushDialogConfig();
        config.sourceType = sourceType;
        config = config.parseMessage(imMessage);
        config.buttonText = dialogButtonText;
        // Content takes the form "nickname:summary", for example "X:hello".
        config.content = cNickName + ":" + IMUtils2.getMessageSummary(imMessage);
        showMessage(activity, config);
    }

    /**
     * Needs no extension: it uses a generic client label and sets no avatar tag.
     */
    public final void showDefaultMessage(Activity activity, IMMessage message, short sourceType) {
        if (PatchProxy.isSupport(new Object[]{activity, message, new Short(sourceType)}, this, changeQuickRedirect, false, "bfe3eb6ac9c7fae2fb8378f29303fe85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, message, new Short(sourceType)}, this, changeQuickRedirect, false, "bfe3eb6ac9c7fae2fb8378f29303fe85");
            return;
        }
        IMPushDialogConfig config = new IMPushDialogConfig();
        config.sourceType = sourceType;
        config = config.parseMessage(message);
        config.buttonText = TextResources.getString(R.string.im_c_name_default);
        config.content = IMUtils2.getMessageSummary(message);
        showMessage(activity, config);
    }

    private void showMessage(final Activity activity, final IMPushDialogConfig config) {
        if (PatchProxy.isSupport(new Object[]{activity, config}, this, changeQuickRedirect, false, "5cc21ced7ed04cf8531c5457aea7268e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, config}, this, changeQuickRedirect, false, "5cc21ced7ed04cf8531c5457aea7268e");
            return;
        }
        // Nothing is shown when the config or its parsed message is missing, or while the
        // IMManager suppressed flag is set.
        if (config == null || config.message == null || IMManager.getInstance().suppressed) {
            return;
        }
        // Source type 1001 may go through a gray check and then either a general-chat or a
        // recommend-tag request before any dialog appears.
        if (config.sourceType == 1001) {
            // The message extension JSON is parsed again here, so the session fields come from the
            // message and not from what the caller passed.
            final Extension extension = GsonProvider2.getGson().fromJson(config.message.getExtension(), Extension.class);
            // The key joins poi and user id with an underscore: poi_id "12" and user_id "34" give
            // "12_34", with session type 2.
            if (extension != null && !TextUtils.isEmpty(extension.poi_id) && !TextUtils.isEmpty(extension.user_id)) {
                sessionKey = extension.poi_id + "_" + extension.user_id;
                sessionType = 2;
                userId = extension.user_id;
            }
            // An extension that could not be parsed skips the network steps and shows the plain
            // dialog.
            if (extension == null) {
                showGeneralDialog(activity, config);
                return;
            }
            // Asks whether this poi and scene are in the gray rollout, which decides between
            // general chat and recommend tags.
            WMNetwork.sendRequest(WMNetwork.createService(IMApi.IMService.class).getUnionGray(extension.scene_tag, extension.mose_scene_tag), new ResponseSubscriber<BaseResponse<UnionGray>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<UnionGray> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bd8422b31515f309ae75cc8c232f9970", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bd8422b31515f309ae75cc8c232f9970");
                        return;
                    }
                    // Only the success path is handled here. A success with null data ends without
                    // showing a dialog.
                    if (baseResponse.data == null) {
                        return;
                    }
                    UnionGray unionGray = baseResponse.data;
                    // Both flags must be true for the general-chat path; any other combination
                    // uses recommend tags.
                    if (unionGray != null && unionGray.inGrayPoi && unionGray.inGrayMoseScene) {
                        config.showDialog = true;
                        // A non-zero last_order_id wins and is turned into a decimal string;
                        // otherwise order_id is used. For example, last_order_id 0 with order_id
                        // "" gives "", so timestamp becomes 0.
                        String orderId = extension.last_order_id != 0 ? "" + extension.last_order_id : extension.order_id;
                        config.timestamp = TextUtils.isEmpty(orderId) ? 0 : Long.parseLong(orderId);
                        // The gray result's scene tag code is sent as the intent, and the summary
                        // already in config is sent as content.
                        requestGeneralChat(orderId, unionGray.moseSceneTagCode, config.content, sessionKey, sessionType, activity, config, userId);
                    } else {
                        config.showDialog = false;
                        fetchRecommendTag(sessionKey, sessionType, activity, config);
                    }
                }
            }, null);
        } else if (config.sourceType == 1025) {
            // Source type 1025 keys the session by chat id and goes straight to recommend tags,
            // with no gray check.
            sessionKey = config.message.getChatId() + "";
            sessionType = 3;
            fetchRecommendTag(sessionKey, sessionType, activity, config);
        } else {
            // Any other source type shows the dialog immediately, without a network call.
            showGeneralDialog(activity, config);
        }
    }

    private void requestGeneralChat(final String orderViewId, final String intent, final String content, final String imSessionId,
                                    final long imSessionType, final Activity activity, final IMPushDialogConfig config, final String customerId) {
        if (PatchProxy.isSupport(new Object[]{orderViewId, intent, content, imSessionId, new Long(imSessionType), activity, config, customerId}, this, changeQuickRedirect, false, "43db6d9e4834c202a6c0dd545eabaf2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderViewId, intent, content, imSessionId, new Long(imSessionType), activity, config, customerId}, this, changeQuickRedirect, false, "43db6d9e4834c202a6c0dd545eabaf2f");
            return;
        }
        // Drops a still-pending general-chat request so that only the newest call opens its
        // dialog.
        WMNetwork.cancelRequest(FRIDAY_TAG_REQUEST);
        // Message identifiers and the customer id are serialized to a JSON string, which is then
        // nested as the string value of dxCommonParam.
        Map<String, Object> map0 = new HashMap<>();
        map0.put("peerUid", config.message.getPeerUid());
        map0.put("msgId", config.message.getMsgId());
        map0.put("fromUid", config.message.getFromUid());
        map0.put("toUid", config.message.getToUid());
        map0.put("chatID", config.message.getChatId());
        map0.put("fromPubId", config.message.getFromPubId());
        map0.put("customerID", customerId);
        String commonParam = JsonUtil2.newGson().toJson(map0);

        Map<String, Object> map1 = new HashMap<>();

        map1.put("orderViewId", orderViewId);
        map1.put("intent", intent);
        map1.put("content", content);
        map1.put("imSessionId", imSessionId);
        map1.put("imSessionType", imSessionType);
        map1.put("dxCommonParam", commonParam);

        String params = JsonUtil2.newGson().toJson(map1);
        Observable<BaseResponse<GeneralChatResult>> observable = WMNetwork.createService(com.sankuai.wme.im.chat.model.IMApi.IMService.class).getGeneralChat(COMFORT_SUGGEST_INTENT, params);

        WMNetwork.sendRequest(observable, new ResponseSubscriber<BaseResponse<GeneralChatResult>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<GeneralChatResult> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "cccf2530bc82d7a0ca9af1268db0b7c7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "cccf2530bc82d7a0ca9af1268db0b7c7");
                    return;
                }

                // A success with null data still shows the dialog, with config left as it was.
                if (baseResponse.data != null) {
                    config.generalResult = baseResponse.data;
                    if (baseResponse.data.orderInfo != null) {
                        // When order info is present it overrides the style with the day sequence
                        // and the button with the masked recipient.
                        config.dialogStyle = baseResponse.data.orderInfo.dayseq;
                        config.buttonText = maskRecipientName(baseResponse.data.orderInfo);
                    }
                }

                showGeneralDialog(activity, config);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<GeneralChatResult>> responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "1af9aa5b7105bb45a568090e3474fd20", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "1af9aa5b7105bb45a568090e3474fd20");
                    return;
                }
                // After the default error handling and a log line, the dialog is still shown with
                // the config that was not enriched.
                super.handleError(responseWrapper);
                AppLogger.logError("IMAPI_ERROR", "getGeneralChatResult:" + responseWrapper, new Object[0]);
                showGeneralDialog(activity, config);
            }
        }, FRIDAY_TAG_REQUEST);
    }

    /**
     * Builds the first character of the name, then "**(", then the phone display with the literal
     * label text removed, then ")". For example, name "Abc" with phone display "1234" gives
     * "A**(1234)". A null orderInfo or an empty name gives "".
     */
    private String maskRecipientName(GeneralChatResult.OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, "8a5dc799a8160f5b929f84e02ad66595", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, "8a5dc799a8160f5b929f84e02ad66595");
        }
        if (orderInfo == null) {
            return "";
        }
        return TextUtils.isEmpty(orderInfo.recipientName) ? "" : orderInfo.recipientName.substring(0, 1) + "**(" + orderInfo.recipientPhoneShow.replace("手机", "") + ")";
    }

    private void fetchRecommendTag(String sessionKey, long sessionType, final Activity activity, final IMPushDialogConfig config) {
        if (PatchProxy.isSupport(new Object[]{sessionKey, new Long(sessionType), activity, config}, this, changeQuickRedirect, false, "212f3a14bc83dff53a4ba87fd7adaf06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sessionKey, new Long(sessionType), activity, config}, this, changeQuickRedirect, false, "212f3a14bc83dff53a4ba87fd7adaf06");
            return;
        }
        // Cancels an earlier recommend-tag request so that a newer one is the one whose callback
        // shows a dialog.
        WMNetwork.cancelRequest(RECOMMEND_TAG_REQUEST);
        WMNetwork.sendRequest(WMNetwork.createService(IMApi.IMService.class).getRecommendTag(sessionKey, sessionType),
                new ResponseSubscriber<BaseResponse<RecommendTagResult>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RecommendTagResult> baseResponse) {
                        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "aef578e241d97722ec1668514965d78a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "aef578e241d97722ec1668514965d78a");
                            return;
                        }
                        // Null data leaves recommendTag unchanged, and the dialog is shown anyway.
                        if (baseResponse.data != null) {
                            config.recommendTag = baseResponse.data;
                        }
                        showGeneralDialog(activity, config);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<RecommendTagResult>> responseWrapper) {
                        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "e33c459ebf5f54f13cce4c40ac7844eb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "e33c459ebf5f54f13cce4c40ac7844eb");
                            return;
                        }
                        // On error the dialog is still shown, only without recommend tags.
                        super.handleError(responseWrapper);
                        AppLogger.logError("IMAPI_ERROR", "getRecommendTag:" + responseWrapper, new Object[0]);
                        showGeneralDialog(activity, config);
                    }
                }, RECOMMEND_TAG_REQUEST);
    }

    private void showGeneralDialog(Activity activity, IMPushDialogConfig config) {
        if (PatchProxy.isSupport(new Object[]{activity, config}, this, changeQuickRedirect, false, "0188b2578e0980b7639116a504fa0a77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, config}, this, changeQuickRedirect, false, "0188b2578e0980b7639116a504fa0a77");
            return;
        }
        // Dismisses a dialog that is still up before tracking the new one, so the reference only
        // ever points at the latest dialog.
        refresh();
        ImPushDialog dialog = new ImPushDialog(activity, config);
        dialogRef = new WeakReference<>(dialog);
        dialog.show();
    }

    /**
     * Same effect as refresh: it dismisses only when isReady is true.
     */
    private void hideDialog() {
        refresh();
    }

    @Override
    public final boolean isReady() {
        // True only when the dialog has not been collected, is showing, and its owning activity
        // exists and is not finishing.
        ImPushDialog dialog = dialogRef.get();
        return dialog != null && dialog.isShowing() && dialog.activity != null && !dialog.activity.isFinishing();
    }

    @Override
    public final void refresh() {
        // Acts only when a live dialog is up. It cancels the recommend-tag request but not the
        // general-chat one, then dismisses the dialog and clears the reference so that isReady
        // turns false.
        if (isReady()) {
            WMNetwork.cancelRequest(RECOMMEND_TAG_REQUEST);
            dialogRef.get().dismiss();
            dialogRef.clear();
        }
    }

    @Override
    public final Activity getActivity() {
        // Returns null once the reference is cleared or the dialog has been collected.
        ActivityDialog dialog = dialogRef.get();
        return dialog != null ? dialog.activity : null;
    }

    /**
     * Looks up the order by last_order_id before building the dialog. extension must be non-null,
     * since it is dereferenced both here and in the callback.
     */
    private void loadLastOrder(final Activity activity, @Nonnull final Extension extension, final IMMessage message, final short sourceType) {
        if (PatchProxy.isSupport(new Object[]{activity, extension, message, new Short(sourceType)}, this, changeQuickRedirect, false, "52b4b61cd7b383c7eb45b6cdbb7f6d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, extension, message, new Short(sourceType)}, this, changeQuickRedirect, false, "52b4b61cd7b383c7eb45b6cdbb7f6d0f");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        IMApi.queryOrderById(extension.last_order_id).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure a null display is passed, so the name and phone tail come from the
                // extension instead.
                showOrderChat(null);
            }

            @Override
            public void onNext(Object o) {
                // The emitted value is cast to CustomerDisplay, so the query must emit that type.
                showOrderChat((CustomerDisplay) o);
            }

            private void showOrderChat(@Nullable CustomerDisplay customerDisplay) {
                if (PatchProxy.isSupport(new Object[]{customerDisplay}, this, changeQuickRedirect, false, "5177d47245dc90c1f25999e512e83f92", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{customerDisplay}, this, changeQuickRedirect, false, "5177d47245dc90c1f25999e512e83f92");
                    return;
                }
                // The tracked current activity is only checked here, as a gate against building a
                // dialog while no live activity is on top.
                Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (currentActivity == null || currentActivity.isFinishing()) {
                    return;
                }

                // The name comes from the fetched display when there is one, otherwise from
                // c_name, and is masked either way. The phone tail uses the same fallback.
                String customerName = IMUtils2.maskName(customerDisplay == null ? extension.c_name : customerDisplay.customerName);
                String customerPhone = customerDisplay == null ? extension.tailNumber : customerDisplay.phoneTail;

                // the dialog is attached to the activity passed in, not the current top activity
                IMPushDialogConfig config = new IMPushDialogConfig();
                config.sourceType = sourceType;
                config = config.parseMessage(message);
                // Uses the display's type as the style when a display was fetched, otherwise 0.
                config.dialogStyle = customerDisplay != null ? customerDisplay.type : 0;
                config.buttonText = IMUtils2.buildRoleName(customerPhone, customerName);
                config.content = IMUtils2.getMessageSummary(message);
                showMessage(activity, config);
            }
        });
    }

}
