/*
 * Lets the user trim a video given by path before handing it on. onCreate reads the intent extras
 * and rejects a missing path or an out-of-range video, then builds a looping player and a
 * frame-selection strip inside the container. It wires the strip's move, scroll and repeat
 * callbacks so the player pauses while the user drags and seeks to the chosen point afterwards. On
 * finish, the selection is either clipped on a background thread, with the clip listener reporting
 * progress and the result, or the original path is used as is. completeClip then opens a
 * processing page or returns the path to the caller, and onDestroy stops the strip's extractor,
 * animator and export callback.
 */
package com.sankuai.wme.video.shoot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.clip.ClipTask;
import com.sankuai.meituan.video.clip.ClipVideoSelectView;
import com.sankuai.meituan.video.clip.FrameExtractor;
import com.sankuai.meituan.video.clip.ScrollSelectLayout;
import com.sankuai.meituan.video.clip.VideoClipper;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.io.IOException;

public class ClipVideoActivity extends FinishDelayedActivity {
    public static final String TAG = ClipVideoActivity.class.getSimpleName();

    /**
     * Not bound by ButterKnife: it is set only in showVideoProgressDialog, so it stays null until
     * a clip starts, and onProgress checks for that.
     */
    @Nullable
    public TextView mVideoClipProgressView;
    @BindView(R2.id.clip_video_length)
    public TextView mClipVideoLengthView;
    @BindView(R2.id.clip_finish)
    public Button mClipFinish;
    @BindView(R2.id.re_shoot_view)
    public View mReShootView;
    @BindView(R2.id.container)
    public RelativeLayout mContainer;

    /**
     * Created only when a clip starts; both clip callbacks dismiss it only if it exists.
     */
    @Nullable
    public AlertDialog mProgressDialog;
    public String mVideoUri;
    public ClipVideoSelectView mClipVideoSelectView;
    public WMBaseVideoView mVideoView;
    /**
     * Chooses in completeClip between routing to the processing page and returning a result to the
     * caller.
     */
    public boolean mNeedShowDealPage = false;
    /**
     * This flag and isFromH5 are only forwarded to the processing route.
     */
    public boolean isFromFlutter = false;
    public boolean isFromH5 = false;
    /**
     * Defaults to -1 when absent and is echoed back in both the re-shoot and the OK result, so the
     * caller can match the result to its request.
     */
    public int mPosition;
    /**
     * Defaults to true; it only controls whether the re-shoot view is shown.
     */
    public boolean mCanReShoot;

    static {
        Paladin.record(551770307918097902L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_clip_video));
        // Must follow setContentView so the @BindView fields resolve; before it they are null.
        ButterKnife.bind(this);
        Intent intent = getIntent();

        if (intent != null) {
            mVideoUri = intent.getStringExtra("key_video_uri");
            mNeedShowDealPage = intent.getBooleanExtra("key_show_deal", false);
            mPosition = intent.getIntExtra("request_shoot_position", -1);
            mCanReShoot = intent.getBooleanExtra("request_can_re_shoot", true);
            isFromFlutter = intent.getBooleanExtra("isFromFlutter", false);
            isFromH5 = intent.getBooleanExtra("isFromH5", false);
        }
        // A null intent also lands here, because mVideoUri then stays null; the return stops later
        // code from using the path.
        if (TextUtils.isEmpty(mVideoUri)) {
            showToastAndFinish(R.string.alert_data_error_exit);

            AppLogger.logError("ClipVideoActivity mVideoUri is null");
            return;
        } else {
            // The returned value must lie from 3000 to 600000 and the file must be under 200 MB.
            // Otherwise the page ends here as well, before any view is built.
            int duration = VideoUtils2.getVideoDuration(mVideoUri);
            float size = FileUtil2.getFileSizeMB(mVideoUri);

            // For example, 2500 ms is rejected and so is a 200.0 MB file, since the size test uses
            // >=, while 30000 ms at 50 MB passes.
            if (duration < 3000 || duration > 600000 || size >= 200) {

                showToastAndFinish(R.string.alert_clip_video_check);
                return;
            }
        }


        SeedManager.getInstance().seedStore.savePmLog("50009931", "page_video_clip_view", "view");

        mReShootView.setVisibility(mCanReShoot ? View.VISIBLE : View.GONE);

        mClipVideoSelectView = new ClipVideoSelectView(this);
        mClipVideoSelectView.setVideoPath(mVideoUri);

        WMBaseVideoView.VideoViewOptions options = WMBaseVideoView.VideoViewOptions.create();
        options.loop = true;
        options.autoPlay = true;
        options.muted = false;
        options.keepScreenOn = true;
        options.scaleType = VideoScaleType.FIT_CENTER;
        options.videoPath = mVideoUri;
        // The player loops, starts on its own with sound and fits the frame inside the view.
        mVideoView = new WMBaseVideoView(this, Paladin.trace(R.layout.panel_clip_simple_layout), options);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams tipLayoutParams = (RelativeLayout.LayoutParams) mClipVideoLengthView.getLayoutParams();
        // The ids must be set before the rules below, because the tip's ABOVE rule refers to the
        // strip by R.id.clip_video_select_view.
        mVideoView.setId(R.id.clip_video_view);
        mClipVideoSelectView.setId(R.id.clip_video_select_view);
        final RelativeLayout.LayoutParams videoViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The strip is pinned to the bottom with a 100 dp margin, and the length label sits
        // directly above it.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        tipLayoutParams.addRule(RelativeLayout.ABOVE, R.id.clip_video_select_view);
        layoutParams.bottomMargin = DisplayUtil2.dpToPx(100.0f);

        // Index 0 puts the player behind the views already in the container, so the buttons and
        // label draw over it.
        mContainer.addView(mVideoView, 0, videoViewLayoutParams);
        mContainer.addView(mClipVideoSelectView, layoutParams);

        mVideoView.start(true);
        // Reapplying the params makes the ABOVE rule added above take effect.
        mClipVideoLengthView.setLayoutParams(tipLayoutParams);

        initListeners();

        // The first label shows the strip's full duration until the user moves a handle.
        setVideoLength(mClipVideoSelectView.getDuration());
    }

    /**
     * Takes milliseconds and uses integer division, so 15999 is shown as 15 seconds.
     */
    private void setVideoLength(int length) {
        mClipVideoLengthView.setText(getString(R.string.video_clip_seconds_format, length / 1000));
    }

    //重新拍摄
    @OnClick(R2.id.re_shoot_view)
    public void retryShoot() {
        // Result code 8001, not RESULT_OK, tells the caller to shoot again for the same position.
        Intent intent = new Intent();
        intent.putExtra("request_shoot_position", mPosition);

        setResult(8001, intent);
        finish();
    }

    @OnClick(R2.id.clip_finish)
    public void onClipFinish() {
        // clipping is only needed once the selection was moved or is too long
        ScrollSelectLayout scrollSelectLayout = mClipVideoSelectView.scrollLayout;
        // For example, with untouched handles and a duration of 45000 the original file is kept;
        // with 90000 it is clipped even if untouched.
        boolean needClip = scrollSelectLayout.rightPx != scrollSelectLayout.savedRightPx
                || scrollSelectLayout.leftPx != scrollSelectLayout.savedLeftPx
                || scrollSelectLayout.duration > 60000;
        if (needClip) {
            // If no temp file can be made, the method stops before any dialog or background work
            // starts.
            File outputFile = FileUtil2.createTempVideoFile(this);
            if (outputFile == null) {
                ToastUtils2.showToastById(R.string.create_video_file_fail);
                return;
            }
            // The dialog can't be cancelled, so the page stays blocked until onSuccess or
            // onFailure dismisses it.
            showVideoProgressDialog();
            String parent = outputFile.getParent();
            String name = outputFile.getName();
            if (ClipVideoSelectView.debugEnabled) {
                AppLogger.logDebug("ClipVideoSelectView",
                        "clipVideo: startTime=" + mClipVideoSelectView.scrollLayout.getStartTime() + " and endTime="
                        + mClipVideoSelectView.scrollLayout.getEndTime());
            }
            VideoClipper videoClipper = mClipVideoSelectView.exporter;
            // Start and end are read here on the UI thread and passed to the task as plain values,
            // fixed at the moment of the tap.
            long startTime = mClipVideoSelectView.scrollLayout.getStartTime();
            long endTime = mClipVideoSelectView.scrollLayout.getEndTime();
            String videoPath = mClipVideoSelectView.videoPath;
            // The clip runs off the UI thread; its outcome arrives through the ClipListener
            // registered in initListeners.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND,
                    new ClipTask(videoClipper, videoPath, parent, name, startTime, endTime));
            SeedManager.getInstance().seedStore.savePmLog("50009943", "a_clip_video_apply", "submit");
        } else {
            if (AppEnv.isDebugMode()) {
                Log.d(TAG, "no need to clip because the user did not scroll the clip bar");
            }
            // The source path is passed on unchanged, without creating any file.
            completeClip(mVideoUri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate ended early on a bad path or video, so there is nothing to release.
        if (mClipVideoSelectView == null) {
            return;
        }
        // Stops the extractor's executor, releases its retriever and drops pending tasks; an
        // IOException is only logged, so the rest of the cleanup still runs.
        if (mClipVideoSelectView.clipSource != null) {
            FrameExtractor frameExtractor = mClipVideoSelectView.clipSource;
            frameExtractor.executor.shutdown();
            try {
                frameExtractor.retriever.release();
            } catch (IOException e) {
                AppLogger.logError("ClipVideoActivity release retriever: " + e.getMessage());
            }
            frameExtractor.tasks.clear();
        }
        ScrollSelectLayout scrollSelectLayout = mClipVideoSelectView.scrollLayout;
        // Cancelling and removing the listeners keeps repeat callbacks from seeking the player
        // after the page is gone.
        if (scrollSelectLayout.animator != null) {
            scrollSelectLayout.animator.cancel();
            scrollSelectLayout.animator.removeAllListeners();
        }
        // A clip still running in the background then has no listener that calls back into this
        // destroyed page.
        mClipVideoSelectView.exporter.listener = null;
    }

    private void initListeners() {
        // These callbacks answer the ClipTask started in onClipFinish.
        mClipVideoSelectView.setClipCallBack(new VideoClipper.ClipListener() {
            @Override
            public void onSuccess(final String outFileUri) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                completeClip(outFileUri);
            }

            @Override
            public void onProgress(final double progress) {
                if (mVideoClipProgressView != null) {
                    // The fraction is scaled and truncated, so 0.456 is shown as "45%".
                    mVideoClipProgressView.setText((int) (progress * 100) + "%");
                }
            }

            @Override
            public void onFailure() {
                // On failure the page stays open, so the user can adjust the selection and try
                // again.
                ToastUtils2.showToastById(R.string.alert_clip_fail);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                AppLogger.logErrorWithTag(TAG, "剪切失败");
            }
        });


        // Dragging a handle pauses playback, each move seeks and updates the label, and releasing
        // the handle resumes from the new point.
        mClipVideoSelectView.setOnBlockMoveListener(new ScrollSelectLayout.BlockMoveListener() {
            @Override
            public void onMoveStart() {
                mVideoView.pause(true);
            }

            @Override
            public void onBlockMoved(int startX, int offsetLeftPx, int offsetRightPx, int duration) {
                mVideoView.seekTo(duration, true);
                // The right offset minus the left offset gives the length shown in the label.
                int selectVideoDuration = offsetRightPx - offsetLeftPx;
                setVideoLength(selectVideoDuration);
            }

            @Override
            public void onMoveEnd(int duration) {
                mVideoView.seekTo(duration, true);
                mVideoView.start(true);
            }
        });
        // Each time the strip's animation loops, the player jumps back to the selection start,
        // keeping both in step.
        mClipVideoSelectView.setAnimationRepeatListener(new ScrollSelectLayout.RepeatListener() {
            @Override
            public void onRepeat(int startTime) {
                mVideoView.seekTo(startTime, true);
            }
        });
        mClipVideoSelectView.setRecycleViewOnScrollListener(new ScrollSelectLayout.ScrollListener() {
            @Override
            public void onPositionChanged(int startTime) {
                mVideoView.seekTo(startTime, true);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int scrollState) {
                // Dragging pauses playback; when scrolling stops, playback restarts from the
                // strip's start time; the settling state is ignored.
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mVideoView.pause(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mVideoView.seekTo(mClipVideoSelectView.getStartTime(), true);
                        mVideoView.start(true);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Shared by the no-clip path and the clip success callback; an empty path counts as a failed
     * clip.
     */
    private void completeClip(String videoUri) {
        if (TextUtils.isEmpty(videoUri)) {
            ToastUtils2.showToastById(R.string.alert_clip_fail);
            return;
        }
        // In this branch the activity does not finish and sets no result, so it stays on the back
        // stack behind the processing page.
        if (mNeedShowDealPage) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoprocess")
                .withString("key_video_uri", videoUri)
                    .withBoolean("isFromFlutter", isFromFlutter)
                    .withBoolean("isFromH5",isFromH5)
                    .navigate(this);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result_shoot_file_uri", videoUri);
            intent.putExtra("request_shoot_position", mPosition);
            // The caller gets the file path together with the position it asked for.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The negative button leaves without setting a result; the positive button has no listener
        // and only closes the dialog, so editing continues.
        new WmAlertDialog.Builder(this)
                .setMessageRes(R.string.alert_clip_back_content)
                .setNegativeButtonRes(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButtonRes(R.string.continue_edit, null).create().show();
    }

    @OnClick(R2.id.top_back_view)
    public void onBack(View view) {
        // The top back button goes through the same confirmation as the system back key.
        onBackPressed();
    }

    private void showVideoProgressDialog() {
        View dialogView = View.inflate(this, Paladin.trace(R.layout.dialog_video_progress), null);
        // The reference is kept so onProgress can update the percentage while the clip runs.
        mVideoClipProgressView = (TextView) dialogView.findViewById(R.id.tv_progress);
        TextView progressDesc = (TextView) dialogView.findViewById(R.id.progress_desc);
        TextView tv_one = (TextView) dialogView.findViewById(R.id.tv_one);
        tv_one.setText(R.string.video_dealing);
        progressDesc.setText(R.string.video_clip_progress);
        mProgressDialog = new AlertDialog.Builder(this)
                .setView(dialogView).create();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

}
