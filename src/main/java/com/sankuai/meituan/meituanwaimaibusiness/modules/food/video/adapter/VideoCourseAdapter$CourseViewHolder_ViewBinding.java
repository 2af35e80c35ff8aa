/*
 * Fills the four view fields of a VideoCourseAdapter.CourseViewHolder with child views found in a
 * source view, and later clears them. The constructor looks each view up once and keeps the
 * holder, so unbind can null the same fields. A binding can be unbound only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoCourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoCourseAdapter.CourseViewHolder holder;

    @UiThread
    public VideoCourseAdapter$CourseViewHolder_ViewBinding(VideoCourseAdapter.CourseViewHolder holder, View source) {
        // When PatchProxy reports a patch for this constructor, the call goes to accessDispatch
        // and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, changeQuickRedirect, false,
                "8d7ca5b5ce58b5e31f0958135334278b", 6917529027641081856L,
                new Class[]{VideoCourseAdapter.CourseViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, changeQuickRedirect,
                    false, "8d7ca5b5ce58b5e31f0958135334278b",
                    new Class[]{VideoCourseAdapter.CourseViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        // Kept so unbind knows which holder to clear; while it is non-null the binding counts as
        // live.
        this.holder = holder;
        // Each lookup throws if source has no view with that id or the view is not of the given
        // class; the field text is quoted in the error message.
        holder.mImgCourse = Utils.findRequiredViewAsType(source, R.id.img_course,
                "field 'mImgCourse'", ImageView.class);
        holder.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name,
                "field 'mTvCourseName'", TextView.class);
        holder.mTvCourseSub = Utils
                .findRequiredViewAsType(source, R.id.tv_course_sub, "field 'mTvCourseSub'",
                        TextView.class);
        holder.mTvCourseNumber = Utils
                .findRequiredViewAsType(source, R.id.tv_course_number, "field 'mTvCourseNumber'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7ac9c8e7e5cfa408f54064ee345e52ac", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7ac9c8e7e5cfa408f54064ee345e52ac", new Class[0], Void.TYPE);
            return;
        }
        VideoCourseAdapter.CourseViewHolder holder = this.holder;
        // A second unbind finds the holder already null and fails instead of quietly doing
        // nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the holder first makes any later unbind hit the exception above; nulling
            // the fields releases the holder's references to the row's views.
            this.holder = null;
            holder.mImgCourse = null;
            holder.mTvCourseName = null;
            holder.mTvCourseSub = null;
            holder.mTvCourseNumber = null;
        }
    }
}
