package com.sankuai.meituan.mtnetwork;

/**
 * A built request: submit sends it, cancel drops it and its callback.
 */
public interface Call2 {
    void submit();

    void cancel();
}
