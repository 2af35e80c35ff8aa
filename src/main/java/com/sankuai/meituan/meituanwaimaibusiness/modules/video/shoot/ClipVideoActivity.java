/*
 * Lets the user trim a recorded video. It reads the source path and options from the launching
 * Intent, rejects videos outside the allowed duration and size, then stacks a looping player under
 * a ClipVideoSelectView in the container. Drag, scroll and repeat callbacks from the select view
 * seek, pause and restart the player so the preview follows the chosen range, and the length label
 * shows that range in whole seconds. On finish, the range is clipped into a new file behind a
 * non-cancelable progress dialog, or the source path is used if the range never changed.
 * completeClip then either opens the processing page or returns the path and the shoot position to
 * the caller. Every method first asks PatchProxy whether a replacement exists, and when one is
 * dispatched it skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.FinishDelayedActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.clip.ClipVideoSelectView;
import com.sankuai.meituan.video.clip.ScrollSelectLayout;
import com.sankuai.meituan.video.clip.VideoClipper;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.Router;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.io.File;

public class ClipVideoActivity extends FinishDelayedActivity {
    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call in this class, together with
     * the method's arguments and their types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the static block to the simple class name and used as the tag for the clip-failure
     * log and the debug log.
     */
    private static final String TAG;
    /**
     * Read from request_can_re_shoot with a default of true; when it is false, onCreate hides the
     * re-shoot view.
     */
    private boolean mCanReShoot;
    @BindView(com.sankuai.meituan.shell.R.id.ll_bt_disconnect_content)
    public Button mClipFinish;
    /**
     * Shows the length of the selected range; onCreate re-anchors it above the select view.
     */
    @BindView(com.sankuai.meituan.shell.R.id.txt_listen_bt_connected)
    public TextView mClipVideoLengthView;
    /**
     * Created in onCreate only after every check passes, so it stays null on early exits;
     * onClipFinish and onDestroy both test for that.
     */
    private ClipVideoSelectView mClipVideoSelectView;
    /**
     * Hosts the player, inserted at index 0 behind the other children, and the select view, added
     * at the end.
     */
    @BindView(com.sankuai.meituan.shell.R.id.txt_listen_order_auto_fail)
    public RelativeLayout mContainer;
    /**
     * Read from request_shoot_position, -1 if absent, and put back unchanged into both the
     * re-shoot result and the success result.
     */
    private int mPosition;
    /**
     * Null until the first clip starts, so the clip callbacks dismiss it only when it has been
     * set.
     */
    @Nullable
    private AlertDialog mProgressDialog;
    @BindView(com.sankuai.meituan.shell.R.id.ll_bell_bt_connected)
    public View mReShootView;
    /**
     * When true, a finished clip opens the processing route instead of returning a result to the
     * caller.
     */
    private boolean mNeedShowDealPage;
    /**
     * Percentage label inside the progress dialog; it is null until the dialog is first shown, and
     * onProgress ignores updates until then.
     */
    @Nullable
    private TextView mVideoClipProgressView;
    /**
     * Path of the source video, which also becomes the result when the user finishes without
     * moving the range.
     */
    private String mVideoUri;
    private WMBaseVideoView mVideoView;

    static {
        // TAG is a static final field, so the dispatched branch must still assign it; it is given
        // null there.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e29a3fc774b34928a960c6cc57c29aa3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e29a3fc774b34928a960c6cc57c29aa3", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            TAG = ClipVideoActivity.class.getSimpleName();
        }
    }

    /**
     * mNeedShowDealPage is assigned only in the else branch, so a dispatched constructor leaves it
     * at Java's default, which is also false.
     */
    public ClipVideoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edda14183f3a1add54bb7a2388dabb02", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edda14183f3a1add54bb7a2388dabb02", new Class[0], Void.TYPE);
        } else {
            this.mNeedShowDealPage = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a79a34ed5988e8af45ffebc245457bb4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a79a34ed5988e8af45ffebc245457bb4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_video);
        // ButterKnife.bind fills the @BindView fields, and every use of those fields below depends
        // on it running after setContentView.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an Intent all four fields keep their defaults, so mVideoUri stays null and the
        // next check closes the page.
        if (intent != null) {
            this.mVideoUri = intent.getStringExtra("key_video_uri");
            this.mNeedShowDealPage = intent.getBooleanExtra("key_show_deal", false);
            this.mPosition = intent.getIntExtra("request_shoot_position", -1);
            this.mCanReShoot = intent.getBooleanExtra("request_can_re_shoot", true);
        }
        // showToastAndFinish ends the page, but the return is still needed because the rest of
        // onCreate would use the empty path.
        if (TextUtils.isEmpty(this.mVideoUri)) {
            showToastAndFinish(R.string.alert_data_error_exit);
            LogUtils.log("ClipVideoActivity mVideoUri is null");
            return;
        }
        // Both values are read from the file path before any view is built, so a rejected video
        // never creates a player or a select view.
        int videoDuration = VideoUtils2.getVideoDuration(this.mVideoUri);
        float videoSize = FileUtils.getFileSize(this.mVideoUri);
        // duration must be between 3 s and 10 min and the size below 200
        if (videoDuration < 3000 || videoDuration > 600000 || videoSize >= 200.0f) {
            // For example, a 2500 ms video fails the first test and a 601000 ms video the second,
            // while a 45000 ms video of size 50 passes.
            showToastAndFinish(R.string.alert_clip_video_check);
            return;
        }
        // Records the page-view event only for videos that passed the checks.
        SeedManager.getInstance().getSeedStore().savePmLog("50009931", "page_video_clip_view", "view", new String[0]);
        this.mReShootView.setVisibility(this.mCanReShoot ? View.VISIBLE : View.GONE);
        this.mClipVideoSelectView = new ClipVideoSelectView(this);
        // Given the same path as the player, so the times it reports in its callbacks are passed
        // straight to seekTo.
        this.mClipVideoSelectView.setVideoPath(this.mVideoUri);
        // The preview loops and autoplays with no controls or loading indicator; playback is
        // steered through the select view callbacks registered below.
        WMBaseVideoView.VideoViewOptions videoViewOptions = WMBaseVideoView.VideoViewOptions.create();
        videoViewOptions.loop = true;
        videoViewOptions.autoPlay = true;
        videoViewOptions.showLoading = false;
        videoViewOptions.hideControls = true;
        videoViewOptions.scaleType = VideoScaleType.FIT_CENTER;
        videoViewOptions.videoPath = this.mVideoUri;
        this.mVideoView = new WMBaseVideoView(this, R.layout.panel_clip_simple_layout, videoViewOptions);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the select view spans the width at its
        // natural height and the player fills the container.
        RelativeLayout.LayoutParams selectViewLp = new RelativeLayout.LayoutParams(-1, -2);
        // The label's existing params are changed in place here and set back on it only after both
        // new views are added.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mClipVideoLengthView.getLayoutParams();
        // Ids are assigned before the rules below refer to them, because the ABOVE rule finds the
        // select view by its id.
        this.mVideoView.setId(R.id.clip_video_view);
        this.mClipVideoSelectView.setId(R.id.clip_video_select_view);
        RelativeLayout.LayoutParams videoViewLp = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 12 with -1 is ALIGN_PARENT_BOTTOM set to true; the 100 dp bottom margin lifts the
        // select view off the bottom edge.
        selectViewLp.addRule(12, -1);
        // Rule 2 is ABOVE, which places the length label directly over the select view.
        layoutParams.addRule(2, R.id.clip_video_select_view);
        selectViewLp.bottomMargin = DensityUtils.dp2px(100.0f);
        // Index 0 puts the player beneath every other child, so the buttons and labels laid out in
        // the XML stay drawn on top of it.
        this.mContainer.addView(this.mVideoView, 0, videoViewLp);
        this.mContainer.addView(this.mClipVideoSelectView, selectViewLp);
        this.mVideoView.start(true);
        // Setting the params back applies the ABOVE rule added earlier.
        this.mClipVideoLengthView.setLayoutParams(layoutParams);
        // Receives the outcome of the clipVideo call made in onClipFinish; both success and
        // failure dismiss the progress dialog when it exists.
        this.mClipVideoSelectView.setClipCallBack(new VideoClipper.ClipListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(String filePath) {
                if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "2b064a0e146416bcf728a35018fefa96", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "2b064a0e146416bcf728a35018fefa96", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (ClipVideoActivity.this.mProgressDialog != null) {
                    ClipVideoActivity.this.mProgressDialog.dismiss();
                }
                // The clipped file's path then goes through the same completion step as an
                // unchanged video.
                ClipVideoActivity.this.completeClip(filePath);
            }

            @Override
            public final void onFailure() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aa49107616ce01e6269879cb81621f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aa49107616ce01e6269879cb81621f1", new Class[0], Void.TYPE);
                    return;
                }
                // After a failure the page stays open with the original range, so the user can
                // press finish again.
                ToastUtils.show(R.string.alert_clip_fail);
                if (ClipVideoActivity.this.mProgressDialog != null) {
                    ClipVideoActivity.this.mProgressDialog.dismiss();
                }
                LogUtils.log(ClipVideoActivity.TAG, "剪切失败");
            }

            @Override
            public final void onProgress(double progress) {
                if (PatchProxy.isSupport(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, "12f732069ac1f397ea87e6ee73bfc404", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, "12f732069ac1f397ea87e6ee73bfc404", new Class[]{Double.TYPE}, Void.TYPE);
                } else if (ClipVideoActivity.this.mVideoClipProgressView != null) {
                    // The fraction is scaled and truncated, so a progress of 0.456 becomes 45.6,
                    // then 45, and shows "45%".
                    ClipVideoActivity.this.mVideoClipProgressView.setText(((int) (100.0d * progress)) + "%");
                }
            }
        });
        this.mClipVideoSelectView.setOnBlockMoveListener(new ScrollSelectLayout.BlockMoveListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBlockMoved(int itemPosition, int startTime, int endTime, int currentTime) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(itemPosition), Integer.valueOf(startTime), Integer.valueOf(endTime), Integer.valueOf(currentTime)}, this, changeQuickRedirect, false, "8accd590bc3d602334eeac550edf4be8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(itemPosition), Integer.valueOf(startTime), Integer.valueOf(endTime), Integer.valueOf(currentTime)}, this, changeQuickRedirect, false, "8accd590bc3d602334eeac550edf4be8", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Keeps the preview frame on the dragged position and refreshes the label; for
                // example, start 2000 and end 12000 give 10000 ms, shown as 10 seconds.
                ClipVideoActivity.this.mVideoView.seekTo(currentTime, true);
                ClipVideoActivity.this.setVideoLength(endTime - startTime);
            }

            @Override
            public final void onMoveEnd(int time) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(time)}, this, changeQuickRedirect, false, "db1bfa61b2557d8e7ddca9200823291a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(time)}, this, changeQuickRedirect, false, "db1bfa61b2557d8e7ddca9200823291a", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Playback resumes from where the drag ended, which pairs with the pause done in
                // onMoveStart.
                ClipVideoActivity.this.mVideoView.seekTo(time, true);
                ClipVideoActivity.this.mVideoView.start(true);
            }

            @Override
            public final void onMoveStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc2b98c5cd85b073ef4b536aac598a03", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc2b98c5cd85b073ef4b536aac598a03", new Class[0], Void.TYPE);
                } else {
                    ClipVideoActivity.this.mVideoView.pause(true);
                }
            }
        });
        this.mClipVideoSelectView.setAnimationRepeatListener(new ScrollSelectLayout.RepeatListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRepeat(int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "0ab8f61820fcf88acc38124e97d16c92", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "0ab8f61820fcf88acc38124e97d16c92", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // Each repeat of the selection animation moves the player to the position it
                    // reports.
                    ClipVideoActivity.this.mVideoView.seekTo(position, true);
                }
            }
        });
        this.mClipVideoSelectView.setRecycleViewOnScrollListener(new ScrollSelectLayout.ScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "63836376e12714aec8cc8e7cb7878acc", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "63836376e12714aec8cc8e7cb7878acc", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // 0: scroll idle, 1: dragging
                switch (newState) {
                    case 0:
                        // On idle, playback restarts from the range start that the select view
                        // reports after the strip has scrolled.
                        ClipVideoActivity.this.mVideoView.seekTo(ClipVideoActivity.this.mClipVideoSelectView.getStartTime(), true);
                        ClipVideoActivity.this.mVideoView.start(true);
                        return;
                    case 1:
                        ClipVideoActivity.this.mVideoView.pause(true);
                        return;
                    // Any other state, such as settling, leaves playback as it is.
                    default:
                        return;
                }
            }

            @Override
            public final void onPositionChanged(int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "2b5ef1abebf5767e51bafac0a70c87fd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "2b5ef1abebf5767e51bafac0a70c87fd", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    ClipVideoActivity.this.mVideoView.seekTo(position, true);
                }
            }
        });
        // Seeds the label with the full duration reported by the select view before the user moves
        // anything.
        setVideoLength(this.mClipVideoSelectView.getDuration());
    }

    private void setVideoLength(int milliSec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(milliSec)}, this, changeQuickRedirect, false, "b9668663621cd0b8bb3ede5ee0e968d1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(milliSec)}, this, changeQuickRedirect, false, "b9668663621cd0b8bb3ede5ee0e968d1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Integer division truncates, so 9999 ms shows 9 seconds and 999 ms shows 0.
            this.mClipVideoLengthView.setText(getString(R.string.video_clip_seconds_format, new Object[]{Integer.valueOf(milliSec / 1000)}));
        }
    }

    @OnClick({2131689917})
    public void retryShoot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a408e63e8f570161cd89ceb76b2b0aee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a408e63e8f570161cd89ceb76b2b0aee", new Class[0], Void.TYPE);
            return;
        }
        // Returns result code 8001 instead of the success code, carrying only the shoot position,
        // and closes the page without producing a file.
        Intent intent = new Intent();
        intent.putExtra("request_shoot_position", this.mPosition);
        setResult(8001, intent);
        finish();
    }

    @OnClick({2131689919})
    public void onClipFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f76c1d555314a864d7ca976a13a665d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f76c1d555314a864d7ca976a13a665d", new Class[0], Void.TYPE);
        } else if (this.mClipVideoSelectView == null) {
            // onCreate returned early and the page is about to close, so there is nothing to clip.
            return;
        } else if (this.mClipVideoSelectView.hasChanged()) {
            // A null file means there is nowhere to write the output, so nothing is clipped and no
            // dialog is shown.
            File videoFile = FileUtils.createVideoFile(this);
            if (videoFile == null) {
                ToastUtils.show(R.string.create_video_file_fail);
                return;
            }
            // The dialog is created before clipping starts, so mVideoClipProgressView already
            // exists when the first onProgress call arrives.
            showVideoProgressDialog();
            this.mClipVideoSelectView.clipVideo(videoFile.getParent(), videoFile.getName());
            SeedManager.getInstance().getSeedStore().savePmLog("50009943", "a_clip_video_apply", "submit", new String[0]);
        } else {
            if (AppEnv.isDebug()) {
                Log.d(TAG, "no need to clip because the user did not scroll the clip bar");
            }
            // An untouched range needs no new file, so the source path itself becomes the result.
            completeClip(this.mVideoUri);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1deeed79cc74c430c2fb5ecee079aa09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1deeed79cc74c430c2fb5ecee079aa09", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // This is null when onCreate returned early for an empty URI or a video that failed the
        // check, or was dispatched.
        if (this.mClipVideoSelectView != null) {
            this.mClipVideoSelectView.release();
        }
    }

    private void completeClip(String fileName) {
        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "29934f93a6d7a4fa96a22acb05ae50a7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "29934f93a6d7a4fa96a22acb05ae50a7", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(fileName)) {
            ToastUtils.show(R.string.alert_clip_fail);
        } else if (this.mNeedShowDealPage) {
            // On this branch the page navigates to the processing route but is not finished, so it
            // stays in the back stack.
            Router.getInstance().build("/food/video/videoprocess").withString("key_video_uri", fileName).navigate(this);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result_shoot_file_uri", fileName);
            intent.putExtra("request_shoot_position", this.mPosition);
            // -1 is RESULT_OK; the caller receives the file path and the position from the
            // launching Intent.
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b64625c28f442e94b3f27e47fcca8b12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b64625c28f442e94b3f27e47fcca8b12", new Class[0], Void.TYPE);
        } else {
            // The system back key is replaced by a confirmation dialog: the positive button
            // finishes without setting a result, and the negative button, whose listener is null,
            // only closes the dialog.
            new CommonDialog.Builder(this).setMessage(R.string.alert_clip_back_content).setPositiveButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "31d3e65e58a961a9adeda8b4dd368e68", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "31d3e65e58a961a9adeda8b4dd368e68", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        ClipVideoActivity.this.finish();
                    }
                }
            }).setNegativeButton(R.string.continue_edit, null).create().show();
        }
    }

    @OnClick({2131689916})
    public void onBack(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dd1f78d063b914d6aeca91829de5012e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dd1f78d063b914d6aeca91829de5012e", new Class[]{View.class}, Void.TYPE);
        } else {
            // The on-screen back control goes through the same confirmation dialog as the system
            // back key.
            onBackPressed();
        }
    }

    private void showVideoProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "822b81e258ff343fd786510392ca2a74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "822b81e258ff343fd786510392ca2a74", new Class[0], Void.TYPE);
            return;
        }
        // Each call inflates a new view and builds a new dialog, replacing both fields that the
        // clip callbacks use.
        View customView = View.inflate(this, R.layout.dialog_video_progress, null);
        this.mVideoClipProgressView = (TextView) customView.findViewById(R.id.tv_progress);
        TextView tvDes = (TextView) customView.findViewById(R.id.progress_desc);
        ((TextView) customView.findViewById(R.id.tv_one)).setText(R.string.video_dealing);
        tvDes.setText(R.string.video_clip_progress);
        this.mProgressDialog = new AlertDialog.Builder(this).setView(customView).create();
        // Non-cancelable both by the back key and by outside touches, so the dialog closes only
        // when a clip callback dismisses it.
        this.mProgressDialog.setCanceledOnTouchOutside(false);
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.show();
    }
}
