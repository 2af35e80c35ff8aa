/*
 * Exposes the instant-messaging SDK's operations to an MSI container. Each method annotated with
 * MsiApiMethod in scope "dxsdk" gets a request map and the request object req. It renames the
 * map's keys into an org.json object with toParamsJSON and passes it to a MethodLogicUtil routine
 * or an IMBridgeHandler, along with a result callback from methodCallback. That callback turns the
 * JSON result into the declared response type, or an error code and message, and passes it back
 * through req. Listener callbacks from createCallback, and the handlers, publish events through
 * createContainerPublisher, which forwards each one under its own "action" name in the "dxsdk"
 * scope.
 */
package com.sankuai.xm.im.bridge.msi;

import android.content.ContextWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.g;
import com.meituan.msi.e;
import com.sankuai.xm.base.lifecycle.LifecycleService;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.base.voicemail.IRecordListener;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoMethodResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.business.proto.im.MethodLogicUtil;
import com.sankuai.xm.im.bridge.handler.IMBridgeHandler;
import com.sankuai.xm.im.bridge.handler.RegisterEventHandler;
import com.sankuai.xm.im.bridge.handler.UnregisterEventHandler;
import com.sankuai.xm.im.bridge.publish.PublisherRepo;
import com.sankuai.xm.im.utils.IMLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IMsiCustomApi and keeps no instance fields. Every call builds its own result
 * callback, listener and publisher, so no state is shared between calls apart from the static Gson
 * objects and the key table.
 */
public class MSIBridge implements IMsiCustomApi {

    /**
     * One Gson instance serves both directions. toParamsJSON serializes the incoming map with it,
     * and methodCallback reads result JSON into the response class with it.
     */
    public static final Gson GSON = new Gson();

    /**
     * Used only by createContainerPublisher, to turn an org.json event back into a Gson
     * JsonObject.
     */
    public static final JsonParser GSON_PARSER = new JsonParser();

    // 转换对象中的部分字段名。
    public static final HashMap<String, String> MSI_KEY_WORDS = new HashMap<>();
    static {
        // Each entry pairs a short key the caller may send with the name toParamsJSON rewrites it
        // to. For example, "st": 10 in the request reaches the logic layer as "start": 10.
        MSI_KEY_WORDS.put("st","start");
        MSI_KEY_WORDS.put("et","end");
        MSI_KEY_WORDS.put("ext","extension");
    }


    /**
     * Builds the result callback used by every API method here. The logic layer calls success with
     * a JSON result or fail with a code and message, and both paths end in a call on req.
     */
    private <T> IProtoMethodResult methodCallback(final Class<T> cls, final g req) {
        return new IProtoMethodResult() {
            @Override
            public void success(JSONObject data) {
                try {
                    // EmptyResponse is never parsed from data; its singleton is used whatever data
                    // holds. For any other class, data is printed to a string and Gson reads it
                    // into cls, so {"count":3} becomes a HashMap with the key "count".
                    T dataT = cls == EmptyResponse.class ? (T) EmptyResponse.INSTANCE : GSON.<T>fromJson(data.toString(), cls);
                    // cls.cast checks the value against cls at run time before it reaches req.a. A
                    // mismatch throws ClassCastException, which the catch below turns into a
                    // failure.
                    req.a((Object) cls.cast(dataT));
                } catch (Throwable t) {
                    // Any error while converting is logged and reported through fail with code -1
                    // and a message built from req.b's getName(). This includes a null data, which
                    // throws on toString, and JSON that Gson cannot map to cls. Either way the
                    // request gets an error reply instead of no reply.
                    BridgeLog.e(t, "methodCallback success: failed to convert data for return.");
                    fail(-1, req.b.getName() + ": failed to convert result data.");
                }
            }

            @Override
            public void fail(int err, String errmsg) {
                // Logs the class, code and message, then passes the code and message unchanged to
                // req.a.
                BridgeLog.e("methodCallback fail: cls: %s, code: %s, msg: %s", cls, err, errmsg);
                req.a(err, errmsg);
            }
        };
    }

    /**
     * Gets an object of the listener type cls from PublisherRepo, bound to the given action string
     * and a new container publisher. The methods below pass it to MethodLogicUtil as the listener
     * argument, with the actions "dxsdk.sessionsChange", "dxsdk.messagesStatusChange",
     * "dxsdk.audioPlay" and "dxsdk.audioRecord".
     */
    private static <T> T createCallback(final Class<T> cls, String action, g req) {
        return PublisherRepo.createCallback(cls, action, createContainerPublisher());
    }

    /**
     * Each call returns a new publisher with no fields, so nothing is cached or shared between
     * requests.
     */
    private static IProtoEventResult createContainerPublisher() {
        return new IProtoEventResult() {
            @Override
            public final void publish(JSONObject eventContent) {
                // The event is round-tripped through its string form because e.a is given a Gson
                // JsonObject while the SDK side produces org.json objects. The cast holds because
                // a JSONObject always prints as a JSON object.
                JsonObject _obj = (JsonObject) GSON_PARSER.parse(eventContent.toString());
                // The event name is read from the event's own "action" field; optString gives a
                // default instead of throwing when that field is missing. The scope "dxsdk" is the
                // same scope every method here is registered under.
                e.a(eventContent.optString("action"), "dxsdk", _obj);
            }
        };
    }

    /**
     * Builds a handler of type cls from the renamed params, a new container publisher, the fixed
     * string "msi-global" and the result callback. Callers must still call handle() on the
     * returned handler for anything to run.
     */
    private static <T extends IMBridgeHandler> T createHandler(Class<T> cls, final g req, Object params, IProtoMethodResult callback) {
        return IMBridgeHandler.createHandler(cls, toParamsJSON(params), createContainerPublisher(), "msi-global", callback);
    }

    /**
     * Serializes params with Gson into a JSON object, then renames every key listed in
     * MSI_KEY_WORDS. Worked example: {"st":1,"et":9,"id":"a"} comes out as
     * {"id":"a","start":1,"end":9}, while a map without those keys passes through unchanged.
     */
    public static JSONObject toParamsJSON(Object params) {
        try {
            final JSONObject container = new JSONObject(GSON.toJson(params));

            for (String key : MSI_KEY_WORDS.keySet()) {
                // Keys the caller did not send are skipped, so only short names actually present
                // get renamed.
                if (!container.has(key)) {
                    continue;
                }

                String publishKey = MSI_KEY_WORDS.get(key);
                // Skips a table entry whose target name is empty or null, so a value is never
                // moved under such a key.
                if (TextUtils.isEmpty(publishKey)) {
                    continue;
                }

                // put runs before remove so the value is copied before its source key is dropped.
                // If the caller sent both names, for example "st" and "start", the value from "st"
                // overwrites the one under "start".
                container.put(publishKey, container.opt(key));
                container.remove(key);
            }

            return container;
        } catch (JSONException e) {
            // A JSONException, such as when params do not serialize to a JSON object, is logged
            // and an empty object is returned in its place. Callers therefore get a JSONObject
            // back rather than an exception.
            IMLog.e(e);
        }

        return new JSONObject();
    }

    /**
     * Runs RegisterEventHandler on the renamed params. The handler's result reaches the caller
     * converted to a HashMap, and its events go out through the container publisher.
     */
    @MsiApiMethod(name = "registerDXSDKEvent", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void registerDXSDKEvent(HashMap params, final g req) {
        createHandler(RegisterEventHandler.class, req, params, methodCallback(HashMap.class, req)).handle();
    }

    /**
     * Counterpart to registerDXSDKEvent through UnregisterEventHandler. Success carries no data,
     * so the caller receives EmptyResponse.
     */
    @MsiApiMethod(name = "unregisterDXSDKEvent", request = HashMap.class, scope = "dxsdk")
    public void unregisterDXSDKEvent(HashMap params, final g req) {
        createHandler(UnregisterEventHandler.class, req, params, methodCallback(EmptyResponse.class, req)).handle();
    }

    /**
     * Unlike the two methods above, this goes straight to MethodLogicUtil instead of through an
     * IMBridgeHandler.
     */
    @MsiApiMethod(name = "openDXSDKEvent", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void openDXSDKEvent(final HashMap params, final g req) {
        MethodLogicUtil.openDXSDKEvent(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "init", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void initSDK(final HashMap params, final g req) {
        // The context from req.c() is preferred; when it is null, the application from
        // LifecycleService is passed to initSDK instead.
        ContextWrapper context = req.c();
        if (context == null) {
            context = LifecycleService.getInstance().getApp();
        }

        MethodLogicUtil.initSDK(toParamsJSON(params), methodCallback(HashMap.class, req), context);
    }

    /**
     * Methods that take no request map pass null as the params JSON rather than an empty object.
     */
    @MsiApiMethod(name = "isDXSDKLogin", response = HashMap.class, scope = "dxsdk")
    public void isDXSDKLogin(final g req) {
        MethodLogicUtil.isDXSDKLogin(null, methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "loginPassport", request = HashMap.class, scope = "dxsdk")
    public void loginPassport(final HashMap params, final g req) {
        // Success carries no data here, so the caller receives EmptyResponse.
        MethodLogicUtil.loginPassport(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "loginUid", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void loginUid(final HashMap params, final g req) {
        MethodLogicUtil.loginUid(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "loginCancel", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void loginCancel(final HashMap params, final g req) {
        MethodLogicUtil.loginCancel(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "logout", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void logout(final HashMap params, final g req) {
        MethodLogicUtil.logout(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "setAllowBackgroundLogin", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void setAllowBackgroundLogin(final HashMap params, final g req) {
        MethodLogicUtil.setAllowBackgroundLogin(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getMyDXUid", response = HashMap.class, scope = "dxsdk")
    public void getMyDXUid(final g req) {
        MethodLogicUtil.getMyDxUid(null, methodCallback(HashMap.class, req));
    }

    /* 会话方法 start */

    @MsiApiMethod(name = "deleteSession", request = HashMap.class, scope = "dxsdk")
    public void deleteSession(final HashMap params, final g req) {
        // Besides the result callback, deleteSession gets a listener whose events are published
        // under "dxsdk.sessionsChange".
        MethodLogicUtil.deleteSession(
                toParamsJSON(params),
                methodCallback(EmptyResponse.class, req),
                createCallback(IMClient.OnSessionChangeListener.class, "dxsdk.sessionsChange", req)
        );
    }

    @MsiApiMethod(name = "enterSession", request = HashMap.class, scope = "dxsdk")
    public void enterSession(final HashMap params, final g req) {
        // enterSession gets no listener; only the direct result, EmptyResponse, goes back.
        MethodLogicUtil.enterSession(
                toParamsJSON(params),
                methodCallback(EmptyResponse.class, req)
        );
    }

    @MsiApiMethod(name = "leaveSession", request = HashMap.class, scope = "dxsdk")
    public void leaveSession(final HashMap params, final g req) {
        MethodLogicUtil.leaveSession(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "readSession", request = HashMap.class, scope = "dxsdk")
    public void readSession(final HashMap params, final g req) {
        MethodLogicUtil.readSession(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "getSessionList", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getSessionList(final HashMap params, final g req) {
        // The session queries below share one pattern: renamed params in, result converted to a
        // HashMap out.
        MethodLogicUtil.getSessionList(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getSessionListUnreadCount", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getSessionListUnreadCount(final HashMap params, final g req) {
        MethodLogicUtil.getSessionListUnreadCount(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "cleanSessions", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void cleanSessions(final HashMap params, final g req) {
        MethodLogicUtil.cleanSessions(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /**
     * Registered under the API name "getSpecialTags", which differs from the Java method name, so
     * callers must use the annotation name.
     */
    @MsiApiMethod(name = "getSpecialTags", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getSessionsByTag(final HashMap params, final g req) {
        MethodLogicUtil.getSessionsByTag(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getSession", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getSession(final HashMap params, final g req) {
        MethodLogicUtil.getSession(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /* 会话方法 end */

    /* im 方法 start */

    @MsiApiMethod(name = "getMessageByUUID", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getMessageByUUID(final HashMap params, final g req) {
        // Message lookups below return their result as a HashMap built by Gson from the logic
        // layer's JSON.
        MethodLogicUtil.getMessageByUUID(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getMessages", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getMessages(final HashMap params, final g req) {
        MethodLogicUtil.getMessages(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "sendMessage", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void sendMessage(final HashMap params, final g req) {
        // sendMessage answers through the result callback. It also gets a listener whose events
        // are published under "dxsdk.messagesStatusChange".
        MethodLogicUtil.sendMessage(
                toParamsJSON(params),
                methodCallback(HashMap.class, req),
                createCallback(IMClient.SendMessagePreProcessableCallback.class, "dxsdk.messagesStatusChange", req)
        );
    }

    @MsiApiMethod(name = "resendMessage", request = HashMap.class, scope = "dxsdk")
    public void resendMessage(final HashMap params, final g req) {
        // resendMessage uses the same listener type and action as sendMessage, but its direct
        // result carries no data.
        MethodLogicUtil.resendMessage(
                toParamsJSON(params),
                methodCallback(EmptyResponse.class, req),
                createCallback(IMClient.SendMessagePreProcessableCallback.class, "dxsdk.messagesStatusChange", req)
        );
    }

    @MsiApiMethod(name = "insertLocalMessage", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void insertLocalMessage(final HashMap params, final g req) {
        MethodLogicUtil.insertLocalMessage(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "updateLocalMessage", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void updateLocalMessage(final HashMap params, final g req) {
        MethodLogicUtil.updateLocalMessage(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "deleteLocalMessage", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void deleteLocalMessage(final HashMap params, final g req) {
        MethodLogicUtil.deleteLocalMessage(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "cancelMessage", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void cancelMessage(final HashMap params, final g req) {
        // cancelMessage also passes a listener of the send-message type under
        // "dxsdk.messagesStatusChange", along with a HashMap result.
        MethodLogicUtil.cancelMessage(
                toParamsJSON(params),
                methodCallback(HashMap.class, req),
                createCallback(IMClient.SendMessagePreProcessableCallback.class, "dxsdk.messagesStatusChange", req)
        );
    }

    @MsiApiMethod(name = "queryMsgAddition", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void queryMsgAddition(final HashMap params, final g req) {
        MethodLogicUtil.queryMsgAddition(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "addDownload", request = HashMap.class, scope = "dxsdk")
    public void addDownload(final HashMap params, final g req) {
        // addDownload's direct result carries no data, so the caller receives EmptyResponse.
        MethodLogicUtil.addDownload(toParamsJSON(params), methodCallback(EmptyResponse.class, req));
    }

    /* im 方法 end */

    /* 音频相关方法 start */

    @MsiApiMethod(name = "playVoice", request = HashMap.class, scope = "dxsdk")
    public void playVoice(final HashMap params, final g req) {
        // The direct answer is EmptyResponse; the playback listener's events are published
        // separately under "dxsdk.audioPlay".
        MethodLogicUtil.playVoice(
                toParamsJSON(params),
                methodCallback(EmptyResponse.class, req),
                createCallback(IAudioPlayListener.class, "dxsdk.audioPlay", req)
        );
    }

    @MsiApiMethod(name = "stopPlayVoice", scope = "dxsdk")
    public void stopPlayVoice(final g req) {
        // stopPlayVoice takes no request map and passes null as params.
        MethodLogicUtil.stopPlayVoice(null, methodCallback(EmptyResponse.class, req));
    }

    @MsiApiMethod(name = "startAudioRecord", scope = "dxsdk")
    public void startAudioRecord(final g req) {
        // startAudioRecord and stopAudioRecord each build their own listener, and both publish
        // under the action "dxsdk.audioRecord".
        MethodLogicUtil.startAudioRecord(
                null,
                methodCallback(EmptyResponse.class, req),
                createCallback(IRecordListener.class, "dxsdk.audioRecord", req)
        );
    }

    @MsiApiMethod(name = "stopAudioRecord", scope = "dxsdk")
    public void stopAudioRecord(final g req) {
        MethodLogicUtil.stopAudioRecord(
                null,
                methodCallback(EmptyResponse.class, req),
                createCallback(IRecordListener.class, "dxsdk.audioRecord", req)
        );
    }

    @MsiApiMethod(name = "recordDuration", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void recordDuration(final HashMap params, final g req) {
        // The recording queries take renamed params and return a HashMap.
        MethodLogicUtil.recordDuration(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "recordAmplitude", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void recordAmplitude(final HashMap params, final g req) {
        MethodLogicUtil.recordAmplitude(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "uriToMediaPath", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void uriToMediaPath(final HashMap params, final g req) {
        MethodLogicUtil.uriToMediaPath(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /* 音频相关方法 end */

    /* 表情包相关接口 start */

    @MsiApiMethod(name = "getStickerPackages", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getStickerPackages(final HashMap params, final g req) {
        // Sticker queries return their result as a HashMap.
        MethodLogicUtil.getStickerPackages(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getSticker", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getSticker(final HashMap params, final g req) {
        MethodLogicUtil.getSticker(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /* 表情包相关接口 end */

    /* 消息回执相关接口 start */

    @MsiApiMethod(name = "isSupportPersonOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void isSupportPersonOpposite(final HashMap params, final g req) {
        // Every receipt method below, for persons, groups and public accounts, passes renamed
        // params to MethodLogicUtil and returns a HashMap.
        MethodLogicUtil.isSupportPersonOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "sendPersonOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void sendPersonOpposite(final HashMap params, final g req) {
        MethodLogicUtil.sendPersonOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "queryPersonOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void queryPersonOpposite(final HashMap params, final g req) {
        MethodLogicUtil.queryPersonOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "isSupportGroupOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void isSupportGroupOpposite(final HashMap params, final g req) {
        MethodLogicUtil.isSupportGroupOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "sendGroupOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void sendGroupOpposite(final HashMap params, final g req) {
        MethodLogicUtil.sendGroupOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "queryGroupOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void queryGroupOpposite(final HashMap params, final g req) {
        MethodLogicUtil.queryGroupOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }


    @MsiApiMethod(name = "isSupportPubOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void isSupportPubOpposite(final HashMap params, final g req) {
        MethodLogicUtil.isSupportPubOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "sendPubOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void sendPubOpposite(final HashMap params, final g req) {
        MethodLogicUtil.sendPubOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "queryPubOpposite", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void queryPubOpposite(final HashMap params, final g req) {
        MethodLogicUtil.queryPubOpposite(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /* 消息回执相关接口 end */


    /* 扩展方法 start */

    @MsiApiMethod(name = "getVcard", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getVcard(final HashMap params, final g req) {
        // getVcard calls MethodLogicUtil.getVCard, whose name differs in letter case from the API
        // name.
        MethodLogicUtil.getVCard(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getVcards", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getVcards(final HashMap params, final g req) {
        MethodLogicUtil.getVcards(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /**
     * Group queries return their result as a HashMap built from the logic layer's JSON.
     */
    @MsiApiMethod(name = "getGroupMembers", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getGroupMembers(final HashMap params, final g req) {
        MethodLogicUtil.getGroupMembers(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    @MsiApiMethod(name = "getGroupPermission", request = HashMap.class, response = HashMap.class, scope = "dxsdk")
    public void getGroupPermission(final HashMap params, final g req) {
        MethodLogicUtil.getGroupPermission(toParamsJSON(params), methodCallback(HashMap.class, req));
    }

    /* 扩展方法 end */
}
