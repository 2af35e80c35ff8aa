/*
 * Connects the activity's five buttons to its click methods. The constructor finds each required
 * view, keeps it in a field and attaches a debouncing listener that forwards to the target
 * activity. unbind reverses this by clearing every listener and field. A binding is meant to be
 * unbound once: a second call throws.
 */
package com.sankuai.meituan.retail.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailTransferActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-2908414332733540948L);
    }

    public RetailTransferActivity target;
    public View foodButton;
    public View decorateButton;
    public View restaurantButton;
    public View customerButton;
    public View logoutButton;
    @UiThread
    private RetailTransferActivity_ViewBinding(RetailTransferActivity target) {
        // Uses the window's decor view as the search root, so the buttons can sit anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailTransferActivity_ViewBinding(final RetailTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted method name goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.retail_transfer_food, "method 'onFoodClicked'");
        foodButton = view;
        // ButterKnife's debouncing listener drops a click that arrives before its re-enable post
        // has run on the main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFoodClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.retail_transfer_decorate, "method 'onDecorateClicked'");
        decorateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDecorateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.retail_transfer_restaurant, "method 'onRestaurantClicked'");
        restaurantButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestaurantClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.retail_transfer_customer, "method 'onCustomerClicked'");
        customerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.retail_transfer_logout, "method 'onLogoutClicked'");
        logoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran and the view fields are null, so this check
        // throws a clear error instead of a NullPointerException below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing each listener drops the anonymous listener that holds the activity, so the
        // activity is not kept alive by a view that outlives the binding.
        foodButton.setOnClickListener(null);
        foodButton = null;
        decorateButton.setOnClickListener(null);
        decorateButton = null;
        restaurantButton.setOnClickListener(null);
        restaurantButton = null;
        customerButton.setOnClickListener(null);
        customerButton = null;
        logoutButton.setOnClickListener(null);
        logoutButton = null;
    }
}
