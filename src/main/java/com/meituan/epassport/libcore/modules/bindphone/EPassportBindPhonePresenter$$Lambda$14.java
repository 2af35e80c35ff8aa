/*
 * Exposes the presenter's recoverAlreadyBinded as an RxJava Func1 that turns a Throwable into a
 * value. The Map captured with the presenter is handed over together with each error, and the
 * presenter's return value is the result. Each method first lets PatchProxy decide through the
 * shared static changeQuickRedirect. If PatchProxy takes over, accessDispatch replaces the normal
 * body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

public final class EPassportBindPhonePresenter$$Lambda$14 implements Func1 {
  /**
   * Static hook shared across instances. It is read once into a local so that the check and the
   * dispatch match.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenter presenter;
  /**
   * Same map object on every call. It is stored as given, with no copy taken.
   */
  private final Map map;

  public EPassportBindPhonePresenter$$Lambda$14(EPassportBindPhonePresenter presenter, Map map) {
    this.presenter = presenter;
    this.map = map;
  }

  /**
   * Equivalent to lambdaFactory$ but with a different string passed to PatchProxy.
   */
  private static Func1 get$Lambda(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$14.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3f51f437dc5c39f1c0403bfc661f3b81", 4611686018427387904L)) {
      return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3f51f437dc5c39f1c0403bfc661f3b81");
    }
    return new EPassportBindPhonePresenter$$Lambda$14(presenter, map);
  }

  /**
   * Returns a new function bound to this presenter and map unless redirected. A redirected call
   * returns accessDispatch's result as a Func1.
   */
  public static Func1 lambdaFactory$(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$14.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e4fc5c3cc574707ce8cf4b3c56826d76", 4611686018427387904L)) {
      return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e4fc5c3cc574707ce8cf4b3c56826d76");
    }
    return new EPassportBindPhonePresenter$$Lambda$14(presenter, map);
  }

  @Override
  public final Object call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$14.changeQuickRedirect;
    // When redirected, accessDispatch's value is returned and the presenter is not consulted.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "92b208e27bfbeafd4b577d8a8edce6cb", 4611686018427387904L)) {
      return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "92b208e27bfbeafd4b577d8a8edce6cb");
    }
    // The value returned by recoverAlreadyBinded for this map and error becomes the function's
    // output. A non-Throwable item throws ClassCastException.
    return this.presenter.recoverAlreadyBinded(this.map, (Throwable) obj);
  }
}
