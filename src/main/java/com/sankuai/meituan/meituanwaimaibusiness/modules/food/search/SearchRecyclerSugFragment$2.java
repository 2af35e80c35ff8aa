/*
 * Callback for the product-recovery request that SearchRecyclerSugFragment.restoreCategory sends.
 * Whatever the outcome, it hides the fragment's progress indicator. When the response code is 0,
 * or when a reload is asked for, it makes the fragment reload its products through
 * loadProductSpus. It keeps the fragment that issued the request so that results go back to that
 * instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.listener.FoodApiListener;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;

public final class SearchRecyclerSugFragment$2 extends FoodApiListener<BaseResponse> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment that created this listener, used to drive its progress display and its reloads.
     */
    public final SearchRecyclerSugFragment fragment;

    public SearchRecyclerSugFragment$2(SearchRecyclerSugFragment searchRecyclerSugFragment, Activity activity) {
        super(activity);
        this.fragment = searchRecyclerSugFragment;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // Robust hook: when PatchProxy reports a patch for this method, the call is sent to the
        // patch and the body below is skipped. Every method here opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "521056f191ddd5aa2fbb25880a9519b0", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "521056f191ddd5aa2fbb25880a9519b0", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        // Progress is hidden before the base handling runs, so it goes away even when the code is
        // nonzero.
        this.fragment.hideProgress();
        super.onSuccess(response);
        // Only code 0 triggers a refresh. Any other code leaves the list as it was after
        // super.onSuccess has handled the response.
        if (response.code == 0) {
            this.fragment.loadProductSpus();
        }
    }

    @Override
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "29b24d8d0ffdf703a3d83ee926711074", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "29b24d8d0ffdf703a3d83ee926711074", new Class[0], Void.TYPE);
        } else {
            // A reload only refreshes the product list. It does not send the recovery request
            // again.
            this.fragment.loadProductSpus();
        }
    }

    @Override
    public final void onErrorResponse(@NonNull ErrorResponse error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "c22b878df9a821f074749664b9203e04", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "c22b878df9a821f074749664b9203e04", new Class[]{ErrorResponse.class}, Void.TYPE);
            return;
        }
        // The base error handling runs first and then progress is hidden. An error never reloads
        // the list.
        super.onErrorResponse(error);
        this.fragment.hideProgress();
    }
}
