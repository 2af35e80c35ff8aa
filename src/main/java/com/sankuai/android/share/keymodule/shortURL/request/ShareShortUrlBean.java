package com.sankuai.android.share.keymodule.shortURL.request;

/**
 * The short address the short-url service made for a long one; null when it made none.
 */
public class ShareShortUrlBean {

    public String shortUrl;
}
