/*
 * Wraps the presenter's recoverNewPhoneVerifyError as an RxJava Func1 that maps a Throwable to a
 * result. Alongside the presenter, it captures a Map at construction, and the same Map goes with
 * every error it handles. Whatever the presenter returns becomes the function's result. PatchProxy
 * is consulted first in each method through the shared static changeQuickRedirect. When that check
 * passes, accessDispatch supplies the result instead.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

public final class EPassportBindPhonePresenter$$Lambda$12 implements Func1 {
  /**
   * Shared static hook. Each method reads it once into a local so that isSupport and
   * accessDispatch get the same value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenter presenter;
  /**
   * Held by reference, not copied. Later changes to this map by its owner are therefore visible to
   * every later call.
   */
  private final Map map;

  public EPassportBindPhonePresenter$$Lambda$12(EPassportBindPhonePresenter presenter, Map map) {
    this.presenter = presenter;
    this.map = map;
  }

  /**
   * Mirrors lambdaFactory$ with a different string passed to PatchProxy.
   */
  private static Func1 get$Lambda(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$12.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "04495227f316826b3edeee913f9619ff", 4611686018427387904L)) {
      return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "04495227f316826b3edeee913f9619ff");
    }
    return new EPassportBindPhonePresenter$$Lambda$12(presenter, map);
  }

  /**
   * Without a redirect, each call creates a new function tied to this presenter and map pair.
   */
  public static Func1 lambdaFactory$(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$12.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3b7052a65eb22c1ff4828e2d7f6abea9", 4611686018427387904L)) {
      return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3b7052a65eb22c1ff4828e2d7f6abea9");
    }
    return new EPassportBindPhonePresenter$$Lambda$12(presenter, map);
  }

  @Override
  public final Object call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$12.changeQuickRedirect;
    // A redirected call returns accessDispatch's value in place of the presenter's.
    // recoverNewPhoneVerifyError is then not run.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "406a9d977222df4e3131033ce33950bc", 4611686018427387904L)) {
      return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "406a9d977222df4e3131033ce33950bc");
    }
    // Both the captured map and the error go to the presenter, and its return value is passed back
    // unchanged. A non-Throwable item throws ClassCastException.
    return this.presenter.recoverNewPhoneVerifyError(this.map, (Throwable) obj);
  }
}
