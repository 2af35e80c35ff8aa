/*
 * Exposes instant-messaging actions to React Native JavaScript under the bridge name held in
 * MODULE_NAME. init reads the stored passport token and passes it to setup calls. longVideoPreview
 * and sendNetImageMessageByNative both rebuild a SessionId from a JSON string with the keys mUid,
 * mPeerUid, mSessionType, mPeerAppId, mChannelId and mSid. longVideoPreview then opens a video
 * preview screen, and sendNetImageMessageByNative sends an image message through the IM UI
 * manager. Each of the two settles its promise once: it rejects on empty required input or on any
 * exception thrown along the way, and resolves with a fixed text otherwise.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.base.manager.a;
import com.meituan.android.ptcommonim.video.VideoPreviewHelper;
import com.meituan.android.ptcommonim.video.model.VideoPreviewParam;
import com.meituan.android.ptcommonim.video.utils.f;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.imui.IMUIManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMPlatformModule extends ReactContextBaseJavaModule {

    public static final String MODULE_NAME = "IMPlatformBridge";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7043669698017262022L);
    }

    public IMPlatformModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void init() {
        // Reads the persisted passport token at call time and pairs it with the business user
        // type; the config and the later f.a call both get the application context, not the React
        // context.
        a.a_2 config = new a.a_2(EPassportPersistUtil.getToken(), PTIMCommonBean.UserType.TYPE_B);
        a.a().a(AppEnv.getContext(), config);
        f.a(AppEnv.getContext());
    }


    @ReactMethod
    public void longVideoPreview(String videoURL, String videoCoverImageURL, String sessionString, String duration, Promise promise) {
        Object[] objArr = {videoURL, videoCoverImageURL, sessionString, duration, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered in changeQuickRedirect for this method, isSupport is true and
        // the call is dispatched to it instead of running the body below; the other methods open
        // with the same preamble.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dca99ff4ab4ab598b04b3fc724d57913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dca99ff4ab4ab598b04b3fc724d57913");
            return;
        }
        // Only these three strings are checked here; an empty or non-numeric duration fails later
        // in Long.parseLong and rejects through the catch.
        if (!TextUtils.isEmpty(videoURL)&&
                !TextUtils.isEmpty(videoCoverImageURL)&&
                !TextUtils.isEmpty(sessionString)) {
            try{
                JSONObject jSONObjectSession = new JSONObject(sessionString);
                // optString yields "" for a missing key, and mUid, mPeerUid, mPeerAppId and
                // mChannelId are all parsed as numbers below, so a session JSON lacking any of
                // them throws NumberFormatException and rejects.
                String mUid = jSONObjectSession.optString("mUid");
                String mPeerUid = jSONObjectSession.optString("mPeerUid");
                String mSessionType = jSONObjectSession.optString("mSessionType");
                String mPeerAppId = jSONObjectSession.optString("mPeerAppId");
                String mChannelId = jSONObjectSession.optString("mChannelId");
                String mSid = jSONObjectSession.optString("mSid");
                // For example, "15000" parses to 15000L, while "15.5" or "" throws and rejects.
                long playInterval = Long.parseLong(duration);
                // mSessionType is mapped to a category by MessageUtils; mPeerAppId and mChannelId
                // must fit a short (-32768..32767), so "40000" throws and rejects.
                SessionId sessionId = SessionId.obtain(Long.parseLong(mUid), Long.parseLong(mPeerUid), MessageUtils.pushChatTypeToCategory(mSessionType), Short.parseShort(mPeerAppId), Short.parseShort(mChannelId), mSid);

                JSONObject sessionIdJson;
                // A failing getJson is not fatal: the preview still opens, with an empty session
                // object.
                try {
                    sessionIdJson = sessionId.getJson();
                } catch (Throwable e) {
                    sessionIdJson = new JSONObject();
                }
                VideoPreviewParam param = new VideoPreviewParam(0, sessionIdJson, videoURL, videoCoverImageURL, playInterval);
                String poiId = RestaurantManager.getWmPoiId();
                // A missing store id becomes an empty string, so the bean never carries null.
                if (poiId == null) {
                    poiId = "";
                }
                PTIMCommonBean component = new PTIMCommonBean("1702", poiId, "c_ixvoza_online_e_uy2cisgs", "", PTIMCommonBean.UserType.TYPE_B);
                VideoPreviewHelper.openVideoPreview(AppEnv.getContext(), param, component);
                // Resolves once openVideoPreview returns without throwing.
                promise.resolve("open success");
            }catch (Exception e) {
                AppLogger.error("longVideoPreview failed.", e);
                // JavaScript gets only the exception's message; the full exception goes to
                // AppLogger.
                promise.reject("longVideoPreview failed", e.getMessage());
            }
        } else {
            promise.reject("longVideoPreview", "videoURL or videoCoverImageURL or SessionId is empty");
        }
    }

    @ReactMethod
    public void sendNetImageMessageByNative(String imageUrl, String sessionString, String orderInfo, Promise promise) {
        Object[] objArr = {imageUrl, sessionString, orderInfo, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25739697fe966b9539f248abc3033f05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25739697fe966b9539f248abc3033f05");
            return;
        }
        // orderInfo is not part of this check; a malformed orderInfo throws JSONException further
        // down and rejects through the catch.
        if (!(TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(sessionString))) {
            try {
                ImageMessage imageMessage = new ImageMessage();
                // The one network URL serves as thumbnail, normal and origin image, and upload of
                // the origin is turned off; file status and operation type are set to fixed codes.
                imageMessage.setThumbnailUrl(imageUrl);
                imageMessage.setNormalUrl(imageUrl);
                imageMessage.setOriginUrl(imageUrl);
                imageMessage.setUploadOrigin(false);
                imageMessage.setFileStatus(3);
                imageMessage.setOperationType(0);
                // Session parsing follows the same rules as in longVideoPreview: missing or
                // out-of-range numeric keys throw and reject.
                JSONObject jSONObjectSession = new JSONObject(sessionString);
                String mUid = jSONObjectSession.optString("mUid");
                String mPeerUid = jSONObjectSession.optString("mPeerUid");
                String mSessionType = jSONObjectSession.optString("mSessionType");
                String mPeerAppId = jSONObjectSession.optString("mPeerAppId");
                String mChannelId = jSONObjectSession.optString("mChannelId");
                String mSid = jSONObjectSession.optString("mSid");
                SessionId sessionId = SessionId.obtain(Long.parseLong(mUid), Long.parseLong(mPeerUid), MessageUtils.pushChatTypeToCategory(mSessionType), Short.parseShort(mPeerAppId), Short.parseShort(mChannelId), mSid);
                // The branches below read getCategory() and getChannel() from the message only
                // after these setters have run.
                imageMessage.setToUid(sessionId.getChatId());
                imageMessage.setSessionId(sessionId);
                // Public-service messages get 0 as both peer and target app id; every other
                // category takes its target app id from the session's peer app id.
                if (MessageUtils.isPubService(imageMessage.getCategory())) {
                    imageMessage.setPeerAppId((short) 0);
                    imageMessage.setToAppId((short) 0);
                } else {
                    imageMessage.setToAppId(sessionId.getPeerAppId());
                }
                // A receipt is requested only for category 2, and only when isSupportOpposite
                // confirms support for the message's channel.
                if (imageMessage.getCategory() == 2 && isSupportOpposite(imageMessage.getCategory(), imageMessage.getChannel())) {
                    imageMessage.setReceipt(true);
                }
                JSONObject jSONObjectOrderInfo = new JSONObject(orderInfo);
                Map<String, Object> extensions = new HashMap<>();
                // Each top-level key of orderInfo is copied with the value org.json returns, e.g.
                // {"orderId":"123","count":2} gives orderId→"123" and count→2; nested objects stay
                // JSONObject instances, and {} gives an empty map.
                for (Iterator iterator = jSONObjectOrderInfo.keys(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    Object value = jSONObjectOrderInfo.get(key);
                    extensions.put(key, value);
                }
                imageMessage.appendExtension(extensions);
                IMUIManager.getInstance().sendMessage(imageMessage, false);
                // Resolves once sendMessage returns without throwing.
                promise.resolve("send success");
            } catch (Exception e) {
                AppLogger.error("sendNetImageMessageByNative failed.", e);
                promise.reject("send failed", e.getMessage());
            }
        } else {
            promise.reject("send failed", "image url or sessionId is empty");
        }
    }
    /**
     * True when IMClient reports support for this channel under the rule matching the category:
     * supportOppositeChannel for peer-service categories, supportPubOppositeChannel for
     * public-service ones, and supportGroupOppositeChannel for category 2; the only caller reaches
     * it with category 2.
     */
    private boolean isSupportOpposite(int category, short channel) {
        Object[] objArr = {Integer.valueOf(category), Short.valueOf(channel)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32a4566d0c91c67a6ffe994c3ef5b3f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32a4566d0c91c67a6ffe994c3ef5b3f5")).booleanValue();
        }
        return (MessageUtils.isIMPeerService(category) && IMClient.getInstance().supportOppositeChannel(channel)) ||
                (MessageUtils.isPubService(category) && IMClient.getInstance().supportPubOppositeChannel(channel)) ||
                (category == 2 && IMClient.getInstance().supportGroupOppositeChannel(channel));
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return MODULE_NAME;
    }
}
