/*
 * Binds a RubikRightBlock's view fields to views found in a source hierarchy, and later clears
 * them. The constructor looks up each required view by resource id, stores it on the target, and
 * wires the load-next button to the target's startLoad through a debouncing click listener. unbind
 * reverses this: it drops the target reference, nulls every field the constructor set, and
 * detaches the button's listener. The expected order is construction followed by a single unbind;
 * a second unbind throws.
 */
package com.sankuai.meituan.retail.rubikCube.activity.right;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.meituan.retail.widget.multiState.RetailMultiStatePopupView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class RubikRightBlock_ViewBinding implements Unbinder {

    /**
     * Static hook read by PatchProxy.isSupport; while it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RubikRightBlock target;
    /**
     * Held on the binding rather than the target so that unbind can still reach the button and
     * clear its listener.
     */
    public View loadNextButton;

    static {
        Paladin.record(5441365509477092249L);
    }

    @UiThread
    public RubikRightBlock_ViewBinding(RubikRightBlock target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch for this constructor is installed, accessDispatch runs it instead, and the
        // body below is skipped entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f00b38ff8e8fa396a066ce19caa36b14", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f00b38ff8e8fa396a066ce19caa36b14");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // class; the quoted text names the field in that error.
        target.topTitleName = Utils.findRequiredViewAsType(source, R.id.retail_category_name, "field 'topTitleName'", TextView.class);
        target.topTitleCount = Utils.findRequiredViewAsType(source, R.id.retail_category_count, "field 'topTitleCount'", TextView.class);
        // Bound as a plain View, so no type check is made for the divider.
        target.divider = Utils.findRequiredView(source, R.id.retail_divider_2, "field 'divider'");
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.select_product_list_pull_to_fresh_view, "field 'pullToRefreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_product_list_recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.retailEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_fragment_list_empty_view, "field 'retailEmptyView'", RetailEmptyView.class);
        target.retailMultiStatePopupView = Utils.findRequiredViewAsType(source, R.id.retail_switch_with_text, "field 'retailMultiStatePopupView'", RetailMultiStatePopupView.class);
        target.loadNextGroup = Utils.findRequiredViewAsType(source, R.id.retail_load_next_cl, "field 'loadNextGroup'", ViewGroup.class);
        // The description names a method, not a field, because this view is kept only to route
        // clicks to startLoad.
        this.loadNextButton = Utils.findRequiredView(source, R.id.retail_load_next_button, "method 'startLoad'");
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap calls startLoad once.
        this.loadNextButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.startLoad();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RubikRightBlock target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated call fails at the null check above.
        this.target = null;
        target2.topTitleName = null;
        target2.topTitleCount = null;
        target2.divider = null;
        target2.pullToRefreshView = null;
        target2.recyclerView = null;
        target2.retailEmptyView = null;
        target2.retailMultiStatePopupView = null;
        target2.loadNextGroup = null;
        // Detaching the listener releases the captured target, so the button no longer holds the
        // block after unbind.
        this.loadNextButton.setOnClickListener(null);
        this.loadNextButton = null;
    }
}
