/*
 * Wires the edit screen's views from a root view into the fields of an ExFoodListEditActivity, and
 * routes four bottom-bar clicks to the activity's methods. The constructor looks up each required
 * view by id and assigns it to the target's field. For the four clickable layouts, it also keeps
 * its own reference so that unbind can detach the listener later. unbind undoes all of this in one
 * pass and may run at most once per binding, because a second call finds the target cleared and
 * throws. Both methods first ask PatchProxy whether the call is redirected; if it is, they hand
 * the call off and skip their own body.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class ExFoodListEditActivity_ViewBinding<T extends ExFoodListEditActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled. It is set in the constructor and nulled by unbind, and
     * its null state is what marks the binding as already cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener attached in the constructor.
     * viewSelectAll, viewOnSale, viewNoSale and viewMore are set together in the constructor and
     * cleared together in unbind.
     */
    private View viewSelectAll;

    private View viewOnSale;

    private View viewNoSale;

    private View viewMore;

    static {
        b.a("6c90a97c06c9a2fa584578814393689a");
    }

    /**
     * t is final because the four anonymous click listeners capture it and call its methods on
     * each click. view is the root searched for every id, and a missing id makes the lookup throw
     * with the quoted field description, so the layout must contain every bound view.
     */
    @UiThread
    public ExFoodListEditActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = ExFoodListEditActivity_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // the method returns before any field is bound, leaving target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "958621188b6ddca8626717fd16a33c23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "958621188b6ddca8626717fd16a33c23");
            return;
        }
        this.target = t;
        t.mRefreshFoodEdit = Utils.findRequiredViewAsType(view, R.id.refresh_food_edit, "field 'mRefreshFoodEdit'", PullToRefreshView.class);
        t.mList = Utils.findRequiredViewAsType(view, R.id.list_food_edit, "field 'mList'", EmptyRecyclerView.class);
        t.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty_edit, "field 'mTvEmpty'", EmptyView.class);
        t.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_delete, "field 'mTvDelete'", TextView.class);
        t.mTvOnSale = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale'", TextView.class);
        t.mTvNoSale = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale'", TextView.class);
        t.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_more, "field 'mTvMore'", TextView.class);
        t.cbFoodCheckAll = Utils.findRequiredViewAsType(view, R.id.cb_food_check_all, "field 'cbFoodCheckAll'", CheckBox.class);
        t.tvOperationBottomSelectAll = Utils.findRequiredViewAsType(view, R.id.tv_operation_bottom_check_all, "field 'tvOperationBottomSelectAll'", TextView.class);
        // Clickable views are fetched as a plain View first and then cast, so the same object can
        // both fill the typed field and receive the listener. The description names both the field
        // and the handler, so an error for a missing id reports both.
        View selectAll = Utils.findRequiredView(view, R.id.ll_food_checkAll, "field 'llFoodSelectAll' and method 'selectAll'");
        t.llFoodSelectAll = Utils.castView(selectAll, R.id.ll_food_checkAll, "field 'llFoodSelectAll'", LinearLayout.class);
        this.viewSelectAll = selectAll;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap calls selectAll once. The same pattern repeats for the on-sale, no-sale and
        // more layouts below.
        selectAll.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // The same redirect check as in the constructor, applied on every click; when
                // redirected, selectAll is not called on the target.
                if (PatchProxy.isSupport(objArr, this, redirect, false, "9b85cb5cf2230fb4f2c939066aff07a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "9b85cb5cf2230fb4f2c939066aff07a3");
                    return;
                }
                t.selectAll();
            }
        });
        t.viewParent = Utils.findRequiredViewAsType(view, R.id.view_parent, "field 'viewParent'", LinearLayout.class);
        // A tap on this layout runs setOnSale on the target, and its view is kept in viewOnSale
        // for later detaching.
        View onSale = Utils.findRequiredView(view, R.id.ll_operation_bottom_onsale, "field 'llOperationBottomOnsale' and method 'setOnSale'");
        t.llOperationBottomOnsale = Utils.castView(onSale, R.id.ll_operation_bottom_onsale, "field 'llOperationBottomOnsale'", LinearLayout.class);
        this.viewOnSale = onSale;
        onSale.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "fdb3bc99aa1f8f4f5b10ce62744eca94", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "fdb3bc99aa1f8f4f5b10ce62744eca94");
                    return;
                }
                t.setOnSale();
            }
        });
        // A tap on this layout runs setNoSale on the target, and its view is kept in viewNoSale
        // for later detaching.
        View noSale = Utils.findRequiredView(view, R.id.ll_operation_bottom_nosale, "field 'llOperationBottomNosale' and method 'setNoSale'");
        t.llOperationBottomNosale = Utils.castView(noSale, R.id.ll_operation_bottom_nosale, "field 'llOperationBottomNosale'", LinearLayout.class);
        this.viewNoSale = noSale;
        noSale.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "85e03425afbce06fe84ffae7368a87ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "85e03425afbce06fe84ffae7368a87ff");
                    return;
                }
                t.setNoSale();
            }
        });
        // A tap on this layout runs deleteFood on the target; the field is cast to RelativeLayout,
        // unlike the other three clickable views, which are LinearLayouts.
        View more = Utils.findRequiredView(view, R.id.ll_operation_bottom_more, "field 'llOperationBottomMore' and method 'deleteFood'");
        t.llOperationBottomMore = Utils.castView(more, R.id.ll_operation_bottom_more, "field 'llOperationBottomMore'", RelativeLayout.class);
        this.viewMore = more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "dbb32876b821ca4aed7207db893c4034", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "dbb32876b821ca4aed7207db893c4034");
                    return;
                }
                t.deleteFood();
            }
        });
        // Bound last and given no listener, so unbind only has to null it.
        t.mImgDot = Utils.findRequiredViewAsType(view, R.id.img_top_dot, "field 'mImgDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExFoodListEditActivity_ViewBinding.changeQuickRedirect;
        // When redirected, the method returns early and none of the fields or listeners below are
        // cleared.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cc628fed7fb6ddaa62ea4c5f88b4f7e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cc628fed7fb6ddaa62ea4c5f88b4f7e3");
            return;
        }
        ExFoodListEditActivity exFoodListEditActivity = this.target;
        // Nulls every field the constructor filled, detaches each of the four click listeners,
        // then clears target. The target being null is what sends a second call to the throw below
        // instead of touching views that were already dropped.
        if (exFoodListEditActivity != null) {
            exFoodListEditActivity.mRefreshFoodEdit = null;
            exFoodListEditActivity.mList = null;
            exFoodListEditActivity.mTvEmpty = null;
            exFoodListEditActivity.mTvDelete = null;
            exFoodListEditActivity.mTvOnSale = null;
            exFoodListEditActivity.mTvNoSale = null;
            exFoodListEditActivity.mTvMore = null;
            exFoodListEditActivity.cbFoodCheckAll = null;
            exFoodListEditActivity.tvOperationBottomSelectAll = null;
            exFoodListEditActivity.llFoodSelectAll = null;
            exFoodListEditActivity.viewParent = null;
            exFoodListEditActivity.llOperationBottomOnsale = null;
            exFoodListEditActivity.llOperationBottomNosale = null;
            exFoodListEditActivity.llOperationBottomMore = null;
            exFoodListEditActivity.mImgDot = null;
            // The listener must be removed before the reference is dropped, because the stored
            // view is this binding's only handle to it.
            this.viewSelectAll.setOnClickListener(null);
            this.viewSelectAll = null;
            this.viewOnSale.setOnClickListener(null);
            this.viewOnSale = null;
            this.viewNoSale.setOnClickListener(null);
            this.viewNoSale = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            // Cleared last; after this, any further unbind call reaches the IllegalStateException.
            this.target = null;
            return;
        }
        // Also reached on the first call if the constructor was redirected, since target was never
        // set in that case.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
