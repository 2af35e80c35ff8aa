package com.sankuai.titans.live.video.bridge;

import android.app.Activity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.sankuai.titans.live.video.VideoLiveActivity;
import com.sankuai.titans.live.video.rtc.IRTC;
import com.sankuai.titans.live.video.rtmp.IPlayer;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the live-video bridge handlers: turns the call's arguments into T (a Gson bean, the raw
 * JSONObject, or null for Void), runs execWithData, and answers the page through ExecCallback.
 * The players are those of the hosting VideoLiveActivity; outside it they are null.
 */
public abstract class BaseLiveJsHandler<T> extends BaseJsHandler {

    /** Result of one bridge call. */
    public interface ExecCallback {
        void onSuccess();

        void onFail(int code, String msg);
    }

    public abstract void execWithData(T data, ExecCallback callback);

    @Override
    public void exec() {
        T data;
        try {
            data = parseArgs();
        } catch (Exception e) {
            jsCallbackErrorMsg("invalid params");
            return;
        }
        execWithData(data, new ExecCallback() {
            @Override
            public void onSuccess() {
                jsCallback();
            }

            @Override
            public void onFail(int code, String msg) {
                jsCallbackError(code, msg);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T parseArgs() {
        JSONObject args = jsBean() == null ? null : jsBean().argsJson;
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type argType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (argType == Void.class) {
            return null;
        }
        if (argType == JSONObject.class) {
            return (T) (args == null ? new JSONObject() : args);
        }
        return new Gson().fromJson(args == null ? "{}" : args.toString(), argType);
    }

    public VideoLiveActivity getActivity() {
        Activity activity = jsHost() == null ? null : jsHost().getActivity();
        return activity instanceof VideoLiveActivity ? (VideoLiveActivity) activity : null;
    }

    public IPlayer getRTMPManager() {
        VideoLiveActivity activity = getActivity();
        return activity == null ? null : activity.getRTMPManager();
    }

    public IRTC getRTCManager() {
        VideoLiveActivity activity = getActivity();
        return activity == null ? null : activity.getRTCManager();
    }
}
