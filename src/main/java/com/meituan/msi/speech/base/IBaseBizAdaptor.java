/*
 * Abstract base that exposes speech TTS operations as MSI API methods in the "speech" scope. Each
 * annotated method forwards to an abstract hook that a subclass implements. The Callback2 result
 * from the hook is passed straight on to the request's onSuccess or onFail. The listener method
 * registers a FileListener whose events are dispatched as "ttsStateEvent", and ttsStateEvent
 * itself has an empty body. Marked isCallback, it declares TtsStateEventResponse as that event's
 * payload type.
 */
package com.meituan.msi.speech.base;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.api.FileListener;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.EmptyResponse;

public abstract class IBaseBizAdaptor implements IMsiCustomApi {

    @MsiApiMethod(name = "addTTSStateEventListener", scope = "speech")
    public void msiAddTTSStateEventListener(ApiRequest2 request) {
        // The anonymous listener holds the request, so every event the subclass reports later is
        // dispatched through that request's event dispatcher.
        addTtsStateEventListener(request, new FileListener<TtsStateEventResponse>() {
            @Override
            public void onEvent(TtsStateEventResponse response) {
                request.eventDispatcher.dispatchEvent("speech", "ttsStateEvent", response);
            }
        });
        // Success is reported as soon as the hook returns, with an empty string, before any event
        // arrives and whether or not the subclass ever reports one.
        request.onSuccess("");
    }

    /**
     * ttsInit and ttsStop are annotated to run on the UI thread, while ttsStart does not set
     * onUiThread.
     */
    @MsiApiMethod(name = "ttsInit", request = TtsInitParam.class, onUiThread = true, scope = "speech")
    public void msiTtsInit(TtsInitParam param, final ApiRequest2 request) {
        // The subclass must eventually call exactly one of the callback methods, or the request
        // gets no result. The failure code and message are passed on unchanged.
        initTts(request, param, new Callback2<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                request.onSuccess(emptyResponse);
            }

            @Override
            public void onFail(int code, String msg) {
                request.onFail(code, msg);
            }
        });
    }

    @MsiApiMethod(name = "ttsStart", request = TtsStartParam.class, scope = "speech")
    public void msiTtsStart(TtsStartParam param, final ApiRequest2 request) {
        startTts(request, param, new Callback2<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                request.onSuccess(emptyResponse);
            }

            @Override
            public void onFail(int code, String msg) {
                request.onFail(code, msg);
            }
        });
    }

    @MsiApiMethod(name = "ttsStop", onUiThread = true, scope = "speech")
    public void msiTtsStop(final ApiRequest2 request) {
        stopTts(request, new Callback2<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                request.onSuccess(emptyResponse);
            }

            @Override
            public void onFail(int code, String msg) {
                request.onFail(code, msg);
            }
        });
    }


    /**
     * tts事件监听
     */
    @MsiApiMethod(name = "ttsStateEvent", scope = "speech", isCallback = true, response = TtsStateEventResponse.class)
    public void ttsStateEvent(ApiRequest2 request) {

    }

    /**
     * 添加tts事件的监听，监听到的事件以ttsStateEvent上报
     */
    public abstract void addTtsStateEventListener(ApiRequest2 request, FileListener<TtsStateEventResponse> listener);


    /**
     * 初始化TTS
     */
    public abstract void initTts(ApiRequest2 request, TtsInitParam param, Callback2<EmptyResponse> callback);

    /**
     * TTS开始播放
     */
    public abstract void startTts(ApiRequest2 request, TtsStartParam param, Callback2<EmptyResponse> callback);


    /**
     * TTS 停止播放
     */
    public abstract void stopTts(ApiRequest2 request, Callback2<EmptyResponse> callback);
}
