/*
 * Binds RetailVideoManagerActivity's root, refresh, list, empty-state, upload and space views from
 * a root view, and routes taps on the upload text to onClickUploadNow. The constructor does every
 * lookup and attaches the single listener. unbind clears the same six activity fields, detaches
 * that listener and may run only once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailVideoManagerActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when binding actually ran; null after unbind, so a repeated unbind throws.
     */
    public RetailVideoManagerActivity target;
    /**
     * Kept so unbind can remove the click listener from the upload view.
     */
    public View uploadNowView;

    static {
        Paladin.record(-7157866086732385837L);
    }

    /**
     * Uses the window decor view as the root, so ids are looked up across the whole window.
     */
    @UiThread
    private RetailVideoManagerActivity_ViewBinding(RetailVideoManagerActivity retailVideoManagerActivity) {
        this(retailVideoManagerActivity, retailVideoManagerActivity.getWindow().getDecorView());
    }

    @UiThread
    public RetailVideoManagerActivity_ViewBinding(final RetailVideoManagerActivity retailVideoManagerActivity, View view) {
        Object[] objArr = {retailVideoManagerActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement, that runs instead and binding is skipped, leaving
        // target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbb699217a9d435dc6bace4c07311588", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbb699217a9d435dc6bace4c07311588");
            return;
        }
        this.target = retailVideoManagerActivity;
        // A missing id or wrong view type throws IllegalStateException naming the quoted field, so
        // layout mismatches fail here instead of surfacing later as null fields.
        retailVideoManagerActivity.mVideoManagerRoot = Utils.findRequiredViewAsType(view, R.id.ll_video_manager_root, "field 'mVideoManagerRoot'", LinearLayout.class);
        retailVideoManagerActivity.mRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_goods, "field 'mRefreshView'", PullToRefreshView.class);
        retailVideoManagerActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        retailVideoManagerActivity.mLlEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        // Found as a plain View first so it can be kept for unbind, then cast to TextView for the
        // activity field.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_upload_now, "field 'mTvUploadNow' and method 'onClickUploadNow'");
        retailVideoManagerActivity.mTvUploadNow = Utils.castView(findRequiredView, R.id.tv_upload_now, "field 'mTvUploadNow'", TextView.class);
        this.uploadNowView = findRequiredView;
        // Debounced so repeated taps before the main thread runs again call onClickUploadNow only
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailVideoManagerActivity.onClickUploadNow();
            }
        });
        retailVideoManagerActivity.mVideoSpace = Utils.findRequiredViewAsType(view, R.id.tv_video_space, "field 'mVideoSpace'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailVideoManagerActivity retailVideoManagerActivity = this.target;
        if (retailVideoManagerActivity != null) {
            // target is cleared before anything else so that a second call reaches the exception.
            this.target = null;
            retailVideoManagerActivity.mVideoManagerRoot = null;
            retailVideoManagerActivity.mRefreshView = null;
            retailVideoManagerActivity.mRecyclerView = null;
            retailVideoManagerActivity.mLlEmpty = null;
            retailVideoManagerActivity.mTvUploadNow = null;
            retailVideoManagerActivity.mVideoSpace = null;
            // Detaching the listener stops the view from holding the anonymous listener that
            // captures the activity.
            this.uploadNowView.setOnClickListener(null);
            this.uploadNowView = null;
            return;
        }
        // Also thrown when the constructor was redirected and target was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
