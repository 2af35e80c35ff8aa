package com.sankuai.meituan.retail.flutter;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class VideoInfoResultRunnable implements java.lang.Runnable {

    private final int status;

    private final com.sankuai.meituan.retail.imvideo.CachedVideo video;

    private final MethodChannel.Result result;

    public VideoInfoResultRunnable(int i, com.sankuai.meituan.retail.imvideo.CachedVideo video, MethodChannel.Result result) {
        status = i;
        this.video = video;
        this.result = result;
    }

    public void run() {
        Map<String, Object> map = new HashMap<>();
        // 压缩结果为 0 时回传 1，否则回传 0
        int newStatus = status == 0 ? 1 : 0;
        File file = video.cacheFile;
        if (file != null && file.exists()) {
            Map<String, Object> item = new HashMap<>();
            item.put("videoPath", file.getAbsolutePath() != null ? file.getAbsolutePath() : "");
            item.put("videoDuration", video.getDurationSeconds());
            item.put("videoWidth", video.accessTime);
            item.put("videoHeight", video.createdTime);
            item.put("videoSize", video.expireTime);
            map.put("item", item);
        } else {
            newStatus = 0;
        }
        map.put("status", newStatus);
        this.result.success(map);
    }
}
