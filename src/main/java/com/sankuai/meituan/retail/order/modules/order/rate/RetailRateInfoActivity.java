/*
 * Screen listing rate items in a RecyclerView. The presenter named in PresenterProvider drives it
 * through the RateContract.RateView callback onGetList, which builds an adapter mapping RateItem
 * to RateItemVB and shows the given list. The list view is looked up in onActivityCreated, which
 * must have run before any onGetList call.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

import java.util.List;

/**
 * Names OrderRatePresenter to the RetailMVPActivity base as this activity's presenter class.
 */
@PresenterProvider(OrderRatePresenter.class)
public class RetailRateInfoActivity extends RetailMVPActivity<OrderRatePresenter> implements RateContract.RateView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;

    static {
        Paladin.record(-4541142425159608058L);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailRateInfoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47c7f659e3de44459869228a1d1d0441", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47c7f659e3de44459869228a1d1d0441")).intValue();
        }
        // This layout must contain the rv_content list view that onActivityCreated looks up.
        return Paladin.trace(R.layout.retail_order_activity_rate_info);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = new Object[]{bundle};
        ChangeQuickRedirect changeQuickRedirect = RetailRateInfoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52e01dee5a9b9bf4720f3655757dcfff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52e01dee5a9b9bf4720f3655757dcfff");
            return;
        }
        super.onActivityCreated(bundle);
        // The lookup follows the base class's onActivityCreated. If rv_content is missing,
        // recyclerView stays null and a later onGetList fails.
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    @Override
    public void onGetList(@NonNull List<RateItem> list) {
        Object[] objArr = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = RetailRateInfoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b4fefc000e499fae21acc58c05e506ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b4fefc000e499fae21acc58c05e506ed");
            return;
        }
        // Each call builds a new adapter and replaces the old one, so the screen shows exactly the
        // latest list passed in; an empty list shows no rows.
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(RateItem.class, new RateItemVB());
        defaultMultiTypeAdapter.setItems(list);
        this.recyclerView.setAdapter(defaultMultiTypeAdapter);
    }
}
