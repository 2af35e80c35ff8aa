/*
 * Connects the category list to a shared SortActionVM. onAction gets the view model for the page's
 * activity and observes its sortEvents; onTagSelected posts a RefreshListEvent to its
 * filterEvents. Incoming sort results are deep-copied, cached in productGroups by tag id, and
 * followed by a fresh adapter.setData(tagList). onAction must run before onTagSelected, because
 * sortViewModel is null until then.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.domain.bean.TagProductGroup;
import com.sankuai.meituan.retail.domain.bean.event.RefreshListEvent;
import com.sankuai.meituan.retail.domain.bean.event.UpdateTagEvent;
import com.sankuai.meituan.retail.domain.viewmodel.SortActionVM;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.RetailViewContract;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * 排序
 */
public final class CategorySortPresenter extends BaseCategoryListPresenter {

    public SortActionVM sortViewModel;

    @Override
    public final void onAction() {
        // Scoping to the activity gives every caller using the same activity the same
        // SortActionVM, so events pass between them.
        sortViewModel = ViewModelProviders.of(((RetailViewContract.PageView) view).getActivity9())
                .get(SortActionVM.class);
        sortViewModel.sortEvents
                .observe(((RetailViewContract.PageView) view).getActivity9(), new SortEventObserver());
    }

    public final class SortEventObserver implements Observer<UpdateTagEvent> {
        @Override
        public final void onChanged(@Nullable UpdateTagEvent updateTagEvent) {
            if (updateTagEvent != null && updateTagEvent.data != null) {
                // The copy keeps later changes to the event's data out of the cached group.
                TagProductGroup temp = TagProductGroup.deepCopy(updateTagEvent.data);
                if (temp.tagValue != null) {
                    // A group with products replaces the whole cache; an empty spuList keeps the
                    // other cached groups and only sets this tag's entry.
                    if (!CollectionUtil.isEmpty(temp.spuList)) {
                        // remove old data and reset
                        productGroups.clear();
                    }
                    productGroups.put(temp.tagValue.id, temp);
                }
                // Runs even when tagValue is null, so the list is still redrawn.
                adapter.setData(tagList);
            }
        }
    }

    @Override
    public final void onTagSelected(@NonNull TagValue tagValue) {
        TagProductGroup group = productGroups.get(tagValue.id);
        // On a cache miss an empty group is sent but not stored, so a filter event is always
        // posted.
        if (group == null) {
            group = new TagProductGroup(tagValue, new ArrayList<>());
        }
        // 执行筛选
        sortViewModel.filterEvents
                .setValue(new RefreshListEvent(group));
    }

    @Override
    public final void setupAdapter() {
        super.setupAdapter();
    }
}
