/*
 * Supplies retrofit with Gson-based converters for both request and response bodies. Each
 * converter asks the factory's single Gson for a TypeAdapter that matches the declared type, then
 * hands both to a Doraemon converter. As a result, Gson settings such as naming policies or
 * registered adapters apply alike to what is sent and what is read. create() builds a default
 * Gson, while create(Gson) or the constructor takes a configured one.
 */
package com.meituan.doraemon.api.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class DoraemonGsonConverterFactory extends Converter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every converter this factory returns. It is set once in the constructor and is not
     * null afterwards.
     */
    private Gson gson;

    static {
        b.a("8c5fc586d23519f4f3400d2f22bf5213");
    }

    public static DoraemonGsonConverterFactory create() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3563a710ed54a4f3dd3dbc5e0f203bdf",
                4611686018427387904L)) {
            return (DoraemonGsonConverterFactory) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3563a710ed54a4f3dd3dbc5e0f203bdf");
        }
        return create(new Gson());
    }

    public static DoraemonGsonConverterFactory create(Gson gson) {
        Object[] args = {gson};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fd32d1067e02450e903fde64b0288181",
                4611686018427387904L)) {
            return (DoraemonGsonConverterFactory) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "fd32d1067e02450e903fde64b0288181");
        }
        return new DoraemonGsonConverterFactory(gson);
    }

    public DoraemonGsonConverterFactory(Gson gson) {
        Object[] args = {gson};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e336294ac0c730d70cbb410d562b6ba5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e336294ac0c730d70cbb410d562b6ba5");
            return;
        }
        // Rejecting null here makes a missing Gson fail when the factory is built, rather than at
        // the first request or response conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Object[] args = {type, annotations, retrofit};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1bd86bfe2aa4df08f7aa79780f5a27f3",
                4611686018427387904L)) {
            return (Converter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1bd86bfe2aa4df08f7aa79780f5a27f3");
        }
        // TypeToken.get keeps generic arguments, so a declared List<Item> yields an adapter for a
        // list of Item rather than a list of untyped maps.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The response converter also receives the raw Type alongside the adapter.
        return new DoraemonGsonResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Object[] args = {type, parameterAnnotations, methodAnnotations, retrofit};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28a5b13715eca62346711d3ca08e9530",
                4611686018427387904L)) {
            return (Converter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "28a5b13715eca62346711d3ca08e9530");
        }
        // Annotations are not consulted, so every request-body type is converted through Gson.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DoraemonGsonRequestBodyConverter<>(gson, adapter);
    }
}
