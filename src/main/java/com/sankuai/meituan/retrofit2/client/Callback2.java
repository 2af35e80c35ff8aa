package com.sankuai.meituan.retrofit2.client;

import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * A network client: it makes the raw calls for requests.
 */
public interface Callback2 extends RawCall.Factory {
}
