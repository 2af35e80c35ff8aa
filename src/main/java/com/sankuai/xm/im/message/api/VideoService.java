/*
 * Declares video helpers: reading metadata into a non-null string map, with the INFO_ constants as
 * key names, writing a thumbnail, and compressing a video.
 */
package com.sankuai.xm.im.message.api;

import android.support.annotation.NonNull;

import java.util.Map;

public interface VideoService {

    String INFO_DURATION = "duration";

    String INFO_WIDTH = "width";

    String INFO_HEIGHT = "height";

    String INFO_ORIENTATION = "orientation";

    @NonNull
    Map<String, String> getVideoInfo(String path);

    void generateThumb(String srcPath, String dstPath);

    int compressVideo(String srcPath, String dstPath);
}
