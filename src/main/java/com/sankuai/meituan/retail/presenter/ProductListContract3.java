package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.modules.exfood.data.GetSpuAndTopCount;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the product-list presenter with its view. The presenter works on lists of WmProductSpuVo
 * and their checked states, and the view provides the Activity, Context, progress and refresh
 * hooks.
 */
public interface ProductListContract3 {
    interface ProductListPresenter extends MarkerInterface {

        boolean hasMore();

        void replaceItems(List<WmProductSpuVo> list);

        void addItems(List<WmProductSpuVo> list);

        void removeItems(List<WmProductSpuVo> list);

        boolean isEmpty();

        void showEmpty();

        CharSequence getTagText(TagValue tagValue);

        void updateCategory(int selectedFirstIndex, long tagId);

        SparseBooleanArray getCheckedStates();

        boolean checkSelected(int i, List list);

        boolean isAllChecked(List<WmProductSpuVo> list);

        @NonNull
        ArrayList<WmProductSpuVo> filterSpuList(List<WmProductSpuVo> list);

        void updateTag(String str, int i);

        void loadProducts(long j, int i, int i2, List<TagValue> list);

        void showProducts(ArrayList<WmProductSpuVo> applicableSpuList);

        void clearSelection();

        void reset();
    }

    interface ProductListView extends ViewHost {
        Activity getActivity();

        void setEmptyView();

        Context getContext();

        String getNetWorkTag();

        void showProgress(int i);

        void hideProgress();

        void onRefreshComplete();

        void refreshData();

        void requestSuccess(GetSpuAndTopCount getSpuAndTopCount);


    }


}
