/*
 * Adapts the presenter's recoverBindYodaError as an RxJava Func1 from a Throwable to a value. A
 * Map captured at construction goes along with each error, and the presenter's return value is the
 * function's result. Every method checks PatchProxy against the shared static changeQuickRedirect
 * first. When that check succeeds, accessDispatch answers in its place.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

public final class EPassportBindPhonePresenter$$Lambda$13 implements Func1 {
  /**
   * One hook for all instances. It is copied into a local per call so that both PatchProxy calls
   * see one value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenter presenter;
  /**
   * The map passed on every call, kept as the same reference given to the constructor.
   */
  private final Map map;

  public EPassportBindPhonePresenter$$Lambda$13(EPassportBindPhonePresenter presenter, Map map) {
    this.presenter = presenter;
    this.map = map;
  }

  /**
   * Builds the same function as lambdaFactory$, checking PatchProxy with its own string argument.
   */
  private static Func1 get$Lambda(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$13.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8aee3fcfeeee79d0d69fba733600b3f1", 4611686018427387904L)) {
      return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8aee3fcfeeee79d0d69fba733600b3f1");
    }
    return new EPassportBindPhonePresenter$$Lambda$13(presenter, map);
  }

  /**
   * Creates a new function for the given presenter and map unless PatchProxy redirects. A
   * redirected call returns accessDispatch's result cast to Func1.
   */
  public static Func1 lambdaFactory$(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$13.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eb04b63de1dfe6bc42d5e14602293a76", 4611686018427387904L)) {
      return (Func1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eb04b63de1dfe6bc42d5e14602293a76");
    }
    return new EPassportBindPhonePresenter$$Lambda$13(presenter, map);
  }

  @Override
  public final Object call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$13.changeQuickRedirect;
    // On redirect, the dispatched value is returned and recoverBindYodaError is skipped.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "407d57e875aa575d84e233e73209f430", 4611686018427387904L)) {
      return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "407d57e875aa575d84e233e73209f430");
    }
    // The result is whatever recoverBindYodaError returns for this map and error. An item that is
    // not a Throwable fails the cast with ClassCastException.
    return this.presenter.recoverBindYodaError(this.map, (Throwable) obj);
  }
}
