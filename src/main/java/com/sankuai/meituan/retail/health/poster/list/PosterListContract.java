/*
 * Defines the contract between a poster template list presenter and its view. It holds three list
 * state codes, the template operations the presenter offers, and the callbacks the view must
 * handle for progress, results, load failure and refresh.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.health.poster.list.bean.PosterListItem;

import java.util.List;

public interface PosterListContract {
    int STATE_IDLE = 0;     // 用户可下拉刷新状态
    int STATE_LOADING = 1;  // 加载状态(显示loading，无提示文案)
    int STATE_EMPTY = 2;    // 空提示状态(显示空文案，无loading)

    interface Presenter{
        // 加载模版
        void loadTemplates();

        // 删除模版
        void deleteTemplate(PosterListItem posterListItem);

        // 上移模版
        void moveTemplateUp(PosterListItem posterListItem);

        // 预览模版
        void previewTemplate(PosterListItem posterListItem);

        // 刷新列表
        void refreshList();

        // 选择指定位置的模版
        default void selectTemplateAt(PosterListItem posterListItem,int position) {
            // The position is passed on unchanged as the showStatus argument, so position 2
            // arrives as showStatus 2.
            updateShowStatus(posterListItem, position);
        }

        // 设置模版展示状态
        void updateShowStatus(PosterListItem posterListItem, int showStatus);

        /**
         * The view is attached before any load so results have a target, and detached when the
         * screen goes away.
         */
        void attachView(View2 view2);
        void detachView();
    }

    interface View2{
        void showProgress(@StringRes int resId);
        void hideProgress();
        void showTemplates(List<TypedListItemImpl> typedListItems);
        void onLoadFailed();
        void setRefreshing(boolean isRefresh);
        String getNetWorkTag();
    }
}
