/*
 * Connects five pairs of views, each a container and its text label, to five click methods of a
 * ProductListSortActivity. A tap on either view of a pair calls the same method. The constructor
 * looks up each view by id and gives it a ButterKnife DebouncingOnClickListener. It keeps the view
 * references so that unbind can remove the listeners and drop every reference, and unbind may
 * succeed only once per instance.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProductListSortActivity_ViewBinding implements Unbinder {
    /**
     * Passed to both PatchProxy.isSupport checks in the constructors; when a check reports true,
     * that constructor hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from the public constructor until unbind; unbind treats null as "already unbound"
     * and throws.
     */
    public ProductListSortActivity activity;

    /**
     * Each field is kept only so that unbind can detach its listener; the pairs below follow the
     * same layout-then-label pattern.
     */
    public View onSaleLayout;
    public View onSaleText;

    public View offSaleLayout;
    public View offSaleText;

    public View editLayout;
    public View editText;

    public View deleteLayout;
    public View deleteText;

    public View saleTimeLayout;
    public View saleTimeText;

    static {
        Paladin.record(6177932894549558929L);
    }

    /**
     * Binds against the activity's window decor view, so ids are searched across the whole window;
     * the PatchProxy check here runs only after the delegated constructor has finished.
     */
    @UiThread
    private ProductListSortActivity_ViewBinding(ProductListSortActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "");
            return;
        }
    }

    @UiThread
    public ProductListSortActivity_ViewBinding(final ProductListSortActivity activity, View view) {
        // Taking this branch returns before activity or any view is set, so every field stays null
        // and a later unbind throws IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{activity, view}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, this, changeQuickRedirect, false, "");
            return;
        } else {
            this.activity = activity;
        }

        // Utils.findRequiredView throws when the id is not found under the given view; the
        // description string names the target method in that error message.
        onSaleLayout = Utils.findRequiredView(view, R.id.fl_on_sale, "method 'clickOnSale'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances, so after one click any other debounced click on these views is ignored until
        // the main thread re-enables it.
        onSaleLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                // The view argument is ignored; the listener calls the activity captured from the
                // constructor parameter, not the field, so nulling the field alone would not stop
                // these calls.
                activity.clickOnSale();
            }
        });

        onSaleText = Utils.findRequiredView(view, R.id.tv_on_sale, "method 'clickOnSale'");
        onSaleText.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickOnSale();
            }
        });

        // Same pattern as the pair above, routed to clickOffSale.
        offSaleLayout = Utils.findRequiredView(view, R.id.fl_off_sale, "method 'clickOffSale'");
        offSaleLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickOffSale();
            }
        });

        offSaleText = Utils.findRequiredView(view, R.id.tv_off_sale, "method 'clickOffSale'");
        offSaleText.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickOffSale();
            }
        });

        // Same pattern, routed to clickEditCategory.
        editLayout = Utils.findRequiredView(view, R.id.fl_edit, "method 'clickEditCategory'");
        editLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickEditCategory();
            }
        });

        editText = Utils.findRequiredView(view, R.id.tv_edit, "method 'clickEditCategory'");
        editText.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickEditCategory();
            }
        });

        // Same pattern, routed to clickDelete.
        deleteLayout = Utils.findRequiredView(view, R.id.fl_delete, "method 'clickDelete'");
        deleteLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickDelete();
            }
        });

        deleteText = Utils.findRequiredView(view, R.id.tv_delete, "method 'clickDelete'");
        deleteText.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickDelete();
            }
        });

        // Same pattern, routed to clickSaleTime.
        saleTimeLayout = Utils.findRequiredView(view, R.id.fl_sale_time, "method 'clickSaleTime'");
        saleTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickSaleTime();
            }
        });

        saleTimeText = Utils.findRequiredView(view, R.id.tv_sale_time, "method 'clickSaleTime'");
        saleTimeText.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                activity.clickSaleTime();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Guards against a second unbind, and against unbinding an instance whose constructor took
        // the PatchProxy branch.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so a repeated call hits the guard even if a later step fails.
        activity = null;

        // Removing each listener releases the anonymous class and the activity it captured, so a
        // view that outlives the screen does not hold the activity.
        onSaleLayout.setOnClickListener(null);
        onSaleLayout = null;
        onSaleText.setOnClickListener(null);
        onSaleText = null;

        offSaleLayout.setOnClickListener(null);
        offSaleLayout = null;
        offSaleText.setOnClickListener(null);
        offSaleText = null;

        editLayout.setOnClickListener(null);
        editLayout = null;
        editText.setOnClickListener(null);
        editText = null;

        deleteLayout.setOnClickListener(null);
        deleteLayout = null;
        deleteText.setOnClickListener(null);
        deleteText = null;

        saleTimeLayout.setOnClickListener(null);
        saleTimeLayout = null;
        saleTimeText.setOnClickListener(null);
        saleTimeText = null;
    }
}
