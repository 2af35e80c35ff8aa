package com.meituan.android.mtnb;

import com.meituan.android.mtnb.account.OnGetUserInfoListener;
import com.meituan.android.mtnb.media.ImageCommand;
import com.meituan.android.mtnb.media.ImageDownloadCommand;
import com.meituan.android.mtnb.media.ImagePreviewCommand;

/**
 * The web page host as the MTNB commands and response handlers see it: sends replies to the page,
 * loads urls, and hands out the listeners used when the activity itself does not implement them.
 */
public interface JsBridge extends com.meituan.android.interfaces.JsBridge {
    void jsResponseCallback(String data);

    void loadUrl(String url);

    OnGetUserInfoListener getUserInfoListener();

    ImageCommand.ViewListener getViewListener();

    ImageDownloadCommand.ImageDownloadListener getImageDownloadListener();

    ImagePreviewCommand.ImagePreviewListener getImagePreviewListener();
}
