/*
 * Connects NewIMChatListFragment's annotated view fields and its retry click handler to views in
 * the inflated layout, and releases them again. The constructor looks up each required view by id,
 * casts it to the field's type, and puts a debouncing click listener on the retry button that
 * calls onRetryLoadClick. unbind reverses this by nulling the fields and the listener, and it may
 * run only once per binding.
 */
package com.sankuai.wme.im.chat.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class NewIMChatListFragment_ViewBinding<T extends NewIMChatListFragment> implements Unbinder {

    static {
        Paladin.record(-6693760969189345975L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public T target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    public View retryButton;

    @UiThread
    public NewIMChatListFragment_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // If a patch supports the constructor, it handles the binding and none of the assignments
        // below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "fef570b0059a552fe2c765bb20d45d49", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "fef570b0059a552fe2c765bb20d45d49");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // has another type, so every id listed here must exist in the bound layout.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        target.mEmptyTv2 = Utils.findRequiredViewAsType(source, R.id.empty_tv2, "field 'mEmptyTv2'", TextView.class);
        target.mEmptyBt = Utils.findRequiredViewAsType(source, R.id.empty_bt, "field 'mEmptyBt'", TextView.class);
        target.mSvEmpty = Utils.findRequiredViewAsType(source, R.id.sv_empty, "field 'mSvEmpty'", NestedScrollView.class);
        target.mEmptyMsgLl = Utils.findRequiredViewAsType(source, R.id.ll_empty_msg, "field 'mEmptyMsgLl'", LinearLayout.class);
        target.mErrorDataLl = Utils.findRequiredViewAsType(source, R.id.ll_error_data, "field 'mErrorDataLl'", LinearLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshView'", PullToRefreshView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.retry_load_bt, "method 'onRetryLoadClick'");
        this.retryButton = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread runs its reset, so a
        // quick double tap calls onRetryLoadClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onRetryLoadClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46f76ae9137525ff1c62c61a30e6376f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46f76ae9137525ff1c62c61a30e6376f");
            return;
        }
        T t = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling these fields is why the fragment's request callbacks check mRecycleView for null
        // before re-enabling it.
        t.mRecycleView = null;
        t.mEmptyImg = null;
        t.mEmptyTv = null;
        t.mEmptyTv2 = null;
        t.mEmptyBt = null;
        t.mSvEmpty = null;
        t.mEmptyMsgLl = null;
        t.mErrorDataLl = null;
        t.mRefreshView = null;
        // The listener is removed before the reference is dropped, so the retry button no longer
        // holds a reference to the target.
        this.retryButton.setOnClickListener(null);
        this.retryButton = null;
        this.target = null;
    }
}
