/*
 * Binds ExFoodListEditActivity's views to its fields and routes clicks to its handlers. The public
 * constructor looks up each required view under a source root and stores it in the activity. It
 * also attaches debounced click listeners that forward to setOnSale, setNoSale, deleteFood and
 * selectAll. The four clickable views are kept here so that unbind can detach their listeners.
 * unbind clears every bound field on the activity, and calling it a second time throws. Each
 * method first offers the call to PatchProxy through changeQuickRedirect.
 */
package com.sankuai.meituan.retail.modules.exfood;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.retail.util.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import pnf.this_.object.does.not.Exist;

public class ExFoodListEditActivity_ViewBinding implements Unbinder {
    /**
     * Class-wide hook read by each PatchProxy.isSupport check in this class. When a redirect
     * applies, accessDispatch runs in place of the rest of the method body. Each anonymous
     * listener below declares its own separate copy of this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being filled in. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ExFoodListEditActivity target;
    /**
     * Kept only so that unbind can remove this view's listener. The listener captures target, so
     * leaving it attached would keep the activity reachable from the view.
     */
    private View onSaleView;
    private View noSaleView;
    private View moreView;
    private View selectAllView;

    @UiThread
    private ExFoodListEditActivity_ViewBinding(ExFoodListEditActivity target) {
        this(target, target.getWindow().getDecorView());
        // Unlike the other methods, this check runs after the delegating constructor has already
        // bound everything, and it does not return. A dispatched redirect therefore runs in
        // addition to the binding, not instead of it.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "c9830197522c322c89f04991fda46c1f", 6917529027641081856L, new Class[]{ExFoodListEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "c9830197522c322c89f04991fda46c1f", new Class[]{ExFoodListEditActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ExFoodListEditActivity_ViewBinding(final ExFoodListEditActivity target, View source) {
        // If the call is dispatched, the method returns before this.target is set and before any
        // view is bound. A later unbind would then throw, unless unbind is redirected too.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b696a8d9b489f7c360fa8b0117242297", 6917529027641081856L, new Class[]{ExFoodListEditActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b696a8d9b489f7c360fa8b0117242297", new Class[]{ExFoodListEditActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // If the view is missing or has the wrong type, it throws, and the quoted text names the
        // field in that error. A failure partway through leaves the fields assigned before it
        // still set.
        target.mTvRetailSort = Utils.findRequiredViewAsType(source, R.id.tv_retail_sort, "field 'mTvRetailSort'", TextView.class);
        target.mRlSortSwitch = Utils.findRequiredViewAsType(source, R.id.rl_sort_switch, "field 'mRlSortSwitch'", RelativeLayout.class);
        target.mSbSort = Utils.findRequiredViewAsType(source, R.id.switch_in_sort, "field 'mSbSort'", SwitchButton.class);
        target.mRefreshFoodEdit = Utils.findRequiredViewAsType(source, R.id.refresh_food_edit, "field 'mRefreshFoodEdit'", PullToRefreshView.class);
        target.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_food_edit, "field 'mListRecyclerView'", EmptyRecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.food_empty_edit, "field 'mTvEmpty'", EmptyView.class);
        // These divider fields take a plain View, so no cast is needed.
        target.deleteDevider = Utils.findRequiredView(source, R.id.delete_devider, "field 'deleteDevider'");
        target.onSaleDevider = Utils.findRequiredView(source, R.id.onsale_devider, "field 'onSaleDevider'");
        target.noSaleDevider = Utils.findRequiredView(source, R.id.nosale_devider, "field 'noSaleDevider'");
        target.moreDevider = Utils.findRequiredView(source, R.id.more_devider, "field 'moreDevider'");
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_operation_bottom_delete, "field 'mTvDelete'", TextView.class);
        // A single lookup serves both the field and the click binding: castView gives the typed
        // field, and the raw view is kept for unbind. The description names both, so an error
        // points at either use.
        View view = Utils.findRequiredView(source, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale' and method 'setOnSale'");
        target.mTvOnSale = Utils.castView(view, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale'", TextView.class);
        this.onSaleView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. The
        // anonymous class captures the final target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c3785d09e6f413c088cb459480909c43", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c3785d09e6f413c088cb459480909c43", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Forwards the click to the activity. The clicked view itself is not passed on.
                target.setOnSale();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale' and method 'setNoSale'");
        target.mTvNoSale = Utils.castView(view2, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale'", TextView.class);
        this.noSaleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3a079be61e6d2d53a7fba7ef92e6a374", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3a079be61e6d2d53a7fba7ef92e6a374", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.setNoSale();
            }
        });
        // The view with id tv_operation_bottom_more is stored in mTvMore, and its click calls
        // target.deleteFood().
        View view3 = Utils.findRequiredView(source, R.id.tv_operation_bottom_more, "field 'mTvMore' and method 'deleteFood'");
        target.mTvMore = Utils.castView(view3, R.id.tv_operation_bottom_more, "field 'mTvMore'", TextView.class);
        this.moreView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "26ccb339df9340e4a3484b65439ae223", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "26ccb339df9340e4a3484b65439ae223", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.deleteFood();
            }
        });
        // The checkbox and its label get fields only, with no listener. Clicks are handled on the
        // enclosing ll_food_checkAll row bound next.
        target.cbFoodCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_food_check_all, "field 'cbFoodCheckAll'", CheckBox.class);
        target.tvOperationBottomSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_operation_bottom_check_all, "field 'tvOperationBottomSelectAll'", TextView.class);
        // The whole row is the click target for selectAll.
        View view4 = Utils.findRequiredView(source, R.id.ll_food_checkAll, "field 'llFoodSelectAll' and method 'selectAll'");
        target.llFoodSelectAll = Utils.castView(view4, R.id.ll_food_checkAll, "field 'llFoodSelectAll'", LinearLayout.class);
        this.selectAllView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e07e8c4ba04ff2d18347c96852a403fe", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e07e8c4ba04ff2d18347c96852a403fe", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.selectAll();
            }
        });
        // The remaining views are plain field bindings with no click handlers.
        target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", RelativeLayout.class);
        target.mRlEditSave = Utils.findRequiredViewAsType(source, R.id.rl_edit_save, "field 'mRlEditSave'", RelativeLayout.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b653273ca85cb9c5e9a4221fa512371", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b653273ca85cb9c5e9a4221fa512371", new Class[0], Void.TYPE);
            return;
        }
        ExFoodListEditActivity target = this.target;
        // A null target means unbind already ran, or the constructor was dispatched before
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a reentrant or repeated call fails the null
        // check above.
        this.target = null;
        // Dropping these references releases the view hierarchy from the activity. Any code
        // reading these fields after unbind sees null.
        target.mTvRetailSort = null;
        target.mRlSortSwitch = null;
        target.mSbSort = null;
        target.mRefreshFoodEdit = null;
        target.mListRecyclerView = null;
        target.mTvEmpty = null;
        target.deleteDevider = null;
        target.onSaleDevider = null;
        target.noSaleDevider = null;
        target.moreDevider = null;
        target.mTvDelete = null;
        target.mTvOnSale = null;
        target.mTvNoSale = null;
        target.mTvMore = null;
        target.cbFoodCheckAll = null;
        target.tvOperationBottomSelectAll = null;
        target.llFoodSelectAll = null;
        target.viewParent = null;
        target.mRlEditSave = null;
        target.mEtInput = null;
        target.mTvSave = null;
        // The listener is removed before the view reference is dropped; once the reference is
        // null, the listener could no longer be reached.
        this.onSaleView.setOnClickListener(null);
        this.onSaleView = null;
        this.noSaleView.setOnClickListener(null);
        this.noSaleView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.selectAllView.setOnClickListener(null);
        this.selectAllView = null;
    }
}
