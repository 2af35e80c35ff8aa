/*
 * Binds the views of an ExFoodListEditMVPActivity layout into that activity's fields and attaches
 * debouncing click listeners that call its handlers, as a Butter Knife Unbinder. The public
 * constructor looks everything up under a supplied root; the private one supplies the window decor
 * view. The four clickable views are kept on this object so unbind can detach their listeners
 * before it nulls every bound field; a repeated unbind throws. Only the two constructors consult
 * PatchProxy; all four click handlers call the activity directly.
 */
package com.sankuai.meituan.retail.sort.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class ExFoodListEditMVPActivity_ViewBinding implements Unbinder {

    /**
     * Read by the constructor PatchProxy checks. Each anonymous handler declares a same-named
     * static field of its own, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound activity. It is null before a successful bind and after unbind, and unbind treats null
     * as already cleared.
     */
    public ExFoodListEditMVPActivity activity;
    /**
     * Kept so unbind can remove the listener from tv_operation_bottom_onsale; the next three
     * fields do the same for the no-sale, select-all and more views.
     */
    public View onSaleButton;
    public View noSaleButton;
    public View selectAllLayout;
    public View moreLayout;

    static {
        // Runs Paladin.record once at class load, before any binding instance exists.
        Paladin.record(8301531839412505999L);
    }

    /**
     * The this call completes the whole binding before PatchProxy is asked, so a redirect here
     * runs after, not instead of, the lookups.
     */
    @UiThread
    private ExFoodListEditMVPActivity_ViewBinding(ExFoodListEditMVPActivity exFoodListEditMVPActivity) {
        this(exFoodListEditMVPActivity, exFoodListEditMVPActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{exFoodListEditMVPActivity}, this, changeQuickRedirect, false, "3a7fc0d1b443f4121685a16ae61d9b86", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{exFoodListEditMVPActivity}, this, changeQuickRedirect, false, "3a7fc0d1b443f4121685a16ae61d9b86");
        }
    }

    @UiThread
    public ExFoodListEditMVPActivity_ViewBinding(final ExFoodListEditMVPActivity exFoodListEditMVPActivity, View view) {
        // If a redirect applies, the early return leaves activity and all four view fields null,
        // so a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{exFoodListEditMVPActivity, view}, this, changeQuickRedirect, false, "984d594d9d9bae0fb6e960f539339fc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{exFoodListEditMVPActivity, view}, this, changeQuickRedirect, false, "984d594d9d9bae0fb6e960f539339fc2");
            return;
        }
        this.activity = exFoodListEditMVPActivity;
        // Butter Knife's findRequiredViewAsType finds the id under the root, casts it, and throws
        // IllegalStateException with the quoted field description when the id is missing, so a
        // layout change that drops a view fails during binding.
        exFoodListEditMVPActivity.mTvRetailSort = Utils.findRequiredViewAsType(view, R.id.tv_retail_sort, "field 'mTvRetailSort'", TextView.class);
        exFoodListEditMVPActivity.mRlSortSwitch = Utils.findRequiredViewAsType(view, R.id.rl_sort_switch, "field 'mRlSortSwitch'", RelativeLayout.class);
        exFoodListEditMVPActivity.mSbSort = Utils.findRequiredViewAsType(view, R.id.switch_in_sort, "field 'mSbSort'", SwitchButton.class);
        exFoodListEditMVPActivity.mRefreshFoodEdit = Utils.findRequiredViewAsType(view, R.id.refresh_food_edit, "field 'mRefreshFoodEdit'", PullToRefreshView.class);
        exFoodListEditMVPActivity.mListRecyclerView = Utils.findRequiredViewAsType(view, R.id.list_food_edit, "field 'mListRecyclerView'", EmptyRecyclerView.class);
        exFoodListEditMVPActivity.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty_edit, "field 'mTvEmpty'", EmptyView.class);
        // The dividers need only View, so no cast is made and any widget type with these ids
        // binds.
        exFoodListEditMVPActivity.deleteDevider = Utils.findRequiredView(view, R.id.delete_devider, "field 'deleteDevider'");
        exFoodListEditMVPActivity.onSaleDevider = Utils.findRequiredView(view, R.id.onsale_devider, "field 'onSaleDevider'");
        exFoodListEditMVPActivity.noSaleDevider = Utils.findRequiredView(view, R.id.nosale_devider, "field 'noSaleDevider'");
        exFoodListEditMVPActivity.moreDevider = Utils.findRequiredView(view, R.id.more_devider, "field 'moreDevider'");
        exFoodListEditMVPActivity.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_delete, "field 'mTvDelete'", TextView.class);
        // A single lookup serves both the typed field, via castView, and onSaleButton, which keeps
        // the untyped reference for listener removal. The description mentions setOnSale too, so a
        // lookup error names the handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale' and method 'setOnSale'");
        exFoodListEditMVPActivity.mTvOnSale = Utils.castView(findRequiredView, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale'", TextView.class);
        this.onSaleButton = findRequiredView;
        // DebouncingOnClickListener discards a click that arrives before the previous one has been
        // handled. The handler captures the final activity parameter, so it keeps the activity
        // reachable until unbind clears it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditMVPActivity.setOnSale();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale' and method 'setNoSale'");
        exFoodListEditMVPActivity.mTvNoSale = Utils.castView(findRequiredView2, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale'", TextView.class);
        this.noSaleButton = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // This handler calls setNoSale directly with no PatchProxy check, like the other three
            // handlers in this class.
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditMVPActivity.setNoSale();
            }
        });
        exFoodListEditMVPActivity.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_more, "field 'mTvMore'", TextView.class);
        exFoodListEditMVPActivity.cbFoodCheckAll = Utils.findRequiredViewAsType(view, R.id.cb_food_check_all, "field 'cbFoodCheckAll'", CheckBox.class);
        exFoodListEditMVPActivity.tvOperationBottomSelectAll = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_check_all, "field 'tvOperationBottomSelectAll'", TextView.class);
        // The whole llFoodSelectAll row is clickable and calls selectAll; cbFoodCheckAll, bound
        // above, gets no listener here.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_food_checkAll, "field 'llFoodSelectAll' and method 'selectAll'");
        exFoodListEditMVPActivity.llFoodSelectAll = Utils.castView(findRequiredView3, R.id.ll_food_checkAll, "field 'llFoodSelectAll'", LinearLayout.class);
        this.selectAllLayout = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditMVPActivity.selectAll();
            }
        });
        exFoodListEditMVPActivity.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", RelativeLayout.class);
        exFoodListEditMVPActivity.mRlEditSave = Utils.findRequiredViewAsType(view, R.id.rl_edit_save, "field 'mRlEditSave'", RelativeLayout.class);
        exFoodListEditMVPActivity.mEtInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'mEtInput'", EditText.class);
        exFoodListEditMVPActivity.mTvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        // The description names only a method, so no activity field receives this view; it is
        // reachable only through moreLayout, and its clicks call deleteFood.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_operation_bottom_more, "method 'deleteFood'");
        this.moreLayout = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditMVPActivity.deleteFood();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExFoodListEditMVPActivity exFoodListEditMVPActivity = this.activity;
        // activity is nulled right after this check, so a second unbind throws here rather than
        // failing on the nulled view fields.
        if (exFoodListEditMVPActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulls every activity field the constructor set, so the activity stops holding the
        // layout's views.
        exFoodListEditMVPActivity.mTvRetailSort = null;
        exFoodListEditMVPActivity.mRlSortSwitch = null;
        exFoodListEditMVPActivity.mSbSort = null;
        exFoodListEditMVPActivity.mRefreshFoodEdit = null;
        exFoodListEditMVPActivity.mListRecyclerView = null;
        exFoodListEditMVPActivity.mTvEmpty = null;
        exFoodListEditMVPActivity.deleteDevider = null;
        exFoodListEditMVPActivity.onSaleDevider = null;
        exFoodListEditMVPActivity.noSaleDevider = null;
        exFoodListEditMVPActivity.moreDevider = null;
        exFoodListEditMVPActivity.mTvDelete = null;
        exFoodListEditMVPActivity.mTvOnSale = null;
        exFoodListEditMVPActivity.mTvNoSale = null;
        exFoodListEditMVPActivity.mTvMore = null;
        exFoodListEditMVPActivity.cbFoodCheckAll = null;
        exFoodListEditMVPActivity.tvOperationBottomSelectAll = null;
        exFoodListEditMVPActivity.llFoodSelectAll = null;
        exFoodListEditMVPActivity.viewParent = null;
        exFoodListEditMVPActivity.mRlEditSave = null;
        exFoodListEditMVPActivity.mEtInput = null;
        exFoodListEditMVPActivity.mTvSave = null;
        // Each listener is removed while its view reference is still available, and only then is
        // the reference dropped.
        this.onSaleButton.setOnClickListener(null);
        this.onSaleButton = null;
        this.noSaleButton.setOnClickListener(null);
        this.noSaleButton = null;
        this.selectAllLayout.setOnClickListener(null);
        this.selectAllLayout = null;
        this.moreLayout.setOnClickListener(null);
        this.moreLayout = null;
    }
}
