package com.sankuai.meituan.retrofit2;

/**
 * A {@link Callback} under another name.
 */
public interface ChangeAccountCallback<T> extends f<T> {
}
