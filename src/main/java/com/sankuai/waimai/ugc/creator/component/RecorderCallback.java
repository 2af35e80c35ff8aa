/*
 * Turns the recorder's listener calls into component dispatches: finishing becomes a stop event, a
 * saved file becomes release, pause and video events, and a recorder error is forwarded with its
 * own code.
 */
package com.sankuai.waimai.ugc.creator.component;

import com.meituan.elsa.intf.recorder.RecorderListener;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.utils.MediaFileUtils;

final class RecorderCallback implements RecorderListener {

    private final RecordViewfinderComponent component;

    public RecorderCallback(RecordViewfinderComponent component) {
        this.component = component;
    }

    @Override
    public void onFinish() {
        RecordViewfinderComponent.dispatchStop(component);
    }

    @Override
    public void onFileSaved(String videoFileName) {
        // Release is dispatched before the file name is checked, so handlers get it even when an
        // error follows.
        RecordViewfinderComponent.dispatchRelease(component);
        // 文件路径非空且能解析出视频则回调出去，否则报错
        if (!StringUtils2.isEmpty(videoFileName)) {
            RecordViewfinderComponent.dispatchPause(component);
            VideoData videoData = MediaFileUtils.parseVideo(videoFileName);
            if (videoData != null) {
                RecordViewfinderComponent.dispatchVideo(component, videoData);
                return;
            }
        }
        // Reached for an empty name or a file that parseVideo could not read; both cases use -1.
        RecordViewfinderComponent.dispatchErrorCode(component, -1);
    }

    @Override
    public void onError(int errorCode, String msg) {
        RecordViewfinderComponent.dispatchErrorCode(component, errorCode);
    }
}
