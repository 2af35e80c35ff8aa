/*
 * Wraps the final error callback of the presenter's SMS-code request as an RxJava Action1 that
 * forwards the Throwable to the presenter. It only sees errors that the onErrorResumeNext
 * replacement stream itself ends with, because the request's own failure is first routed to the
 * Func1 in EPassportBindPhonePresenterV2$$Lambda$1.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenterV2$$Lambda$3 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  
  public EPassportBindPhonePresenterV2$$Lambda$3(EPassportBindPhonePresenterV2 instance) {
      arg$1 = instance;
  }

  private static Action1 get$Lambda(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "a0d146a6281c8d27686affcac0fcb9d6", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "a0d146a6281c8d27686affcac0fcb9d6");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$3(instance);
  }

  /**
   * Creates one instance per verifyPhone call unless PatchProxy supplies the result.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "ae6ad5e70e6af3abc4c2bbafe3277cc3", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "ae6ad5e70e6af3abc4c2bbafe3277cc3");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$3(instance);
  }

  @Override
  public void call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "d186e688bf4b4796788f5aafd75c8046", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "d186e688bf4b4796788f5aafd75c8046");
    } else {
      // Lands in the presenter, which reports the failure to the view as an SMS exception.
      this.arg$1._lambda$verifyPhone$285((Throwable)param);
    }
  }
}
