/*
 * Supplies the Gson-backed converters: one override hands the target Type to a
 * GsonResponseBodyConverter that parses response bodies, the other resolves a TypeAdapter and
 * wraps it in a GsonRequestBodyConverter that serializes values. Both share the single Gson
 * instance captured at construction, so its configuration governs reading and writing alike.
 */
package com.meituan.banma.matrix.net.convert;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends j.a {
    static {
        Paladin.record(4241129353877978051L);
    }

    private static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * Shared by every converter this factory creates.
     */
    public final Gson gson;

    private GsonConverterFactory(@NonNull Gson gson) {
        this.gson = gson;
    }

    /**
     * No adapter is resolved here; the raw Type goes to the converter, which calls gson.fromJson
     * for each body. Annotations are ignored.
     */
    @Override
    public j<ResponseBody, ?> a(Type type, Annotation[] annotations,
                                Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }

    /**
     * The adapter is looked up once here and reused for every value the returned converter writes;
     * annotations are ignored.
     */
    @Override
    public j<?, RequestBody> a(Type type,
                               Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }


}
