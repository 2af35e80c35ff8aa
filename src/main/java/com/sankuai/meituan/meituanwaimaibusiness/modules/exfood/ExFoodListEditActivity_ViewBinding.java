/*
 * Binds the views of ExFoodListEditActivity onto its fields and wires four clickable views to
 * activity methods. The two-argument constructor looks up each view under a layout root. The
 * on-sale view, the no-sale view, the view held in mTvMore and the select-all row each get a
 * DebouncingOnClickListener that calls setOnSale, setNoSale, deleteFood or selectAll on the
 * activity. The binding keeps its own references to those four views so that unbind can detach
 * their listeners after nulling the activity's fields. unbind may run only once. Each method,
 * including each listener's doClick, can be redirected to a hot patch through PatchProxy before
 * its body runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class ExFoodListEditActivity_ViewBinding implements Unbinder {
    // Hot-patch redirect; when a patch is installed, calls are dispatched through PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The activity being bound. unbind sets it to null, which makes a repeated call throw.
     */
    private ExFoodListEditActivity target;
    /**
     * These four views are kept only so unbind can clear the click listeners set on them. Each is
     * stored in the constructor just before its listener is attached.
     */
    private View onSaleView;
    private View noSaleView;
    private View moreView;
    private View selectAllView;

    @UiThread
    private ExFoodListEditActivity_ViewBinding(ExFoodListEditActivity target) {
        // The decor view of the activity's window serves as the lookup root. The patch check after
        // this delegation has no return, so a dispatched patch runs in addition to the binding
        // already done.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "5b5365bb9088d7b4679fae2296eb6db7", 6917529027641081856L, new Class[]{ExFoodListEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "5b5365bb9088d7b4679fae2296eb6db7", new Class[]{ExFoodListEditActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ExFoodListEditActivity_ViewBinding(final ExFoodListEditActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c48a76cf1d5016774f3c3ade9c02be62", 6917529027641081856L, new Class[]{ExFoodListEditActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c48a76cf1d5016774f3c3ade9c02be62", new Class[]{ExFoodListEditActivity.class, View.class}, Void.TYPE);
            // Returning here skips every lookup and listener setup below, so neither the activity
            // fields nor the four stored views are assigned on this path.
            return;
        }
        this.target = target;
        target.mRefreshFoodEdit = Utils.findRequiredViewAsType(source, R.id.refresh_food_edit, "field 'mRefreshFoodEdit'", PullToRefreshView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list_food_edit, "field 'mList'", EmptyRecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.food_empty_edit, "field 'mTvEmpty'", EmptyView.class);
        // The four dividers are bound as plain View through findRequiredView, so no class check is
        // made for them, only that the id exists.
        target.deleteDevider = Utils.findRequiredView(source, R.id.delete_devider, "field 'deleteDevider'");
        target.onSaleDevider = Utils.findRequiredView(source, R.id.onsale_devider, "field 'onSaleDevider'");
        target.noSaleDevider = Utils.findRequiredView(source, R.id.nosale_devider, "field 'noSaleDevider'");
        target.moreDevider = Utils.findRequiredView(source, R.id.more_devider, "field 'moreDevider'");
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_operation_bottom_delete, "field 'mTvDelete'", TextView.class);
        // A clickable view is found once as a plain View. castView then checks its class for the
        // typed field, and the same object is stored and given the listener. The message names
        // both the field and the click method for a missing-id error.
        View view = Utils.findRequiredView(source, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale' and method 'setOnSale'");
        target.mTvOnSale = Utils.castView(view, R.id.tv_operation_bottom_onsale, "field 'mTvOnSale'", TextView.class);
        this.onSaleView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one's reset has run, then hands accepted clicks to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "286e201def37ede02144deb74b9ba756", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "286e201def37ede02144deb74b9ba756", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // target here is the final constructor parameter captured by the anonymous class,
                // not this.target. A click still reaches the activity after unbind nulls the
                // field, which is why unbind also removes the listener.
                target.setOnSale();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale' and method 'setNoSale'");
        target.mTvNoSale = Utils.castView(view, R.id.tv_operation_bottom_nosale, "field 'mTvNoSale'", TextView.class);
        this.noSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c33711f92d17be240bebb9b26067ee69", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c33711f92d17be240bebb9b26067ee69", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.setNoSale();
            }
        });
        // The view stored in mTvMore triggers deleteFood. The error text names both the field and
        // that method.
        view = Utils.findRequiredView(source, R.id.tv_operation_bottom_more, "field 'mTvMore' and method 'deleteFood'");
        target.mTvMore = Utils.castView(view, R.id.tv_operation_bottom_more, "field 'mTvMore'", TextView.class);
        this.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "ab3389f31aff192e22f2ffe991651be8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "ab3389f31aff192e22f2ffe991651be8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.deleteFood();
            }
        });
        // The checkbox and its label get no listener. Among the views bound here, only the
        // ll_food_checkAll row handles taps, by calling selectAll.
        target.cbFoodCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_food_check_all, "field 'cbFoodCheckAll'", CheckBox.class);
        target.tvOperationBottomSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_operation_bottom_check_all, "field 'tvOperationBottomSelectAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_food_checkAll, "field 'llFoodSelectAll' and method 'selectAll'");
        target.llFoodSelectAll = Utils.castView(view, R.id.ll_food_checkAll, "field 'llFoodSelectAll'", LinearLayout.class);
        this.selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2dbfef62c4fdf6806b1424b710e54193", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2dbfef62c4fdf6806b1424b710e54193", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.selectAll();
            }
        });
        target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a4306f46fbb7fdad8d949869d663a971", 4611686018427387904L, new Class[0], Void.TYPE)) {
            ExFoodListEditActivity target = this.target;
            // The first unbind nulls target below, so a second call stops here with
            // IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mRefreshFoodEdit = null;
            target.mList = null;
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
            // Listeners are removed after the fields are nulled. Otherwise the views would keep
            // the listeners, which still call the captured activity and keep it referenced.
            this.onSaleView.setOnClickListener(null);
            this.onSaleView = null;
            this.noSaleView.setOnClickListener(null);
            this.noSaleView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            return;
        }
        // Reached only when a patch handles unbind; the clearing body above then does not run.
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a4306f46fbb7fdad8d949869d663a971", new Class[0], Void.TYPE);
    }
}
