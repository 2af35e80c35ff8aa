/*
 * Binds the five views of a pattern row onto a PatternViewHolder and releases them again. The
 * constructor looks each view up by id in the row view and stores it on the holder's fields,
 * unless the patch dispatch takes over first. unbind clears the holder reference and every bound
 * field, and it may run only once per binding.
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

public class VideoTemplateAdapter$PatternViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook checked at the start of the constructor. When PatchProxy.isSupport reports a
     * match for these arguments, accessDispatch runs instead and the constructor returns with no
     * views bound.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public VideoTemplateAdapter.PatternViewHolder target;

    @UiThread
    public VideoTemplateAdapter$PatternViewHolder_ViewBinding(VideoTemplateAdapter.PatternViewHolder target, View view) {
        Object[] objArr = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2719c5a433f1e59ac784b7dc9eaac039", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2719c5a433f1e59ac784b7dc9eaac039");
            return;
        }
        this.target = target;
        // Each lookup is required: a missing id or a view of another class fails here, and the
        // quoted field name goes into the failure message.
        target.mRlPattern = Utils.findRequiredViewAsType(view, R.id.rl_pattern, "field 'mRlPattern'", RelativeLayout.class);
        target.mImgPattern = Utils.findRequiredViewAsType(view, R.id.img_pattern, "field 'mImgPattern'", ImageView.class);
        target.mTvPatternName = Utils.findRequiredViewAsType(view, R.id.tv_pattern_name, "field 'mTvPatternName'", TextView.class);
        target.mTvPatternSub = Utils.findRequiredViewAsType(view, R.id.tv_pattern_sub, "field 'mTvPatternSub'", TextView.class);
        target.mTvPatternShoot = Utils.findRequiredViewAsType(view, R.id.tv_pattern_shoot, "field 'mTvPatternShoot'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VideoTemplateAdapter.PatternViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRlPattern = null;
            target.mImgPattern = null;
            target.mTvPatternName = null;
            target.mTvPatternSub = null;
            target.mTvPatternShoot = null;
        }
    }
}
