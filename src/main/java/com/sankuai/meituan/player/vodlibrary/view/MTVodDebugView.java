/*
 * A debug overlay that inflates a layout of text rows and keeps them filled with the device model,
 * the app version and player statistics. The statistics come as a map, keyed by the *_KEY
 * constants, from a caller-supplied DebugInfoGetter. refreshRunnable runs on the main thread and
 * hands the fetch to a shared single-thread executor. The fetch then posts the view update and the
 * next scheduling back to the main thread. onPause and onResume clear pending main-thread posts
 * and bump refreshGeneration, so a fetch still running then cannot restart the loop after a pause
 * or start a second loop after a resume.
 */
package com.sankuai.meituan.player.vodlibrary.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;
import java.util.concurrent.Executor;

public class MTVodDebugView extends FrameLayout {

    /**
     * Called on the executor thread, not the main thread, so implementations must not touch views;
     * a null map leaves every row unchanged, because updateViews returns early.
     */
    public interface DebugInfoGetter {
        Map<String, Object> getDebugInfo();
    }

    public final TextView modelView;
    public final TextView appVersionView;
    public final TextView sdkVersionView;
    public final TextView playerTypeView;
    public final TextView urlView;
    public final TextView streamTypeView;
    public final TextView cpuMemView;
    public final TextView metaView;
    public final TextView vDecView;
    public final TextView aDecView;
    public final TextView playerIdView;
    public final TextView playerStateView;
    public final TextView errorCodeView;
    public final TextView firstFrameCostView;
    public final TextView frozenInfoView;
    public final TextView cacheInfoView;
    public final TextView downloadSpeedView;
    public final TextView downloadTypeView;
    public final TextView seekCostView;
    public final Handler handler;
    public final Runnable refreshRunnable;
    /**
     * The gap runs from the end of one fetch to the next fetch, not at a fixed rate: rescheduling
     * is posted only after getDebugInfo returns, so a getter taking 500 ms makes each cycle about
     * 2.5 s.
     */
    public final int refreshIntervalMs = 2000;
    // Bumped on the main thread by onPause and onResume; a fetch reposts only while it matches.
    private int refreshGeneration;

    public static final String VIDEO_TYPE_KEY = "DEBUG_INFO_VIDEO_TYPE";
    public static final String PLAYER_TYPE_KEY = "DEBUG_INFO_PLAYERTYPE";
    public static final String URL_KEY = "DEBUG_INFO_URL";
    public static final String CPU_MEM_KEY = "DEBUG_INFO_CPU_MEM";
    public static final String METADATA_KEY = "DEBUG_INFO_METADATA";
    public static final String VDEC_INFO_KEY = "DEBUG_INFO_VDEC_INFO";
    public static final String ADEC_INFO_KEY = "DEBUG_INFO_ADEC_INFO";
    public static final String PLAYER_ID_KEY = "DEBUG_INFO_PLAYER_ID";
    public static final String PLAYER_STATUS_KEY = "DEBUG_INFO_PLAYER_STATUS";
    public static final String PLAYER_ERROR_KEY = "DEBUG_INFO_PLAYER_ERROR";
    public static final String FIRST_SCREEN_KEY = "DEBUG_INFO_FIRST_SCREEN";
    public static final String BUFFERING_KEY = "DEBUG_INFO_BUFFERING";
    public static final String CACHE_INFO_KEY = "DEBUG_INFO_CACHE_INFO";
    public static final String DOWNLOAD_SPEED_KEY = "DEBUG_INFO_DOWNLOAD_SPEED";
    public static final String DOWNLOAD_TYPE_KEY = "DEBUG_INFO_DOWNLOAD_TYPE";
    public static final String SEEK_COST_KEY = "DEBUG_INFO_SEEK_COST";
    public static final String SDK_VERSION_KEY = "DEBUG_INFO_SDK_VERSION";
    public static final String APP_VERSION_KEY = "DEBUG_INFO_APP_VERSION";

    /**
     * Static, so one background thread serves every instance of this view, and fetches from
     * several views queue behind each other.
     */
    public static final Executor EXECUTOR =
            Jarvis.newSingleThreadExecutor(
                    "mtvod_debug_stat"
            );

    /**
     * Set once in the constructor; it becomes "unknown" when versionName is null or empty or the
     * package lookup fails.
     */
    public String appVersion = "";
    public String deviceModel = "";

    static {
        Paladin.record(1701260958106245576L);
    }

    public MTVodDebugView(@NonNull final Context context) {
        super(context);
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            if (TextUtils.isEmpty(appVersion) || appVersion.length() <= 0) {
                appVersion = "unknown";
            }
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "unknown";
        }
        deviceModel = Build.MODEL;
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mt_vod_debug_view), this);
        // Bound to the main looper, so view updates and reposts run on the UI thread even though
        // the fetch runs on the executor.
        handler = new Handler(Looper.getMainLooper());
        modelView = findViewById(R.id.model);
        appVersionView = findViewById(R.id.appVersion);
        sdkVersionView = findViewById(R.id.sdkVersion);
        playerTypeView = findViewById(R.id.playerType);
        urlView = findViewById(R.id.url);
        streamTypeView = findViewById(R.id.streamType);
        cpuMemView = findViewById(R.id.cpuMem);
        metaView = findViewById(R.id.meta);
        vDecView = findViewById(R.id.vDec);
        aDecView = findViewById(R.id.aDec);
        playerIdView = findViewById(R.id.playerId);
        playerStateView = findViewById(R.id.playerState);
        errorCodeView = findViewById(R.id.errorCode);
        firstFrameCostView = findViewById(R.id.firstFrameCost);
        frozenInfoView = findViewById(R.id.frozenInfo);
        cacheInfoView = findViewById(R.id.cacheInfo);
        downloadSpeedView = findViewById(R.id.downloadSpeed);
        downloadTypeView = findViewById(R.id.downloadType);
        seekCostView = findViewById(R.id.seekCost);
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // 在后台线程获取调试信息，回到主线程更新界面，之后每 2 秒刷新一次
                final int generation = refreshGeneration;
                // The generation captured just above is read on the main thread and later compared
                // on the main thread, so both reads see onPause and onResume changes in order. For
                // example, if 3 is captured and onPause makes it 4 during the fetch, this chain
                // stops.
                EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Map<String, Object> info;
                        // With no getter set, nothing is fetched or shown, but the loop still
                        // reschedules itself, so a getter set later is picked up within one
                        // interval.
                        if (debugInfoGetter != null) {
                            info = debugInfoGetter.getDebugInfo();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateViews(info);
                                }
                            });
                        }
                        // Posted after the update post on the same main handler, so the views are
                        // refreshed before the next cycle is queued.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (generation == refreshGeneration) {
                                    handler.postDelayed(refreshRunnable, refreshIntervalMs);
                                }
                            }
                        });
                    }
                });
            }
        };
        // The first refresh comes 200 ms after construction instead of waiting a full interval.
        handler.postDelayed(refreshRunnable, 200);
    }

    /**
     * Runs on the main thread and rewrites every row on each cycle; a key missing from the map
     * shows "none" rather than keeping the old text.
     */
    private void updateViews(Map<String, Object> info) {
        if (info == null) {
            return;
        }

        modelView.setText(deviceModel);
        appVersionView.setText(appVersion);
        sdkVersionView.setText(getInfoValue(info, SDK_VERSION_KEY));
        playerTypeView.setText(getInfoValue(info, PLAYER_TYPE_KEY));
        urlView.setText(getInfoValue(info, URL_KEY));
        streamTypeView.setText(getInfoValue(info, VIDEO_TYPE_KEY));
        cpuMemView.setText(getInfoValue(info, CPU_MEM_KEY));
        metaView.setText(getInfoValue(info, METADATA_KEY));
        vDecView.setText(getInfoValue(info, VDEC_INFO_KEY));
        aDecView.setText(getInfoValue(info, ADEC_INFO_KEY));
        playerIdView.setText(getInfoValue(info, PLAYER_ID_KEY));
        playerStateView.setText(getInfoValue(info, PLAYER_STATUS_KEY));
        errorCodeView.setText(getInfoValue(info, PLAYER_ERROR_KEY));
        firstFrameCostView.setText(getInfoValue(info, FIRST_SCREEN_KEY));
        frozenInfoView.setText(getInfoValue(info, BUFFERING_KEY));
        cacheInfoView.setText(getInfoValue(info, CACHE_INFO_KEY));
        downloadSpeedView.setText(getInfoValue(info, DOWNLOAD_SPEED_KEY));
        downloadTypeView.setText(getInfoValue(info, DOWNLOAD_TYPE_KEY));
        seekCostView.setText(getInfoValue(info, SEEK_COST_KEY));
        // Text lengths change from cycle to cycle, so layout is requested to resize the rows.
        requestLayout();
    }

    private String getInfoValue(Map<String, Object> info, String key) {
        if (info == null) {
            return "none";
        }
        Object value = info.get(key);
        return value == null ? "none" : value.toString();
    }

    /**
     * Public, so it can be set directly as well as through the setter; the executor thread reads
     * it on every cycle.
     */
    public DebugInfoGetter debugInfoGetter;

    public void setDebugInfoGetter(DebugInfoGetter debugInfoGetter) {
        this.debugInfoGetter = debugInfoGetter;
    }

    public void onResume() {
        if (handler != null) {
            refreshGeneration++;
            // Clearing all callbacks first drops any queued refresh or update, and the generation
            // bump stops a fetch still running from reposting, so calling onResume twice still
            // leaves one loop.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(refreshRunnable, 200);
        }
    }

    /**
     * Stops the loop. Queued posts are dropped, and a fetch still running sees a changed
     * generation when it finishes and does not reschedule.
     */
    public void onPause() {
        if (handler != null) {
            refreshGeneration++;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
