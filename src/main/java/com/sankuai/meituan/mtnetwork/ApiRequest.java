package com.sankuai.meituan.mtnetwork;

import com.sankuai.meituan.mtnetwork.request.builder.RequestBuilder;

/**
 * A request made by a RequestPlatform and configured by its builder before submit.
 */
public interface ApiRequest extends Call2 {
    void setRequestBuilder(RequestBuilder builder);

    RequestBuilder getRequestBuilder() throws CloneNotSupportedException;

    void setNeedCache(boolean needCache);

    void setCancelTag(Object tag);

    void setCanShark(boolean canShark);

    void setSignature(boolean needSignature);

    void sharkPostFailOver(boolean isPostFailOver);

    void setResponsePreParser(ResponsePreParser preParser);

    String getOriginalUrl();
}
