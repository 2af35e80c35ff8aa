/*
 * Binds nine fields of VideoProcessActivity to views under a source view, and routes clicks on
 * three of those views to selectSoundState, selectFilterState and processVideo. The three
 * clickable views are also stored here, so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.sankuai.wme.video;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class VideoProcessActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoProcessActivity target;
    /**
     * Each of these holds the same view as the matching activity field and is kept so its listener
     * can be removed after that field is cleared.
     */
    public View musicTvView;
    public View videoFilterView;
    public View publishVideoView;

    static {
        Paladin.record(6117968947826451619L);
    }

    @UiThread
    private VideoProcessActivity_ViewBinding(VideoProcessActivity target) {
        // Searches the window's decor view; binding is complete before the patch check runs, and
        // that check has no early return.
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d04f30eff6497a61fb7eca056345951", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d04f30eff6497a61fb7eca056345951");
        }
    }

    @UiThread
    public VideoProcessActivity_ViewBinding(VideoProcessActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7bb90ac6f8853f1d9c5bff97df9af454", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7bb90ac6f8853f1d9c5bff97df9af454");
            return;
        }
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException for a missing id or a wrong view type, so the
        // layout must contain all nine ids with matching types.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", LinearLayout.class);
        // The description names both the field and the click method and appears in the error
        // message if the id is missing.
        view = Utils.findRequiredView(source, R.id.music_tv, "field 'mMusicTv' and method 'selectSoundState'");
        target.mMusicTv = Utils.castView(view, R.id.music_tv, "field 'mMusicTv'", TextView.class);
        musicTvView = view;
        // The debouncing listener filters out rapid repeat clicks, and the handler calls the
        // constructor's target directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.selectSoundState();
            }
        });
        // Bound as a plain View with no cast, so any view type is accepted for this id.
        target.mMusicSelectv = Utils.findRequiredView(source, R.id.music_select_v, "field 'mMusicSelectv'");
        view = Utils.findRequiredView(source, R.id.video_filter_tv, "field 'mVideoFilter' and method 'selectFilterState'");
        target.mVideoFilter = Utils.castView(view, R.id.video_filter_tv, "field 'mVideoFilter'", TextView.class);
        videoFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.selectFilterState();
            }
        });
        target.mVideoFilterSelectv = Utils.findRequiredView(source, R.id.video_filter_select_v, "field 'mVideoFilterSelectv'");
        target.mVideoFilterlist = Utils.findRequiredViewAsType(source, R.id.video_filter_process_list, "field 'mVideoFilterlist'", RecyclerView.class);
        target.mVideoSoundlist = Utils.findRequiredViewAsType(source, R.id.video_sound_process_list, "field 'mVideoSoundlist'", RecyclerView.class);
        // The sound-track checkbox gets no click binding here; only its reference is set.
        target.mKeepSoundTrack = Utils.findRequiredViewAsType(source, R.id.keep_sound_track, "field 'mKeepSoundTrack'", CheckBox.class);
        // The id is spelled publist_video_btn while the field is mPublishVideo; the id must match
        // the layout exactly for this lookup to succeed.
        view = Utils.findRequiredView(source, R.id.publist_video_btn, "field 'mPublishVideo' and method 'processVideo'");
        target.mPublishVideo = Utils.castView(view, R.id.publist_video_btn, "field 'mPublishVideo'", Button.class);
        publishVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.processVideo();
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        VideoProcessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw above, while the rest of this method
        // keeps working with the local copy.
        this.target = null;

        target.mVideoLayout = null;
        target.mMusicTv = null;
        target.mMusicSelectv = null;
        target.mVideoFilter = null;
        target.mVideoFilterSelectv = null;
        target.mVideoFilterlist = null;
        target.mVideoSoundlist = null;
        target.mKeepSoundTrack = null;
        target.mPublishVideo = null;
        // Listeners are detached after the fields are nulled; they capture the constructor's
        // target, so leaving them attached would keep the activity reachable from these views.
        musicTvView.setOnClickListener(null);

        musicTvView = null;
        videoFilterView.setOnClickListener(null);

        videoFilterView = null;
        publishVideoView.setOnClickListener(null);

        publishVideoView = null;
    }
}
