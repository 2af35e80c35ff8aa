package com.meituan.doraemon.api.net.retrofit;

import com.google.gson.JsonElement;

/**
 * A response type that parses itself: DoraemonGsonResponseBodyConverter creates an instance and
 * returns what its convert gives for the response's JSON root.
 */
public interface DoraemonConvertData<T> {
    T convert(JsonElement root);
}
