/*
 * Wraps the final error callback of the presenter's bind request as an RxJava Action1 that
 * forwards the Throwable. It receives only errors from the stream that onErrorResumeNext
 * substituted, because the first failure of the request goes to the Func1 in
 * EPassportBindPhonePresenterV2$$Lambda$4.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenterV2$$Lambda$6 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  
  public EPassportBindPhonePresenterV2$$Lambda$6(EPassportBindPhonePresenterV2 instance) {
      arg$1 = instance;
  }

  private static Action1 get$Lambda(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "8d1191b2b9ebec50c1429a1c8c0945d2", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "8d1191b2b9ebec50c1429a1c8c0945d2");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$6(instance);
  }

  /**
   * Fresh instance per bind request unless PatchProxy redirects the call.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "57c8cf02090b6f40b5bc7ebc72b6a559", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "57c8cf02090b6f40b5bc7ebc72b6a559");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$6(instance);
  }

  @Override
  public void call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "9d0e0958ed0539b00883181348448121", 4611686018427387904L)) {
        // With a patch present, the dispatched call is the whole effect and the presenter is not
        // called.
        PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "9d0e0958ed0539b00883181348448121");
    } else {
      // The presenter hands this to the view as a bind-phone exception.
      this.arg$1._lambda$bindMobile$289((Throwable)param);
    }
  }
}
