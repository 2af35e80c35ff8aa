/*
 * Declares the contract between a product list presenter and its view. The presenter covers
 * paging, the first-sort prompt, saving and restoring checked states, sorting, deletion, tag text
 * and filtering. The view exposes its activity, context, network tag, progress and refresh hooks,
 * and receives the loaded spu and top-count data. Default methods return false or do nothing, so
 * an implementer only has to supply the abstract ones.
 */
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

public interface ProductListContract3 {
    interface ProductListPresenter extends MarkerInterface {

        // The methods below up to reset() have no implementer or caller yet; default no-ops.
        default boolean hasMore() {
            // The default reports that no further data is available.
            return false;
        }

        default void replaceItems(List<WmProductSpuVo> list) {
        }

        default void addItems(List<WmProductSpuVo> list) {
        }

        default void removeItems(List<WmProductSpuVo> list) {
        }

        default boolean isEmpty() {
            // The default returns false even when there are no items.
            return false;
        }

        default void showEmpty() {
        }

        CharSequence getTagText(TagValue tagValue);

        void updateCategory(int selectedFirstIndex, long tagId);

        SparseBooleanArray getCheckedStates();

        /**
         * The default returns false for every index and list, so nothing counts as selected.
         */
        default boolean checkSelected(int i, List list) {
            return false;
        }

        /**
         * The default returns false even for an empty list.
         */
        default boolean isAllChecked(List<WmProductSpuVo> list) {
            return false;
        }

        @NonNull
        ArrayList<WmProductSpuVo> filterSpuList(List<WmProductSpuVo> list);

        void updateTag(String str, int i);

        default void loadProducts(long j, int i, int i2, List<TagValue> list) {
        }

        default void showProducts(ArrayList<WmProductSpuVo> applicableSpuList) {
        }

        default void clearSelection() {
        }

        default void reset() {
        }

        // The names ProductSelectPresenter3 implements.
        void resetPage();

        void nextPage();

        boolean isFirstPage();

        boolean isFirstSortPrompt();

        void dismissFirstSortPrompt();

        boolean isIndexValid(int fromPosition, List targetList);

        void saveSpuIds(List<WmProductSpuVo> spuVoList);

        boolean isSpuChanged(List<WmProductSpuVo> spuVoList);

        void saveCheckedStates(List<WmProductSpuVo> spuVoList);

        void restoreCheckedStates(List<WmProductSpuVo> spuVoList);

        /**
         * Takes the tag id with the source and target indices, plus the list the move applies to.
         */
        void saveSort(long tagId, int fromIndex, int toIndex, List<WmProductSpuVo> targetList);

        void deleteSpus(ArrayList<WmProductSpuVo> vos);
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
