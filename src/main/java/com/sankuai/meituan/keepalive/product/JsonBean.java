/*
 * Contract for serializable beans that convert to and from JSON strings and org.json objects.
 */
package com.sankuai.meituan.keepalive.product;

import java.io.Serializable;

import org.json.JSONObject;

public interface JsonBean<T> extends Serializable {
    T parseJSON(String str);

    T parseJSON(JSONObject jSONObject);

    JSONObject toJSONObject();

    String toJSONString();
}
