/*
 * A screen for trying out video clipping. It plays a local file muted and looping in a
 * WMBaseVideoView while a ClipVideoSelectView shows the same file for picking a time range. The
 * selector drives the player through callbacks: starting a drag pauses playback, each move seeks
 * and updates the duration label, releasing seeks and resumes, and scroll, position and repeat
 * events start, pause or seek. The test button clips the chosen range into numbered files, and the
 * change button switches both views together between two fixed sources, so they always show the
 * same path.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.R;
import com.sankuai.meituan.video.clip.VideoClipper;
import com.sankuai.meituan.video.clip.ClipVideoSelectView;
import com.sankuai.meituan.video.clip.ScrollSelectLayout;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;

public class TestVideoClipActivity extends BaseTitleActivity implements ScrollSelectLayout.BlockMoveListener {
    /**
     * HOR_VIDEO and VERTICAL_VIDEO are the two sources the change button alternates between.
     */
    public static final String HOR_VIDEO = "/sdcard/DCIM/Camera/VID_20180604_193059.mp4";
    private static final String TAG = "TestVideoClipActivity";
    public static final String VERTICAL_VIDEO = "/sdcard/DCIM/Camera/VID_20180604_193119.mp4";
    /**
     * Patch hook for the activity's own methods and static initializer; each anonymous listener
     * below declares a separate field of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Suffix for clip output names. It is static, so it is shared by all instances and keeps
     * counting while the process lives, even when the activity is re-created.
     */
    public static int index;
    private ClipVideoSelectView mClipVideoSelectView;
    /**
     * Label that shows the length of the selected range in whole seconds; computeClipScope writes
     * it.
     */
    private TextView mTimeScop;
    /**
     * Path currently loaded in both the player and the selector.
     */
    private String mVideo;
    private WMBaseVideoView mVideoView;

    static {
        // The static initializer runs the same patch check as the methods; when no patch applies,
        // numbering starts at 0.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "727f42c01a9302e7e545065b46dcfb1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "727f42c01a9302e7e545065b46dcfb1d", new Class[0], Void.TYPE);
        } else {
            index = 0;
        }
    }

    public TestVideoClipActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5eb7ac30305838986c7f711ffb0415d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5eb7ac30305838986c7f711ffb0415d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If a patch handles onCreate, even super.onCreate and all view setup are skipped, so the
        // patch has to do that work itself.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4cb082cc4d7c6efeb2e9061a9c9c96b0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4cb082cc4d7c6efeb2e9061a9c9c96b0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // This starting path matches neither constant, so the first press of change goes to
        // HOR_VIDEO.
        this.mVideo = "/sdcard/DCIM/Camera/33.mp4";
        setContentView(R.layout.videoclip_layout);
        this.mClipVideoSelectView = (ClipVideoSelectView) findViewById(R.id.clip_video_select_view);
        RelativeLayout videoViewLay = (RelativeLayout) findViewById(R.id.video_view);
        // Muted, auto-started, looping and without controls, so the player serves only as a
        // preview for the selector.
        WMBaseVideoView.VideoViewOptions options = WMBaseVideoView.VideoViewOptions.create();
        options.muted = true;
        options.autoPlay = true;
        options.loop = true;
        options.hideControls = true;
        options.scaleType = VideoScaleType.FIT_CENTER;
        options.videoPath = this.mVideo;
        this.mVideoView = new WMBaseVideoView(this, options);
        // Passing -1 for both sizes is MATCH_PARENT, so the player fills its RelativeLayout
        // container.
        videoViewLay.addView(this.mVideoView, new RelativeLayout.LayoutParams(-1, -1));
        this.mVideoView.start();
        // The selector is given the same file so that its timeline matches the video being played.
        this.mClipVideoSelectView.setVideoPath(this.mVideo);
        this.mClipVideoSelectView.setOnBlockMoveListener(this);
        // All three clip callbacks have empty bodies, so a finished, failed or progressing clip
        // shows nothing on this screen.
        this.mClipVideoSelectView.setClipCallBack(new VideoClipper.ClipListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.video.clip.VideoClipper.ClipListener
            public final void onSuccess(String filePath) {
            }

            @Override // com.sankuai.meituan.video.clip.VideoClipper.ClipListener
            public final void onFailure() {
            }

            @Override // com.sankuai.meituan.video.clip.VideoClipper.ClipListener
            public final void onProgress(double progress) {
            }
        });
        this.mTimeScop = (TextView) findViewById(R.id.time_count);
        ((Button) findViewById(R.id.test)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "af9bd72e85a75a061c506ba93a2eb350", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "af9bd72e85a75a061c506ba93a2eb350", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Writes into the camera folder under a name built from the counter before it is
                // incremented, so the first press gives cut0.mp4 and the second gives cut1.mp4.
                TestVideoClipActivity.this.mClipVideoSelectView.clipVideo("/sdcard/DCIM/Camera/", "cut" + TestVideoClipActivity.index + ".mp4");
                TestVideoClipActivity.index++;
            }
        });
        findViewById(R.id.change).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d7933ccd65886ab5695adbc3bbce383b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d7933ccd65886ab5695adbc3bbce383b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Any value other than HOR_VIDEO, including the starting path, switches to
                // HOR_VIDEO; HOR_VIDEO switches to VERTICAL_VIDEO.
                TestVideoClipActivity.this.mVideo = TextUtils.equals(TestVideoClipActivity.this.mVideo, TestVideoClipActivity.HOR_VIDEO) ? TestVideoClipActivity.VERTICAL_VIDEO : TestVideoClipActivity.HOR_VIDEO;
                // Player and selector are both updated so that they keep showing the same file.
                TestVideoClipActivity.this.mVideoView.setVideo(TestVideoClipActivity.this.mVideo);
                TestVideoClipActivity.this.mClipVideoSelectView.setVideoPath(TestVideoClipActivity.this.mVideo);
            }
        });
        this.mClipVideoSelectView.setRecycleViewOnScrollListener(new ScrollSelectLayout.ScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.video.clip.ScrollSelectLayout.ScrollListener
            public final void onScrolled(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "aaf31f7b5d1aeaa44f0d6d85595ee45c", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "aaf31f7b5d1aeaa44f0d6d85595ee45c", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // States 0 and 1 are RecyclerView.SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING:
                // playback resumes when the strip comes to rest and pauses while it is dragged,
                // and settling (2) leaves the player unchanged.
                switch (newState) {
                    case 0:
                        TestVideoClipActivity.this.mVideoView.start();
                        return;
                    case 1:
                        TestVideoClipActivity.this.mVideoView.pause();
                        return;
                    default:
                        return;
                }
            }

            @Override // com.sankuai.meituan.video.clip.ScrollSelectLayout.ScrollListener
            public final void onPositionChanged(int time) {
                if (PatchProxy.isSupport(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "984846956196f1072f8668b65e3d6ac5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "984846956196f1072f8668b65e3d6ac5", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // Moves the player to the time the selector reports whenever its position
                    // changes.
                    TestVideoClipActivity.this.mVideoView.seekTo(time, true);
                }
            }
        });
        this.mClipVideoSelectView.setAnimationRepeatListener(new ScrollSelectLayout.RepeatListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.video.clip.ScrollSelectLayout.RepeatListener
            public final void onRepeat(int time) {
                if (PatchProxy.isSupport(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "4ac674e278a20c1e390983c9b47c59d8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "4ac674e278a20c1e390983c9b47c59d8", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // Moves the player to the time reported on each repeat of the selector's
                    // animation.
                    TestVideoClipActivity.this.mVideoView.seekTo(time, true);
                }
            }
        });
    }

    /**
     * Converts a selected range into the duration label; onBlockMoved calls it on every move of a
     * block.
     */
    private void computeClipScope(int start, int end) {
        if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "3f3c0b48f1e62c553c9bf1afd8a3a7a9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "3f3c0b48f1e62c553c9bf1afd8a3a7a9", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Integer division truncates, so with the bounds in milliseconds a start of 1500 and an
        // end of 4200 give 2700 / 1000 = 2, and the label reads 大约2s; an end before the start
        // gives a negative count.
        int duration = (end - start) / 1000;
        this.mTimeScop.setText("大约" + duration + "s");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ffdaa2abe37f521d2b8f3ba4ff2056c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ffdaa2abe37f521d2b8f3ba4ff2056c", new Class[0], Void.TYPE);
            return;
        }
        // Once the superclass teardown has run, the selector's resources are freed.
        super.onDestroy();
        this.mClipVideoSelectView.release();
    }

    /**
     * Pauses as soon as a drag begins, so frames do not advance while a block moves; onMoveEnd
     * resumes playback.
     */
    @Override // com.sankuai.meituan.video.clip.ScrollSelectLayout.BlockMoveListener
    public void onMoveStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "439be39af0e3201bc51185f7e50f71bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "439be39af0e3201bc51185f7e50f71bb", new Class[0], Void.TYPE);
        } else {
            this.mVideoView.pause();
        }
    }

    @Override // com.sankuai.meituan.video.clip.ScrollSelectLayout.BlockMoveListener
    public void onBlockMoved(int offset, int prev, int next, int now) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(prev), new Integer(next), new Integer(now)}, this, changeQuickRedirect, false, "e68168174502f077658ceaa9881ea5cf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(prev), new Integer(next), new Integer(now)}, this, changeQuickRedirect, false, "e68168174502f077658ceaa9881ea5cf", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mVideoView.seekTo(now, true);
        computeClipScope(prev, next);
    }

    /**
     * Ends the drag by seeking with the one-argument seekTo and restarting the playback that
     * onMoveStart paused.
     */
    @Override // com.sankuai.meituan.video.clip.ScrollSelectLayout.BlockMoveListener
    public void onMoveEnd(int now) {
        if (PatchProxy.isSupport(new Object[]{new Integer(now)}, this, changeQuickRedirect, false, "4300c9a81557785205393f70d142b86e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(now)}, this, changeQuickRedirect, false, "4300c9a81557785205393f70d142b86e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mVideoView.seekTo(now);
        this.mVideoView.start();
    }
}
