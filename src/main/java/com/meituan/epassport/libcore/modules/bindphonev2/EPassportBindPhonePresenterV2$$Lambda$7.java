/*
 * Serves as the retry callback given to VerifyTransform when a bind request fails. It is an RxJava
 * Action1 that takes a parameter map and makes the presenter send the bind request again with it.
 * Because it holds only the presenter, the map comes from whoever calls it, not from the failed
 * request.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenterV2$$Lambda$7 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  
  public EPassportBindPhonePresenterV2$$Lambda$7(EPassportBindPhonePresenterV2 instance) {
      arg$1 = instance;
  }

  private static Action1 get$Lambda(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "d2c5f71e95453d3d507f07f89af3a44c", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "d2c5f71e95453d3d507f07f89af3a44c");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$7(instance);
  }

  /**
   * Built inside the presenter's bindMobile error handler each time that handler runs, unless
   * PatchProxy redirects.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "2646c07ce7eb17f75b9775684e9b6283", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "2646c07ce7eb17f75b9775684e9b6283");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$7(instance);
  }

  @Override
  public void call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "f4518087934beb13bf3b89fe426c1ab9", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "f4518087934beb13bf3b89fe426c1ab9");
    } else {
      // Each call starts a whole new subscribed request with its own error handler and retry
      // callback, so repeated failures can chain further retries.
      this.arg$1._lambda$null$286((Map)param);
    }
  }
}
