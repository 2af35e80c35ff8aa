/*
 * Receives the reply to the poster category request started by SelectThemeFragment and turns it
 * into pager and tab state. On success it replaces the fragment's category list, installs a new
 * SelectThemeAdapter built from the child fragment manager, attaches that adapter to the pager and
 * asks the fragment to build one tab per category. On failure no tabs are built: the pager is
 * moved to page 1 and the album label is highlighted instead. Both paths hide the progress
 * indicator that the request showed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.SelectThemeAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.ArrayList;

public final class SelectThemeFragment$1 extends ResponseCallback
<BaseResponse<ArrayList<ShopPosterCategoryVo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose categories, adapter, pager and tabs both callbacks update.
     */
    public final SelectThemeFragment fragment;

    public SelectThemeFragment$1(SelectThemeFragment selectThemeFragment) {
        this.fragment = selectThemeFragment;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<ArrayList<ShopPosterCategoryVo>>
            baseResponse) {
        // When PatchProxy reports a patch for this method, the patched code runs through
        // accessDispatch and the rest of the body is skipped; the same guard opens every method
        // below.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect,
                false, "696981d10ab1e62571add35a02d2571e", 4611686018427387904L,
                new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect,
                    false, "696981d10ab1e62571add35a02d2571e", new Class[]{BaseResponse.class},
                    Void.TYPE);
            return;
        }
        this.fragment.hideProgress();
        // A reply without data leaves the current list as it is. On a first load that is the empty
        // list from the constructor, so fillTabs then falls through to the album page.
        if (baseResponse.data != null) {
            // The previous entries are replaced, so a second load into the same fragment does not
            // repeat any category.
            SelectThemeFragment.getCategories(this.fragment).clear();
            SelectThemeFragment.getCategories(this.fragment).addAll(baseResponse.data);
        }
        // The adapter and the tabs are both fed from the fragment's category list, so tab i and
        // page i come from the same entry.
        SelectThemeFragment.setAdapter(this.fragment, new SelectThemeAdapter(this.fragment
                .getChildFragmentManager()));
        SelectThemeFragment.getAdapter(this.fragment).setCategories(SelectThemeFragment.getCategories(this
                .fragment));
        this.fragment.mThemeViewpager.setAdapter(SelectThemeFragment
                .getAdapter(this.fragment));
        // Tabs are filled after the pager has its adapter, because fillTabs moves the pager to
        // page 0 or 1 once the tabs exist.
        SelectThemeFragment.populateTabs(this.fragment, SelectThemeFragment.getCategories(this.fragment));
    }

    @Override
    public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList
            <ShopPosterCategoryVo>>> responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect,
                false, "3be892dd666dd3a35672b5262f5f069a", 4611686018427387904L,
                new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect,
                    false, "3be892dd666dd3a35672b5262f5f069a", new Class[]{ResponseError.class},
                    Void.TYPE);
            return;
        }
        // The base handling runs first. Afterwards page 1 is shown and the album is marked
        // selected, matching what fillTabs does for an empty list.
        super.onErrorResponse(responseError);
        this.fragment.hideProgress();
        this.fragment.mThemeViewpager.setCurrentItem(1);
        SelectThemeFragment.setAlbumSelected(this.fragment, true);
    }
}
