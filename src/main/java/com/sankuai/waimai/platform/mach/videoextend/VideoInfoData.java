/*
 * Holds the settings of one embedded video, filled by `parseParams` from string values that a
 * `CompatMRNScene` returns for fixed keys, plus a script callback from the params map. Fields
 * start with their defaults. A non-empty string value replaces a field, and flags and numbers are
 * parsed with a fallback default when absent or unparsable. `VideoCoverView` reads `hideCover`,
 * `countDownEnabled`, `volumeControlVisible`, `muted` and `imageUrl` from it.
 */
package com.sankuai.waimai.platform.mach.videoextend;

import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.mach.parser.ScriptAction;

import java.util.Map;

public final class VideoInfoData {

    public static final String BIZ_UNKNOWN = "unknown";
    public static final String BIZ_AD = "ad";

    public static final String SCENE_MACH = "mach";

    public static final String KEY_BIZ = "biz";
    public static final String KEY_SCENE = "scene";
    public static final String KEY_BID = "bid";
    public static final String KEY_POI_ID = "poi-id";
    public static final String KEY_VIDEO_ID = "video-id";
    public static final String KEY_VIDEO_URL = "video-url";
    public static final String KEY_VIDEO_TIME = "video-time";
    public static final String KEY_IMAGE_URL = "image-url";
    public static final String KEY_COUNTDOWN_ENABLED = "countdown-enabled";
    public static final String KEY_PLAYER_ACTION = "player-action";
    public static final String KEY_CONTENT_MODE = "content-mode";
    public static final String KEY_VOLUME_CONTROL_VISIBLE = "volume-control-visible";
    public static final String KEY_MUTED = "muted";
    public static final String KEY_HIDE_COVER = "hide-cover";
    public static final String KEY_AUTO_RELEASE = "auto-release";
    public static final String KEY_VIDEO_CALLBACK = "@video-callback";
    public static final String KEY_LOOP = "loop";

    /**
     * Marks "not set": it is the default for `playerAction`, and as the fallback for the
     * volume-control key it guarantees a missing value cannot equal 1.
     */
    public static final int INVALID_VALUE = -999;
    /**
     * Also the only volume-control value that turns the mute button on.
     */
    public static final int DEFAULT_CONTENT_MODE = 1;
    public static final int ZERO_VALUE = 0;

    // 标识位
    public String biz = BIZ_UNKNOWN;
    public String scene = SCENE_MACH;

    /**
     * These string fields are only overwritten by non-empty scene values, so a second
     * `parseParams` call keeps the earlier values for keys that are now missing.
     */
    public String bid;
    public String videoUrl;
    public String imageUrl;
    public String poiId;
    public String videoId;
    public String videoTime;

    public boolean countDownEnabled;

    //默认值
    public String defaultBiz = BIZ_AD;

    public boolean autoRelease;
    public int playerAction = VideoInfoData.INVALID_VALUE;
    public int contentMode = VideoInfoData.DEFAULT_CONTENT_MODE;
    public boolean volumeControlVisible;
    /**
     * True if the player is muted.
     */
    public boolean muted = true;

    /**
     * Starts true, but `parseParams` forces it to false whenever an image URL is known.
     */
    public boolean hideCover = true;

    public boolean loop = true;

    public ScriptAction videoCallback;


    public VideoInfoData() {
    }

    /**
     * Empty input is ignored and the previous URL stays. Otherwise surrounding whitespace is
     * trimmed.
     */
    private void setVideoUrl(String url) {
        if (!StringUtils2.isEmpty(url)) {
            this.videoUrl = url.trim();
        }
    }

    private String getVideoUrl() {
        return videoUrl;
    }


    private String getPoiId() {
        return poiId;
    }

    /**
     * Normalizes numeric ids to a plain integer string, for example "123.0" becomes "123" and
     * "1.5e3" becomes "1500". A value that is not numeric fails to parse and is stored unchanged.
     */
    private void setPoiId(String poiId) {
        try {
            this.poiId = String.valueOf(Double.valueOf(poiId).longValue());
        } catch (Exception e) {
            this.poiId = poiId;
        }
    }

    private String getBid() {
        return bid;
    }

    private String getVideoId() {
        return videoId;
    }

    @Override
    public String toString() {
        return "VideoInfoData{" +
                "mBid='" + bid + '\'' +
                ", mVideoUrl='" + videoUrl + '\'' +
                ", mImageUrl='" + imageUrl + '\'' +
                ", mPoiId='" + poiId + '\'' +
                ", mVideoId='" + videoId + '\'' +
                ", mVideoTime='" + videoTime + '\'' +
                ", countDownEnabled=" + countDownEnabled +
                '}';
    }

    /**
     * Returns without touching anything when the params map is null or empty, even though nearly
     * every value is read from `scene`.
     */
    public void parseParams(final Map<String, Object> params, final CompatMRNScene scene) {

        if (params == null || params.isEmpty() || scene == null) {
            return;
        }

        final String biz = scene.getValue(KEY_BIZ);
        if (!StringUtils2.isEmpty(biz)) {
            this.biz = biz;
        }

        final String vscene = scene.getValue(KEY_SCENE);
        if (!StringUtils2.isEmpty(vscene)) {
            this.scene = vscene;
        }

        final String bid = scene.getValue(KEY_BID);
        if (!StringUtils2.isEmpty(bid)) {
            this.bid = bid;
        }

        final String poiid = scene.getValue(KEY_POI_ID);
        if (!StringUtils2.isEmpty(poiid)) {
            this.setPoiId(poiid);
        }

        final String videoId = scene.getValue(KEY_VIDEO_ID);
        if (!StringUtils2.isEmpty(videoId)) {
            this.videoId = videoId;
        }

        final String videoUrl = scene.getValue(KEY_VIDEO_URL);
        if (!StringUtils2.isEmpty(videoUrl)) {
            this.setVideoUrl(videoUrl);
        }

        final String imageUrl = scene.getValue(KEY_IMAGE_URL);
        if (!StringUtils2.isEmpty(imageUrl)) {
            this.imageUrl = imageUrl;
        }

        // Uses `this.imageUrl`, which may come from an earlier call. With no image URL and no
        // hide-cover value the cover stays hidden, and any image URL shows it whatever hide-cover
        // says.
        this.hideCover = StringUtils2.isEmpty(this.imageUrl)
                ? parseBooleanOrDefault(scene.getValue(KEY_HIDE_COVER), true)
                : false;

        // `Boolean.parseBoolean` yields true only for "true" in any letter case, so a present
        // value such as "1" or "yes" gives false rather than the default.
        this.loop = parseBooleanOrDefault(scene.getValue(KEY_LOOP), true);

        this.countDownEnabled =
                parseBooleanOrDefault(scene.getValue(KEY_COUNTDOWN_ENABLED), false);

        this.muted = parseBooleanOrDefault(scene.getValue(KEY_MUTED), true);

        this.autoRelease = parseBooleanOrDefault(
                scene.getValue(KEY_AUTO_RELEASE), false);

        // A value such as "abc" falls back to `INVALID_VALUE`, -999.
        this.playerAction = parseIntOrDefault(
                scene.getValue(KEY_PLAYER_ACTION), VideoInfoData.INVALID_VALUE);

        this.contentMode = parseIntOrDefault(
                scene.getValue(KEY_CONTENT_MODE), VideoInfoData.DEFAULT_CONTENT_MODE);

        // True only when the value parses to exactly 1. Values such as "0", "true" or a missing
        // key all give false.
        this.volumeControlVisible =
                parseIntOrDefault(scene.getValue(KEY_VOLUME_CONTROL_VISIBLE),
                        VideoInfoData.INVALID_VALUE)
                        == VideoInfoData.DEFAULT_CONTENT_MODE;
        this.volumeControlVisible =
                parseIntOrDefault(scene.getValue(KEY_VOLUME_CONTROL_VISIBLE),
                        VideoInfoData.INVALID_VALUE)
                        == VideoInfoData.DEFAULT_CONTENT_MODE;

        // Taken from `params`, not `scene`. A value that is not a `ScriptAction` leaves the
        // previous callback in place.
        final Object vc = params.get(KEY_VIDEO_CALLBACK);
        if (vc instanceof ScriptAction) {
            this.videoCallback = (ScriptAction) vc;
        }
    }

    /**
     * Null or empty returns the default without parsing. Text `Integer.parseInt` rejects, such as
     * "2.0" or "", returns the default through the catch.
     */
    private int parseIntOrDefault(String value, int defaultValue) {
        try {
            return StringUtils2.isEmpty(value) ? defaultValue : Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        try {
            return StringUtils2.isEmpty(value) ? defaultValue : Boolean.parseBoolean(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
