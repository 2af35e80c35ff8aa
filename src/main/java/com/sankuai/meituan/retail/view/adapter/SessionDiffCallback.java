/*
 * Tells DiffUtil how two snapshots of session rows differ. List sizes come from
 * CollectionUtils2.getSize, and the identity and content checks are delegated to
 * IMSessionUIModel's static comparisons.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.List;

public final class SessionDiffCallback extends DiffUtil.Callback {

    public List<IMSessionUIModel> oldList;
    public List<IMSessionUIModel> newList;

    private SessionDiffCallback(List<IMSessionUIModel> oldList, List<IMSessionUIModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return CollectionUtils2.getSize(oldList);
    }

    @Override
    public int getNewListSize() {
        return CollectionUtils2.getSize(newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks for indices below the sizes reported above, so both lookups stay in
        // range.
        return IMSessionUIModel.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return IMSessionUIModel.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returns a Boolean false rather than null, so DiffUtil dispatches changed items with this
        // object as their payload instead of a plain full rebind.
        return false;
    }
}
