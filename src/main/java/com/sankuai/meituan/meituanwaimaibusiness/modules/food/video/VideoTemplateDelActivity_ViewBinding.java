/*
 * Connects the views of a video-template detail screen to fields of the activity and routes clicks
 * on the pattern frame to goToShoot. The public constructor looks up each required view and stores
 * it on the activity. It keeps only the pattern frame itself, so unbind can later detach its
 * listener. unbind clears the activity reference, the fields and that listener, and a second call
 * throws. The public constructor, unbind and the click handler first offer the call to PatchProxy
 * and skip their own body when it is dispatched.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class VideoTemplateDelActivity_ViewBinding implements Unbinder {
    /**
     * Static hook passed to each PatchProxy check in this class's own methods; the anonymous
     * listener declares its own field with this name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null after unbind, or after a redirected construction; unbind relies on this to reject a
     * second call.
     */
    private VideoTemplateDelActivity activity;
    /**
     * The only view with a listener, kept just so unbind can remove it.
     */
    private View flPatternView;

    /**
     * Delegates to the two-argument constructor with the window's decor view, so the binding is
     * complete before this PatchProxy check runs.
     */
    @UiThread
    private VideoTemplateDelActivity_ViewBinding(VideoTemplateDelActivity videoTemplateDelActivity) {
        this(videoTemplateDelActivity, videoTemplateDelActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{videoTemplateDelActivity}, this, patchRedirect, false, "c35a9a0dcdd2b69949f615d61552f188", 6917529027641081856L, new Class[]{VideoTemplateDelActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoTemplateDelActivity}, this, patchRedirect, false, "c35a9a0dcdd2b69949f615d61552f188", new Class[]{VideoTemplateDelActivity.class}, Void.TYPE);
        }
    }

    /**
     * Each lookup throws when its id is absent under view or, for the typed lookups, when the view
     * has another class, with the quoted field description as context.
     */
    @UiThread
    public VideoTemplateDelActivity_ViewBinding(final VideoTemplateDelActivity videoTemplateDelActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{videoTemplateDelActivity, view}, this, patchRedirect, false, "3dc38795ba3dc065d5f37866e5d8520b", 6917529027641081856L, new Class[]{VideoTemplateDelActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoTemplateDelActivity, view}, this, patchRedirect, false, "3dc38795ba3dc065d5f37866e5d8520b", new Class[]{VideoTemplateDelActivity.class, View.class}, Void.TYPE);
            // Returning here leaves every activity field unset and activity null.
            return;
        }
        this.activity = videoTemplateDelActivity;
        videoTemplateDelActivity.mTvDelName = Utils.findRequiredViewAsType(view, R.id.tv_del_name, "field 'mTvDelName'", TextView.class);
        videoTemplateDelActivity.mTvDelFilter = Utils.findRequiredViewAsType(view, R.id.tv_del_filter, "field 'mTvDelFilter'", TextView.class);
        videoTemplateDelActivity.mTvDelMusic = Utils.findRequiredViewAsType(view, R.id.tv_del_music, "field 'mTvDelMusic'", TextView.class);
        videoTemplateDelActivity.mRvDel = Utils.findRequiredViewAsType(view, R.id.rv_del, "field 'mRvDel'", RecyclerView.class);
        videoTemplateDelActivity.mTvPatternProgress = Utils.findRequiredViewAsType(view, R.id.tv_pattern_progress, "field 'mTvPatternProgress'", ProgressBar.class);
        videoTemplateDelActivity.mTvPatternRate = Utils.findRequiredViewAsType(view, R.id.tv_pattern_rate, "field 'mTvPatternRate'", TextView.class);
        videoTemplateDelActivity.mScrollDel = Utils.findRequiredViewAsType(view, R.id.scroll_del, "field 'mScrollDel'", NestedScrollView.class);
        videoTemplateDelActivity.mRlVideoDel = Utils.findRequiredViewAsType(view, R.id.rl_video_del, "field 'mRlVideoDel'", RelativeLayout.class);
        // mImgPost and mDelLine are bound as plain View, so no type check happens for them.
        videoTemplateDelActivity.mImgPost = Utils.findRequiredView(view, R.id.img_post, "field 'mImgPost'");
        videoTemplateDelActivity.mVvVideo = Utils.findRequiredViewAsType(view, R.id.vv_video, "field 'mVvVideo'", WMBaseVideoViewWrapper.class);
        videoTemplateDelActivity.mDelLine = Utils.findRequiredView(view, R.id.del_line, "field 'mDelLine'");
        // One lookup supplies both the FrameLayout field and flPatternView, so the listener set
        // below is on the same View that unbind detaches it from.
        View findRequiredView = Utils.findRequiredView(view, R.id.fl_pattern, "field 'mFlPattern' and method 'goToShoot'");
        videoTemplateDelActivity.mFlPattern = Utils.castView(findRequiredView, R.id.fl_pattern, "field 'mFlPattern'", FrameLayout.class);
        this.flPatternView = findRequiredView;
        // Debounced so rapid repeat taps on the pattern frame do not call goToShoot several times;
        // the handler uses the captured final parameter.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "d209907f73269149edfbea6b72f366aa", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "d209907f73269149edfbea6b72f366aa", new Class[]{View.class}, Void.TYPE);
                } else {
                    videoTemplateDelActivity.goToShoot();
                }
            }
        });
        // Bound after the listener is set; the order does not matter to unbind, which nulls this
        // field with the rest.
        videoTemplateDelActivity.mFlTags = Utils.findRequiredViewAsType(view, R.id.fl_tags, "field 'mFlTags'", FlowLayout.class);
    }

    /**
     * Clears activity first so a second call hits the null check. Then it nulls each bound field
     * and finally removes the pattern frame's listener, which captures the activity.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "23867d6966d43272f2465c3e0a9532e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "23867d6966d43272f2465c3e0a9532e5", new Class[0], Void.TYPE);
            return;
        }
        VideoTemplateDelActivity videoTemplateDelActivity = this.activity;
        // Also reached when construction was redirected and never set activity.
        if (videoTemplateDelActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        videoTemplateDelActivity.mTvDelName = null;
        videoTemplateDelActivity.mTvDelFilter = null;
        videoTemplateDelActivity.mTvDelMusic = null;
        videoTemplateDelActivity.mRvDel = null;
        videoTemplateDelActivity.mTvPatternProgress = null;
        videoTemplateDelActivity.mTvPatternRate = null;
        videoTemplateDelActivity.mScrollDel = null;
        videoTemplateDelActivity.mRlVideoDel = null;
        videoTemplateDelActivity.mImgPost = null;
        videoTemplateDelActivity.mVvVideo = null;
        videoTemplateDelActivity.mDelLine = null;
        videoTemplateDelActivity.mFlPattern = null;
        videoTemplateDelActivity.mFlTags = null;
        // The listener must be removed before flPatternView is nulled, since the call needs that
        // reference.
        this.flPatternView.setOnClickListener(null);
        this.flPatternView = null;
    }
}
