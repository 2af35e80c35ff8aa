/*
 * Supplies converters for a Retrofit interface. The first a builds a JsonRequestBodyConverter from
 * Gson's adapter for the given type. The second a builds a JsonResponseBodyConverter for the type,
 * tagged with the path taken from the method's POST annotation. b gives a
 * StringRequestBodyConverter only when the type is exactly String.
 */
package com.meituan.android.recce.common.bridge.request.convertor;

import com.meituan.android.recce.bridge.parallel.networkrequest.convertor.JsonResponseBodyConverter;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.GsonUtils2;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class RecceRequestConverterFactory extends j.a {

    static {
        Paladin.record(-2330627905714154130L);
    }

    @Override
    public final j<?, RequestBody> a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(GsonUtils2.getGson().getAdapter(TypeToken.get(type)));
    }

    @Override
    public final j<ResponseBody, ?> a(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // The path stays empty when the annotations are null or empty or contain no POST, so such
        // methods get a converter with an empty path.
        String path = "";
        try {
            if (annotationArr != null && annotationArr.length > 0) {
                for (Annotation annotation : annotationArr) {
                    // Only the first POST annotation found is used; the loop stops there.
                    if (annotation instanceof POST) {
                        path = ((POST) annotation).value();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return new JsonResponseBodyConverter<>(TypeToken.get(type), path);
    }

    @Override
    public final j<?, String> b(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Compares by identity, so only String itself matches, not other CharSequence types.
        if (type == String.class) {
            return new StringRequestBodyConverter();
        }
        // For any type other than String, this factory offers no string converter.
        return null;
    }
}
