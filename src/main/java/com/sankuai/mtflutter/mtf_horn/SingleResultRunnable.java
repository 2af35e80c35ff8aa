/*
 * Delivers one Horn reading to a waiting getValue result on the main looper, wrapping enable and
 * value in the plugin's result map.
 */
package com.sankuai.mtflutter.mtf_horn;

import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class SingleResultRunnable implements Runnable {
    public static   ChangeQuickRedirect changeQuickRedirect;
    public final SingleResultCallback callback;
    public final boolean enable;
    public final String value;

    public SingleResultRunnable(SingleResultCallback singleResultCallback, boolean enable, String value) {
        callback = singleResultCallback;
        this.enable = enable;
        this.value = value;
    }


    @Override
    public void run() {
        // Later posts for the same request stop here; for example, two onChanged calls post two
        // runnables, and only the first replies.
        if (callback.resultSent) {
            return;
        }
        MethodChannel.Result result = callback.result;
        Map<String, Object> resultMap = callback.plugin.getResultMap(this.enable, this.value);
        result.success(resultMap);
        // Set right after success, so the next posted run sees it and returns.
        callback.resultSent = true;
    }
}
