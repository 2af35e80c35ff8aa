/*
 * Handles MSI events registered for jumpOldIM and ptim. When the payload carries both chatID and
 * channel, it posts a ChatOpenRunnable to the main looper so the chat-open listener runs there.
 */
package com.sankuai.wme.im.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.msi.event.EventListener;
import com.meituan.robust.ChangeQuickRedirect;

final class MsiEventListener implements EventListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final GrayStrategyManager manager;

    MsiEventListener(GrayStrategyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onEvent(String channelName, String msiName, JsonObject rawData, String errorMsg) {
        Log.d("GrayStrategyManager", channelName + " " + msiName + " " + (rawData == null ? "" : rawData.toString()));
        // A null payload, or one missing either key, is only logged. Failures of getAsString are
        // caught here, but number parsing happens later in ChatOpenRunnable, outside this try.
        if (rawData != null) {
            try {
                if (rawData.has("chatID") && rawData.has("channel")) {
                    String chatIdStr = rawData.get("chatID").getAsString();
                    String channelStr = rawData.get("channel").getAsString();
                    new Handler(Looper.getMainLooper()).post(new ChatOpenRunnable(this, chatIdStr, channelStr));
                }
            } catch (Exception e) {
                Log.e("GrayStrategyManager", "解析数据失败", e);
            }
        }
    }
}
