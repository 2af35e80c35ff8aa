/*
 * Adapts the presenter's bindMobile error path to an RxJava Func1, holding the presenter and the
 * map the bind request was sent with. When the request fails, it asks the presenter for a
 * replacement Observable built from the Throwable and that map.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

public final class EPassportBindPhonePresenterV2$$Lambda$4 implements Func1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  /**
   * Handed to the presenter along with the error, which passes it on to VerifyTransform, token and
   * SMS code included.
   */
  private final Map arg$2;

  public EPassportBindPhonePresenterV2$$Lambda$4(EPassportBindPhonePresenterV2 instance, Map param) {
      arg$1 = instance;
      arg$2 = param;
  }

  private static Func1 get$Lambda(EPassportBindPhonePresenterV2 instance, Map param) {
    if (PatchProxy.isSupport(new Object[]{instance, param}, null, changeQuickRedirect, true, "f46cc3d414c32ff2b338edb5dd42f142", 4611686018427387904L)) {
        return (Func1) PatchProxy.accessDispatch(new Object[] {instance, param}, null, changeQuickRedirect, true, "f46cc3d414c32ff2b338edb5dd42f142");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$4(instance, param);
  }

  /**
   * Returns a new adapter per bindMobile call unless PatchProxy redirects.
   */
  public static Func1 lambdaFactory$(EPassportBindPhonePresenterV2 instance, Map param) {
    if (PatchProxy.isSupport(new Object[]{instance, param}, null, changeQuickRedirect, true, "b8a6d5a2f30b0c8b4917e2006f21d7ba", 4611686018427387904L)) {
        return (Func1) PatchProxy.accessDispatch(new Object[] {instance, param}, null, changeQuickRedirect, true, "b8a6d5a2f30b0c8b4917e2006f21d7ba");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$4(instance, param);
  }

  @Override
  public Object call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "b6ecc863be62934b420b971470d6eabc", 4611686018427387904L)) {
        return PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "b6ecc863be62934b420b971470d6eabc");
    }
    // Called only for the request's error; the Observable returned here takes the place of the
    // failed stream in the subscription.
    return (Object) this.arg$1._lambda$bindMobile$287(this.arg$2, (Throwable)param);
  }
}
