package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async;

/**
 * Result of an async feedback request, tagged with the request key the caller passed in.
 */
public interface RequestListener {

    void requestCallBack(int requestType, Object bean);

    void requestErrorBack(int requestType, int statusCode, String errorMsg);
}
