/*
 * Turns the presenter's onBindMobileError into an RxJava Action1 suited to an error callback. Each
 * item is cast to Throwable and passed to the presenter captured at construction. Every method
 * first asks PatchProxy whether the shared static changeQuickRedirect takes it over. If it does,
 * accessDispatch runs instead of the method body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$16 implements Action1 {
  /**
   * Shared by all instances. It is copied into a local on each call so that both PatchProxy calls
   * see one value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Receives every error delivered to this action. The reference is set once in the constructor.
   */
  private final EPassportBindPhonePresenter presenter;

  public EPassportBindPhonePresenter$$Lambda$16(EPassportBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Builds the same action as lambdaFactory$, with a different string passed to PatchProxy.
   */
  private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$16.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eed904f34b29abc779aab6e98f2b9656", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eed904f34b29abc779aab6e98f2b9656");
    }
    return new EPassportBindPhonePresenter$$Lambda$16(presenter);
  }

  /**
   * Returns a new action per call unless PatchProxy redirects. A redirected call returns
   * accessDispatch's result cast to Action1.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$16.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2574d12c6cf5df18276df6fe7d8491a2", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2574d12c6cf5df18276df6fe7d8491a2");
    }
    return new EPassportBindPhonePresenter$$Lambda$16(presenter);
  }

  @Override
  public final void call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$16.changeQuickRedirect;
    // On redirect, the error goes to accessDispatch and onBindMobileError is not called.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "698c6587d84e2d96db3ef0cb875204e0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "698c6587d84e2d96db3ef0cb875204e0");
      return;
    }
    // Any Throwable passes the cast. Other types throw ClassCastException.
    this.presenter.onBindMobileError((Throwable) obj);
  }
}
