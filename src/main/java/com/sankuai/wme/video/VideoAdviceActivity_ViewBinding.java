/*
 * Binds the advice activity's ready text view and routes its clicks to goVideo, keeping the view
 * so that unbind can remove the listener.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoAdviceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoAdviceActivity target;
    /**
     * Holds the same view as mTvAdviceReady and is kept only so unbind can detach the click
     * listener after the activity field is nulled.
     */
    public View adviceReadyView;

    static {
        Paladin.record(7098261153332216958L);
    }

    @UiThread
    private VideoAdviceActivity_ViewBinding(VideoAdviceActivity target) {
        // Binds against the whole window's decor view; the patch check afterwards cannot undo the
        // binding already made.
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30628fee96a7236375afc4007a7dc68b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30628fee96a7236375afc4007a7dc68b");
        }
    }

    @UiThread
    public VideoAdviceActivity_ViewBinding(VideoAdviceActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f34bf3c5384061e3e45a18849c77f67", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f34bf3c5384061e3e45a18849c77f67");
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // it when the view is not a TextView; the quoted text names both the field and the method
        // in those messages.
        view = Utils.findRequiredView(source, R.id.tv_advice_ready, "field 'mTvAdviceReady' and method 'goVideo'");
        target.mTvAdviceReady = Utils.castView(view, R.id.tv_advice_ready, "field 'mTvAdviceReady'", TextView.class);
        adviceReadyView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before calling goVideo
        // on the target captured from the constructor argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.goVideo();
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        VideoAdviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvAdviceReady = null;
        // Detaching the listener matters because it holds the constructor's target rather than the
        // field that was just nulled.
        adviceReadyView.setOnClickListener(null);

        adviceReadyView = null;
    }
}
