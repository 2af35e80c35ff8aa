/*
 * Turns a response body into T with Gson, and when parsing fails but the JSON top level carries a
 * code and msg, returns a reflectively built T holding code, msg and action instead of throwing.
 * The body is read once as a string and closed in every outcome.
 */
package com.meituan.banma.matrix.net.convert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.banma.matrix.utils.ReflectionUtils;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 描述：The com.sankuai.meituan.retrofit2.j for Gson
 *
 */
public final class GsonResponseBodyConverter<T> implements j<ResponseBody, T> {

    static {
        Paladin.record(-5020351539849890276L);
    }

    public static final String TAG = "Converter";

    public Gson gson;
    public Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T a(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    private T parseBody(ResponseBody body) throws IOException {
        // The whole body is read into one string so the fallback below can parse the same text
        // again.
        String bodyString = body.string();
        try {
            return gson.fromJson(bodyString, type);
        } catch (Exception e) {

            //解析失败时，若响应体顶层含 code/msg，则构造目标类型实例并填入 code/msg/action
            //code 为 0 且 data 非空时视为真正的解析失败，继续抛出
            JsonObject rootJsonObject = JsonUtils2.parseObject(bodyString);
            // The fallback needs a primitive code and a msg, plus either a nonzero code or data
            // that is absent, null or an empty string. For example, {"code":1001,"msg":"x"}
            // becomes a T with code 1001, msg "x" and action "", while
            // {"code":0,"data":{"id":1},"msg":"ok"} is rethrown.
            if (null != rootJsonObject && rootJsonObject.has("code")
                    && rootJsonObject.get("code").isJsonPrimitive()
                    && (rootJsonObject.get("code").getAsInt() != 0
                    || !rootJsonObject.has("data")
                    || rootJsonObject.get("data").isJsonNull()
                    || (rootJsonObject.get("data").isJsonPrimitive()
                    && TextUtils.isEmpty(rootJsonObject.get("data").getAsString())))
                    && rootJsonObject.has("msg")
                    ) {
                int code = rootJsonObject.get("code").getAsInt();
                String msg = rootJsonObject.get("msg").getAsString();
                String action = "";
                if (rootJsonObject.has("action")) {
                    // toString keeps the JSON form, so a string action keeps its quotes, as in
                    // "\"retry\"", and an object stays serialized.
                    action = rootJsonObject.get("action").toString();
                }
                // Only the raw class is used, so generic parameters of the type are dropped; the
                // cast to T is unchecked.
                T target = (T) ReflectionUtils.createInstance(TypeToken.get(type).getRawType());
                ReflectionUtils.setFieldValue(target, "code", code);
                ReflectionUtils.setFieldValue(target, "msg", msg);
                ReflectionUtils.setFieldValue(target, "action", action);
                Logger2.logError(TAG, "response body convert exception and extract code/msg/action");
                return target;

            }
            Logger2.logError(TAG, "response body convert exception " + e.getMessage());
            // The original Gson exception is rethrown unchanged when the fallback conditions don't
            // hold.
            throw e;
        } finally {
            // Runs on success, after the fallback returns and on rethrow, so the body is always
            // released.
            body.close();
        }

    }
}
