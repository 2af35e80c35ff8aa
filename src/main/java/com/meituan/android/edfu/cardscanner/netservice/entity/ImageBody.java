package com.meituan.android.edfu.cardscanner.netservice.entity;

import android.support.annotation.Keep;

/**
 * The image of a request: Base64 content, or a url where the image lies.
 */
@Keep
public class ImageBody {
    public String content;
    public String url;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
