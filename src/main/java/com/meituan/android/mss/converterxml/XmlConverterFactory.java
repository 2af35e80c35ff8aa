/*
 * Supplies XML converters to Retrofit for request and response bodies, but only when the target
 * type is a plain Class. For any other Type, such as a parameterized List<Part>, both a methods
 * return null, so the factory declines.
 */
package com.meituan.android.mss.converterxml;

import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A converter factory that (de)serializes XML data.
 */
@Deprecated
public final class XmlConverterFactory extends j.a {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    static {
        com.meituan.android.paladin.Paladin.record(8772828984960256255L);
    }

    /**
     * Returns a fresh instance on each call; the factory holds no state.
     */
    public static XmlConverterFactory create() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "06b6a4a5d6da227286a5f896125ca1bb", 4611686018427387904L)) {
            return (XmlConverterFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "06b6a4a5d6da227286a5f896125ca1bb");
        }
        return new XmlConverterFactory();
    }

    /**
     * Annotations are ignored, and the returned converter writes XML only for
     * CompleteMultipartUpload values; other bodies come out empty.
     */
    @Override
    public final j<?, RequestBody> a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        return new XmlRequestBodyConverter<>();
    }

    @Override
    public final j<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        return new XmlResponseConverter<>(c);
    }
}
