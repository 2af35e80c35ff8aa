package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts JSON response bodies to the declared types and request parameters to JSON bodies,
 * with Gson.
 */
public class GsonConverterFactory extends j.a {
    final Gson gson;

    GsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public static GsonConverterFactory a() {
        return create();
    }

    @Override
    public j<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public j<?, RequestBody> a(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        final GsonRequestBodyConverter<?> converter =
                new GsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
        return new j<Object, RequestBody>() {
            @Override
            public RequestBody a(Object value) throws java.io.IOException {
                return (RequestBody) converter.convert(value);
            }
        };
    }
}
