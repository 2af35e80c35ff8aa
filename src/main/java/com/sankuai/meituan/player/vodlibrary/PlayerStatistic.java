/*
 * Collects video-on-demand playback quality metrics for one player and sends them to the QoS
 * logger. The player forwards its events to onPlayEvent and its status bundles to onNetStatus, and
 * callers drive each session with startPlay, markPauseStart and onResume, markSeekStart and
 * reportStop. Timestamps and counters in the instance fields turn those callbacks into costs such
 * as first-frame time, stall count and duration, and play duration, and each report is queued on
 * the shared EXECUTOR. A report task builds its numeric and detail maps from the fields as they
 * stand when it runs, pairs them with a QosStatistic from createStatistic and passes them to
 * QosEventLogger.logStatistic. reportStop closes a session and resetState clears its per-session
 * fields, while the URL carries over.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meituan.uuid.GetUUID;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;
import com.sankuai.meituan.mtliveqos.utils.CpuUtils;
import com.sankuai.meituan.player.vodlibrary.preload.Preloader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

public final class PlayerStatistic {

    /**
     * EVENT_GROUP_ID, EVENT_START_ID or EVENT_PLAY_ID, and EVENT_SOURCE_CODE are zero-padded into
     * the MTLIVE_VOD_EVENT number built in reportStartEvent and startPlay.
     */
    public static final int EVENT_GROUP_ID = 1;
    public static final int EVENT_START_ID = 20001;
    public static final int EVENT_PLAY_ID = 20002;
    public static final int EVENT_SOURCE_CODE = 4;

    public static final String LOG_TAG = "MTVodPlayerStatistic";

    public static final String PLAYER_TYPE_LIST = "LIST";
    public static final String PLAYER_TYPE_MRN = "MRN";

    public static final String CODEC_H264 = "H264";
    public static final String CODEC_H265 = "H265";

    public static final String PLAYER_TYPE_KEY = "MTLIVE_VIDEO_PLAYER_TYPE";
    public static final String VIDEO_FORM_KEY = "MTLIVE_VIDEO_FORM";
    public static final String BUSINESS_PAGE_KEY = "MTLIVE_BUSINESS_PAGE";
    public static final String VIDEO_ENCODE_TYPE_KEY = "MTLIVE_VIDEO_ENCODE_TYPE";
    public static final String VIDEO_WIDTH_KEY = "MTLIVE_VIDEO_WIDTH";
    public static final String VIDEO_HEIGHT_KEY = "MTLIVE_VIDEO_HEIGHT";

    public static final String RIVERRUN_ENGINE_READY_KEY = "MTLIVE_RIVERRUN_ENGINE_READY";
    public static final String VIDEO_PLAY_SOURCE_KEY = "MTLIVE_VIDEO_PLAY_SOURCE";
    public static final String LIVE_DURATION_KEY = "MTLIVE_LIVE_DURATION";
    public static final String FIRST_VIDEO_FRAME_KEY = "MTLIVE_FIRST_VIDEO_FRAME";
    public static final String VIDEO_H265_SUPPORT_KEY = "MTLIVE_VIDEO_H265_SUPPORT";

    public static final String CPU_APP_KEY = "MTLIVE_CPU_APP";
    public static final String FPS_KEY = "MTLIVE_FPS";
    public static final String VIDEO_BITRATE_KEY = "MTLIVE_VIDEO_BITRATE";
    public static final String AUDIO_BITRATE_KEY = "MTLIVE_AUDIO_BITRATE";

    public static final String ABTEST_KEY_KEY = "MTLIVE_ABTEST_KEY";
    public static final String ABTEST_VALUE_KEY = "MTLIVE_ABTEST_VALUE";

    //最后一次加载视频的缓存大小，没有初始化时是-1
    public static final String PLAY_CACHE_SIZE_KEY = "MTPLAYER_VIDEO_PLAY_CACHE_SIZE";

    public static final String ENTER_FIRST_FRAME_KEY = "MTLIVE_VIDEO_ENTER_FIRST_FRAME";
    public static final String START_PLAY_COST_KEY = "MTLIVE_VIDEO_START_PLAY_COST";
    public static final String START_PLAY_COST_LEVEL_KEY = "MTLIVE_VIDEO_START_PLAY_COST_LEVEL";
    public static final String NOT_PLAY_COST_LEVEL_KEY = "MTLIVE_VIDEO_NOT_PLAY_COST_LEVEL";
    public static final String LOOP_PLAY_COST_KEY = "MTLIVE_VIDEO_LOOP_PLAY_COST";
    public static final String PREPARED_COST_KEY = "MTLIVE_VIDEO_PREPARED_COST";
    public static final String RENDER_COST_KEY = "MTLIVE_VIDEO_RENDER_COST";
    public static final String PLAY_FROZEN_COUNT_KEY = "MTLIVE_VIDEO_PLAY_FROZEN_COUNT";
    public static final String PLAY_IS_FIRST_FROZEN_KEY =
            "MTLIVE_VIDEO_PLAY_IS_FIRST_FROZEN";
    public static final String PLAY_FROZEN_DURATION_KEY =
            "MTLIVE_VIDEO_PLAY_FROZEN_DURATION";
    public static final String OUT_OF_KEY = "MTLIVE_VIDEO_OUT_OF";
    public static final String OUT_OF_DIFF_TIME_KEY =
            "MTLIVE_VIDEO_OUT_OF_DIFF_TIME";
    public static final String OUT_OF_IS_FIRST_KEY =
            "MTLIVE_VIDEO_OUT_OF_IS_FIRST";
    public static final String PLAY_TOTAL_COUNT_KEY =
            "MTLIVE_VIDEO_PLAY_TOTAL_COUNT";
    public static final String PLAY_FAILED_COUNT_KEY =
            "MTLIVE_VIDEO_PLAY_FAILED_COUNT";
    public static final String PLAY_FAILED_COUNT_ALT_KEY =
            "MTLIVE_VIDEO_PLAY_FAILED_COUNT";
    public static final String PLAY_IS_FIRST_RECONNECT_KEY =
            "MTLIVE_VIDEO_PLAY_IS_FIRST_RECONNECT";
    public static final String PLAY_FAILED_ERROR_CODE_KEY =
            "MTLIVE_VIDEO_PLAY_FAILED_ERROR_CODE";
    public static final String PLAY_DURATION_KEY =
            "MTLIVE_VIDEO_PLAY_DURATION";
    public static final String PLAY_COUNT_KEY = "MTLIVE_VIDEO_PLAY_COUNT";

    public static final String PAGE_NAME_KEY = "MTLIVE_PAGE_NAME";

    public static final String TRACE_ID_KEY = "MTLIVE_TRACE_ID";

    /**
     * Shared by every instance; all reports and the trace id, cache size, encode type, player type
     * and host updates are handed to this executor instead of running inline.
     */
    public static final Executor EXECUTOR = Jarvis.newSingleThreadExecutor("mtvod_stat");

    /**
     * Static, so each constructor overwrites it for all instances; createSessionId reads it.
     */
    public static String deviceUuid;
    /**
     * Static guard that limits reportSupportH265 to one report across all instances.
     */
    public static boolean h265SupportReported;

    /**
     * Current video URL; resetState keeps it so onResume can restart it, and report tasks use it
     * as the fallback URL.
     */
    public volatile String videoUrl;
    public String pageName;
    public String businessPage;
    // request headers of the current video, kept for statistics only
    public Map<String, String> headers;
    public String abTestKey;
    public String abTestValue;
    /**
     * Written by the task queued in setTraceId, so it is null until the first such task has run.
     */
    public volatile String traceId;
    /**
     * True only until the first startPlay, which then reuses the id the constructor requested
     * instead of requesting a second one.
     */
    public boolean traceIdPending = true;
    /**
     * Starts true so the first startPlay has no earlier session to report.
     */
    public boolean isStopped = true;
    /**
     * Base for reportStartPlayCost; zero means there is nothing to report.
     */
    public long startPlayTime;
    /**
     * Set through setExtensionInfo with key isColdPlay and consumed by the next first frame, which
     * then reports ENTER_FIRST_FRAME_KEY instead of FIRST_VIDEO_FRAME_KEY.
     */
    public boolean isColdPlay = false;
    /**
     * True between event 6001 and the following 2004; only then is the restart's first frame
     * timed.
     */
    public boolean isReconnecting = false;
    public long reconnectStartTime;
    /**
     * Gate for stall tracking: buffering events count only after the first frame of the play or of
     * a restart.
     */
    public boolean firstFrameReported;
    public long firstFrameDuration;
    public long pauseStartTime;
    /**
     * Milliseconds subtracted from the wall-clock play duration in reportStop.
     */
    public long totalPauseTime;
    /**
     * When above zero, reportStop uses it as the session end instead of the current time.
     */
    public long endTime;
    public boolean isLoading;
    public long loadStartTime;
    /**
     * Sum of stall durations, shown in buildDebugInfo.
     */
    public long totalLoadTime;
    public boolean isSeeking;
    /**
     * Also subtracted from the play duration; lastSeekCost keeps only the latest seek for
     * buildDebugInfo.
     */
    public long totalSeekTime;
    public long lastSeekCost;
    public long seekStartTime;
    /**
     * Restarts in this session; reportStop uses it both to add full loops to oldDuration and to
     * report reconnectCount + 1 plays.
     */
    public int reconnectCount = 0;
    /**
     * Index the next stall or error report will carry, so both start at 1; after three stalls
     * frozenCount is 4 and buildDebugInfo shows 3.
     */
    public int frozenCount = 1;
    public int errorCount = 1;
    /**
     * Set by setVideoUrl; base for the costs reported on events 2013 and 3011.
     */
    public long prepareStartTime;
    /**
     * Set by startPlay and cleared by resetState; zero makes onResume start a new play and makes
     * the wall-clock duration in reportStop 0.
     */
    public long playStartTime;
    public boolean statusFlag;

    public int videoWidth;
    public int videoHeight;
    /**
     * Status metrics; -1 means not received, and onNetStatus writes -1 again when a key is
     * missing.
     */
    public float avDiff = -1;
    public float fps = -1;
    public float videoBitrate = -1;
    public float bitrate = -1;
    public float audioBitrate = -1;
    public float netSpeed = -1;
    /**
     * Filled by loadPlayCache on the executor; stays -1 when no preloader is available.
     */
    public volatile long playCacheSize = -1;
    public volatile String playerType;
    public volatile String videoForm;
    /**
     * Guessed from the URL by setVideoUrl; UNKNOWN until the first URL is set.
     */
    public volatile String encodeType = "UNKNOWN";
    public volatile String videoCodec;
    public volatile String videoHost;
    /**
     * CDN label from updateCdnName; UNKNOWN when no domain has matched since the last reset.
     */
    public String host = "UNKNOWN";

    public Context context;
    public VodPlayerApi player;
    /**
     * Merged last into the detail stats, so its keys override the built-in ones.
     */
    public Map<String, String> extraInfo;

    public long createTime;
    public int sessionIndex = 1;

    /**
     * Keeps the application context for logging but looks up the page name from the context as
     * passed, since only that one can be an Activity.
     */
    public PlayerStatistic(Context context, VodPlayerApi player, String businessPage) {
        this.context = context.getApplicationContext();
        this.player = player;
        this.createTime = System.currentTimeMillis();
        this.businessPage = businessPage;
        deviceUuid = GetUUID.getInstance().getUUID(context);

        Activity activity = asActivity(context);
        String pageName = getPageName(activity);
        this.pageName = pageName;

        // The A/B test key and value from the provider pair are added to every detail map.
        Pair<String, String> providerPair = VodProviderConfig.getProviderPair();
        this.abTestKey = providerPair.first;
        this.abTestValue = providerPair.second;

        // The trace id is made on the executor, so traceId may still be null when this constructor
        // returns.
        setTraceId();
    }

    private void setVideoForm(String videoForm) {
        this.videoForm = videoForm;
    }

    /**
     * Entry point for player events: negative codes are errors and go straight to
     * reportPlayErrorCount, while other codes update timing state and queue the matching cost
     * report. The cost and URL passed to a report are fixed now, but the shared metrics inside it
     * are read when its task runs.
     */
    public final void onPlayEvent(final VodPlayerApi player, final int event, final Bundle param) {
        // Event 2005 is left out of the debug log; every other event is logged with its bundle.
        if (event != 2005) {
            Log.d(LOG_TAG, String.format("[PLAY_EVENT] player:%s event: %d-%s  param:%s",
                    player.toString(), event, "", param.toString()));
        }

        // No timing state changes on an error, so counters and stall tracking carry on as before.
        if (event < 0) {
            final String url = videoUrl;
            reportPlayErrorCount(event, url);
            return;
        }

        switch (event) {
            // first frame of a play
            case 2003:
                // The cost runs from startPlay to the first frame; e.g. playStartTime 1000 and now
                // 1850 give 850. A cold play reports it once under ENTER_FIRST_FRAME_KEY and
                // clears the flag, and later first frames use FIRST_VIDEO_FRAME_KEY.
                long now = System.currentTimeMillis();
                long costTime = now - playStartTime;
                if (isColdPlay) {
                    isColdPlay = false;
                    reportEnterFirstFrame((float) costTime, videoUrl);
                } else {
                    reportFirstFrame((float) costTime, videoUrl);
                }
                // Setting firstFrameReported here opens stall tracking for events 2007 and 2014;
                // firstFrameDuration feeds buildDebugInfo.
                reportPlayerReady();
                firstFrameReported = true;
                firstFrameDuration = costTime;
                break;

            // first frame after a restart (see 6001)
            case 2004:
                // Timed only after a 6001, from reconnectStartTime, and reported under
                // LOOP_PLAY_COST_KEY; it also reopens stall tracking.
                if (isReconnecting) {
                    isReconnecting = false;
                    firstFrameReported = true;
                    long reconnectCost = System.currentTimeMillis() - reconnectStartTime;
                    reportReconnectFirstFrame((float) reconnectCost, videoUrl);
                }
                break;

            case 2006:
                // Starts a pause interval that onResume or reportStop closes into totalPauseTime.
                pauseStartTime = System.currentTimeMillis();
                break;

            // buffering started
            case 2007:
                // Stalls before the first frame or during a seek are not counted. The current
                // frozenCount is reported before the increment, so the first stall reports 1 and
                // is flagged as the first.
                if (firstFrameReported && !isSeeking) {
                    isLoading = true;
                    loadStartTime = System.currentTimeMillis();
                    reportFrozenCount(frozenCount, videoUrl);
                    ++frozenCount;
                }
                break;

            // resolution in the form "WIDTHxHEIGHT"
            case 2009:
                try {
                    // For EVT_MSG "1280x720" this stores width 1280 and height 720; a missing part
                    // or a non-number throws and is swallowed, leaving the old size.
                    String resolution = param.getString("EVT_MSG");
                    if (resolution != null) {
                        String[] parts = resolution.split("x");
                        int width = Integer.parseInt(parts[0]);
                        int height = Integer.parseInt(parts[1]);
                        videoWidth = width;
                        videoHeight = height;
                    }
                } catch (Throwable e) {
                }
                break;

            case 2013:
                // Time from setVideoUrl to this event, reported as the prepared cost.
                long preparedCost = System.currentTimeMillis() - prepareStartTime;
                reportPreparedCost((float) preparedCost, videoUrl);
                break;

            // buffering ended
            case 2014:
                // Closes a stall only if 2007 opened one under the same conditions; the duration
                // is also written back into the event bundle as EVT_PARAM1 for the caller.
                if (isLoading && firstFrameReported && !isSeeking) {
                    long loadDuration = System.currentTimeMillis() - loadStartTime;
                    reportFrozenDuration(loadDuration, videoUrl);
                    param.putLong("EVT_PARAM1", loadDuration);
                    isLoading = false;
                    totalLoadTime += System.currentTimeMillis() - loadStartTime;
                }
                break;

            // seek completed
            case 2019:
                // Only seeks started through markSeekStart are timed; clearing seekStartTime keeps
                // reportStop from counting the same seek again.
                if (seekStartTime > 0) {
                    isSeeking = false;
                    totalSeekTime += System.currentTimeMillis() - seekStartTime;
                    lastSeekCost = System.currentTimeMillis() - seekStartTime;
                    seekStartTime = 0;
                }
                break;

            case 2103:
                // Reports with the running errorCount, which starts at 1 and is reset by
                // resetState.
                reportPlayErrorCode(errorCount, 0, videoUrl);
                ++errorCount;
                break;

            case 3011:
                // Also measured from prepareStartTime, so this is the time since the URL was set,
                // not since event 2013.
                long renderCost = System.currentTimeMillis() - prepareStartTime;
                reportRenderCost((float) renderCost, videoUrl);
                break;

            // play restarts; the next 2004 reports its first frame
            case 6001:
                // Clearing firstFrameReported pauses stall tracking until 2004 reports the
                // restart's first frame; reconnectCount later extends oldDuration in reportStop.
                firstFrameReported = false;
                isReconnecting = true;
                reconnectStartTime = System.currentTimeMillis();
                ++reconnectCount;
                break;

            default:
                break;
        }
    }

    /**
     * Takes the player's status bundle; a null bundle changes nothing.
     */
    public final void onNetStatus(VodPlayerApi player, Bundle status) {
        Log.d(LOG_TAG, String.format("[NET_STATUS] player:%s   param:%s", player.toString(),
                    String.valueOf(status)));

        if (status == null) {
            return;
        }

        try {
            // Each value goes through toFloat, so a missing key or a non-numeric value becomes -1;
            // width and height are truncated to int and also become -1 when absent.
            avDiff = toFloat(status.get("AVDIFF"), -1);
            fps = toFloat(status.get("VIDEO_FPS"), -1);
            videoBitrate = toFloat(status.get("VIDEO_BITRATE"), -1);
            bitrate = toFloat(status.get("BITRATE"), -1);
            audioBitrate = toFloat(status.get("AUDIO_BITRATE"), -1);
            netSpeed = toFloat(status.get("NET_SPEED"), -1);
            videoWidth = (int) toFloat(status.get("VIDEO_WIDTH"), -1);
            videoHeight = (int) toFloat(status.get("VIDEO_HEIGHT"), -1);
            // playerType becomes the MetricSource name for the player's type code, the name of
            // UNKNOW for codes outside 1 to 4.
            if (player != null) {
                playerType = toMetricSource(player.getPlayerType()).getName();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Sends the start event through setExtensionInfo; with player type 1 the format gives "020001"
     * + "01" + "01" + "4", parsed to 2000101014.
     */
    private void reportStartEvent() {
        Map<String, Object> extensionInfo = new HashMap<>();
        extensionInfo.put("MTLIVE_NEED_REPORT", true);
        extensionInfo.put("MTLIVE_LOCAL_VOD_TIMESTAMP",
                System.currentTimeMillis());
        extensionInfo.put("MTLIVE_VOD_EVENT", Integer.parseInt(
                String.format(Locale.US, "%06d%02d%02d%01d",
                        EVENT_START_ID, EVENT_GROUP_ID, player.getPlayerType(), EVENT_SOURCE_CODE)));
        setExtensionInfo(extensionInfo);
    }

    /**
     * Starts a seek; while isSeeking is set, buffering events are not counted as stalls.
     */
    public final void markSeekStart() {
        isSeeking = true;
        seekStartTime = System.currentTimeMillis();
    }

    /**
     * Begins a play session. An open session is reported and reset first, and a new trace id is
     * requested for every play after the first. Then the URL, start time and play count are
     * recorded, and the play event is sent with MTLIVE_NEED_REPORT true so setExtensionInfo queues
     * it.
     */
    public final void startPlay(final String videoUrl) {
        if (!isStopped) {
            reportStop();
        }
        if (!traceIdPending) {
            setTraceId();
        }
        traceIdPending = false;
        setVideoUrl(videoUrl);
        playStartTime = System.currentTimeMillis();
        isStopped = false;
        // Reads the field rather than the argument, so an empty argument counts the previous URL.
        reportPlayCount(this.videoUrl);

        Map<String, Object> extensionInfo = new HashMap<>();
        extensionInfo.put("MTLIVE_NEED_REPORT", true);
        extensionInfo.put("MTLIVE_LOCAL_VOD_TIMESTAMP",
                System.currentTimeMillis());
        // Same layout as reportStartEvent; with player type 1 this is 2000201014.
        extensionInfo.put("MTLIVE_VOD_EVENT", Integer.parseInt(
                String.format(Locale.US, "%06d%02d%02d%01d",
                        EVENT_PLAY_ID, EVENT_GROUP_ID, player.getPlayerType(), EVENT_SOURCE_CODE)));
        setExtensionInfo(extensionInfo);
    }

    /**
     * Closes an open pause into totalPauseTime, then starts a new play of the kept URL when no
     * play is running, such as after reportStop has reset playStartTime to 0.
     */
    public synchronized final void onResume() {
        if (pauseStartTime > 0) {
            totalPauseTime += System.currentTimeMillis() - pauseStartTime;
            pauseStartTime = 0;
        }
        if (playStartTime <= 0) {
            startPlay(videoUrl);
        }
    }

    /**
     * Begins a pause that onResume or reportStop closes.
     */
    public synchronized final void markPauseStart() {
        pauseStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the session: closes any open stall, pause and seek against the end time, reports the
     * durations and the play total, then clears per-session state. Each closing step must run
     * before resetState, which zeroes the fields it reads.
     */
    public final void reportStop() {
        long now = System.currentTimeMillis();
        if (endTime > 0) {
            now = endTime;
        }
        isStopped = true;

        // An open stall is reported here because resetState will clear isLoading.
        if (isLoading && firstFrameReported && !isSeeking) {
            reportFrozenDuration(System.currentTimeMillis() - loadStartTime,
                    videoUrl);
            isLoading = false;
            totalLoadTime += System.currentTimeMillis() - loadStartTime;
            Log.i("MTVodPlayerStatistic", "lp_load: " + loadStartTime + ":" + System.currentTimeMillis()+"==" + totalLoadTime);
        }

        // position in the current loop plus the full length of every earlier loop
        int oldDuration = player.getCurrentPosition() + reconnectCount * player.getDuration();

        // oldDuration uses player positions: position 3000 after 2 restarts of a video of length
        // 10000 gives 3000 + 2 * 10000 = 23000. Open pauses and seeks are closed against now so
        // they are subtracted below.
        if (pauseStartTime > 0) {
            totalPauseTime += now - pauseStartTime;
            pauseStartTime = 0;
        }

        if (seekStartTime > 0) {
            totalSeekTime += now - seekStartTime;
            lastSeekCost = now - seekStartTime;
            seekStartTime = 0;
        }

        // Wall-clock play time minus pauses and seeks; e.g. start 0, end 60000, paused 10000 and
        // seeking 2000 gives 48000, truncated to int.
        int duration = 0;
        if (playStartTime > 0) {
            duration = (int) (now - playStartTime - totalPauseTime - totalSeekTime);
        }

        // Duration is reported when either measure is positive; the play total, restarts plus one,
        // so 3 after two restarts, is reported on every stop.
        if ((oldDuration > 0) || (duration > 0)) {
           reportPlayDuration(duration, oldDuration, videoUrl);
        }
        reportPlayTotal(reconnectCount + 1, videoUrl);

        resetState();
    }

    /**
     * Empty URLs are ignored and keep the previous one. Otherwise the codec is guessed from an
     * _h265 substring, cache size and CDN label are refreshed on the executor, the host is parsed,
     * and prepareStartTime is reset as the base for the prepared and render costs.
     */
    public final void setVideoUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        this.videoUrl = videoUrl;
        if (videoUrl.contains("_h265")) {
            updateEncodeType(CODEC_H265);
        } else {
            updateEncodeType(CODEC_H264);
        }
        loadPlayCache();

        try {
            // An exception here leaves videoHost unchanged; a URL without a host stores null.
            Uri uri = Uri.parse(videoUrl);
            this.videoHost = uri.getHost();
        } catch (Throwable e) {
        }

        prepareStartTime = System.currentTimeMillis();

        updateCdnName(videoUrl);
    }

    /**
     * Reports the cold-play first-frame cost; the duration and URL are fixed at call time, while
     * the shared metrics are read when the task runs.
     */
    private void reportEnterFirstFrame(final float duration,
                                       final String videoUrl) {
        Log.i(LOG_TAG, "reportEnterFirstFrameDuration: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(ENTER_FIRST_FRAME_KEY, duration);
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Same pattern as reportEnterFirstFrame, for a first frame that is not a cold play.
     */
    private void reportFirstFrame(final float duration,
                                  final String videoUrl) {
        Log.i(LOG_TAG, "reportFirstFrameDuration: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(FIRST_VIDEO_FRAME_KEY, duration);

                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Reports the first-frame cost after a restart under LOOP_PLAY_COST_KEY.
     */
    private void reportReconnectFirstFrame(final float duration,
                                           final String videoUrl) {
        Log.i(LOG_TAG, "reportFirstFrameDuration: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(LOOP_PLAY_COST_KEY, duration);
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Reports the time from setVideoUrl to event 2013.
     */
    private void reportPreparedCost(final float duration, final String videoUrl) {
        Log.i(LOG_TAG, "reportVideoPreparedCost: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats = buildNumericStats();
                numericStats.put(PREPARED_COST_KEY, duration);
                QosStatistic statistic = createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats, buildDetailStats());
            }
        });
    }

    /**
     * Reports the time from setVideoUrl to event 3011.
     */
    private void reportRenderCost(final float duration, final String videoUrl) {
        Log.i(LOG_TAG, "reportVideoRenderCost: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats = buildNumericStats();
                numericStats.put(RENDER_COST_KEY, duration);
                QosStatistic statistic = createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats, buildDetailStats());
            }
        });
    }

    /**
     * Sends the stall index; PLAY_IS_FIRST_FROZEN_KEY is 1 only when the index is 1.
     */
    private void reportFrozenCount(final int frozenCount,
                                   final String videoUrl) {
        Log.i(LOG_TAG, "reportVideoFrozenCount: " + frozenCount);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(PLAY_FROZEN_COUNT_KEY, (float) frozenCount);
                numericStats.put(PLAY_IS_FIRST_FROZEN_KEY,
                        frozenCount == 1 ? 1f : 0f);
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Public, so it can also be called outside the event path; sends one stall duration.
     */
    public final void reportFrozenDuration(final float duration
            , final String videoUrl) {
        Log.i(LOG_TAG, "reportVideoFrozenDuration: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(PLAY_FROZEN_DURATION_KEY, duration);
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Sends the shared metrics alone; the report adds no event-specific key.
     */
    private void reportPlayCount(final String videoUrl) {
        Log.i(LOG_TAG, "reportPlayCount: ");
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Called for negative event codes; the task sends the shared metrics with the URL.
     */
    private void reportPlayErrorCount(final int errorCode,
                                      final String videoUrl) {
        Log.i(LOG_TAG, "reportPlayErrorCount: " + errorCode);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Called on event 2103; the report carries the shared metrics with the URL.
     */
    private void reportPlayErrorCode(final int count, final int errorCode,
                                     final String videoUrl) {
        Log.i(LOG_TAG, "reportPlayErrorCount: ");
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Sends both measures from reportStop: the wall-clock duration under PLAY_DURATION_KEY and the
     * position-based one under MTLIVE_VIDEO_PLAY_DURATION_OLD.
     */
    private void reportPlayDuration(final int duration,
                                    final int durationOld,
                                    final String videoUrl) {
        Log.i(LOG_TAG, "reportPlayDuration: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(PLAY_DURATION_KEY, (float) duration);
                numericStats.put("MTLIVE_VIDEO_PLAY_DURATION_OLD",(float)durationOld);

                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Sends the number of plays in the session, restarts plus one, under PLAY_COUNT_KEY.
     */
    private void reportPlayTotal(final int playTime,
                                 final String videoUrl) {
        Log.i(LOG_TAG, "reportPlayCount: " + playTime);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(PLAY_COUNT_KEY, (float) playTime);

                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Reports once per base time: the elapsed time is taken and startPlayTime is zeroed before
     * queuing, so a second call returns early. The local name shadows the field and holds the
     * cost, not a time.
     */
    private void reportStartPlayCost(final String videoUrl) {
        if (startPlayTime == 0) {
            return;
        }
        final long startPlayTime =
                System.currentTimeMillis() - this.startPlayTime;
        this.startPlayTime = 0;
        Log.i(LOG_TAG, "reportStartPlayCost: " + startPlayTime);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(START_PLAY_COST_KEY, (float) startPlayTime);

                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * VIDEO_PLAY_SOURCE_KEY is 2 when the flag is set and 1 otherwise.
     */
    private void reportHashPlayCache(final boolean isHashPlayCache,
                                     final String videoUrl) {
        Log.i(LOG_TAG, "reportHashPlayCache: " + isHashPlayCache);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(VIDEO_PLAY_SOURCE_KEY,
                        isHashPlayCache ? 2.0f : 1.0f);

                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * The static flag lets only the first call across all instances send a report; the report
     * passes a null URL, so createStatistic falls back to the current videoUrl.
     */
    private void reportSupportH265(final boolean isSupport) {
        Log.i(LOG_TAG, "reportSupportH265: ");
        if (h265SupportReported) {
            return;
        }
        h265SupportReported = true;
        Log.i(LOG_TAG, "reportSupportH265: isSupport = " + isSupport);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(VIDEO_H265_SUPPORT_KEY,
                        isSupport ? 1f : 0f);
                QosStatistic statistic = createStatistic(null);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Same report as reportFirstFrame, under FIRST_VIDEO_FRAME_KEY.
     */
    private void reportFirstVideoFrame(final float duration,
                                       final String videoUrl) {
        Log.i(LOG_TAG, "reportFirstFrameDuration: " + duration);
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, Float> numericStats =
                        buildNumericStats();
                numericStats.put(FIRST_VIDEO_FRAME_KEY, duration);

                QosStatistic statistic =
                        createStatistic(videoUrl);
                QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                        buildDetailStats());
            }
        });
    }

    /**
     * Applies the isColdPlay flag at once and, only when MTLIVE_NEED_REPORT is Boolean true,
     * queues one report built from the map. The map is read later on the executor, so callers must
     * not change it after passing it.
     */
    public final void setExtensionInfo(final Map<String, Object> info) {
        Log.i(LOG_TAG, "setExtensionInfo: " + (info == null ? "null" : info.toString()));

        if (info == null) {
            return;
        }

        Object coldFlag = info.get("isColdPlay");
        if (coldFlag instanceof Boolean) {
            isColdPlay = (boolean) coldFlag;
        }

        Object reportFlag = info.get("MTLIVE_NEED_REPORT");
        boolean reportFlagValue = reportFlag instanceof Boolean && (boolean) reportFlag;

        if (reportFlagValue) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public final void run() {
                    Map<String, Float> numericStats = buildNumericStats();
                    Map<String, String> detailStats = buildDetailStats();
                    // Caller keys are put after the built-in ones and so replace them; e.g. the
                    // MTLIVE_LOCAL_VOD_TIMESTAMP sent by startPlay replaces the one from
                    // buildNumericStats. Numbers go into both maps, strings into the detail map
                    // only, and other types, including the Boolean report flag, are skipped.
                    for (Map.Entry<String, Object> entry : info.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();

                        if (key == null || value == null) {
                            continue;
                        }

                        if (isNumeric(value)) {
                            numericStats.put(key, toFloat(value, -1f));
                            detailStats.put(key, String.valueOf(value));
                        } else if (value instanceof String) {
                            try {
                                detailStats.put(entry.getKey(),
                                        (String) value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    QosStatistic statistic =
                            createStatistic(getVideoUrl());
                    QosEventLogger.logStatistic(getContext(), statistic, numericStats,
                            detailStats);
                }
            });
        }
    }

    private void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Only these four boxed types count; a Short, a Byte or a numeric String does not.
     */
    private boolean isNumeric(Object obj) {
        return obj instanceof Long || obj instanceof Integer
                || obj instanceof Float || obj instanceof Double;
    }

    /**
     * Converts the same four types as isNumeric and returns defValue for anything else, including
     * null.
     */
    private float toFloat(Object obj, float defValue) {
        if (obj instanceof Long) {
            return (float) (long) obj;
        } else if (obj instanceof Integer) {
            return (int) obj;
        } else if (obj instanceof Float) {
            return (float) obj;
        } else if (obj instanceof Double) {
            return (float) (double) obj;
        } else {
            return defValue;
        }
    }

    /**
     * Unwraps at most one ContextWrapper layer; a context wrapped twice yields null.
     */
    private Activity asActivity(Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof Activity) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }

        return null;
    }

    /**
     * With an mrn_biz query parameter the name is rn|biz|entry|component, e.g. mrn_biz=a,
     * mrn_entry=b, mrn_component=c gives "rn|a|b|c", and a missing entry or component appears as
     * null; otherwise it is the Activity class name, or UNKNOWN without an Activity.
     */
    private String getPageName(Activity activity) {
        if (activity != null) {
            Uri uri = activity.getIntent().getData();
            if (uri != null) {
                String mrnBiz = uri.getQueryParameter("mrn_biz");
                if (TextUtils.isEmpty(mrnBiz)) {
                    return activity.getClass().getName();
                } else {
                    return "rn|" + mrnBiz
                            + "|" + uri.getQueryParameter("mrn_entry")
                            + "|" + uri.getQueryParameter("mrn_component");
                }
            } else {
                return activity.getClass().getName();
            }
        }

        return "UNKNOWN";
    }

    /**
     * Snapshot of the shared numeric metrics taken when a report task runs; unset rates appear as
     * -1 and the CPU values are read fresh each time.
     */
    private Map<String, Float> buildNumericStats() {
        Map<String, Float> stats = new HashMap<>();

        stats.put(CPU_APP_KEY, CpuUtils.getAppCpuUsage());
        stats.put("MTLIVE_CPU_SYS", CpuUtils.getSystemCpuUsage());
        stats.put(FPS_KEY, fps);
        stats.put(VIDEO_BITRATE_KEY, videoBitrate);
        stats.put(AUDIO_BITRATE_KEY, audioBitrate);
        stats.put("MTLIVE_AV_SPEED", netSpeed);
        stats.put(OUT_OF_DIFF_TIME_KEY, avDiff);
        stats.put("MTLIVE_LOCAL_VOD_TIMESTAMP", (float) System
                .currentTimeMillis());
        stats.put(VIDEO_WIDTH_KEY, (float) videoWidth);
        stats.put(VIDEO_HEIGHT_KEY, (float) videoHeight);

        return stats;
    }

    /**
     * Readable summary for display: a negative bitrate shows as 0, the stall count is frozenCount
     * - 1, and bitrates are divided by 1000, so an audioBitrate of 128000 shows as 128.0kbs and an
     * unset -1 as -0.001kbs.
     */
    public final Map<String, Object> buildDebugInfo() {
        Map<String, Object> stats = new HashMap<>();

        float bitrate = this.bitrate > 0 ? this.bitrate : 0;

        stats.put("DEBUG_INFO_METADATA", videoWidth + "*" + videoHeight + "," + bitrate
            + "kbs," + fps + "fps");
        stats.put("DEBUG_INFO_FIRST_SCREEN", firstFrameDuration + "ms");
        stats.put("DEBUG_INFO_DOWNLOAD_SPEED", netSpeed + "kB/s");
        stats.put("DEBUG_INFO_SEEK_COST", lastSeekCost + "ms");
        stats.put("DEBUG_INFO_BUFFERING", (frozenCount - 1) + "," + totalLoadTime + "ms");
        stats.put("DEBUG_INFO_ADEC_INFO", " , ,"+audioBitrate/1000 + "kbs, hz, channel");
        stats.put("DEBUG_INFO_VDEC_INFO", " , ," + videoBitrate/1000+"kbs");

        return stats;
    }

    /**
     * Common info with the bitrate, size and fps as currently held; the decoder type is fixed to
     * unknown.
     */
    private Map<String, Object> buildCommonInfo() {
        Map<String, Object> stats = new HashMap<>();

        stats.put("COMMON_INFO_BITRATE", bitrate);
        stats.put("COMMON_INFO_RESOLUTION", videoWidth + "x" + videoHeight);
        stats.put("COMMON_INFO_FPS", fps);
        stats.put("COMMON_INFO_DECODER_TYPE", "unknown");

        return stats;
    }

    /**
     * An empty URL argument falls back to the videoUrl field as it is when this runs; the
     * resolution uses the current size, 0x0 right after resetState.
     */
    private QosStatistic createStatistic(String videoUrl) {
        QosStatistic statistic =
                new QosStatistic();
        statistic.liveType = LiveConstant.MTLiveType.VOD;
        statistic.metricSource = toMetricSource(player.getPlayerType());
        statistic.timestamp = System.currentTimeMillis();
        statistic.url = TextUtils.isEmpty(videoUrl) ? this.videoUrl : videoUrl;
        statistic.resolution = videoWidth + "x" + videoHeight;

        return statistic;
    }

    /**
     * Detail values may be null, for example traceId before its task has run; extraInfo is merged
     * last and overrides equal keys.
     */
    private Map<String, String> buildDetailStats() {
        Map<String, String> stats = new HashMap<>();
        stats.put(BUSINESS_PAGE_KEY, businessPage);
        stats.put(PLAYER_TYPE_KEY, playerType);
        stats.put(VIDEO_FORM_KEY, videoForm);
        stats.put(VIDEO_ENCODE_TYPE_KEY, encodeType);
        stats.put(TRACE_ID_KEY, traceId);
        stats.put(PAGE_NAME_KEY, pageName);
        stats.put(ABTEST_KEY_KEY, abTestKey);
        stats.put(ABTEST_VALUE_KEY, abTestValue);
        stats.put("MTLIVE_RESOLUTION",
                videoWidth + "x" + videoHeight);
        stats.put("MTLIVE_HOST", host);
        stats.put("MTLIVE_DOMAIN", videoHost);
        stats.put("MTPLAYER_VIDEO_CODEC", videoCodec);
        stats.put(PLAY_CACHE_SIZE_KEY, String.valueOf(playCacheSize));
        stats.put("MTLIVE_LOCAL_VOD_TIMESTAMP", String.valueOf(System
                .currentTimeMillis()));

        if (extraInfo != null) {
            stats.putAll(extraInfo);
        }

        return stats;
    }

    /**
     * Maps the player's type code; any code outside 1 to 4 gives UNKNOW.
     */
    private LiveConstant.MetricSource toMetricSource(int type) {
        switch (type) {
            case 1:
                return LiveConstant.MetricSource.MT_VOD_PLAYER;
            case 2:
                return LiveConstant.MetricSource.TX_VOD_PLAYER;
            case 3:
                return LiveConstant.MetricSource.ANDROID_VOD_PLAYER;
            case 4:
                return LiveConstant.MetricSource.KS_VOD_PLAYER;
            default:
                return LiveConstant.MetricSource.UNKNOW;
        }
    }

    /**
     * Forms vod_<uuid>_<businessPage>_<millis>_<n> with n from 0 to 9999.
     */
    private String createSessionId() {
        return "vod_" + deviceUuid + "_" + businessPage + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(10000);
    }

    /**
     * Replaces traceId asynchronously; reports queued before this task runs may still carry the
     * previous id.
     */
    private void setTraceId() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                traceId = createSessionId();
            }
        });
    }

    /**
     * Looks up the cached size for the URL current when the task runs; with no preloader the
     * previous playCacheSize remains.
     */
    private void loadPlayCache() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Preloader preloader = VodPlayerFactory.createVodPreload(getContext(), getBusinessPage());
                if (preloader != null) {
                    playCacheSize = preloader.getCachedSize(getVideoUrl());
                }
            }
        });
    }

    /**
     * Applies the encode type on the executor rather than at once.
     */
    private void updateEncodeType(final String encodeType) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                setEncodeType(encodeType);
            }
        });
    }

    /**
     * Refreshes playerType from the player's type code on the executor; with no player nothing is
     * done.
     */
    public final void reportPlayerReady() {
        if (player == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                playerType = toMetricSource(getPlayer().getPlayerType()).getName();
            }
        });
    }

    /**
     * Maps the URL's CDN domain to a host label; a URL matching none of the domains leaves host as
     * it was.
     */
    private void updateCdnName(final String videoUrl) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                if (videoUrl.contains("vod-tx.cdn.example") || videoUrl.contains("vod.cdn.example")) {
                    setHost("TX-CLOUD");
                } else if (videoUrl.contains("vod-ks.cdn.example")) {
                    setHost("KS-CLOUD");
                } else if (videoUrl.contains("vod-kuai.cdn.example")) {
                    setHost("KUAI-CLOUD");
                } else if (videoUrl.contains("vod-hw.cdn.example")) {
                    setHost("HW-CLOUD");
                }
            }
        });
    }

    private String getBusinessPage() {
        return businessPage;
    }

    private String getVideoUrl() {
        return videoUrl;
    }

    private Context getContext() {
        return context;
    }

    private VodPlayerApi getPlayer() {
        return player;
    }

    private String setEncodeType(String encodeType) {
        return this.encodeType = encodeType;
    }

    private String setHost(String host) {
        return this.host = host;
    }

    /**
     * Sends a custom metric with the player count and business id; a null bid is sent as the text
     * null.
     */
    public final void logPlayerCount(final Context context, final int playerCount, final String bid) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                Map<String, String> payload = new HashMap<>();
                Log.i(LOG_TAG, "logVideoPlayerCount: " + playerCount);
                payload.put("MTVodPlayer-PlayerCount", String.valueOf(playerCount));
                payload.put("BUSINESS_ID", String.valueOf(bid));
                QosEventLogger.logCustomMetric(context, payload, "MTVodPlayer-PlayerCount");
            }
        });
    }

    /**
     * Clears per-session timing, counters and metrics after reportStop. videoUrl, traceId,
     * encodeType, videoHost and playerType are kept, which lets onResume restart the same URL;
     * size returns to 0 but rates return to -1.
     */
    private void resetState() {
        firstFrameReported = false;
        isColdPlay = false;
        isLoading = false;
        firstFrameDuration = 0;
        reconnectStartTime = 0;
        pauseStartTime = 0;
        totalPauseTime = 0;
        endTime = 0;
        loadStartTime = 0;
        totalLoadTime = 0;
        isReconnecting = false;
        isSeeking = false;
        totalSeekTime = 0;
        lastSeekCost = 0;
        seekStartTime = 0;
        reconnectCount = 0;
        errorCount = 1;
        frozenCount = 1;
        videoHeight = 0;
        videoWidth = 0;
        playCacheSize = -1;
        fps = -1;
        videoBitrate = -1;
        audioBitrate = -1;
        netSpeed = -1;
        bitrate = -1;
        host = "UNKNOWN";
        prepareStartTime = 0;
        playStartTime = 0;
    }

    /**
     * Buckets are named by their lower bound: 150 gives 100ms, 100 or less gives OTHER, and
     * anything above 20000 gives 20000ms.
     */
    private String toCostBucket(float cost) {
        return cost <= 100 ? "OTHER"
                : (cost <= 200) ? "100ms"
                : (cost <= 1000) ? "200ms"
                : (cost <= 2000) ? "1000ms"
                : (cost <= 5000) ? "2000ms"
                : (cost <= 10000) ? "5000ms"
                : (cost <= 20000) ? "10000ms" : "20000ms";
    }

    /**
     * Only exactly 1 maps to YES.
     */
    private String toYesNo(int num) {
        return num == 1 ? "YES" : "NO";
    }

    /**
     * Same bounds as the first three buckets of toCostBucket; e.g. 150 gives From100To200ms and
     * 1000.5 gives MoreThan1000ms.
     */
    private String toStartCostLevel(float cost) {
        return cost <= 100 ? "LessThan100ms"
                : (cost <= 200) ? "From100To200ms"
                : (cost <= 1000) ? "From200To1000ms" : "MoreThan1000ms";
    }
}
