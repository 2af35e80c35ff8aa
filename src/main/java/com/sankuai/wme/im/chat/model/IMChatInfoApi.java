/*
 * Wraps the IM chat backend calls of IMChatInfoService behind static methods that build a
 * parameter map, send it through WMNetwork and hand the reply to a typed callback. Seven chat-info
 * lookups build their maps with buildParams and share CHAT_INFO_TAG, cancelling that tag before
 * sending, so a new lookup of any kind asks WMNetwork to drop the previous one. The two flag
 * queries use their own tags, while the two message senders and the completion request pass a null
 * tag and cancel nothing. Replies with no data never reach the callbacks, and on network errors
 * only getUserChatInfo2 reports back, through its optional FailureCallback; the rest just log.
 */
package com.sankuai.wme.im.chat.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.chat.bean.ChatGPTResponse;
import com.sankuai.wme.im.chat.bean.Message;
import com.sankuai.wme.im.chat.bean.info.IMAnonymousChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBDChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMBDGroupChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFansGroupChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMFoodSafetyChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.chat.bean.info.IMNewGrayKeysStatus;
import com.sankuai.wme.im.chat.bean.info.IMThreeChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.chat.request.IMChatInfoService;
import com.sankuai.wme.im.utils.MachVersionUtil;
import com.sankuai.wme.im.view.generalMsg.bean.IMRecommendGoodItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state besides constant tags; every method is static and results are delivered only
 * through the callbacks, never returned.
 */
public final class IMChatInfoApi {
    /**
     * Log tag used by every error log in this class.
     */
    public static final String TAG = "IMChatInfoApi";
    /**
     * Shared by all seven chat-info lookups, both as the tag each request is sent under and the
     * tag cancelled before sending, so these lookups displace one another.
     */
    public static final String CHAT_INFO_TAG = "im_get_chat_info_tag";
    /**
     * Used only by getFansGroupGray2, so repeating that query cancels earlier gray queries but not
     * chat-info lookups.
     */
    public static final String GRAY_INFO_TAG = "im_get_gray_info_tag";
    /**
     * Used only by isCustomModelEnabled; kept apart from GRAY_INFO_TAG so the two flag queries do
     * not cancel each other.
     */
    public static final String MODEL_GRAY_INFO_TAG = "im_get_model_gray_info_tag";

    static {
        Paladin.record(-8028647516436844650L);
    }

    /**
     * Receives the parsed payload; the lookups call it only when a non-null response carried
     * non-null data, while the senders call it with a boolean outcome.
     */
    public interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    /**
     * Called with no error detail; the type parameter is not used by onFailure.
     */
    public interface FailureCallback<T> {
        void onFailure();
    }

    /**
     * Looks up a user chat's info. userId enters the map as a string through buildParams, while
     * poiPubId, peerUid and source are stored as boxed Long values in the same raw map. Unlike the
     * other lookups this one accepts a FailureCallback, called after the error is logged; either
     * callback may be null.
     */
    public static void getUserChatInfo2(@NonNull long poiPubId, @NonNull long userId, @NonNull long peerUid, @NonNull long source,
                             final SuccessCallback<IMUserChatInfo> successCallback, final FailureCallback<IMUserChatInfo> failureCallback) {
        // Cancels whatever chat-info lookup is still pending under CHAT_INFO_TAG before this one
        // is sent.
        WMNetwork.cancelRequest(CHAT_INFO_TAG);
        HashMap headerParam = buildParams("userId", String.valueOf(userId));
        headerParam.put("poiPubId", poiPubId);
        headerParam.put("peerUid", peerUid);
        headerParam.put("source", source);
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getUserChatInfo(headerParam),
                new ResponseSubscriber<BaseResponse<IMUserChatInfo>>() {

                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMUserChatInfo> response) {
                        // A reply without data is dropped: neither callback runs, so a caller
                        // waiting on failureCallback hears nothing in this case.
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (successCallback != null) {
                            successCallback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMUserChatInfo>> error) {
                        // Lets the base subscriber do its default error handling before logging
                        // and notifying the caller.
                        super.handleError(error);
                        AppLogger.logError(TAG, "getUserChatInfo:" + error);
                        if (failureCallback != null) {
                            failureCallback.onFailure();
                        }
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * Same lookup without failure reporting, so errors are only logged.
     */
    public static void requestUserChatInfo(@NonNull long poiPubId, @NonNull long userId, @NonNull long peerUid, @NonNull long source,
                                           final SuccessCallback<IMUserChatInfo> successCallback) {
        getUserChatInfo2(poiPubId, userId, peerUid, source, successCallback, null);
    }

    /**
     * Looks up IMThreeChatInfo for a group, sent under the key xmGroupId. Errors are only logged,
     * and the callback is skipped when the reply carries no data.
     */
    public static void getThreeChatInfo2(@NonNull long groupId, final SuccessCallback<IMThreeChatInfo> callback) {
        WMNetwork.cancelRequest(CHAT_INFO_TAG);
        HashMap<String, String> params = buildParams("xmGroupId", String.valueOf(groupId));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getThreeChatInfo(params),
                new ResponseSubscriber<BaseResponse<IMThreeChatInfo>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMThreeChatInfo> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMThreeChatInfo>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getThreeChatInfo:" + error);
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * Same request shape as getThreeChatInfo2 but for IMAnonymousChatInfo; a later lookup of any
     * chat-info kind cancels this one because they share CHAT_INFO_TAG.
     */
    public static void getAnonymousChatInfo2(@NonNull long groupId, final SuccessCallback<IMAnonymousChatInfo> callback) {
        WMNetwork.cancelRequest(CHAT_INFO_TAG);
        HashMap<String, String> params = buildParams("xmGroupId", String.valueOf(groupId));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getAnonymousChatInfo(params),
                new ResponseSubscriber<BaseResponse<IMAnonymousChatInfo>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMAnonymousChatInfo> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMAnonymousChatInfo>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getAnonymousChatInfo:" + error);
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * Fetches IMFansGroupChatInfo with the same xmGroupId map; errors are logged without reaching
     * the caller.
     */
    public static void getFansGroupChatInfo2(@NonNull long groupId, final SuccessCallback<IMFansGroupChatInfo> callback) {
        WMNetwork.cancelRequest(CHAT_INFO_TAG);
        HashMap<String, String> params = buildParams("xmGroupId", String.valueOf(groupId));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getFansGroupChatInfo(params),
                new ResponseSubscriber<BaseResponse<IMFansGroupChatInfo>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMFansGroupChatInfo> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMFansGroupChatInfo>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getAnonymousChatInfo:" + error);
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * The only lookup keyed by dxUid rather than a group id; buildParams still adds the Mach
     * versions.
     */
    public static void getBdChatInfo2(@NonNull long dxUid, final SuccessCallback<IMBDChatInfo> callback) {
        WMNetwork.cancelRequest(CHAT_INFO_TAG);
        HashMap<String, String> headerParams = buildParams("dxUid", String.valueOf(dxUid));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getBdChatInfo(headerParams),
                new ResponseSubscriber<BaseResponse<IMBDChatInfo>>() {

                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMBDChatInfo> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMBDChatInfo>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getBdChatInfo:" + error);
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * Same xmGroupId lookup for IMFoodSafetyChatInfo; it too cancels, and can be cancelled by, the
     * other chat-info calls.
     */
    public static void getFoodSafetyChatInfo(@NonNull long groupId, final SuccessCallback<IMFoodSafetyChatInfo> callback) {
        WMNetwork.cancelRequest(CHAT_INFO_TAG);
        HashMap<String, String> headParams = buildParams("xmGroupId", String.valueOf(groupId));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getFoodSaftyChatInfo(headParams),
                new ResponseSubscriber<BaseResponse<IMFoodSafetyChatInfo>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMFoodSafetyChatInfo> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMFoodSafetyChatInfo>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getFoodSafetyChatInfo:" + error);
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * Same xmGroupId lookup for IMBDGroupChatInfo, with errors only logged.
     */
    public static void getBdGroupChatInfo2(@NonNull long groupId, final SuccessCallback<IMBDGroupChatInfo> callback) {
        WMNetwork.cancelRequest(CHAT_INFO_TAG);

        HashMap<String, String> headParams = buildParams("xmGroupId", String.valueOf(groupId));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getBdGroupChatInfo(headParams),
                new ResponseSubscriber<BaseResponse<IMBDGroupChatInfo>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<IMBDGroupChatInfo> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMBDGroupChatInfo>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getBdGroupChatInfo:" + error);
                    }
                }, CHAT_INFO_TAG);
    }

    /**
     * Asks for the gray status of the fans_group_food_recom_text key and reduces it to a boolean.
     * The map is built directly rather than with buildParams, so no Mach versions are sent.
     */
    public static void getFansGroupGray2(final SuccessCallback<Boolean> callback) {
        WMNetwork.cancelRequest(GRAY_INFO_TAG);
        HashMap<String, String> params = new HashMap<>();
        params.put("grayKeys", "fans_group_food_recom_text");//fans_group_food_recom_text 粉丝群功能灰度
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getFansGroupGray(params),
                new ResponseSubscriber<BaseResponse<HashMap<String, IMNewGrayKeysStatus>>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<HashMap<String, IMNewGrayKeysStatus>> response) {
                        // With no data the callback is not called at all, so the caller gets
                        // neither true nor false.
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            // Reads the entry for the same key that was requested; true only when
                            // it exists and its group is positive, e.g. group 1 gives true while
                            // group 0 or a missing entry gives false.
                            IMNewGrayKeysStatus imNewGrayKeysStatus = response.data.get("fans_group_food_recom_text");
                            callback.onSuccess(imNewGrayKeysStatus != null && imNewGrayKeysStatus.group > 0);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<HashMap<String, IMNewGrayKeysStatus>>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getFansGroupGray:" + error);
                    }
                }, GRAY_INFO_TAG);
    }

    /**
     * Queries a single switch key and passes the server's Boolean straight through; a null data
     * field means no callback.
     */
    public static void isCustomModelEnabled(final SuccessCallback<Boolean> callback) {
        WMNetwork.cancelRequest(MODEL_GRAY_INFO_TAG);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "FANS_GROUP_RECOMMEND_TEXT_MODEL_SWITCH_KEY");//粉丝群推荐文案模型开关
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).useCustomModel(params),
                new ResponseSubscriber<BaseResponse<Boolean>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<Boolean> response) {
                        if (null == response || null == response.data) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess(response.data);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<Boolean>> error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getFansGroupGray:" + error);
                    }
                }, MODEL_GRAY_INFO_TAG);
    }

    /**
     * Sends a goods recommendation message to a group. sendCurrent, sync and summary go as plain
     * values, and the goods data is first serialised to a JSON string with Gson. The request uses
     * a null tag, so it is not cancelled by the lookups here and does not cancel them.
     */
    public static void sendFoodMsg2(long groupId, boolean sendCurrent, boolean sync, String summary, IMRecommendGoodItem.Data rawGoodsData, final SuccessCallback<Boolean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("xmGroupId", groupId);
        params.put("sendCurrent", sendCurrent);
        params.put("sync", sync);
        params.put("summary", summary);
        // Gson turns a null rawGoodsData into the JSON text null rather than throwing.
        params.put("data", new Gson().toJson(rawGoodsData));
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).sendFoodMsg(params),
                new ResponseSubscriber<StringResponse>() {
                    @Override
                    public final void onSuccess(@NonNull StringResponse response) {
                        if (callback != null) {
                            // Success means the server answered with code 0; any other code, or a
                            // null response, yields false, e.g. code 1 gives onSuccess(false).
                            if (response != null && response.code == 0) {
                                callback.onSuccess(true);
                            }else {
                                callback.onSuccess(false);
                            }
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "sendFoodMsg:" + error);
                    }
                }, null);
    }

    /**
     * Text counterpart of sendFoodMsg2: the recommendation text goes under content, with the same
     * true-on-code-0 reporting and no callback on network errors.
     */
    public static void sendTextMsg2(long groupId, boolean sendCurrent, boolean sync, String recommendString, final SuccessCallback<Boolean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("xmGroupId", groupId);
        params.put("sendCurrent", sendCurrent);
        params.put("sync", sync);
        params.put("content", recommendString);
        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).sendTextMsg(params),
                new ResponseSubscriber<StringResponse>() {
                    @Override
                    public final void onSuccess(@NonNull StringResponse response) {
                        if (callback != null) {
                            if (response != null && response.code == 0) {
                                callback.onSuccess(true);
                            }else {
                                callback.onSuccess(false);
                            }
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "sendTextMsg:" + error);
                    }
                }, null);
    }

    /**
     * Sends a conversation to a model endpoint and returns its choices. The messages are copied
     * into a new list and sent as one JSON string along with fixed appId, model and temperature
     * values, and the reply's data string is parsed again with Gson into ChatGPTData.
     */
    public static void requestChatCompletion(List<Message> appMessages, String sceneType, final SuccessCallback<List<ChatGPTResponse.Choice>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        List<Message> sendMessages = new ArrayList<>();
        // addAll copies the caller's messages into the new list, so a null appMessages throws here
        // before any request is made.
        sendMessages.addAll(appMessages);
        params.put("appId", "YOUR_APP_ID");
        params.put("model", "gpt-3.5-turbo-0613");
        params.put("messages", new Gson().toJson(sendMessages));
        params.put("sceneType", sceneType);
        // The temperature goes as the text 0.7 rather than a number.
        params.put("temperature", "0.7");

        WMNetwork.sendRequest(WMNetwork.getService(IMChatInfoService.class).getModelData(params),
                new ResponseSubscriber<StringResponse>() {
                    @Override
                    public final void onSuccess(@NonNull StringResponse response) {
                        if (callback != null && response != null && response.data != null) {
                            ChatGPTResponse.ChatGPTData data = new Gson().fromJson(response.data, ChatGPTResponse.ChatGPTData.class);
                            // Only a reply whose first choice has a message reaches the callback,
                            // and then the whole choices list is passed, not just the first; an
                            // empty list means no callback.
                            if (!CollectionUtil.isEmpty(data.choices) && data.choices.get(0) != null && data.choices.get(0).message != null) {
                                callback.onSuccess(data.choices);
                            }
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper error) {
                        super.handleError(error);
                        AppLogger.logError(TAG, "getFenGroupGray:" + error);
                    }
                }, null);
    }

    /**
     * Builds the map shared by the chat-info lookups: the caller's key and value plus the Mach
     * versions of the TITLE, BANNER and INPUT_TOP bundles, read through MachVersionUtil each time
     * it runs. A new map is made on every call, so callers may add entries to it, as
     * getUserChatInfo2 does.
     */
    private static HashMap<String, String> buildParams(String key, String value) {
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put(key, value);
        headParams.put("titleMachVersion", MachVersionUtil.getMachVersion(IMMachBundleType.TITLE));
        headParams.put("bannerMachVersion", MachVersionUtil.getMachVersion(IMMachBundleType.BANNER));
        headParams.put("inputTopMachVersion", MachVersionUtil.getMachVersion(IMMachBundleType.INPUT_TOP));
        return headParams;
    }
}
