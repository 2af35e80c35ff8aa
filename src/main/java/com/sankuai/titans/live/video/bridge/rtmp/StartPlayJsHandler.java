/*
 * Starts RTMP playback through the hosting VideoLiveActivity and reports the player's asynchronous
 * results. execWithData stores the callback and passes this handler to startPlay as its
 * IPlayerJSBack listener. onStartPlay later settles that stored callback. onPlayEvent and
 * onNetStatus each build an action JSON and send it through jsCallback.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import android.os.Bundle;

import com.sankuai.titans.live.video.VideoLiveActivity;
import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.bridge.rtmp.params.StartPlayParam;
import com.sankuai.titans.live.video.rtmp.IPlayerJSBack;
import com.sankuai.titans.live.video.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rtmp播放
 */

public class StartPlayJsHandler extends BaseLiveJsHandler<StartPlayParam> implements IPlayerJSBack {

    /**
     * This is set only after an activity is found, and onStartPlay ignores results while it is
     * null. A later execWithData call replaces it.
     */
    public ExecCallback mCallback;

    @Override
    public void execWithData(StartPlayParam data, ExecCallback callback) {
        VideoLiveActivity activity = getActivity();
        if (activity == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        mCallback = callback;
        //启动播放，异步回调
        activity.startPlay(data.url, data.projectId, this);
    }

    @Override
    public void onStartPlay(int code) {
        if (mCallback != null) {
            // Code 0 means success. Any other code, for example 3, fails with that same code and
            // the message StartPlayFail.
            if (code == 0) {
                mCallback.onSuccess();
            } else {
                mCallback.onFail(code, "StartPlayFail");
            }
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle extras) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "action");
            json.put("actionName", "RTMPPlayEvent");
            json.put("RTMPPlayEvent", event);
            json.put("RTMPExtraInfo", GsonUtil.parseBundle(extras));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException only prints a stack trace, so jsCallback still runs with whatever keys
        // were added before the exception.
        jsCallback(json);
    }

    @Override
    public void onNetStatus(Bundle extras) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "action");
            json.put("actionName", "RTMPNetStatusEvent");
            json.put("RTMPExtraInfo", GsonUtil.parseBundle(extras));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback(json);
    }

}
