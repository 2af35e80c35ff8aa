package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@link GsonConverterFactory} that reads {@link BaseResponse} types with
 * {@link GsonBaseResponseConverter}, which survives bodies that do not fit the declared type;
 * {@code a(gson)} makes one.
 */
public final class d extends GsonConverterFactory {

    private d(Gson gson) {
        super(gson);
    }

    public static d a(Gson gson) {
        return new d(gson);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public j<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (BaseResponse.class.isAssignableFrom(com.sankuai.meituan.retrofit2.ax.a(type))) {
            final GsonBaseResponseConverter converter = new GsonBaseResponseConverter(gson, type);
            return new j<ResponseBody, Object>() {
                @Override
                public Object a(ResponseBody value) throws java.io.IOException {
                    return converter.convert(value);
                }
            };
        }
        return super.a(type, annotations, retrofit);
    }
}
