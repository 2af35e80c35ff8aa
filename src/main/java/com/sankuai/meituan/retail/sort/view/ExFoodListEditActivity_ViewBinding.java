/*
 * Binds the views of an ExFoodListEditActivity layout into that activity's fields and wires four
 * of them to its click handlers, following the Butter Knife Unbinder pattern. The public
 * two-argument constructor does every lookup under a given root view; the private one-argument
 * constructor passes it the window's decor view. The clickable views are also kept here so unbind
 * can detach their listeners, clear every bound field and throw on a second call. Both
 * constructors and the no-sale handler ask PatchProxy whether a redirect applies, and hand the
 * call to PatchProxy.accessDispatch when it does.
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

public class ExFoodListEditActivity_ViewBinding implements Unbinder {

    /**
     * Passed to the PatchProxy checks in this class. Each anonymous handler declares its own
     * static field of the same name, which shadows this one inside doClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target activity. It is non-null only between construction and unbind, and unbind uses it as
     * its already-cleared check.
     */
    public ExFoodListEditActivity activity;
    /**
     * Kept so unbind can remove the listener from tv_operation_bottom_onsale; the three fields
     * below serve the same purpose for their views.
     */
    public View onSaleButton;
    public View noSaleButton;
    public View selectAllLayout;
    public View moreLayout;

    static {
        // Runs Paladin.record once when the class loads, before any binding is built.
        Paladin.record(-1915750441744907808L);
    }

    /**
     * The delegated constructor finishes all lookups and listeners before the PatchProxy check
     * below runs, so a dispatch here cannot skip the binding.
     */
    @UiThread
    private ExFoodListEditActivity_ViewBinding(ExFoodListEditActivity exFoodListEditActivity) {
        this(exFoodListEditActivity, exFoodListEditActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{exFoodListEditActivity}, this, changeQuickRedirect, false, "ad084ab49861e8fa9521193e00ede65a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{exFoodListEditActivity}, this, changeQuickRedirect, false, "ad084ab49861e8fa9521193e00ede65a");
        }
    }

    @UiThread
    public ExFoodListEditActivity_ViewBinding(final ExFoodListEditActivity exFoodListEditActivity, View view) {
        // When a redirect applies, the return skips every lookup and leaves activity and all four
        // view fields null.
        if (PatchProxy.isSupport(new Object[]{exFoodListEditActivity, view}, this, changeQuickRedirect, false, "cdec35be0f5193ce97d06e06a03f5cbd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{exFoodListEditActivity, view}, this, changeQuickRedirect, false, "cdec35be0f5193ce97d06e06a03f5cbd");
            return;
        }
        this.activity = exFoodListEditActivity;
        // Each findRequiredViewAsType finds the id under the root and casts it. Butter Knife
        // throws IllegalStateException quoting the description when the id is absent, so a layout
        // missing a view fails here rather than later with a null field.
        exFoodListEditActivity.mTvRetailSort = Utils.findRequiredViewAsType(view, R.id.tv_retail_sort, "field 'mTvRetailSort'", TextView.class);
        exFoodListEditActivity.mRlSortSwitch = Utils.findRequiredViewAsType(view, R.id.rl_sort_switch, "field 'mRlSortSwitch'", RelativeLayout.class);
        exFoodListEditActivity.mSbSort = Utils.findRequiredViewAsType(view, R.id.switch_in_sort, "field 'mSbSort'", SwitchButton.class);
        exFoodListEditActivity.mRefreshFoodEdit = Utils.findRequiredViewAsType(view, R.id.refresh_food_edit, "field 'mRefreshFoodEdit'", PullToRefreshView.class);
        exFoodListEditActivity.mListRecyclerView = Utils.findRequiredViewAsType(view, R.id.list_food_edit, "field 'mListRecyclerView'", EmptyRecyclerView.class);
        exFoodListEditActivity.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty_edit, "field 'mTvEmpty'", EmptyView.class);
        // The four dividers are bound as plain View with no cast, so a view of any type with these
        // ids is accepted.
        exFoodListEditActivity.deleteDevider = Utils.findRequiredView(view, R.id.delete_devider, "field 'deleteDevider'");
        exFoodListEditActivity.onSaleDevider = Utils.findRequiredView(view, R.id.onsale_devider, "field 'onSaleDevider'");
        exFoodListEditActivity.noSaleDevider = Utils.findRequiredView(view, R.id.nosale_devider, "field 'noSaleDevider'");
        exFoodListEditActivity.moreDevider = Utils.findRequiredView(view, R.id.more_devider, "field 'moreDevider'");
        exFoodListEditActivity.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_delete, "field 'mTvDelete'", TextView.class);
        // The view is found once and used twice: castView gives the typed TextView for mTvOnSale,
        // and the untyped reference goes to onSaleButton for later listener removal. The
        // description names both the field and setOnSale, so a missing-view error points to both.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale' and method 'setOnSale'");
        exFoodListEditActivity.mTvOnSale = Utils.castView(findRequiredView, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale'", TextView.class);
        this.onSaleButton = findRequiredView;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled. The anonymous class captures the final activity parameter, which is why
        // unbind must detach it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditActivity.setOnSale();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale' and method 'setNoSale'");
        exFoodListEditActivity.mTvNoSale = Utils.castView(findRequiredView2, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale'", TextView.class);
        this.noSaleButton = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                // Unlike the other three handlers, this one checks PatchProxy on every click and
                // calls setNoSale only when no redirect takes the call.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "2933568ae7c575f75c7ce4cce2cf8d26", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "2933568ae7c575f75c7ce4cce2cf8d26");
                } else {
                    exFoodListEditActivity.setNoSale();
                }
            }
        });
        exFoodListEditActivity.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_more, "field 'mTvMore'", TextView.class);
        exFoodListEditActivity.cbFoodCheckAll = Utils.findRequiredViewAsType(view, R.id.cb_food_check_all, "field 'cbFoodCheckAll'", CheckBox.class);
        exFoodListEditActivity.tvOperationBottomSelectAll = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_check_all, "field 'tvOperationBottomSelectAll'", TextView.class);
        // A click anywhere on the select-all row, not only on the checkbox cbFoodCheckAll bound
        // above, calls selectAll.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_food_checkAll, "field 'llFoodSelectAll' and method 'selectAll'");
        exFoodListEditActivity.llFoodSelectAll = Utils.castView(findRequiredView3, R.id.ll_food_checkAll, "field 'llFoodSelectAll'", LinearLayout.class);
        this.selectAllLayout = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditActivity.selectAll();
            }
        });
        exFoodListEditActivity.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", RelativeLayout.class);
        exFoodListEditActivity.mRlEditSave = Utils.findRequiredViewAsType(view, R.id.rl_edit_save, "field 'mRlEditSave'", RelativeLayout.class);
        exFoodListEditActivity.mEtInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'mEtInput'", EditText.class);
        exFoodListEditActivity.mTvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        // This view is only a listener target: the description names no field, so nothing is
        // stored on the activity and moreLayout is its only reference. Its clicks call deleteFood.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_operation_bottom_more, "method 'deleteFood'");
        this.moreLayout = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                exFoodListEditActivity.deleteFood();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExFoodListEditActivity exFoodListEditActivity = this.activity;
        // activity is cleared on the next line, so a second call stops at this throw instead of
        // dereferencing the nulled view fields below.
        if (exFoodListEditActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulls every field the constructor assigned, so the activity no longer holds the layout's
        // views.
        exFoodListEditActivity.mTvRetailSort = null;
        exFoodListEditActivity.mRlSortSwitch = null;
        exFoodListEditActivity.mSbSort = null;
        exFoodListEditActivity.mRefreshFoodEdit = null;
        exFoodListEditActivity.mListRecyclerView = null;
        exFoodListEditActivity.mTvEmpty = null;
        exFoodListEditActivity.deleteDevider = null;
        exFoodListEditActivity.onSaleDevider = null;
        exFoodListEditActivity.noSaleDevider = null;
        exFoodListEditActivity.moreDevider = null;
        exFoodListEditActivity.mTvDelete = null;
        exFoodListEditActivity.mTvOnSale = null;
        exFoodListEditActivity.mTvNoSale = null;
        exFoodListEditActivity.mTvMore = null;
        exFoodListEditActivity.cbFoodCheckAll = null;
        exFoodListEditActivity.tvOperationBottomSelectAll = null;
        exFoodListEditActivity.llFoodSelectAll = null;
        exFoodListEditActivity.viewParent = null;
        exFoodListEditActivity.mRlEditSave = null;
        exFoodListEditActivity.mEtInput = null;
        exFoodListEditActivity.mTvSave = null;
        // Each listener is removed while its field is still set, and only then is the field
        // nulled, because the listener holds a reference to the activity.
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
