package com.sankuai.android.share.keymodule.shareChannel.qq;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.android.share.common.bean.ShareCallbackInfo;

/**
 * Delivers a QQ share result to the share listener on the main thread.
 */
final class CompatMRNScene {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CompatMRNScene() {
    }

    static void notifyResult(Context context, final ShareCallbackInfo info) {
        if (info == null || info.listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                info.listener.share(info.shareType, info.status);
            }
        });
    }
}
