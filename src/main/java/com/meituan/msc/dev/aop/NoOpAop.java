package com.meituan.msc.dev.aop;

import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class NoOpAop {

    /**
     * Always skips the intercepted call. The config argument is ignored. A woven hook answers in
     * place of this code, so a result from here says the app has no aop.
     */
    public static AopResult<Void> passThrough(Object config) {
        AopResult<Void> result = AopResult.skip();
        result.withoutAop = true;
        return result;
    }

}
