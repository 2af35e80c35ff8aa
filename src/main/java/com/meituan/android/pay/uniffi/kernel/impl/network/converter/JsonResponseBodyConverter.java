/*
 * Reads the whole response body as a string and parses it with the shared Gson into the type held
 * by the TypeToken.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.converter;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.utils.GsonHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.j;

import java.io.IOException;

public final class JsonResponseBodyConverter<T> implements j<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2697642946314476453L);
    }

    public final TypeToken<T> typeToken;

    public JsonResponseBodyConverter(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public final T a(ResponseBody value) throws IOException {
        // A null body and an empty body fail with the same message, so the message does not tell
        // them apart.
        if (value == null) {
            throw new IOException("Failed to get response's entity");
        }
        String content = value.string();
        if (content == null || content.isEmpty()) {
            throw new IOException("Failed to get response's entity");
        }
        // The full generic Type is used, so a target such as List<Foo> yields Foo elements rather
        // than generic maps.
        return GsonHolder.getGson().fromJson(content, typeToken.getType());
    }

}
