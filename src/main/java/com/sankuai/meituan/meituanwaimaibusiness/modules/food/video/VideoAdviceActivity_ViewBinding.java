/*
 * Binds VideoAdviceActivity's ready button: it assigns the button to mTvAdviceReady and sends its
 * clicks to goVideo. The view is kept in adviceReadyView so unbind can detach the click listener
 * and drop both references. unbind throws if called a second time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoAdviceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoAdviceActivity target;
    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    private View adviceReadyView;

    @UiThread
    private VideoAdviceActivity_ViewBinding(VideoAdviceActivity target) {
        // The window's decor view serves as the root for the lookup, and the delegated constructor
        // binds before this patch check runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "c7d7e65861e4907c5f5fb8bf4d99fe84", 6917529027641081856L, new Class[]{VideoAdviceActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "c7d7e65861e4907c5f5fb8bf4d99fe84", new Class[]{VideoAdviceActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public VideoAdviceActivity_ViewBinding(final VideoAdviceActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4dba0be3b02b7e84c5404aefe6003c87", 6917529027641081856L, new Class[]{VideoAdviceActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4dba0be3b02b7e84c5404aefe6003c87", new Class[]{VideoAdviceActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view;
        // One lookup serves both the field and the click handler. Its description names both uses,
        // so the error for a missing view reports both.
        view = Utils.findRequiredView(source, R.id.tv_advice_ready, "field 'mTvAdviceReady' and method 'goVideo'");
        target.mTvAdviceReady = Utils.castView(view, R.id.tv_advice_ready, "field 'mTvAdviceReady'", TextView.class);
        adviceReadyView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the first
        // one has been handled, so a fast double tap opens only one next page.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "636f449f0a0e8c428d81cc4c0de0fd8a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "636f449f0a0e8c428d81cc4c0de0fd8a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // target is final so that the anonymous listener can call goVideo on the activity
                // it was bound to.
                target.goVideo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1ee9e9834694ce2fcf73d0d18b4e11c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1ee9e9834694ce2fcf73d0d18b4e11c", new Class[0], Void.TYPE);
            return;
        }
        VideoAdviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw. The listener is removed before the
        // view reference is dropped because the listener still holds the activity.
        this.target = null;
        target.mTvAdviceReady = null;
        adviceReadyView.setOnClickListener(null);
        adviceReadyView = null;
    }
}
