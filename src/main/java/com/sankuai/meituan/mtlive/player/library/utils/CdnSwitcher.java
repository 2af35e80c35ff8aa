/*
 * Picks a fallback stream URL of the same resolution when the player reports an error, and hands
 * it to the player. setDataSource and setSelectedUrl supply the candidate list and the starting
 * URL; once both are set, updatePlayingInfo groups the items by their state value and starts a
 * played list holding the selected URL. handlePlayEvent then takes the first unplayed item of the
 * current resolution, gated by the flags of the shared PlayControlConfig singleton, records it,
 * fires a switch event and calls the player's onStreamError. An auto-retry hint goes to the player
 * through onExtraInfo; it is off only when more than one unplayed URL remained before a switch.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.player.library.BaseMTPlayer;
import com.sankuai.meituan.mtlive.player.library.PlayEventListener;
import com.sankuai.meituan.mtlive.player.library.bean.StatsGroup;
import com.sankuai.meituan.mtlive.player.library.bean.StatsGroup.StatsItem;
import com.sankuai.meituan.mtliveqos.QosConfigProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class CdnSwitcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2454908680407770983L);
    }

    public static final String TAG = CdnSwitcher.class.getSimpleName();

    /**
     * Only used as the context for QoS event reports made by logEvent.
     */
    public Context context;

    /**
     * The state value of the item whose key equals selectedUrl, which serves as the resolution
     * key; it stays 0 until a matching item is found.
     */
    public int currentResolution = 0;

    public String selectedUrl;

    /**
     * Starts equal to selectedUrl and is moved to each fallback key that handlePlayEvent picks.
     */
    public String playingUrl;

    /**
     * Every item of the data source, keyed by its state value, in data-source order; rebuilt on
     * each updatePlayingInfo.
     */
    public HashMap<Integer, ArrayList<StatsGroup.StatsItem>> urlsByResolution = new HashMap<>();

    /**
     * Keys already tried per resolution; only the current resolution gets an entry, seeded with
     * selectedUrl.
     */
    public HashMap<Integer, ArrayList<String>> playedUrlsByResolution = new HashMap<>();

    public StatsGroup dataSource;

    public PlayEventListener playEventListener;

    /**
     * Player that receives the chosen fallback through onStreamError and the auto-retry hint
     * through onExtraInfo.
     */
    public BaseMTPlayer cdnCallback;

    public CdnSwitcher(Context context, BaseMTPlayer player) {

        Object[] args = {context, player};
        // When a patch is registered for this method, PatchProxy runs it and the body below is
        // skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59a445352338a21bfec0a37796372dde", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59a445352338a21bfec0a37796372dde");
            return;
        }

        this.context = context;
        this.cdnCallback = player;

        // Each new switcher points the shared config at its own context and asks for the
        // play-control group again; until the result arrives both flags stay false, so no switch
        // happens.
        PlayControlConfig playControlConfig = PlayControlConfig.getInstance();
        playControlConfig.context = context;
        QosConfigProvider.requestConfig(PlayControlConfig.HORN_GROUP, new PlayControlListener(playControlConfig));

    }

    public final boolean handlePlayEvent(int event, Bundle param) {

        Object[] args = {event, param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ee0cdd0bad3ce75d2b80c9d9d435ccbd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ee0cdd0bad3ce75d2b80c9d9d435ccbd");
        }

        logEvent("handlePlayEvent", ",eventCode:" + event + ",bundle" + param);

        // Only negative event codes are treated as errors; any code of zero or more is ignored and
        // reports false.
        if (event >= 0) {
            return false;
        }

        StatsGroup.StatsItem statsItem = findNextCandidate();
        if (statsItem == null) {
            return false;
        }
        if (!PlayControlConfig.getInstance().enableSwitchCdn) {
            // 不允许切换
            return false;
        }
        // Without force-switch, the bundle must carry MTLIVE_CDN_ERROR set to true.
        if (!(PlayControlConfig.getInstance().enableForceSwitch || param.getBoolean("MTLIVE_CDN_ERROR"))) {
            // 不允许error之外切换
            return false;
        }
        this.playingUrl = statsItem.key;

        // 设置AutoRetry配置
        int playedCnt = playedUrlsByResolution.get(currentResolution).size();
        int can_play_item_cnt = urlsByResolution.get(currentResolution).size();
        // Counts are taken before the new key is added. With 3 URLs and 1 played, 3 - 1 = 2 > 1,
        // so auto-retry is turned off; with 2 URLs and 1 played the difference is 1, so this
        // switch uses the last one and auto-retry is turned on.
        if (playedCnt < can_play_item_cnt && can_play_item_cnt - playedCnt > 1) {
            setAutoRetryConfig(false);
        } else {
            setAutoRetryConfig(true);
        }

        // Marking the key as played makes the next findNextCandidate skip it, so each URL is tried
        // at most once per resolution until updatePlayingInfo resets the lists.
        playedUrlsByResolution.get(currentResolution).add(statsItem.key);
        notifyCdnSwitched();
        // The item's count goes to the player together with the new URL.
        cdnCallback.onStreamError(statsItem.key, statsItem.count);
        return true;
    }

    private void notifyCdnSwitched() {

        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c43d8d869c1fb95fb166468b12e04cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c43d8d869c1fb95fb166468b12e04cb");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("EVT_TIME", System.currentTimeMillis());
        // The same id is used in the bundle and as the event code passed to the listener; no event
        // is sent while playEventListener is null.
        bundle.putInt("EVT_ID", 99999);
        String desc = "切换CDN地址";
        bundle.putString("EVT_MSG", desc);
        if (playEventListener != null) {
            playEventListener.onPlayEvent(99999, bundle);
        }
    }

    private StatsGroup.StatsItem findNextCandidate() {

        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "edba67b0688494d8722faf954bddba6d", 4611686018427387904L)) {
            return (StatsGroup.StatsItem) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "edba67b0688494d8722faf954bddba6d");
        }

        // Returns null before a data source is set, and also while no played list exists for the
        // current resolution, which is the case until updatePlayingInfo has run with a selected
        // URL.
        if (dataSource == null || dataSource.items == null) {
            return null;
        }
        ArrayList<String> playedUrlsByResolution = this.playedUrlsByResolution.get(currentResolution);
        for (StatsItem item : dataSource.items) {
            // Scans in data-source order, so the first unplayed item whose state matches the
            // current resolution wins; items of other resolutions are never chosen.
            if (item.state == currentResolution && playedUrlsByResolution != null && !playedUrlsByResolution.contains(item.key)) {
                return item;
            }
        }
        return null;
    }

    public final void setDataSource(StatsGroup dataSource) {
        Object[] args = {dataSource};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "14268af85a0d47ca694264a0ee1cf486", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "14268af85a0d47ca694264a0ee1cf486");
            return;
        }

        logEvent("setLiveDataSource", "setLiveDataSource");
        this.dataSource = dataSource;

        // Either setter can come first: updatePlayingInfo does nothing until both the data source
        // and a non-empty selected URL are present, and calling either setter again resets the
        // played history.
        updatePlayingInfo();
    }

    public final void setSelectedUrl(String url) {

        Object[] args = {url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "df622e2988d5e81815dd6d7140669701", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "df622e2988d5e81815dd6d7140669701");
            return;
        }

        this.selectedUrl = url;
        // Choosing a URL by hand also resets playingUrl, undoing any earlier fallback.
        this.playingUrl = this.selectedUrl;
        updatePlayingInfo();
    }

    private String getPlayingUrl() {
        return this.playingUrl;
    }

    private void updatePlayingInfo() {

        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b1140da37b7d1a3a6867d6c3e8e94131", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b1140da37b7d1a3a6867d6c3e8e94131");
            return;
        }

        if (this.dataSource == null || TextUtils.isEmpty(this.selectedUrl)) {
            return;
        }
        // The maps are cleared before the item check, so an empty or null item list leaves both
        // maps empty and the auto-retry hint unsent.
        this.playedUrlsByResolution.clear();
        this.urlsByResolution.clear();
        ArrayList<StatsItem> items = this.dataSource.items;
        if (items == null || items.size() == 0) {
            return;
        }
        for (StatsItem item : items) {
            if (this.selectedUrl.equals(item.key)) {
                // If several items share the selected key, the last one's state wins; if none
                // match, the previous resolution is kept.
                this.currentResolution = item.state;
            }
            ArrayList<StatsItem> itemList = this.urlsByResolution.get(item.state);
            if (itemList == null) {
                itemList = new ArrayList<>();
                itemList.add(item);
                this.urlsByResolution.put(item.state, itemList);
            } else {
                itemList.add(item);
            }
        }

        // 记录当前播放地址的信息
        logEvent("updateCurrentPlayingInfo", "mCurRes: " + currentResolution);
        // The selected URL is recorded as already played so that a fallback never picks it again.
        ArrayList<String> itemList = this.playedUrlsByResolution.get(this.currentResolution);
        if (itemList == null) {
            itemList = new ArrayList<>();
            itemList.add(this.selectedUrl);
            this.playedUrlsByResolution.put(currentResolution, itemList);
        } else {
            itemList.add(this.selectedUrl);
        }

        // 设置AutoRetry配置
        setAutoRetryConfig(true);
    }

    /**
     * Wraps the flag in a one-entry map under auto_retry_config and passes it to the player.
     */
    private void setAutoRetryConfig(boolean isAutoRetry) {

        Object[] args = {Byte.valueOf(isAutoRetry ? (byte) 1 : 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a80702804014982ec23fb90f5367d2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5a80702804014982ec23fb90f5367d2d");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("auto_retry_config", isAutoRetry);
        cdnCallback.onExtraInfo(map);
    }

    private void logEvent(String event, String message) {
        // Logcat gets only the message, while the QoS report also carries the event name under
        // this class's simple name.
        Log.d(TAG, "msg: " + message);
        QosLogger.reportEvent(context, CdnSwitcher.class.getSimpleName(), event, message);
    }

    /**
     * Returns false only when an unplayed candidate exists, switching is enabled, and force-switch
     * is on or isAutoRetry is true; every other case, including no candidate left, returns true.
     */
    public final boolean canSwitchCdn(boolean isAutoRetry) {
        if (findNextCandidate() != null) {
            if (!PlayControlConfig.getInstance().enableSwitchCdn) {
                // 不允许切换
                return true;
            }
            if (PlayControlConfig.getInstance().enableForceSwitch) {
                // 任何情况切换，需切换
                return false;
            }
            if (isAutoRetry) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void setPlayEventListener(PlayEventListener listener) {
        this.playEventListener = listener;
    }
}
