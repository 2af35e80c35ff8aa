/*
 * Turns a response body into the type held by its TypeToken by reading the body as a string and
 * parsing it with the shared Gson. A null body and empty text both fail with an IOException.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.convertor;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;

public final class JsonResponseBodyConverter<T> implements j<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TypeToken<T> typeToken;
    /**
     * First POST value taken by the factory, or empty when none was found.
     */
    public String path;

    static {
        Paladin.record(-1246352745814942722L);
    }

    public JsonResponseBodyConverter(TypeToken<T> typeToken, String path) {
        this.typeToken = typeToken;
        this.path = path;
    }

    @Override
    public T a(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    private T parseBody(ResponseBody entity) throws IOException {
        System.currentTimeMillis();
        try {
            if (entity == null) {
                throw new IOException("Failed to get response's entity");
            } else {
                String bodyContent = entity.string();
                // Empty text is treated like a missing body, so it ends in an IOException rather
                // than reaching Gson.
                if (bodyContent != null && bodyContent.length() != 0) {
                    // Parsing uses the full generic type, e.g. a token for List<Item> yields a
                    // List<Item>.
                    return GsonUtils2.getGson().fromJson(bodyContent, typeToken.getType());
                } else {
                    throw new IOException("Failed to get response's entity");
                }
            }
        } finally {
            if (!TextUtils.isEmpty(this.path)) {
            }
        }
    }
}
