package com.sankuai.meituan.retrofit2;

/**
 * A {@link RequestBody} under another name.
 */
public interface ak extends RequestBody {
}
