/*
 * Wires the views of one pattern row into a PatternViewHolder and later releases them, as the
 * Unbinder that ButterKnife uses for that holder. The constructor looks up five child views of the
 * row by resource id and stores each in a public field of the holder. unbind clears those fields
 * and the stored holder reference, and may run only once per binding.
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

public class VideoTemplateAdapter$PatternViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and nulled by unbind, so a null value here is how a repeated unbind
     * is detected.
     */
    private VideoTemplateAdapter.PatternViewHolder holder;

    @UiThread
    public VideoTemplateAdapter$PatternViewHolder_ViewBinding(VideoTemplateAdapter.PatternViewHolder patternViewHolder, View view) {
        // When PatchProxy reports a replacement for this constructor, the call is handed to
        // accessDispatch and none of the lookups below run.
        if (PatchProxy.isSupport(new Object[]{patternViewHolder, view}, this, patchRedirect, false, "680b30079cb9084d6018b472736a16dc", 6917529027641081856L, new Class[]{VideoTemplateAdapter.PatternViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patternViewHolder, view}, this, patchRedirect, false, "680b30079cb9084d6018b472736a16dc", new Class[]{VideoTemplateAdapter.PatternViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = patternViewHolder;
        // Each lookup throws an exception naming the field if the row layout lacks the id or holds
        // a different view type, so the holder never ends up with a silent null.
        patternViewHolder.mRlPattern = Utils.findRequiredViewAsType(view, R.id.rl_pattern, "field 'mRlPattern'", RelativeLayout.class);
        patternViewHolder.mImgPattern = Utils.findRequiredViewAsType(view, R.id.img_pattern, "field 'mImgPattern'", ImageView.class);
        patternViewHolder.mTvPatternName = Utils.findRequiredViewAsType(view, R.id.tv_pattern_name, "field 'mTvPatternName'", TextView.class);
        patternViewHolder.mTvPatternSub = Utils.findRequiredViewAsType(view, R.id.tv_pattern_sub, "field 'mTvPatternSub'", TextView.class);
        patternViewHolder.mTvPatternShoot = Utils.findRequiredViewAsType(view, R.id.tv_pattern_shoot, "field 'mTvPatternShoot'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2ff2d47701b86fa5086f1f2bc07584c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2ff2d47701b86fa5086f1f2bc07584c", new Class[0], Void.TYPE);
            return;
        }
        VideoTemplateAdapter.PatternViewHolder patternViewHolder = this.holder;
        // A second unbind throws instead of quietly doing nothing.
        if (patternViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        patternViewHolder.mRlPattern = null;
        patternViewHolder.mImgPattern = null;
        patternViewHolder.mTvPatternName = null;
        patternViewHolder.mTvPatternSub = null;
        patternViewHolder.mTvPatternShoot = null;
    }
}
