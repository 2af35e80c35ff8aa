/*
 * Wraps the success callback of the presenter's SMS-code request as an RxJava Action1 that holds
 * only the presenter and forwards each emitted response to it. The subscriber built in verifyPhone
 * uses it as its onNext handler, so it runs on the Android main thread after observeOn.
 */
package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenterV2$$Lambda$2 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenterV2 arg$1;
  
  public EPassportBindPhonePresenterV2$$Lambda$2(EPassportBindPhonePresenterV2 instance) {
      arg$1 = instance;
  }

  private static Action1 get$Lambda(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "162eb3b83f6e44a43cb4ab8b5a4b734b", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "162eb3b83f6e44a43cb4ab8b5a4b734b");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$2(instance);
  }

  /**
   * Returns a fresh instance per request unless PatchProxy redirects the call.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenterV2 instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "f665e501873815b3a6226a61e0b82ab3", 4611686018427387904L)) {
        return (Action1) PatchProxy.accessDispatch(new Object[] {instance}, null, changeQuickRedirect, true, "f665e501873815b3a6226a61e0b82ab3");
    }
    return new EPassportBindPhonePresenterV2$$Lambda$2(instance);
  }

  @Override
  public void call(Object param) {
    // When a patch is active, the dispatched call replaces the forwarding below entirely;
    // otherwise the item is cast to EPassportApiResponse and passed on.
    if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "23522e793bf973de925cc644c8664de7", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {param}, this, changeQuickRedirect, false, "23522e793bf973de925cc644c8664de7");
    } else {
      this.arg$1._lambda$verifyPhone$284((EPassportApiResponse)param);
    }
  }
}
