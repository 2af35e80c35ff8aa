/*
 * A popup that shows text fetched from a URL, formatted as JSON. The constructor inflates the
 * layout and sets a full-width, 1400-px-high window that closes when touched outside. fetchContent
 * makes an asynchronous GET request with OkHttp and passes a non-empty body as a Message to the
 * handler. The handler formats it with JsonFormatter and sets it on contentText on the handler's
 * thread. setName fills the title view.
 */
package com.sankuai.meituan.dev.horn.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.meituan.dev.horn.JsonFormatter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WebViewPopupWindow extends PopupWindow {

    public View contentView;
    public TextView nameText;
    public NestedScrollView scrollView;
    public TextView contentText;
    public Handler handler = null;

    public WebViewPopupWindow(Context context) {
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_webview, null);
        scrollView = (NestedScrollView) contentView.findViewById(R.id.scv);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);

        setContentView(contentView);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is a fixed pixel count, so it covers a different share of the screen on
        // different displays.
        setHeight(1400);

        // A Handler built without a Looper binds to the constructing thread's looper and throws if
        // that thread has none, so the text update runs on the thread that built the popup.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                contentText.setText(JsonFormatter.formatJson(message.obj.toString()));
            }
        };
    }

    private void setName(String name) {
        // If the layout has no name view, the name is quietly dropped.
        if (nameText != null) {
            nameText.setText(name);
        }
    }

    private void fetchContent(final String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on OkHttp's background thread, which is why the body goes through the
                // handler instead of touching the TextView here; an empty body leaves the view
                // unchanged.
                String content = response.body().string();
                if (!TextUtils.isEmpty(content)) {
                    Message mes = Message.obtain();
                    mes.obj = content;
                    handler.sendMessage(mes);
                }
            }
        });
    }
}
