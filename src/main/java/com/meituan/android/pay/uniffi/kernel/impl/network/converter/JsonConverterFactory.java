/*
 * Supplies Gson-based JSON converters for both directions of a call. The four-argument a looks up
 * a TypeAdapter for the declared type and wraps it in a JsonRequestBodyConverter. The
 * three-argument a wraps only a TypeToken in a JsonResponseBodyConverter.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.converter;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.utils.GsonHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends j.a {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8682095263781068456L);
    }

    @Override
    public final j<?, RequestBody> a(Type type, Annotation[] parameterAnnotations,
                                     Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once, when the converter is built, while the response side
        // fetches the shared Gson again on every conversion.
        return new JsonRequestBodyConverter<>(GsonHolder.getGson().getAdapter(TypeToken.get(type)));
    }

    @Override
    public final j<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseBodyConverter<>(TypeToken.get(type));
    }

}
