/*
 * Converts between objects and JSON through a single shared Gson held in a public static field, so
 * replacing that field changes both directions. toJson returns null for null input rather than
 * Gson's "null" string, and fromJson takes a full Type so generic targets parse correctly.
 */
package com.sankuai.wme.utils;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil2 {
    public static Gson gson = new Gson();

    /**
     * obj对象转json字符串
     */
    @Nullable
    public static String toJson(@Nullable Object obj) {
        String json = null;
        if (obj == null) {
            return json;
        }
        json = gson.toJson(obj);
        return json;
    }


    /**
     * json串转对象,可以解析复杂类型的对象
     * eg:Type type = new TypeToken<List<BaseResultDiagnoseInfo<PornicDetail>>>(){}.getType();
     * List<BaseResultDiagnoseInfo<PornicDetail>> list = GsonUtil2.fromJson(referId, type);
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

}
