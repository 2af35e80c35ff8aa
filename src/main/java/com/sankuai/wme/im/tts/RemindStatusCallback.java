/*
 * Subscriber for the ring-status request sent by TtsManager. It keeps the manager that created it,
 * and a successful response starts no further work.
 */
package com.sankuai.wme.im.tts;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class RemindStatusCallback extends ResponseSubscriber<BaseResponse> {
    private final TtsManager ttsManager;

    RemindStatusCallback(TtsManager ttsManager) {
        this.ttsManager = ttsManager;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {

    }
}
