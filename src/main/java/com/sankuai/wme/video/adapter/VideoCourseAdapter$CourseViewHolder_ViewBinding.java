/*
 * Wires a course row's four views from its inflated layout into the holder's fields, and clears
 * them again on unbind. The constructor looks up each view by id and type and fails if one is
 * absent. Unbind works only once per binding: a second call finds target null and throws.
 */
package com.sankuai.wme.video.adapter;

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
    public VideoCourseAdapter.CourseViewHolder target;

    @UiThread
    public VideoCourseAdapter$CourseViewHolder_ViewBinding(VideoCourseAdapter.CourseViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is sent there and
        // the lookups below are skipped, which leaves target null so that a later unbind would
        // throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8352d7e7d626e8383d856f67a43ed8e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8352d7e7d626e8383d856f67a43ed8e");
            return;
        }
        this.target = target;
        target.mImgCourse = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'mImgCourse'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvCourseSub = Utils.findRequiredViewAsType(source, R.id.tv_course_sub, "field 'mTvCourseSub'", TextView.class);
        target.mTvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'mTvCourseNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCourseAdapter.CourseViewHolder target = this.target;
        if (target != null) {
            // Clearing target first is what makes a repeated unbind reach the exception below.
            this.target = null;
            target.mImgCourse = null;
            target.mTvCourseName = null;
            target.mTvCourseSub = null;
            target.mTvCourseNumber = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
