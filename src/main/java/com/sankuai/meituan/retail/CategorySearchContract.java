/*
 * Declares a search presenter, which receives each change of the search text and the submitted
 * keyword, and the view it drives, which shows or hides a result fragment and supplies the tag for
 * its network requests.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface CategorySearchContract {
    interface CategorySearchPresenter extends MarkerInterface {
        void onSearchTextChanged(String text);

        void onSearchSubmit(String keyword);

    }

    interface CategorySearchView extends ViewHost {
        // fragment activity of current page
        FragmentActivity getCurrentPage();

        void showCategoryResultFragment();

        void hiddenCategoryResultFragment();

        String getNetworkRequestTag();
    }
}
