package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.itemviewfactory.MeituanLogisticsItemViewFactory;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;
import com.sankuai.meituan.retail.order.modules.order.logistics.view.BaseLogisticsAdapter;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory;

import java.util.List;

/**
 * Plan rows of one period. Every row is built and bound by MeituanLogisticsItemViewFactory; a
 * fresh view is inflated for each position.
 */
public class PlanScopeAdapter implements SimpleListView.ListAdapter {

    private final List<BaseLogisticsAdapter.TypedItem<PlanEntity>> items;

    private final LayoutInflater inflater;

    private final ItemViewFactory itemViewFactory;

    public PlanScopeAdapter(Activity activity, List<BaseLogisticsAdapter.TypedItem<PlanEntity>> items,
            LogisticsScopePresenter.LogisticsScopeCallback callback) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.itemViewFactory = new MeituanLogisticsItemViewFactory(activity, callback);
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
