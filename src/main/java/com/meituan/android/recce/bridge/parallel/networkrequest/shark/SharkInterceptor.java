/*
 * Adapts the candy rewrite interceptor to the NV service's RxInterceptor chain, so that a thrown
 * exception becomes an emitted failure response.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.shark;

import android.content.Context;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CandyRewriteInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;

/**
 * Wraps the candy (request signing) interceptor so that an exception thrown while intercepting comes back as a failed
 * response instead of propagating.
 */
public final class SharkInterceptor implements RxInterceptor {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-7405704839538664659L);
  }

  public final Context context;
  public CandyRewriteInterceptor candyInterceptor;

  public SharkInterceptor(Context context) {
    this.context = context;
    this.candyInterceptor = new CandyRewriteInterceptor();
  }

  @Override
  public final Observable<Response> intercept(final RxChain rxChain) {
    try {
      return candyInterceptor.intercept(rxChain);
    } catch (Exception e) {
      // Only exceptions thrown while the call builds its Observable are caught here. Errors that
      // the returned Observable emits later pass through unchanged. The response built here
      // carries status -1 and the caught exception.
      return Observable.just((new com.dianping.nvnetwork.Response.Builder()).statusCode(-1).error(e).build());
    }
  }
}
