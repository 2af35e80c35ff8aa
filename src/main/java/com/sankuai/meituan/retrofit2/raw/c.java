package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

/**
 * A {@link RawCall}, made by the call factories of this library.
 */
public interface c extends RawRequest {

    interface a extends RawRequest.CallFactory {
        @Override
        c get(Request request);
    }

    /**
     * A call factory that can switch its preferred channel on or off at run time.
     */
    interface b {
        void a(boolean enable);
    }
}
