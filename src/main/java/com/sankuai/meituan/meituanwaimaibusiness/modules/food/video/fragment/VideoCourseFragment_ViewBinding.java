/*
 * Connects a VideoCourseFragment to the course RecyclerView and the empty-state LinearLayout in
 * its layout, and later releases them. The constructor stores the fragment as target and fills
 * both fields by id, with each view required. unbind nulls the target and both fields, and it
 * throws if called after the bindings were already cleared.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class VideoCourseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoCourseFragment target;

    @UiThread
    public VideoCourseFragment_ViewBinding(VideoCourseFragment videoCourseFragment, View view) {
        // As in unbind, a registered patch replaces the whole body, so on that path neither field
        // is set and the target stays null.
        if (PatchProxy.isSupport(new Object[]{videoCourseFragment, view}, this, changeQuickRedirect, false, "3c1074f56d72352a7802b3ae10995d2d", 6917529027641081856L, new Class[]{VideoCourseFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoCourseFragment, view}, this, changeQuickRedirect, false, "3c1074f56d72352a7802b3ae10995d2d", new Class[]{VideoCourseFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = videoCourseFragment;
        // The inflated layout must contain both rv_course and ll_video_empty, or the required
        // lookup fails during construction.
        videoCourseFragment.mRvCourse = Utils.findRequiredViewAsType(view, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
        videoCourseFragment.mLlVideoEmpty = Utils.findRequiredViewAsType(view, R.id.ll_video_empty, "field 'mLlVideoEmpty'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2ecd8d724ac4010294d73d003db4892", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2ecd8d724ac4010294d73d003db4892", new Class[0], Void.TYPE);
            return;
        }
        VideoCourseFragment videoCourseFragment = this.target;
        if (videoCourseFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes this binding single-use: a second unbind sees null and
        // throws instead of clearing the fragment twice.
        this.target = null;
        videoCourseFragment.mRvCourse = null;
        videoCourseFragment.mLlVideoEmpty = null;
    }
}
