/*
 * Binds VideoTemplateFragment's two buttons, its list and its empty layout by resource id, and
 * attaches click listeners that call uploadLocal and freeShoot on the fragment. The two clickable
 * views are also kept in uploadLocalView and freeShootView so that unbind can detach their
 * listeners. unbind clears the fragment's four view fields, both listeners and target, and throws
 * if it is called a second time.
 */
package com.sankuai.wme.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class VideoTemplateFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2487085000071056018L);
    }

    @UiThread
    public VideoTemplateFragment_ViewBinding(final VideoTemplateFragment target, View source) {
        // A PatchProxy redirect skips all binding, so target, both kept views and the fragment's
        // fields stay unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e203ed4b81be15fc993f99cc08ad13b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e203ed4b81be15fc993f99cc08ad13b3");
            return;
        }
        this.target = target;

        View view;
        // The untyped view is kept because it serves both for the cast TextView field and as the
        // target of the click listener.
        view = Utils.findRequiredView(source, R.id.tv_upload_local, "field 'mTvUploadLocal' and method 'uploadLocal'");
        target.mTvUploadLocal = Utils.castView(view, R.id.tv_upload_local, "field 'mTvUploadLocal'", TextView.class);
        uploadLocalView = view;
        // The debouncing listener forwards taps to the fragment's uploadLocal; it holds the
        // captured target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.uploadLocal();
            }
        });
        // Same lookup, cast and listener pattern as the upload button, routed to freeShoot
        // instead.
        view = Utils.findRequiredView(source, R.id.tv_free_shoot, "field 'mTvFreeShoot' and method 'freeShoot'");
        target.mTvFreeShoot = Utils.castView(view, R.id.tv_free_shoot, "field 'mTvFreeShoot'", TextView.class);
        freeShootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.freeShoot();
            }
        });
        // The list and empty layout have no click handling, so the typed lookup alone is enough.
        target.mRvPattern = Utils.findRequiredViewAsType(source, R.id.rv_pattern, "field 'mRvPattern'", RecyclerView.class);
        target.mLlVideoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_video_empty, "field 'mLlVideoEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTemplateFragment target = this.target;
        // target is null after a first unbind or a redirected constructor, and both cases throw
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUploadLocal = null;
        target.mTvFreeShoot = null;
        target.mRvPattern = null;
        target.mLlVideoEmpty = null;

        // Removing the listeners drops their hold on the fragment; the kept view fields are
        // cleared afterwards so this cleanup runs only once.
        uploadLocalView.setOnClickListener(null);
        uploadLocalView = null;
        freeShootView.setOnClickListener(null);
        freeShootView = null;
    }

    public VideoTemplateFragment target;

    /**
     * Kept only so unbind can detach the click listeners; both are null after unbind.
     */
    public View uploadLocalView;
    public View freeShootView;
}
