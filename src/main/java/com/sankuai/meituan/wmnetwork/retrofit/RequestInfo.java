/*
 * A plain holder that pairs a request body with its URL and a descriptive tag. All three are set
 * by the constructor and remain publicly writable.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.RequestBody;

public final class RequestInfo {
    static {
        Paladin.record(5326867692937782334L);
    }

    // 备注，表示该请求是用来干什么的
    public String tag;
    public String url;
    // 请求体 相当于 post 中需要携带的数据
    public RequestBody body;

    /**
     * Arguments come in body, tag, url order, which differs from the field order.
     */
    public RequestInfo(RequestBody body, String tag, String url) {
        this.tag = tag;
        this.url = url;
        this.body = body;
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    private void setBody(RequestBody body) {
        this.body = body;
    }

    private String getTag() {
        return tag;
    }

    private RequestBody getBody() {
        return body;
    }

    private String getUrl() {
        return url;
    }
}
