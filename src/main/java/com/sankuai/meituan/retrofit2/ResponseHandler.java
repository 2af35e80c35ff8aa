package com.sankuai.meituan.retrofit2;

/**
 * Decides about the response of a call before its callback gets it: true means the handler has
 * taken over delivering to the callback.
 */
public abstract class ResponseHandler {

    public abstract boolean handleResponse(Call call, Response response, ChangeAccountCallback callback);
}
