/*
 * Declares the view and presenter halves of a screen that manages a set of top groups alongside
 * other tags. The view receives the top list, pages of other tags with a hasMore flag, a count,
 * and the switch and toggle states. The presenter handles the switch, loading and paging, removal
 * and reordering by index, and tab selection.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.List;

public interface TopGroupContract {

    interface View2 extends ViewHost {
        @Nullable
        Intent getIntent();

        String getNetWorkTag();

        void showProgress(int stringResource);

        void showToast(@StringRes int stringResource);

        void hideProgress();

        Context getContext();

        void finish();

        void onLoadTop(@Nullable List<TagValue> list);

        /**
         * hasMore reports whether entries remain beyond this page, which is what loadMore fetches.
         * The list itself may be null.
         */
        void onLoadOther(boolean hasMore, @Nullable List<TagValue> list);

        void onLoadCount(int count);

        void toggleTopGroup(boolean checked);

        void onSetSwitch(boolean isOpen);

        void showPopup();
    }

    interface Presenter extends MarkerInterface {

        void onSwitchChanged(boolean isOpen);

        void loadData();

        void loadMore();

        void setCount(int count);

        /**
         * Answers whether the top group may be switched to isOpen, so the view can ask before it
         * calls onSwitchChanged.
         */
        boolean canToggleTop(boolean isOpen);

        void removeTop(int index);

        void moveItem(int from, int to);

        void selectTab(int index);
    }
}
