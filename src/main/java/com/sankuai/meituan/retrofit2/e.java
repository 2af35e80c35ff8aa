package com.sankuai.meituan.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapts a {@link Call} to the return type of a service method (Call itself, an Observable, a
 * LiveData, ...). {@code a()} is the type the response body is converted to, {@code a(call)}
 * does the adapting.
 */
public interface e<T> {

    Type a();

    T a(Call call);

    /**
     * Makes the adapter for a return type, or returns null when it does not handle that type.
     */
    abstract class a {

        public abstract e<?> a(Type returnType, Annotation[] annotations, Retrofit retrofit);

        /**
         * The raw class of a type, for example List for List&lt;? extends Runnable&gt;.
         */
        protected static Class<?> a(Type type) {
            return ax.a(type);
        }

        /**
         * The upper bound of the type argument at that index, for example Runnable for index 1
         * of Map&lt;String, ? extends Runnable&gt;.
         */
        protected static Type a(int index, ParameterizedType type) {
            return ax.a(index, type);
        }
    }
}
