package com.sankuai.meituan.meituanwaimaibusiness.netnew;

/**
 * A reply of the form {"code", "msg", "data"} as read by JsonRequest; data is already converted
 * to the type the request asked for.
 */
public class JsonResponse<T> {
    public int code;
    public String msg;
    public T data;
}
