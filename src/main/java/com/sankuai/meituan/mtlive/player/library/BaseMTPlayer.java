/*
 * Routes a player's playback lifecycle callbacks into a PlayerQosReporter session and sends
 * one-off QoS metrics through LiveQosReporter. The constructor stores the application context and
 * registers a QosConfigListener for the shared QosConfig singleton. setParams and startPlay create
 * the reporter lazily, and startPlay opens a session with the subclass's createStatistic(). The
 * on* callbacks feed that session while it exists. stopPlay submits the reports and drops the
 * reporter, so later callbacks do nothing until the next startPlay. Every metric sent through
 * reportEvent carries extraParams as tags.
 */
package com.sankuai.meituan.mtlive.player.library;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meituan.android.time.SntpClock;
import com.sankuai.meituan.mtlive.player.library.utils.PlayerQosReporter;
import com.sankuai.meituan.mtlive.player.library.utils.QosConfig;
import com.sankuai.meituan.mtlive.player.library.utils.QosConfigListener;
import com.sankuai.meituan.mtlive.player.library.utils.QosLogger;
import com.sankuai.meituan.mtliveqos.LiveQosReporter;
import com.sankuai.meituan.mtliveqos.QosConfigProvider;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseMTPlayer 封装所有播放器的通用逻辑
 */
public abstract class BaseMTPlayer implements MTPlayer {

    public static final String TAG = "BaseMTPlayer";
    /**
     * Application context taken in the constructor; the same object is also written into the
     * QosConfig singleton.
     */
    public final Context context;

    /**
     * Null until setParams or startPlay runs, and set back to null by stopPlay, which is why every
     * callback checks it before use.
     */
    public PlayerQosReporter statistics;
    public String          playSource = "none";
    public RetryListener   listener;
    /**
     * Accumulates entries across setParams calls and is never cleared here; reportEvent merges it
     * into the tags of every metric.
     */
    public HashMap<String, String> extraParams;

    public BaseMTPlayer(Context context) {
        // A null context throws here, before anything is registered.
        this.context = context.getApplicationContext();
        this.extraParams = new HashMap<>();
        QosConfig config = QosConfig.getInstance();
        config.context = this.context;
        // Runs on every construction, so each new player registers a listener for the same config
        // name.
        QosConfigProvider.registerConfig("MTLive_QoS_Config", new QosConfigListener(config));
    }

    @Override
    public void setPlaySource(String source) {
        this.playSource = source;
    }

    @Override
    public void setParams(HashMap<String, String> params){
        // Null or empty params skip the merge; keys already present are overwritten by the new
        // values.
        if(params != null && params.size() > 0){
            extraParams.putAll(params);
        }

        if(statistics == null){
            statistics = new PlayerQosReporter(context);
        }
        // Receives params exactly as passed, including null or empty maps.
        statistics.addExtras(params);
    }

    //播放事件上报
    public static final String INTERNAL_PLAY_SOURCE_KEY = "MTLIVE_INTERNAL_PLAY_SOURCE";
    public static final String ERROR_SUB_CODE_KEY = "MTLIVE_ERROR_SUB_CODE";
    public static final String AUTO_RETRY_SOURCE = "AUTO-RETRY";
    public static final String SWITCH_CDN_SOURCE = "SWITCH-CDN";
    public static final String RETRY_SOURCE_KEY = "MTLIVE_RETRY_SOURCE";
    public static final String SWITCH_CDN_KEY = "SWITCH-CDN";
    public static final String FIRST_FRAME_KEY = "MTLIVE_PLAY_INTERNAL_FIRST_VIDEO_FRAME";
    public static final String FIRST_FRAME_SOURCE_KEY = "MTLIVE_FIRST_FRAME_SOURCE_KEY";
    public static final String FAILED_COUNT_KEY = "MTLIVE_PLAY_INTERNAL_FAILED_COUNT";
    public static final String TOTAL_COUNT_KEY = "MTLIVE_PLAY_INTERNAL_TOTAL_COUNT";

    /**
     * Nothing is sent unless a subclass overrides createStatistic. For example, errorCode -5001
     * and sub code 3 produce a failed count of 1.0 with both codes as string tags.
     */
    public final void reportPlayError(final int errorCode, final int mtliveSubCode, String playSource) {
        if (createStatistic() == null) {
            return;
        }

        Map<String,Float> values = new HashMap<>();
        Map<String,String> tags = new HashMap<>();

        values.put(FAILED_COUNT_KEY, 1.0f);
        tags.put("MTLIVE_ERROR_CODE", String.valueOf(errorCode));
        tags.put(ERROR_SUB_CODE_KEY, String.valueOf(mtliveSubCode));
        tags.put(INTERNAL_PLAY_SOURCE_KEY, playSource);

        reportEvent(context, createStatistic(), values, tags);
    }

    /**
     * Records the first-frame time as a float value, tagged with the given play source.
     */
    private void reportFirstFrame(long time, String playSource){
        if (createStatistic() == null) {
            return;
        }

        Map<String,Float> values = new HashMap<>();
        values.put(FIRST_FRAME_KEY, (float)time);
        Map<String,String> tags = new HashMap<>();
        tags.put(INTERNAL_PLAY_SOURCE_KEY, playSource);

        reportEvent(context, createStatistic(), values, tags);
    }

    private void reportTotalCount(String playSource){
        if (createStatistic() == null) {
            return;
        }

        Map<String,Float> values = new HashMap<>();
        values.put(TOTAL_COUNT_KEY, 1.0f);
        Map<String,String> tags = new HashMap<>();
        tags.put(INTERNAL_PLAY_SOURCE_KEY, playSource);
        reportEvent(context, createStatistic(), values, tags);
    }

    private String getPlaySource(){
        return  playSource;
    }

    public void setListener(RetryListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener registered, retrying is allowed by default.
     */
    private boolean shouldRetry(boolean isHappenlyError){
        if(null == listener){
            return true;
        }
        return listener.shouldRetry(isHappenlyError);
    }

    /**
     * A zero or negative count is dropped; a count of 3 is reported as MTLIVE_RETRY_COUNT = 3.0.
     */
    public final void reportRetryCount(int totalCount, String playSource) {
        if (createStatistic() == null || totalCount <= 0) {
            return;
        }

        Map<String, Float> values = new HashMap<>();
        Map<String, String> titles = new HashMap<>();

        values.put("MTLIVE_RETRY_COUNT", (float) totalCount);
        titles.put(RETRY_SOURCE_KEY, playSource);
        reportEvent(context, createStatistic(), values, titles);
    }

    /**
     * Hook for subclasses; the base returns null, so the report methods above exit early and
     * startPlay opens its session with null.
     */
    public QosStatistic createStatistic() {
        return null;
    }

    public final void startPlay(final String streamURL) {
        Log.d(TAG, "onStartPlay,url: " + streamURL);
        if (statistics == null) {
            statistics = new PlayerQosReporter(context);
        }
        // Accumulated extraParams are applied before the session starts, so params set before
        // startPlay reach it.
        statistics.addExtras(extraParams);
        statistics.startSession(streamURL, createStatistic());
    }

    // 播放开始回调
    private void onPlaySucceedDefault() {
        logMessage("onPlaySucceed");
        onPlaySucceed(null);
    }

    /**
     * values may be null, which onPlaySucceedDefault passes.
     */
    public final void onPlaySucceed(Map<String, Float> values) {
        logMessage("onPlaySucceed");
        if (statistics != null) {
            statistics.startPlayback(values);
        }
    }

    public final void onBufferStateChanged(boolean isBuffering) {
        logMessage("onBufferStateChanged, isBuffering: " + isBuffering);
        if (statistics != null) {
            statistics.setBuffering(isBuffering);
        }
    }

    /**
     * Empty hook; subclasses may override it.
     */
    public void onPlaybackStateChanged(boolean isPlay) {

    }

    // 卡顿开始和结束时间回调
    public final void onFrameBlockEnd(long startTime, long endTime) {
        logMessage("onFrameBlockEnd, blockStartTime:" + startTime + ",blockEndTime:" + endTime);
        // Does nothing between stopPlay and the next startPlay or setParams.
        if (statistics != null) {
            statistics.recordDuration(startTime, endTime);
        }
    }

    private void onBlockStart(long startTimeMs, int errorCode) {
        if (statistics != null) {
            statistics.addStartEvent(startTimeMs, errorCode);
        }
    }

    /**
     * 重试开始
     *
     * @param errorCode 错误码
     */
    public final void onReconnectStart(String streamURL, String retrySource, int errorCode, long errorTime) {
        logMessage("onOnceReconnectStart,errorCode:" + errorCode + ",retrySource:" + retrySource + ",streamURL:" + streamURL);

        // Records the URL switch against the time and code of the error that caused it.
        if (statistics != null) {
            statistics.addUrlSwitch(streamURL, errorTime, errorCode);
        }
    }

    /**
     * 重试结束
     *
     * @param errorCode 错误码
     */
    public final void onReconnectEnd(String streamURL, boolean result, int errorCode, long time) {
        logMessage("onOnceReconnectEnd,errorCode:" + errorCode + ",succeed:" + result + ",streamURL:" + streamURL);

        // result says whether the reconnect succeeded; it is recorded together with its time and
        // error code.
        if (statistics != null) {
            statistics.recordPlayState(time, result, errorCode);
        }
    }

    /**
     * 播放失败
     *
     * @param errorCode 错误码
     */
    public final void onPlayFailed(int errorCode) {
        logMessage("onPlayFailed errorCode:" + errorCode);
        if (statistics != null) {
            // Only finishes playback in the reporter; the reporter itself is kept until stopPlay.
            statistics.finishPlayback(errorCode);
        }
    }

    @Override
    public void onStreamError(String streamURL, int errorCode) {

    }

    // 额外信息回调
    @Override
    public void onExtraInfo(final HashMap<String, Object> info) {

    }

    //停止播放
    public final void stopPlay(float duration) {
        logMessage("onStopPlay,liveDuration:" + duration);
        // The playing report is always submitted when a reporter exists, but the finished report
        // requires a positive duration. stopPlay(0) therefore sends only the first.
        if (statistics != null) {
            statistics.submitPlayingReport(createStatistic());
        }

        if (statistics != null && duration > 0) {
            statistics.reportPlayFinished(duration, createStatistic());
        }
        // Dropping the reporter makes later callbacks no-ops, and the next startPlay builds a
        // fresh one.
        statistics = null;
    }

    // 打印日志
    private void logMessage(String msg) {
        Log.d(TAG, "msg: " + msg);

        // Each log line is also sent as a QoS log event under the concrete subclass's simple name.
        QosLogger.reportEvent(context, getClass().getSimpleName(), "", msg);
    }

    /**
     * 上报指标，附带额外参数
     *
     * @param statisticType 上报对象
     * @param values        上报key-value
     */
    public final void reportEvent(Context context, QosStatistic statisticType, Map<String, Float> values, Map<String, String> val) {
        // A null tag map is replaced with a fresh one. Otherwise the caller's map is modified in
        // place.
        if(val == null){
            val = new HashMap<>();
        }

        if (extraParams != null && extraParams.size() > 0) {
            // extraParams is merged last, so an extra with the same key, such as
            // INTERNAL_PLAY_SOURCE_KEY, replaces the tag the caller set.
            val.putAll(extraParams);
        }

        LiveQosReporter.reportMetrics(context, statisticType, values, val);

    }

    // P2P评估上报
    private void reportLatency(long curMs, long p2pCurMs) {
        // Example: curMs 10000 and p2pCurMs 7500 give a 2500 ms latency.
        long timeP2P = curMs - p2pCurMs;

        Map<String, Float> map = new HashMap<>();
        map.put("MTLIVE_LATENCY_P2P", (float) timeP2P);
        // Sends curMs and the SNTP clock offset joined by an underscore as the event value.
        LiveQosReporter.reportEvent(context, createStatistic(), LiveConstant.LiveEvent.MTLIVE_EVENT_SYNC_CLOCK.getName(), curMs +"_" + SntpClock.getTimeOffset(), null);

        // 评估P2P时间在0~60s以内的值
        if (timeP2P >= 0 && timeP2P <= 60 * 1000) {
            // Only latencies from 0 to 60000 ms inclusive are sent as a metric. recordBufferTime
            // below still receives any value, including negative ones.
            reportEvent(context, createStatistic(), map, null);
        }
        if (statistics != null) {
            statistics.recordBufferTime(timeP2P);
        }
    }

    // 记录事故时间
    private void recordErrorTime(int errorCode) {
        if (statistics != null) {
            // Uses the device wall clock, not the SNTP-corrected time used for latency.
            statistics.recordEvent(System.currentTimeMillis(), errorCode);
        }
    }

    /**
     * 发送播放qos上报
     */
    public final synchronized void flushStatistics() {
        if (statistics != null) {
            statistics.finishReport(createStatistic());
        }
    }

    /**
     * 添加额外Bundle打点字段
     */
    public final synchronized void addExtraBundle(Bundle bundle) {
        if (statistics != null) {
            statistics.addBundle(bundle);
        }
    }

    /**
     * 重试次数配置，默认为10次
     */
    private int getMaxRetryCount() {
        QosConfig config = QosConfig.getInstance();
        // Only 1 through 10 are accepted as configured values; anything else falls back to 10. For
        // example, 7 stays 7, while 15 or 0 become 10.
        int finalRetryCount = config.maxRetryCount <= 10 && config.maxRetryCount > 0 ? config.maxRetryCount : 10;

        return finalRetryCount;
    }

    // 判断错误码是否可重试
    private boolean isRetryableError(int errorCode, int errorSubCode) {
        // The listed codes are always retryable. -5012 counts only when its sub code is negative.
        switch (errorCode) {
            case -5108:
            case -5107:
            case -5011:
            case -5010:
            case -5009:
            case -5008:
            case -5007:
            case -5006:
            case -5005:
            case -5004:
            case -5003:
            case -5002:
            case -5001:
            case -5104:
            case -5101:
            case -5013:
            case -1010:
            case -1007:
            case -1004:
            case -110:
            case 1:
            case 100:
            case 200:
                return true;

            case -5012:
                if (errorSubCode < 0) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Any code below -20000 is retryable: -20001 returns true, while -20000 returns false.
        if (errorCode < -20000) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前的code是否属于重试类型
     *
     * @param curCode 当前code
     * @return 是否应该重试
     */
    public final boolean isRetryableCode(int curCode) {
        // Whitelist of retryable codes: 204, 206, the listed 3xx and 4xx codes, 503 and 1001 to
        // 1004. Any other code, including 200, returns false.
        switch (curCode) {
            case 204:
            case 206:
            case 503:
            case 301:
            case 302:
            case 303:
            case 304:
            case 307:
            case 308:
            case 403:
            case 404:
            case 405:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                return true;
            default:
                return false;
        }
    }
}
