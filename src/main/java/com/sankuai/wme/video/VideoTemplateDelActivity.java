/*
 * Shows one video template's detail (preview video, name with length, filter, music, tags and a
 * list of sub-clips) and, when the shoot button is tapped, downloads every sub-clip before routing
 * to the next video page with the template. initView reads the template from the intent and sets
 * two flags: isAllLocalExit (every clip is already on disk) and isNeedLoad (the stored utime
 * differs from the template's). goToShoot rebuilds allVideoDataList and mTotalSize through
 * isAddDataListSuccess, checks the network and may ask for confirmation off Wi-Fi. startLoadVideo
 * then drives the progress UI from a download callback, and initialStatus resets the button and
 * the shared state after each attempt.
 */
package com.sankuai.wme.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.DeviceCamcorderProfiles;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.download.DownloadedFileLocator;
import com.sankuai.wme.download.video.VideoDownloadCallback;
import com.sankuai.wme.download.video.VideoDownloadUtil;
import com.sankuai.wme.download.video.VideoInfo2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.video.adapter.VideoTemplateDelAdapter;
import com.sankuai.wme.video.model.SubVideoTemplateInfo;
import com.sankuai.wme.video.model.VideoTemplateInfo;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class VideoTemplateDelActivity extends BaseTitleBackActivity {

    /**
     * Intent extra key for the template, and also the prefix of the preference key holding each
     * template's last downloaded utime; for example, id 42 gives "TEMPLATE_INFO42".
     */
    public static final String TEMPLATE_INFO = "TEMPLATE_INFO";

    /**
     * Floor applied to mTotalSize in onProgress, so the displayed total is at least 1.
     */
    public static final int MIN_SIZE= 1;

    /**
     * Progress bar maximum, and the cap for the computed percentage.
     */
    public static final int MAX = 100;

    /**
     * Returned when no utime has been stored, so a template never downloaded compares unequal to
     * any utime other than -1.
     */
    public static final int DEFAULT_VALUE = -1;

    /**
     * Network type code meaning Wi-Fi; any other code shows the data-usage dialog when a download
     * is needed.
     */
    public static final int NETWORK_WIFI = 1;

    @BindView(R.id.tv_del_name)
    public TextView mTvDelName;

    @BindView(R.id.tv_del_filter)
    public TextView mTvDelFilter;

    @BindView(R.id.tv_del_music)
    public TextView mTvDelMusic;

    @BindView(R.id.rv_del)
    public RecyclerView mRvDel;

    @BindView(R.id.tv_pattern_progress)
    public ProgressBar mTvPatternProgress;

    @BindView(R.id.tv_pattern_rate)
    public TextView mTvPatternRate;

    @BindView(R.id.scroll_del)
    public NestedScrollView mScrollDel;

    @BindView(R.id.rl_video_del)
    public RelativeLayout mRlVideoDel;

    @BindView(R.id.img_post)
    public View mImgPost;

    @BindView(R.id.vv_video)
    public WMBaseVideoViewWrapper mVvVideo;

    @BindView(R.id.del_line)
    public View mDelLine;

    @BindView(R.id.fl_pattern)
    public FrameLayout mFlPattern;

    @BindView(R.id.fl_tags)
    public FlowLayout mFlTags;

    /**
     * Backing list shared with mDelAdapter, filled once in initView from the template's
     * sub-templates.
     */
    public List<SubVideoTemplateInfo> mData = new ArrayList<>();

    public VideoTemplateInfo mTemplateInfo;

    public VideoTemplateDelAdapter mDelAdapter;

    /**
     * Kept in a field so the cancel button's listener can dismiss the dialog it belongs to.
     */
    public WmAlertDialog wmNetWorkDialog;

    /**
     * Sum of sub-clip sizes from isAddDataListSuccess, treated as megabytes: onProgress divides
     * received bytes by mTotalSize*1024*1024; initialStatus resets it to 0.
     */
    public double mTotalSize;

    /**
     * True when every sub-clip has a URL and a file found locally; set in initView and again after
     * a successful download.
     */
    public boolean isAllLocalExit = false;

    /**
     * True when the stored utime differs from the template's; passed to startDownload and cleared
     * after success.
     */
    public boolean isNeedLoad = false;

    /**
     * Download list rebuilt on each tap, cleared by initialStatus and cancelled in onDestroy.
     */
    public List<VideoInfo2> allVideoDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_detail);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        addSaveLog();
    }

    private void addSaveLog() {
        SeedManager.getInstance().seedStore.savePmLog("50009933", "page_video_template_detail_view", "view");
    }

    private void initView() {
        if (getIntent() != null) {
            mTemplateInfo = getIntent().getParcelableExtra(TEMPLATE_INFO);
        }
        mImgPost.setFocusable(true);
        mImgPost.setFocusableInTouchMode(true);
        mImgPost.requestFocus();
        mRvDel.setLayoutManager(new LinearLayoutManager(this));
        mDelAdapter = new VideoTemplateDelAdapter(this, mData);
        mRvDel.setAdapter(mDelAdapter);
        // The adapter is attached before this check, so the list still has an adapter (and stays
        // empty) when no template was passed.
        if (mTemplateInfo == null) {
            return;
        }

        if (!isExitLocalUrl(mTemplateInfo)) {
            isAllLocalExit = false;
        } else {
            isAllLocalExit = true;
        }

        // Example: stored 1000 against template utime 1200 sets isNeedLoad true; with nothing
        // stored the -1 default also differs.
        long utime = SpManager.getInstance().getLong(TEMPLATE_INFO + mTemplateInfo.id, DEFAULT_VALUE);

        if (utime != mTemplateInfo.utime) {
            isNeedLoad = true;
        } else {
            isNeedLoad = false;
        }

        mVvVideo.setupVideo(mTemplateInfo.videoUrl, mTemplateInfo.coverUrl);
        if (!CollectionUtil.isEmpty(mTemplateInfo.subVideoTemplates)) {
            mData.addAll(mTemplateInfo.subVideoTemplates);
            mDelAdapter.notifyDataSetChanged();
        }
        // The "(Ns)" suffix gets its own size span; name "Shop" with length 15 becomes
        // "Shop(15s)", with "(15s)" sized at 14dp.
        StringBuilder time = new StringBuilder();
        time.append("(");
        time.append(mTemplateInfo.length);
        time.append("s)");
        SpannableString nameSpanner = StringUtils2.applySizeSpan(mTemplateInfo.name + time, time.toString(), DisplayUtil2.dpToPx(AppEnv.getAppContext(), 14));
        mTvDelName.setText(nameSpanner);
        SpannableString filterSpanner = StringUtils2.applyColorSpan(getString(R.string.tv_del_filter, mTemplateInfo.filterName), mTemplateInfo.filterName, getResources().getColor(R.color.correct_error_text1));
        SpannableString musicSpanner = StringUtils2.applyColorSpan(getString(R.string.tv_del_music, mTemplateInfo.musicName), mTemplateInfo.musicName, getResources().getColor(R.color.correct_error_text1));
        mTvDelFilter.setText(filterSpanner);
        mTvDelMusic.setText(musicSpanner);
        if (!CollectionUtil.isEmpty(mTemplateInfo.videoTags)) {
            initStyle(mTemplateInfo.videoTags);
        }
    }

    /**
     * Adds one styled TextView per tag to the flow layout; every tag view receives the same
     * layoutParams object.
     */
    private void initStyle(List<String> videoTags) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < videoTags.size(); i++) {
            TextView textView = new TextView(this);
            layoutParams.setMargins(0, 0, DisplayUtil2.dpToPx(10), DisplayUtil2.dpToPx(10));
            textView.setTextSize(12);
            textView.setPadding(DisplayUtil2.dpToPx(13), DisplayUtil2.dpToPx(4), DisplayUtil2.dpToPx(13), DisplayUtil2.dpToPx(4));
            textView.setTextColor(getResources().getColor(R.color.dialog_negative_text_color));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_property_gray);
            textView.setText(videoTags.get(i));
            textView.setLayoutParams(layoutParams);
            mFlTags.addView(textView);
        }
    }

    /**
     * Order matters: the list is built first (which also sets the mTotalSize shown in the dialog),
     * then connectivity is checked, then data usage.
     */
    @OnClick(R.id.fl_pattern)
    public void goToShoot() {
        if (isAddDataListSuccess()) {
            if (!NetworkUtil2.isNetworkConnected(VideoTemplateDelActivity.this)) {
                ToastUtils2.showToastRes(R.string.net_error);
                return;
            }
            // Off Wi-Fi, a prompt appears only when something will actually be fetched; if all
            // files are local and current, the flow proceeds directly.
            if (NetworkUtil2.getNetworkTypeCode(VideoTemplateDelActivity.this) != NETWORK_WIFI
                    && (isNeedLoad || !isAllLocalExit)) {
                showDownLoadTipDialog();
                return;
            }
            // Disabled so a second tap cannot start another download; initialStatus re-enables it.
            mFlPattern.setEnabled(false);
            startLoadVideo(allVideoDataList);
        } else {
            ToastUtils2.showToast(getString(R.string.connt_use_template));
        }
    }

    /**
     * The positive button only dismisses; the negative "continue" button starts the download. The
     * size in the message is mTotalSize truncated to an int.
     */
    private void showDownLoadTipDialog() {
        wmNetWorkDialog = new WmAlertDialog.Builder(VideoTemplateDelActivity.this)
                .setMessage(getString(R.string.tip_network, (int) mTotalSize))
                .setPositiveButton(getString(R.string.correct_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (wmNetWorkDialog != null && wmNetWorkDialog.isShowing()) {
                            wmNetWorkDialog.dismiss();
                        }
                    }
                }).setNegativeButton(getString(R.string.pb_network_contine), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startLoadVideo(allVideoDataList);
                        mFlPattern.setEnabled(false);
                    }
                }).create();
        wmNetWorkDialog.show();
    }

    private void startLoadVideo(List<VideoInfo2> adList) {
        if (mTemplateInfo != null) {

            // Files go to a directory keyed by the template id, the same directory that
            // isExitLocalUrl searches.
            VideoDownloadUtil.startDownload(VideoTemplateDelActivity.this,
                    VideoDownloadUtil.getVideoDirectory(VideoTemplateDelActivity.this, String.valueOf(mTemplateInfo.id)),
                    adList, isNeedLoad, new VideoDownloadCallback() {
                        @Override
                        public void onStart(long total) {

                        }

                        @Override
                        public void onProgress(long received, long total) {
                            // Progress is shown only when a real download is taking place.
                            if (isNeedLoad || !isAllLocalExit) {
                                // Example: mTotalSize 5 and 2,621,440 bytes received gives
                                // 2.5/5*100 = 50% and value 2 MB.
                                int progress = (int) (received / (mTotalSize * 1024 * 1024) * 100);
                                int value = (int) (received / (1024 * 1024));
                                if (progress > MAX) {
                                    progress = MAX;
                                    value = (int) mTotalSize;
                                }
                                if ((int)mTotalSize < MIN_SIZE) {
                                    mTotalSize = MIN_SIZE;
                                }
                                mTvPatternProgress.setProgress(progress);
                                mTvPatternRate.setText(String.format(getString(R.string.progress_video_download), value, (int) mTotalSize));
                            }
                        }

                        @Override
                        public void onComplete(List<VideoInfo2> completeLIst) {
                            // An empty result or a missing template resets the screen without
                            // saving the utime.
                            if (CollectionUtil.isEmpty(completeLIst)) {
                                initialStatus();
                                return;
                            }
                            if (mTemplateInfo == null) {
                                initialStatus();
                                return;
                            }
                            // 保存id 和utime
                            SpManager.getInstance().putLong(TEMPLATE_INFO + mTemplateInfo.id, mTemplateInfo.utime);

                            if (isNeedLoad || !isAllLocalExit) {
                                mTvPatternProgress.setProgress(MAX);
                                mTvPatternRate.setText(String.format(getString(R.string.progress_video_download), (int) mTotalSize, (int) mTotalSize));
                            }

                            // Local paths are assigned to sub-templates by index, so the two
                            // counts must match, and completeLIst order is taken to match
                            // subVideoTemplates.
                            if (!CollectionUtil.isEmpty(mTemplateInfo.subVideoTemplates) &&
                                    mTemplateInfo.subVideoTemplates.size() != completeLIst.size()) {
                                initialStatus();
                                return;
                            }
                            for (int i = 0; i < completeLIst.size(); i++) {
                                mTemplateInfo.subVideoTemplates.get(i).videoLocalUrl = completeLIst.get(i).localPath;
                            }
                            // Navigates with the template, which now carries local paths, and
                            // marks the previous page as 1.
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoAdviceActivity")
                                    .withParcelable("SUB_TEMPLATE_INFO", mTemplateInfo)
                                    .withInt("PREVIOUS_PAGE", 1).navigate(VideoTemplateDelActivity.this);
                            // On the device model that DeviceCamcorderProfiles detects, this
                            // activity finishes after navigating; elsewhere it stays on the back
                            // stack.
                            if (DeviceCamcorderProfiles.isDeviceVivoY66()) {
                                finish();
                            }
                            // Marks everything as local and current, so a later tap skips both the
                            // prompt and the progress display.
                            isNeedLoad = false;
                            isAllLocalExit = true;
                            initialStatus();
                        }

                        @Override
                        public void onTimeout() {
                            ToastUtils2.showToast(getString(R.string.request_use_template));
                            initialStatus();
                        }

                        // Reason 2 shows the storage message and any other code shows the generic
                        // error; both then reset.
                        @Override
                        public void onError(int reason) {
                            // 空间不足
                            if (reason == 2) {
                                ToastUtils2.showToast(getString(R.string.memory_tip));
                            } else {
                                ToastUtils2.showToast(getString(R.string.video_download_error));
                            }
                            initialStatus();
                        }

                    });
        }
    }

    /**
     * Returns the screen to idle and empties allVideoDataList, so after this onDestroy has nothing
     * to cancel.
     */
    private void initialStatus() {
        mTvPatternRate.setText(R.string.tv_pattern_shoot);
        mTvPatternProgress.setProgress(0);
        mFlPattern.setEnabled(true);
        allVideoDataList.clear();
        mTotalSize = 0;
    }

    /**
     * Returns true only if the template has at least one sub-clip and every clip has a URL and a
     * file found in the template's directory with a "."+format postfix; an empty or null list
     * returns false.
     */
    private boolean isExitLocalUrl(VideoTemplateInfo videoTemplateInfo) {
        if (!CollectionUtil.isEmpty(videoTemplateInfo.subVideoTemplates)) {
            for (int i = 0 ; i < videoTemplateInfo.subVideoTemplates.size(); i++) {
                SubVideoTemplateInfo info = videoTemplateInfo.subVideoTemplates.get(i);
                if (TextUtils.isEmpty(info.subVideoUrl)) {
                    return false;
                }
                String destFolderPath = VideoDownloadUtil.getVideoDirectory(VideoTemplateDelActivity.this,
                        String.valueOf(videoTemplateInfo.id));
                String filePostfix = null;
                if (!TextUtils.isEmpty(info.format)) {
                    filePostfix = "." + info.format;
                }
                String localPath = DownloadedFileLocator.findDownloadedFile(VideoTemplateDelActivity.this,
                        destFolderPath, info.subVideoUrl, filePostfix);
                if (TextUtils.isEmpty(localPath)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Resets, then rebuilds. Returns false for a null template, an empty list, or any clip without
     * a URL, and in that last case the list can be left partly filled. Example: clip sizes 3 and 2
     * give mTotalSize 5.
     */
    private boolean isAddDataListSuccess() {
        mTotalSize = 0;
        allVideoDataList.clear();
        if (mTemplateInfo == null || CollectionUtil.isEmpty(mTemplateInfo.subVideoTemplates)) {
            return false;
        }
        for (int i = 0; i < mTemplateInfo.subVideoTemplates.size(); i++) {
            VideoInfo2 info = new VideoInfo2();
            SubVideoTemplateInfo subVideoInfo = mTemplateInfo.subVideoTemplates.get(i);
            if (TextUtils.isEmpty(subVideoInfo.subVideoUrl)) {
                return false;
            }
            String postfix = null;
            if (!TextUtils.isEmpty(subVideoInfo.format)) {
                postfix = "." + subVideoInfo.format;
            }

            info.setInfo(subVideoInfo.subVideoId, subVideoInfo.subVideoUrl, postfix, subVideoInfo.size);
            mTotalSize += subVideoInfo.size;
            allVideoDataList.add(info);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whatever download list is still pending when the screen goes away.
        VideoDownloadUtil.cancelDownload(allVideoDataList);
    }
}
