/*
 * Settings provider for a media scan, returning a flag, a list of file entries and an integer
 * bound.
 */
package com.meituan.android.elsa.clipper.album;

import java.util.List;

public interface MediaScanConfig {
    // 是否开启过滤器
    boolean isFilterEnabled();

    // 不被展示的资源
    List<String> getExcludeFileList();

    // 视频最短播放时间
    int getVideoMinDuration();
}
