package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

/**
 * A {@link RawCall}; its factories are {@link RawCall.CallFactory}s.
 */
public interface RawRequest extends RawCall {

    interface CallFactory extends RawCall.CallFactory {
        @Override
        RawRequest get(Request request);
    }
}
