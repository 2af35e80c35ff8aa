package com.sankuai.meituan.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sankuai.meituan.video.player.VideoScaleType;
import com.sankuai.meituan.video.view.panel.ToggleImageItem;

/**
 * Video player view: a MediaPlayer drawing into a TextureView, with an optional preview image,
 * a loading indicator and an optional control panel inflated from a layout.
 */
public class WMBaseVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Told the status of a panel toggle item when it is clicked; the view then decides what
     * happens (see updateClickStatus).
     */
    public interface OnClickStatusChangedListener {
        void onClickStatusChanged(int status);
    }

    /**
     * Settings read once by the constructor.
     */
    public static class VideoViewOptions {
        public boolean autoPlay;
        public boolean loop;
        public boolean muted;
        public boolean keepScreenOn;
        /** Starts with the control panel hidden. */
        public boolean hideControls;
        /** Shows the image given to setPreviewImage until playback starts. */
        public boolean showPreview;
        /** Shows a spinner while the video is being prepared. */
        public boolean showLoading = true;
        /** Accepted for callers; this view has no separate progress display or gestures. */
        public boolean showProgress;
        public boolean enableGesture;
        /** Accepted for callers; this view always draws into a TextureView. */
        public boolean useTextureView = true;
        public VideoScaleType scaleType = VideoScaleType.FIT_CENTER;
        public String videoPath;

        public static VideoViewOptions create() {
            return new VideoViewOptions();
        }
    }

    /**
     * The inflated control panel; toggle() shows it when hidden and hides it when shown.
     */
    public static final class Panel {
        public final View view;

        Panel(View view) {
            this.view = view;
        }

        public void toggle() {
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public final VideoViewOptions options;
    public final TextureView textureView;
    public final ImageView previewView;
    public final ProgressBar loadingView;
    public Panel controlPanel;

    public MediaPlayer mediaPlayer;
    public String videoPath;
    public boolean prepared;
    /** Playback was asked for before the player was prepared. */
    public boolean startPending;
    /** Position to seek to once prepared, or -1. */
    public int pendingSeek = -1;
    public float leftVolume = 1f;
    public float rightVolume = 1f;
    public int videoWidth;
    public int videoHeight;

    /** Surface of this view's own TextureView, null until it is available. */
    public Surface viewSurface;
    /** Surface set through setVideoSurface; the player decodes into it instead of this view. */
    public Surface videoSurface;
    /**
     * When set, this view's texture is handed to the listener (for example a renderer) and the
     * player only draws into the surface given by setVideoSurface.
     */
    public TextureView.SurfaceTextureListener surfaceTextureListener;
    public OnClickStatusChangedListener clickStatusListener;

    public WMBaseVideoView(Context context) {
        this(context, 0, VideoViewOptions.create());
    }

    public WMBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.options = VideoViewOptions.create();
        textureView = new TextureView(context);
        previewView = new ImageView(context);
        loadingView = new ProgressBar(context);
        setUp(0);
    }

    public WMBaseVideoView(Context context, VideoViewOptions options) {
        this(context, 0, options);
    }

    /**
     * @param panelLayout layout of the control panel, or 0 for none
     */
    public WMBaseVideoView(Context context, int panelLayout, VideoViewOptions options) {
        super(context);
        this.options = options != null ? options : VideoViewOptions.create();
        textureView = new TextureView(context);
        previewView = new ImageView(context);
        loadingView = new ProgressBar(context);
        setUp(panelLayout);
    }

    private void setUp(int panelLayout) {
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewView.setScaleType(options.scaleType == VideoScaleType.FIT_XY ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        previewView.setVisibility(View.GONE);
        addView(previewView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (panelLayout != 0) {
            View panel = LayoutInflater.from(getContext()).inflate(panelLayout, this, false);
            panel.setVisibility(options.hideControls ? View.GONE : View.VISIBLE);
            addView(panel);
            controlPanel = new Panel(panel);
        }
        setKeepScreenOn(options.keepScreenOn);
        if (options.muted) {
            leftVolume = 0f;
            rightVolume = 0f;
        }
        if (options.videoPath != null) {
            setVideo(options.videoPath);
        }
    }

    /**
     * The control panel, or null when the view was made without a panel layout.
     */
    public Panel getControlPanel() {
        return controlPanel;
    }

    public void setVideo(String path) {
        videoPath = path;
        openVideo();
    }

    private Surface outputSurface() {
        if (videoSurface != null) {
            return videoSurface;
        }
        return surfaceTextureListener == null ? viewSurface : null;
    }

    private void openVideo() {
        Surface surface = outputSurface();
        if (videoPath == null || surface == null) {
            return;
        }
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            loadingView.setVisibility(View.GONE);
            mp.setLooping(options.loop);
            mp.setVolume(leftVolume, rightVolume);
            if (pendingSeek >= 0) {
                mp.seekTo(pendingSeek);
                pendingSeek = -1;
            }
            if (options.autoPlay || startPending) {
                start();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            applyScale();
        });
        player.setOnCompletionListener(mp -> refreshPlayState());
        player.setOnErrorListener((mp, what, extra) -> {
            loadingView.setVisibility(View.GONE);
            return false;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(videoPath));
            player.setSurface(surface);
            if (options.showLoading) {
                loadingView.setVisibility(View.VISIBLE);
            }
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
        }
    }

    private void applyScale() {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        if (options.scaleType != VideoScaleType.FIT_CENTER || videoWidth == 0 || videoHeight == 0
                || viewWidth == 0 || viewHeight == 0) {
            textureView.setTransform(null);
            return;
        }
        // The texture is stretched to the view; scale one axis back so the frame keeps its ratio.
        float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        textureView.setTransform(matrix);
    }

    public void start() {
        if (mediaPlayer == null || !prepared) {
            startPending = true;
            return;
        }
        startPending = false;
        previewView.setVisibility(View.GONE);
        mediaPlayer.start();
        refreshPlayState();
    }

    /**
     * @param auto whether playback was started by the app rather than by the user; both start
     *             the same way
     */
    public void start(boolean auto) {
        start();
    }

    public void pause() {
        startPending = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        refreshPlayState();
    }

    /**
     * @param auto whether the pause was made by the app rather than by the user; both pause the
     *             same way
     */
    public void pause(boolean auto) {
        pause();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int position) {
        seekTo(position, false);
    }

    /**
     * @param exact seek to the exact frame instead of the nearest key frame (Android 8.0 and up)
     */
    public void seekTo(int position, boolean exact) {
        if (mediaPlayer == null || !prepared) {
            pendingSeek = position;
            return;
        }
        if (exact && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(position);
        }
    }

    public void setMute(boolean mute) {
        setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * Shown over the video until playback starts, when the options ask for a preview.
     */
    public void setPreviewImage(Bitmap bitmap) {
        previewView.setImageBitmap(bitmap);
        previewView.setVisibility(options.showPreview && bitmap != null && !isPlaying() ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the player decode into the given texture instead of this view's own one.
     */
    public void setVideoSurface(SurfaceTexture texture) {
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = texture != null ? new Surface(texture) : null;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(outputSurface());
        } else {
            openVideo();
        }
    }

    public void setOnSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        surfaceTextureListener = listener;
    }

    public void setOnClickStatusChangedListener(OnClickStatusChangedListener listener) {
        clickStatusListener = listener;
        if (controlPanel != null) {
            setClickListener(controlPanel.view, listener);
        }
    }

    private static void setClickListener(View view, OnClickStatusChangedListener listener) {
        if (view instanceof ToggleImageItem) {
            ((ToggleImageItem) view).setOnClickStatusChangedListener(listener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListener(group.getChildAt(i), listener);
            }
        }
    }

    /**
     * Handles a click on a panel toggle item: STATUS_GONE is ignored, any other status switches
     * between playing and paused.
     */
    public void updateClickStatus(int status) {
        if (status == ToggleImageItem.STATUS_GONE) {
            return;
        }
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Shows the play state on the panel's toggle items: STATUS_ON while playing, else STATUS_OFF.
     */
    public void refreshPlayState() {
        if (controlPanel != null) {
            setPlayStatus(controlPanel.view, isPlaying() ? ToggleImageItem.STATUS_ON : ToggleImageItem.STATUS_OFF);
        }
    }

    private static void setPlayStatus(View view, int status) {
        if (view instanceof ToggleImageItem) {
            ((ToggleImageItem) view).setCurrentStatus(status);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setPlayStatus(group.getChildAt(i), status);
            }
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void release() {
        startPending = false;
        releasePlayer();
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        viewSurface = new Surface(surface);
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureAvailable(surface, width, height);
        } else if (mediaPlayer != null) {
            mediaPlayer.setSurface(outputSurface());
        } else {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyScale();
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (surfaceTextureListener == null && videoSurface == null && mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (viewSurface != null) {
            viewSurface.release();
            viewSurface = null;
        }
        return surfaceTextureListener == null || surfaceTextureListener.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (surfaceTextureListener != null) {
            surfaceTextureListener.onSurfaceTextureUpdated(surface);
        }
    }
}
