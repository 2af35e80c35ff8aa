/*
 * Adapts the presenter's onBindMobileResponse as an RxJava Action1. The action captures a Map next
 * to the presenter, casts each emitted item to BizApiResponse, and forwards the map and the
 * response together. Nothing is returned, so only the presenter's side effects matter. As in each
 * method here, PatchProxy is checked first through the shared static changeQuickRedirect. When
 * that check passes, accessDispatch replaces the normal path.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$17 implements Action1 {
  /**
   * Hook common to every instance. It is read once per call into a local so that the check and the
   * dispatch agree.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final EPassportBindPhonePresenter presenter;
  /**
   * Forwarded with every response. It is stored by reference exactly as the constructor received
   * it.
   */
  private final Map map;

  public EPassportBindPhonePresenter$$Lambda$17(EPassportBindPhonePresenter presenter, Map map) {
    this.presenter = presenter;
    this.map = map;
  }

  /**
   * Same construction as lambdaFactory$, gated by PatchProxy with its own string.
   */
  private static Action1 get$Lambda(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$17.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a2b7f948168e2077315c5d90da56bd47", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a2b7f948168e2077315c5d90da56bd47");
    }
    return new EPassportBindPhonePresenter$$Lambda$17(presenter, map);
  }

  /**
   * Creates a new action for this presenter and map unless redirected. A redirected call returns
   * accessDispatch's result as an Action1.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter, Map map) {
    Object[] objArr = {presenter, map};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$17.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9d720f6dcbd541c1b7f8d7d4ed98ee86", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9d720f6dcbd541c1b7f8d7d4ed98ee86");
    }
    return new EPassportBindPhonePresenter$$Lambda$17(presenter, map);
  }

  @Override
  public final void call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$17.changeQuickRedirect;
    // A redirected call lets accessDispatch handle the response, ignores its result and skips
    // onBindMobileResponse.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4fe298e98b9bfa07fa44acd6e742aa0c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4fe298e98b9bfa07fa44acd6e742aa0c");
      return;
    }
    // The captured map goes first and the cast response second. A non-BizApiResponse item throws
    // ClassCastException, while null passes through.
    this.presenter.onBindMobileResponse(this.map, (BizApiResponse) obj);
  }
}
