/*
 * Fills MagicCubeFragment's view fields from views found by id under the given root, and wires the
 * load-next button to loadNextPageData. Utils.findRequiredViewAsType throws if a view is missing
 * or has the wrong type, and the quoted string names the field in that error. unbind nulls every
 * field it set and detaches the click listener, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.retail.widget.multiState.RetailMultiStatePopupView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class MagicCubeFragment_ViewBinding implements Unbinder {

    static {
        Paladin.record(-2520997725951200085L);
    }

    @UiThread
    public MagicCubeFragment_ViewBinding(MagicCubeFragment target, View source) {
        this.target = target;
        target.topTitleName = Utils.findRequiredViewAsType(source, R.id.retail_category_name, "field 'topTitleName'",
                TextView.class);
        target.topTitleCount = Utils.findRequiredViewAsType(source, R.id.retail_category_count, "field 'topTitleCount'",
                TextView.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.select_product_list_pull_to_fresh_view, "field 'pullToRefreshView'",
                PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_product_list_recyclerView, "field 'recyclerView'",
                EmptyRecyclerView.class);
        target.retailEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_fragment_empty_view, "field 'retailEmptyView'",
                RetailEmptyView.class);
        target.retailMultiStatePopupView = Utils.findRequiredViewAsType(source, R.id.retail_switch_with_text, "field 'retailMultiStatePopupView'",
                RetailMultiStatePopupView.class);
        target.loadNextGroup = Utils.findRequiredViewAsType(source, R.id.retail_load_next_cl, "field 'loadNextGroup'", ViewGroup.class);
        // The button is kept only here, not on the fragment, so that unbind can remove its
        // listener.
        loadNextButton = Utils.findRequiredView(source, R.id.retail_load_next_button, "method 'loadNextPageData'");
        // Butterknife's DebouncingOnClickListener collapses rapid repeated taps into one call to
        // loadNextPageData.
        loadNextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.loadNextPageData();
            }
        });
    }

    public MagicCubeFragment target;
    public View loadNextButton;

    @CallSuper
    @Override
    public void unbind() {
        final MagicCubeFragment target = this.target;
        // A second unbind throws IllegalStateException because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.topTitleName = null;
            target.topTitleCount = null;
            target.pullToRefreshView = null;
            target.recyclerView = null;
            target.retailEmptyView = null;
            target.retailMultiStatePopupView = null;
            target.loadNextGroup = null;
            // The listener captures the fragment, so removing it drops the button's reference to
            // the fragment.
            loadNextButton.setOnClickListener(null);
            loadNextButton = null;
        }
    }
}
