/*
 * Connects VideoTemplateFragment's annotated fields and click methods to the views of an inflated
 * layout, and undoes that link on unbind. The constructor looks up each required view by id and
 * assigns it to the fragment's field. For the two buttons it also installs debounced listeners
 * that call uploadLocal and freeShoot, and keeps those views so unbind can detach the listeners.
 * unbind may run only once: it clears the target and every field it set, and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoTemplateFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which also uses it to tell whether bindings were
     * already cleared.
     */
    private VideoTemplateFragment target;
    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View uploadLocalView;
    private View freeShootView;

    @UiThread
    public VideoTemplateFragment_ViewBinding(final VideoTemplateFragment videoTemplateFragment, View view) {
        if (!PatchProxy.isSupport(new Object[]{videoTemplateFragment, view}, this, changeQuickRedirect, false, "a007341d0e905da87e921792a444e46c", 6917529027641081856L, new Class[]{VideoTemplateFragment.class, View.class}, Void.TYPE)) {
            this.target = videoTemplateFragment;
            // Fails with this description if the layout lacks the id. A single lookup serves both
            // the field and the click method.
            View findRequiredView = Utils.findRequiredView(view, R.id.tv_upload_local, "field 'mTvUploadLocal' and method 'uploadLocal'");
            videoTemplateFragment.mTvUploadLocal = Utils.castView(findRequiredView, R.id.tv_upload_local, "field 'mTvUploadLocal'", TextView.class);
            this.uploadLocalView = findRequiredView;
            // ButterKnife's debouncing listener ignores further clicks until the current one has
            // been dispatched, so a quick double tap reaches uploadLocal once.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e1ace1425af67b0ee004567d9fd8ec5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e1ace1425af67b0ee004567d9fd8ec5a", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Calls through the captured constructor argument, not the target field,
                        // so this call does not read target.
                        videoTemplateFragment.uploadLocal();
                    }
                }
            });
            View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_free_shoot, "field 'mTvFreeShoot' and method 'freeShoot'");
            videoTemplateFragment.mTvFreeShoot = Utils.castView(findRequiredView2, R.id.tv_free_shoot, "field 'mTvFreeShoot'", TextView.class);
            this.freeShootView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c39f707ad8e934280f0aa5d80fe36370", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c39f707ad8e934280f0aa5d80fe36370", new Class[]{View.class}, Void.TYPE);
                    } else {
                        videoTemplateFragment.freeShoot();
                    }
                }
            });
            // Views without click handlers need only a typed lookup and keep no extra reference
            // here.
            videoTemplateFragment.mRvPattern = Utils.findRequiredViewAsType(view, R.id.rv_pattern, "field 'mRvPattern'", RecyclerView.class);
            videoTemplateFragment.mLlVideoEmpty = Utils.findRequiredViewAsType(view, R.id.ll_video_empty, "field 'mLlVideoEmpty'", LinearLayout.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{videoTemplateFragment, view}, this, changeQuickRedirect, false, "a007341d0e905da87e921792a444e46c", new Class[]{VideoTemplateFragment.class, View.class}, Void.TYPE);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "054ffe95abf31990fb19b8e860cb1020", 4611686018427387904L, new Class[0], Void.TYPE)) {
            VideoTemplateFragment videoTemplateFragment = this.target;
            // A null target means unbind already ran; throwing makes a second unbind visible
            // instead of silently repeating it.
            if (videoTemplateFragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            // After this the fragment's view fields are null, so fragment code running later must
            // not touch them.
            videoTemplateFragment.mTvUploadLocal = null;
            videoTemplateFragment.mTvFreeShoot = null;
            videoTemplateFragment.mRvPattern = null;
            videoTemplateFragment.mLlVideoEmpty = null;
            // Removing the listeners before dropping the views stops taps from calling into a
            // fragment whose fields are already cleared.
            this.uploadLocalView.setOnClickListener(null);
            this.uploadLocalView = null;
            this.freeShootView.setOnClickListener(null);
            this.freeShootView = null;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "054ffe95abf31990fb19b8e860cb1020", new Class[0], Void.TYPE);
        }
    }
}
