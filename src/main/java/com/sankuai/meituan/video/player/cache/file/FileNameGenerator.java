/*
 * Maps a media URL to the file name used for its cache.
 */
package com.sankuai.meituan.video.player.cache.file;

/**
 *
 * 该接口定义了缓存产生的文件名
 *
 */
public interface FileNameGenerator {
    String fileNameFor(String mainUrl);
}
