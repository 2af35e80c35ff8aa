/*
 * Turns the presenter's onOldPhoneVerifyError handler into an RxJava Action1 that can be used as
 * an error callback. Each item is cast to Throwable and delivered to the captured presenter.
 * Before doing its own work, every method asks PatchProxy whether the shared static
 * changeQuickRedirect takes over. If it does, accessDispatch replaces the method's body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$11 implements Action1 {
  /**
   * Static hook common to all instances. It is copied into a local on each call so that the check
   * and the dispatch agree.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Target of every error this action receives. It is assigned once in the constructor.
   */
  private final EPassportBindPhonePresenter presenter;

  public EPassportBindPhonePresenter$$Lambda$11(EPassportBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Same construction as lambdaFactory$, gated by PatchProxy with a different string argument.
   */
  private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$11.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8fcc5629530f61169f8c8b64e2a3b46b", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8fcc5629530f61169f8c8b64e2a3b46b");
    }
    return new EPassportBindPhonePresenter$$Lambda$11(presenter);
  }

  /**
   * Gives a fresh action per call when no redirect applies. Otherwise it returns accessDispatch's
   * result cast to Action1.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$11.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d563f021b59e5914e054cff06752f124", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d563f021b59e5914e054cff06752f124");
    }
    return new EPassportBindPhonePresenter$$Lambda$11(presenter);
  }

  @Override
  public final void call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$11.changeQuickRedirect;
    // On redirect, accessDispatch consumes the error and onOldPhoneVerifyError is never reached.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "812655d80db74911ee99a8eff2c92d9f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "812655d80db74911ee99a8eff2c92d9f");
      return;
    }
    // Any Throwable passes the cast. Any other type fails with ClassCastException.
    this.presenter.onOldPhoneVerifyError((Throwable) obj);
  }
}
