/*
 * Holds the options for a media picker screen and builds them from an Intent's extras. fromIntent
 * hands the extras to fromBundle. fromBundle reads each option through UgcRouter with a default
 * and lets the shorthand keys (mode, enableVideoClip) take precedence over the detailed ones. It
 * fills the ability id and name from the first AbilityInfo the router call returns. It then
 * repairs values: any min/max duration pair whose min is not below its max falls back to its
 * default, and compression quality is clamped to 1..100. A null intent or null extras gives a
 * config with only the field defaults and an empty permission token.
 */
package com.sankuai.waimai.ugc.creator.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.ugc.creator.utils.MediaDataConverter;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class MediaPickerConfig {
    static {
        Paladin.record(5996888851504326110L);
    }

    public String source = "other";
    public String abilityType = "unknown";
    public String bizId;
    public String scene;
    /**
     * Stays -1 unless fromBundle finds an AbilityInfo.
     */
    public int abilityId = -1;
    public String abilityName = "";

    /**
     * 1 is photo only and 2 is video only, per the comments in applyDefaultAlbumTitle. The mode
     * switch in fromBundle maps mode 0, 1 and 2 onto these values.
     */
    public int mediaType = 0;
    public int sourceType = 0;

    /**
     * This default holds only for direct construction. fromBundle overwrites it with the extra or
     * null, then lets applyDefaultAlbumTitle choose a title by mediaType.
     */
    public String albumTitle = "选择图片/视频";

    /**
     * True here, but fromBundle sets it from the enableCompress extra, which defaults to 0. A
     * config built from an Intent without that extra therefore has compression off.
     */
    public boolean enableCompress = true;
    /**
     * Read in fromBundle from the key "videoP".
     */
    public int videoPreset = 540;
    // 默认压缩质量
    public int compressQuality = 100;

    public int maxPicCount = 9;
    public int maxImageWidth = 1280;
    public int maxImageHeight = 5000;

    public boolean enableAlbumVideoClip = false;
    public boolean enableCameraVideoClip = false;
    public boolean enableVideoFilter = false;

    /**
     * fromBundle resets each min/max pair below to these same defaults when its min is greater
     * than or equal to its max.
     */
    public int minSelectDuration = 3000;
    public int maxSelectDuration = 60000;

    public int minRecordDuration = 3000;
    public int maxRecordDuration = 15000;

    public int minClipDuration = 3000;
    public int maxClipDuration = 60000;

    /**
     * Filled from the judasValLab extra, either a Map used directly or a String converted by
     * MediaDataConverter.toMap. Otherwise it is null.
     */
    public Map<String, Object> judasValues;
    public String resultPage = "";
    public String permissionToken;
    public String businessInfo;

    private String getBizId() {
        return bizId;
    }

    private String getSource() {
        return source;
    }

    private String getAbilityType() {
        return abilityType;
    }

    private int getAbilityId() {
        return abilityId;
    }

    private String getAbilityName() {
        return abilityName;
    }

    private int getMediaType() {
        return mediaType;
    }

    private int getSourceType() {
        return sourceType;
    }

    private String getAlbumTitle() {
        return albumTitle;
    }

    private int getMaxPicCount() {
        return maxPicCount;
    }

    private boolean isEnableAlbumVideoClip() {
        return enableAlbumVideoClip;
    }

    private boolean isEnableCameraVideoClip() {
        return enableCameraVideoClip;
    }

    private boolean isEnableVideoFilter() {
        return enableVideoFilter;
    }

    private int getMinSelectDuration() {
        return minSelectDuration;
    }

    private int getMaxSelectDuration() {
        return maxSelectDuration;
    }

    private int getMinRecordDuration() {
        return minRecordDuration;
    }

    private int getMaxRecordDuration() {
        return maxRecordDuration;
    }

    private int getMinClipDuration() {
        return minClipDuration;
    }

    private int getMaxClipDuration() {
        return maxClipDuration;
    }

    private Map<String, Object> getJudasValues() {
        return judasValues;
    }

    private String getResultPage() {
        return resultPage;
    }

    private String getPermissionToken() {
        return permissionToken;
    }

    private String getBusinessInfo() {
        return businessInfo;
    }

    private boolean isEnableCompress() {
        return enableCompress;
    }


    /**
     * Only the token is set, and every other field keeps the defaults above.
     */
    public MediaPickerConfig(String permissionToken) {
        this.permissionToken = permissionToken;
    }

    /**
     * Re-applies the default album title, which changes it only if albumTitle is null.
     */
    private MediaPickerConfig setMediaAndSourceType(int mediaType, int sourceType) {
        this.mediaType = mediaType;
        this.sourceType = sourceType;
        applyDefaultAlbumTitle();
        return this;
    }

    private MediaPickerConfig setEnableAlbumVideoClip(boolean enable) {
        this.enableAlbumVideoClip = enable;
        return this;
    }

    private MediaPickerConfig setEnableCameraVideoClip(boolean enable) {
        this.enableCameraVideoClip = enable;
        return this;
    }

    private MediaPickerConfig setEnableVideoFilter(boolean enable) {
        this.enableVideoFilter = enable;
        return this;
    }

    private MediaPickerConfig setFlag(boolean enable) {
        return this;
    }

    private int getVideoPreset()
    {
        return this.videoPreset;
    }

    /**
     * No deep-link Uri is passed, so each UgcRouter lookup in fromBundle gets null for it.
     */
    public static MediaPickerConfig fromIntent(Intent intent) {
        return intent == null ? new MediaPickerConfig("") : fromBundle(intent.getExtras(), null);
    }

    /**
     * Only fills a null title, so a title taken from the extras is kept. Example: mediaType 2 with
     * no albumTitle extra gives the video-only title.
     */
    private void applyDefaultAlbumTitle() {
        if (albumTitle == null) {
            if (mediaType == 1) { //MEDIA_TYPE_PHOTO_ONLY
                albumTitle = "选择图片";
            } else if (mediaType == 2) { //MEDIA_TYPE_VIDEO_ONLY
                albumTitle = "选择视频";
            } else {
                albumTitle = "选择图片/视频";
            }
        }
    }

    private static MediaPickerConfig fromBundle(Bundle bundle, Uri deepLinkUri) {
        MediaPickerConfig config = new MediaPickerConfig("");
        if (bundle == null) return config;

        // mode takes precedence over mediaType and sourceType. -1 (absent) falls through to those
        // explicit keys. 0, 1 and 2 each set mediaType to the mode value and sourceType to 0. Any
        // other mode leaves both at their default of 0.
        int mode = UgcRouter.getInt(bundle, deepLinkUri, "mode", -1);
        if (mode == -1) {
            config.mediaType = UgcRouter.getInt(bundle, deepLinkUri, "mediaType", 0);
            config.sourceType = UgcRouter.getInt(bundle, deepLinkUri, "sourceType", 0);
        } else if (mode == 0) {
            config.mediaType = 0;
            config.sourceType = 0;
        } else if (mode == 1) {
            config.mediaType = 1;
            config.sourceType = 0;
        } else if (mode == 2) {
            config.mediaType = 2;
            config.sourceType = 0;
        }

        // When present, enableVideoClip sets album and camera clipping together: 1 turns both on,
        // and any other value turns both off. Only when it is absent are the two specific keys
        // read, and each is true only for exactly 1.
        int enableClipGlobal = UgcRouter.getInt(bundle, deepLinkUri, "enableVideoClip", -1);
        if (enableClipGlobal == -1) {
            config.enableAlbumVideoClip = UgcRouter.getInt(bundle, deepLinkUri, "enableAlbumVideoClip", 0) == 1;
            config.enableCameraVideoClip = UgcRouter.getInt(bundle, deepLinkUri, "enableCameraVideoClip", 0) == 1;
        } else {
            boolean clipFlag = (enableClipGlobal == 1);
            config.enableCameraVideoClip = clipFlag;
            config.enableAlbumVideoClip = clipFlag;
        }

        config.enableVideoFilter = UgcRouter.getInt(bundle, deepLinkUri, "enableVideoFilter", 0) == 1;
        config.enableCompress = UgcRouter.getInt(bundle, deepLinkUri, "enableCompress", 0) == 1;

        // The null default lets applyDefaultAlbumTitle pick a title from the mediaType resolved
        // above, so mode must be handled before this line.
        config.albumTitle = UgcRouter.getString(bundle, deepLinkUri, "albumTitle", null);
        config.applyDefaultAlbumTitle();

        // Each read falls back to the current field value, so a missing key keeps the default.
        config.maxPicCount = UgcRouter.getInt(bundle, deepLinkUri, "maxPicCount", config.maxPicCount);
        config.minSelectDuration = UgcRouter.getInt(bundle, deepLinkUri, "minSelectDuration", config.minSelectDuration);
        config.maxSelectDuration = UgcRouter.getInt(bundle, deepLinkUri, "maxSelectDuration", config.maxSelectDuration);
        config.minRecordDuration = UgcRouter.getInt(bundle, deepLinkUri, "minRecordDuration", config.minRecordDuration);
        config.maxRecordDuration = UgcRouter.getInt(bundle, deepLinkUri, "maxRecordDuration", config.maxRecordDuration);
        config.minClipDuration = UgcRouter.getInt(bundle, deepLinkUri, "minClipDuration", config.minClipDuration);
        config.maxClipDuration = UgcRouter.getInt(bundle, deepLinkUri, "maxClipDuration", config.maxClipDuration);
        config.compressQuality = UgcRouter.getInt(bundle, deepLinkUri, "compressQuality", config.compressQuality);

        config.maxImageWidth = UgcRouter.getInt(bundle, deepLinkUri, "maxImageWidth", config.maxImageWidth);
        config.maxImageHeight = UgcRouter.getInt(bundle, deepLinkUri, "maxImageHeight", config.maxImageHeight);
        // The key is spelled "result_page", unlike the camelCase keys above.
        config.resultPage = UgcRouter.getString(bundle, deepLinkUri, "result_page", config.resultPage);

        // Read with bundle.getSerializable rather than through UgcRouter. A value of any other
        // type leaves judasValues null.
        Serializable labSer = bundle.getSerializable("judasValLab");
        if (labSer instanceof Map) {
            config.judasValues = (Map<String, Object>) labSer;
        } else if (labSer instanceof String) {
            config.judasValues = MediaDataConverter.toMap((String) labSer);
        }

        config.videoPreset = UgcRouter.getInt(bundle, deepLinkUri, "videoP", config.videoPreset);

        config.permissionToken = UgcRouter.getString(bundle, deepLinkUri, "permissionToken", config.permissionToken);
        // biz is read as an int and turned into text, so a missing value becomes "-1". The 1002
        // check below compares this string.
        config.bizId = String.valueOf(UgcRouter.getInt(bundle, deepLinkUri, "biz", -1));
        config.scene = UgcRouter.getString(bundle, deepLinkUri, "scene", "-1");
        config.source = UgcRouter.getString(bundle, deepLinkUri, "source", "other");
        config.abilityType = UgcRouter.getString(bundle, deepLinkUri, "ability_type", "unknown");

        //获取ability id
        List<AbilityInfo> resultAbilityIds = com.sankuai.waimai.router.b.a(AbilityInfo.class);
        // Only the first AbilityInfo is used. A null or empty list leaves abilityId at -1 and
        // abilityName empty.
        if (resultAbilityIds != null && !resultAbilityIds.isEmpty()) {
            AbilityInfo abilityInfo = resultAbilityIds.get(0);
            config.abilityId = abilityInfo.getAbilityId();
            config.abilityName = abilityInfo.getAbilityName() == null ? "" : abilityInfo.getAbilityName();
        }

        // Runs after source and ability_type are read, so it replaces source only when biz is 1002
        // and no ability_type was given.
        if (config.bizId.equals("1002") && config.abilityType.equals("unknown")) {
            config.source = "msipicker";
            config.abilityType = "ugcpicker ";
        }

        config.businessInfo = UgcRouter.getString(bundle, deepLinkUri, "businessInfo", "");

        // Example: minSelectDuration 70000 with the default max of 60000 resets both to 3000 and
        // 60000, discarding the caller's max as well.
        if (config.minSelectDuration >= config.maxSelectDuration) {
            config.minSelectDuration = 3000;
            config.maxSelectDuration = 60000;
        }

        // The underscored key is read only while the camelCase key left the value at 3000, so a
        // different minRecordDuration value takes precedence.
        if (config.minRecordDuration == 3000) {
            config.minRecordDuration = UgcRouter.getInt(bundle, deepLinkUri, "min_record_duration", 3000);
        }

        // Same fallback as above: max_record_duration is read only while maxRecordDuration is
        // still 15000.
        if (config.maxRecordDuration == 15000) {
            config.maxRecordDuration = UgcRouter.getInt(bundle, deepLinkUri, "max_record_duration", 15000);
        }

        // Checked after both key spellings are resolved, so an inverted pair from either source
        // resets to 3000 and 15000.
        if (config.minRecordDuration >= config.maxRecordDuration) {
            config.minRecordDuration = 3000;
            config.maxRecordDuration = 15000;
        }


        if (config.minClipDuration >= config.maxClipDuration) {
            config.minClipDuration = 3000;
            config.maxClipDuration = 60000;
        }
        // Example: 0 becomes 1 and 150 becomes 100.
        config.compressQuality = Math.min(100, Math.max(1, config.compressQuality));
        return config;
    }


}
