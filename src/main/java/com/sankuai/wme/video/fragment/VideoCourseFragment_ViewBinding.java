/*
 * Binds the views of VideoCourseFragment by resource id and releases them again. The constructor
 * stores the fragment as target and assigns mRvCourse and mLlVideoEmpty from the inflated source
 * view. unbind clears both fields and target, so it can succeed only once per binding.
 */
package com.sankuai.wme.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoCourseFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1487418660918625143L);
    }

    @UiThread
    public VideoCourseFragment_ViewBinding(VideoCourseFragment target, View source) {
        // A PatchProxy redirect skips all binding, leaving target and the fragment's view fields
        // unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "37d7f2c30ca19098c89f53e8793d2ea6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "37d7f2c30ca19098c89f53e8793d2ea6");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the source
        // view or the view has the wrong type.
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
        target.mLlVideoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_video_empty, "field 'mLlVideoEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCourseFragment target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCourse = null;
        target.mLlVideoEmpty = null;
    }

    public VideoCourseFragment target;
}
