package com.sankuai.meituan.retrofit2;

/**
 * A {@link Converter} from a parameter value to a request body.
 */
public interface RequestConverter<T> extends Converter<T, RequestBody> {
}
