package com.sankuai.xm.im;

/**
 * Result of an IM operation: onSuccess with the result, or onFailure with an
 * {@link com.sankuai.xm.base.IMError} code and a message.
 */
public interface Callback<T> extends com.sankuai.xm.base.callback.Callback<T> {
}
