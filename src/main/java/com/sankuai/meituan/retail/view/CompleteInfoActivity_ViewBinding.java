/*
 * Connects the activity's view fields and its reload handler to the inflated layout, following the
 * Butter Knife Unbinder contract. The constructor looks up each required view by id under the
 * source view, stores it in the activity's fields, and attaches a debounced click listener to the
 * reload button that calls reloadConfig. unbind reverses this exactly once: it nulls the fields,
 * detaches the listener, and rejects a second call.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(4966185926709642647L);
    }

    /**
     * Kept so that unbind can clear the activity's fields; null after unbind, which marks the
     * bindings as cleared.
     */
    public CompleteInfoActivity target;
    /**
     * Kept only so that unbind can detach its click listener.
     */
    public View reloadView;

    @UiThread
    private CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
        this.target = target;

        // A required lookup fails if the id is missing or has the wrong type; the quoted
        // description names the field in that error.
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.ll_error_view, "field 'mErrorView'");
        target.mNewProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mNewProgressBar'", ProgressBar.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.retail_system_error_reload_btn, "method 'reloadConfig'");
        reloadView = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding a click to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadConfig();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CompleteInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call hits the check above.
        this.target = null;

        target.mTvProgress = null;
        target.mRecyclerViewGoods = null;
        target.mErrorView = null;
        target.mNewProgressBar = null;
        target.mRlLoading = null;

        // Detaching the listener stops the button from calling into the released activity.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
