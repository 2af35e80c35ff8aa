package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts a value from one form to another: a response body to the declared return type, a
 * parameter to a request body, or a parameter to the string used in a URL, header or form field.
 */
public interface Converter<F, T> {

    T convert(F value) throws IOException;

    /**
     * Makes converters for the types that a Retrofit meets; returning null leaves the type to the
     * next factory.
     */
    abstract class Factory {

        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return null;
        }

        public Converter<?, RequestBody> requestBodyConverter(Type type,
                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return null;
        }
    }
}
