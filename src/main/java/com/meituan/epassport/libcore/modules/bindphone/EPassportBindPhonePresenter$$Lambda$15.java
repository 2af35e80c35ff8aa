/*
 * Wraps the presenter's retryBindMobile as an RxJava Action1. The action captures a Map along with
 * the presenter and passes both to retryBindMobile with each emitted BizApiResponse. Nothing is
 * returned, so the presenter's method is run only for its effects. Every method first consults
 * PatchProxy through the shared static changeQuickRedirect. When PatchProxy takes over,
 * accessDispatch runs instead of the usual body.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$15 implements Action1 {
  /**
   * One hook for every instance. Each method copies it into a local so that isSupport and
   * accessDispatch use the same value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenter presenter;
  /**
   * Passed unchanged to retryBindMobile with each response. It is the same reference given to the
   * constructor.
   */
  private final Map map;

  public EPassportBindPhonePresenter$$Lambda$15(EPassportBindPhonePresenter presenter, Map map) {
    this.presenter = presenter;
    this.map = map;
  }

  /**
   * Private counterpart of lambdaFactory$, checking PatchProxy with a different string.
   */
  private static Action1 get$Lambda(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$15.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a4ee670349ea4ec377d1b210b5bf4986", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a4ee670349ea4ec377d1b210b5bf4986");
    }
    return new EPassportBindPhonePresenter$$Lambda$15(presenter, map);
  }

  /**
   * Each unredirected call yields a new action for this presenter and map. A redirected call
   * returns accessDispatch's result cast to Action1.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$15.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "42e3d0c4d05645bac975216302f6e372", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "42e3d0c4d05645bac975216302f6e372");
    }
    return new EPassportBindPhonePresenter$$Lambda$15(presenter, map);
  }

  @Override
  public final void call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$15.changeQuickRedirect;
    // A redirected call hands the response to accessDispatch, discards the result and skips
    // retryBindMobile.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1224b8c778bd90b4745741456e381de1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1224b8c778bd90b4745741456e381de1");
      return;
    }
    // A null response passes the cast. Any other type than BizApiResponse throws
    // ClassCastException before the presenter is reached.
    this.presenter.retryBindMobile(this.map, (BizApiResponse) obj);
  }
}
