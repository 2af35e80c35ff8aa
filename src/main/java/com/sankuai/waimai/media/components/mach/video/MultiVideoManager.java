/*
 * Chooses which video in each group of a page should autoplay, and announces that choice as
 * events. Callers report visibility changes and play completion through the singleton's addVideo,
 * onVideoOutRect and onVideoPlayComplete. The URL's text before the first '@' selects a VideoGroup
 * from the shared map. Each group tracks its visible videos by position. On each change it picks
 * the lowest visible position after a starting point and posts a VideoPlayEvent on BusManager, or
 * posts position -1 with a null URL to stop. A group's first visible video holds the first pick
 * back for one second on Mach's main handler, and release cancels that wait and drops the group.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.bus.BusManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.log.LogUtils;
import com.sankuai.waimai.mach.Mach;

import java.util.concurrent.ConcurrentHashMap;

/**
 * VideoManager:管理页面中的多个视频，支持自动播放，按 URL 中 @ 之前的部分分组.
 * 功能:
 * 1.每次选择一个视频开始播放，总是选择下一个已经显示的视频.
 * 2.首次进入时延迟1秒自动播放.
 * 3.没有视频时，停止播放视频.
 */
public final class MultiVideoManager {
    /**
     * When a redirect is set here, each guarded method below hands its arguments to PatchProxy and
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Groups keyed by URL prefix; entries are added only in addVideo and removed only in release.
     */
    public final ConcurrentHashMap<String, VideoGroup> groups = new ConcurrentHashMap<>();

    static {
        Paladin.record(-8990377520539858569L);
    }

    private MultiVideoManager() {
        LogUtils.log("MultiVideoManager", "MultiVideoManager() ");
    }

    /**
     * Returns the one shared instance, created the first time InstanceHolder is initialized; JVM
     * class initialization makes that creation happen once even with concurrent callers.
     */
    public static MultiVideoManager getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2980678e5f3831926dc7e844b5536326",
                4611686018427387904L)) {
            return (MultiVideoManager) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2980678e5f3831926dc7e844b5536326");
        }
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MultiVideoManager INSTANCE = new MultiVideoManager();

        public InstanceHolder() {
        }

        public static MultiVideoManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Records that the video at position became visible, creating its group on first use, and lets
     * the group decide whether to start or switch playback. A null or empty URL, or one whose
     * prefix is empty, is ignored.
     */
    public synchronized final void addVideo(final int position, final String url) {
        Object[] args = {new Integer(position), url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9427163154595873ca13c02d6deaa07f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9427163154595873ca13c02d6deaa07f");
            return;
        }
        final String groupKey = getGroupKey(url);
        if (TextUtils.isEmpty(groupKey)) {
            return;
        }
        VideoGroup group = groups.get(groupKey);
        if (group == null) {
            group = new VideoGroup(groupKey);
            groups.put(groupKey, group);
        }
        group.onVideoInRect(position, url);
    }

    public final void onVideoOutRect(final int position, final String url) {
        Object[] args = {new Integer(position), url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f6fbd1011358717d9e6cf66618c65b00",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f6fbd1011358717d9e6cf66618c65b00");
            return;
        }
        // Looks up the group without creating one, so a URL whose prefix was never added is a
        // no-op.
        final VideoGroup group = getGroup(url);
        if (group != null) {
            group.onVideoOutRect(position, url);
        }
    }

    public final void onVideoPlayComplete(final int position, final String url) {
        Object[] args = {new Integer(position), url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4d95bcb2430712c4a53166ffb39471b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4d95bcb2430712c4a53166ffb39471b8");
            return;
        }
        final VideoGroup group = getGroup(url);
        if (group != null) {
            group.onVideoPlayComplete(position, url);
        }
    }

    /**
     * Returns null when the URL yields no key or no group exists yet for that key.
     */
    @Nullable
    private VideoGroup getGroup(final String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "37da526c131e034164e3a1b530107525",
                4611686018427387904L)) {
            return (VideoGroup) PatchProxy.accessDispatch(args, this, redirect, false,
                    "37da526c131e034164e3a1b530107525");
        }
        final String groupKey = getGroupKey(url);
        if (TextUtils.isEmpty(groupKey)) {
            return null;
        }
        return groups.get(groupKey);
    }

    // URL 中 @ 之前的部分作为分组 key
    @Nullable
    private String getGroupKey(final String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dc36dba8be3a1fb6465dcf150b207b1b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "dc36dba8be3a1fb6465dcf150b207b1b");
        }
        // For "a@b@c" the key is "a", and a URL without '@' is its own key. For "@" split drops
        // the trailing empty strings and returns an empty array, hence the length check. "@x"
        // yields "", which callers treat as no key.
        if (!TextUtils.isEmpty(url)) {
            final String[] split = url.split("@");
            if (split != null && split.length > 0) {
                return split[0];
            }
        }
        return null;
    }

    /**
     * Cancels the group's pending first play, clears its state and removes it, so the next
     * addVideo with the same prefix builds a fresh group with a new one-second delay. No stop
     * event is posted here.
     */
    public synchronized final void release(final String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "072c30b5e617743fca16aea105532027",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "072c30b5e617743fca16aea105532027");
            return;
        }
        final String groupKey = getGroupKey(url);
        if (!TextUtils.isEmpty(groupKey)) {
            final VideoGroup group = groups.get(groupKey);
            if (group != null) {
                group.release();
                groups.remove(groupKey);
            }
        }
    }

    /**
     * Playback state for one URL prefix. Every method here is synchronized on the group, and the
     * delayed first-play task takes the same lock, so it never runs alongside a visibility
     * callback.
     */
    public static final class VideoGroup {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final String tag = "VideoManager";

        /**
         * Visible videos by position; it stays null until the first video is reported, which is
         * how onVideoInRect recognizes the first entry.
         */
        public ConcurrentHashMap<Integer, String> positionVideos;

        /**
         * URL last announced as playing; null after a stop, after completion, or once that video
         * leaves view.
         */
        public String playingUrl;

        public int playingPosition = -1;

        /**
         * Highest position ever reported; it bounds the search in playNextPlayable and only grows
         * until release resets it to -1.
         */
        public int maxPosition;

        /**
         * 分组 key
         */
        public String key;

        /**
         * Pending delayed first play; while it is non-null, new videos are recorded but no
         * selection is made.
         */
        private Runnable firstPlayTask;

        public VideoGroup(String key) {
            LogUtils.log(tag, "VideoManager() " + key);
            this.key = key;
        }

        // 视频进入可见区域
        public synchronized final void onVideoInRect(final int position, final String url) {
            LogUtils.log(tag, "handleVideoInRect() " + position + " " + url);
            // Negative positions are rejected because -1 serves as the "nothing playing" marker
            // and as the search start.
            if (position < 0 || TextUtils.isEmpty(url)) {
                return;
            }
            maxPosition = Math.max(position, maxPosition);

            if (positionVideos == null) {//首次进入，尝试自动播放
                positionVideos = new ConcurrentHashMap<>();
                positionVideos.put(position, url);

                firstPlayTask = new Runnable() {
                    @Override
                    public final void run() {
                        synchronized (VideoGroup.this) {
                            // Returns without playing if release cancelled or cleared this task
                            // while this run was waiting for the lock.
                            if (firstPlayTask != this) {
                                return;
                            }
                            firstPlayTask = null;
                            LogUtils.log(tag, "handleVideoInRect()->playNextPlayableVideoDelayed ");
                            // Starting from -1 searches from position 0, so the lowest visible
                            // position wins. For example, if positions 3 and then 1 were reported
                            // during the delay, position 1 plays.
                            playNextPlayable(-1, positionVideos, maxPosition);
                        }
                    }
                };
                Mach.getMainHandler().postDelayed(firstPlayTask, 1000L);

            } else {
                LogUtils.log(tag, "handleVideoInRect()->playNextPlayableVideo ");
                positionVideos.put(position, url);
                // While the first-play delay is pending, the video is only recorded and the
                // delayed task will consider it.
                if (firstPlayTask == null) {
                    playNextPlayable(-1, positionVideos, maxPosition);
                }
            }
        }

        public synchronized final void onVideoOutRect(final int position, final String url) {
            LogUtils.log(tag, "handleVideoOutRect() " + position + " " + url);
            if (position < 0 || TextUtils.isEmpty(url)) {
                return;
            }

            if (positionVideos != null) {
                // Clearing the playing state first means playVideo will not keep the departing
                // video playing.
                if (url.equals(playingUrl)) {
                    playingUrl = null;
                    playingPosition = -1;
                }
                positionVideos.remove(position);
                // Reselection runs even when the removed video was not playing; playVideo keeps
                // the current video if it is still the earliest visible one.
                playNextPlayable(-1, positionVideos, maxPosition);
            }
        }

        //播放完成后，从下一个位置继续播放.
        public synchronized final void onVideoPlayComplete(final int position, final String url) {
            LogUtils.log(tag, "handelVideoPlayComplete() " + url);
            if (position < 0 || TextUtils.isEmpty(url)) {
                return;
            }
            playingUrl = null;
            playingPosition = -1;
            // The finished video leaves the visible set and stays out until addVideo reports it
            // again. With 1, 3 and 4 visible and 1 completing, the search covers 2 through 4 and
            // picks 3. If 1 was the only video, the set is empty and a stop event is posted.
            if (positionVideos != null) {
                positionVideos.remove(position);
                // Starting after the finished position moves playback forward instead of
                // restarting at the lowest position.
                playNextPlayable(position, positionVideos, maxPosition);
            }
        }

        //播放下一个视频，包括首次进入播放，
        //从当前位置+1开始查找，到当前最大位置，中间没有找到则停止所有视频
        private synchronized final void playNextPlayable(final int currentPlayPosition, final ConcurrentHashMap<Integer, String> positionVideos, final int maxPosition) {
            // Scans positions currentPlayPosition+1 through maxPosition and hands the first one
            // present to playVideo. An empty set, or no hit in that range, posts a stop event.
            // Positions at or below the start are not revisited.
            Object[] args = {new Integer(currentPlayPosition), positionVideos, new Integer(maxPosition)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "aa00c90479ffd0f6bd9fdcdab1a96066",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "aa00c90479ffd0f6bd9fdcdab1a96066");
                return;
            }
            if (positionVideos.size() == 0) {//没有可播放的视频，停止播放.
                stopAllVideo();
                return;
            }
            LogUtils.log(tag, "playNextPlayableVideo() ");
            boolean isPlaying = false;
            for (int i = currentPlayPosition + 1; i <= maxPosition; i++) {
                final String playUrl = positionVideos.get(i);
                if (playUrl != null) {
                    playVideo(i, playUrl, positionVideos);
                    isPlaying = true;
                    break;
                }
            }
            if (!isPlaying) {
                stopAllVideo();
            }
        }

        /**
         * Announces playUrl as the video to play unless the current one should continue. With
         * position 2 playing, a video entering at 0 is found first, and 0 < 2 switches to it. A
         * video entering at 5 lets the search find 2 again, and 2 >= 2 keeps it playing without a
         * new event.
         */
        private synchronized final void playVideo(int position, String playUrl, final ConcurrentHashMap<Integer, String> positionVideos) {
            Object[] args = {new Integer(position), playUrl, positionVideos};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c90a29b8b71028f2c92094a2991187f3",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "c90a29b8b71028f2c92094a2991187f3");
                return;
            }
            LogUtils.log(tag, "playVideo() " + playUrl);
            if (!TextUtils.isEmpty(playingUrl)) {
                // containsValue compares URLs, so the playing URL counts as visible if any
                // position still maps to it.
                if (positionVideos.containsValue(playingUrl)) {//正在播放的视频仍然可见且位置不在后面时，继续播放它.
                    if (position >= playingPosition) {
                        return;
                    }
                }
            }
            playingUrl = playUrl;
            playingPosition = position;
            // Listeners on BusManager receive the chosen position and URL; this class does not
            // start playback itself.
            BusManager.getInstance().post(new VideoPlayEvent(position, playUrl));
        }

        /**
         * Resets the playing state and posts position -1 with a null URL as the stop signal.
         */
        private synchronized final void stopAllVideo() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "9a9de8f1615661478609d6b23d1b3e74",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "9a9de8f1615661478609d6b23d1b3e74");
                return;
            }
            LogUtils.log(tag, "stopAllVideo() ");
            playingUrl = null;
            playingPosition = -1;
            BusManager.getInstance().post(new VideoPlayEvent(-1, null));
        }

        /**
         * Cancels the pending first play and empties the visible set but keeps the map instance,
         * so a later onVideoInRect on this same object would not schedule the one-second delay
         * again.
         */
        public synchronized final void release() {
            LogUtils.log(tag, "release()");
            if (firstPlayTask != null) {
                Mach.getMainHandler().removeCallbacks(firstPlayTask);
                firstPlayTask = null;
            }
            if (positionVideos != null) {
                positionVideos.clear();
            }
            maxPosition = -1;
            playingPosition = -1;
            playingUrl = null;
        }
    }
}
