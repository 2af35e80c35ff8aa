package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@link Converter} that converts with {@code a(value)}.
 */
public interface j<F, T> extends Converter<F, T> {

    T a(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return a(value);
    }

    /**
     * A {@link Converter.Factory} whose methods are {@code a(type, annotations, retrofit)} for
     * response bodies, {@code a(type, parameterAnnotations, methodAnnotations, retrofit)} for
     * request bodies and {@code b(type, annotations, retrofit)} for strings.
     */
    abstract class a extends Converter.Factory {

        public j<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        public j<?, RequestBody> a(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        public j<?, String> b(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return a(type, annotations, retrofit);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type,
                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return a(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return b(type, annotations, retrofit);
        }
    }
}
