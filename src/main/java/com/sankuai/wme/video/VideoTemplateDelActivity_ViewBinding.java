/*
 * Points VideoTemplateDelActivity's view fields at views found by id under a source view, wires
 * the fl_pattern view's click to goToShoot, and clears all of this in unbind. Each constructor
 * first asks PatchProxy whether a patch applies; if one does, the dispatched handler runs, and the
 * two-argument constructor then returns without binding. unbind may run once; a second call
 * throws.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;

public class VideoTemplateDelActivity_ViewBinding implements Unbinder {

    /**
     * Patch hook consulted by PatchProxy.isSupport; it is static, so all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from binding until unbind, and doubles as the marker that bindings are still live.
     */
    public VideoTemplateDelActivity activity;

    /**
     * Kept so unbind can detach the click listener.
     */
    public View flPatternView;

    static {
        Paladin.record(-3452017379232748634L);
    }

    @UiThread
    private VideoTemplateDelActivity_ViewBinding(VideoTemplateDelActivity activity) {
        // Binds against the window's decor view; the delegated constructor runs before this
        // constructor's own patch check.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9f9d1b546b82cd31e70244d078c14eba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9f9d1b546b82cd31e70244d078c14eba");
        }
    }

    @UiThread
    public VideoTemplateDelActivity_ViewBinding(VideoTemplateDelActivity activity, View source) {
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "1db26297e4e7b230edd44df0fa1fb4f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "1db26297e4e7b230edd44df0fa1fb4f0");
            return;
        }
        this.activity = activity;
        activity.mTvDelName = Utils.findRequiredViewAsType(source, R.id.tv_del_name, "field 'mTvDelName'", TextView.class);
        activity.mTvDelFilter = Utils.findRequiredViewAsType(source, R.id.tv_del_filter, "field 'mTvDelFilter'", TextView.class);
        activity.mTvDelMusic = Utils.findRequiredViewAsType(source, R.id.tv_del_music, "field 'mTvDelMusic'", TextView.class);
        activity.mRvDel = Utils.findRequiredViewAsType(source, R.id.rv_del, "field 'mRvDel'", RecyclerView.class);
        activity.mTvPatternProgress = Utils.findRequiredViewAsType(source, R.id.tv_pattern_progress, "field 'mTvPatternProgress'", ProgressBar.class);
        activity.mTvPatternRate = Utils.findRequiredViewAsType(source, R.id.tv_pattern_rate, "field 'mTvPatternRate'", TextView.class);
        activity.mScrollDel = Utils.findRequiredViewAsType(source, R.id.scroll_del, "field 'mScrollDel'", NestedScrollView.class);
        activity.mRlVideoDel = Utils.findRequiredViewAsType(source, R.id.rl_video_del, "field 'mRlVideoDel'", RelativeLayout.class);
        activity.mImgPost = Utils.findRequiredView(source, R.id.img_post, "field 'mImgPost'");
        activity.mVvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'mVvVideo'", WMBaseVideoViewWrapper.class);
        activity.mDelLine = Utils.findRequiredView(source, R.id.del_line, "field 'mDelLine'");
        // A single lookup serves both the field and the click handler, and the description names
        // both for the error message if the view is missing.
        View view = Utils.findRequiredView(source, R.id.fl_pattern, "field 'mFlPattern' and method 'goToShoot'");
        activity.mFlPattern = Utils.castView(view, R.id.fl_pattern, "field 'mFlPattern'", FrameLayout.class);
        flPatternView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // released, so a quick double tap calls goToShoot once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.goToShoot();
            }
        });
        activity.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTemplateDelActivity activity = this.activity;
        // Guards against a second unbind.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mTvDelName = null;
        activity.mTvDelFilter = null;
        activity.mTvDelMusic = null;
        activity.mRvDel = null;
        activity.mTvPatternProgress = null;
        activity.mTvPatternRate = null;
        activity.mScrollDel = null;
        activity.mRlVideoDel = null;
        activity.mImgPost = null;
        activity.mVvVideo = null;
        activity.mDelLine = null;
        activity.mFlPattern = null;
        activity.mFlTags = null;
        // Detaching the listener releases the anonymous listener's reference to the activity.
        flPatternView.setOnClickListener(null);
        flPatternView = null;
    }
}
