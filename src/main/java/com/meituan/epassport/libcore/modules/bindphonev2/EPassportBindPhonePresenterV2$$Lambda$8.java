/*
 * Serves as the retry callback given to VerifyTransform when the SMS-code request fails. It is an
 * RxJava Action1 that takes a parameter map and makes the presenter request the SMS code again
 * with it. Since it keeps no map of its own, the parameters used are the ones passed to call.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenterV2$$Lambda$8 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  
  public EPassportBindPhonePresenterV2$$Lambda$8(EPassportBindPhonePresenterV2 instance) {
      arg$1 = instance;
  }

  private static Action1 get$Lambda(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "fcba395ccd3d8793e8c275c7a16c9296", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "fcba395ccd3d8793e8c275c7a16c9296");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$8(instance);
  }

  /**
   * Built inside the presenter's verifyPhone error handler each time that handler runs, unless
   * PatchProxy redirects.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "f0bf51925b819988a547818bd6c96143", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "f0bf51925b819988a547818bd6c96143");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$8(instance);
  }

  @Override
  public void call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "4a269ca6cf0998331756fa1835b068d2", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "4a269ca6cf0998331756fa1835b068d2");
    } else {
      // Goes to the private verifyPhone overload, which adds a new subscription to the presenter's
      // CompositeSubscription rather than reusing the failed one.
      this.arg$1._lambda$null$282((Map)param);
    }
  }
}
