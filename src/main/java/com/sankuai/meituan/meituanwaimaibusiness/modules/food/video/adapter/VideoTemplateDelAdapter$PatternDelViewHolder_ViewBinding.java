/*
 * Fills and clears the four view fields of a PatternDelViewHolder. The constructor looks each view
 * up by resource id in the row view and keeps the holder as target. unbind then nulls those fields
 * again. unbind works once per binding: a second call finds target already null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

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

import pnf.this_.object.does.not.Exist;

public class VideoTemplateDelAdapter$PatternDelViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields this binding filled. It is non-null from construction until the first
     * unbind, and that is how unbind detects a repeated call.
     */
    private VideoTemplateDelAdapter.PatternDelViewHolder target;

    @UiThread
    public VideoTemplateDelAdapter$PatternDelViewHolder_ViewBinding(VideoTemplateDelAdapter.PatternDelViewHolder patternDelViewHolder, View view) {
        // When PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch and no view is looked up here, so target stays null.
        if (PatchProxy.isSupport(new Object[]{patternDelViewHolder, view}, this, changeQuickRedirect, false, "9f2220a6b952921720423ce28dc25373", 6917529027641081856L, new Class[]{VideoTemplateDelAdapter.PatternDelViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patternDelViewHolder, view}, this, changeQuickRedirect, false, "9f2220a6b952921720423ce28dc25373", new Class[]{VideoTemplateDelAdapter.PatternDelViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = patternDelViewHolder;
        // Each required lookup throws, naming the field, if the id is absent from the view or the
        // view is not of the given class. The row layout must therefore contain all four ids.
        patternDelViewHolder.mRlItem = Utils.findRequiredViewAsType(view, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
        patternDelViewHolder.mImgItemPic = Utils.findRequiredViewAsType(view, R.id.img_item_pic, "field 'mImgItemPic'", ImageView.class);
        patternDelViewHolder.mTvItemName = Utils.findRequiredViewAsType(view, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
        patternDelViewHolder.mTvCourseSub = Utils.findRequiredViewAsType(view, R.id.tv_course_sub, "field 'mTvCourseSub'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unbind skips the checks and clearing below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0199e2cad4987269f341232b83c700e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0199e2cad4987269f341232b83c700e", new Class[0], Void.TYPE);
            return;
        }
        VideoTemplateDelAdapter.PatternDelViewHolder patternDelViewHolder = this.target;
        // A repeated unbind, or one after a patched constructor, arrives here with target null and
        // fails.
        if (patternDelViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call hit the check above. Nulling the fields drops
        // the holder's references to the row views.
        this.target = null;
        patternDelViewHolder.mRlItem = null;
        patternDelViewHolder.mImgItemPic = null;
        patternDelViewHolder.mTvItemName = null;
        patternDelViewHolder.mTvCourseSub = null;
    }
}
