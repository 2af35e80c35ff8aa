package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitVideoInfo;

/**
 * A short video message in the chat: its screenshot with the download progress, played muted in
 * place once the video file is on the device ({@link #startPlay}, {@link #pausePlay}); a click
 * goes to the message click listener.
 */
public class ChatVideoMsgView extends BaseChatMsgView {

    private FrameLayout mFrame;
    private ImageView mScreenshotView;
    private VideoView mVideoView;
    private ProgressBar mProgressView;

    public ChatVideoMsgView(Context context, int style) {
        super(context);
        this.style = style;
        initView();
    }

    @Override
    public int getContentLayoutResource() {
        return 0;
    }

    private void initView() {
        super.initBaseView();
        float density = getResources().getDisplayMetrics().density;
        mFrame = new FrameLayout(getContext());
        mVideoView = new VideoView(getContext());
        mVideoView.setVisibility(View.GONE);
        // The video plays muted in place.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0f, 0f);
            }
        });
        mScreenshotView = new ImageView(getContext());
        mScreenshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mProgressView = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressView.setMax(100);
        mProgressView.setVisibility(View.GONE);
        mFrame.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mFrame.addView(mScreenshotView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = android.view.Gravity.BOTTOM;
        mFrame.addView(mProgressView, progressParams);
        rlContent.addView(mFrame, new LinearLayout.LayoutParams((int) (160 * density), (int) (120 * density)));
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMsgClickListener != null) {
                    onMsgClickListener.onMsgClick(ChatVideoMsgView.this);
                }
            }
        });
        rlContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onMsgLongClickListener != null) {
                    onMsgLongClickListener.onMsgLongClick(ChatVideoMsgView.this);
                }
                return false;
            }
        });
    }

    public void setMessage(ChatKitMessage chatKitMessage) {
        if (chatKitMessage == null) {
            return;
        }
        this.message = chatKitMessage;
        dealTime();
        dealVCard();
        dealMessageStatues();
        pausePlay();
        ChatKitVideoInfo info = getVideoInfo();
        if (info != null && FileUtils.isFileExist(info.screenshotPath)) {
            mScreenshotView.setImageBitmap(BitmapFactory.decodeFile(info.screenshotPath));
        } else {
            mScreenshotView.setImageDrawable(null);
        }
    }

    /**
     * The download progress in percent; 0 or 100 hide the bar.
     */
    public void setProgress(int progress) {
        mProgressView.setProgress(progress);
        mProgressView.setVisibility(progress > 0 && progress < 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * Plays the video in place when its file is on the device.
     */
    public void startPlay() {
        ChatKitVideoInfo info = getVideoInfo();
        if (info == null || !FileUtils.isFileExist(info.videoPath)) {
            return;
        }
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(info.videoPath);
        mVideoView.start();
        mScreenshotView.setVisibility(View.GONE);
    }

    /**
     * The screenshot of the video reached the device: it is shown from its path.
     */
    public void updateScreenShotPath() {
        ChatKitVideoInfo info = getVideoInfo();
        if (info != null && FileUtils.isFileExist(info.screenshotPath)) {
            mScreenshotView.setImageBitmap(BitmapFactory.decodeFile(info.screenshotPath));
        }
    }

    public void pausePlay() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        mScreenshotView.setVisibility(View.VISIBLE);
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    private ChatKitVideoInfo getVideoInfo() {
        return message != null && message.body instanceof ChatKitVideoInfo ? (ChatKitVideoInfo) message.body : null;
    }
}
