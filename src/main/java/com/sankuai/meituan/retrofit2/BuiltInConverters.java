package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The conversions every Retrofit can do without a converter factory: ResponseBody and Void
 * responses, RequestBody parameters, and toString() for URL, header and form values.
 */
final class BuiltInConverters {

    private BuiltInConverters() {
    }

    static Converter<ResponseBody, ?> responseBodyConverter(Type type, final boolean streaming) {
        if (type == ResponseBody.class) {
            return new Converter<ResponseBody, ResponseBody>() {
                @Override
                public ResponseBody convert(ResponseBody value) throws IOException {
                    if (streaming) {
                        return value;
                    }
                    try {
                        return Utils.buffer(value);
                    } finally {
                        value.close();
                    }
                }
            };
        }
        if (type == Void.class) {
            return new Converter<ResponseBody, Void>() {
                @Override
                public Void convert(ResponseBody value) {
                    value.close();
                    return null;
                }
            };
        }
        return null;
    }

    static Converter<?, RequestBody> requestBodyConverter(Type type) {
        if (RequestBody.class.isAssignableFrom(ax.a(type))) {
            return new Converter<RequestBody, RequestBody>() {
                @Override
                public RequestBody convert(RequestBody value) {
                    return value;
                }
            };
        }
        return null;
    }

    static final Converter<Object, String> TO_STRING = new Converter<Object, String>() {
        @Override
        public String convert(Object value) {
            return value.toString();
        }
    };

    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (type.isInstance(annotation)) {
                    return true;
                }
            }
        }
        return false;
    }
}
