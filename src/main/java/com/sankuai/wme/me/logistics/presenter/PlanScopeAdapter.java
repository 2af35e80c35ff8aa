package com.sankuai.wme.me.logistics.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory;
import com.sankuai.wme.me.logistics.presenter.itemviewfactory.MeituanLogisticsItemViewFactory;
import com.sankuai.wme.me.logistics.widget.ItemListAdapter;

import java.util.List;

/**
 * The delivery scope rows of one period card, each built and bound by
 * MeituanLogisticsItemViewFactory.
 */
public class PlanScopeAdapter implements SimpleListView.ListAdapter {

    private final List<ItemListAdapter.TypedItem<PlanEntity>> items;

    private final LayoutInflater inflater;

    private final ItemViewFactory itemViewFactory;

    public PlanScopeAdapter(Activity activity, LogisticsManager manager, List<ItemListAdapter.TypedItem<PlanEntity>> items,
            LogisticsManageContract.LogisticsManageView callback) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.itemViewFactory = new MeituanLogisticsItemViewFactory(activity, manager, callback);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        View view = itemViewFactory.createView(position, inflater, parent);
        itemViewFactory.createBinder(position, view).bind(position, items.get(position).data);
        return view;
    }
}
