/*
 * Abstract base for interceptors that implement proceed. A NeoException thrown from proceed goes
 * to NeoException.handle. If handle returns instead of rethrowing, the result of
 * chain.a(chain.a()) is returned instead.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

public abstract class BaseInterceptor implements w {

    @Override
    public d intercept(w.a chain) throws IOException {
        try {
            return proceed(chain);
        } catch (NeoException e) {
            NeoException.handle(e);
            return chain.a(chain.a());
        }
    }

    /**
     * 这里声明了NeoException异常，继承该类的Interceptor
     * 可以自由选择是不处理直接传递异常或是直接执行回调
     *
     * @param chain chain
     * @return 响应
     */
    public abstract d proceed(w.a chain) throws IOException, NeoException;
}
