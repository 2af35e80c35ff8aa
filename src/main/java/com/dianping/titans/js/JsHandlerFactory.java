package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.JsHandler;
import com.dianping.titansadapter.js.GetUserInfoJsHandler;
import com.dianping.titansadapter.js.PlayMediaJsHandler;
import com.dianping.titansadapter.js.PlayVoiceJsHandler;
import com.dianping.titansadapter.js.ShareJsHandler;
import com.dianping.titansadapter.js.ShareMiniProgramJsHandler;
import com.dianping.titansadapter.js.UploadMediaJsHandler;
import com.dianping.titansadapter.js.UploadPhotoJsHandler;
import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The JS bridge methods the app registers (method name to handler class, with the signature the
 * method was registered under), which BridgeManager runs; and the publishing of native events
 * to the open web pages.
 */
public class JsHandlerFactory {

    private static final HashMap<String, Class<? extends JsHandler>> METHOD_CLASS_MAP = new HashMap<>();

    private static final HashMap<String, String> METHOD_SIGNATURE_MAP = new HashMap<>();

    static {
        // The common calls that the app's bridge performer answers.
        registerJsHandler("getUserInfo", GetUserInfoJsHandler.class);
        registerJsHandler("share", ShareJsHandler.class);
        registerJsHandler("shareMiniProgram", ShareMiniProgramJsHandler.class);
        registerJsHandler("uploadPhoto", UploadPhotoJsHandler.class);
        registerJsHandler("uploadMedia", UploadMediaJsHandler.class);
        registerJsHandler("playVoice", PlayVoiceJsHandler.class);
        registerJsHandler("playMedia", PlayMediaJsHandler.class);
    }

    public static void registerJsHandler(String method, Class<? extends JsHandler> handlerClass) {
        registerJsHandler(method, null, handlerClass);
    }

    public static void registerJsHandler(String method, String signature, Class<? extends JsHandler> handlerClass) {
        synchronized (METHOD_CLASS_MAP) {
            METHOD_CLASS_MAP.put(method, handlerClass);
            METHOD_SIGNATURE_MAP.put(method, signature);
        }
    }

    /**
     * @return the handler class registered for the method, or null
     */
    public static Class<? extends JsHandler> getJsHandlerClass(String method) {
        synchronized (METHOD_CLASS_MAP) {
            return METHOD_CLASS_MAP.get(method);
        }
    }

    public static String getSignature(String method) {
        synchronized (METHOD_CLASS_MAP) {
            return METHOD_SIGNATURE_MAP.get(method);
        }
    }

    /**
     * Sends the event (a JSON object with its "action") to every open page.
     */
    public static void publish(JSONObject event) {
        PublishReceiverManager.publish(event);
    }

    /**
     * Sends an event received from outside the web container to every open page.
     */
    public static void publishOnReceive(JSONObject event) {
        publish(event);
    }
}
