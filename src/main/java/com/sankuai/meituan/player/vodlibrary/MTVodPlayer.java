/*
 * Wraps a VodPlayerApi and forwards most calls to it, while feeding a PlayerStatistic with resume,
 * pause, seek and stop marks and with the current URL. setListener puts a proxy listener in front
 * of the caller's: the proxy stamps each play event with the URL and hands it to statistics and
 * then to the caller. getMetrics builds the debug-panel map from the wrapped player's metrics, the
 * statistics debug info, report extras and process memory. DebugInfoGetter feeds that map to an
 * MTVodDebugView, which setHardwareDecode attaches to the view given to setPlayerView. A static
 * counter tracks instances constructed minus release calls.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Debug;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.bean.PlayerConfig;
import com.sankuai.meituan.mtliveqos.utils.CpuUtils;
import com.sankuai.meituan.player.vodlibrary.view.MTVodDebugView;
import com.sankuai.meituan.player.vodlibrary.view.MTVodPlayerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放器封装层：在 {@link VodPlayerApi} 之上附加播放统计与调试面板
 */
@SuppressWarnings({"unused"})
public final class MTVodPlayer implements VodPlayerApi {
    public static final String TAG = "MTVodPlayer";
    // Static redirect handle passed to every PatchProxy check in this class; when isSupport
    // returns true, the guarded method runs accessDispatch and skips its own body.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8165656056226564401L);
    }

    // Wrapped player that receives the forwarded calls; only getMetrics checks it for null, so
    // every other method needs it set.
    public VodPlayerApi player;
    public Context context;
    // Shared across all wrappers: the constructor adds one and each release call subtracts one, so
    // calling release twice on one instance lowers it twice; statistics logs the new value after
    // each change.
    public static int instanceCount = 0;
    public String vodUrl;
    // Created in the constructor after setOptions, so setOptions must not rely on it; every other
    // method here uses it.
    public PlayerStatistic statistics;

    public MTVodPlayerView playerView;
    public MTVodDebugView debugView;
    // Last URL given to startPlay, getIntOption or getOptionInt; until then play events and debug
    // info carry the text "null".
    public String url = "null";
    // Caller's listener, kept so setHardwareDecode can send it an event directly rather than
    // through the wrapped player.
    public PlayEventListener listener;
    // Compared with the requested state in setHardwareDecode so a repeated call with the same
    // value does nothing.
    public boolean debugVisible;

    // Only the DEBUG_VIEW_MVQ entry is read, by getMetrics, and only when that entry is a String.
    public Map<String, Object> extras;

    public MTVodPlayer(@NonNull Context context, @NonNull VodPlayerApi player, String vodUrl, VodPlayerOptions options) {
        // When a redirect handles construction, the constructor returns before any field is
        // assigned, leaving player, context and statistics null.
        if (PatchProxy.isSupport(new Object[]{context, player, vodUrl, options}, this, changeQuickRedirect, false, "8821ea3d293c95970ecc9b9f91bfaf64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, player, vodUrl, options}, this, changeQuickRedirect, false, "8821ea3d293c95970ecc9b9f91bfaf64");
            return;
        }
        this.vodUrl = vodUrl;
        this.context = context;
        this.player = player;

        // A null options argument becomes the builder's defaults, so the wrapped player always
        // receives options during construction.
        if (options == null) {
            options = new VodPlayerOptions.Builder().build();
        }

        this.setOptions(options);

        // Statistics gets a reference back to this wrapper, and it sees the ready report before
        // the instance is counted and logged.
        statistics = new PlayerStatistic(context, this, vodUrl);
        statistics.reportPlayerReady();

        instanceCount++;

        statistics.logPlayerCount(context, instanceCount, vodUrl);
    }

    @Override
    public void setConfig(VodBufferConfig config) {
        ignoreLog("setConfig " + (config != null ? config.toString() : "null"));
        player.setConfig(config);
    }

    // Logging is disabled; messages are discarded.
    private void ignoreLog(String log) {
    }

    @Override
    public void setRenderMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "58ef3e8f3b8b814e4c90ee09c252dec2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "58ef3e8f3b8b814e4c90ee09c252dec2");
        } else {
            player.setRenderMode(mode);
        }
    }

    @Override
    public void setBitrate(int bitrate) {
        ignoreLog("setStartTime " + bitrate);
        player.setBitrate(bitrate);
    }

    @Override
    public void setVolume(float volume) {
        ignoreLog("setRat " + volume);
        player.setVolume(volume);
    }

    @Override
    public boolean applyFlag(boolean flag) {
        return player.applyFlag(flag);
    }

    // Stored only in statistics; the wrapped player never receives the video form.
    public void setVideoForm(final String videoForm) {
        if (PatchProxy.isSupport(new Object[]{videoForm}, this, changeQuickRedirect, false, "c591b59f22b5ba6af4807c3d1f770914", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoForm}, this, changeQuickRedirect, false, "c591b59f22b5ba6af4807c3d1f770914");
        } else {
            statistics.videoForm = videoForm;
        }
    }

    @Override
    public void setDataSourceUrl(String url) {
        ignoreLog("setBus " + url);
        player.setDataSourceUrl(url);
    }

    @Override
    public void setStartPosition(int position) {
        ignoreLog("setRenderMode " + position);
        player.setStartPosition(position);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void setMute(boolean mute) {
        ignoreLog("setMute " + mute);
        player.setMute(mute);
    }

    @Override
    public void setLooping(boolean looping) {
        ignoreLog("loop " + looping);
        player.setLooping(looping);
    }

    @Override
    public void start() {
        // Statistics hears of the resume before the wrapped player starts, so its mark precedes
        // any event the start call raises through the proxy listener.
        statistics.onResume();
        player.start();
    }

    @Override
    public void setOptions(VodPlayerOptions options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "b0d879695cd92e0931fd586cff883da3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "b0d879695cd92e0931fd586cff883da3");
        } else {
            player.setOptions(options);
        }
    }

    @Override
    public void seekTo(int ms) {
        ignoreLog("seek " + ms);
        // The seek mark is set before forwarding so it precedes any play event the seek produces.
        statistics.markSeekStart();
        player.seekTo(ms);
    }

    @Override
    public void pause() {
        // The pause mark is recorded before the wrapped player pauses, the same order as seekTo.
        statistics.markPauseStart();
        player.pause();
    }

    @Override
    public void release() {
        // The count is lowered and logged and the stop is reported before the wrapped player is
        // released as the final step.
        instanceCount--;
        statistics.logPlayerCount(context, instanceCount, vodUrl);
        statistics.reportStop();
        player.release();
    }

    @Override
    public void setPlayerView(MTVodPlayerView view) {
        player.setPlayerView(view);
        // Kept so setHardwareDecode can attach or detach the debug panel on this view; the wrapped
        // player receives it first.
        playerView = view;
    }

    @Override
    public int getIntOption(String option) {
        url = option;
        statistics.setVideoUrl(option);
        return player.getIntOption(option);
    }

    /**
     * Prepares url on the wrapped player; the URL is kept for statistics as in getIntOption.
     */
    @Override
    public int getOptionInt(String url) {
        this.url = url;
        statistics.setVideoUrl(url);
        return player.getOptionInt(url);
    }

    @Override
    public void setCoverUrl(String url) {
        player.setCoverUrl(url);
    }

    @Override
    public int applyFlagInt(boolean flag) {
        // Reports a stop to statistics before forwarding, like release, but leaves the instance
        // count and the wrapped player's lifetime untouched.
        statistics.reportStop();
        return player.applyFlagInt(flag);
    }

    @Override
    public void setListener(final PlayEventListener listener) {
        // The caller's listener is called without a null check from the proxy below, so it must be
        // non-null once events arrive.
        this.listener = listener;
        // Replaces whatever listener the wrapped player had; every event now passes through this
        // proxy before reaching the caller.
        player.setListener(new PlayEventListener() {
            @Override
            public void onNetStatus(VodPlayerApi player, Bundle bundle) {
                if (PatchProxy.isSupport(new Object[]{player, bundle}, this, changeQuickRedirect, false, "a8c8ebdb747c2622d9c72237468e206f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{player, bundle}, this, changeQuickRedirect, false, "a8c8ebdb747c2622d9c72237468e206f");
                } else {
                    // Net status goes to the caller first and statistics second, the reverse of
                    // the play-event order below.
                    listener.onNetStatus(player, bundle);
                    statistics.onNetStatus(player, bundle);
                }
            }

            @Override
            public void onPlayEvent(VodPlayerApi player, int event, Bundle bundle) {
                if (PatchProxy.isSupport(new Object[]{player, Integer.valueOf(event), bundle}, this, changeQuickRedirect, false, "ccd2bd3b726f00c438fc1042065c3877", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{player, Integer.valueOf(event), bundle}, this, changeQuickRedirect, false, "ccd2bd3b726f00c438fc1042065c3877");
                    return;
                }
                // 2005: playback progress, too frequent to log
                if (event != 2005) {
                    ignoreLog("onPlayEvent " + event + " : " + bundle);
                }

                // A fresh Bundle replaces a null one, so the URL can always be attached and
                // neither receiver gets null.
                if (bundle == null) {
                    bundle = new Bundle();
                }

                // Reads the url field at delivery time, so events arriving after a new startPlay
                // carry the new URL.
                bundle.putString("EVT_URL", url);

                // Statistics sees the event, EVT_URL included, before the caller's listener does.
                statistics.onPlayEvent(player, event, bundle);

                listener.onPlayEvent(player, event, bundle);
            }
        });
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, "cf624b888fa156be0b039696f9633416", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, "cf624b888fa156be0b039696f9633416");
        } else {
            // Headers are kept only in statistics and are not forwarded to the wrapped player.
            statistics.headers = headers;
        }
    }

    @Override
    public int startPlay(String url) {
        // The URL is recorded on this wrapper and in statistics before the wrapped player starts,
        // so events fired during the start already carry it.
        this.url = url;
        statistics.startPlay(url);
        return player.startPlay(url);
    }

    @Override
    public Map<String, Object> getStatistics() {
        // Returns the wrapped player's own map, not PlayerStatistic data, which callers reach only
        // through getMetrics.
        return player.getStatistics();
    }

    @Override
    public Bitmap getSnapshot() {
        return player.getSnapshot();
    }

    @Override
    public int getBufferPercent() {
        return player.getBufferPercent();
    }

    @Override
    public int getPlayerType() {
        return player.getPlayerType();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    private boolean isDebugReportEnabled(){
        PlayerConfig config = VodPlayerSelector.getInstance().getPlayerConfig();
        return config != null && config.allowShowDebugBoard;
    }

    @Override
    public Map<String, Object> getMetrics() {
        // With no wrapped player, or no metrics map from it, an empty map is returned and none of
        // the debug keys below are added.
        if (player == null) {
            return new HashMap<>();
        }
        // Entries below are put straight into the map the wrapped player returned.
        Map<String, Object> rst = player.getMetrics();
        if (rst == null) {
            return new HashMap<>();
        }
        if (extras != null) {
            Object value = extras.get("DEBUG_VIEW_MVQ");
            String report = value instanceof String ? (String) value : null;
            boolean hasReport = report != null;

            // The report is appended after any existing metadata: metadata "a" with report "b"
            // becomes "a, b"; if the metadata is missing, empty or not a String, the entry becomes
            // just "b".
            if (hasReport) {
                value = rst.get("DEBUG_INFO_METADATA");
                String metaData = value instanceof String ? (String) value : null;
                if (!TextUtils.isEmpty(metaData)) {
                    report = metaData + ", " + report;
                }
                rst.put("DEBUG_INFO_METADATA", report);
            }
        }

        int playerType = player.getBufferPercent();
        Map<String, Object> playerStatistics = statistics.buildDebugInfo();

        // Cases 1 and 4 copy only named String entries from the statistics map, skipping missing
        // or non-String values; cases 2 and 3 merge the whole map, which can overwrite keys
        // already set above.
        switch (playerType) {
            case 1: {
                rst.put("DEBUG_INFO_PLAYERTYPE", "Acme播放器");
                if (playerStatistics != null){
                    Object value = playerStatistics.get("DEBUG_INFO_FIRST_SCREEN");
                    if (value instanceof String){
                        rst.put("DEBUG_INFO_FIRST_SCREEN", value);
                    }
                    value = playerStatistics.get("DEBUG_INFO_SEEK_COST");
                    if (value instanceof String){
                        rst.put("DEBUG_INFO_SEEK_COST", value);
                    }
                }
                break;
            }
            case 2: {
                rst.put("DEBUG_INFO_PLAYERTYPE", "腾讯播放器");
                rst.putAll(playerStatistics);
                break;
            }

            case 3: {
                rst.put("DEBUG_INFO_PLAYERTYPE", "系统播放器");
                rst.putAll(playerStatistics);
                break;
            }

            case 4: {
                rst.put("DEBUG_INFO_PLAYERTYPE", "快手播放器");
                //如果是kwai适配
                if (playerStatistics != null){
                    Object value = playerStatistics.get("DEBUG_INFO_FIRST_SCREEN");
                    if (value instanceof String){
                        rst.put("DEBUG_INFO_FIRST_SCREEN", value);
                    }
                    value = playerStatistics.get("DEBUG_INFO_SEEK_COST");
                    if (value instanceof String){
                        rst.put("DEBUG_INFO_SEEK_COST", value);
                    }
                    value = playerStatistics.get("DEBUG_INFO_BUFFERING");
                    if (value instanceof String){
                        rst.put("DEBUG_INFO_BUFFERING", value);
                    }
                }
                break;
            }

            // Any other value only sets the type label; no statistics entries are copied.
            default: {
                rst.put("DEBUG_INFO_PLAYERTYPE", "UNKNOWN");
                break;
            }
        }


        // Hex identity hash of the wrapped player, so two panels can be told apart by instance
        // even when their URLs match.
        rst.put("DEBUG_INFO_PLAYER_ID", Integer
                .toHexString(System.identityHashCode(player)));

        // Put after the switch, so this URL wins over any DEBUG_INFO_URL merged from statistics in
        // cases 2 and 3.
        rst.put("DEBUG_INFO_URL", url);
        rst.put("DEBUG_INFO_VIDEO_TYPE", "点播/httpmp4");

        // Reads this process's memory; getTotalPss is in kilobytes, giving text such as
        // "CPU:<usage>, MEM:123456KB".
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        long kb = info.getTotalPss();
        rst.put("DEBUG_INFO_CPU_MEM", "CPU:" + CpuUtils.getCpuUsage() + ", MEM:" + kb +"KB");
        return rst;
    }

    @Override
    public void setReportParams(Map<String, Object> extras) {
        // Stored as given and read on each getMetrics call, so changes a caller later makes to
        // this map appear in the next report.
        this.extras = extras;
    }

    @Override
    public void setHardwareDecode(boolean isHw) {
        // isHw true shows the debug panel over the player view and false hides it. This happens
        // only when the value differs from debugVisible and the selector enables the debug view.
        // The flag stays false while no player view is attached, so a later true call can still show
        // the panel.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isHw ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d364c24e17fb1de55b6f89a453daf9c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isHw ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d364c24e17fb1de55b6f89a453daf9c1");
        } else if (this.debugVisible != isHw && VodPlayerSelector.getInstance().isPlayerDebugViewEnabled()) {
            this.debugVisible = isHw && this.playerView != null;
            if (isHw) {
                if (this.playerView != null) {
                    // The panel is built once and reused across show and hide cycles, with this
                    // wrapper as its info source.
                    if (this.debugView == null) {
                        this.debugView = new MTVodDebugView(this.context);
                        this.debugView.setDebugInfoGetter(new DebugInfoGetter(this));
                    }

                    // Removing first keeps the panel from being attached twice, since addView
                    // throws for a view that already has a parent.
                    this.playerView.removeView(this.debugView);
                    this.playerView.addView(this.debugView);
                    this.debugView.onResume();
                    // This event goes straight to the caller's listener, so neither the wrapped
                    // player nor statistics sees it.
                    if (this.listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EVT_MSG", 1080 + "x" + 1920);
                        this.listener.onPlayEvent(this.player, 2009, bundle);
                    }

                    this.debugView.requestLayout();
                    this.playerView.requestLayout();
                }
            } else if (this.playerView != null && this.debugView != null) {
                // Hiding pauses and detaches the panel but keeps debugView, so the next show
                // reuses it.
                this.debugView.onPause();
                this.playerView.removeView(this.debugView);
            }
        }
    }

    @Override
    public void setExtraInfo(Map<String, Object> extraInfo) {
        if (PatchProxy.isSupport(new Object[]{extraInfo}, this, changeQuickRedirect, false, "e93cb6f2f8c7d4b04773dde7e1e3500c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extraInfo}, this, changeQuickRedirect, false, "e93cb6f2f8c7d4b04773dde7e1e3500c");
        } else {
            ignoreLog("setExtensionsInfo " + (extraInfo != null ? extraInfo.toString() : ""));
            // Extra info reaches the wrapped player first and statistics second.
            player.setExtraInfo(extraInfo);
            statistics.setExtensionInfo(extraInfo);
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public boolean isBuffering() {
        return player.isBuffering();
    }
}
