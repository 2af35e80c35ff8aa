/*
 * Runs the video trim step. After ability init succeeds it adds an action bar, a preview sized to
 * the screen and a control block whose clip start and end times give the trim range. On next step
 * it either sends the original input video and range to the filter page and passes that page's OK
 * result back as its own, or asks the preview to compose the clip. Composing reports back through
 * the VideoComposeListener callbacks, which show and hide the loading indicator and deliver the
 * composed video upstream.
 */
package com.sankuai.waimai.ugc.creator.ability.videoclip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.foundation.utils.DisplayUtils;
import com.sankuai.waimai.foundation.utils.log.Logger;
import com.sankuai.waimai.ugc.creator.base.BaseAbilityBlock;
import com.sankuai.waimai.ugc.creator.component.FlowLineActionBarBlock;
import com.sankuai.waimai.ugc.creator.component.VideoControlBlock;
import com.sankuai.waimai.ugc.creator.component.VideoEditorPreviewBlock;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;
import com.sankuai.waimai.ugc.creator.manager.CreatorConstants;
import com.sankuai.waimai.ugc.creator.utils.MediaDataConverter;
import com.sankuai.waimai.ugc.creator.utils.TraceUtils;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;
import com.sankuai.waimai.ugc.creator.utils.UgcStatistics;

import java.util.ArrayList;

public final class VideoClipAbilityBlock extends BaseAbilityBlock implements VideoComposeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6283972514063997479L);
    }

    public VideoEditorPreviewBlock previewBlock;
    public FlowLineActionBarBlock actionBarBlock;
    public VideoControlBlock controlBlock;

    /**
     * Links onActivityResult to the edit page opened by processClip; results with any other
     * request code go to the base class.
     */
    private static final int REQUEST_CODE_EDIT = 4127;

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup parent) {
        Logger.debug("VideoClip", "onCreateView," + System.currentTimeMillis());
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_media_ability_video_clip_block), parent, false);
    }

    @Override
    public final String[] getRequiredPermissions() {
        return videoClipPermissions;
    }

    @Override
    public final void onAbilityInitSuccess() {
        Logger.debug("VideoClip", "onAbilityInitSuccess," + System.currentTimeMillis());
        TraceUtils.trace("onAbilityInitSuccess");
        actionBarBlock = new FlowLineActionBarBlock(0);
        addBlock(R.id.fl_video_clip_actionbar_container, actionBarBlock);

        //裁剪后还要继续编辑时，显示下一步按钮
        if (isEditAfterClip()) {
            actionBarBlock.setNextStepText(R.string.wm_ugc_edit_video_next_step);
        }
        addPreviewBlock();
        controlBlock = new VideoControlBlock();
        addBlock(R.id.fl_video_clip_control_block, controlBlock);
    }

    private boolean isEditAfterClip() {
        // Editing after the trim depends only on the filter flag: with filters enabled, the trim
        // range is handed to the filter page and nothing is composed here.
        return config.enableVideoFilter;
    }

    /**
     * Hands the original video and the chosen range to the edit (filter) step, whose preview reads
     * them from the intent; the edit step's result becomes this step's result.
     */
    private void processClip(VideoData videoData, long clipStart, long clipEnd) {
        Bundle args = new Bundle();
        args.putParcelable(CreatorConstants.INPUT_MEDIA_DATA_KEY, videoData);
        args.putLong(CreatorConstants.CLIP_START_TIME_KEY, clipStart);
        args.putLong(CreatorConstants.CLIP_END_TIME_KEY, clipEnd);
        UgcRouter.openPage(getActivity(), CreatorConstants.VIDEO_FILTER_PAGE_NAME, args, REQUEST_CODE_EDIT);
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_EDIT) {
            return super.onActivityResult(requestCode, resultCode, data);
        }
        Activity activity = getActivity();
        // On any non-OK result this page stays open. Returning true in both cases marks the edit
        // request as handled.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        return true;
    }

    private void addPreviewBlock() {
        //宽度：屏幕宽度减去32dp的留白
        int displayWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(getContext(), 32.0F);
        //高度：屏幕高度减去164dp和状态栏高度
        int displayHeight = DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dpToPx(getContext(), 164.0F) - DisplayUtils.getStatusBarHeight(getContext());
        previewBlock = new VideoEditorPreviewBlock(displayWidth, displayHeight);
        addBlock(R.id.fl_video_clip_preview_container, previewBlock);
    }


    @Override
    public final void onBackPressed() {
        finishWithCancel();
    }

    /**
     * Nothing is done on failure; the action bar, preview and control blocks are created only in
     * onAbilityInitSuccess.
     */
    @Override
    public final void onAbilityInitFailed() {

    }

    @Override
    public final void onNextStepClick() {
        // The statistic is reported before the branch, so both the edit path and the compose path
        // are counted.
        UgcStatistics.reportNextStep(getActivity());

        // The trim range comes from the control block. With editing after the clip, the original
        // "input_media_data" video goes to processClip with that range and nothing is composed
        // here. Otherwise the preview composes, and the result comes back through
        // onVideoComposeFinished.
        long clipStart = controlBlock.clipStartTime;
        long clipEnd = controlBlock.clipEndTime;
        if (isEditAfterClip()) {
            // The video comes from this page's own intent rather than from the preview, so the
            // filter page works from the source video plus the range.
            VideoData videoData = (VideoData) UgcRouter.getParcelableExtra(getIntent(), "input_media_data");
            processClip(videoData, clipStart, clipEnd);
        } else {
            TraceUtils.trace("VideoClip startComposeVideo");
            previewBlock.startCompose();
        }
    }


    @Override
    public final void onVideoComposeStarted() {
        TraceUtils.trace("VideoClip onVideoComposeStarted");
        // Paired with hideLoading in the finished and canceled callbacks.
        showLoading();
    }

    @Override
    public final void onVideoComposeFinished(final VideoData videoData) {
        Logger.debug("VideoClip", "onVideoComposeFinished" + videoData.path);
        TraceUtils.trace("VideoClip onVideoComposeFinished");
        // Loading is hidden before the null check, so a null result ends the wait without
        // delivering anything.
        hideLoading();
        if (videoData != null) {
            setOutputVideo(videoData);
            // The single composed video is wrapped in a one-element list for the converter before
            // it is delivered upstream.
            ArrayList<VideoData> controlData = new ArrayList<>();
            controlData.add(videoData);
            //透给上游
            deliverResult(MediaDataConverter.convertVideoDataList(controlData), 2);
        }
    }

    @Override
    public final void onVideoComposeCanceled() {
        TraceUtils.trace("VideoClip onVideoComposeCanceled");
        // A cancel only ends the loading state; no result is delivered.
        hideLoading();
    }

    @Override
    public final void onVideoComposeError(final int code) {
        TraceUtils.trace("VideoClip onVideoComposeError");
        // The composer's numeric error code is appended to the shown message.
        showErrorMessage("视频输出错误，code=" + code);
    }
}
