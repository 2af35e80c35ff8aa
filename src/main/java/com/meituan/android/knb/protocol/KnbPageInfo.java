/*
 * Minimal page information: a URL that can be read and replaced, and a title.
 */
package com.meituan.android.knb.protocol;

/**
 * 基础页面信息
 */
public interface KnbPageInfo {
    String getUrl();

    void setUrl(String url);

    String getTitle();
}
