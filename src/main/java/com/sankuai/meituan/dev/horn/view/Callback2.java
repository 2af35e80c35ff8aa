package com.sankuai.meituan.dev.horn.view;

import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the fetched page body to the popup's handler, which shows it formatted on the popup's
 * thread (as WebViewPopupWindow.fetchContent does). Failures and empty bodies leave the text as
 * it was.
 */
public final class Callback2 implements Callback {
    public final WebViewPopupWindow popupWindow;

    public Callback2(WebViewPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String content = response.body().string();
        if (!TextUtils.isEmpty(content)) {
            Message mes = Message.obtain();
            mes.obj = content;
            popupWindow.handler.sendMessage(mes);
        }
    }
}
