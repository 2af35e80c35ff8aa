/*
 * Wraps the success callback of the presenter's bind request as an RxJava Action1. Unlike the
 * SMS-code success adapter, it also holds the request map, because the presenter reads interCode
 * and mobile back out of it to report which number was bound.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenterV2$$Lambda$5 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  /**
   * The map given to the bindMobile call that subscribed with this adapter. On a retry through the
   * verification callback, this is the map passed back at that point, not the first one.
   */
  private final Map arg$2;

  public EPassportBindPhonePresenterV2$$Lambda$5(EPassportBindPhonePresenterV2 instance, Map param) {
      arg$1 = instance;
      arg$2 = param;
  }

  private static Action1 get$Lambda(EPassportBindPhonePresenterV2 instance, Map param) {
    if (PatchProxy.isSupport(new Object[]{instance, param}, null, changeQuickRedirect, true, "c5ea01864686bc4f780ede88ba816d0e", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance, param}, null, changeQuickRedirect, true, "c5ea01864686bc4f780ede88ba816d0e");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$5(instance, param);
  }

  /**
   * New instance per bind request unless PatchProxy redirects the call.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenterV2 instance, Map param) {
    if (PatchProxy.isSupport(new Object[]{instance, param}, null, changeQuickRedirect, true, "9e6d8d1bacc913bb5ac878d27dc3f772", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance, param}, null, changeQuickRedirect, true, "9e6d8d1bacc913bb5ac878d27dc3f772");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$5(instance, param);
  }

  @Override
  public void call(Object param) {
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "604d54d793f43b00d07695dfcf5f356a", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "604d54d793f43b00d07695dfcf5f356a");
    } else {
      // The response is passed through, but the presenter only uses the captured map.
      this.arg$1._lambda$bindMobile$288(this.arg$2, (EPassportApiResponse)param);
    }
  }
}
