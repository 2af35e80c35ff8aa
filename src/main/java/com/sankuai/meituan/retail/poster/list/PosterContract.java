/*
 * Pairs a presenter interface for a paged poster list (reload, load more, status change, delete,
 * move up or down) with the view interface it is attached to. The view gets rows already wrapped
 * as SimpleTypedItem, and TYPE_ONE to TYPE_THREE are the int row types 0 to 2.
 */
package com.sankuai.meituan.retail.poster.list;

import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.poster.list.bean.PosterListItem;

import java.util.List;

public interface PosterContract {

    interface Presenter {
        void attachView(View view);

        void detachView();

        void reload();

        void loadMore();

        void changePosterStatus(PosterListItem vo, int postion);

        void deletePoster(PosterListItem vo);

        void movePosterUp(PosterListItem vo);

        void movePosterDown(PosterListItem vo);
    }

    interface View {
        void finishRefresh();

        void setFooterRefreshable(boolean has);

        void showPosters(List<SimpleTypedItem> posters);

        void hideProgress();

        void showProgress(@StringRes int resId);

        String getNetWorkTag();
    }

    /**
     * Row view types 0, 1 and 2, which stay clear of TypedItemAdapter.NO_TYPE (999).
     */
    int TYPE_ONE = 0;
    int TYPE_TWO = 1;
    int TYPE_THREE = 2;
}
