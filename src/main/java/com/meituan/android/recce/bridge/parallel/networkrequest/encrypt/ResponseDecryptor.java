/*
 * Decrypts a JSON response whose data member carries an encrypted string and rebuilds the body
 * with the resulting text. decryptResponse reads the body text, decryptJsonPayload looks for a
 * primitive at data.encrypt_res and hands it to decryptValue, which calls RequestCryptUtils with
 * the AES key. Text without that primitive, or that fails to parse as a JSON object, is kept as it
 * was.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.encrypt;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.payguard.RequestCryptUtils;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.PayException;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.JsonUtils2;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ResponseDecryptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1033471900076699820L);
    }

    public static ResponseBody decryptResponse(String aesKey, ResponseBody responseBody) throws IOException {
        Object[] args = {aesKey, responseBody};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports support, its dispatched result is returned and none of the checks
        // below run.
        if (PatchProxy.isSupport(args, null, redirect, true, "e2a927a163113e9a54a7d98771574717",
                4611686018427387904L)) {
            return (ResponseBody) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e2a927a163113e9a54a7d98771574717");
        }
        // An empty key or a null body fails at once with an IOException naming both inputs.
        if (TextUtils.isEmpty(aesKey) || responseBody == null) {
            throw new IOException("input params error: " + aesKey + "|" + responseBody);
        }
        // Text without an encrypted data member comes back unchanged, so plain responses are
        // rebuilt with their original content.
        String jsonStr = decryptJsonPayload(aesKey, responseBody.string());
        final ResponseBody.a builder = responseBody.newBuilder();
        // Every rebuilt body gets this UTF-8 JSON type, including bodies whose text passed through
        // unchanged.
        builder.a = "application/json;charset=UTF-8";
        // Length and stream both come from jsonStr.getBytes(), so the declared length matches what
        // the stream yields; text of 42 bytes gives length 42.
        ResponseBody.a sizedBuilder = builder.a(jsonStr.getBytes().length);
        sizedBuilder.c = new ByteArrayInputStream(jsonStr.getBytes());
        return sizedBuilder.a();
    }

    // 解密失败返回异常
    private static String decryptValue(String aesKey, String encrypted) throws IOException {
        Object[] args = {aesKey, encrypted};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a39433ebccc206f3ce5f4c79c1158a41",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a39433ebccc206f3ce5f4c79c1158a41");
        }
        String str = "";
        // An empty key or empty ciphertext skips decryption and returns the empty string.
        if (!TextUtils.isEmpty(aesKey) && !TextUtils.isEmpty(encrypted)) {
            String[] decrypted = null;
            try {
                // Any exception from RequestCryptUtils is swallowed and treated like an empty
                // result below.
                decrypted = RequestCryptUtils.a(aesKey, new String[]{encrypted});
            } catch (Exception ignore) {
            }
            // A null or empty result becomes a PayException with a busy, try-again-later message;
            // otherwise only the first element is used.
            if (decrypted == null || decrypted.length == 0) {
                throw new PayException(-1, "数据加载繁忙，请稍后再试", 2, "");
            }
            str = decrypted[0];
        }
        return str;
    }

    //解密失败返回原数据
    private static String decryptJsonPayload(String aesKey, String jsonStr) {
        Object[] args = {aesKey, jsonStr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "348755d46d0163aeb3ef5ff4cbdf42b4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "348755d46d0163aeb3ef5ff4cbdf42b4");
        }
        // Without a key or text there is nothing to decrypt, so the text is returned as is.
        if (!TextUtils.isEmpty(aesKey) && !TextUtils.isEmpty(jsonStr)) {
            JsonObject jobject;
            try {
                jobject = GsonUtils2.getGson().fromJson(jsonStr, JsonObject.class);
                // Only a primitive at data.encrypt_res leads to decryption; an object, an array or
                // nothing there returns the original text.
                if (JsonUtils2.getByPath(jobject, "data", "encrypt_res") instanceof JsonPrimitive) {
                    JsonPrimitive jPrimitive = (JsonPrimitive) JsonUtils2.getByPath(jobject, "data", "encrypt_res");
                    String encrypt_res = jPrimitive.getAsString();
                    // The decrypted string is parsed as a JsonObject and passed to setByPath with
                    // the path "data" on the parsed response.
                    JsonUtils2.setByPath(
                            jobject,
                            GsonUtils2.getGson().fromJson(decryptValue(aesKey, encrypt_res), JsonObject.class),
                            "data");
                } else {
                    return jsonStr;
                }
            } catch (Exception ignore) {
                // Any exception thrown while parsing or updating the object falls back to the
                // untouched input text.
                return jsonStr;
            }
            // jobject is serialized back with the shared Gson, so the result reflects whatever
            // setByPath changed.
            return GsonUtils2.getGson().toJson(jobject);
        }

        return jsonStr;
    }
}
