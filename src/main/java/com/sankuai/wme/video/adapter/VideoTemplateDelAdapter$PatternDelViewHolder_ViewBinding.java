/*
 * Binds the four child views of a video-template row to the fields of a PatternDelViewHolder, and
 * clears them again. The constructor looks each view up by id in the row and sets the matching
 * holder field. unbind nulls those fields and drops the holder, so it can run only once for each
 * binding.
 */
package com.sankuai.wme.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoTemplateDelAdapter$PatternDelViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoTemplateDelAdapter.PatternDelViewHolder holder;

    @UiThread
    public VideoTemplateDelAdapter$PatternDelViewHolder_ViewBinding(VideoTemplateDelAdapter.PatternDelViewHolder patternDelViewHolder, View view) {
        Object[] objArr = {patternDelViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9baacfd15fe750da697b1fb8dccc74fb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9baacfd15fe750da697b1fb8dccc74fb");
            return;
        }
        // The holder is kept so that unbind can reach it later.
        this.holder = patternDelViewHolder;
        // Each lookup throws, naming the field, if the id is missing from the row or the view has
        // another type, so the row layout must keep these ids and types.
        patternDelViewHolder.mRlItem = Utils.findRequiredViewAsType(view, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
        patternDelViewHolder.mImgItemPic = Utils.findRequiredViewAsType(view, R.id.img_item_pic, "field 'mImgItemPic'", ImageView.class);
        patternDelViewHolder.mTvItemName = Utils.findRequiredViewAsType(view, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
        patternDelViewHolder.mTvCourseSub = Utils.findRequiredViewAsType(view, R.id.tv_course_sub, "field 'mTvCourseSub'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTemplateDelAdapter.PatternDelViewHolder patternDelViewHolder = this.holder;
        // A second unbind finds the holder already null and throws instead of clearing twice.
        if (patternDelViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder first is what makes any later unbind call fail the check above.
        this.holder = null;
        patternDelViewHolder.mRlItem = null;
        patternDelViewHolder.mImgItemPic = null;
        patternDelViewHolder.mTvItemName = null;
        patternDelViewHolder.mTvCourseSub = null;
    }
}
