/*
 * Adapts the presenter's SMS-code error path to an RxJava Func1. It holds the presenter and the
 * request's parameter map, and when the request fails it turns the Throwable into a replacement
 * Observable by calling the presenter with both.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

public final class EPassportBindPhonePresenterV2$$Lambda$1 implements Func1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  /**
   * The same map the failed request was sent with, so the error handler can pass it on to the
   * verification step.
   */
  private final Map arg$2;

  public EPassportBindPhonePresenterV2$$Lambda$1(EPassportBindPhonePresenterV2 instance, Map param) {
      arg$1 = instance;
      arg$2 = param;
  }

  private static Func1 get$Lambda(EPassportBindPhonePresenterV2 instance, Map param) {
    if (PatchProxy.isSupport(new Object[]{instance, param}, null, changeQuickRedirect, true, "062cb506a460e6dc0132170d8dbeccf2", 4611686018427387904L)) {
        return (Func1) PatchProxy.accessDispatch(new Object[] {instance, param}, null, changeQuickRedirect, true, "062cb506a460e6dc0132170d8dbeccf2");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$1(instance, param);
  }

  /**
   * Builds a new adapter on each call unless PatchProxy reports a redirect, in which case the
   * dispatched result is returned instead.
   */
  public static Func1 lambdaFactory$(EPassportBindPhonePresenterV2 instance, Map param) {
    if (PatchProxy.isSupport(new Object[]{instance, param}, null, changeQuickRedirect, true, "00a40dec4c38a0f28af5c0d9fe31bf9c", 4611686018427387904L)) {
        return (Func1) PatchProxy.accessDispatch(new Object[] {instance, param}, null, changeQuickRedirect, true, "00a40dec4c38a0f28af5c0d9fe31bf9c");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$1(instance, param);
  }

  @Override
  public Object call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "0b43fa379ef5e54feb3b424b495e35cb", 4611686018427387904L)) {
        return PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "0b43fa379ef5e54feb3b424b495e35cb");
    }
    // onErrorResumeNext only passes Throwables here, so the cast holds; the Observable returned
    // takes the place of the failed stream.
    return (Object) this.arg$1._lambda$verifyPhone$283(this.arg$2, (Throwable)param);
  }
}
