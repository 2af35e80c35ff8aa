package com.sankuai.xm.integration.mediapreviewer;

import android.content.Context;

import com.sankuai.xm.base.service.IIntegrable;

import java.util.List;

/**
 * Media preview the app integrates (registered as an SDK service): shows the images full screen.
 */
public interface IMediaPreviewer extends IIntegrable {
    void previewImage(Context context, PreviewParams params, List<MediaInfo> mediaInfos);
}
