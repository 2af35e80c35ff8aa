/*
 * Connects the views of a video-processing screen to fields of the activity, routes clicks on
 * three of them to its methods, and undoes all of this on unbind. The public constructor finds
 * each required view in the given root and stores it on the activity. For the music, filter and
 * publish views it also keeps its own reference so unbind can detach their listeners. unbind may
 * run only once after a constructor that was not redirected. The public constructor, unbind and
 * each click handler first offer the call to PatchProxy and skip their own body when it is
 * dispatched.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class VideoProcessActivity_ViewBinding implements Unbinder {
    /**
     * Static hook passed to every PatchProxy check in this class's own methods; each anonymous
     * listener declares a separate field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Object whose fields the constructor fills; it is set back to null in unbind, and a null
     * value there is how a second unbind is detected.
     */
    private VideoProcessActivity activity;
    /**
     * This field and the two below are kept only so unbind can remove the click listeners set on
     * these views.
     */
    private View musicView;
    private View publishVideoBtn;
    private View videofilterView;

    /**
     * Binds against the activity window's decor view by delegating to the two-argument
     * constructor, so every lookup and listener is already in place before this PatchProxy check
     * runs.
     */
    @UiThread
    private VideoProcessActivity_ViewBinding(VideoProcessActivity videoProcessActivity) {
        this(videoProcessActivity, videoProcessActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{videoProcessActivity}, this, patchRedirect, false, "4f263d91033152fb179b42c8b8021e10", 6917529027641081856L, new Class[]{VideoProcessActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoProcessActivity}, this, patchRedirect, false, "4f263d91033152fb179b42c8b8021e10", new Class[]{VideoProcessActivity.class}, Void.TYPE);
        }
    }

    /**
     * Every id looked up here must exist under view: ButterKnife's Utils helpers throw with the
     * quoted field description when an id is missing or, for the typed variants, when the view has
     * another class.
     */
    @UiThread
    public VideoProcessActivity_ViewBinding(final VideoProcessActivity videoProcessActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{videoProcessActivity, view}, this, patchRedirect, false, "00e15a9c460358c5122d3099fdd98aa8", 6917529027641081856L, new Class[]{VideoProcessActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoProcessActivity, view}, this, patchRedirect, false, "00e15a9c460358c5122d3099fdd98aa8", new Class[]{VideoProcessActivity.class, View.class}, Void.TYPE);
            // A redirected construction sets no fields, so activity stays null and a later
            // unredirected unbind throws.
            return;
        }
        this.activity = videoProcessActivity;
        videoProcessActivity.mVideoLayout = Utils.findRequiredViewAsType(view, R.id.video_layout, "field 'mVideoLayout'", LinearLayout.class);
        // Looked up once, then both cast into mMusicTv and kept as musicView, so the listener is
        // set on the same View that unbind later detaches it from.
        View findRequiredView = Utils.findRequiredView(view, R.id.music_tv, "field 'mMusicTv' and method 'selectSoundState'");
        videoProcessActivity.mMusicTv = Utils.castView(findRequiredView, R.id.music_tv, "field 'mMusicTv'", TextView.class);
        this.musicView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; the handler
        // reaches the activity through the captured final parameter, not through this.activity.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // When a redirect claims the click, selectSoundState is not called.
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "8035e43c0b4f90df0691bd9caa4c96d4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "8035e43c0b4f90df0691bd9caa4c96d4", new Class[]{View.class}, Void.TYPE);
                } else {
                    videoProcessActivity.selectSoundState();
                }
            }
        });
        videoProcessActivity.mMusicSelectv = Utils.findRequiredView(view, R.id.music_select_v, "field 'mMusicSelectv'");
        // Same pattern as the music view: one lookup feeds both mVideoFilter and videofilterView,
        // with clicks routed to selectFilterState.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.video_filter_tv, "field 'mVideoFilter' and method 'selectFilterState'");
        videoProcessActivity.mVideoFilter = Utils.castView(findRequiredView2, R.id.video_filter_tv, "field 'mVideoFilter'", TextView.class);
        this.videofilterView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "e85831cd440b17e0535de521f6ecbfcb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "e85831cd440b17e0535de521f6ecbfcb", new Class[]{View.class}, Void.TYPE);
                } else {
                    videoProcessActivity.selectFilterState();
                }
            }
        });
        // These plain lookups get no listener, so unbind only nulls their fields.
        videoProcessActivity.mVideoFilterSelectv = Utils.findRequiredView(view, R.id.video_filter_select_v, "field 'mVideoFilterSelectv'");
        videoProcessActivity.mVideoFilterlist = Utils.findRequiredViewAsType(view, R.id.video_filter_process_list, "field 'mVideoFilterlist'", RecyclerView.class);
        videoProcessActivity.mVideoSoundlist = Utils.findRequiredViewAsType(view, R.id.video_sound_process_list, "field 'mVideoSoundlist'", RecyclerView.class);
        videoProcessActivity.mKeepSoundTrack = Utils.findRequiredViewAsType(view, R.id.keep_sound_track, "field 'mKeepSoundTrack'", CheckBox.class);
        // Clicks on this button are routed to processVideo; the same View is kept as
        // publishVideoBtn for unbind.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.publist_video_btn, "field 'mPublishVideo' and method 'processVideo'");
        videoProcessActivity.mPublishVideo = Utils.castView(findRequiredView3, R.id.publist_video_btn, "field 'mPublishVideo'", Button.class);
        this.publishVideoBtn = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "48cde5df6ee8e9ae9d1e3a2864711300", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "48cde5df6ee8e9ae9d1e3a2864711300", new Class[]{View.class}, Void.TYPE);
                } else {
                    videoProcessActivity.processVideo();
                }
            }
        });
    }

    /**
     * Throws IllegalStateException when activity is already null. Otherwise it clears activity
     * first, then every field the constructor set, then removes each listener. It does so before
     * dropping the view reference, so the views no longer hold listeners that capture the
     * activity.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c9bfe8baad5d6d7974cf72ca55fc0c05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c9bfe8baad5d6d7974cf72ca55fc0c05", new Class[0], Void.TYPE);
            return;
        }
        VideoProcessActivity videoProcessActivity = this.activity;
        if (videoProcessActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        videoProcessActivity.mVideoLayout = null;
        videoProcessActivity.mMusicTv = null;
        videoProcessActivity.mMusicSelectv = null;
        videoProcessActivity.mVideoFilter = null;
        videoProcessActivity.mVideoFilterSelectv = null;
        videoProcessActivity.mVideoFilterlist = null;
        videoProcessActivity.mVideoSoundlist = null;
        videoProcessActivity.mKeepSoundTrack = null;
        videoProcessActivity.mPublishVideo = null;
        // The listener is removed before the field is nulled, because the call needs the view
        // reference; reversing the two lines would throw a NullPointerException.
        this.musicView.setOnClickListener(null);
        this.musicView = null;
        this.videofilterView.setOnClickListener(null);
        this.videofilterView = null;
        this.publishVideoBtn.setOnClickListener(null);
        this.publishVideoBtn = null;
    }
}
