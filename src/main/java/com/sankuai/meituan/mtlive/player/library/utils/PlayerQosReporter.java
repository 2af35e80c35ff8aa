/*
 * Collects live-stream playback quality data for one session at a time and sends it through
 * QosManager.reportEvent. startSession resets state and queues a start report, then player
 * callbacks feed two stats objects: playStats, a ReconnectStats covering the whole play including
 * reconnect rounds and attempts, and sessionStats, a PlayingMetrics that backs periodic playing
 * reports. submitPlayingReport and finishReport send playing reports, and reportPlayFinished
 * closes any open intervals and queues the stop report. Reports run on one static executor shared
 * by all instances. reportPlaying, setBuffering and recordDuration are synchronized on the
 * instance because reportPlaying can run on that executor while the other two run on the caller's
 * thread.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.mtlive.player.library.bean.PlaybackMetrics;
import com.sankuai.meituan.mtlive.player.library.bean.PlayingMetrics;
import com.sankuai.meituan.mtlive.player.library.bean.ReconnectStats;
import com.sankuai.meituan.mtliveqos.QosManager;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The string constants are the keys of the parameter and value maps handed to
 * QosManager.reportEvent, plus the protocol labels that getProtocol returns.
 */
public final class PlayerQosReporter {
    public static final String ORIGIN_URL_KEY = "MT_LIVE_ORIGIN_URL";
    public static final String PLAY_COUNT_KEY = "MT_LIVE_PLAY_COUNT";
    public static final String PLAYING_DURATION_KEY = "MT_LIVE_PLAYING_DURATION";
    public static final String PLAYING_KEY = "MT_LIVE_PLAYING";
    public static final String PLAYING_URL_KEY = "MT_LIVE_PLAYING_URL";
    public static final String PROTOCOL_HTTP_FLV = "HTTP-FLV";
    public static final String PROTOCOL_HTTPS_FLV = "HTTPS-FLV";
    public static final String PROTOCOL_RTMP = "RTMP";
    public static final String REPORT_SCENE_KEY = "MT_LIVE_REPORT_SCENE";
    public static final String SESSION_START_TIME_KEY = "MT_LIVE_SESSION_START_TIME";
    public static final String START_PLAY_KEY = "MT_LIVE_START_PLAY";
    public static final String STOP_PLAY_KEY = "MT_LIVE_STOP_PLAY";
    public static final String STREAMING_PROTOCOL_KEY = "MT_LIVE_STREAMING_PROTOCOL";
    public static final String VIDEO_CODEC_KEY = "MT_LIVE_VIDEO_CODEC";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DECODE_TYPE_KEY = "MT_LIVE_DECODE_TYPE";
    public static final String LAST_PLAYING_REPORT_KEY = "MT_LIVE_LAST_PLAYING_REPORT";
    public static final String LOGAN_VERSION_KEY = "MT_LIVE_LOGAN_VERSION";
    /**
     * Created by the first constructor that finds it null and reused by every later instance, so
     * tasks from all reporters share it.
     */
    public static ExecutorService executor;
    public Context context;
    /**
     * Merged into every map built by buildParams. startSession does not clear it, so extras carry
     * over from one session to the next.
     */
    public HashMap<String, String> extraParams;
    /**
     * Start of the current playing-report interval. reportPlaying sends now minus this value, so a
     * reset at 10000 followed by a report at 70000 sends 60000.
     */
    public long lastTimeMillis;
    public String originUrl;
    /**
     * Starts equal to originUrl and is replaced by addUrlSwitch. getProtocol and buildParams read
     * whatever value it holds at that moment.
     */
    public String playingUrl;
    public ReconnectStats playStats;
    /**
     * Start of the open buffering interval for playStats. A value of -1 means no interval is open,
     * and every check tests for a value greater than 0.
     */
    public long playStartMillis = -1;
    /**
     * Same as playStartMillis but for sessionStats. reportPlaying moves it forward at each report,
     * so each playing report counts only its own share of a long buffering spell.
     */
    public long reportStartMillis = -1;
    /**
     * Set by startPlayback and cleared by startSession. setBuffering and recordDuration do nothing
     * while it is false, and finishPlayback treats false as a failed start.
     */
    public boolean playing = false;
    /**
     * Greater than 0 while a reconnect round opened by addStartEvent is still open.
     * recordPlayState and finishPlayback reset it to -1 when they close the round.
     */
    public long pendingStartMillis = -1;
    public PlayingMetrics sessionStats;
    /**
     * Sent as the session start time in every report, and also the first value of lastTimeMillis.
     */
    public long startTimeMillis;

    static {
        Paladin.record(-8513842957951817028L);
    }

    /**
     * Each instance starts with an empty extras map. The shared executor is created only when no
     * earlier instance has made it.
     */
    public PlayerQosReporter(Context context) {
        this.context = context;
        this.extraParams = new HashMap<>();
        if (executor == null) {
            executor = Jarvis.newSingleThreadScheduledExecutor("qos-v2-thread");
        }
    }

    /**
     * Appends the bundle to sessionStats. This needs startSession to have run first, because
     * sessionStats is assigned only there.
     */
    public final void addBundle(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in
        // place of the body below. The same guard opens each method that follows.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f7aacfba3b018f1fc4dbb4a16b3afde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f7aacfba3b018f1fc4dbb4a16b3afde");
        } else {
            this.sessionStats.mPlayingBundles.add(bundle);
        }
    }

    /**
     * Opens a reconnect round in playStats that starts at time j with code i, and marks it pending
     * so that a later recordPlayState or finishPlayback can close it.
     */
    public final void addStartEvent(long j, int i) {
        Object[] objArr = {new Long(j), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1cd2591ae2614f2059964b63f282b4c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1cd2591ae2614f2059964b63f282b4c0");
            return;
        }
        // This is set even when there is no playStats, in which case no round is recorded.
        this.pendingStartMillis = j;
        ReconnectStats reconnectStats = this.playStats;
        if (reconnectStats != null) {
            Object[] objArr2 = {new Long(j), new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect3 = ReconnectStats.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, reconnectStats, changeQuickRedirect3, false, "ecf6bb593775eb52fb1cec9e544fced2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, reconnectStats, changeQuickRedirect3, false, "ecf6bb593775eb52fb1cec9e544fced2");
            } else {
                // open a new reconnect round
                if (reconnectStats.rounds == null) {
                    reconnectStats.rounds = new ArrayList<>();
                }
                // Each call appends a new round. The round list is created on first use, and later
                // calls to addUrlSwitch attach their attempts to the last round in it.
                reconnectStats.rounds.add(new ReconnectStats.ReconnectRound(j, i));
            }
        }
    }

    /**
     * Switches playingUrl to str, so later params and the protocol reflect the new URL. An attempt
     * is recorded only when a round exists; a switch before any addStartEvent just changes the
     * URL.
     */
    public final void addUrlSwitch(String str, long j, int i) {
        Object[] objArr = {str, new Long(j), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2133690a54afc432ca9731ca9652a4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2133690a54afc432ca9731ca9652a4f");
            return;
        }
        this.playingUrl = str;
        ReconnectStats reconnectStats = this.playStats;
        if (reconnectStats != null) {
            Object[] objArr2 = {new Long(j), new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect3 = ReconnectStats.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, reconnectStats, changeQuickRedirect3, false, "689276ac36487db8ab6c5e2007c8ffe5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, reconnectStats, changeQuickRedirect3, false, "689276ac36487db8ab6c5e2007c8ffe5");
            } else if (reconnectStats.rounds != null && reconnectStats.rounds.size() > 0) {
                // add an attempt to the latest reconnect round
                ReconnectStats.ReconnectRound reconnectRound = reconnectStats.rounds.get(reconnectStats.rounds.size() - 1);
                if (reconnectRound.attempts == null) {
                    reconnectRound.attempts = new ArrayList<>();
                }
                reconnectRound.attempts.add(new ReconnectStats.ReconnectAttempt(j, i));
            }
        }
    }

    /**
     * Builds a fresh map on every call from the fields as they are at call time, so callers can
     * add keys to it without affecting other reports.
     */
    private HashMap<String, String> buildParams(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a059cded539ce83ff0da76f1880474b", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a059cded539ce83ff0da76f1880474b");
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(REPORT_SCENE_KEY, str);
        hashMap.put(ORIGIN_URL_KEY, this.originUrl);
        hashMap.put(PLAYING_URL_KEY, this.playingUrl);
        hashMap.put(SESSION_START_TIME_KEY, String.valueOf(this.startTimeMillis));
        hashMap.put(LOGAN_VERSION_KEY, "0.0.2");
        HashMap<String, String> hashMap2 = this.extraParams;
        // Extras are copied after the fixed keys, so an extra with the same key, for example
        // MT_LIVE_ORIGIN_URL, replaces the fixed value.
        if (hashMap2 != null && hashMap2.size() > 0) {
            hashMap.putAll(this.extraParams);
        }
        return hashMap;
    }

    /**
     * Ends playback with code i. If startPlayback never ran, it records a failed start result; if
     * a reconnect round is pending, it closes that round as failed at the current time.
     */
    public final void finishPlayback(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98be89320f0068e0f9b81c45d8ef2c02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98be89320f0068e0f9b81c45d8ef2c02");
            return;
        }
        PlaybackMetrics playbackMetrics = this.playStats;
        if (playbackMetrics != null) {
            if (!this.playing) {
                Object[] objArr2 = {new Byte((byte) 0)};
                ChangeQuickRedirect changeQuickRedirect3 = PlaybackMetrics.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, playbackMetrics, changeQuickRedirect3, false, "e92cb6ffb54ba42c6ab20ad63ec7262e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, playbackMetrics, changeQuickRedirect3, false, "e92cb6ffb54ba42c6ab20ad63ec7262e");
                } else {
                    playbackMetrics.onPlayStartResult(false, null);
                }
            }
            // The flag is reset before the round is closed, so a second call does not close the
            // same round again.
            if (this.pendingStartMillis > 0) {
                this.pendingStartMillis = -1L;
                this.playStats.finishReconnect(System.currentTimeMillis(), false, i);
            }
        }
    }

    /**
     * Appends j to the latencyP2P list of sessionStats. Calls made before startSession are
     * dropped.
     */
    public final void recordBufferTime(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "296b4af13ce677e366985cc345ffe20d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "296b4af13ce677e366985cc345ffe20d");
            return;
        }
        PlayingMetrics playingMetrics = this.sessionStats;
        if (playingMetrics != null) {
            Object[] objArr2 = {new Long(j)};
            ChangeQuickRedirect changeQuickRedirect3 = PlayingMetrics.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, playingMetrics, changeQuickRedirect3, false, "5e814edb5ef8fe25e30e7559db8abd40", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, playingMetrics, changeQuickRedirect3, false, "5e814edb5ef8fe25e30e7559db8abd40");
            } else {
                playingMetrics.latencyP2P.add(Long.valueOf(j));
            }
        }
    }

    /**
     * Appends a sample built from j and i to the sample list of sessionStats. Calls made before
     * startSession are dropped.
     */
    public final void recordEvent(long j, int i) {
        Object[] objArr = {new Long(j), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5868b805aaeddd374ee263b615692a1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5868b805aaeddd374ee263b615692a1c");
            return;
        }
        PlayingMetrics playingMetrics = this.sessionStats;
        if (playingMetrics != null) {
            Object[] objArr2 = {new Long(j), new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect3 = PlayingMetrics.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, playingMetrics, changeQuickRedirect3, false, "eb3b656a7a9d762790ff3187d0ead977", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, playingMetrics, changeQuickRedirect3, false, "eb3b656a7a9d762790ff3187d0ead977");
            } else {
                playingMetrics.avAsyncSamples.add(new PlayingMetrics.AvAsyncSample(j, i));
            }
        }
    }

    /**
     * When z is true and a round is pending, the whole round is closed as successful at j. In
     * every other case, including z true with no pending round, only the current attempt is
     * closed, with false passed as its result.
     */
    public final void recordPlayState(long j, boolean z, int i) {
        Object[] objArr = {new Long(j), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4a0ec2b0ee24437b620dd7546294455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4a0ec2b0ee24437b620dd7546294455");
            return;
        }
        ReconnectStats reconnectStats = this.playStats;
        if (reconnectStats == null) {
            return;
        }
        if (z && this.pendingStartMillis > 0) {
            this.pendingStartMillis = -1L;
            reconnectStats.finishReconnect(j, true, i);
        } else {
            reconnectStats.finishAttempt(j, false, i);
        }
    }

    /**
     * Closes what is still open at the current time, sets the play duration, then queues the stop
     * report. A null qosStatistic, or a call before startSession, does nothing.
     */
    public final void reportPlayFinished(float f, QosStatistic qosStatistic) {
        Object[] objArr = {new Float(f), qosStatistic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "332c8bbef234e3da218a02e20994de1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "332c8bbef234e3da218a02e20994de1d");
            return;
        }
        if (qosStatistic == null) {
            return;
        }
        if (this.playStats != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // playStartMillis is above 0 only between setBuffering(true) and setBuffering(false),
            // so a buffering spell still running at the end is counted up to now.
            if (this.playing && this.playStartMillis > 0) {
                this.playStats.addBuffering(this.playStartMillis, currentTimeMillis);
            }
            if (this.pendingStartMillis > 0) {
                ReconnectStats reconnectStats = this.playStats;
                if (PatchProxy.isSupport(new Object[]{new Long(currentTimeMillis), 90001}, reconnectStats, ReconnectStats.changeQuickRedirect, false, "abe28adcb2831c87a7040dbcfa24e972", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(currentTimeMillis), 90001}, reconnectStats, ReconnectStats.changeQuickRedirect, false, "abe28adcb2831c87a7040dbcfa24e972");
                } else if (!(reconnectStats.rounds == null || reconnectStats.rounds.size() <= 0)) {
                    // close the still open reconnect round and its last attempt
                    ReconnectStats.ReconnectRound reconnectRound = reconnectStats.rounds.get(reconnectStats.rounds.size() - 1);
                    // A round counts as open when it has started and its end time is not above 0.
                    // The last attempt is closed only if its end time is still below 0; after that
                    // the round itself is closed with code 90001.
                    if (reconnectRound.startTime > 0 && reconnectRound.endTime <= 0) {
                        if (reconnectRound.attempts != null && reconnectRound.attempts.size() > 0) {
                            ReconnectStats.ReconnectAttempt reconnectAttempt = reconnectRound.attempts.get(reconnectRound.attempts.size() - 1);
                            if (reconnectAttempt.startTime > 0 && reconnectAttempt.endTime < 0) {
                                reconnectAttempt.finish(currentTimeMillis, false, 90001);
                            }
                        }
                        reconnectRound.finish(currentTimeMillis, false, 90001);
                    }
                }
            }
            PlaybackMetrics playbackMetrics = this.playStats;
            Object[] objArr2 = {new Float(f)};
            ChangeQuickRedirect changeQuickRedirect3 = PlaybackMetrics.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, playbackMetrics, changeQuickRedirect3, false, "2da23278c527eee07e59c1769f65c413", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, playbackMetrics, changeQuickRedirect3, false, "2da23278c527eee07e59c1769f65c413");
            } else {
                // The cast drops the fraction, so 12.9 becomes 12.
                playbackMetrics.playDuration = (long) f;
            }
            // The stats object and params are captured now. A startSession that runs before the
            // task assigns new objects to the fields, but this report still sends the old
            // session's data.
            final ReconnectStats stopStats = this.playStats;
            final HashMap<String, String> stopParams = buildParams(STOP_PLAY_KEY);
            stopParams.put(STREAMING_PROTOCOL_KEY, getProtocol());
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    reportStopPlay(stopStats, stopParams, qosStatistic);
                }
            });
        }
    }

    /**
     * Sends one playing report for sessionStats, with z sent as the last-report flag. It is
     * skipped when no session has started or qosStatistic is null.
     */
    private synchronized void reportPlaying(QosStatistic qosStatistic, boolean z) {
        Object[] objArr = {qosStatistic, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9718957d718b8a2562862adf0811e1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9718957d718b8a2562862adf0811e1f");
        } else if (this.sessionStats == null || qosStatistic == null) {
        } else {
            HashMap hashMap = new HashMap();
            long currentTimeMillis = System.currentTimeMillis();
            // Splits an open buffering interval at this report. For example, buffering from 1000
            // with a report at 4000 adds 1000 to 4000 now and restarts the interval at 4000.
            if (this.reportStartMillis > 0) {
                this.sessionStats.addBuffering(this.reportStartMillis, currentTimeMillis);
                this.reportStartMillis = currentTimeMillis;
            }
            long j = currentTimeMillis - this.lastTimeMillis;
            this.lastTimeMillis = currentTimeMillis;
            hashMap.put(PLAYING_DURATION_KEY, Long.valueOf(j));
            HashMap<String, String> buildParams = buildParams(PLAYING_KEY);
            // submitPlayingReport passes true and finishReport passes false; the flag is sent as
            // the text true or false.
            buildParams.put(LAST_PLAYING_REPORT_KEY, String.valueOf(z));
            // Both maps go to sessionStats.fillReport before the event is sent.
            this.sessionStats.fillReport(hashMap, buildParams);
            QosManager.reportEvent(this.context, qosStatistic, hashMap, buildParams);
        }
    }

    /**
     * Queues a start report with a play count of 1. Its params are built when the task runs, not
     * when it is queued.
     */
    private void reportStart(final QosStatistic qosStatistic) {
        Object[] objArr = {qosStatistic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddfd412f15dbac8e4d502c9001b7a95f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddfd412f15dbac8e4d502c9001b7a95f");
        } else if (qosStatistic == null) {
        } else {
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(PLAY_COUNT_KEY, 1);
                    QosManager.reportEvent(context, qosStatistic, hashMap, buildParams(START_PLAY_KEY));
                }
            });
        }
    }

    private String getProtocol() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "457a4ea22bcd4f0156a722cbca84970d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "457a4ea22bcd4f0156a722cbca84970d");
        }
        if (TextUtils.isEmpty(this.playingUrl)) {
            return "Unknown";
        }
        if (this.playingUrl.startsWith("rtmp")) {
            return PROTOCOL_RTMP;
        }
        if (this.playingUrl.startsWith("http://") && this.playingUrl.endsWith(".flv")) {
            return PROTOCOL_HTTP_FLV;
        }
        if (this.playingUrl.startsWith("https://") && this.playingUrl.endsWith(".flv")) {
            return PROTOCOL_HTTPS_FLV;
        }
        return "Unknown";
    }

    /**
     * Runs on the executor. It adds the codec and decode type to the captured params, then passes
     * both maps to reconnectStats.fillReport and sends the stop event.
     */
    private void reportStopPlay(final ReconnectStats reconnectStats, final HashMap<String, String> buildParams, final QosStatistic qosStatistic) {
        Object[] objArr = {reconnectStats, buildParams, qosStatistic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04fc9abd8aa2a6d91ef364f0c09843ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04fc9abd8aa2a6d91ef364f0c09843ab");
            return;
        }
        HashMap hashMap = new HashMap();
        // buildParams was taken when the report was queued, so a later session does not change it.
        // The codec is always sent as H264, whatever the stream carries.
        buildParams.put(VIDEO_CODEC_KEY, "H264");
        // A missing decode type is sent as Unknown rather than left out.
        buildParams.put(DECODE_TYPE_KEY, qosStatistic.decodeType == null ? "Unknown" : qosStatistic.decodeType.getName());
        reconnectStats.fillReport(hashMap, buildParams);
        QosManager.reportEvent(this.context, qosStatistic, hashMap, buildParams);
    }

    /**
     * Marks playback as started with no start metrics map.
     */
    private void startPlaybackWithoutMetrics() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5df1a9b8e94d29ee12f4b2bf2ea6f0b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5df1a9b8e94d29ee12f4b2bf2ea6f0b8");
        } else {
            startPlayback(null);
        }
    }

    /**
     * Begins a new session for URL str and queues its start report. Extras from earlier sessions
     * stay in place.
     */
    public final void startSession(String str, final QosStatistic qosStatistic) {
        Object[] objArr = {str, qosStatistic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e26967432fcb14cafa2b31a4643057af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e26967432fcb14cafa2b31a4643057af");
            return;
        }
        // Each session gets fresh stats objects. Start and playing tasks already queued for an
        // earlier session read the fields when they run, not when they were queued.
        this.playing = false;
        // Clearing the pending flag keeps a round left open by the previous session from being
        // closed against the new stats.
        this.pendingStartMillis = -1L;
        this.playStats = new ReconnectStats();
        this.sessionStats = new PlayingMetrics();
        this.originUrl = str;
        this.playingUrl = str;
        this.startTimeMillis = System.currentTimeMillis();
        // Starting both timestamps at the same instant makes the first playing report cover the
        // time since the session began.
        this.lastTimeMillis = this.startTimeMillis;
        // Queues the same start report as reportStart, using the same dispatch key.
        if (PatchProxy.isSupport(new Object[]{qosStatistic}, this, changeQuickRedirect, false, "ddfd412f15dbac8e4d502c9001b7a95f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{qosStatistic}, this, changeQuickRedirect, false, "ddfd412f15dbac8e4d502c9001b7a95f");
        } else if (qosStatistic != null) {
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(PLAY_COUNT_KEY, 1);
                    QosManager.reportEvent(context, qosStatistic, hashMap, buildParams(START_PLAY_KEY));
                }
            });
        }
    }

    /**
     * Queues a playing report with the last-report flag set to true. The Future returned by submit
     * is not kept.
     */
    public final void submitPlayingReport(final QosStatistic qosStatistic) {
        Object[] objArr = {qosStatistic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "055e7f2aff76f3d4ca49949aef86d08a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "055e7f2aff76f3d4ca49949aef86d08a");
        } else {
            executor.submit(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    reportPlaying(qosStatistic, true);
                }
            });
        }
    }

    /**
     * Merges the given pairs into the extras. A null or empty map is ignored, and a later value
     * for the same key replaces the earlier one.
     */
    public final void addExtras(HashMap<String, String> hashMap) {
        Object[] objArr = {hashMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c4eae884c56f0839ee62e7614e792b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c4eae884c56f0839ee62e7614e792b4");
        } else if (hashMap != null && hashMap.size() > 0) {
            this.extraParams.putAll(hashMap);
        }
    }

    /**
     * Sends a playing report on the calling thread with the flag set to false, then resets
     * sessionStats. It needs startSession to have run first, because sessionStats is used without
     * a null check.
     */
    public final void finishReport(QosStatistic qosStatistic) {
        Object[] objArr = {qosStatistic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5d30a46252c57db4a2eacb61190de22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5d30a46252c57db4a2eacb61190de22");
            return;
        }
        reportPlaying(qosStatistic, false);
        this.sessionStats.reset();
    }

    /**
     * Only acts while playing. Buffering start opens both intervals at the same instant; buffering
     * end closes each one still open. For example, start at 1000, a report at 4000 and end at 5000
     * gives sessionStats 4000 to 5000 here, while playStats gets 1000 to 5000.
     */
    public final synchronized void setBuffering(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0e0a65a9181b09fe41c744d96d75d05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0e0a65a9181b09fe41c744d96d75d05");
        } else if (this.playing) {
            if (z) {
                this.playStartMillis = System.currentTimeMillis();
                this.reportStartMillis = this.playStartMillis;
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (this.reportStartMillis > 0) {
                if (this.sessionStats != null) {
                    this.sessionStats.addBuffering(this.reportStartMillis, currentTimeMillis);
                }
                this.reportStartMillis = -1L;
            }
            if (this.playStartMillis > 0) {
                if (this.playStats != null) {
                    this.playStats.addBuffering(this.playStartMillis, currentTimeMillis);
                }
                this.playStartMillis = -1L;
            }
        }
    }

    /**
     * Marks playback as started and records a successful start with the given map. Before
     * startSession, playStats is null and the call has no effect.
     */
    public final void startPlayback(Map<String, Float> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51bff4058a2617b5d3cd1b02109b2ff3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51bff4058a2617b5d3cd1b02109b2ff3");
            return;
        }
        ReconnectStats reconnectStats = this.playStats;
        if (reconnectStats != null) {
            this.playing = true;
            reconnectStats.onPlayStartResult(true, map);
        }
    }

    /**
     * Only counts while playing. It passes j and j2 to addFrameMissing on both stats objects,
     * skipping any that has not been created.
     */
    public final synchronized void recordDuration(long j, long j2) {
        Object[] objArr = {Long.valueOf(j), Long.valueOf(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "533f9a9cb7ade7ed26cad8871129dfac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "533f9a9cb7ade7ed26cad8871129dfac");
            return;
        }
        if (!this.playing) {
            return;
        }
        if (this.sessionStats != null) {
            this.sessionStats.addFrameMissing(j, j2);
        }
        if (this.playStats != null) {
            this.playStats.addFrameMissing(j, j2);
        }
    }
}
