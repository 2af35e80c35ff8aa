/*
 * Adapts the VodPlayerApi contract onto a single MTVideoPlayerView, which the constructor creates
 * and binds callbacks to. Calls from the caller flow into the view: URL, buffer and cache
 * settings, volume, speed, seeking, start, prepare and stop. The view's state, seek, size, network
 * and event callbacks flow back out as numeric play events on the registered PlayEventListener.
 * Shared fields such as lastUrl, autoPlay, isFirstStart, isBuffering and cacheConfig tie these
 * paths together. When the view reports an error state, a ReconnectManager may rebuild playback
 * for the last URL.
 */
package com.sankuai.meituan.mtplayer.oneplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dianping.networklog.Logan;
import com.meituan.android.mtplayer.video.MTVideoPlayerView;
import com.meituan.android.mtplayer.video.PlayerHolder;
import com.meituan.android.mtplayer.video.PlayerType;
import com.meituan.android.mtplayer.video.VideoPlayerParam;
import com.meituan.android.mtplayer.video.callback.BasePlayStateCallback;
import com.meituan.android.mtplayer.video.callback.IPlayerStateCallback;
import com.meituan.android.mtplayer.video.callback.PlayerEventCallback;
import com.meituan.android.mtplayer.video.callback.SeekCompleteCallback;
import com.meituan.android.mtplayer.video.error.PlayerError;
import com.meituan.android.mtplayer.video.player.PlayerSurfaceSink;
import com.meituan.android.mtplayer.video.proxy.CacheOptions;
import com.sankuai.meituan.mtlive.core.LiveCoreConfig;
import com.sankuai.meituan.mtlive.core.PlayerConstants;
import com.sankuai.meituan.player.vodlibrary.PlayEventListener;
import com.sankuai.meituan.player.vodlibrary.VodPlayerApi;
import com.sankuai.meituan.player.vodlibrary.VodBufferConfig;
import com.sankuai.meituan.player.vodlibrary.VodPlayerFactory;
import com.sankuai.meituan.player.vodlibrary.VodPlayerOptions;
import com.sankuai.meituan.player.vodlibrary.ProgressTimer;
import com.sankuai.meituan.player.vodlibrary.view.MTVodPlayerView;

import java.util.HashMap;
import java.util.Map;

/**
 * vodlibrary和OnePlayer胶水层实现
 */
public class OnePlayerVodPlayer implements VodPlayerApi {

    /**
     * Set true only when the view reports state 5. It is cleared by states 2, 3 and 4 and by
     * resetState, so isBuffering() reflects the last buffering start that has not yet been closed.
     */
    public boolean isBuffering;

    /**
     * Tags the bundle with EVT_ID and EVT_MSG and forwards it to the listener, creating a bundle
     * when the caller passes none. A caller's bundle is modified in place. With no listener
     * nothing is sent, but the event is still logged.
     */
    private void dispatchPlayEvent(int eventId, String eventMsg, Bundle extra) {
        log("onPlayStateChanged222 eventId: " + eventId + ", eventMsg: " + eventMsg);
        if (vodListener != null) {
            if (extra == null) {
                extra = new Bundle();
            }
            extra.putInt("EVT_ID", eventId);
            extra.putString("EVT_MSG", eventMsg);
            vodListener.onPlayEvent(this, eventId, extra);
        }
    }

    /**
     * 设置视频路径
     *
     * @param videoPath 视频地址
     */
    @Override
    public void setDataSourceUrl(String videoPath) {

    }

    /**
     * 设定自定义的 HTTP 头
     *
     * @param headers 自定义的 HTTP 头
     */
    @Override
    public void setHeaders(Map<String, String> headers) {

    }

    /**
     * 设置画面渲染模式
     *
     * @param renderMode 渲染模式
     */
    @Override
    public void setRenderMode(int renderMode) {
        log("setRenderMode: " + renderMode);
        if (videoView != null) {
            videoView.setDisplayMode(renderMode);
        }
    }

    /**
     * 设置播放视图
     */
    @Override
    public void setPlayerView(MTVodPlayerView playerView) {
        log("setPlayerView: " + playerView);
        // A null container is ignored, so the view stays wherever it is currently attached.
        if (null == playerView) {
            return;
        }

        ViewParent parent = videoView.getParent();
        // The view is already a child of this container, so removing and re-adding it, with the
        // relayout that follows, is skipped.
        if (parent == playerView) {
            return;
        }

        // Android throws IllegalStateException when adding a view that still has a parent, so the
        // view must be detached from any previous container first.
        if (parent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(videoView);
        }
        // The video view always fills the new container, whatever layout params it had before.
        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        playerView.addView(videoView, viewLayoutParams);
        videoView.requestLayout();
        playerView.requestLayout();
    }

    /**
     * 请求音频焦点，当前未实现，始终返回 false
     *
     * @param isMirror 是否请求音频焦点
     */
    @Override
    public boolean applyFlag(boolean isMirror) {
        log("setRequestAudioFocus: " + isMirror);
        // The flag is only logged. The result is false for every input.
        return false;
    }

    /**
     * 设置硬件加速
     *
     * @param hardwareAcceleration 是否使用硬件加速
     */
    @Override
    public void setHardwareDecode(boolean hardwareAcceleration) {

    }

    /**
     * 设置码率
     *
     * @param bitrate 码率
     */
    @Override
    public void setBitrate(int bitrate) {

    }

    /**
     * 设置起始播放位置
     *
     * @param startTime 起始的时间
     */
    @Override
    public void setStartPosition(int startTime) {
        log("setStartTime: " + startTime);
        if (videoView != null) {
            // Takes effect only while the view exists. The view decides when the stored position
            // is applied.
            videoView.setStartSeekPosition(startTime);
        }
    }

    /**
     * 播放速度
     *
     * @param speedLevel 1.0为正常倍速
     */
    @Override
    public void setSpeed(float speedLevel) {
        log("setRate: " + speedLevel);
        if (videoView != null) {
            videoView.setPlaySpeed(speedLevel);
        }
    }

    /**
     * 音量调节
     *
     * @param volume 目标音量
     */
    @Override
    public void setVolume(float volume) {
        // The value is stored even while muted so that setMute(false) can restore it. For example,
        // setVolume(0.5f) while muted leaves the view silent, and unmuting later applies 0.5 to
        // both channels.
        this.volume = volume;
        log("setAudioPlayoutVolume: " + volume + ", targetVolume: " + this.volume);
        if (videoView != null && !isMuted) {
            videoView.setVolume(this.volume, this.volume);
        }
    }

    /**
     * 设置循环播放
     *
     * @param isMirror true: 循环播放, false: 关闭循环播放播放
     */
    @Override
    public void setLooping(boolean isMirror) {
        log("setLoop: " + isMirror);
        if (videoView != null) {
            videoView.setLooping(isMirror);
        }
    }

    /**
     * 设置封面图
     *
     * @param coverUrl 封面图地址
     */
    @Override
    public void setCoverUrl(String coverUrl) {
        // 暂不支持
    }

    /**
     * 设置播放配置
     *
     * @param buffer 播放配置
     */
    @Override
    public void setConfig(VodBufferConfig buffer) {
        log("setConfig: " + (buffer == null ? "null" : buffer));
        // The buffer settings are applied immediately. Cache options are re-parsed only when
        // extraOptions exists; without it, any cacheConfig from an earlier call stays in force.
        this.config = buffer;
        applyBufferConfig();
        if (this.config != null && this.config.extraOptions != null) {
            log("initCacheControlParam, " + this.config.extraOptions.toString());
            initCacheControlParam();
        }
    }

    @Override
    public void setExtraInfo(Map<String, Object> dict) {

    }

    @Override
    public boolean isPlaying() {
        if (videoView != null) {
            // Reads the view's playing field directly rather than tracking the state here.
            return videoView.playing;
        }

        return false;
    }

    @Override
    public boolean isBuffering() {
        return isBuffering;
    }

    /**
     * This player reports no buffered percentage, so this is always 0.
     */
    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public boolean isPrepared() {
        if (videoView != null) {
            return videoView.isPrepared();
        }

        return false;
    }

    @Override
    public int getVideoWidth() {
        if (videoView != null) {
            return videoView.getVideoWidth();
        }

        return 0;
    }

    @Override
    public int getVideoHeight() {
        if (videoView != null) {
            return videoView.getVideoHeight();
        }

        return 0;
    }

    @Override
    public int getDuration() {
        if (videoView != null) {
            return videoView.getDuration();
        }

        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }

        return 0;
    }

    /**
     * 设置上报参数
     *
     * @param reportParams 上报的参数
     */
    @Override
    public void setReportParams(Map<String, Object> reportParams) {

    }

    @Override
    public void setOptions(VodPlayerOptions options) {
    }

    /**
     * 开始播放指定地址，地址为空时返回 1
     */
    @Override
    public int getIntOption(String playUrl) {
        // Starts playback of playUrl and returns 1 for a null or empty URL and 0 otherwise. The
        // comparison with lastUrl must come before applyPlayUrl, which overwrites lastUrl. A new
        // URL re-arms the first-frame event (2003), while replaying the same URL does not.
        log("startVodPlay playUrl: " + playUrl + ", lastUrl: " + lastUrl);
        if (TextUtils.isEmpty(playUrl)) {
            // 非法参数值
            return 1;
        }
        if (!playUrl.equals(lastUrl)) {
            // 说明换了新的url，首帧需要重置一下
            isFirstStart = true;
        }
        // autoPlay makes a reconnect reload call start() rather than prepare().
        autoPlay = true;
        applyPlayUrl(playUrl);
        videoView.start();

        ProgressTimer monitor = statsMonitor;
        if (monitor != null) {
            monitor.startTimer();
        }
        return 0;
    }

    @Override
    public int getOptionInt(String playURl) {
        // Same URL handling as getIntOption, but only prepares the source. It returns 1 for a null
        // or empty URL and does not start the progress timer.
        log("prepare playUrl: " + playURl + ", lastUrl: " + lastUrl);
        if (TextUtils.isEmpty(playURl)) {
            // 非法参数值
            return 1;
        }
        if (!playURl.equals(lastUrl)) {
            // 说明换了新的url，首帧需要重置一下
            isFirstStart = true;
        }
        // With autoPlay false, a reconnect reload also only prepares.
        autoPlay = false;
        applyPlayUrl(playURl);
        videoView.prepare();
        return 0;
    }

    @Override
    public Map<String, Object> getStatistics() {
        Map<String, Object> statistics = new HashMap<>();
        // The numeric option keys are passed to the view as they stand. When an option is
        // unavailable, bitrate and fps fall back to -1.
        long bitrate = videoView.getLongOption(20100, -1L);
        float fps = -1f;
        PlayerHolder playerHolder = videoView.playerHolder;
        // fps is read from the underlying player only when a player holder exists, so it stays -1
        // before one is created.
        if (playerHolder != null) {
            fps = videoView.playerHolder.player.getFloatOption(510100, -1f);
        }
        long decoderType = videoView.getLongOption(20003, 0L);
        String currentDecoderType = "none";
        // Decoder value 1 maps to "avcodec", 2 to "mediacodec", and any other value, including the
        // default 0, to "none".
        if (decoderType == 1){
            currentDecoderType = "avcodec";
        } else if (decoderType == 2) {
            currentDecoderType = "mediacodec";
        }
        statistics.put("COMMON_INFO_PLAYER_TYPE", VOD_PLAYER_TYPE_OP);
        statistics.put("COMMON_INFO_BITRATE", bitrate);
        statistics.put("COMMON_INFO_FPS", fps);
        statistics.put("COMMON_INFO_DECODER_TYPE", currentDecoderType);
        // Built from the view's dimensions, so a 1280 by 720 video yields "1280x720".
        String resolution = getVideoWidth() + "x" + getVideoHeight();
        statistics.put("COMMON_INFO_RESOLUTION", resolution);

        return statistics;
    }

    /**
     * 返回当前内核类型：XPlayer 为 1，其他为 3，无播放视图时为 0
     */
    @Override
    public int getPlayerType() {
        if (videoView != null) {
            if (videoView.getPlayerType() == PlayerType.TYPE_XPLAYER) {
                return 1;
            }
            return 3;
        }
        return 0;
    }

    /**
     * Pushes the stored VodBufferConfig into the view. It runs from setConfig and from
     * reloadPlayer, but not from the constructor, so the default config created there is not
     * applied until one of those runs.
     */
    private void applyBufferConfig() {
        if (videoView == null || config == null) {
            return;
        }
        long bufferSize = config.cacheMinBytes;
        // cacheMinBytes is used as the view's maximum buffer size. A non-positive value, or one
        // equal to SMALL_CACHE_BYTES, is replaced by the global default in kilobytes times 1024;
        // for example, 2048 kB gives 2097152 bytes.
        if (bufferSize <= 0 || bufferSize == VodBufferConfig.SMALL_CACHE_BYTES) {
            bufferSize = LiveCoreConfig.getInstance().getDefaultMaxBufferKb() * 1024;
        }
        // If the global default is also non-positive, the view keeps whatever maximum buffer size
        // it already had.
        if (bufferSize > 0) {
            videoView.setMaxBufferSize(bufferSize);
        }


        // maxCacheRatio drives both the view's progress callback interval and the ProgressTimer
        // interval, keeping them in step. Zero or negative values leave both unchanged.
        if (config.maxCacheRatio > 0) {
            videoView.setProgressCallbackInterval(config.maxCacheRatio);
            ProgressTimer monitor = statsMonitor;
            if (monitor != null) {
                monitor.setInterval(config.maxCacheRatio);
            }
        }
    }

    /**
     * Precondition: config and config.extraOptions are non-null, as setConfig checks. A fresh
     * CacheConfig is built on every call, so keys that are absent revert to the class defaults
     * rather than keeping earlier values.
     */
    private void initCacheControlParam() {
        HashMap<String, Object> data = config.extraOptions;
        Object videoBitrate = data.get("videoBitrate");
        // The "downloadDuration" entry is stored into cacheConfig.downloadDuration.
        Object targetBitrateItem = data.get("downloadDuration");
        Object h265BitrateItem = data.get("videoH265Bitrate");
        Object cacheDownloadSizeItem = data.get("cacheDownloadSize");
        Object cacheMinThresholdItem = data.get("cacheMinCacheThreshold");
        Object isEnableH265Item = data.get("isEnableH265");
        Object useCacheItem = data.get("useCache");
        Object displayOpaqueItem = data.get("displayOpaque");
        Object keepLastFrameItem = data.get("keepLastFrame");
        // Kept raw and replaced on every call. An absent key becomes null, which sends
        // updatePlayerType back to its default choice.
        playerType = data.get("playerType");
        cacheConfig = new CacheConfig();
        // Only exact Integer or Boolean values are taken. A Long or String under the same key is
        // ignored, leaving the default: 0 for ints, and false for booleans except useCache, which
        // stays true.
        if (videoBitrate != null && videoBitrate instanceof Integer) {
            cacheConfig.videoBitrate = (int) videoBitrate;
        }
        if (targetBitrateItem != null && targetBitrateItem instanceof Integer) {
            cacheConfig.downloadDuration = (int) targetBitrateItem;
        }

        if (h265BitrateItem != null && h265BitrateItem instanceof Integer) {
            cacheConfig.h265Bitrate = (int) h265BitrateItem;
        }
        if (cacheDownloadSizeItem != null && cacheDownloadSizeItem instanceof Integer) {
            cacheConfig.cacheDownloadSize = (int) cacheDownloadSizeItem;
        }
        if (cacheMinThresholdItem != null && cacheMinThresholdItem instanceof Integer) {
            cacheConfig.cacheMinThreshold = (int) cacheMinThresholdItem;
        }

        if (isEnableH265Item != null && isEnableH265Item instanceof Boolean) {
            cacheConfig.enableH265 = (boolean) isEnableH265Item;
        }
        if (useCacheItem != null && useCacheItem instanceof Boolean) {
            cacheConfig.useCache = (boolean) useCacheItem;
        }
        if (displayOpaqueItem != null && displayOpaqueItem instanceof Boolean) {
            cacheConfig.displayOpaque = (boolean) displayOpaqueItem;
        }
        if (keepLastFrameItem != null && keepLastFrameItem instanceof Boolean) {
            cacheConfig.keepLastFrame = (boolean) keepLastFrameItem;
        }
    }

    @Override
    public int applyFlagInt(boolean clearLastImg) {
        // Stops playback and returns the result of stopPlayInternal. clearLastImg is not used.
        log("stopPlay");
        int ret = stopPlayInternal();
        return ret;
    }

    private int stopPlayInternal() {
        log("stopPlayInternal");
        // Reset runs before the view reset. It stops reconnection and re-arms the first-frame
        // event, so the next start reports 2003 again even for the same URL. lastUrl and
        // playerParam are kept, so replaying that URL reuses the existing parameter object.
        resetState();

        videoView.reset();

        ProgressTimer monitor = statsMonitor;
        if (monitor != null) {
            monitor.stopTimer();
        }
        return 0;
    }

    private void applyPlayUrl(String playUrl) {
        // lastUrl must be set first because buildPlayerParam and every log line read it.
        lastUrl = playUrl;
        // The kernel type is chosen before setDataSource so that the new source is opened with it.
        updatePlayerType();
        videoView.setDataSource(buildPlayerParam());
        // The display-opaque and keep-last-frame settings are applied only once setConfig has
        // parsed extraOptions.
        if (videoView != null && this.cacheConfig != null) {
            videoView.setDisplayOpaque(cacheConfig.displayOpaque);
        }
        if (videoView != null && this.cacheConfig != null) {
            videoView.setEnableKeepLastFrame(this.cacheConfig.keepLastFrame);
        }
    }

    private VideoPlayerParam buildPlayerParam() {
        // The existing parameter object is reused when its real URL equals lastUrl.
        // TextUtils.equals treats two nulls as equal. Because of this reuse, cache options changed
        // by a later setConfig do not reach a URL that is already loaded.
        if (playerParam != null && TextUtils.equals(playerParam.getRealVideoUrl(), lastUrl)) {
            return playerParam;
        }
        if (playerParam != null) {
            // The old source's pre-download is stopped before it is replaced, so it does not keep
            // running for a URL that is no longer played.
            playerParam.stopPreDownload();
        }
        playerParam = new VideoPlayerParam(lastUrl);
        // Without a cacheConfig the cache path is still used, because useCache starts true. Only a
        // parsed useCache of false turns it off.
        boolean useCache = true;
        if (this.cacheConfig != null) {
            CacheOptions optModel = new CacheOptions();
            optModel.downloadDuration = cacheConfig.downloadDuration;
            optModel.cacheDownloadSize = cacheConfig.cacheDownloadSize;
            optModel.videoBitrate = cacheConfig.videoBitrate;
            optModel.cacheMinThreshold = cacheConfig.cacheMinThreshold;
            optModel.setH265Bitrate(cacheConfig.h265Bitrate);
            optModel.enableH265 = cacheConfig.enableH265;
            playerParam.useCacheOpt(optModel);
            useCache = cacheConfig.useCache;
        }

        if (useCache) {
            playerParam.useCachePath(context, "MRNVideoCache");
        }
        return playerParam;
    }

    /**
     * Cache and display settings parsed from VodBufferConfig.extraOptions by initCacheControlParam
     * and consumed by buildPlayerParam and applyPlayUrl.
     */
    private static final class CacheConfig {
        /**
         * 基础码率
         */
        public int videoBitrate;

        /**
         * 下载时长控制参数
         */
        public int downloadDuration;

        /**
         * H265 码率
         */
        public int h265Bitrate;

        /**
         * 总下载大小控制参数
         */
        public int cacheDownloadSize;

        /**
         * 最小缓存阈值
         */
        public int cacheMinThreshold;

        /**
         * 是否能够使用h265编码，默认不能
         */
        public boolean enableH265;

        /**
         * 是否使用缓存
         */
        public boolean useCache = true;

        /**
         * 是否设置显示不透明
         */
        public boolean displayOpaque;

        /**
         * 是否设置保留最后一帧
         */
        public boolean keepLastFrame;
    }

    /**
     * Null until setConfig receives extraOptions; each later parse replaces the object.
     */
    public CacheConfig cacheConfig;
    public PlayEventListener vodListener;
    /**
     * Created in the constructor with this instance. It shares the listener set through
     * setListener and is started and stopped together with playback.
     */
    public ProgressTimer statsMonitor;
    // 播放的数据源
    public VideoPlayerParam playerParam;
    /**
     * Reported as COMMON_INFO_PLAYER_TYPE by getStatistics, whatever kernel is actually in use.
     */
    private static final int VOD_PLAYER_TYPE_OP = 1;

    public static final String TAG = OnePlayerVodPlayer.class.getSimpleName();
    // 是否首次播放
    public boolean isFirstStart;
    /**
     * Null until the first play or prepare call. It is kept across stop, so the first-frame and
     * parameter-reuse checks compare against it.
     */
    public String lastUrl;
    /**
     * Read only by reloadPlayer to choose between start and prepare after a reconnect.
     */
    public boolean autoPlay;

    public ReconnectManager reconnectManager;

    /**
     * The unmuted volume. It is applied to both channels and reset to 1 by resetState.
     */
    public float volume = 1f;
    private boolean isMuted;
    public Context context;
    public VodBufferConfig config;
    /**
     * Created once in the constructor; it receives every playback call.
     */
    public MTVideoPlayerView videoView = null;
    public Object playerType;
    /**
     * Passed to the view and used in the XPlayer support check in updatePlayerType.
     */
    public String businessId;

    /**
     * Translates the view's numeric play states into listener event ids. States without a case,
     * and progress updates, produce no event.
     */
    public final IPlayerStateCallback playStateCallback = new BasePlayStateCallback() {

        @Override
        public void onPlayStateChanged(int state, PlayerError error) {
            log("onPlayStateChanged111: " + state + ", mIsFirstStart: " + isFirstStart);
            switch (state) {
                // Reconnection is attempted first. The error code itself is forwarded as the event
                // id only when reconnectManager declines to retry and an error object exists.
                case -1:
                    if (!reconnectManager.tryReconnect()) {
                        if (error != null) {
                            log("onPlayStateChanged error: " + error.errorType + ", " + error.errorCode);
                            dispatchPlayEvent(error.errorCode, "播放器出错,不再重连", null);
                        }
                    }
                    break;
                // Sends 2013 and reports a successful connection to reconnectManager. It also ends
                // buffering without sending 2014.
                case 2:
                    isBuffering = false;
                    // 资源解析完成，不代表已渲染首帧
                    dispatchPlayEvent(2013, "流信息解析成功", null);

                    reconnectManager.onConnected();
                    break;
                case 3:
                    // The order of events is fixed: a pending buffering end (2014), then 2004,
                    // then 2003 once per new URL or reset. For a fresh URL this yields 2004 then
                    // 2003; a later resume yields 2004 alone.
                    if (isBuffering) {
                        isBuffering = false;
                        dispatchPlayEvent(2014, "播放器缓冲结束", null);
                    }
                    dispatchPlayEvent(2004, "播放器开始播放", null);
                    if (isFirstStart) {
                        isFirstStart = false;
                        dispatchPlayEvent(2003, "播放器渲染首帧", null);
                    }
                    break;
                case 4:
                    // A pause closes any open buffering with 2014 before sending 3001.
                    if (isBuffering) {
                        dispatchPlayEvent(2014, "播放器缓冲结束", null);
                        isBuffering = false;
                    }
                    dispatchPlayEvent(3001, "播放器暂停", null);
                    break;
                case 5:
                    isBuffering = true;
                    dispatchPlayEvent(2007, "播放器开始缓冲", null);
                    break;
                case 7:
                    dispatchPlayEvent(2006, "正常播放完毕", null);
                    break;
                case 8:
                    // After 6001, control falls into default, which only breaks.
                    dispatchPlayEvent(6001, "循环播放开始", null);
                default:
                    break;
            }
        }

        // Progress reported by the view is ignored here.
        @Override
        public final void onProgressChanged(int arg0, int arg1, int arg2) {

        }
    };

    /**
     * Returns false until a parameter object has been built by a play or prepare call.
     */
    public boolean hasVideoCached() {
        if (playerParam != null) {
            return playerParam.hasVideoCached();
        }
        return false;
    }

    /**
     * 内核seek结束回调
     */
    public SeekCompleteCallback seekCompleteCallback = new SeekCompleteCallback() {

        // Each completed seek in the view becomes event 2019 with no extra data beyond the id and
        // message.
        @Override
        public void onSeekComplete() {
            log("onSeekComplete");
            dispatchPlayEvent(2019, "seek completed", null);
        }
    };

    @Override
    public void setMute(boolean isMute) {
        log("setMute: " + isMute);
        // Muting sets the view to zero without touching volume, so unmuting restores the last
        // volume set. resetState does not clear isMuted.
        isMuted = isMute;
        if (videoView != null) {
            if (isMute) {
                videoView.setVolume(0, 0);
            } else {
                videoView.setVolume(volume, volume);
            }
        }
    }

    @Override
    public Bitmap getSnapshot() {
        // Returns null when there is no view.
        if (videoView != null) {
            return videoView.getVideoBitmap();
        }
        return null;
    }

    /**
     * Java runs the field initializers before this body, so the callback objects passed to
     * ReconnectManager and bindCallbacks already exist. The view is created first because
     * bindCallbacks and every API call use it.
     */
    public OnePlayerVodPlayer(Context context, String bid) {
        this.context = context;
        this.businessId = bid;
        videoView = new MTVideoPlayerView(context);
        videoView.setBusiness(bid);
        config = new VodBufferConfig();
        reconnectManager = new ReconnectManager(reconnectCallback);
        statsMonitor = new ProgressTimer(this);
        bindCallbacks();
    }

    @Override
    public void pause() {
        log("pause");
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void setListener(PlayEventListener txVodPlayListener) {
        // The same listener is shared with the progress timer; passing null detaches both.
        log("setVodListener: " + txVodPlayListener);
        vodListener = txVodPlayListener;
        if (statsMonitor != null) {
            statsMonitor.listener = txVodPlayListener;
        }
    }

    @Override
    public void seekTo(int position) {
        log("seekTo: " + position);
        if (videoView != null) {
            videoView.seekTo(position);
        }
    }

    @Override
    public Map<String, Object> getMetrics() {
        // Returns an empty map when there is no view; otherwise returns the view's debug info.
        if (videoView == null) {
            return new HashMap<>();
        }
        return videoView.getDebugInfo();
    }

    @Override
    public void start() {
        // Resumes playback. Setting autoPlay makes a later reconnect reload start playback as
        // well, and the progress timer is restarted.
        log("resume");
        if (videoView != null) {
            autoPlay = true;
            videoView.start();
            if (statsMonitor != null) {
                statsMonitor.startTimer();
            }

        }
    }

    @Override
    public void release() {
        log("release");
        // State is reset first, which stops reconnection. The same five callbacks that
        // bindCallbacks installed are then detached before the view is released, so no events
        // reach the listener afterwards.
        resetState();
        if (videoView != null) {
            videoView.setPlayStateCallback(null);
            videoView.setSeekCompleteCallback(null);
            videoView.setNetStatusListener(null);
            videoView.videoSizeListener = null;
            videoView.setIPlayerEventCallBack(null);
            videoView.release();
        }
        if (statsMonitor != null) {
            statsMonitor.stopTimer();
        }
    }

    /**
     * Picks XPlayer or Android for the view before each new source. The result is XPlayer only
     * when XPlayer is supported for businessId and the parsed playerType is either absent or not
     * an Integer, or equals TYPE_XPLAYER's ordinal. Any other Integer, or lack of support, gives
     * TYPE_ANDROID.
     */
    private void updatePlayerType() {
        if (videoView == null) {
            return;
        }
        PlayerType realPlayerType;
        if (this.playerType instanceof Integer) {
            int playerType = (int) this.playerType;
            log("setPlayerView mPlayerType: " + playerType);
            if (playerType == PlayerType.TYPE_XPLAYER.ordinal() && VodPlayerFactory.isPlayerSupported(businessId, PlayerConstants.XPLAYER)) {
                realPlayerType = PlayerType.TYPE_XPLAYER;
            } else {
                realPlayerType = PlayerType.TYPE_ANDROID;
            }
        } else {
            // 外部没有设置，使用默认值
            if (VodPlayerFactory.isPlayerSupported(businessId, PlayerConstants.XPLAYER)) {
                realPlayerType = PlayerType.TYPE_XPLAYER;
            } else {
                realPlayerType = PlayerType.TYPE_ANDROID;
            }
        }
        log("setPlayerView get realPlayerType: " + realPlayerType + ", mBid: " + businessId);
        videoView.setPlayerType(realPlayerType);
    }

    /**
     * Called once from the constructor. release detaches these same five callbacks.
     */
    private void bindCallbacks() {
        videoView.setPlayStateCallback(playStateCallback);
        videoView.setSeekCompleteCallback(seekCompleteCallback);
        videoView.setNetStatusListener(netStatusCallback);
        videoView.videoSizeListener = videoSizeCallback;
        videoView.setIPlayerEventCallBack(eventCallback);
    }

    public PlayerEventCallback eventCallback = new PlayerEventCallback() {
        @Override
        public void onEvent(int event, Bundle param) {
            log("IPlayerEventCallBack onevent: " + event);
            // Only view event 3 is forwarded, as 3011 with a null bundle. It bypasses
            // dispatchPlayEvent, so no EVT_ID or EVT_MSG is attached.
            if (event == 3) {
                if (vodListener != null) {
                    vodListener.onPlayEvent(OnePlayerVodPlayer.this, 3011, null);
                }
            }
        }
    };

    public MTVideoPlayerView.OnVideoSizeChangedListener videoSizeCallback = new MTVideoPlayerView.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(View player, int width, int height) {
            log("onVideoSizeChanged, width:" + width + " , height: " + height);
            // Sends 2009 with the width in EVT_PARAM1 and the height in EVT_PARAM2, and a message
            // such as "1920x1080". Nothing is built when there is no listener.
            if (vodListener != null) {
                Bundle data = new Bundle();
                data.putInt("EVT_PARAM1", width);
                data.putInt("EVT_PARAM2", height);
                dispatchPlayEvent(2009, width + "x" + height, data);
            }
        }
    };

    /**
     * Connects ReconnectManager to this player. Failure is only logged, success is reported as
     * 2014, and each attempt sends 2103 before reloading.
     */
    public ReconnectManager.ReconnectCallback reconnectCallback = new ReconnectManager.ReconnectCallback() {
        @Override
        public void onReconnectFailed() {
            log("onReconnectFailed");
        }

        @Override
        public void onReconnectSucceed() {
            log("onReconnectSucceed");
            dispatchPlayEvent(2014, "播放器重连成功", null);
        }

        @Override
        public void onLog(String reson) {
            log(reson);
        }

        @Override
        public void onReconnectStart() {
            log("begin reconnect");
            dispatchPlayEvent(2103, "播放器开始重连", null);
            // The listener hears 2103 before the reload begins.
            reloadPlayer();
        }
    };

    /**
     * Rebuilds playback for lastUrl after an error. The view is reset, buffer settings are
     * re-applied, and the source is set again, reusing the parameter object when the URL is
     * unchanged. Playback is then started or prepared according to autoPlay. Kernel type,
     * display-opaque and keep-last-frame settings are not re-applied here.
     */
    private void reloadPlayer() {
        if (videoView != null) {
            videoView.reset();
            applyBufferConfig();
            videoView.setDataSource(buildPlayerParam());
            if (autoPlay) {
                videoView.start();
            } else {
                videoView.prepare();
            }
        }
    }

    private void resetState() {
        isBuffering = false;
        // Re-arms the first-frame event so the next state 3 sends 2003.
        isFirstStart = true;
        // Only the stored value is reset. The view keeps its current volume until the next
        // setVolume or unmute.
        volume = 1;
        reconnectManager.stop();
    }

    public PlayerSurfaceSink.NetStatusListener netStatusCallback = new PlayerSurfaceSink.NetStatusListener() {
        @Override
        public void onNetStatus(Bundle status) {
            // The status bundle is forwarded unchanged, and only when a listener is set.
            if (vodListener != null) {
                vodListener.onNetStatus(OnePlayerVodPlayer.this, status);
            }
        }
    };

    private void log(String msg) {
        // Each line carries the instance hash and the current lastUrl so that output from several
        // players can be told apart. It goes to logcat at debug level and to the network log at
        // level 3.
        final String debugStr = TAG + ":msg: " + msg + ", player-instance: " + this.hashCode() + ", playUrl : " + lastUrl;
        Log.d(TAG, debugStr);
        Logan.w(debugStr, 3);
    }
}
