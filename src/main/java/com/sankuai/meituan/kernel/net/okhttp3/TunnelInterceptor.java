package com.sankuai.meituan.kernel.net.okhttp3;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.InterceptorHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tunnel拦截器 - 条件满足时交由外部拦截器处理，否则直接放行
 */
public final class TunnelInterceptor implements Interceptor {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-8451654544006966002L);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    // 不允许接入统一账号协议
    if (!TunnelConfig2.isEnableAccountStandard()) {
      return chain.proceed(chain.request());
    }

    // 拦截器不可用
    if (!InterceptorHolder.isAvailable()) {
      return chain.proceed(chain.request());
    }

    // 拦截器为空
    if (InterceptorHolder.getInterceptor() == null) {
      return chain.proceed(chain.request());
    }

    // An I/O exception from the external interceptor is rethrown; any other exception is swallowed,
    // and the original request proceeds instead.
    try {
      // 交由外部拦截器处理
      Response response = InterceptorHolder.getInterceptor().intercept(chain);
      return response;
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      // 失败时直接放行原始请求
    }

    return chain.proceed(chain.request());
  }
}
