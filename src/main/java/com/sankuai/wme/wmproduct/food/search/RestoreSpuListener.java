/*
 * Handles the reply to a restore request sent by SearchRecyclerSugFragment, keeping that
 * fragment's progress and suggestion list in step with it. Success and error both hide the
 * progress; a successful reply with code 0, and each finish callback, reload the suggestions
 * through the fragment.
 */
package com.sankuai.wme.wmproduct.food.search;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.wmproduct.net.request.listener.RequestListener;

public final class RestoreSpuListener extends RequestListener<BaseResponse> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fragment whose progress and suggestion list this listener updates; fixed at construction.
   */
  private final SearchRecyclerSugFragment fragment;

  public RestoreSpuListener(SearchRecyclerSugFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(BaseResponse baseResponse) {
    // When PatchProxy reports a loaded patch, the patch runs in place of this body and the method
    // returns at once.
    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "c178de3c76c7a5015d26d53fab69a7c4", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "c178de3c76c7a5015d26d53fab69a7c4");
      return;
    }
    // Progress is hidden before the base handling runs, and the list reloads only for response
    // code 0, so a non-zero code leaves the current suggestions in place.
    fragment.hideProgress();
    super.onSuccess(baseResponse);
    if (baseResponse.code == 0) {
      fragment.loadSugData();
    }
  }

  @Override
  public final void onFinish() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "369005d2571b63aa712c69e55db7a5f3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "369005d2571b63aa712c69e55db7a5f3");
      return;
    }
    // Reloads the suggestions whatever the outcome, without calling the base onFinish.
    fragment.loadSugData();
  }

  @Override
  public final void onError(@NonNull ResponseError mError) {
    if (PatchProxy.isSupport(new Object[]{mError}, this, changeQuickRedirect, false, "c7ab5c96437b37a0f938f0308df0fb50", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{mError}, this, changeQuickRedirect, false, "c7ab5c96437b37a0f938f0308df0fb50");
      return;
    }
    // Base error handling runs first, then the progress opened for the restore is hidden.
    super.onError(mError);
    fragment.hideProgress();
  }
}
