/*
 * Shows one video template passed in through the intent. The screen has a preview player, a list
 * of sub-clips, a name with its duration, filter and music labels, and a row of tag chips. When
 * the user taps to start, it downloads every sub-clip into a directory for that template. It then
 * routes to /food/video/videoAdviceActivity with each clip's local path filled in. Two flags set
 * in initView decide whether the download runs with or without a mobile-data warning, and whether
 * progress is drawn: isAllLocalExit (every clip already on disk) and isNeedLoad (stored update
 * time differs). allVideoDataList and mTotalSize are rebuilt on each tap, used by the download
 * callback, and reset by initialStatus.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.VideoTemplateDelAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.SubVideoTemplateInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoTemplateInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.video.DeviceCamcorderProfiles;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.download.DownloadedFileLocator;
import com.sankuai.wme.download.video.VideoDownloadCallback;
import com.sankuai.wme.download.video.VideoInfo2;
import com.sankuai.wme.download.video.VideoDownloadUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.NetworkUtils;
import com.sankuai.wme.utils.NumberParser;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoTemplateDelActivity extends BaseTitleBackActivity {
    /**
     * Each method below first asks PatchProxy whether a patch is loaded for it; if so, the patch
     * runs through accessDispatch and the original body is skipped, so any edit to a body must
     * keep that guard first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper clamp for the percentage shown on the progress bar, and the value set when a download
     * finishes.
     */
    public static final int MAX = 100;
    public static final int DEFAULT_VALUE = -1;
    /**
     * Compared with NetworkUtils.getNetworkType; a match lets the download start without the
     * data-usage dialog.
     */
    public static final int NETWORK_WIFI = 1;
    public static final int MIN_SIZE = 1;
    /**
     * Used both as the intent extra key for the template and as the prefix of the preference key
     * that stores each template's last downloaded update time.
     */
    public static final String TEMPLATE_INFO = "TEMPLATE_INFO";
    @BindView(R.id.rv_list)
    public WMBaseVideoViewWrapper mVvVideo;
    @BindView(R.id.ed_sale_date)
    public RecyclerView mRvDel;
    @BindView(R.id.rg_sale_time)
    public TextView mTvDelName;
    @BindView(R.id.rb_sale_time_manu)
    public TextView mTvDelFilter;
    @BindView(R.id.ll_food_sale_time_manu)
    public TextView mTvDelMusic;
    @BindView(R.id.rb_sale_time_auto)
    public FlowLayout mFlTags;
    @BindView(R.id.tv_sale_time_add)
    public ProgressBar mTvPatternProgress;
    @BindView(R.id.tv_batch_set_time)
    public RelativeLayout mRlVideoDel;
    @BindView(R.id.tv_sale_time_desc)
    public TextView mTvPatternRate;

    @BindView(R.id.ll_sale_time_list)
    public FrameLayout mFlPattern;
    @BindView(R.id.tv_edit_sale_time_group)
    public View mImgPost;
    @BindView(R.id.ll_sale_time)
    public View mDelLine;
    @BindView(R.id.rl_root)
    public NestedScrollView mScrollDel;
    /**
     * Backing list owned by the activity and shared with mDelAdapter, so it must be changed in
     * place and followed by a notify call rather than replaced.
     */
    private List<SubVideoTemplateInfo> mData;
    private VideoTemplateDelAdapter mDelAdapter;
    private VideoTemplateInfo mTemplateInfo;
    /**
     * True only when isExitLocalUrl found a local file for every sub-clip; set again to true after
     * a successful download and navigation.
     */
    private boolean isAllLocalExit;
    /**
     * True when the saved update time for this template differs from its utime, meaning cached
     * clips may be stale and must be fetched again.
     */
    private boolean isNeedLoad;

    /**
     * Sum of the sub-clips' size fields; the progress math treats it as megabytes, and it is reset
     * to 0 by isAddDataListSuccess and initialStatus.
     */
    private double mTotalSize;
    private CommonDialog wmNetWorkDialog;
    /**
     * Download requests built by isAddDataListSuccess from the sub-clips, one per clip in template
     * order; onComplete relies on that order when pairing results back to clips.
     */
    private List<VideoInfo2> allVideoDataList;

    public VideoTemplateDelActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "687aefb536e924262af2f46e0d0b640e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "687aefb536e924262af2f46e0d0b640e", new Class[0], Void.TYPE);
            return;
        }
        // Both lists are created here, not lazily, because initView hands mData to the adapter and
        // the click handler clears allVideoDataList before any other use.
        mData = new ArrayList<>();
        isAllLocalExit = false;
        isNeedLoad = false;
        allVideoDataList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "27045f4284895b67749a78d9f8fe5d3f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "27045f4284895b67749a78d9f8fe5d3f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated views exist, and initView
        // must follow the bind because it uses those fields.
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pattern_detail);
        ButterKnife.bind(this);
        initView();
        addSaveLog();
    }

    private void addSaveLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46fafc8455b978eb50cdb64e058ffde4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46fafc8455b978eb50cdb64e058ffde4", new Class[0], Void.TYPE);
        } else {
            // Records a page-view event with the seed store each time the activity is created.
            SeedManager.getInstance().getSeedStore().savePmLog("50009933", "page_video_template_detail_view", "view", new String[0]);
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17e3be2d5a6ef28e8930051dfff6fadc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17e3be2d5a6ef28e8930051dfff6fadc", new Class[0], Void.TYPE);
            return;
        }
        // A missing extra leaves mTemplateInfo null, and then the screen shows only empty views
        // and the start tap reports the template cannot be used.
        if (getIntent() != null) {
            mTemplateInfo = getIntent().getParcelableExtra(TEMPLATE_INFO);
        }
        // The post view takes focus here, before the list gets its adapter.
        mImgPost.setFocusable(true);
        mImgPost.setFocusableInTouchMode(true);
        mImgPost.requestFocus();
        mRvDel.setLayoutManager(new LinearLayoutManager(this));
        mDelAdapter = new VideoTemplateDelAdapter(VideoTemplateDelActivity.this, mData);
        mRvDel.setAdapter(mDelAdapter);
        // Both flags are computed once on creation; later taps reuse them until onComplete updates
        // them.
        if (mTemplateInfo != null) {
            if (!isExitLocalUrl(mTemplateInfo)) {
                isAllLocalExit = false;
            } else {
                isAllLocalExit = true;
            }
            // The stored value defaults to -1, so a template never downloaded before always needs
            // loading; for id 42 the key is "TEMPLATE_INFO42".
            if (SpManager.getInstance().getLong(TEMPLATE_INFO + mTemplateInfo.id, -1L) != mTemplateInfo.utime) {
                isNeedLoad = true;
            } else {
                isNeedLoad = false;
            }
            mVvVideo.setupVideo(mTemplateInfo.videoUrl, mTemplateInfo.coverUrl);
            // Adds the clips to the shared adapter list only when present; an empty or null list
            // leaves the RecyclerView empty.
            if (!CollectionUtils.isEmpty(mTemplateInfo.subVideoTemplates)) {
                mData.addAll(mTemplateInfo.subVideoTemplates);
                mDelAdapter.notifyDataSetChanged();
            }
            // Builds the duration suffix so the name reads, for example, "Demo(15s)" when name is
            // Demo and length is 15, with only "(15s)" rendered at the 14dp size.
            StringBuilder builder = new StringBuilder();
            builder.append("(").append(mTemplateInfo.length).append("s)");
            SpannableString spanString = NumberParser.getSpannableWithSize(mTemplateInfo.name + builder, builder.toString(), DensityUtils.dp2px(AppEnv.getContext(), 14));
            mTvDelName.setText(spanString);
            // Filter and music lines are formatted from string resources, and then only the filter
            // or music name inside each line is coloured.
            SpannableString filterString = NumberParser.getSpannableWithColor(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_del_filter, mTemplateInfo.filterName), mTemplateInfo.filterName, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_error_text1));
            SpannableString musicString = NumberParser.getSpannableWithColor(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_del_music, mTemplateInfo.musicName), mTemplateInfo.musicName, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.correct_error_text1));
            mTvDelFilter.setText(filterString);
            mTvDelMusic.setText(musicString);
            if (!CollectionUtils.isEmpty(mTemplateInfo.videoTags)) {
                initStyle(mTemplateInfo.videoTags);
            }
        }

    }


    /**
     * Adds one grey, padded, centred 12sp TextView per tag to the flow layout, in list order; it
     * is called only with a non-empty list.
     */
    private void initStyle(List<String> properties) {
        if (PatchProxy.isSupport(new Object[]{properties}, this, changeQuickRedirect, false, "461d908b1a7d1bbdaf6792b1d537342e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{properties}, this, changeQuickRedirect, false, "461d908b1a7d1bbdaf6792b1d537342e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A single layout-params object is created once and attached to every tag view, so all
        // chips share the same margins instance.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < properties.size(); i++) {
            TextView textView = new TextView(this);
            // Margins are set again on each pass with the same values, 10dp right and bottom,
            // which keeps the shared params identical for every chip.
            mLayoutParams.setMargins(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(10));
            textView.setTextSize(12);
            textView.setPadding(DensityUtils.dp2px(13), DensityUtils.dp2px(4), DensityUtils.dp2px(13), DensityUtils.dp2px(4));
            textView.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.dialog_negative_text_color));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.bg_property_gray);
            textView.setText(properties.get(i));
            textView.setLayoutParams(mLayoutParams);
            mFlTags.addView(textView);
        }
    }

    /**
     * Click handler for the start button; it rebuilds the download list, then picks one of three
     * paths by network state and cache flags.
     */
    @OnClick(2131690155)
    public void goToShoot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f6dbbdea4935c367a9ae64c40d56d80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f6dbbdea4935c367a9ae64c40d56d80", new Class[0], Void.TYPE);
            return;
        }
        // Rebuilds allVideoDataList and mTotalSize; a false result means no template, no clips, or
        // a clip without a URL.
        if (!isAddDataListSuccess()) {
            ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.connt_use_template));
            return;
        }
        // Order matters: no connection is checked first, then Wi-Fi or a fully cached, up-to-date
        // template starts at once, and any other case asks the user first.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.net_error);
        } else if (NetworkUtils.getNetworkType(this) == NETWORK_WIFI || (!isNeedLoad && isAllLocalExit)) {
            // Disables the start container so repeated taps cannot start a second download;
            // initialStatus enables it again.
            mFlPattern.setEnabled(false);
            startLoadVideo(allVideoDataList);
        } else {
            showDownLoadTipDialog();
        }

    }

    /**
     * Builds and shows a confirmation dialog whose message carries mTotalSize truncated to an int,
     * so 12.7 shows as 12; cancel only dismisses it, and continue starts the same download as the
     * Wi-Fi path.
     */
    private void showDownLoadTipDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba6d4829814d70f142608c0fe47ae7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba6d4829814d70f142608c0fe47ae7b", new Class[0], Void.TYPE);
            return;
        }
        // The dialog is kept in a field so the negative button listener can check and dismiss this
        // same instance.
        wmNetWorkDialog = new CommonDialog.Builder(this)
                .setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tip_network, (int) mTotalSize))
                .setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.correct_cancel), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "e35da4c8bacf0de696f15e54b88af9c2", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "e35da4c8bacf0de696f15e54b88af9c2", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        if (wmNetWorkDialog != null && wmNetWorkDialog.isShowing()) {
                            wmNetWorkDialog.dismiss();
                        }
                    }
                }).setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.pb_network_contine), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "8f936339c1d05bd273130a9835d63da1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "8f936339c1d05bd273130a9835d63da1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Here the download starts before the container is disabled, the reverse
                        // of the order used in goToShoot.
                        startLoadVideo(allVideoDataList);
                        mFlPattern.setEnabled(false);
                    }
                }).create();
        wmNetWorkDialog.show();
    }

    /**
     * Starts the download into the directory derived from the template id, passing isNeedLoad so
     * the download helper knows whether cached files must be fetched again; nothing happens when
     * there is no template.
     */
    private void startLoadVideo(List<VideoInfo2> videoItems) {
        if (PatchProxy.isSupport(new Object[]{videoItems}, this, changeQuickRedirect, false, "4f22f1a40369c9b39d3578372761bddd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoItems}, this, changeQuickRedirect, false, "4f22f1a40369c9b39d3578372761bddd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (mTemplateInfo != null) {
            VideoDownloadUtil.startDownload(VideoTemplateDelActivity.this, VideoDownloadUtil.getVideoDirectory(VideoTemplateDelActivity.this, String.valueOf(mTemplateInfo.id)), videoItems, isNeedLoad, new VideoDownloadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onStart(long total) {

                }

                @Override
                public final void onProgress(long downloaded, long total) {
                    if (PatchProxy.isSupport(new Object[]{Long.valueOf(downloaded), Long.valueOf(total)}, this, changeQuickRedirect, false, "50433e1835b29e7005a87474403c9eeb", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Long.valueOf(downloaded), Long.valueOf(total)}, this, changeQuickRedirect, false, "50433e1835b29e7005a87474403c9eeb", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // When every clip is already local and up to date, progress updates are
                    // ignored, so the bar and text stay unchanged.
                    if (!isNeedLoad && isAllLocalExit) {
                        return;
                    }
                    // Converts downloaded bytes to a percentage of mTotalSize megabytes; with
                    // mTotalSize 12.5 and 6,553,600 bytes downloaded, progress is 50 and
                    // currentSize is 6 after integer division of 6.25.
                    int progress = (int) (downloaded / (mTotalSize * 1024 * 1024.0) * 100);
                    int currentSize = (int) (downloaded / (1024 * 1024));
                    // The clamp keeps the bar at 100 and the text at the full size when downloaded
                    // bytes exceed the declared total.
                    if (progress > MAX) {
                        progress = MAX;
                        currentSize = (int) mTotalSize;
                    }
                    if ((int) mTotalSize <= 0) {
                        mTotalSize = 1.0;
                    }
                    mTvPatternProgress.setProgress(progress);
                    mTvPatternRate.setText(String.format(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.progress_video_download), currentSize, (int) mTotalSize));
                }

                @Override
                public final void onComplete(List<VideoInfo2> files) {
                    if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, "e76b47b841cc3c0889d19d600b811321", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{files}, this, changeQuickRedirect, false, "e76b47b841cc3c0889d19d600b811321", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // An empty result or a lost template ends the attempt without navigating, and
                    // initialStatus makes the button usable again.
                    if (CollectionUtils.isEmpty(files) || mTemplateInfo == null) {
                        initialStatus();
                        return;
                    }

                    // Saves this template's update time so the next visit computes isNeedLoad as
                    // false unless the template changes.
                    SpManager.getInstance().putLong(TEMPLATE_INFO + mTemplateInfo.id, mTemplateInfo.utime);
                    // The full bar and "total of total" text are shown only for runs that actually
                    // downloaded; cached runs never showed progress.
                    if (isNeedLoad || !isAllLocalExit) {
                        mTvPatternProgress.setProgress(MAX);
                        mTvPatternRate.setText(String.format(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.progress_video_download), (int) mTotalSize, (int) mTotalSize));
                    }
                    // Local paths are copied by index, so the i-th returned file is assumed to
                    // belong to the i-th sub-clip; when the counts differ, no navigation happens.
                    if (CollectionUtils.isEmpty(mTemplateInfo.subVideoTemplates) || mTemplateInfo.subVideoTemplates.size() == files.size()) {
                        for (int i = 0; i < files.size(); i++) {
                            mTemplateInfo.subVideoTemplates.get(i).videoLocalUrl = files.get(i).localPath;
                        }
                        // Hands the updated template, now carrying local paths, to the next screen
                        // along with a previous-page marker of 1.
                        Router.getInstance().build("/food/video/videoAdviceActivity")
                                .withObject("SUB_TEMPLATE_INFO", mTemplateInfo)
                                .withInt("PREVIOUS_PAGE", 1)
                                .navigate(VideoTemplateDelActivity.this);
                        // On the device matched by DeviceCamcorderProfiles this screen finishes
                        // after navigating; on other devices it stays in the back stack.
                        if (DeviceCamcorderProfiles.isDeviceVivoY66()) {
                            finish();
                        }
                        // Marks the clips as cached and current so later taps start without the
                        // dialog and skip progress drawing.
                        isNeedLoad = false;
                        isAllLocalExit = true;
                    }
                    // Runs on every completion path that reaches here, restoring the label, bar
                    // and button even when navigation was skipped.
                    initialStatus();
                }

                @Override
                public final void onError(int errorCode) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, "4e970ce01d98c0e1bec7c7f83ed87dda", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, "4e970ce01d98c0e1bec7c7f83ed87dda", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // error code 2 is shown as a storage space problem
                    if (errorCode == 2) {
                        // Every other error code falls through to the generic download-failure
                        // message.
                        ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.memory_tip));
                    } else {
                        ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.video_download_error));
                    }
                    initialStatus();
                }

                @Override
                public final void onTimeout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "642c3a02c878cca184354828b6c784d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "642c3a02c878cca184354828b6c784d0", new Class[0], Void.TYPE);
                        return;
                    }
                    // A timeout shows its own message and then resets the screen like the error
                    // path.
                    ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.request_use_template));
                    initialStatus();
                }
            });
        }
    }

    /**
     * Restores the idle state shared by all end paths: the start label, an empty bar, an enabled
     * button, an empty request list and a zero total.
     */
    private void initialStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5dbe9dfbf55185afb5a1c2aacacfffc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5dbe9dfbf55185afb5a1c2aacacfffc", new Class[0], Void.TYPE);
            return;
        }
        mTvPatternRate.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_pattern_shoot);
        mTvPatternProgress.setProgress(0);
        mFlPattern.setEnabled(true);
        // Clearing the list here means onDestroy passes an empty list to cancelDownload once a
        // download has ended.
        allVideoDataList.clear();
        mTotalSize = 0;

    }

    /**
     * Returns true only when every sub-clip has a non-empty URL and a file is found for it in the
     * template's download directory; an empty or missing clip list returns false.
     */
    private boolean isExitLocalUrl(VideoTemplateInfo mTemplateInfo) {
        if (PatchProxy.isSupport(new Object[]{mTemplateInfo}, this, changeQuickRedirect, false, "baadc0f152db9abb8a9e2559f471557f", 4611686018427387904L, new Class[]{VideoTemplateInfo.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{mTemplateInfo}, this, changeQuickRedirect, false, "baadc0f152db9abb8a9e2559f471557f", new Class[]{VideoTemplateInfo.class}, Boolean.TYPE);
        }
        if (CollectionUtils.isEmpty(mTemplateInfo.subVideoTemplates)) {
            return false;
        }
        int size = mTemplateInfo.subVideoTemplates.size();
        for (int i = 0; i < size; i++) {
            SubVideoTemplateInfo videoInfo = mTemplateInfo.subVideoTemplates.get(i);
            if (TextUtils.isEmpty(videoInfo.subVideoUrl)) {
                return false;
            }
            // The directory depends only on the template id, so it is the same on every pass of
            // the loop.
            String templateDir = VideoDownloadUtil.getVideoDirectory(VideoTemplateDelActivity.this, String.valueOf(mTemplateInfo.id));
            // A blank format gives a null suffix; otherwise a format of mp4 gives ".mp4", matching
            // the suffix used when the download was requested.
            String suffix = TextUtils.isEmpty(videoInfo.format) ? null : "." + videoInfo.format;
            // Any single missing file makes the whole template count as not cached.
            String localUrl = DownloadedFileLocator.findDownloadedFile(this, templateDir, videoInfo.subVideoUrl, suffix);
            if (TextUtils.isEmpty(localUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the download requests from scratch on each call, adding each clip's size to
     * mTotalSize; an early false return can leave a partly filled list, which the next call clears
     * again.
     */
    private boolean isAddDataListSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a4e8c4dab4eead04ea83ad4afec605d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a4e8c4dab4eead04ea83ad4afec605d", new Class[0], Boolean.TYPE);
        }
        // Resetting first stops totals and requests from piling up across repeated taps.
        mTotalSize = 0;
        allVideoDataList.clear();
        if (mTemplateInfo == null || CollectionUtils.isEmpty(mTemplateInfo.subVideoTemplates)) {
            return false;
        }
        int size = mTemplateInfo.subVideoTemplates.size();
        for (int i = 0; i < size; i++) {
            VideoInfo2 videoItem = new VideoInfo2();
            SubVideoTemplateInfo videoInfo = mTemplateInfo.subVideoTemplates.get(i);
            if (TextUtils.isEmpty(videoInfo.subVideoUrl)) {
                return false;
            }
            String suffix = TextUtils.isEmpty(videoInfo.format) ? null : "." + videoInfo.format;
            // Each request carries the clip id, URL, suffix and declared size; the suffix is
            // worked out the same way as in isExitLocalUrl so both look for the same file names.
            videoItem.setInfo(videoInfo.subVideoId, videoInfo.subVideoUrl, suffix, videoInfo.size);
            // With clips of sizes 4.5 and 8 the total becomes 12.5, which the dialog shows as 12
            // and onProgress uses as the denominator.
            mTotalSize += videoInfo.size;
            allVideoDataList.add(videoItem);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db01a93fc101f10f5691c1fc48f5d8fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db01a93fc101f10f5691c1fc48f5d8fb", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Passes the current request list to the download helper for cancellation when the screen
        // is destroyed, so a download still running at that point is cancelled.
        VideoDownloadUtil.cancelDownload(allVideoDataList);
    }
}
