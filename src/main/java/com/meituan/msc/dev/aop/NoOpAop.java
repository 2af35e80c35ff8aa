package com.meituan.msc.dev.aop;

import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class NoOpAop {

    /**
     * Always skips the intercepted call. The config argument is ignored.
     */
    public static AopResult<Void> passThrough(Object config) {
        return AopResult.skip();
    }

}
