/*
 * Shows the ordered shooting steps of a video template passed in the launching Intent, collects
 * one recorded clip per step, and turns the clips into a single video for the next screen.
 * onCreate converts the template's sub-templates into TemplateStep rows held in the adapter's
 * items list. onActivityResult writes each returned clip's uri and duration into the row at the
 * reported position. preview checks that every row has a clip, merges the clips, rejects an
 * over-long result, then splits on an IO thread and routes to the processing page on the UI
 * thread. The adapter's items list is the state all of these read or write.
 */
package com.sankuai.wme.video.template;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.transcoder.VideoTranscoder;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.video.model.SubVideoTemplateInfo;
import com.sankuai.wme.video.model.VideoTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版视频拍摄列表
 * 通过 SUB_TEMPLATE_INFO 参数传入 VideoTemplateInfo
 */
public class TemplateListActivity extends FinishDelayedActivity {
    /**
     * Redirect passed to PatchProxy.isSupport by the methods of this class; when that call reports
     * support, the method's result comes from PatchProxy.accessDispatch and the local body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.video_template_list)
    public RecyclerView mVideoTemplateList;
    @BindView(R.id.video_template_preview_btn)
    public Button mVideoTemplatePreviewBtn;
    /**
     * Set only from the SUB_TEMPLATE_INFO extra; it stays null when that extra is missing, which
     * ends onCreate early.
     */
    public VideoTemplateInfo mVideoTemplateInfo;
    public TemplateStepAdapter mTemplateStepAdapter;
    /**
     * Defaults to false and is forwarded both to the adapter and to the video processing route.
     */
    public boolean isFromFlutter;

    static {
        Paladin.record(-8127885280667507702L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_template_list));
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // isFromFlutter is read only when SUB_TEMPLATE_INFO is present, so without the template it
        // keeps its false default.
        if (intent != null && intent.hasExtra("SUB_TEMPLATE_INFO")) {
            mVideoTemplateInfo = intent.getParcelableExtra("SUB_TEMPLATE_INFO");
            isFromFlutter = intent.getBooleanExtra("isFromFlutter", false);
        }

        // Without a template no step can be built: debug builds fail at once with an exception,
        // other builds toast and finish, and the return skips the list setup below.
        if (mVideoTemplateInfo == null) {
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(TextResources.getString13(R.string.error_no_template_info));
            }
            showToastAndFinish(R.string.error_no_template_info);
            return;
        }

        mVideoTemplateList.setLayoutManager(new LinearLayoutManager(this));
        mTemplateStepAdapter = new TemplateStepAdapter(this,isFromFlutter);
        mVideoTemplateList.setAdapter(mTemplateStepAdapter);
        List<TemplateStep> templateSteps = parseTemplateInfo(mVideoTemplateInfo);
        // Filling the adapter is guarded by the adapter's own redirect; otherwise its list is
        // cleared before being refilled, so it holds exactly the parsed steps, and the whole list
        // is redrawn.
        Object[] args = {templateSteps};
        ChangeQuickRedirect adapterRedirect = TemplateStepAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, mTemplateStepAdapter, adapterRedirect, false,
                "1e7138ba9b6664cdc898daabb571603d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, mTemplateStepAdapter, adapterRedirect, false,
                    "1e7138ba9b6664cdc898daabb571603d");
        } else {
            mTemplateStepAdapter.items.clear();
            mTemplateStepAdapter.items.addAll(templateSteps);
            mTemplateStepAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each sub-template to one TemplateStep in the same order; a null or empty sub-template
     * list yields an empty step list. The maximum adds the template-wide lengthTimeout to each
     * step's length, so length 10 with lengthTimeout 3 gives suggestDuration 10 and maxDuration
     * 13.
     */
    @SuppressWarnings("unchecked")
    private List<TemplateStep> parseTemplateInfo(VideoTemplateInfo videoTemplateInfo) {
        Object[] args = {videoTemplateInfo};
        ChangeQuickRedirect redirect = TemplateListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bced2e582fe9416595b2c572ab445778",
                4611686018427387904L)) {
            return (List<TemplateStep>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "bced2e582fe9416595b2c572ab445778");
        }

        List<TemplateStep> templateSteps = new ArrayList<>();
        if (!CollectionUtil.isEmpty(videoTemplateInfo.subVideoTemplates)) {
            for (SubVideoTemplateInfo item : videoTemplateInfo.subVideoTemplates) {
                TemplateStep templateStep = new TemplateStep();
                templateStep.timestamp = item.subVideoId;
                templateStep.videoName = item.subVideoName;
                templateStep.imageUri = item.subVideoCoverUrl;
                templateStep.suggestDuration = item.length;
                templateStep.maxDuration = item.length + videoTemplateInfo.lengthTimeout;
                templateStep.templateVideoUri = item.videoLocalUrl;
                templateStep.videoDesc = item.desc;
                templateSteps.add(templateStep);
            }
        }
        return templateSteps;
    }

    /**
     * Only requests 8001 and 8002 are handled. The PrivacyAspect before and after calls bracket
     * the whole method, and no branch returns early, so the after call runs on every path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && (requestCode == 8001 || requestCode == 8002)) {
                // A missing position extra becomes -1, which the range check below turns into a
                // no-op; the clip's duration is measured from the returned file before the row is
                // touched.
                int position = data.getIntExtra("request_shoot_position", -1);
                String videoUri = data.getStringExtra("result_shoot_file_uri");
                float duration = VideoUtils2.getVideoDuration(videoUri);
                if (mTemplateStepAdapter != null) {
                    Object[] args = {position, videoUri, duration};
                    ChangeQuickRedirect adapterRedirect = TemplateStepAdapter.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, mTemplateStepAdapter, adapterRedirect, false,
                            "8b4b20a8ee706fdf4f76523fe63eda0e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, mTemplateStepAdapter, adapterRedirect, false,
                                "8b4b20a8ee706fdf4f76523fe63eda0e");
                    } else if (position >= 0 && position < mTemplateStepAdapter.items.size()) {
                        TemplateStep step = mTemplateStepAdapter.items.get(position);
                        step.videoUri = videoUri;
                        step.duration = duration;
                        mTemplateStepAdapter.notifyItemChanged(position);
                    }
                }
            }
        } else if (resultCode == 8001 && data != null && mTemplateStepAdapter != null && requestCode == 8002) {
            int position = data.getIntExtra("request_shoot_position", -1);
            mTemplateStepAdapter.shootAt(position);
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Back never leaves directly: a non-cancelable dialog asks first, and only its positive button
     * runs the superclass back handling, while the negative button just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new WmAlertDialog.Builder(this)
                .setMessageRes(R.string.template_list_back_hint)
                .setNegativeButtonRes(R.string.continue_edit, null)
                .setPositiveButtonRes(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TemplateListActivity.super.onBackPressed();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * Clip paths are merged in the adapter's step order, the merged file's duration is checked,
     * and the merged file, a new temporary output path and the clip list are then handed to
     * VideoUtils2.splitVideo on an IO thread.
     */
    @OnClick(R.id.video_template_preview_btn)
    public void preview() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = TemplateListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "10021cce6a754e287324c39089b5e8e1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "10021cce6a754e287324c39089b5e8e1");
            return;
        }
        // Every step must have a clip before any merging starts; the dialog only informs, and the
        // method stops here.
        if (!isVideoFinished()) {
            new WmAlertDialog.Builder(this)
                    .setMessageRes(R.string.template_list_shoot_not_finish)
                    .setNegativeButtonRes(R.string.alert_i_know, null)
                    .setCancelable(false)
                    .create().show();
            return;
        }

        final ArrayList<String> videoPaths = new ArrayList<>();
        for (TemplateStep step : mTemplateStepAdapter.items) {
            videoPaths.add(step.videoUri);
        }
        final String mergedPath = VideoUtils2.mergeVideos(this, videoPaths);
        // An empty merged path counts as a merge failure and stops here, before any progress
        // indicator is shown.
        if (TextUtils.isEmpty(mergedPath)) {
            ToastUtils2.showToastRes(R.string.alert_video_merge_fail);
            return;
        }

        float videoRotation = VideoUtils2.getVideoDuration(mergedPath);
        if (videoRotation > 60000) { //合并后视频长度超过一分钟，提示并不能继续下一步
            new WmAlertDialog.Builder(this)
                    .setMessageRes(R.string.alert_content_video_too_long)
                    .setNegativeButtonRes(R.string.alert_i_know, null)
                    .setCancelable(false)
                    .create().show();
            return;
        }

        // The output file is created before progress is shown; the final locals captured here are
        // read later inside the background runnable and the transcode callbacks.
        final String outputPath = FileUtil2.createTempVideoFile(this).getAbsolutePath();
        showProgress(R.string.video_merging);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                // Both outcome callbacks post to the UI thread before hiding the progress
                // indicator, showing a toast or starting the route.
                VideoUtils2.splitVideo(mergedPath, outputPath, videoPaths, new VideoTranscoder.TranscodeCallback() {
                    @Override
                    public void onComplete() {
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                // On success the output file path and the isFromFlutter flag go to
                                // the video processing route, started from this activity.
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoprocess")
                                        .putExtra("key_video_uri", outputPath)
                                        .putExtra("isFromFlutter", isFromFlutter)
                                        .start(TemplateListActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                ToastUtils2.showToastRes(R.string.alert_video_merge_fail);
                            }
                        });
                    }

                    // Progress updates and cancellation are not acted on here.
                    @Override
                    public void onProgress(double v) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Returns false at the first step whose videoUri is null or empty; with no steps the loop
     * never runs and the result is true.
     */
    private boolean isVideoFinished() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = TemplateListActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b6ec1850790d311c6fbb40b61ed6a476",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b6ec1850790d311c6fbb40b61ed6a476");
        }
        for (TemplateStep item : mTemplateStepAdapter.items) {
            if (TextUtils.isEmpty(item.videoUri)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same confirmation dialog as the back key and
        // reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
