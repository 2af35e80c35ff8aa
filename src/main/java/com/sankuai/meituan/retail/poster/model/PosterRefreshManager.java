/*
 * Keeps picture-picking state in one shared static instance: a chosen picture URL with its index,
 * a picture name, and a lazily created map of string extras. updateAndNotify stores a URL and
 * index and then posts the APPOINT_PIC_URL_REFRESH string on the default EventBus, while
 * setPicUrlAndIndex stores the same two values without posting. clear sets the URL to null and the
 * index to INVALID_INDEX, and drops the extras.
 */
package com.sankuai.meituan.retail.poster.model;

import android.support.annotation.Nullable;

import com.sankuai.wme.utils.CollectionUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速刷新管理
 */

public final class PosterRefreshManager {

    /**
     * 指定图片pic
     */
    public static final String APPOINT_PIC_URL_REFRESH = "appoint_picUrl_refresh";

    /**
     * 图片相关 刷新 没有图片被选中
     */
    public static final String PICTURE_REFRESH_NOT_SELECT = "picture_refresh_not_select";

    @Nullable
    public Map<String, String> extras;

    public String pictureName;

    public static PosterRefreshManager instance = new PosterRefreshManager();

    /**
     * clear uses this index to mark that no picture is chosen.
     */
    public static final int INVALID_INDEX = -1;

    public static PosterRefreshManager getInstance() {
        return instance;
    }

    @Nullable
    public String picUrl;

    public int picIndex;

    private String getPictureName() {
        return pictureName;
    }

    private void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    private void clearPictureName() {
        this.pictureName = null;
    }

    /**
     * @param key   参数 key
     * @param value 参数 value
     */
    private void putExtra(String key, String value) {
        // The map is created only on the first put, so extras stays null until something is
        // stored, which getExtra must allow for.
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    @Nullable
    public String getExtra(String key) {
        // With no entries, null comes back before any lookup; otherwise a key with no entry also
        // yields null.
        if (CollectionUtil.isEmpty(extras)) {
            return null;
        }
        return extras.get(key);
    }

    public void setPicUrlAndIndex(@Nullable String url, int index) {
        this.picUrl = url;
        this.picIndex = index;
    }

    @Nullable
    private String getPicUrl() {
        return picUrl;
    }

    private int getPicIndex() {
        return picIndex;
    }

    public void updateAndNotify(@Nullable String url, int index) {
        this.picUrl = url;
        this.picIndex = index;
        // Posted only after both fields are assigned.
        EventBus.getDefault().post(APPOINT_PIC_URL_REFRESH);
    }

    /**
     * pictureName is left as it is; only clearPictureName resets it.
     */
    public void clear() {
        this.setPicUrlAndIndex(null, INVALID_INDEX);
        this.extras = null;
    }
}
