package com.sankuai.xm.ui.service;

import com.sankuai.xm.im.Callback;
import com.sankuai.xm.integration.emotion.entity.EmotionExtInfo;
import com.sankuai.xm.integration.emotion.entity.StickerExtInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker (emotion) packages of the IM kit: callers look it up with getService(EmotionService.class)
 * and get null when no implementation is registered.
 */
public interface EmotionService {

    /**
     * Loads the packages named in the params; the result is not reported back.
     */
    void fetchPackages(QueryParams params);

    void fetchPackages(QueryParams params, Callback<? extends List<? extends EmotionPackage>> callback);

    /**
     * Loads one sticker of a package in the given size.
     */
    void fetchSticker(String packageId, String stickerId, int size, Callback<EmotionSticker> callback);

    /**
     * Loads one sticker of a package in the given size into the file at path.
     */
    void fetchSticker(String packageId, String stickerId, int size, String path, Callback<EmotionSticker> callback);

    /**
     * The local file path a sticker of the given size is kept at.
     */
    String makePath(String packageId, String stickerId, int size);

    /**
     * Which packages to fetch.
     */
    final class QueryParams {
        public final List<String> packageIds = new ArrayList<>();

        public static QueryParams obtain(List<String> packageIds) {
            QueryParams params = new QueryParams();
            if (packageIds != null) {
                params.packageIds.addAll(packageIds);
            }
            return params;
        }
    }

    /**
     * One sticker package as the server describes it.
     */
    class EmotionPackage {
        public String packageId;
        public String ver;
        public String baseUrl;
        public String name;
        public String type;
        public String iconMediaId;
        public EmotionExtInfo extInfo;
        public List<EmotionSticker> stickers;
    }

    /**
     * One sticker of a package, with its media ids, urls and local paths.
     */
    class EmotionSticker {
        public String keyword;
        public String packageId;
        public String stickerId;
        public String primaryMediaId;
        public String thumbMediaId;
        public String primaryMediaUrl;
        public String thumbMediaUrl;
        public String primaryMediaPath;
        public String thumbMediaPath;
        public StickerExtInfo extInfo;
    }
}
