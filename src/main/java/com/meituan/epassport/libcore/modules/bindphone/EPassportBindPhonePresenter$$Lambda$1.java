/*
 * Adapts the presenter's onBindStateLoaded handler to the RxJava Action1 callback type.
 * lambdaFactory$ binds one presenter to a new instance. Each call casts the emitted item to
 * BizInfoResult and passes it on. Every method first asks PatchProxy whether the static
 * changeQuickRedirect hook takes it over; if it does, accessDispatch runs in place of the normal
 * body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$1 implements Action1 {
  /**
   * Static hook shared by all instances. Each method copies it into a local so that isSupport and
   * accessDispatch both see the same value, even if the field is reassigned between the two calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stored by reference and never reassigned, so every emitted item reaches this same presenter.
   */
  private final EPassportBindPhonePresenter presenter;

  public EPassportBindPhonePresenter$$Lambda$1(EPassportBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Private counterpart of lambdaFactory$ with its own string passed to PatchProxy. It builds the
   * same kind of instance unless redirected.
   */
  private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$1.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7ef317a6fd6f8ab6ac21988720bfda7e", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7ef317a6fd6f8ab6ac21988720bfda7e");
    }
    return new EPassportBindPhonePresenter$$Lambda$1(presenter);
  }

  /**
   * Without a redirect, this returns a fresh instance on every call. Two callers therefore never
   * share one action object.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$1.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d5245633c80ccaed4efff0f59c61a948", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d5245633c80ccaed4efff0f59c61a948");
    }
    return new EPassportBindPhonePresenter$$Lambda$1(presenter);
  }

  @Override
  public final void call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$1.changeQuickRedirect;
    // When redirected, accessDispatch handles the item and its result is ignored. The presenter is
    // then not called at all.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ee44a7e055e5cc9d2ee4e49e4010470", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ee44a7e055e5cc9d2ee4e49e4010470");
      return;
    }
    // An item that is not a BizInfoResult throws ClassCastException here. A null item passes the
    // cast and reaches the presenter as null.
    this.presenter.onBindStateLoaded((BizInfoResult) obj);
  }
}
