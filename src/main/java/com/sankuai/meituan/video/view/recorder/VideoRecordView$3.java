/*
 * Runnable that applies a filter to the record view at the view's current surface size.
 */
package com.sankuai.meituan.video.view.recorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.filter.gpuimage.Filter2;

public final class VideoRecordView$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Filter2 filter;
    public final VideoRecordView recordView;

    public VideoRecordView$3(VideoRecordView videoRecordView, Filter2 filter) {
        this.recordView = videoRecordView;
        this.filter = filter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Width and height are read when run executes, not when the task is built, so a surface
        // resized in between is filtered at its newer size.
        VideoRecordView.applyFilter(this.recordView, VideoRecordView.getSurfaceWidth(this.recordView), VideoRecordView.getSurfaceHeight(this.recordView), this.filter);
    }
}
