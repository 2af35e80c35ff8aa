/*
 * Wraps the presenter's onOldPhoneVerifyResponse handler as an RxJava Action1 so it can serve as a
 * success callback. Items arrive untyped, are cast to BizApiResponse, and are handed to the one
 * presenter captured at construction. The factory and call each check PatchProxy against the
 * shared static changeQuickRedirect first. When that check passes, accessDispatch supplies the
 * behaviour and the normal path is skipped.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$10 implements Action1 {
  /**
   * Shared by every instance of this action. It is read into a local per call so that both
   * PatchProxy calls use the same value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The presenter that receives each old-phone verification response. The reference is fixed at
   * construction.
   */
  private final EPassportBindPhonePresenter presenter;

  public EPassportBindPhonePresenter$$Lambda$10(EPassportBindPhonePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Builds the same object as lambdaFactory$ but checks PatchProxy with a different string
   * argument.
   */
  private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$10.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eb583ce8653a608aa0ab66847dd28713", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eb583ce8653a608aa0ab66847dd28713");
    }
    return new EPassportBindPhonePresenter$$Lambda$10(presenter);
  }

  /**
   * Returns a new action bound to the given presenter unless PatchProxy redirects the call. A
   * redirected call returns whatever accessDispatch yields, cast to Action1.
   */
  public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
    Object[] objArr = {presenter};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$10.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "049047d5a7bdb43b6e319c2ca23a24c0", 4611686018427387904L)) {
      return (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "049047d5a7bdb43b6e319c2ca23a24c0");
    }
    return new EPassportBindPhonePresenter$$Lambda$10(presenter);
  }

  @Override
  public final void call(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = EPassportBindPhonePresenter$$Lambda$10.changeQuickRedirect;
    // A redirected call stops here, so onOldPhoneVerifyResponse is skipped for this item.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55acfeaab79e2bd03a8fcb1370be93dc", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55acfeaab79e2bd03a8fcb1370be93dc");
      return;
    }
    // The cast throws ClassCastException for any non-BizApiResponse item. A null item passes
    // through unchanged.
    this.presenter.onOldPhoneVerifyResponse((BizApiResponse) obj);
  }
}
