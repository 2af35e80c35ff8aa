package com.sankuai.waimai.ugc.creator.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sankuai.waimai.foundation.utils.DisplayUtils;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.handler.EditorPreviewHandler;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;
import com.sankuai.waimai.ugc.creator.manager.CreatorManager;
import com.sankuai.waimai.ugc.creator.manager.MediaPickerConfig;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;

import java.util.List;
import java.util.Locale;

/**
 * Control block of the clip step: a strip of the video's frames and two bars that set the start
 * and the end of the kept range, in milliseconds. The range stays within the video and within
 * the config's minClipDuration..maxClipDuration; each change goes to the preview
 * (EditorPreviewHandler.setClipRange), and the step reads clipStartTime and clipEndTime on next
 * step. The bars are locked while a compose runs.
 */
public final class VideoControlBlock extends ComponentBase implements VideoComposeListener {

    private static final int FRAME_COUNT = 8;

    public VideoData videoData;
    public long videoDuration;
    public long clipStartTime;
    public long clipEndTime;

    public LinearLayout frameStrip;
    public SeekBar startBar;
    public SeekBar endBar;
    public TextView durationText;

    /**
     * Reads the video and the range the same way the preview block does.
     */
    @Override
    public final void bindIntent(Intent intent) {
        videoData = (VideoData) UgcRouter.getParcelableExtra(intent, "input_media_data");
        videoDuration = videoData != null ? videoData.duration : 0L;
        clipStartTime = Math.max(0L, Math.min(UgcRouter.getIntentLong(intent, "clipStartTime", 0L), videoDuration));
        clipEndTime = Math.max(clipStartTime, Math.min(UgcRouter.getIntentLong(intent, "clipEndTime", videoDuration), videoDuration));
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        frameStrip = new LinearLayout(context);
        frameStrip.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(frameStrip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 56.0F)));
        startBar = new SeekBar(context);
        root.addView(startBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        endBar = new SeekBar(context);
        root.addView(endBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        durationText = new TextView(context);
        root.addView(durationText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public final void initViews(View view) {
        startBar.setMax((int) videoDuration);
        endBar.setMax((int) videoDuration);
        startBar.setOnSeekBarChangeListener(new RangeListener(true));
        endBar.setOnSeekBarChangeListener(new RangeListener(false));
        updateRange(clipStartTime, clipEndTime, false);
    }

    /**
     * Keeps end - start within the config's bounds: the bar that was not moved follows, and the
     * moved one gives way where the video's ends leave no room.
     */
    private void updateRange(long start, long end, boolean startMoved) {
        MediaPickerConfig config = CreatorManager.getConfig();
        long min = Math.min(config.minClipDuration, videoDuration);
        long max = Math.max(min, config.maxClipDuration);
        if (startMoved) {
            end = Math.min(Math.min(Math.max(end, start + min), start + max), videoDuration);
            start = Math.max(0L, Math.min(start, end - min));
        } else {
            start = Math.max(0L, Math.max(Math.min(start, end - min), end - max));
            end = Math.min(videoDuration, Math.max(end, start + min));
        }
        clipStartTime = start;
        clipEndTime = end;
        startBar.setProgress((int) start);
        endBar.setProgress((int) end);
        durationText.setText(String.format(Locale.getDefault(), "%.1fs", (end - start) / 1000f));
        getHandler(EditorPreviewHandler.class).setClipRange(start, end);
    }

    private final class RangeListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean isStart;

        RangeListener(boolean isStart) {
            this.isStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                updateRange(isStart ? progress : clipStartTime, isStart ? clipEndTime : progress, isStart);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Once the preview can play, its frames fill the strip.
     */
    @Override
    public final void onPlayerReady() {
        int height = frameStrip.getLayoutParams().height;
        getHandler(EditorPreviewHandler.class).dumpFrames(videoDuration, FRAME_COUNT, height, height, new BitmapsCallback() {
            @Override
            public void onBitmapsReady(final List<Bitmap> bitmaps) {
                frameStrip.post(new Runnable() {
                    @Override
                    public void run() {
                        frameStrip.removeAllViews();
                        for (Bitmap bitmap : bitmaps) {
                            ImageView frame = new ImageView(frameStrip.getContext());
                            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            frame.setImageBitmap(bitmap);
                            frameStrip.addView(frame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                        }
                    }
                });
            }
        });
    }

    private void setBarsEnabled(boolean enabled) {
        startBar.setEnabled(enabled);
        endBar.setEnabled(enabled);
    }

    @Override
    public final void onVideoComposeStarted() {
        setBarsEnabled(false);
    }

    @Override
    public final void onVideoComposeFinished(VideoData videoData) {
        setBarsEnabled(true);
    }

    @Override
    public final void onVideoComposeCanceled() {
        setBarsEnabled(true);
    }

    @Override
    public final void onVideoComposeError(int code) {
        setBarsEnabled(true);
    }

    @Override
    public final String getBlockName() {
        return "VideoControlBlock";
    }
}
