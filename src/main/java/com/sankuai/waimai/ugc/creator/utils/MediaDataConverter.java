package com.sankuai.waimai.ugc.creator.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.ugc.creator.entity.inner.MediaData;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts creator media to and from the JSON passed between pages.
 */
public final class MediaDataConverter {

    /** mediaType of a video in the "mediaList" result (see MediaIntents.MEDIA_TYPE_VIDEO). */
    private static final int MEDIA_TYPE_VIDEO = 2;

    private MediaDataConverter() {
    }

    /**
     * The "mediaList" result JSON for videos: mediaType, localPath, fileSize, width, height,
     * duration and videoCoverPath per item.
     */
    public static String convertVideoDataList(List<VideoData> videos) {
        JSONArray array = new JSONArray();
        if (videos != null) {
            for (VideoData video : videos) {
                if (video == null) {
                    continue;
                }
                try {
                    JSONObject item = new JSONObject();
                    item.put("mediaType", MEDIA_TYPE_VIDEO);
                    item.put("localPath", video.path);
                    item.put("fileSize", TextUtils.isEmpty(video.path) ? 0L : new File(video.path).length());
                    item.put("width", video.width);
                    item.put("height", video.height);
                    item.put("duration", video.duration);
                    if (video.cover != null) {
                        item.put("videoCoverPath", video.cover.path);
                    }
                    array.put(item);
                } catch (JSONException ignored) {
                }
            }
        }
        return array.toString();
    }

    /**
     * Parses a JSON array of {type, url, video_cover_url} items; empty on bad input.
     */
    public static List<MediaData> parseMediaDataList(String json) {
        List<MediaData> result = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            List<com.sankuai.waimai.ugc.creator.entity.MediaDataConverter> items = new Gson().fromJson(json,
                    new TypeToken<List<com.sankuai.waimai.ugc.creator.entity.MediaDataConverter>>() {
                    }.getType());
            if (items != null) {
                for (com.sankuai.waimai.ugc.creator.entity.MediaDataConverter item : items) {
                    if (item != null) {
                        result.add(item.toMediaData());
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        return result;
    }

    /**
     * A JSON object as a map; null on bad input.
     */
    public static Map<String, Object> toMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
