/*
 * Connects the upload dialog's three buttons to its click handlers and later removes that wiring.
 * The constructor looks up each button in the inflated view and gives it a debouncing listener
 * that calls the matching handler. unbind clears the dialog reference and every listener, and it
 * may run only once.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailUploadVideoDialog_ViewBinding implements Unbinder {
    static {
        Paladin.record(1324397058087893621L);
    }

    public RetailUploadVideoDialog target;

    public View freeShootView;
    public View localUploadView;
    public View cancelView;

    @UiThread
    public RetailUploadVideoDialog_ViewBinding(RetailUploadVideoDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description naming the handler is
        // placed in that error message.
        freeShootView = Utils.findRequiredView(source, R.id.tv_free_shoot, "method 'onFreeShootClick'");
        view = freeShootView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so one quick double tap cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFreeShootClick();
                }
        });

        localUploadView = Utils.findRequiredView(source, R.id.tv_local_upload, "method 'onLocalVideoClick'");
        view = localUploadView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocalVideoClick();
            }
        });

        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancleClick'");
        view = cancelView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancleClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first means that any second call to unbind hits the check above and
        // throws.
        target = null;

        // Removing the listeners stops these views from calling into the dialog after unbinding,
        // and nulling the fields releases the views.
        freeShootView.setOnClickListener(null);
        freeShootView = null;
        localUploadView.setOnClickListener(null);
        localUploadView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
