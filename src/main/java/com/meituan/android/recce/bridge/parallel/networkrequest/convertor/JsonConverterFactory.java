/*
 * Supplies the JSON converters for this network layer: request values are written with a Gson
 * TypeAdapter for the declared type, responses are parsed with a TypeToken of it, and the third
 * hook handles only String. All JSON work goes through the shared GsonUtils2 Gson.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.convertor;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends j.a {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6839502427953019661L);
    }

    @Override
    public j<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved when the converter is built and reused for every value it
        // writes.
        TypeAdapter<?> adapter = GsonUtils2.getGson().getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public j<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Stays empty unless an annotation is POST; then it takes the first POST value found, e.g.
        // "order/list".
        String path = "";
        try {
            if (annotations != null && annotations.length > 0) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof POST) {
                        path = ((POST) annotation).value();
                        break;
                    }
                }
            }
        } catch (Exception ignore) {

        }
        TypeToken<?> token = TypeToken.get(type);
        return new JsonResponseBodyConverter<>(token, path);
    }

    @Override
    public j<?, String> b(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only exactly String.class gets a converter; any other type returns null.
        if (type == String.class) {
            return new StringBodyConverter();
        }
        return null;
    }
}
