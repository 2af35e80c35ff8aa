/*
 * Edits a recorded video before upload. It plays the file named by the intent extras in a looping,
 * texture-backed player, offers a sound list and a filter list, and uploads the result. onCreate
 * reads the extras and builds the player, then creates the presenter and calls its init and start;
 * the presenter fills both lists through bindView. The player's surface callbacks and both list
 * click handlers feed the presenter, and each of them null-checks it first. The chosen sound path,
 * filter name and keep-track checkbox are shared fields, read together when uploading from either
 * the publish button or the network dialog.
 */
package com.sankuai.wme.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.utils.DynResourceManager;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.video.adapter.VideoProcessAdapter;
import com.sankuai.wme.video.model.VideoProcessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the VideoContract.VideoView for its presenter: it returns itself as the Activity and
 * Context and draws what the presenter reports, such as the first frame, play state, bound
 * surfaces and progress.
 */
public class VideoProcessActivity extends BaseTitleBackActivity implements VideoContract.VideoView {

    public static final String TAG = VideoProcessActivity.class.getSimpleName();

    @BindView(R.id.wm_video_play_layout)
    public LinearLayout mVideoLayout;

    @BindView(R.id.wm_video_filterlist)
    public RecyclerView mVideoFilterlist;

    @BindView(R.id.wm_video_soundlist)
    public RecyclerView mVideoSoundlist;

    @BindView(R.id.wm_video_music_select)
    public TextView mMusicTv;

    @BindView(R.id.wm_video_filter_select)
    public TextView mVideoFilter;

    @BindView(R.id.wm_video_music_selectv)
    public View mMusicSelectv;

    @BindView(R.id.wm_video_filter_selectv)
    public View mVideoFilterSelectv;

    @BindView(R.id.wm_video_keep_soundtrack)
    public CheckBox mKeepSoundTrack;

    @BindView(R.id.wm_video_publish)
    public Button mPublishVideo;

    /**
     * Built in initVideoView and added to mVideoLayout; every later call on it assumes
     * initVideoView has already run.
     */
    public WMBaseVideoView videoPlayerView;

    /**
     * Set with mSurfaceHeight only when the texture surface becomes available, and passed on to
     * the presenter there.
     */
    public int mSurfaceWidth;

    public int mSurfaceHeight;

    /**
     * Picks the visible tab in refreshState: 0 shows the sound list, its marker and the keep-track
     * checkbox, 1 shows the filter list; any other value hides both lists.
     */
    public int mSelectid = 0;
    /**
     * Stays empty until a sound item is picked and is sent to the presenter's upload as is.
     */
    public String mSoundPath = "";
    /**
     * Starts at 0, the same item both adapters select at first, so tapping the first item is
     * ignored as a repeat.
     */
    public int mSoundPosition;
    public int mFilterPosition;
    public String mFilterName = "";

    /**
     * Built lazily by showVideoProgressDialog; a new dialog is built whenever progress arrives and
     * none is showing.
     */
    @Nullable
    public AlertDialog mProgressDialog;

    @Nullable
    public TextView mVideoClipProgressView;

    public String mVideoPath;
    public VideoContract mVideoProcessPresenter;

    public WmAlertDialog wmNetWorkDialog;
    /**
     * Returned by isFromFlutter(); set from the isFromFlutter extra.
     */
    public boolean isFormFlutter = false;
    public boolean isFromH5 = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_process_layout);
        ButterKnife.bind(this);

        // With no intent or no extras, mVideoPath stays null, and the empty check below then
        // closes the screen.
        handleIntent(getIntent());

        if (TextUtils.isEmpty(mVideoPath)) {
            AppLogger.logError(TAG, "original video file is must not empty path == null");
            finish();
            return;
        }

        init();
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            AppLogger.logError(TAG, "original video file is must not empty intent == null");
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Defaults to an empty string, so a missing key also ends in finish() in onCreate.
            mVideoPath = extras.getString("key_video_uri", "");
            isFormFlutter = extras.getBoolean("isFromFlutter", false);
            isFromH5 = extras.getBoolean("isFromH5", false);
        }
    }

    private void init() {
        initVideoView();
        refreshState();
        // Turns the player's volume fully up or down, with both channels set alike, while the
        // checkbox is toggled.
        mKeepSoundTrack.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                videoPlayerView.setVolume(1f, 1f);
            } else {
                videoPlayerView.setVolume(0f, 0f);
            }
        });
        // Created after the player and its surface listener exist; any surface callback that fires
        // earlier finds the presenter null and is skipped.
        mVideoProcessPresenter = new VideoProcessPresenter(this, mVideoPath);
        mVideoProcessPresenter.init();
        mVideoProcessPresenter.start();
    }

    private void initVideoView() {
        WMBaseVideoView.VideoViewOptions options = WMBaseVideoView.VideoViewOptions.create();
        options.hideControls = false;
        options.autoPlay = true;
        options.loop = true;
        options.showPreview = true;
        options.scaleType = VideoScaleType.FIT_CENTER;
        options.useTextureView = true;
        options.videoPath = mVideoPath;

        videoPlayerView = new WMBaseVideoView(this, options);

        // Tapping the player shows or hides its control panel, if it has one.
        videoPlayerView.setOnClickListener(view -> {
                    if (videoPlayerView.getControlPanel() != null) {
                        videoPlayerView.getControlPanel().toggle();
                    }
                }

        );
        videoPlayerView.setOnClickStatusChangedListener(status -> {
            videoPlayerView.updateClickStatus(status);
        });

        // Fills the screen width at a 16:9 height; for example, a width of 1080 gives 1080 / 16 *
        // 9 = 607.5, cast down to 607.
        mVideoLayout.addView(videoPlayerView, new LinearLayout.LayoutParams(DisplayUtil2.getScreenWidth(this), (int) (DisplayUtil2.getScreenWidth(this) / 16.0f * 9.0f)));
        videoPlayerView.setOnSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceWidth = width;
                mSurfaceHeight = height;

                if (mVideoProcessPresenter != null) {
                    // Passes the current filter position so that a new surface keeps the filter
                    // already chosen.
                    mVideoProcessPresenter.onSurfaceAvailable(mSurfaceWidth, mSurfaceHeight, surface, mFilterPosition);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture sur, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView that the listener releases the surface itself,
                // which is done on the line above.
                surface.release();
                if (mVideoProcessPresenter != null) {
                    mVideoProcessPresenter.pause();
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void initFilterList(List<VideoProcessBean> items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVideoFilterlist.setLayoutManager(layoutManager);
        final VideoProcessAdapter adapter = new VideoProcessAdapter(this);
        // The cast requires the presenter to pass an ArrayList; any other List type throws a
        // ClassCastException here.
        adapter.setItems((ArrayList<VideoProcessBean>) items);
        mVideoFilterlist.setAdapter(adapter);
        adapter.setSelectedPosition(0);
        adapter.listener = new VideoProcessAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (!DynResourceManager.ensureMusicLoaded()) {
                    ToastUtils2.showToastRes(R.string.assets_downloading);
                } else {
                    // Tapping the item that is already selected does nothing, so saveVideo is not
                    // run again.
                    if (mFilterPosition == position) {
                        return;
                    }
                    mFilterPosition = position;
                    adapter.setSelectedPosition(position);
                    VideoProcessBean item = adapter.getItem(position);
                    // A position with no item leaves the filter name empty rather than null.
                    mFilterName = item == null ? "" : item.url;

                    if (mVideoProcessPresenter != null) {
                        // Reprocesses the video with the chosen filter; both the name and the
                        // position are passed on.
                        mVideoProcessPresenter.saveVideo(mFilterName, mFilterPosition);
                    }
                }
            }
        };
    }

    private void initSoundList(List<VideoProcessBean> items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVideoSoundlist.setLayoutManager(layoutManager);
        final VideoProcessAdapter adapter = new VideoProcessAdapter(this);
        // The list must also be an ArrayList here, for the same cast as in the filter list.
        adapter.setItems((ArrayList<VideoProcessBean>) items);
        adapter.setSelectedPosition(0);
        mVideoSoundlist.setAdapter(adapter);
        adapter.listener = new VideoProcessAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!DynResourceManager.ensureLutLoaded()) {
                    ToastUtils2.showToastRes(R.string.assets_downloading);
                } else {
                    if (mSoundPosition == position) {
                        return;
                    }
                    mSoundPosition = position;
                    adapter.setSelectedPosition(position);
                    VideoProcessBean item = adapter.getItem(position);
                    // The track path is what upload later receives; a missing item gives an empty
                    // path.
                    mSoundPath = item == null ? "" : item.getTrackPath();

                    if (mVideoProcessPresenter != null) {
                        // The presenter plays the video again with the chosen track.
                        mVideoProcessPresenter.playVideo(VideoProcessActivity.this, mSoundPath);
                    }

                    // Switching the music resets the player; restore the original track volume if kept
                    if (mKeepSoundTrack.isChecked()) {
                        videoPlayerView.setVolume(1f, 1f);
                    }
                }
            }
        };
    }

    private void refreshState() {
        // Green marks the active tab and white the other; both tabs read mSelectid, so one call
        // updates the whole bar.
        mMusicTv.setTextColor(mSelectid == 0 ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.text_white));
        mVideoFilter.setTextColor(mSelectid == 1 ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.text_white));
        mMusicSelectv.setVisibility(mSelectid == 0 ? View.VISIBLE : View.GONE);
        mVideoFilterSelectv.setVisibility(mSelectid == 1 ? View.VISIBLE : View.GONE);
        mVideoSoundlist.setVisibility(mSelectid == 0 ? View.VISIBLE : View.GONE);
        mVideoFilterlist.setVisibility(mSelectid == 1 ? View.VISIBLE : View.GONE);
        mKeepSoundTrack.setVisibility(mSelectid == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.wm_video_music_select)
    public void selectSoundState() {
        mSelectid = 0;
        refreshState();
    }

    @OnClick(R.id.wm_video_filter_select)
    public void selectFilterState() {
        mSelectid = 1;
        refreshState();
    }

    @OnClick(R.id.wm_video_publish)
    public void processVideo() {
        // With no connection, only a toast is shown and nothing is uploaded.
        if (!NetworkUtil2.isNetworkConnected(this)) {
            ToastUtils2.showToastRes(R.string.net_error);
            return;
        }
        // Network type code 1 uploads at once; every other code first asks the user to confirm in
        // showNetworkTipDialog.
        int type = NetworkUtil2.getNetworkTypeCode(this);
        switch (type) {
            case 1:
                if (mVideoProcessPresenter != null) {
                    // Sends the current sound path, filter name and keep-track state; the dialog's
                    // continue button sends the same three values.
                    mVideoProcessPresenter.upload(mSoundPath, mFilterName, mKeepSoundTrack.isChecked());
                }
                break;
            default:
                showNetworkTipDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoProcessPresenter != null) {
            mVideoProcessPresenter.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoProcessPresenter != null) {
            mVideoProcessPresenter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mVideoProcessPresenter != null) {
            mVideoProcessPresenter.stop();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void refreshFirstFrame(Bitmap bitmap) {
        // Shows the bitmap from the presenter as the player's preview image.
        videoPlayerView.setPreviewImage(bitmap);
    }

    @Override
    public void bindView(List<VideoProcessBean> filterlist, List<VideoProcessBean> lutlist) {
        initFilterList(filterlist);
        initSoundList(lutlist);
    }

    @Override
    public void bindTexture(SurfaceTexture texture) {
        videoPlayerView.setVideoSurface(texture);
    }

    @Override
    public void unbindTexture(SurfaceTexture texture) {
        videoPlayerView.setVideoSurface(texture);
    }

    @Override
    public void refreshVideoStatus() {
        videoPlayerView.refreshPlayState();
    }

    @Override
    public void updateVideoProgress(int progress) {
        // The first call only opens the dialog without writing its percentage; later calls update
        // the text. mVideoClipProgressView is set together with the dialog, so it is present
        // whenever the dialog is showing.
        if ((mProgressDialog != null && mProgressDialog.isShowing())) {
            mVideoClipProgressView.setText(progress + "%");
            // Reaching exactly 100 closes the dialog; values that skip past 100 leave it open.
            if (progress == 100) {
                mProgressDialog.dismiss();
            }
        } else {
            showVideoProgressDialog();
        }
    }

    @Override
    public void hideVideoProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean isFromFlutter() {
        return isFormFlutter;
    }

    @Override
    public boolean isFromH5() {
        return isFromH5;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mVideoProcessPresenter != null) {
            mVideoProcessPresenter.destroy();
        }
    }

    private void showVideoProgressDialog() {
        View view = View.inflate(this, R.layout.dialog_video_progress, null);
        mVideoClipProgressView = view.findViewById(R.id.tv_progress);
        TextView tips = view.findViewById(R.id.progress_desc);
        TextView tips1 = view.findViewById(R.id.tv_one);
        tips1.setText(R.string.video_dealing);
        tips.setText(R.string.video_comprocess_progress);
        mProgressDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // The dialog cannot be closed by the user; only updateVideoProgress at 100 or
        // hideVideoProgress closes it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void showNetworkTipDialog() {
        wmNetWorkDialog = new WmAlertDialog.Builder(this)
                .setMessage(getString(R.string.tip_upload_network))
                .setPositiveButton(getString(R.string.correct_cancel), (dialog, which) -> {
                    if (wmNetWorkDialog != null && wmNetWorkDialog.isShowing()) {
                        wmNetWorkDialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.shoot_continue), (dialog, which) -> {
                    if (mVideoProcessPresenter != null) {
                        mVideoProcessPresenter.upload(mSoundPath, mFilterName, mKeepSoundTrack.isChecked());
                    }
                }).create();
        wmNetWorkDialog.show();
    }

}
